/*
 * Maps a tap in the assets grid to MeansActivity, passing a fixed code chosen by the tapped item's
 * menu name.
 */
package com.ralvotro.angpai.main.page_min.min;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.min_bean.AssetsItem;
import com.ralvotro.angpai.main.page_min.min.view.MinZichanView;
import com.ralvotro.angpai.module.means.MeansActivity;

public final class MinAssetsClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MinFragment fragment;

    public MinAssetsClickListener(MinFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MinZichanView mm=fragment.zichanView;
        // The position indexes the data of the same adapter that MinFragment attaches this
        // listener to.
        AssetsItem kk=(AssetsItem)mm.getZcAdapter().getData().get(position);
        // Matching is by exact menu text: 余额 gives 0, 积分 gives 2, 红包 gives 5 and 优惠券 gives 8. Any
        // other name does nothing.
        switch (kk.menuName){
            case "余额":
                MeansActivity.start(fragment.getContext(), 0);
                break;
            case "积分":
                MeansActivity.start(fragment.getContext(), 2);
                break;
            case "红包":
                MeansActivity.start(fragment.getContext(), 5);
                break;
            case "优惠券":
                MeansActivity.start(fragment.getContext(), 8);
                break;
        }
    }
}
