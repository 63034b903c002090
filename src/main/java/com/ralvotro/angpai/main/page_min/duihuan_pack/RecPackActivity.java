/*
 * Shows the red-packet claim campaign: a title, three images, a background colour, a description
 * list and a one-entry remark list, all filled from one info request. initCreate creates an empty
 * RecRoot and both adapters, and initView binds the views and attaches the adapters. initListener
 * makes the red-packet image start the claim flow in PackClickListener, which reloads the same
 * fields after a claim. A load that fails or returns a non-200 code closes the page.
 */
package com.ralvotro.angpai.main.page_min.duihuan_pack;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiTypeAdapter;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.rec_bean.RecRoot;
import com.ralvotro.angpai.bean.rec_bean.RecTxtBean;
import com.ralvotro.angpai.tools.ImageLoader;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//领红包活动界面
public class RecPackActivity extends BaseXActivity {
    public static final int DEFAULT_ARG = 0;
    public ScrollView scrollView;
    public TextView titleText;
    public ImageView topImage;
    public ImageView centerImage;
    public ImageView hongbaoImage;
    public RecyclerView txtRecycler, smRecycler;
    public List descList;
    public MultiTypeAdapter descAdapter;
    public ArrayList remarkList;
    public MultiTypeAdapter remarkAdapter;
    /**
     * Starts as an empty RecRoot, so it is never null, and each successful load replaces it.
     * PackClickListener reads its id and is_get when claiming.
     */
    public RecRoot root;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pack_rec;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("领红包活动");
        root = new RecRoot();
        descList = new ArrayList<>();
        // Description rows use adapter type 3 and remark rows use type 2.
        descAdapter = new MultiTypeAdapter(R.layout.re_rec_txt, 3, descList);
        remarkList = new ArrayList<>();
        remarkAdapter = new MultiTypeAdapter(R.layout.re_rec_sm, 2, remarkList);

    }

    @Override
    public final void initData() {
        super.initData();
        CommonApi.hongbaoGetInfo().submit(new RequestBack<ResponseData<RecRoot>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<RecRoot> response) {
                hideLoadingView();
                if (response.getCode() == 200) {
                    // root is set before the views are filled, so a claim tap uses the latest id
                    // and claim state.
                    root = response.getContent();
                    titleText.setText(response.getContent().name);
                    ImageLoader.loadImageOrClear(topImage, response.getContent().app_top_banner_img);
                    ImageLoader.loadImageOrClear(centerImage, response.getContent().app_top_background_img);
                    ImageLoader.loadImageOrClear(hongbaoImage, response.getContent().app_hongbao_img);
                    String bg = response.getContent().app_bottom_background_img;
                    // An empty bg gives the fixed fallback colour. Otherwise the string goes
                    // straight to Color.parseColor and must be in a format it accepts.
                    scrollView.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(bg) ? "#D5E9FF" : bg));
                    descList = response.getContent().des;
                    descAdapter.setNewData(descList);

                    // Cleared and refilled with one RecTxtBean, so the remark list always holds
                    // exactly the current remark.
                    remarkList.clear();
                    RecTxtBean bean = new RecTxtBean(response.getContent().remark);
                    remarkList.add(bean);
                    remarkAdapter.setNewData(remarkList);
                } else {
                    ToastUtils.show(response.getMessage());
                    // A non-200 code shows the server message and closes the page, because nothing
                    // can be shown without the info.
                    finish();
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                ToastUtils.show("加载失败，请稍后重试");
                // A failed request shows a fixed retry message and closes the page.
                finish();
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        titleText = findViewById(R.id.rec_title);
        topImage = findViewById(R.id.rec_top_img);
        centerImage = findViewById(R.id.rec_center_img);
        hongbaoImage = findViewById(R.id.rec_hb_img);
        scrollView = findViewById(R.id.rec_scroll);
        txtRecycler = findViewById(R.id.rec_txt_re);
        smRecycler = findViewById(R.id.rec_sm_re);
        txtRecycler.setAdapter(descAdapter);
        txtRecycler.setLayoutManager(new LinearLayoutManager(this));
        txtRecycler.setNestedScrollingEnabled(false);

        smRecycler.setAdapter(remarkAdapter);
        smRecycler.setLayoutManager(new LinearLayoutManager(this));

        smRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Type 0 makes the red-packet image the claim button.
        hongbaoImage.setOnClickListener(new PackClickListener(this, 0));
    }
}
