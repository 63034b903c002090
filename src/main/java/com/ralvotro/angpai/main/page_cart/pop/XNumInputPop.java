/*
 * Popup for entering a purchase quantity for a package row. The field starts at initNum with all
 * of its text selected. The plus and minus buttons step the value by 1, with a floor of 1. Confirm
 * checks the value against the package's minimum and quantity, then writes it to the item and
 * sends the new count through CartListTool.updateGoodsNum. initView reads initNum, and confirm
 * casts delegate's b_3 to CartBaoClickListener. Cancel and a parsed confirm hide the popup, and
 * dismiss also hides the keyboard.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.cart_bean.CartGoods;
import com.ralvotro.angpai.main.page_cart.CartListTool;
import com.ralvotro.angpai.main.page_cart.cart_view.CartBaoClickListener;
import com.ralvotro.angpai.main.page_cart.cart_view.CartBaoView;
import com.ralvotro.angpai.tools.ShopUtils;
import keyboard.KeyboardUtils;
import toast.ToastUtils;

/**
 * 购买数量输入弹窗
 */
public class XNumInputPop extends BaseXPopup implements View.OnClickListener {

    /**
     * If this is null, confirm only hides the popup. Otherwise its b_3 must be a
     * CartBaoClickListener, because confirm casts it.
     */
    public android.support.v4.media.b delegate;
    public double initNum;
    /**
     * Static, so it is shared by all instances and replaced on each initView; onClick and dismiss
     * use whichever field was set last.
     */
    public static EditText editNum;

    public XNumInputPop(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public final void initView() {
        editNum = (EditText) findViewById(R.id.in_num);
        editNum.setText("" + ShopUtils.trimNumber(initNum));
        // 默认选中全部数量，方便直接改写
        editNum.setSelection(0, editNum.getText().toString().length());

        findViewById(R.id.c_negativeButton).setOnClickListener(this);
        findViewById(R.id.c_positiveButton).setOnClickListener(this);
        findViewById(R.id.iv_btn_add).setOnClickListener(this);
        findViewById(R.id.iv_btn_mius).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_add:{
                String num = editNum.getText().toString();
                // An empty field is set to 1 instead of being stepped.
                if (TextUtils.isEmpty(num)) {
                    num = "1";
                    editNum.setText(num);
                    com.fuiou.pay.lib.bank.activity.a_2.t(editNum);
                    return;
                }
                // Text that does not parse leaves 0, so plus shows 1. Decimals are kept; for
                // example, 2.5 becomes 3.5.
                double cc = 0.0;
                try {
                    cc = Double.parseDouble(num);
                } catch (Exception e) {
                }

                cc = cc + 1;
                String ccn = ShopUtils.trimTrailingZeros(cc + "");
                editNum.setText(ccn);

                com.fuiou.pay.lib.bank.activity.a_2.t(editNum);

                break;
            }

            case R.id.iv_btn_mius:{
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    num = "1";
                    editNum.setText(num);
                    com.fuiou.pay.lib.bank.activity.a_2.t(editNum);
                    return;
                }
                // Text that does not parse keeps the default of 1, which falls into the reset
                // below.
                double cc = 1.0;
                try {
                    cc = Double.parseDouble(num);
                } catch (Exception e) {
                }
                // Any value below 2 resets to 1; for example, 1.5 becomes 1, while 3 steps to 2.
                if (cc < 2) {
                    editNum.setText("1");
                    com.fuiou.pay.lib.bank.activity.a_2.t(editNum);
                    return;
                }
                cc = cc - 1;
                String ccn = ShopUtils.trimTrailingZeros(cc + "");
                editNum.setText(ccn);

                com.fuiou.pay.lib.bank.activity.a_2.t(editNum);

                break;
            }

            case R.id.c_negativeButton:
                hide();
                break;
            case R.id.c_positiveButton:
                // An empty or non-numeric value shows a toast and keeps the popup open. Decimal
                // values such as 2.5 continue to the range check.
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    CmToast.showShort(context, "请输入购买数量");
                    return;
                }

                double ccc = 0.0;
                try {
                    ccc = Double.parseDouble(num);
                } catch (Exception e) {
                    CmToast.showShort(context, "请输入购买数量");
                    return;
                }

                if (delegate != null) {
                    CartBaoClickListener listener = (CartBaoClickListener) delegate.b_3;
                    double minimum = listener.baoView.item.getMinimum();
                    CartBaoView baoView = listener.baoView;
                    // Both bounds are inclusive. With a minimum of 2 and a quantity of 10, 1 and
                    // 11 are rejected, while 2 and 10 are accepted.
                    if (ccc < minimum) {
                        ToastUtils.show("最少购买" + baoView.item.getMinimum() + "份");
                    } else if (ccc > baoView.item.getQuantity()) {
                        ToastUtils.show("最多购买" + baoView.item.getQuantity() + "份");
                    } else {
                        // The pack number is written before the CartGoods is built, because
                        // setCartTempNumber reads it back from item.
                        baoView.item.setPackNum(ccc);
                        CartGoods goods = new CartGoods();
                        goods.setFullCombinationId("");
                        goods.setBasketType(baoView.item.getBasketType());
                        goods.setId(baoView.item.getPackId());
                        goods.setCartTempNumber(baoView.item.getPackNum());
                        CartListTool.updateGoodsNum(goods);
                    }
                }
                // Reached after an out-of-range toast as well, so the popup closes without saving
                // and must be reopened to try again.
                hide();
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_num_input;
    }


    @Override
    public final void dismiss() {
        super.dismiss();
        // Runs after super.dismiss and uses the static field, so it acts on the field from the
        // most recent initView.
        KeyboardUtils.hideKeyboard(context, editNum);
    }
}
