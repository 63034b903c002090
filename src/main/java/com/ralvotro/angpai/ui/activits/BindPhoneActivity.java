/*
 * Runs the two-step flow for changing the bound phone number. On creation it asks the server which
 * phone is bound and stores the reply in boundPhone. A real number shows unit 1, where the user
 * requests and checks a code for the old phone. A reply that is empty or marked as unbound goes
 * straight to unit 2, where the user enters a new phone and its code. A passed unit 1 check swaps
 * to unit 2, and a successful unit 2 submit opens MainActivity on tab 3 and closes this screen.
 * All four click requests share one lazily created loadingDialog, and every callback path
 * dismisses it.
 */
package com.ralvotro.angpai.ui.activits;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornelio.xbase.plug.CountTimer;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.loading.LoadingView;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;

    @BindView(R.id.tv_phone_info)
    TextView tvPhoneInfo;
    @BindView(R.id.et_code_1)
    EditText etCode1;
    @BindView(R.id.tv_btn_code_1)
    TextView tvBtnCode1;
    @BindView(R.id.tv_btn_time_1)
    TextView tvBtnTime1;

    @BindView(R.id.et_phone_2)
    EditText etPhone2;
    @BindView(R.id.et_code_2)
    EditText etCode2;
    @BindView(R.id.tv_btn_code_2)
    TextView tvBtnCode2;
    @BindView(R.id.tv_btn_time_2)
    TextView tvBtnTime2;

    @BindView(R.id.v_load)
    DefaultLoadView loadingView;

    @BindView(R.id.ll_unit_1)
    LinearLayout llUnit1;
    @BindView(R.id.ll_unit_2)
    LinearLayout llUnit2;

    /**
     * Each code button has its own timer, kept in a field so a later request reuses the same
     * instance instead of creating another.
     */
    public CountTimer phoneCodeTimer;
    public CountTimer newPhoneCodeTimer;
    public LoadingView loadingDialog;

    /**
     * Raw phone value from the bind check. It is sent back unchanged to the old-phone code,
     * old-phone check and final bind requests, even when it holds the unbound marker or is null.
     */
    public String boundPhone;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        tvTitleCenter.setText("换绑手机号");

        // This screen passes index 1 to RefreshDispatcher, where AddressActivity passes 0.
        loadingView.setLoadRefresh(new RefreshDispatcher(this, 1));
        loadingView.showLoad();
        // The check reply decides which unit the user sees first, so both units stay hidden until
        // it arrives.
        CommonApi.buildCheckBindApi()
                .submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailed(ERR err) {
                        loadingView.showFaill();
                        CmToast.showLong(BindPhoneActivity.this, "再次购买失败，请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        if (data.getCode() == 200) {
                            boundPhone = data.getContent();
                            // A number counts as bound only if it is non-empty and lacks the
                            // unbound marker text; anything else skips verification of the old
                            // phone.
                            if (!TextUtils.isEmpty(boundPhone) && !(boundPhone.contains("未绑定"))) {
                                String phoneShow = boundPhone;
                                // mask the middle digits of longer numbers
                                if (boundPhone.length() > 8) {
                                    // Keeps the first and last four characters. For example
                                    // "12345678901" (length 11) becomes "1234" + "****" + "8901";
                                    // a value of 8 characters or fewer is shown unmasked.
                                    String p1 = boundPhone.substring(0, 4);
                                    String p2 = boundPhone.substring(boundPhone.length() - 4, boundPhone.length());
                                    phoneShow = p1 + "****" + p2;
                                }
                                tvPhoneInfo.setText("已绑定的手机号:" + phoneShow);
                                // The units are shown one at a time, and the visibility of both is
                                // always set together.
                                llUnit1.setVisibility(View.VISIBLE);
                                llUnit2.setVisibility(View.GONE);
                            } else {
                                llUnit1.setVisibility(View.GONE);
                                llUnit2.setVisibility(View.VISIBLE);
                            }
                            loadingView.showData();
                        } else {
                            // A non-200 reply shows the fail state and the server message; neither
                            // unit is shown.
                            loadingView.showFaill();
                            CmToast.showLong(BindPhoneActivity.this, data.getMessage());
                        }
                    }
                });

    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more, R.id.tv_btn_code_1, R.id.tv_btn_1, R.id.tv_btn_2, R.id.tv_btn_code_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_code_1:
                // The dialog is built on first use and kept, so all requests share one instance.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingView(this);
                }
                loadingDialog.show();
                // Requests a code for the stored bound phone, not for anything the user typed.
                CommonApi.buildBindCodeApi(boundPhone)
                        .submit(new RequestBack<ResponseData<String>>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFailed(ERR err) {
                                CmToast.showLong(BindPhoneActivity.this, "验证码获取失败,请检查网络是否通畅");
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ResponseData<String> data) {
                                // The dialog is dismissed before the code is checked, so it closes
                                // on success and on error replies alike.
                                loadingDialog.dismiss();
                                if (data.getCode() == 200) {
                                    CmToast.showLong(BindPhoneActivity.this, "验证码发送成功,请注意查收");
                                    // The send button is hidden and the countdown label shown in
                                    // its place until the timer reports it has finished.
                                    tvBtnCode1.setVisibility(View.GONE);
                                    tvBtnTime1.setVisibility(View.VISIBLE);
                                    if (phoneCodeTimer == null){
                                        phoneCodeTimer = new CountTimer();
                                    }
                                    // The listener rewrites the countdown label on each tick; when
                                    // the count ends, onCountTaskFinish swaps the send button back
                                    // in so a new code can be requested.
                                    phoneCodeTimer.startCountTimer(70000, 800, new CountTimer.CountTimerListener() {
                                        @Override
                                        public void onCountSecsListener(long secs) {
                                            tvBtnTime1.setText(secs +"秒后重新获取");
                                        }

                                        @Override
                                        public void onCountTaskFinish() {
                                            tvBtnCode1.setVisibility(View.VISIBLE);
                                            tvBtnTime1.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onChangeSecs2TimeListener(long secs, int hours, int mins, int secs2) {

                                        }
                                    });
                                } else {
                                    CmToast.showLong(BindPhoneActivity.this, data.getMessage());
                                }
                            }
                        });
                break;
            case R.id.tv_btn_1:
                // The code is taken from a_2.j on etCode1; an empty result stops here with a toast
                // and sends no request.
                String code1 = com.fuiou.pay.lib.bank.activity.a_2.j(etCode1);
                if (TextUtils.isEmpty(code1)) {
                    CmToast.showLong(this, "请输入验证码");
                    break;
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingView(this);
                }
                loadingDialog.show();
                // The old phone and the typed code are checked together. Passing only swaps the
                // units, and nothing else records it on this screen.
                CommonApi.buildBindCheckCodeApi(boundPhone, code1)
                        .submit(new RequestBack<ResponseData<String>>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFailed(ERR err) {
                                CmToast.showLong(BindPhoneActivity.this, "验证失败,请检查网络是否通畅");
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ResponseData<String> data) {
                                loadingDialog.dismiss();
                                if (data.getCode() == 200) {
                                    // Success moves the user on to unit 2 for the new phone.
                                    llUnit1.setVisibility(View.GONE);
                                    llUnit2.setVisibility(View.VISIBLE);
                                } else {
                                    CmToast.showLong(BindPhoneActivity.this, data.getMessage());
                                }
                            }
                        });
                break;
            case R.id.tv_btn_2:
                // Checks run in order: new phone present, new phone at least 10 characters, code
                // present. The first one that fails shows its toast and breaks out. For example a
                // 9-character value is rejected, while an 11-character one passes.
                String phone2 = com.fuiou.pay.lib.bank.activity.a_2.j(etPhone2);
                if (TextUtils.isEmpty(phone2)) {
                    CmToast.showLong(this, "请输入新手机号");
                    break;
                }
                if (phone2.length() < 10) {
                    CmToast.showLong(this, "请输入正确新手机号");
                    break;
                }
                String code2 = com.fuiou.pay.lib.bank.activity.a_2.j(etCode2);
                if (TextUtils.isEmpty(code2)) {
                    CmToast.showLong(this, "请输入验证码");
                    break;
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingView(this);
                }
                loadingDialog.show();
                // Sends the old bound phone, the new phone and the code in one request.
                CommonApi.buildBindPhoneApi(boundPhone, phone2, code2)
                        .submit(new RequestBack<ResponseData<String>>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFailed(ERR err) {
                                CmToast.showLong(BindPhoneActivity.this, "验证失败,请检查网络是否通畅");
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ResponseData<String> data) {
                                loadingDialog.dismiss();
                                if (data.getCode() == 200) {
                                    CmToast.showLong(BindPhoneActivity.this, "绑定成功");
                                    // After a successful bind the user lands on tab 3 of
                                    // MainActivity and this screen closes.
                                    MainActivity.startWithTab(BindPhoneActivity.this, 3);
                                    finish();
                                } else {
                                    CmToast.showLong(BindPhoneActivity.this, data.getMessage());
                                }
                            }
                        });
                break;
            case R.id.tv_btn_code_2:
                // Re-reads the same new-phone field as the submit path and applies the same empty
                // and length checks, but does not need a code.
                String phone3 = com.fuiou.pay.lib.bank.activity.a_2.j(etPhone2);
                if (TextUtils.isEmpty(phone3)) {
                    CmToast.showLong(this, "请输入新手机号");
                    break;
                }
                if (phone3.length() < 10) {
                    CmToast.showLong(this, "请输入正确新手机号");
                    break;
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingView(this);
                }
                loadingDialog.show();
                // The code goes to the typed new phone; its countdown uses newPhoneCodeTimer and
                // the second button pair, independent of unit 1.
                CommonApi.buildBindCode2Api(phone3)
                        .submit(new RequestBack<ResponseData<String>>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFailed(ERR err) {
                                CmToast.showLong(BindPhoneActivity.this, "验证码获取失败,请检查网络是否通畅");
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ResponseData<String> data) {
                                loadingDialog.dismiss();
                                if (data.getCode() == 200) {
                                    CmToast.showLong(BindPhoneActivity.this, "验证码发送成功,请注意查收");
                                    tvBtnCode2.setVisibility(View.GONE);
                                    tvBtnTime2.setVisibility(View.VISIBLE);
                                    if (newPhoneCodeTimer == null) {
                                        newPhoneCodeTimer = new CountTimer();
                                    }
                                    newPhoneCodeTimer.startCountTimer(70000, 800, new CountTimer.CountTimerListener() {
                                        @Override
                                        public void onCountSecsListener(long secs) {
                                            tvBtnTime2.setText(secs+"秒后重新获取");
                                        }

                                        @Override
                                        public void onCountTaskFinish() {
                                            tvBtnCode2.setVisibility(View.VISIBLE);
                                            tvBtnTime2.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onChangeSecs2TimeListener(long secs, int hours, int mins, int secs2) {

                                        }
                                    });
                                } else {
                                    CmToast.showLong(BindPhoneActivity.this, data.getMessage());
                                }
                            }
                        });
                break;
        }
    }
}
