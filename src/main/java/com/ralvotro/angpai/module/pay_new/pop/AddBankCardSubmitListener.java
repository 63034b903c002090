/*
 * Carries out the three form actions of AddBankCardPop. Action 0 checks the fields and posts
 * bankApply to get an SMS code, with AddBankCardPop$4 handling the reply. Action 1 checks the
 * fields plus the code and the stored thpInfo, then posts bankConfirm, handled by
 * AddBankCardPop$5. Any other action opens a date picker whose result goes through
 * ViewChangeDispatcher with the popup and 5. Checks stop at the first failing field with a toast,
 * and nothing is posted in that case.
 */
package com.ralvotro.angpai.module.pay_new.pop;

import android.text.TextUtils;
import android.view.View;

import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.main.page_cart.cart_view.ViewChangeDispatcher;
import com.ralvotro.angpai.tools.DateUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.HashMap;

import toast.ToastUtils;

public final class AddBankCardSubmitListener extends SingleClickListener {
    public final int action;
    public final AddBankCardPop pop;
    public AddBankCardSubmitListener(AddBankCardPop pop, int action) {
        this.action=action;
        this.pop=pop;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (action){
            case 0:
                // 处理获取验证码
                String cardNo = a_2.j(pop.cardNoEdit);
                String name = a_2.j(pop.nameEdit);
                String idCard = a_2.j(pop.idCardEdit);
                String phone = a_2.j(pop.phoneEdit);
                // The order of the checks sets which message the user sees first: card number,
                // then name, then ID card, then phone.
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtils.showToast("请输入银行卡号");
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入姓名");
                } else if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.showToast("请输入身份证号");
                } else if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    HashMap<String, Object> input = new HashMap<>();
                    // tabType 1 sends "00"; 2 and the initial 0 both send "02".
                    input.put("accttype", pop.tabType == 1 ? "00" : "02");
                    input.put("acctno", cardNo);
                    input.put("idno", idCard);
                    input.put("acctname", name);
                    input.put("mobile", phone);
                    if (pop.tabType == 2) {
                        String cvv = a_2.j(pop.cvvEdit);
                        String validDate = pop.validDateText.getText().toString().trim();
                        // Converts the picked "yyyy-MM" text into two month digits followed by the
                        // last two digits of the year.
                        String date = DateUtils.formatMillis(DateUtils.parseTime(validDate, "yyyy-MM"), "MMyy");
                        if (TextUtils.isEmpty(cvv)) {
                            ToastUtils.showToast("请输入CVV2码");
                            return;
                        }
                        // The picker's placeholder text counts as no date chosen.
                        if (TextUtils.isEmpty(validDate) || "请选择有效期".equals(validDate)) {
                            ToastUtils.showToast("请选择有效期");
                            return;
                        }
                        input.put("cvv2", cvv);
                        input.put("validdate", date);
                    } else {
                        // Deposit cards still send both keys, with empty values.
                        input.put("cvv2", "");
                        input.put("validdate", "");
                    }
                    // On success, AddBankCardPop$4 starts the countdown and stores thpInfo for the
                    // confirm step.
                    OKHttp.post(input, "https://www.shop.example/api/pay/bankApply",
                            new AddBankCardPop$4(pop, pop.context));
                } else {
                    ToastUtils.showToast("请输入正确的手机号");
                }
                break;
            case 1:
                // 确认提交
                String cardNo2 = a_2.j(pop.cardNoEdit);
                String name2 = a_2.j(pop.nameEdit);
                String idCard2 = a_2.j(pop.idCardEdit);
                String phone2 = a_2.j(pop.phoneEdit);
                String code = a_2.j(pop.codeEdit);
                if (TextUtils.isEmpty(cardNo2)) {
                    ToastUtils.showToast("请输入银行卡号");
                } else if (TextUtils.isEmpty(name2)) {
                    ToastUtils.showToast("请输入姓名");
                } else if (TextUtils.isEmpty(idCard2)) {
                    ToastUtils.showToast("请输入身份证号");
                } else if (TextUtils.isEmpty(phone2)) {
                    ToastUtils.showToast("请输入手机号");
                } else if (!TextUtils.isEmpty(phone2) && phone2.length() == 11) {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showToast("请输入验证码");
                    } else {
                        // thpInfo is filled in by the reply to the code request; without it the
                        // bind is refused.
                        if (TextUtils.isEmpty(pop.thpInfo)) {
                            ToastUtils.showToast("参数异常");
                            return;
                        }
                        HashMap<String, Object> input = new HashMap<>();
                        input.put("accttype", pop.tabType == 1 ? "00" : "02");
                        input.put("acctno", cardNo2);
                        input.put("idno", idCard2);
                        input.put("acctname", name2);
                        input.put("mobile", phone2);
                        input.put("smscode", code);
                        input.put("thpinfo", pop.thpInfo);
                        if (pop.tabType == 2) {
                            String cvv = a_2.j(pop.cvvEdit);
                            String validDate = pop.validDateText.getText().toString().trim();
                            if (TextUtils.isEmpty(cvv)) {
                                ToastUtils.showToast("请输入CVV2码");
                                return;
                            }
                            if (TextUtils.isEmpty(validDate) || "请选择有效期".equals(validDate)) {
                                ToastUtils.showToast("请选择有效期");
                                return;
                            }
                            input.put("cvv2", cvv);
                            // Here the date text is sent as displayed, not converted to "MMyy" as
                            // in the code request.
                            input.put("validdate", validDate);
                        } else {
                            input.put("cvv2", "");
                            input.put("validdate", "");
                        }
                        // A reply code of 200 makes AddBankCardPop$5 notify the popup's listener
                        // and close the popup.
                        OKHttp.post(input, "https://www.shop.example/api/pay/bankConfirm",
                                new AddBankCardPop$5(pop, pop.context));
                    }
                } else {
                    ToastUtils.showToast("请输入正确的手机号");
                }
                break;
            default:
                //选择日期
                DateUtils.showDatePickerWithRange(pop.context, true, new ViewChangeDispatcher(pop, 5));
                break;
        }

    }
}
