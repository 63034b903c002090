// Stands in for the CCB pay SDK's H5 pay page (billing stand-in): no bank page is reached; the page
// closes at once, unpaid (cancelled). g is the page's handler: message 0 closes it.
package com.ccb.ifpaysdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class H5PayActivity extends Activity {
    public final Handler g = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what != 0) return false;
        finish();
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
