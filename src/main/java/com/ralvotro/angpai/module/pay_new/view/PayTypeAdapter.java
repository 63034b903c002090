/*
 * Binds rows for two kinds of payment list in one adapter, chosen by the type given at
 * construction. Type 0 shows PayCardBean bank cards; any other type shows PayStateBean payment
 * methods. Each item is cast without a check, so the list must hold the bean class that matches
 * the type.
 */
package com.ralvotro.angpai.module.pay_new.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXShortAdapter;
import com.ralvotro.angpai.bean.pay_bean.PayCardBean;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;

import java.util.List;

public final class PayTypeAdapter extends BaseXShortAdapter {

    /**
     * Fixed per adapter; an item of the other bean class fails with ClassCastException.
     */
    public final int type;

    public PayTypeAdapter(int layoutId, int type, List list) {
        super(layoutId, list);
        this.type = type;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (type) {
            case 0:
                PayCardBean bean = (PayCardBean) item;
                String number = bean.bank_name + "(";
                // Only the last four characters show: bank_name "B" with acctno "12345678" gives
                // "B(5678)". An acctno of four or fewer characters is shown whole, and a null
                // acctno throws.
                number += bean.acctno.length() > 4 ? bean.acctno.substring(bean.acctno.length() - 4) : bean.acctno;
                number += ")";
                helper.setText(R.id.dpay_name, number);
                // A checked card uses icon_checkbox_regist_h2, which differs from the _h icon used
                // for payment methods below.
                helper.setImageResource(R.id.dpay_check, bean.isCheck ? R.drawable.icon_checkbox_regist_h2 : R.drawable.icon_checkbox_cart_un);
                break;
            default:
                PayStateBean payStateBean = (PayStateBean) item;
                helper.setImageResource(R.id.dpay_check, payStateBean.isCheck ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
                LinearLayout payLayout = helper.getView(R.id.dpay_lyout);
                ImageView payImage = helper.getView(R.id.dpay_img);
                TextView payName = helper.getView(R.id.dpay_name);
                payName.setText(payStateBean.name);
                // The row is made visible before the switch because a recycled holder may still be
                // GONE from an earlier item with an unknown type.
                payLayout.setVisibility(View.VISIBLE);
                switch (payStateBean.type) {//微信[2]，支付宝[4]
                    case "2":
                        payImage.setImageResource(R.drawable.icon_san_wx);
                        break;
                    case "4":
                        payImage.setImageResource(R.drawable.icon_san_zfb);
                        break;
                    // Codes "3" and "6" also get their own icons.
                    case "3":
                        payImage.setImageResource(R.drawable.icon_san_dfk);
                        break;
                    case "6":
                        payImage.setImageResource(R.drawable.icon_san_sma);
                        break;
                    // Any other type code hides the whole row, so only these four methods are ever
                    // displayed.
                    default:
                        payLayout.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }
}
