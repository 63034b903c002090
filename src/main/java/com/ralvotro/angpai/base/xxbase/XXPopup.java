/*
 * Holds a centred popup's title, message, button texts and listeners, and binds them to the
 * layout's views. The constructors pack their values into an Object array for the base class, and
 * iniCreateData unpacks it by position into setTexts. setTexts rebinds at once only when a content
 * view exists. initView does the binding, and an empty text hides its view.
 */
package com.ralvotro.angpai.base.xxbase;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;

/**
 * A centred message with a confirm button and, when it has a text, a cancel button. A button
 * runs its listener, if any, and closes the popup.
 */
public class XXPopup extends BaseXPopup {

    /**
     * These fields have no initialisers, which keeps the values setTexts stores during the base
     * constructor. Java runs an initialiser after the super call, so one would overwrite them.
     */
    private String title;
    private String msg;
    private String okText;
    private String cancelText;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    public XXPopup(Context context, String msg) {
        this(context, msg, "确定", null, null, null);
    }

    public XXPopup(Context context, String msg, View.OnClickListener ok) {
        this(context, msg, "确定", null, ok, null);
    }

    public XXPopup(Context context, String msg, String okText, View.OnClickListener ok) {
        this(context, msg, okText, null, ok, null);
    }

    public XXPopup(Context context, String msg, View.OnClickListener ok, View.OnClickListener cancel) {
        this(context, msg, "确定", "取消", ok, cancel);
    }

    public XXPopup(Context context, String msg, String okText, String cancelText, View.OnClickListener ok,
                   View.OnClickListener cancel) {
        // Slot 0, the title, is null, so popups built here have no title. The order must match the
        // indexes iniCreateData reads.
        super(context, BASE_POP_CENTER, new Object[]{null, msg, okText, cancelText, ok, cancel});
    }

    /**
     * Runs inside the base constructor, before the views are made.
     */
    @Override
    public void iniCreateData(Object... params) {
        setTexts((String) params[0], (String) params[1], (String) params[2], (String) params[3],
                (View.OnClickListener) params[4], (View.OnClickListener) params[5]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_xx_popup;
    }

    @Override
    public void initView() {
        TextView titleView = findViewById(R.id.base_pop_title);
        titleView.setText(title);
        // TextUtils.isEmpty is also true for null, so a missing title hides its view.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.base_pop_msg)).setText(msg);
        bindButton(findViewById(R.id.base_pop_ok), okText, okListener);
        bindButton(findViewById(R.id.base_pop_cancel), cancelText, cancelListener);
    }

    private void bindButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // The listener runs before dismiss, and the popup closes whether or not a listener is
        // given.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * Sets what the popup shows; once its views exist they are updated at once.
     */
    void setTexts(String title, String msg, String okText, String cancelText, View.OnClickListener ok,
                  View.OnClickListener cancel) {
        this.title = title;
        this.msg = msg;
        this.okText = okText;
        this.cancelText = cancelText;
        this.okListener = ok;
        this.cancelListener = cancel;
        // With no content view yet, as during the base constructor, only the fields change and
        // initView binds them later.
        if (getContentView() != null) {
            initView();
        }
    }
}
