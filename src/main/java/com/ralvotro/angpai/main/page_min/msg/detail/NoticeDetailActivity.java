/*
 * Shows one notice taken from the "msgData" extra: its time, its title, HTML content with tappable
 * spans and an optional picture. Whenever the picture is shown, an ongoing or ended badge is also
 * set from the notice's end time. The screen closes before filling anything if the extra is
 * absent. After display, an unread notice is reported read using its read type and id, and the
 * local object is marked read on code 200.
 */
package com.ralvotro.angpai.main.page_min.msg.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.exoplayer.q_2;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.view.EjImageView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.NoticeData;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

import links.SpanClickMovementMethod;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticeDetailActivity extends BaseActivity {


    public static final int REQUEST_CODE = 0;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.iv_img)
    EjImageView ivImg;
    @BindView(R.id.tv_status_going)
    TextView tvStatusGo;
    @BindView(R.id.tv_status_end)
    TextView tvStatusEnd;

    public NoticeData noticeData;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        //设置标题
        tvTitleCenter.setText("消息详情");
        Intent intent = getIntent();
        if (intent != null) {
            noticeData = (NoticeData) intent.getSerializableExtra("msgData");
        }
        // Covers a missing intent or extra; returning stops the view binding below from using a
        // null noticeData.
        if (noticeData == null) {
            finish();
            return;
        }

        tvTime.setText(noticeData.getCreatTime());
        tvTitle.setText(noticeData.getTitle());

        // An empty or null picture hides the image; otherwise it is loaded with the same default
        // drawable passed as both fallback images.
        if (TextUtils.isEmpty(noticeData.getPicture())) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithPlaceholders(ivImg, noticeData.getPicture(), R.drawable.icon_img_default_1, R.drawable.icon_img_default_1);
        }
        // The content is parsed as HTML, so tags become styled spans rather than showing as raw
        // text.
        Spanned htmlText = Html.fromHtml(noticeData.getContent());
        tvContent.setText(htmlText);
        // Replaces the default movement method so taps on spans in the content are handled; the
        // handler is built from this activity and the value 16.
        SpanClickMovementMethod linkMovementMethod = new SpanClickMovementMethod(new q_2(this, 16));
        tvContent.setMovementMethod(linkMovementMethod);
        // The badges follow the image: with no picture neither badge shows, whatever the end time.
        if (ivImg.getVisibility() == View.VISIBLE) {
            try {
                // The end time must match "yyyy-MM-dd HH:mm:ss" and is read in the device's
                // default time zone. A time strictly before now shows "ended"; a time equal to or
                // after now shows "ongoing".
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = parser.parse(noticeData.getEndTime());
                if (System.currentTimeMillis() > date.getTime()) {
                    tvStatusEnd.setVisibility(View.VISIBLE);
                    tvStatusGo.setVisibility(View.GONE);
                } else {
                    tvStatusEnd.setVisibility(View.GONE);
                    tvStatusGo.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                tvStatusEnd.setVisibility(View.GONE);
                tvStatusGo.setVisibility(View.GONE);
            }
        } else {
            tvStatusEnd.setVisibility(View.GONE);
            tvStatusGo.setVisibility(View.GONE);
        }
        // Only unread notices (read == 0) are reported. The read type and id are sent as strings,
        // and only a code 200 reply flips the local flag; failures are ignored.
        if (noticeData.getRead() == 0) {
            CommonApi.buildSysMsgReadApi(noticeData.getReadType() + "", noticeData.getId() + "")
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
                                noticeData.setRead(1);

                            }
                        }
                    });
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;

        }
    }


}
