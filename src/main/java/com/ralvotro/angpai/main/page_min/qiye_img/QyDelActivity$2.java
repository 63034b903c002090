/*
 * Request callback for the enterprise qualification list. On success or failure it hides the
 * activity's loading view. Only a response code of 200 replaces the activity's dataList and pushes
 * it into the adapter; other codes and failures leave the list unchanged.
 */
package com.ralvotro.angpai.main.page_min.qiye_img;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;

import java.util.List;

class QyDelActivity$2 extends RequestBack<ResponseData<List<QualificationItem>>> {
    final QyDelActivity activity;

    public QyDelActivity$2(QyDelActivity qyDelActivity) {
        super();
        this.activity = qyDelActivity;
    }

    @Override
    public void onFailed(ERR errVar) {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<List<QualificationItem>> responseData) {
        activity.hideLoadingView();
        if (responseData.getCode() == 200) {
            activity.dataList = responseData.getContent();
            activity.adapter.setNewData(activity.dataList);
        } else {
            activity.hideLoadingView();
        }
    }

    @Override
    public void onStart() {
    }
}
