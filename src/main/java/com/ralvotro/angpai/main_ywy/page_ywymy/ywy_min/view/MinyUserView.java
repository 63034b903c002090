/*
 * Shows the signed-in user's name, code and group, taken from the ywy_user_info in
 * AppUtils.getUserBean. It then reports that bean to its listener with code 100. iniView loads
 * this right after finding the text views. setData can instead fill the name and group from a
 * ranking entry. Colour setters change the name and group texts, and avatar clicks go to an
 * AvatarClickListener with code 16.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.user_bean.XUserBean;
import com.ralvotro.angpai.bean.ywy.BangItemBean;
import com.ralvotro.angpai.bean.ywy.BangRankBean;
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener;

import app.util2.AppUtils;

public class MinyUserView extends BaseXViewGroup {

    public MinyUserView(Context context) {
        super(context);
    }

    public MinyUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_user;
    }

    public ImageView avatarImage;
    public TextView nameText, codeText, lishuText;

    public void setNameColor(int color) {
        nameText.setTextColor(color);
    }

    public void setLishuColor(int color) {
        lishuText.setTextColor(color);
    }

    /**
     * Any exception is caught and logged, for example a missing user bean, missing ywy_user_info,
     * or a failing listener. The texts are written before the listener call, so they stay shown
     * even if the callback fails.
     */
    public final void loadUserInfo() {
        try {
            XUserBean userBean = AppUtils.getUserBean();

            nameText.setText(userBean.ywy_user_info.user_name);
            codeText.setText(userBean.ywy_user_info.code);
            lishuText.setText(userBean.ywy_user_info.group_name);

            getListener().onCallback(100, userBean);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public final void iniView() {
        super.iniView();
        avatarImage = findViewById(R.id.miny_tx);
        nameText = findViewById(R.id.miny_name);
        codeText = findViewById(R.id.miny_code);
        lishuText = findViewById(R.id.miny_lishu);
        TextView levelText = findViewById(R.id.miny_level);
        ImageView levelImg = findViewById(R.id.miny_level_img);
        loadUserInfo();
    }

    @Override
    public final void initListener() {
        super.initListener();

        avatarImage.setOnClickListener(new AvatarClickListener(16));
    }

    /**
     * This fills the name and group from item.rank_data and leaves codeText as it was. Unlike
     * loadUserInfo it has no catch, so a null item or rank_data throws to the caller.
     */
    public void setData(BangItemBean item) {
        BangRankBean data = item.rank_data;
        nameText.setText(data.name);
        lishuText.setText(data.from);
    }
}
