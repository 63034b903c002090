/*
 * Handles the background color response for ZoneAllFragment in the same way
 * ZoneAllActivity.initData does for the activity. On code 200 with non-empty content, the content
 * is passed to loadZoneTitles and is also parsed as zoneLayout's background. Any other code, empty
 * content or a failure passes DeviceUtils.themeColorHex() instead, so every outcome ends by
 * loading the zone titles.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import android.graphics.Color
import android.text.TextUtils
import app.device.DeviceUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData

class ZoneAllFragment3(private val zoneFragment: ZoneAllFragment):RequestBack<ResponseData<String>>(){
    override fun onStart() {

    }

    override fun onSuccess(data: ResponseData<String>) {
        val success = data.code == 200
        if (success){
            val noEmpty = !TextUtils.isEmpty(data.content)
            if (noEmpty){
                ZoneAllFragment.loadZoneTitles(zoneFragment, data.content)
                zoneFragment.zoneLayout.setBackgroundColor(Color.parseColor(data.content))
            }else{
                ZoneAllFragment.loadZoneTitles(zoneFragment, DeviceUtils.themeColorHex())
            }
        }else{
            ZoneAllFragment.loadZoneTitles(zoneFragment, DeviceUtils.themeColorHex())
        }
    }

    override fun onFailed(err: ERR?) {
        ZoneAllFragment.loadZoneTitles(zoneFragment, DeviceUtils.themeColorHex());
    }
}
