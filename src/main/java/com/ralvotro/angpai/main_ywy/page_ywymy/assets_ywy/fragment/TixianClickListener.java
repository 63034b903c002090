/*
 * One click handler for the withdrawal actions, chosen by the type fixed at construction and
 * dispatched from onNoDoubleClick of SingleClickListener. Type 0 checks the form and submits a
 * withdrawal, type 1 copies the balance into the amount field, type 2 opens the withdrawal
 * history, and any other type opens the withdrawal form. The host in oo is cast per branch: types
 * 0 to 2 need a TixianActivity and the rest an AssetsRightFragment.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment;

import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.XXDialogPop;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.ui.activits.CommonListActivity;
import com.fuiou.pay.lib.bank.activity.a_2;
import keyboard.KeyboardUtils;

public final class TixianClickListener extends SingleClickListener {

    /**
     * A host of the wrong type for the chosen branch throws ClassCastException on click.
     */
    public final Object oo;
    public final int type;

    public TixianClickListener(Object oo, int type) {
        this.type = type;
        this.oo = oo;
    }

    @Override
    public void onNoDoubleClick(View v) {

            switch (type) {
                case 0: {

                    TixianActivity activity = (TixianActivity) oo;

                    String realname = a_2.j(activity.nameView);

                    // Fields are checked in the order name, card number, bank, amount; the first
                    // empty one shows its prompt and stops the submission.
                    if (TextUtils.isEmpty(realname)) {
                        CmToast.showLong(activity, "请输入持卡人姓名");
                        return;
                    }

                    String bankCard = a_2.j(activity.numberView);

                    if (TextUtils.isEmpty(bankCard)) {
                        CmToast.showLong(activity, "请输入卡号");
                        return;
                    }

                    String bankName = a_2.j(activity.bankView);

                    if (TextUtils.isEmpty(bankName)) {
                        CmToast.showLong(activity, "请输入开户行");
                        return;
                    }

                    String priceStr = a_2.j(activity.priceView);

                    if (TextUtils.isEmpty(priceStr)) {
                        CmToast.showLong(activity, "请输入提现金额");
                        return;
                    }

                    // Text that does not parse leaves 0.0, which the next check rejects; e.g.
                    // "0.005" is rejected and "0.01" passes.
                    double priceValue = 0.0;

                    try {
                        priceValue = Double.parseDouble(priceStr);
                    } catch (Exception ignored) {
                    }

                    if(priceValue < 0.01){
                        CmToast.showLong(activity, "请输入正确提现金额");
                        return;
                    }


                    // Both callbacks hide this overlay.
                    activity.showLoadingView();

                    // The amount is sent as the parsed double together with bank, card and name.
                    CommonApi.commissionCash(priceValue, bankName, bankCard, realname).submit(new RequestBack<ResponseData<String>>() {
                        @Override
                        public void onFailed(ERR err) {
                            activity.hideLoadingView();
                            CmToast.showLong(activity, "申请失败,请检查网络是否通畅");
                        }

                        @Override
                        public void onSuccess(ResponseData<String> data) {

                            activity.hideLoadingView();

                            if (data.getCode() == 200) {

                                new XXDialogPop(activity).setDialogOkt(
                                        "成功提交申请，预计3至5个工作日\n成功到达您的账户", "我知道了").show();

                                // Only the amount is cleared, so the card details stay filled for
                                // another request.
                                activity.priceView.setText("");

                                KeyboardUtils.hideSoftInput(activity.priceView);
                            }else {
                                CmToast.showLong(activity, data.getMessage());
                            }
                        }

                        @Override
                        public void onStart() {

                        }
                    });


                    break;
                }
                case 1: {

                    TixianActivity activity = (TixianActivity) oo;

                    double priceValue = 0.0;

                    try {
                        // e.g. balance "12" becomes 12.0 and is written as "12.0"; unparsable text
                        // is logged and writes "0.0".
                        priceValue = Double.parseDouble(activity.balanceView.getText().toString().trim());
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }

                    activity.priceView.setText("" + priceValue);

                    a_2.t(activity.priceView);

                    break;
                }

                case 2:
                    //跳转提现列表记录
                    CommonListActivity.start((TixianActivity) oo, 3, true);
                    break;
                default:
                    //跳转余额提现页面
                    a_2.s(((AssetsRightFragment) oo).getContext(), TixianActivity.class);
                    break;
            }
    }

}
