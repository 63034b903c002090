/*
 * Callback for the address request of AddressActivity; it writes straight into the activity's
 * loadingView and text fields.
 */
package com.ralvotro.angpai.ui.activits;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.place_bean.PlaceAddress;

/**
 * The address reloaded from the retry of the load view: shown on code 200, else the screen closes
 * with the server's message.
 */
class AddressActivity$2 extends RequestBack<ResponseData<PlaceAddress>> {
    /**
     * Outer activity, held for as long as the request callback lives.
     */
    final AddressActivity activity;

    public AddressActivity$2(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        // On a transport failure the load view shows its failed state and the screen stays open,
        // unlike the non-200 branch.
        activity.loadingView.showFail();
        CmToast.showLong(activity, "提交失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<PlaceAddress> data) {
        if (data.getCode() == 200) {
            activity.loadingView.showData();
            PlaceAddress content = data.getContent();
            activity.tvName.setText(content.getConsignee());
            activity.tvPhone.setText(content.getMobile());
            // District and street address are joined with a single space into one line.
            activity.tvAddress.setText(content.getDistrict() + " " + content.getAddress());
        } else {
            // finish only schedules closing, so the showFail and toast calls after it still run.
            activity.finish();
            activity.loadingView.showFail();
            CmToast.showLong(activity, data.getMessage());
        }
    }
}
