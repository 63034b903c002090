package androidx.recyclerview.widget;

import com.ralvotro.angpai.main.page_home.live_2026.view.LiveMsgView;

/**
 * Scroll listener of the live chat list (kind 3): once the list comes to rest at its top, the
 * next older page of messages is loaded, while there is one.
 */
public class m_2 extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        LiveMsgView view = (LiveMsgView) target;
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1) && view.page < view.nextPage) {
            view.loadMessages(view.page + 1, true);
        }
    }
}
