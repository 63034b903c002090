/*
 * Routes a click on a goods-detail promotion entry by actionType. Values 0 and 1 go through
 * AppUtils.jumpByType with 5 and a route path, while 2 and every other value open
 * ZoneApartActivity with a freshly built ZoneTitleBean.
 */
package com.ralvotro.angpai.module.goods.view;

import android.view.View;

import app.util2.AppUtils;

import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean;
import com.ralvotro.angpai.main.page_home.zone_all.ZoneApartActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class GdelHuodongClickListener extends SingleClickListener {
    public final int actionType;
    public final GdelHuodongView huodongView;

    public GdelHuodongClickListener(GdelHuodongView huodongView, int actionType) {
        super();
        this.actionType = actionType;
        this.huodongView = huodongView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (actionType) {
            case 0:
                AppUtils.jumpByType(huodongView.getContext(), 5, "/groupZone");
                break;
            case 1:
                AppUtils.jumpByType(huodongView.getContext(), 5, "/specialDistrictList?id=32");
                break;
            case 2:
                // A new bean is built on each click, with url fullZone and its title. Any value
                // outside 0 to 2, negatives included, falls through to the combZone bean below.
                ZoneTitleBean bean = new ZoneTitleBean();
                bean.url = "fullZone";
                bean.title = "组合满赠";
                ZoneApartActivity.start(huodongView.getContext(), bean);
                break;
            default:
                ZoneTitleBean zongheBean = new ZoneTitleBean();
                zongheBean.url = "combZone";
                zongheBean.title = "组合套餐专区";
                ZoneApartActivity.start(huodongView.getContext(), zongheBean);
                break;

        }


    }
}
