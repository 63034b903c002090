/*
 * Handles a paged NewMeans reply for PointsFragment. Code 200 hands the data list to
 * setRequestData at the stored position, while other codes and failed requests hand null and show
 * a long toast.
 */
package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.JpfPageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.NewMeans;

class MemberPointsFragment$1 extends RequestBack<ResponseData<JpfPageResult<NewMeans>>> {
    final PointsFragment fragment;
    final int position;

    public MemberPointsFragment$1(PointsFragment pointsFragment, int n) {
        this.fragment = pointsFragment;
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
        // A non-200 reply shows getMessage() from the server, and a failed request shows fixed
        // text; in both cases the position receives null.
        if (responseData.getCode() != 200) {
            this.fragment.setRequestData(this.position, null);
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
            return;
        }
        this.fragment.setRequestData(this.position, responseData.getContent().getData());
    }
}
