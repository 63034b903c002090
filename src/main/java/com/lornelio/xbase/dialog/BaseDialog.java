package com.lornelio.xbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * A dialog built from a layout: subclasses give the layout and set up the window, the views and
 * the data, in that order.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    public abstract void initWindow();

    public abstract void initWidget();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initWindow();
        initWidget();
        initData();
    }
}
