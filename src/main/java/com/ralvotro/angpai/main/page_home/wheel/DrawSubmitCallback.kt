/*
 * Handles the reply that reloads the wheel's draw settings: any finished request hides the loading
 * view, and a 200 reply with content updates the activity's awardNum and remaining-chances text.
 */
package com.ralvotro.angpai.main.page_home.wheel

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.wheel.WhereBean

/**
 * Draw settings reloaded after a spin: the remaining chances text follows the server.
 */
class DrawSubmitCallback(@JvmField val activity: WheelActivity) : RequestBack<ResponseData<WhereBean>>() {
    override fun onStart() {}

    override fun onSuccess(data: ResponseData<WhereBean>) {
        activity.hideLoadingView()
        if (data.code == 200 && data.content != null) {
            activity.awardNum = data.content.award_num
            // resDescText may be null, and then only awardNum changes.
            activity.resDescText?.text = data.content.residue_times_desc
        }
    }

    override fun onFailed(err: ERR?) {
        activity.hideLoadingView()
    }
}
