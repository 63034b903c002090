// Stands in for the Fuiou pay SDK (billing stand-in): no payment app or service is reached, and
// every payment answers unpaid (cancelled) unless a test has set another answer with setTestAnswer.
package com.fuiou.pay.sdk;

import android.app.Activity;

public final class FUPaySDK {
    private static EnvType envType = EnvType.PRO;
    private static boolean answerPaid;
    private static String answerCode = "cancel";
    private static String answerMsg = "支付取消";

    public static void setPayEnvType(EnvType type) {
        envType = type;
    }

    public static void startPayType(Activity activity, FUPayType payType, FUPayParamModel model, FUPayCallBack callBack) {
        activity.runOnUiThread(() -> callBack.payResultCallBack(answerPaid, answerCode, answerMsg));
    }

    /** Test hook: the answer every later payment gives. */
    public static void setTestAnswer(boolean paid, String code, String msg) {
        answerPaid = paid;
        answerCode = code;
        answerMsg = msg;
    }
}
