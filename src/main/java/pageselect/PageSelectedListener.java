package pageselect;

import com.ralvotro.angpai.main.page_home.live_list.view.LiveXListView;

/**
 * Page events of the full-screen live list: the first page plays once the pager is laid out, and
 * each newly selected page takes over the shared player.
 */
public final class PageSelectedListener {
    public final LiveXListView view;

    public PageSelectedListener(LiveXListView view) {
        this.view = view;
    }

    public void onInitComplete() {
        if (view.autoPlay && view.currentPosition == -1) {
            view.currentPosition = 0;
            LiveXListView.playCurrent(view);
        }
    }

    public void onPageSelected(int position) {
        if (position == view.currentPosition) return;
        view.previousPosition = view.currentPosition;
        view.currentPosition = position;
        LiveXListView.playCurrent(view);
    }
}
