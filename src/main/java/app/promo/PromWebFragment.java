/*
 * Shows a web page in a fragment. When url is set, initEvery prepares cookies for its host,
 * records it as the main URL, adds token headers and a token query parameter, then loads it. Page
 * start shows a loading animation and page finish stops it. webView is only assigned in mWebView,
 * which must have run before initEvery reaches it.
 */
package app.promo;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lornelio.xbase.view.FixedWebView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.web.base.BaseWebFragment;

import app.util2.AppUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PromWebFragment extends BaseWebFragment {

    public FixedWebView webView;
    /**
     * Must be set before initEvery, and is changed there when the token is appended.
     */
    public String url;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_prom;
    }

    @Override
    public final void initEvery() {
        super.initEvery();

        if(!TextUtils.isEmpty(url)){ //加载 url
            // A malformed URL silently skips the cookie step, and the page still loads.
            try {
                initCookie(new URL(url).getHost());
            } catch (MalformedURLException e) { }
            // Records the URL before the token is appended to it.
            setMainUrl(url);

            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //默认缓存模式

            Map<String, String> extraHeaders = new HashMap<>();
            String token = AppUtils.getToken();
            extraHeaders.put("Cache-Control", "max-age=0");
            extraHeaders.put("Content-Type", "application/json;charset=UTF-8");
            extraHeaders.put("hesytoken", token);
            extraHeaders.put("token", token);

            // 把 token 拼接到地址上（只拼接一次）
            if (url != null && !TextUtils.isEmpty(token) && !url.contains("token")) {
                if (url.contains("?")) {
                    url += "&" + "token=" + token.replace(":", ",");
                } else {
                    url += "?" + "token=" + token.replace(":", ",");
                }
            }
            webView.loadUrl(url, extraHeaders);
        }
    }

    @Override
    public final WebView mWebView() {
        webView = (FixedWebView) findViewById(R.id.prom_web);
        return webView;
    }


    @Override
    public final void onPageStarted(WebView webView, String s, Bitmap bitmap) { //开始加载
        super.onPageStarted(webView, s, bitmap);
        showLoadAnim();
    }

    @Override
    public final void onPageFinished(WebView webView, String s) { //加载完毕
        super.onPageFinished(webView, s);
        stopLoadAnim();
    }
}
