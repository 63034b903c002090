/*
 * Click handler for SignInView that, depending on its type, either opens the sign-in web page
 * using the owner's context or hides the owner view.
 */
package com.ralvotro.angpai.main.page_min.signIn;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.web.CommonWebActivity;

public final class SignClickListener extends SingleClickListener {
    public final int type;
    public final SignInView owner;

    public SignClickListener(SignInView owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Type 0 opens the web page. Any other value, including the 1 given to the clear button,
        // hides the owner.
        switch (this.type) {
            case 0:
                CommonWebActivity.launchWithUrl(this.owner.getContext(), "https://web.app.example/#/signIn");
                return;
            default:
                this.owner.hide();
                return;
        }
    }
}
