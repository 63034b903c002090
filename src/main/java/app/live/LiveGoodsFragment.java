/*
 * Hosts a goods search view and a goods list for a live room. initView finds both views;
 * initListener then wires the add-button, search and list callbacks, so it must run after initView
 * because it dereferences those fields. Searches set the list's keyword, list updates go to the
 * playing activity, and the add popup's callback calls resetGoodsList. onViewCreated also calls
 * resetGoodsList, and scheduleDelayedRefresh posts LiveTaskRunnable(this, 8) after a random delay.
 */
package app.live;

import android.os.Bundle;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;
import com.ralvotro.angpai.main.page_home.live_2026.fragment.view.Live06GoodsListView;
import com.ralvotro.angpai.main.page_home.live_2026.fragment.view.LiveGoodsSearchView;
import com.ralvotro.angpai.main.page_home.live_2026.pop.Live06GoodsAddPop;

import java.util.Random;

import app.live.task.LiveTaskRunnable;

public class LiveGoodsFragment extends BaseXFragment {
    public Live06GoodsAddPop addPop;
    public Live06GoodsListView goodsListView;
    public LiveGoodsSearchView searchView;

    public final void resetGoodsList() {
        // This does nothing before the view exists or before initView has set goodsListView.
        // Otherwise any showing add popup is hidden first, so it never sits over a list being
        // refreshed.
        if (getView() != null && this.goodsListView != null) {
            Live06GoodsAddPop live06GoodsAddPop = this.addPop;
            if (live06GoodsAddPop != null && live06GoodsAddPop.isShowing()) {
                this.addPop.hide();
            }
            this.goodsListView.refresh();
        }
    }

    public final void scheduleDelayedRefresh() {
        if (getView() != null && this.goodsListView != null) {
            // The fallback delay is 0 to 1999 ms. It is replaced by a value below
            // videoInfo.sleep_time; for example, 5000 gives 0 to 4999 ms.
            int nextInt = new Random().nextInt(2000);
            try {
                // If sleep_time is zero or negative, nextInt throws IllegalArgumentException. A
                // missing instance or videoInfo throws too. In each case the error is logged and
                // the 0 to 1999 ms value stays.
                nextInt = new Random().nextInt(Live06Class.getInstance().videoInfo.sleep_time);
            } catch (Exception e) {
                LogUtils.e(e);
            }
            getView().postDelayed(new LiveTaskRunnable(this, 8), nextInt);
        }
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public final int getLayoutId() {
        return R.layout.fragment_06live_goods;
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public final void initListener() {
        super.initListener();
        this.goodsListView.getAdapter().setOnItemChildClickListener(new GoodsAddClickListener(this));
        this.searchView.setOnViewChangeListener(new GoodsSearchListener(this));
        this.goodsListView.setOnViewChangeListener(new GoodsPlayListener(this));
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public final void initView() {
        super.initView();
        this.searchView = (LiveGoodsSearchView) findViewById(R.id.view_06live_search);
        this.goodsListView = (Live06GoodsListView) findViewById(R.id.view_06live_goods);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        resetGoodsList();
    }
}
