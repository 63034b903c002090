/*
 * Handles a Means reply for BoutiqueFragment. On code 200 it writes the formatted points value
 * into the fragment's pointsView and then passes the use-log list to setRequestData at the stored
 * position. Otherwise that position gets null and a toast is shown.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.widget.TextView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.Means;
import com.ralvotro.angpai.tools.PriceFormatter;

class BoutiqueFragment$1 extends RequestBack<ResponseData<Means>> {
    final BoutiqueFragment fragment;
    final int position;

    public BoutiqueFragment$1(BoutiqueFragment boutiqueFragment, int n) {
        this.fragment = boutiqueFragment;
        this.position = n;
    }

    public void onFailed(ERR err) {
        this.fragment.setRequestData(this.position, null);
        CmToast.showLong(this.fragment.getContext(), "\u7f51\u7edc\u9519\u8bef,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<Means> responseData) {
        if (responseData.getCode() != 200) {
            this.fragment.setRequestData(this.position, null);
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
            return;
        }
        // The points header is written before the list is handed over, so both come from the same
        // reply; getContent() must be non-null on this path.
        TextView pointsView = this.fragment.pointsView;
        double points = responseData.getContent().getPoints();
        pointsView.setText(PriceFormatter.formatter.format(points));
        this.fragment.setRequestData(this.position, responseData.getContent().getUseLogs());
    }
}
