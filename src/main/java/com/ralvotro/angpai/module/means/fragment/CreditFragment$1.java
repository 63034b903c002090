/*
 * Fills CreditFragment's credit summary from one reply. On code 200 it formats availableCredit
 * into availableCreditView and writes the formatted creditLine, wrapped in fixed prefix and suffix
 * text, into creditLineView. It also keeps the repayment list in creditRepaymentList. Other codes
 * show the server message, and a failed request shows a fixed toast.
 */
package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.mod_bean.CreditBean;
import com.ralvotro.angpai.tools.PriceFormatter;

class CreditFragment$1 extends RequestBack<ResponseData<CreditBean>> {
    final CreditFragment fragment;

    public CreditFragment$1(CreditFragment creditFragment) {
        this.fragment = creditFragment;
    }

    public void onFailed(ERR err) {
        CmToast.showLong(this.fragment.getContext(), "\u7f51\u7edc\u9519\u8bef,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<CreditBean> responseData) {
        if (responseData.getCode() == 200) {
            this.fragment.availableCreditView.setText(PriceFormatter.formatPrice(responseData.getContent().availableCredit));
            this.fragment.creditLineView.setText("\u603b\u989d\u5ea6:" + PriceFormatter.formatPrice(responseData.getContent().creditLine) + "\u5143");
            // Only the list reference is stored; this callback does not pass it to any adapter.
            this.fragment.creditRepaymentList = responseData.getContent().creditRepaymentList;
            return;
        }
        CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
    }
}
