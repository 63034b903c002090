/*
 * Receives WeChat SDK payment and mini-program results and rebroadcasts them on EventBus as a
 * PayResult, 1 for success and 0 otherwise, then closes. The onCreateUI override creates the SDK
 * handle and hands it the launching Intent. onNewIntent repeats the hand-off for a re-delivered
 * Intent, using the api set there.
 */
package com.ralvotro.angpai.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.xxbase.event.PayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are ignored; only responses are handled.
     */
    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        Log.d("resp", "onPayFinish, errCode = " + resp.errCode);

        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
            // A status of "20" in the parsed extMsg JSON is success. Anything else, including no
            // status, posts PayResult(0, ...).
            JSONObject object = JSON.parseObject(extraData);
            String status = object.getString("status");
            if ("20".equals(status)) {
                EventBus.getDefault().post(new PayResult(1, "成功"));
            } else {
                EventBus.getDefault().post(new PayResult(0, "失败"));
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // For direct payments only errCode 0 counts as success. Cancellations and errors both
            // post PayResult(0, ...).
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new PayResult(1, "成功"));
            } else {
                EventBus.getDefault().post(new PayResult(0, "失败"));
            }
        }
        // Runs for every response type, including types that post no event.
        finish();
    }
}
