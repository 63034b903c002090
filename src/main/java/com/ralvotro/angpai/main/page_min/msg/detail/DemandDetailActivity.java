/*
 * Shows one purchase demand taken from the launching intent's "demand" extra. It fills the text
 * fields, an optional reply block and a three-column image grid, then reports the item as read if
 * it was unread. All of this runs in onCreateUI in a fixed order: bind the views, attach the grid
 * adapter over pictureUrls, read the extra, then copy its values into the views. If the extra is
 * absent the screen closes before any view is filled.
 */
package com.ralvotro.angpai.main.page_min.msg.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.DemandData;
import com.ralvotro.angpai.bean.common.ImageItem;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

import clinic.adapter.CateAdapter;

import java.util.ArrayList;
import java.util.List;

public class DemandDetailActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    public DemandData demandData;
    public CateAdapter adapter;
    /**
     * Handed to the adapter when it is built, then cleared and refilled in place and followed by
     * notifyDataSetChanged, so the adapter is attached before any URL exists.
     */
    public final ArrayList<String> pictureUrls = new ArrayList<>();


    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_demand_detail);
        ButterKnife.bind(this);
        //设置标题
        tvTitleCenter.setText("求购详情");
        // Three images per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvImg.setLayoutManager(layoutManager);
        adapter = new CateAdapter(this, pictureUrls);
        rvImg.setAdapter(adapter);
        rvImg.setNestedScrollingEnabled(false);
        Intent intent = getIntent();
        if (intent != null) {
            demandData = (DemandData) intent.getSerializableExtra("demand");
        }
        // Covers both a missing intent and a missing extra; the return keeps the field binding
        // below from running with a null demandData.
        if (demandData == null) {
            finish();
            return;
        }

        tvTime.setText(demandData.getCreateTime());
        tvName.setText(demandData.getName());
        tvCompany.setText(demandData.getManufacturer());
        tvModel.setText(demandData.getSpecification());
        tvDate.setText(demandData.getExpirationTime());
        // Concatenating with an empty string turns the numeric value into text before it reaches
        // setText.
        tvNum.setText(demandData.getQuantity() + "");
        tvPrice.setText(demandData.getPrice() + "");
        tvContent.setText(demandData.leaveMessage);

        // TextUtils.isEmpty is true for both null and "", so either one hides the whole reply
        // block.
        if (TextUtils.isEmpty(demandData.getReply())) {
            llReply.setVisibility(View.GONE);
        } else {
            llReply.setVisibility(View.VISIBLE);
            tvReply.setText(demandData.getReply());
        }

        // Clearing first keeps the grid from holding earlier entries if this method runs again on
        // the same activity.
        pictureUrls.clear();
        List<ImageItem> imageItemList = demandData.picture;
        // A null or empty picture list leaves the grid empty; otherwise each item adds its
        // original-picture URL in list order.
        if (imageItemList != null && imageItemList.size() > 0) {
            for (ImageItem imageItem : demandData.picture) {
                pictureUrls.add(imageItem.getOriginalPicture());
            }
        }
        // Needed because the list changed after the adapter was attached.
        adapter.notifyDataSetChanged();

        // Only an unread item (read == 0) triggers the mark-read request. On code 200 only the
        // object held by this activity is set to read; a failure or any other code is ignored and
        // changes nothing.
        if (demandData.getRead() == 0) {
            CommonApi.buildMsgReadApi(1, demandData.getId())
                    .submit(new RequestBack<ResponseData<String>>() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFailed(ERR err) {

                        }

                        @Override
                        public void onSuccess(ResponseData<String> responseData) {
                            if (responseData.getCode() == 200) {
                                demandData.setRead(1);
                            }
                        }
                    });
        }
    }

    /**
     * Both the back and the more buttons are routed here, but only back has a case.
     */
    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;

        }
    }

}
