/*
 * A dialog that cannot be cancelled, showing the app's BaseLoadingView on a transparent window, so
 * only that view appears; code must dismiss it.
 */
package com.ralvotro.angpai.base.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * A modal loading dialog showing the app's loading view.
 */
public class LoadingView extends Dialog {

    public LoadingView(Context context) {
        super(context);
        setContentView(new BaseLoadingView(context));
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
