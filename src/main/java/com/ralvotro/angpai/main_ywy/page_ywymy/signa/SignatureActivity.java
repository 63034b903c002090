/*
 * Shows a full-screen editor for a signature with no title or top bar. It reads an initial value
 * from the "SignatureEdt" intent extra and pre-fills the edit text and an "n/30" counter. The save
 * and back views both use SignatureClickListener: action 0 sends the text to the server and action
 * 1 goes back.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.signa;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.z2_2;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

// Extends: BaseXActivity - base activity with header
public class SignatureActivity extends BaseXActivity {
    public static final int DEFAULT_CODE = 0;

    public LinearLayout backView;
    public TextView okView;
    public TextView countText;
    public EditText signatureEdt;
    public String initialSignature;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(false);  // hide title
        isTopVisible(false);   // hide top bar
        // initView reads this value to pre-fill the field, so it has to be set before initView
        // runs. A missing extra leaves it null, and TextUtils.isEmpty then skips the pre-fill.
        initialSignature = getIntent().getStringExtra("SignatureEdt");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Action 0 selects the save branch of SignatureClickListener; the back view below passes
        // 1, which falls to its default branch.
        okView.setOnClickListener(new SignatureClickListener(this, 0));
        signatureEdt.addTextChangedListener(new z2_2(this, 6));
        backView.setOnClickListener(new SignatureClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        backView = findViewById(R.id.signture_back);
        okView = findViewById(R.id.signture_ok);
        countText = findViewById(R.id.signture_num);
        signatureEdt = findViewById(R.id.signture_edt);

        // Pre-fill signature if provided
        if (!TextUtils.isEmpty(initialSignature)) {
            signatureEdt.setText(initialSignature);
            // For an initial signature "hello" the counter reads "5/30". Only the counter text is
            // set here; this code does not set a length limit on the field.
            countText.setText(initialSignature.length() + "/30");
        }
    }
}
