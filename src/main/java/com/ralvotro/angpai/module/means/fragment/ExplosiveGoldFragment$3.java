/*
 * Pages NewMeans records into ExplosiveGoldListFragment. A code-200 reply passes its data list to
 * setRequestData at the stored position. A non-200 code or a failed request passes null and shows
 * a toast. It works beside ExplosiveGoldFragment$2, which fills the same fragment's topNumView.
 */
package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.JpfPageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.NewMeans;

class ExplosiveGoldFragment$3 extends RequestBack<ResponseData<JpfPageResult<NewMeans>>> {
    final ExplosiveGoldListFragment fragment;
    final int position;

    public ExplosiveGoldFragment$3(ExplosiveGoldListFragment explosiveGoldListFragment, int n) {
        this.fragment = explosiveGoldListFragment;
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
        // Both error paths still call setRequestData, so the fragment gets an answer for this
        // position whatever the outcome.
        if (responseData.getCode() != 200) {
            this.fragment.setRequestData(this.position, null);
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
            return;
        }
        this.fragment.setRequestData(this.position, responseData.getContent().getData());
    }
}
