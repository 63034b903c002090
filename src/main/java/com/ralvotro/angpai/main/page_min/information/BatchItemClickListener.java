/*
 * Row click handler for the information list. It hides the keyboard, reads the serial number of
 * the tapped row and requests that row's batch with a GET, leaving InformationActivity4 to handle
 * the reply.
 */
package com.ralvotro.angpai.main.page_min.information;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.bean.min_bean.InfoBean;

import java.util.HashMap;

public final class BatchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final InformationActivity activity;

    public BatchItemClickListener(InformationActivity informationActivity) {
        this.activity = informationActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        InformationActivity activity = this.activity;
        activity.hideSoftKeyboard(activity);
        // The item is read from the activity's listView adapter, not from the adapter passed in,
        // so position i must index that adapter's data.
        String serialNumber = ((InfoBean) activity.listView.getAdapter().getData().get(i)).serial_number;
        // Shown before the request; hiding it is left to the callback.
        activity.showLoadingView();
        HashMap map = new HashMap<>();
        map.put("serial_number", serialNumber);
        OKHttp.get(map, "https://api.backend.example/api/user/transaction/getBatch", new InformationActivity4(activity, activity));
    }
}
