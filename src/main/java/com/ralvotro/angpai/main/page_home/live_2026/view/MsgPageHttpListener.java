/*
 * Handles one page of chat messages for LiveMsgView. The prepend flag picks the mode. Older
 * history is inserted above the current rows and the scroll position is kept. Otherwise the page
 * replaces the list, the view scrolls to the last row and its listener gets code 100. Each
 * response first clears the loading flag and hides the bar, so a failed or empty reply still
 * allows the next load.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;

import java.util.List;

public final class MsgPageHttpListener implements OnAppListener.OnHttpListener {
    public final LiveMsgView msgView;
    public final boolean prepend;

    public MsgPageHttpListener(LiveMsgView view, boolean prepend) {
        this.msgView = view;
        this.prepend = prepend;
    }

    @Override
    public final void onCallback(int mode, Object... msg) {
        LiveMsgView view = msgView;
        view.loading = false;

        view.loadingBar.setVisibility(View.GONE);

        if (mode != 100 || msg.length <= 0 || msg[0] instanceof XPageData == false) {
            return;
        }
        XPageData data = (XPageData) msg[0];
        // page and nextPage are updated before the empty check, so paging follows the server even
        // when a page has no rows.
        view.page = data.current_page;
        view.nextPage = data.last_page;

        List datas = data.data;
        if (null == datas || datas.isEmpty()) {
            return;
        }
        if (prepend) {
            // 保持滚动后不被新加载的数据刷得到处乱跑的方法
            // 初始化并锁定第一个position和offset，备用
            int firstCompletePosition = view.layoutManager.findFirstVisibleItemPosition();
            // Example: row 5 is first visible with its top at -40 and 20 messages arrive. The view
            // then scrolls to row 25 at offset -40, so the same message stays in place.
            View firstCompleteView = view.layoutManager.findViewByPosition(firstCompletePosition);
            // findViewByPosition can return null when that row is not laid out, so the offset
            // falls back to 0.
            int firstCompleteOffset = firstCompleteView == null ? 0 : firstCompleteView.getTop();

            // 将加载的消息添加到现有数据的上方
            // addData(0)表示添加到第一项之前
            view.adapter.addData(0, datas);
            // 根据新加载的数据，恢复到原定位置
            view.layoutManager.scrollToPositionWithOffset(firstCompletePosition + datas.size(), firstCompleteOffset);
            return;
        }
        // setNewData replaces the whole list rather than appending to it.
        view.adapter.setNewData(datas);
        // 滚动到底
        view.recyclerView.scrollToPosition(view.adapter.getItemCount() - 1);
        // Only the replace path notifies the listener, and only after scrolling to the bottom.
        view.getListener().onCallback(100);
    }
}
