/*
 * Click handler for Replace1Activity's two buttons, chosen by type. Type 0 verifies the entered
 * code against the bound number. On code 200 it opens Replace2Activity with the number under
 * "phone" and finishes this screen. Any other type asks the server to send a code to the bound
 * number and starts the activity's countdown. Both paths read activity.mobile, set by the
 * activity's lookup, and keep the loading view up until onFinish. The entry point is
 * onNoDoubleClick from SingleClickListener.
 */
package com.ralvotro.angpai.main.page_afront.replace;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.timer.ActionCountDownTimer;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.HashMap;

public final class Replace1ClickListener extends SingleClickListener {
    public final int type;
    public final Replace1Activity activity;
    public Replace1ClickListener(Replace1Activity activity, int type) {this.type=type;this.activity=activity;}
    @Override
    public final void onNoDoubleClick(View v) {
        // type 0 verifies the code of the bound number, any other type sends a code to it
        switch (type){
            case 0:
                // Input is trimmed, so a code of only spaces counts as empty and no request is
                // sent.
                if(TextUtils.isEmpty(activity.codeInput.getText().toString().trim())){
                    toast.ToastUtils.show("请填写验证码");
                }else{
                    activity.showLoadingView();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile",activity.mobile);
                    map.put("code",activity.codeInput.getText().toString().trim());
                    // Type 3 is the same value the default branch sends with sendSms.
                    map.put("type",3);
                    OKHttp.post(map, "https://www.server.example/api/user/common/verifySms", new StringCallBack<HttpRoot<Object>>(activity) {
                        @Override
                        public void onSuccess(Response<HttpRoot<Object>> response) {
                            // onSuccess checks the body code itself. Any code but 200 shows the
                            // server's message and keeps the user here to retry.
                            if(response.body().code == 200) {
                                int initialValue = Replace2Activity.INITIAL_VALUE;
                                Intent intent = new Intent(activity, Replace2Activity.class);
                                // Replace2Activity reads this extra under the same key in its
                                // initCreate.
                                intent.putExtra("phone", activity.mobile);
                                activity.startActivity(intent);
                                // Finishing here removes step one from the back stack, so going
                                // back from step two does not return to it.
                                activity.finish();
                            } else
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
                int initialValue = Replace1Activity.INITIAL_VALUE;
                activity.showLoadingView();
                HashMap<String, Object> map = new HashMap<>();
                map.put("mobile",activity.mobile);
                map.put("type",3);
                // Sends only the bound number and type; the user gives no input in this branch.
                OKHttp.postSms(map, "https://www.server.example/api/user/common/sendSms", new StringCallBack<HttpRoot<Object>>(activity) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                        // The timer is stored on the activity so its onDestroy can cancel it.
                        activity.countDown =new ActionCountDownTimer(activity,4);
                        activity.countDown.start();
                        toast.ToastUtils.show("发送成功");
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<Object>> response) {
                        toast.ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either outcome, so the loading view shown above is always
                        // taken down.
                        activity.hideLoadingView();
                    }
                });
                break;
        }
    }
}
