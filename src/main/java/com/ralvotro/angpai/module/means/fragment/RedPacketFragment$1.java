/*
 * Shows the hongbao value from an AssetsBean reply in RedPacketFragment's topNumView, formatted by
 * PriceFormatter.formatPrice.
 */
package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.user_bean.AssetsBean;
import com.ralvotro.angpai.tools.PriceFormatter;

class RedPacketFragment$1 extends RequestBack<ResponseData<AssetsBean>> {
    final RedPacketFragment fragment;

    public RedPacketFragment$1(RedPacketFragment redPacketFragment) {
        this.fragment = redPacketFragment;
    }

    /**
     * A failed request is ignored: no toast appears, and topNumView is left as it was.
     */
    public void onFailed(ERR err) {
    }

    public void onStart() {
    }

    /**
     * Unlike the other callbacks here, getCode() is never checked, so any reply with content
     * updates the view.
     */
    @Override
    public void onSuccess(ResponseData<AssetsBean> responseData) {
        // Concatenating with "" turns hongbao into a string for formatPrice. This runs only when
        // the reply carries content.
        if (responseData.getContent() == null) {
            return;
        }
        this.fragment.topNumView.setText(PriceFormatter.formatPrice("" + responseData.getContent().hongbao));
    }
}
