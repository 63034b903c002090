/*
 * onResume fetches the account and writes its balance into both balance and the summary number.
 * requestData pages through the records with the use-log types 1 and -1. onCreateTopView builds
 * the summary and attaches the buttons: recharge goes through ClickDispatcher code 14, cash-out
 * through FragmentClickListener 0, and the title through FragmentClickListener 1.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.user_bean.AssetsBean;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.ArrayList;

/**
 * The balance: the amount from the account, recharge and cash-out buttons, and the balance records
 * (use-log types 1 and -1).
 */
public class BalanceFragment extends MeansRecordsFragment {
    /** -1 until the account has answered; cash-out waits for it. */
    public double balance = -1;

    // Each time the page shows, so it holds the balance a withdrawal or recharge left.
    @Override
    public final void onResume() {
        super.onResume();
        CommonApi.buildBalanceMeansApiTop().submit(new RequestBack<ResponseData<AssetsBean>>() {
            @Override
            public void onStart() {
            }

            // A failure leaves balance and the summary unchanged, so balance stays -1 if it never
            // loaded.
            @Override
            public void onFailed(ERR err) {
            }

            @Override
            public void onSuccess(ResponseData<AssetsBean> data) {
                // Only code 200 with content updates the value; other answers are ignored.
                if (data.getCode() == 200 && data.getContent() != null) {
                    balance = data.getContent().balance;
                    // topNumView was set by createTopView, called from onCreateTopView.
                    topNumView.setText(PriceFormatter.formatPrice(balance));
                }
            }
        });
    }

    @Override
    public final void requestData(int page) {
        ArrayList<Integer> types = new ArrayList<>();
        // MeansRecordsFragment shows type 1 as a red deduction and -1 as a green income.
        types.add(1);
        types.add(-1);
        // The page number is handed to the callback along with the request.
        CommonApi.buildApiBut(page, types).submit(new BalanceFragment$2(this, page));
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = createTopView(parent, "余额", R.drawable.icon_means_top_img_6);
        TextView btnLeft = view.findViewById(R.id.tv_btn_left);
        btnLeft.setText("充值");
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(new ClickDispatcher(this, 14));
        TextView btnRight = view.findViewById(R.id.tv_btn_right);
        btnRight.setText("提现");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new FragmentClickListener(this, 0));
        view.findViewById(R.id.tv_title).setOnClickListener(new FragmentClickListener(this, 1));
        return view;
    }
}
