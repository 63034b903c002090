/*
 * Applies the page-stay reply to its SignInView. A 200 with content stores that content and hides
 * the view. Any other code, or a failure, stores a new empty SignStatus and hides the view.
 */
package com.ralvotro.angpai.main.page_min.signIn;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;

class SignStatusCallback extends RequestBack<ResponseData<SignStatus>> {
    final SignInView owner;

    public SignStatusCallback(SignInView owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<SignStatus> response) {
        if (response.getCode() == 200) {
            owner.signStatus = response.getContent();
            // A 200 with no content leaves signStatus null and skips hiding. It is the only
            // outcome that leaves the view as it is.
            if (owner.signStatus == null) {
                return;
            }
            this.owner.hide();
        } else {
            owner.signStatus = new SignStatus();
            this.owner.hide();
        }
    }

    @Override
    public void onFailed(ERR err) {
        this.owner.signStatus = new SignStatus();
        this.owner.hide();
    }
}
