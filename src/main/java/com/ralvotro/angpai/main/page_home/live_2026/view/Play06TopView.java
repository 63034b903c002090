/*
 * Top bar of the play screen showing the host name, online count, avatar and a follow button.
 * bindData copies the shared Live06Class videoInfo into the views and asks Live06Class for the
 * follow state. FollowStatusListener writes that state into isFollowing, and the follow click
 * listeners flip it. updateFollowButton turns isFollowing into the button's text, colour and
 * background. FollowClickListener reads that text back to decide whether a click is ignored.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.live_bean.Video06DelBean;
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener;
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;
import com.ralvotro.angpai.tools.ImageLoader;

public class Play06TopView extends BaseXViewGroup {

    public TextView nickname;
    public TextView online;
    public TextView history;
    public TextView follow;
    public ImageView avatar;

    // 关注状态
    public boolean isFollowing = false;

    public Play06TopView(Context context) {
        super(context);
    }

    public Play06TopView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
    }

    // 更新关注按钮UI的公共方法
    public static void updateFollowButton(Play06TopView view) {
        // FollowClickListener compares against this exact 已关注 text, so the two strings must change
        // together.
        if (view.isFollowing) {
            // 已关注状态
            view.follow.setText("已关注");
            view.follow.setTextColor(view.getContext().getColor(R.color.C2));
            view.follow.setBackgroundResource(R.drawable.icon_radius_c7_100dp);
        } else {
            // 未关注状态
            view.follow.setText("关注");
            view.follow.setTextColor(view.getContext().getColor(R.color.C7));
            view.follow.setBackgroundResource(R.drawable.icon_radius_c8_100dp);
        }
    }

    public Play06TopView(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_06play_top;
    }

    @Override
    public final void iniView() {
        super.iniView();

        // These lookups must run before initListener and bindData, which use the fields without
        // null checks.
        online = findViewById(R.id.tv_online);
        nickname = findViewById(R.id.tv_name);
        follow = findViewById(R.id.tv_follow);
        history = findViewById(R.id.tv_history);
        avatar = findViewById(R.id.iv_avatar);
    }

    @Override
    public final void initListener() {
        super.initListener();

        follow.setOnClickListener(new FollowClickListener(this));
        history.setOnClickListener(new AvatarClickListener(4));
    }

    public final void bindData() {
        // videoInfo must already be set; if it is null, the first field read throws.
        Video06DelBean vData = Live06Class.getInstance().videoInfo;

        nickname.setText(vData.title);
        online.setText(vData.real_online);

        // 将vData.avatar显示到avatar上
        ImageLoader.loadImageWithErrorIcon(avatar, vData.avatar, R.drawable.icon_06live_mrlo);

        // The follow state is requested again on every bind, and its reply goes through
        // FollowStatusListener.
        Live06Class.getInstance().isGuanzhu(new FollowStatusListener(this));
    }
}
