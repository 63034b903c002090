/*
 * A borderless clickable text span for the login screen's agreement text: clicking it opens
 * CommonWebActivity with a title and page chosen by type, the user agreement for type 0 and the
 * privacy policy for any other type.
 */
package com.ralvotro.angpai.main.page_afront;

import android.view.View;

import com.ralvotro.angpai.tools.NoUnderlineClickableSpan;
import com.ralvotro.angpai.web.CommonWebActivity;

public final class AgreementLinkClick extends NoUnderlineClickableSpan {
    public final LoginActivity activity;

    /** 0 用户协议 , other 隐私政策 */
    public final int type;

    public AgreementLinkClick(LoginActivity context, int type) {
        this.type = type;
        this.activity = context;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                CommonWebActivity.launchWithTitle(activity, "用户协议", "https://appweb.app.example/#/agreement");
                break;
            // Every type except 0 lands here, so 1 and -1 both open the privacy policy.
            default:
                CommonWebActivity.launchWithTitle(activity, "隐私政策", "https://appweb.app.example/#/Privacy");
                break;
        }
    }
}
