/*
 * Handles the session-list request for SeckillActivity and sets the load view's state from the
 * result. A 200 with sessions hands them to populateItems and shows the data. A 200 with no
 * sessions, or code 200508, shows the empty state, toasts and closes the page. Other codes and
 * network failures show the failure state with a toast and leave the page open.
 */
package com.ralvotro.angpai.module.activits;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.SeckillItem;

import java.util.List;

class SeckillListCallback extends RequestBack<ResponseData<List<SeckillItem>>> {
    final SeckillActivity activity;

    public SeckillListCallback(SeckillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseData<List<SeckillItem>> data) {
        if (data.getCode() == 200) {
            if (data.getContent() == null || data.getContent().size() < 1) {
                activity.vLoad.showEmpty();
                CmToast.showLong(activity, "无秒杀数据");
                activity.finish();
            } else {
                List<SeckillItem> list = data.getContent();
                // 在方法中尝试处理列表数据
                try {
                    // Anything thrown while building tabs is dropped and the data view is still
                    // shown.
                    SeckillActivity.populateItems(activity, list);
                } catch (Exception e) {
                }
                activity.vLoad.showData();
            }
        } else if (data.getCode() == 200508) {
            activity.vLoad.showEmpty();
            CmToast.showLong(activity, data.getMessage());
            activity.finish();
        } else {
            activity.vLoad.showFaill();
            CmToast.showLong(activity, data.getMessage());
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(ERR err) {
        activity.vLoad.showFaill();
        CmToast.showLong(activity, "数据加载失败,请检查网络是否通畅");
    }
}
