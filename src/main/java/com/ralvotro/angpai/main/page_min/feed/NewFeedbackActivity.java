/*
 * Screen for sending feedback: a chosen type, a phone number, text and up to three pictures shown
 * in a three-column grid. The images list is shared with ImageGridAdapter, ChildClickListener and
 * PictureResultListener, which change it directly and then refresh the adapter. An entry built
 * with XImgsBean(true) acts as the add tile. initCreate has to run before initView, because
 * initView attaches the adapter that initCreate creates, and initListener needs both the views and
 * the adapter.
 */
package com.ralvotro.angpai.main.page_min.feed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.min_bean.XImgsBean;
import com.ralvotro.angpai.main.page_min.demand.ImageGridAdapter;

import java.util.ArrayList;

public class NewFeedbackActivity extends BaseXActivity implements OnAppListener.OnViewChangeListener {
    public static final int DEFAULT_INDEX = 0;
    public LinearLayout llBtnType;
    public TextView tvBtnText;
    public EditText etPhone;
    public EditText etContent;
    public TextView tvBtnSubmit;
    public RecyclerView recycler;
    /**
     * -1 means no feedback type has been chosen yet; onCallback overwrites it.
     */
    public int selectedType = -1;
    /**
     * Starts with only the add tile, so the picker may take three pictures the first time.
     */
    public ArrayList images;
    public ImageGridAdapter imageAdapter;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("我要反馈");
        images = new ArrayList();
        images.add(new XImgsBean(true));
        imageAdapter = new ImageGridAdapter(images);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The second argument selects which action NewFeedbackClickListener performs: 0 for the
        // submit button, 1 for the type button.
        tvBtnSubmit.setOnClickListener(new NewFeedbackClickListener(this, 0));
        imageAdapter.setOnItemChildClickListener(new ChildClickListener(this));
        llBtnType.setOnClickListener(new NewFeedbackClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        llBtnType = findViewById(R.id.ll_btn_type);
        tvBtnText = findViewById(R.id.tv_btn_text);
        etPhone = findViewById(R.id.et_phone);
        etContent = findViewById(R.id.et_content);
        tvBtnSubmit = findViewById(R.id.tv_btn_submit);
        recycler = findViewById(R.id.recycler);
        recycler.setAdapter(imageAdapter);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Nested scrolling is turned off so the grid moves with its scrolling parent instead of
        // scrolling on its own.
        recycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void onCallback(int code, Object... obj) {
        // Only code 12121 is handled. It carries the chosen type's label in obj[0] and its int
        // value in obj[1]; any other code is ignored.
        if (code == 12121) {
            tvBtnText.setText(((String) obj[0]));
            selectedType = ((int) obj[1]);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
