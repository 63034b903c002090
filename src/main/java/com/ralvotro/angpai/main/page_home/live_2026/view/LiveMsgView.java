/*
 * Shows the live chat message list, anchored to the bottom. The adapter is built in iniCreate and
 * attached in iniView, so iniCreate must run first. loadMessages requests a page of history
 * through Live06Class, and MsgPageHttpListener takes the result. scrollToBottomIfNear follows new
 * messages only when the user is already near the end.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import app.home.gallery.HomeMultiTypeAdapter;
import app.util.AppUtils;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.manager.VerItemDecoration;
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;

import java.util.ArrayList;

public class LiveMsgView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public ProgressBar loadingBar;
    public HomeMultiTypeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int page = 1;
    public int nextPage = 1;
    public boolean loading = false;

    public LiveMsgView(Context context) {
        super(context);
    }

    public LiveMsgView(Context context, AttributeSet set) {
        super(context, set);
    }

    public LiveMsgView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList msgList = new ArrayList<>();
        // The adapter starts empty, with layout re_live_new_msg and type 22.
        adapter = new HomeMultiTypeAdapter(R.layout.re_live_new_msg, 22, msgList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tlive_msg;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.play_re_msg);
        loadingBar = findViewById(R.id.play_re_loading);
        loadingBar.setVisibility(GONE);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        // With stackFromEnd, a short list sits at the bottom like a chat rather than at the top.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new VerItemDecoration(AppUtils.pxFromDip(8), true));
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration means items updated in place do not play the change
            // animation.
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }

    }

    @Override
    public final void initListener() {
        super.initListener();
        recyclerView.addOnScrollListener(new m_2(this, 3));
    }

    public final void loadMessages(int requestPage, final boolean isLoadMore) {
        // A call while loading is true is dropped. This method sets the flag and never clears it.
        if (loading) {
            return;
        }
        loading = true;
        // The progress bar appears only for load-more requests, not for the first page.
        if (isLoadMore) {
            loadingBar.setVisibility(VISIBLE);
        }
        Live06Class.getInstance().loadLiveHistory(requestPage, new MsgPageHttpListener(this, isLoadMore));
    }

    /**
     * Resets both page counters to 1 and empties the adapter. The loading flag is left as it is.
     */
    public final void reset() {
        page = 1;
        nextPage = 1;
        adapter.setNewData(new ArrayList<>());
    }

    // 已接近列表底部时滚动到最新消息
    public final void scrollToBottomIfNear() {
        // For 50 items the threshold is 47, so the list follows new messages only if item 47 or
        // later is visible. For an empty list the threshold is -3, so it always scrolls.
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int itemCount = adapter.getItemCount();
        int threshold = itemCount - 3;
        if (lastVisible >= threshold) {
            try {
                // Any exception from the scroll is logged and not rethrown.
                recyclerView.smoothScrollToPosition(adapter.getItemCount());
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

}
