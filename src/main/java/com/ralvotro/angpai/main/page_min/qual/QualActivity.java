/*
 * Shows the user's qualification licences as one inflated row each, with a next button below them.
 * start packs a licence list into the launching Intent, and initCreate reads it back into
 * licences. initData then asks the server for the current list. On success, the server list and
 * its button label replace what was passed in. On error, the cached user's licences are shown and
 * the button stays hidden. fillLicences is the one renderer both paths use, and it rebuilds the
 * container from scratch on each call.
 */
package com.ralvotro.angpai.main.page_min.qual;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.min_bean.qual.QualLicenceBean;
import com.ralvotro.angpai.bean.user_bean.LicenceBean;

import java.io.Serializable;
import java.util.List;

import util.UserInfoUtil;

/**
 * 我的资质
 */
public class QualActivity extends BaseXActivity {
    public LinearLayout licenceContainer;
    public TextView nextButton;
    public List<LicenceBean> licences;

    /**
     * The list travels as a Serializable extra under "nameVals", so the cast throws at runtime if
     * the concrete list class passed in is not serializable.
     */
    public static void start(Context context, List<LicenceBean> licences) {
        Intent intent = new Intent(context, QualActivity.class);
        intent.putExtra("nameVals", (Serializable) licences);
        context.startActivity(intent);
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("我的资质");
        licences = (List<LicenceBean>) getIntent().getSerializableExtra("nameVals");
    }

    @Override
    public final void initData() {
        super.initData();

        showLoadingView();
        OKHttp.get("https://www.shop.example/api/user/qualification/licence", new StringCallBack<HttpRoot<QualLicenceBean>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<QualLicenceBean>> response) {
                licences = response.body().content.licence;
                fillLicences(QualActivity.this, licences);
                // The button is revealed only once a label has arrived; initView starts it as
                // GONE, so a failed request leaves it hidden.
                nextButton.setText(response.body().content.button);
                nextButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response<HttpRoot<QualLicenceBean>> response) {
                // fall back to the licences of the cached user
                licences = UserInfoUtil.getUserBean().licence;
                fillLicences(QualActivity.this, licences);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Needs nextButton already bound by initView; kind 1 makes a click open the
        // add-qualification screen through QualAddActivity.start.
        nextButton.setOnClickListener(new SafeClickHandler(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        licenceContainer = (LinearLayout) findViewById(R.id.qual_layout);
        nextButton = (TextView) findViewById(R.id.qual_next);
        nextButton.setVisibility(View.GONE);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_qual;
    }

    /**
     * Clears the container first so that a second call, such as the server result arriving after
     * an earlier render, does not stack duplicate rows; a null list throws when iterated.
     */
    public static void fillLicences(QualActivity activity, List<LicenceBean> licences) {
        activity.licenceContainer.removeAllViews();
        Context context = activity;
        for (LicenceBean licence : licences) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_qual_view, activity.licenceContainer, false);
            TextView nameView = (TextView) inflate.findViewById(R.id.qual_item_name);
            TextView msgView = (TextView) inflate.findViewById(R.id.qual_item_msg);

            nameView.setText(licence.name);

            // The shown text is value, followed by a space and licenceTime when a time is present,
            // so value V with time T reads "V T", and an empty time leaves just "V".
            String value = licence.value;
            if (!TextUtils.isEmpty(licence.licenceTime)) {
                value += " " + licence.licenceTime;
            }
            msgView.setText(value);

            // The colour is chosen from the raw value rather than the joined text, so an appended
            // time cannot stop a match: an expired value gets the red tone, expiring-soon gets
            // amber, anything else grey.
            if ("已过期".equals(licence.value)) {
                msgView.setTextColor(Color.parseColor("#e14541"));
            } else if ("即将过期".equals(licence.value)) {
                msgView.setTextColor(Color.parseColor("#ffbd21"));
            } else {
                msgView.setTextColor(Color.parseColor("#666666"));
            }

            activity.licenceContainer.addView(inflate);
        }
    }
}
