/*
 * Relays a paged reply to BalanceFragment. With code 200, the page's data list goes to
 * setRequestData at the position given at construction. With any other code, or when the request
 * fails, null goes to that position and a long toast is shown.
 */
package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.JpfPageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.NewMeans;

class BalanceFragment$2 extends RequestBack<ResponseData<JpfPageResult<NewMeans>>> {
    final BalanceFragment fragment;
    final int position;

    public BalanceFragment$2(BalanceFragment balanceFragment, int n) {
        this.fragment = balanceFragment;
        this.position = n;
    }

    public void onFailed(ERR err) {
        this.fragment.setRequestData(this.position, null);
        CmToast.showLong(this.fragment.getContext(), "\u7f51\u7edc\u9519\u8bef,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<JpfPageResult<NewMeans>> responseData) {
        // Only exactly 200 counts as success, and in that error case the toast carries the
        // server's own message rather than the fixed text.
        if (responseData.getCode() != 200) {
            this.fragment.setRequestData(this.position, null);
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
            return;
        }
        this.fragment.setRequestData(this.position, responseData.getContent().getData());
    }
}
