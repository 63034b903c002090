/*
 * Builds a popup that shows a privacy notice with a clickable span and two buttons, each wired to
 * its own listener that receives this popup. initListener attaches listeners to the button fields
 * that initView assigns, so initView must run first. The constructor only passes the context and
 * code on to BaseXPopup.
 */
package com.ralvotro.angpai.main.page_afront.start;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

import splash.AgreementSpan;
import splash.NoButtonListener;
import splash.OkButtonListener;

public class SplashPop extends BaseXPopup {
    public TextView agreementText;
    public TextView noButton;
    public TextView okButton;


    @Override
    public void initListener(){
        super.initListener();
        noButton.setOnClickListener(new NoButtonListener(this));
        okButton.setOnClickListener(new OkButtonListener(this));
    }
    @Override
    public void initView(){
        super.initView();
        agreementText = this.<TextView>findViewById(R.id.pop_sp_textbut);
        noButton = this.<TextView>findViewById(R.id.pop_sp_no);
        okButton = this.<TextView>findViewById(R.id.pop_sp_ok);
        String text = "感谢您信任并使用本APP!我们非常重视您的个人信息和隐私保护,我们一直采取行业领先的防护措施来保护您的信息安全。\n\n我们会根据您使用服务的具体功能来申请使用相关信息权限，并帮助您在发布内容中展示位置或获取丰富推荐内容等。我们不会向任何无关第三方提供您的个人信息,除非事先得到您的许可!您可以查看完整版《隐私政策》了解我们收集、使用存储信息及对信息的保护措施";
        SpannableString str = new SpannableString(text);
        // Makes the 《隐私政策》 title clickable
        str.setSpan(new AgreementSpan(this),150,156, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(str);
        // LinkMovementMethod is what sends taps on the text to clickable spans such as the one set
        // above.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_splash;
    }

    public SplashPop(Context context,int code) {
        super(context,code);
    }
}
