// Stands in for the ICBC pay SDK's WebView. The SDK's JavaScript prompt interface is not here, so
// a(...) handles no prompt and leaves each one to the caller.
package com.icbc.nucc.paysdk.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean a(String message, String defaultValue, JsPromptResult result) {
        return false;
    }
}
