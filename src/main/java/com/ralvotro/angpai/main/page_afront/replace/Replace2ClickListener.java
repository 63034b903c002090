/*
 * Click handler for Replace2Activity, chosen by type. Type 0 asks the server to send a code to the
 * typed new number and starts the activity's countdown. Any other type submits the new number, the
 * current username and the code to mobileChange, and on code 200 opens the login screen. Both
 * paths trim input and reject blanks with a toast before any request. Both show the activity's
 * loading view until onFinish. A failed submit request closes the screen.
 */
package com.ralvotro.angpai.main.page_afront.replace;

import android.text.TextUtils;
import android.view.View;

import app.timer.ActionCountDownTimer;
import app.util2.AppUtils;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.main.page_afront.LoginActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.HashMap;

public final class Replace2ClickListener extends SingleClickListener {
    public final int type;
    public final Replace2Activity activity;
    public Replace2ClickListener(Replace2Activity activity, int type) {this.type=type;this.activity=activity;}
    @Override
    public final void onNoDoubleClick(View v) {
        // type 0 sends a code to the new number, any other type submits the change
        switch (type){
            case 0:
                // Only the phone field is needed to send a code; a blank or spaces-only entry
                // stops here.
                if(TextUtils.isEmpty(activity.phoneInput.getText().toString().trim())){
                    toast.ToastUtils.show("请输入新手机号");
                }else{
                    activity.showLoadingView();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile",activity.phoneInput.getText().toString().trim());
                    // Same type value 3 as the send and verify requests in step one.
                    map.put("type",3);
                    OKHttp.postSms(map, "https://www.server.example/api/user/common/sendSms", new StringCallBack<HttpRoot<Object>>(activity) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                            // The timer is stored on the activity so its onDestroy can cancel it.
                            activity.countDown =new ActionCountDownTimer(activity,5);
                            activity.countDown.start();
                            toast.ToastUtils.show("发送成功");
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<Object>> response) {
                            toast.ToastUtils.show(response.body().message);
                        }

                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }
                    });
                }
                break;
            default:
                // The phone is checked before the code, so only the first missing field is
                // reported, e.g. both empty shows only the phone prompt.
                if(TextUtils.isEmpty(activity.phoneInput.getText().toString().trim())){
                    toast.ToastUtils.show("请输入新手机号");
                }
                else if(TextUtils.isEmpty(activity.codeInput.getText().toString().trim())){
                    toast.ToastUtils.show("请输入验证码");
                }else{
                    activity.showLoadingView();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile",activity.phoneInput.getText().toString().trim());
                    // The username comes from the stored user info, not from any field on this
                    // screen.
                    map.put("username",AppUtils.getUserBean().user_info.username);
                    map.put("code",activity.codeInput.getText().toString().trim());
                    OKHttp.get(map, "https://www.server.example/api/user/accountSecurity/mobileChange", new StringCallBack<HttpRoot<HashMap<String,String>>>(activity) {
                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }

                        @Override
                        public void onSuccess(Response<HttpRoot<HashMap<String,String>>> response) {
                            if(response.body().code==200){
                                // This screen is not finished here; LoginActivity.start receives
                                // it as the context.
                                LoginActivity.start(activity,1);
                            }else{
                                toast.ToastUtils.show(response.body().message);
                            }
                        }

                        @Override
                        public void onError(Response<HttpRoot<HashMap<String, String>>> response) {
                            // Step one already finished itself, so closing here leaves the
                            // number-change flow entirely.
                            super.onError(response);
                            activity.finish();
                        }
                    });
                }
                break;
        }
    }
}
