// Stands in for the ICBC pay SDK's pay page (billing stand-in): no bank page is reached; the page
// ends at once, unpaid (cancelled). a and b are its page and progress views, c the reason tag of
// the last failure; a(tag) ends the payment with that tag.
package com.icbc.nucc.paysdk.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class PayWebView extends Activity {
    public View a;
    public View b;
    public String c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    public void a(String tag) {
        c = tag;
        setResult(RESULT_CANCELED, new Intent().putExtra("tag", tag));
        finish();
    }
}
