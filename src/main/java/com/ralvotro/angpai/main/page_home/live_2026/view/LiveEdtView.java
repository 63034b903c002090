/*
 * Provides the live chat input bar. iniView finds the text field and the send and share buttons,
 * and initListener passes this view to SendClickListener and EdtShareClickListener so they can
 * reach the field. setEdt and getEdt expose the text field to other code.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

public class LiveEdtView extends BaseXViewGroup {
    public LinearLayout toolLayout;
    public EditText editText;
    public TextView sendButton;
    public ImageView shareButton;

    @Override
    public int getLayoutId() {
        return R.layout.view_edt_live;
    }

    public LiveEdtView(Context context) {
        super(context);
    }

    public LiveEdtView(Context context, AttributeSet set) {
        super(context, set);
    }

    public LiveEdtView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public final void iniView() {
        super.iniView();
        LinearLayout edtLayout = findViewById(R.id.tlive_edt_lyout);
        toolLayout = findViewById(R.id.tlive_edt_tool);
        editText = findViewById(R.id.tlive_edt);
        sendButton = findViewById(R.id.tlive_edt_ok);
        shareButton = findViewById(R.id.tlive_edt_fenx);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Listeners are attached here rather than in iniView, so the buttons must already have
        // been found.
        sendButton.setOnClickListener(new SendClickListener(this));
        shareButton.setOnClickListener(new EdtShareClickListener(this));
    }

    public void setEdt(String str) {
        // A null or empty string is ignored, so setEdt can fill the field but never clear it.
        // Calls made before iniView are ignored too.
        if (editText == null || TextUtils.isEmpty(str)) {
            return;
        }
        editText.setText(str);
    }

    /**
     * Returns null until iniView has run.
     */
    public EditText getEdt() {
        return editText;
    }
}
