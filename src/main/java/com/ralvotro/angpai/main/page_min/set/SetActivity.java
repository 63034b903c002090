/*
 * Settings screen that fills its fields from the cached user bean, shows the app version and
 * routes row taps to other screens or actions. initView looks up the views and fills them once,
 * then registers the clickable row ids through setOnClick for the switch in onClick. A long press
 * on the version row is wired separately in initListener to SetLongClickListener. The version
 * check runs both during view setup and on a tap of the version row, with a different callback
 * object each time.
 */
package com.ralvotro.angpai.main.page_min.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.media.b;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.user_bean.XUserBean;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_afront.ForgetActivity;
import com.ralvotro.angpai.main.page_afront.replace.Replace1Activity;
import com.ralvotro.angpai.main.page_min.address.AddressShowActivity;
import com.ralvotro.angpai.ui.activits.WXBindActivity;
import com.ralvotro.angpai.main.page_min.clear_user.ClearXUserActivity;
import com.ralvotro.angpai.main.page_min.msg_user.UserMsgListActivity;
import com.ralvotro.angpai.main.page_min.news.NewsActivity;
import com.ralvotro.angpai.manage.VersionManager;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.web.CommonWebActivity;
import app.util2.AppUtils;
import app.delegate.TypedDelegate;

/**
 * 设置
 */
public class SetActivity extends BaseXActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * These view references are bound in initView and are null before it runs.
     */
    public TextView nameText;
    public TextView roleText;
    public EditText emailEdit;
    public EditText qqEdit;
    public TextView invitationCodeText;
    public TextView versionText;
    public TextView contactText;
    public LinearLayout invitationLayout;
    public LinearLayout versionLayout;
    public TextView versionArrowText;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public final void initView() {
        super.initView();
        versionLayout = (LinearLayout) findViewById(R.id.set_bbh_lyout);
        invitationLayout = (LinearLayout) findViewById(R.id.set_tjm_lyout);

        // Only a local, because the copy action is handled by its id in onClick.
        TextView invitationCodeCopyText = (TextView) findViewById(R.id.set_tjm_fz);
        invitationCodeText = (TextView) findViewById(R.id.set_tjm);
        versionArrowText = (TextView) findViewById(R.id.set_bbh_right);
        versionText = (TextView) findViewById(R.id.set_bbh);
        nameText = (TextView) findViewById(R.id.set_name);
        emailEdit = (EditText) findViewById(R.id.set_yx);
        qqEdit = (EditText) findViewById(R.id.set_qq);
        contactText = (TextView) findViewById(R.id.set_lxfs);
        roleText = (TextView) findViewById(R.id.set_hy);

        //数据显示
        XUserBean userBean = AppUtils.getUserBean();
        // The lines below read user_info and contact_info without null checks, so both must be
        // present when this screen opens.
        nameText.setText(userBean.user_info.username);
        roleText.setText(AppUtils.getLevelName(userBean.user_info.type));
        // TextUtils.isEmpty is true for null too, so a missing value leaves the layout's default
        // text in place instead of clearing it.
        if (!TextUtils.isEmpty(userBean.contact_info.email)) {
            emailEdit.setText(userBean.contact_info.email);
        }
        if (!TextUtils.isEmpty(userBean.contact_info.qq)) {
            qqEdit.setText(userBean.contact_info.qq);
        }
        if (!TextUtils.isEmpty(userBean.contact_info.contact_number)) {
            contactText.setText(userBean.contact_info.contact_number);
        }
        //邀请码
        if (!TextUtils.isEmpty(AppUtils.getUserBean().contact_info.invitation_code)) {
            // The invitation row is made visible only when a code exists. Otherwise it keeps the
            // visibility its layout gives it.
            invitationLayout.setVisibility(View.VISIBLE);
            invitationCodeText.setText(AppUtils.getUserBean().contact_info.invitation_code);
        }

        //app 版本
        TextView versionView = versionText;
        // The version is shown with a "v" prefix. versionName stays empty if the package lookup
        // fails.
        StringBuilder versionBuilder = new StringBuilder("v");
        String versionName = "";
        // getPackageInfo declares the checked NameNotFoundException, so it must be caught here; on
        // failure the empty default above is used.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            //取不到版本名时显示空
        }
        // The builder, the version name and the target view are passed together in this one call.
        // Nothing else in this class writes versionText.
        com.fuiou.pay.lib.bank.activity.a_2.B(versionBuilder, versionName, versionView);
        // Runs the check as soon as the screen is built, with the same 2 and 27 values that the
        // version row tap uses in onClick.
        VersionManager.instance.checkVersion(2, new b(this,27));

        // Each id here has a matching case in onClick. A new row needs both an entry here and a
        // case there.
        setOnClick(new int[]{R.id.set_wx_lyout, R.id.set_shdz_lyout, R.id.set_phone_lyout, R.id.set_out
                , R.id.set_pass_lyout, R.id.set_xx_lyout, R.id.set_bbh_lyout, R.id.set_tjm_fz, R.id.set_qindan_lyout
                , R.id.set_sanfang_lyout,R.id.ll_clear});
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The long press is wired apart from the short tap on the same row, which onClick maps to
        // a version check.
        versionLayout.setOnLongClickListener(new SetLongClickListener(this));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The base class handles the click first, then this switch dispatches on the id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.set_wx_lyout://绑定微信
                Intent bindIntent = new Intent(this, WXBindActivity.class);
                // Passes type 0 to WXBindActivity; that screen decides what the value means.
                bindIntent.putExtra("type", 0);
                startActivity(bindIntent);
                break;

            case R.id.set_shdz_lyout://收货地址
                startActivity(new Intent(this, AddressShowActivity.class));
                break;

            case R.id.set_phone_lyout://修改手机号
                startActivity(new Intent(this, Replace1Activity.class));
                break;

            case R.id.set_out://退出登录
                // Logout goes through a static helper on MainActivity instead of an intent built
                // here.
                MainActivity.startAfterLogout(this);
                break;

            case R.id.set_pass_lyout://修改密码
                startActivity(new Intent(this, ForgetActivity.class));
                break;

            case R.id.set_xx_lyout://消息设置
                startActivity(new Intent(this, NewsActivity.class));
                break;

            case R.id.set_bbh_lyout://版本号
                // Uses the same arguments as the automatic check in initView, so a tap repeats
                // that check on demand.
                VersionManager.instance.checkVersion(2, new TypedDelegate(this,27));
                break;

            // At tap time the code is read again from the cached bean, not from
            // invitationCodeText. A toast then confirms the copy.
            case R.id.set_tjm_fz://复制邀请码
                //复制
                ShopUtils.copyToClipboard(this, AppUtils.getUserBean().contact_info.invitation_code);
                CmToast.showLong(this, "复制成功");
                break;

            case R.id.set_qindan_lyout://用户信息清单
                startActivity(new Intent(this, UserMsgListActivity.class));
                break;

            case R.id.set_sanfang_lyout://第三方
                CommonWebActivity.launchWithUrl(this, "https://web.app.example/#/Sharing");
                break;

            case R.id.ll_clear://清除用户
                startActivity(new Intent(this, ClearXUserActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // The title is set in initCreate, apart from the view setup in initView.
        setTitleText("设置");
    }

}
