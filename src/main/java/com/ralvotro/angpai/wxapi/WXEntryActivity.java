/*
 * Receives callbacks from the WeChat Open SDK and turns them into login, account-binding or
 * mini-program payment outcomes. onCreate, onNewIntent and onActivityResult pass an Intent to the
 * SDK's handleIntent. The SDK then calls back onReq for messages sent from WeChat, or onResp for
 * results of requests this app made. For auth responses the state string picks the flow. Login
 * sends the one-time code to the server and then opens YwyActivity, the home screen, or
 * LoginBindActivity. Binding sends the code to a bind endpoint and posts an EventBus event.
 * Mini-program results are posted as a PayResult. After a successful login the next screen is
 * started without finish().
 */
package com.ralvotro.angpai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.tools.SPUtils;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.loading.LoadingView;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.event.MsgEvent;
import com.ralvotro.angpai.base.xxbase.event.PayResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_afront.LoginBindActivity;
import com.ralvotro.angpai.main_ywy.YwyActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import app.util2.AppUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * SDK handle created in onCreate. onActivityResult and onNewIntent use it without a null
     * check, so they rely on onCreate having run first.
     */
    public IWXAPI api;
    /**
     * Created on the first ERR_OK auth response and kept for later responses. Every network
     * callback dismisses it before acting on the result.
     */
    public LoadingView loadingView;

    /**
     * Hands any returned Intent to the SDK so it can dispatch onReq or onResp. requestCode and
     * resultCode are not checked.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().fullScreen(false).keyboardEnable(true)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        // The third argument asks the SDK to check the app signature. The same app id is
        // registered on the next line.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            Intent intent = getIntent();
            // handleIntent returns false when the Intent holds nothing the SDK recognises. No
            // callback will come in that case, so the activity closes straight away.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        }catch (Exception e){
        }
    }

    /**
     * Stores the new Intent with setIntent so that later getIntent() calls return it, hands it to
     * the SDK, and then closes the activity.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        // Only a show-message request that is also a ShowMessageFromWX.Req is acted on. Its
        // messageExt string is passed to AppUtils.jumpByUrl, and any other request just closes the
        // activity.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            // 微信传来的附加参数
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = showReq.message;
            String extInfo = wxMsg.messageExt;
            AppUtils.jumpByUrl(WXEntryActivity.this, extInfo);
        }
        finish();
    }


    /**
     * Dispatches first on the response type. For auth responses it then dispatches on the state
     * string this app set when sending the SendAuth request. Unknown states and other response
     * types close the activity with no message.
     */
    @Override
    public final void onResp(BaseResp baseResp) {
        Log.d("resp:", "type = " + baseResp.getType() + ", errCode = " + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast relies on the COMMAND_SENDAUTH type check just above.
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;// 用户换取access_token的code，仅在ErrCode为0时有效
            // The state string separates login from binding. Any other value reaches the plain
            // finish() further down.
            if ("wechat_login".equals(authResp.state)) {
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK: // 用户同意
                        // Kept in the field, so a later response reuses the same view instead of
                        // building a new one.
                        if (loadingView == null) {
                            loadingView = new LoadingView(this);
                        }
                        loadingView.show();
                        // Sends the code to the WeChat login endpoint. The result arrives
                        // asynchronously in onSuccess or onFailed, and the loading view stays up
                        // until one of them dismisses it.
                        CommonApi.buildLoginWxApi(authResp.code).submit(new RequestBack<ResponseData<HashMap<String, String>>>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(ResponseData<HashMap<String, String>> body) {
                                loadingView.dismiss();
                                // Code 200 is expected to carry a "token" entry in the content
                                // map.
                                if (body.getCode() == 200) {
                                    String token = body.getContent().get("token");
                                    // A missing or empty token counts as failure even when the
                                    // code is 200.
                                    if (TextUtils.isEmpty(token)) {
                                        finish();
                                        CmToast.showLong(WXEntryActivity.this, "登录失败，请联系客服人员");
                                    } else {
                                        // The token is saved before the next screen is chosen with
                                        // AppUtils.isSalesman(). Neither route calls finish()
                                        // here.
                                        AppUtils.saveToken(token);
                                        if (AppUtils.isSalesman()) {
                                            YwyActivity.start(WXEntryActivity.this);
                                        } else {
                                            /**显示首页弹窗*/
                                            SPUtils.put(WXEntryActivity.this, "show_login_pop", "ok");
                                            MainActivity.startHome(WXEntryActivity.this);
                                        }
                                    }
                                } else if (body.getCode() == 200947) {
                                    // Code 200947 leads to LoginBindActivity. openid and unionid
                                    // must both be non-empty before the content map is serialised,
                                    // and either one missing closes the activity with a retry
                                    // toast.
                                    if (TextUtils.isEmpty(body.getContent().get("openid"))) {
                                        finish();
                                        CmToast.showLong(WXEntryActivity.this, "登录失败，请重试");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(body.getContent().get("unionid"))) {
                                        finish();
                                        CmToast.showLong(WXEntryActivity.this, "登录失败，请重试");
                                        return;
                                    }
                                    // The whole content map is serialised, not just the two ids.
                                    // For example, a map with openid o1 and unionid u1 gives a
                                    // JSON object string such as {"openid":"o1","unionid":"u1"}.
                                    String wxCode = JSON.toJSONString(body.getContent());
                                    if (TextUtils.isEmpty(wxCode)) {
                                        finish();
                                        CmToast.showLong(WXEntryActivity.this, "登录失败，请重试");
                                        return;
                                    }
                                    Intent intent = new Intent(WXEntryActivity.this, LoginBindActivity.class);
                                    intent.putExtra("wxcode", wxCode);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Any other code shows the server's own message text, then
                                    // closes the activity.
                                    CmToast.showLong(WXEntryActivity.this, body.getMessage());
                                    finish();
                                }
                            }

                            @Override
                            public void onFailed(ERR err) {
                                // Transport failure: the view is dismissed first, then a network
                                // toast is shown and the activity closes.
                                loadingView.dismiss();
                                CmToast.showLong(WXEntryActivity.this, "登录失败,请检查网络是否通畅");
                                finish();
                            }
                        });
                        break;
                    // The user refused. No request is sent and no loading view is created.
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        CmToast.showLong(this, "已拒绝授权登录");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        CmToast.showLong(this, "已取消");
                        finish();
                        break;
                    // Covers every other SDK error code.
                    default:
                        CmToast.showLong(this, "登录失败,请采用其他方式登录");
                        finish();
                        break;
                }
            } else if ("wechat_bind".equals(authResp.state)) {
                /*微信绑定跳转*/
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK: // 用户同意
                        if (loadingView == null) {
                            loadingView = new LoadingView(this);
                        }
                        loadingView.show();
                        // Same pattern as login, but the body is checked only for code 200. The
                        // string content is not read.
                        CommonApi.buildWxBindApi(authResp.code).submit(new RequestBack<ResponseData<String>>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(ResponseData<String> body) {
                                loadingView.dismiss();
                                if (body.getCode() == 200) {
                                    // Subscribers learn through EventBus that binding succeeded.
                                    // This activity carries no result back itself.
                                    EventBus.getDefault().post(new MsgEvent(EventCode.CODE_WX_BIND));
                                    finish();
                                } else {
                                    CmToast.showLong(WXEntryActivity.this, body.getMessage());
                                    finish();
                                }
                            }

                            @Override
                            public void onFailed(ERR err) {
                                loadingView.dismiss();
                                CmToast.showLong(WXEntryActivity.this, "解绑失败,请检查网络是否通畅");
                                finish();
                            }
                        });
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        CmToast.showLong(this, "已拒绝授权登录");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        CmToast.showLong(this, "已取消");
                        finish();
                        break;
                    default:
                        CmToast.showLong(this, "绑定失败,请稍后再试");
                        finish();
                        break;
                }
            } else {
                // An auth response with a state this class does not recognise closes without a
                // toast.
                finish();
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
            // extMsg carries the string the mini program sent back. It is parsed as a JSON object,
            // and only a "status" of "20" is reported as success.
            JSONObject object = JSON.parseObject(extraData);
            String status = object.getString("status");
            if ("20".equals(status)) {
                EventBus.getDefault().post(new PayResult(1, "成功"));
            } else {
                // Any other status, including a missing one (getString returns null), posts
                // PayResult(0, ...).
                EventBus.getDefault().post(new PayResult(0, "失败"));
            }
            finish();
        } else {
            // Response types not handled above just close the activity.
            finish();
        }
    }
}
