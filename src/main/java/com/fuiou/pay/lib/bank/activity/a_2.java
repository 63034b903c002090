package com.fuiou.pay.lib.bank.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import app.device.DeviceUtils;

/**
 * Small view, string and navigation helpers shared by the app's screens.
 */
public class a_2 {

    /** Opens the given screen. */
    public static void s(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /** The field's text without leading and trailing blanks. */
    public static String j(TextView view) {
        return view.getText().toString().trim();
    }

    /** Puts the cursor after the last character. */
    public static void t(EditText view) {
        view.setSelection(view.getText().length());
    }

    /** Shows label + value in the view. */
    public static void B(StringBuilder label, Object value, TextView view) {
        view.setText(label.append(value).toString());
    }

    /** Shows label + value in the holder's view with the given id. */
    public static void C(StringBuilder label, Object value, BaseViewHolder holder, int viewId) {
        holder.setText(viewId, label.append(value).toString());
    }

    /** A tag: the text on a left-to-right gradient from startColor to endColor. */
    public static void w(TextView view, String text, String startColor, String endColor) {
        view.setText(text);
        view.setBackground(DeviceUtils.createLeftRightGradient(startColor, endColor));
    }

    /** The text without its first start and last end characters, e.g. (1, 0, "a,b,") gives "a,b". */
    public static String h(int end, int start, String text) {
        return text.substring(start, text.length() - end);
    }

    /** A new request map holding one parameter. */
    public static HashMap<String, Object> n(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Adds the page number and the page size to a request map. */
    public static void q(int page, Map<String, Object> map, String pageKey, int pageSize, String pageSizeKey) {
        map.put(pageKey, page);
        map.put(pageSizeKey, pageSize);
    }
}
