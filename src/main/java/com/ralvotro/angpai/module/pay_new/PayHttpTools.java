/*
 * Static helpers for the payment flow. Three of them copy fields of a PostPayBean into a form map,
 * always add channel 1, and post it through OKHttp with MyApp.instance as context. Each wraps the
 * caller's listener in its own callback type. For card payments, bankPayApply comes first and
 * bankPayConfirm later carries the SMS code and thpinfo. The other two hand the payment to an
 * outside app: a WeChat mini program through the open SDK, or Alipay through an alipays URI.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.bean.pay_bean.PayGetBean;
import com.ralvotro.angpai.bean.pay_bean.PostPayBean;
import com.ralvotro.angpai.module.pay_new.pop.CardPayCallback;
import com.ralvotro.angpai.module.pay_new.pop.PayCodeHttpListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import toast.ToastUtils;

/**
 * Declared abstract, yet it has no abstract members and only static methods, so it is used without
 * any instance.
 */
public abstract class PayHttpTools {




    /**
     * The reply goes through PayFlagCallBack to the CardPayCallback, which reacts to codes 100,
     * 101 and 102.
     */
    public static void bankPayConfirm(PostPayBean bean, CardPayCallback listener) {
        HashMap<String, Object> input = new HashMap<>();
        input.put("bank_id", bean.bank_id);
        input.put("orderNumber", bean.orderNumber);
        input.put("unique_id", bean.unique_id);
        input.put("thpinfo", bean.thpinfo);
        input.put("smscode", bean.smscode);
        input.put("channel", 1);
        OKHttp.post(input, "https://www.shop.example/api/pay/bankPayConfirm",
                new PayFlagCallBack(MyApp.instance, listener));
    }


    /**
     * Sends only the card id and the order number. CardPayCodePop calls this when it opens and
     * again when the code is refreshed.
     */
    public static void bankPayApply(PostPayBean bean, PayCodeHttpListener listener) {
        HashMap<String, Object> input = new HashMap<>();
        input.put("bank_id", bean.bank_id);
        input.put("orderNumber", bean.orderNumber);
        input.put("channel", 1);
        OKHttp.post(input, "https://www.shop.example/api/pay/bankPayApply",
                new PayCodeCallBack(MyApp.instance, listener));
    }


    public static void payOrder(PostPayBean bean, OnAppListener.OnHttpListener listener) {
        HashMap<String, Object> input = new HashMap<>();
        input.put("payType", bean.payType);
        input.put("orderId", bean.orderId);
        input.put("orderNumber", bean.orderNumber);
        input.put("payableAmount", bean.payableAmount);
        input.put("order_type", bean.order_type);
        // The fqnum key is left out of the form when the value is null or empty, rather than being
        // sent blank.
        if (!TextUtils.isEmpty(bean.fqnum)) {
            input.put("fqnum", bean.fqnum);
        }
        input.put("channel", 1);
        OKHttp.post(input, "https://www.shop.example/api/pay/payOrder",
                new PayJsonCallBack(MyApp.instance, listener));
    }


    public static void launchMiniProgram(Context context, PayGetBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // The bean builds the path from itself, and the result is logged before the request is
        // sent.
        String miniPath = bean.generateMiniPath(bean);
        LogUtils.e(miniPath);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = miniPath;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        api.sendReq(req);
    }

    public static void launchAlipay(Context context, String url) {
        // A null context or an empty url stops here with a toast, and nothing is launched.
        if (context == null || TextUtils.isEmpty(url)) {
            ToastUtils.showToast("支付参数异常");
            return;
        }
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
        // Whether any activity resolves the alipays scheme decides the route. If one does, the url
        // is passed as the qrcode parameter of an Alipay start link; otherwise the raw url is
        // opened with ACTION_VIEW as it is.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            String urlString = "alipays://platformapi/startapp?saId=10000007&qrcode=" + url;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

    }


}
