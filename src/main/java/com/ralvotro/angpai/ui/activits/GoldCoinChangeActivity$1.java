/*
 * Handles the response of a request that loads a map of home units for GoldCoinChangeActivity. On
 * code 200 the items of the tieredPoster entry go to the activity's advFragment; any other code
 * shows the server message as a long toast.
 */
package com.ralvotro.angpai.ui.activits;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.HomeUnit;

import java.util.HashMap;

class GoldCoinChangeActivity$1 extends RequestBack<ResponseData<HashMap<String, HomeUnit>>> {
    final GoldCoinChangeActivity activity;

    public GoldCoinChangeActivity$1(GoldCoinChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseData<HashMap<String, HomeUnit>> result) {
        if (result.getCode() == 200) {
            // Relies on advFragment having been created in onCreateUI before this callback runs.
            activity.advFragment.setDatas(result.getContent().get("tieredPoster").getItems());
        } else {
            CmToast.showLong(activity, result.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
    }

    @Override
    public void onStart() {
    }
}
