/*
 * Handles the response to creating feedback from TsDelActivity. Both outcomes first hide the
 * loading view that the submit click showed. A 200 code then shows a popup confirming the send,
 * whose button closes the activity through FinishClickListener. Any other code only shows the
 * server message and keeps the form open for another try.
 */
package com.ralvotro.angpai.main.page_home.live_2026.live_ts;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.live_bean.LiveTsBean;

import toast.ToastUtils;

class TsDelActivity$3 extends RequestBack<ResponseData<XPageData<LiveTsBean>>> {

    final TsDelActivity activity;

    public TsDelActivity$3(TsDelActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(ERR err) {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<XPageData<LiveTsBean>> listResponseData) {
        activity.hideLoadingView();
        if (listResponseData.getCode() == 200) {
            new XXPopup(activity, "反馈发送成功",
                    new FinishClickListener(this)
            ).show();
        } else {
            ToastUtils.show(listResponseData.getMessage());
        }
    }

}
