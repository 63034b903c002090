/*
 * Lets the user type a barcode by hand and returns it to CaptureActivity as an activity result.
 * The confirm button checks the text and, when it has exactly 8 or 13 characters, returns result
 * 19 with a code extra; the back button returns 18 without data, which CaptureActivity treats as a
 * request to resume scanning. The clear button and its visibility are handled by a
 * ClearableEditWatcher attached to the edit text.
 */
package com.ralvotro.angpai.module.qr;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.tools.ClearableEditWatcher;
import com.ralvotro.angpai.tools.StatusBarHelper;

public class InCodeActivity extends BaseActivity implements View.OnClickListener {

    @Override public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_btn_back) {
            setResult(18);
            finish();
        } else if (id == R.id.tv_btn_sure) {
            String code = com.fuiou.pay.lib.bank.activity.a_2.j(codeEditText);
            if (TextUtils.isEmpty(code)) {
                CmToast.showLong(this,"请输入条形码");
                return;
            }
            // Only the length is checked here, matching the EAN-8 and EAN-13 lengths the camera
            // path accepts; the characters themselves are not checked.
            if (code.length()!=13 && code.length()!=8){
                CmToast.showLong(this,"请输入正确的8位或13位条形码");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("code", code);
            setResult(19, intent);
            finish();
        }
    }

    public EditText codeEditText;

    @Override public final void onCreateUI(Bundle savedInstanceState) {
        StatusBarHelper immersionBar = getImmersionBar();
        immersionBar.navigationBarEnabled = false;
        immersionBar.keyboardEnabled = false;
        immersionBar.applyBarConfig();
        setContentView(R.layout.activity_in_code);
        View back = findViewById(R.id.tv_btn_back);
        back.setOnClickListener(this);
        View sure = findViewById(R.id.tv_btn_sure);
        sure.setOnClickListener(this);
        EditText editText = findViewById(R.id.et_code);
        this.codeEditText =editText;
        View clear = findViewById(R.id.iv_btn_clear);
        // One watcher serves as text listener, focus listener and click handler, so it can update
        // and clear the same field.
        ClearableEditWatcher clearEditWatcher = new ClearableEditWatcher();
        clearEditWatcher.editText = editText;
        clearEditWatcher.clearButton = clear;
        editText.addTextChangedListener(clearEditWatcher);
        editText.setOnFocusChangeListener(clearEditWatcher);
        clear.setOnClickListener(clearEditWatcher);

    }
}
