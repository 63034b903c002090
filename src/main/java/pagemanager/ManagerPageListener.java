package pagemanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.main.page_home.live_list.tool.ViewPagerLayoutManager;

/**
 * Watches the pager's pages: when the first page is attached the pager is ready, which its page
 * listener is told.
 */
public final class ManagerPageListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final ViewPagerLayoutManager manager;

    public ManagerPageListener(ViewPagerLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        if (manager.getChildCount() == 1 && manager.viewPagerListener != null) {
            manager.viewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
