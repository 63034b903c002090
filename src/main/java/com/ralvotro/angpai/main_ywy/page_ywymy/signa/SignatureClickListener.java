/*
 * Handles the two buttons of SignatureActivity, branching on the action code fixed at
 * construction. Action 0 hides the keyboard, shows the loading view and sends the field's text as
 * the "sign" parameter of a GET request. Any other value calls onBackPressed. A perfect response
 * finishes the activity, while other responses show the server message and leave the screen open
 * for another try. onFinish hides the loading view after the request.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.signa;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.tools.SingleClickListener;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

import java.util.HashMap;

// Multi-action click listener for signature activity
public final class SignatureClickListener extends SingleClickListener {
    public final int action;  // 0=save, otherwise back
    public final SignatureActivity activity;

    public SignatureClickListener(SignatureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (action) {
            case 0: {
                // Save signature
                String signature = activity.signatureEdt.getText().toString();
                // hide keyboard
                KeyboardUtils.hideKeyboard(activity.signatureEdt);
                // show loading indicator
                activity.showLoadingView();
                HashMap<String, Object> params = new HashMap<>();
                params.put("sign", signature);
                OKHttp.get(params, "https://www.app.example/api/salesman/sign",
                        new StringCallBack<HttpRoot<Object>>(MyApp.instance) {
                            @Override
                            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                                // close the activity
                                activity.finish();
                            }

                            @Override
                            public void onSuccessOther(Response<HttpRoot<Object>> response) {
                                // show message from server
                                ToastUtils.showToast(response.body().message);
                            }

                            @Override
                            public void onFinish() {
                                // hide loading indicator
                                activity.hideLoadingView();
                            }
                        });
                // The break keeps the save branch from falling into the default branch and also
                // calling onBackPressed.
                break;
            }
            default:
                activity.onBackPressed();
                break;
        }
    }
}
