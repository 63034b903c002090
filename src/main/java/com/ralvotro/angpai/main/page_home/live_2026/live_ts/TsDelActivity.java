/*
 * Form for new feedback, with a text field, a complaint or suggestion radio group and a submit
 * button. initView looks up the views and preselects the first radio button. initListener then
 * attaches ComplaintTypeListener, which keeps feedbackType in step with the choice, and
 * TsClickListener action 0 to submit. The submit flow reads contentEdit and feedbackType directly
 * from these public fields, so they must be set before any click.
 */
package com.ralvotro.angpai.main.page_home.live_2026.live_ts;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class TsDelActivity extends BaseXActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_ts_del;
    }

    public EditText contentEdit;
    public TextView submitButton;
    public RadioGroup typeGroup;

    public static final int DEFAULT_TYPE = 0;

    // 1：投诉，2：建议
    public int feedbackType = 2;

    @Override
    public final void initView() {
        super.initView();

        contentEdit = findViewById(R.id.ts_edt);
        submitButton = findViewById(R.id.ts_ok);
        typeGroup = findViewById(R.id.ts_redio);
        // Preselects the first button; this runs before initListener attaches
        // ComplaintTypeListener, if initView is called first.
        typeGroup.check(findViewById(R.id.ts_redio_but1).getId());

    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("新建反馈");
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public final void initListener() {
        super.initListener();
        typeGroup.setOnCheckedChangeListener(new ComplaintTypeListener(this));
        submitButton.setOnClickListener(new TsClickListener(this, 0));
    }

}
