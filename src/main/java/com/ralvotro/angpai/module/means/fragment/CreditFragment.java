/*
 * The summary is requested in initData, while requestData fetches the record pages.
 * onCreateTopView names the summary number availableCreditView and the tv_unit text
 * creditLineView, the two values the summary shows.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.common.NewMeans;

import java.util.List;

/**
 * The credit: the credit still available over the total line, and the credit use records.
 */
public class CreditFragment extends MeansRecordsFragment {
    public TextView availableCreditView;
    public TextView creditLineView;
    public List<NewMeans> creditRepaymentList;

    @Override
    public final void initData() {
        super.initData();
        // Unlike the balance page, which reloads its summary in onResume, this page loads it only
        // when initData runs.
        CommonApi.buildCreditMeansApiTop().submit(new CreditFragment$1(this));
    }

    @Override
    public final void requestData(int page) {
        CommonApi.buildCreditMeansApiBut(page).submit(new CreditFragment$2(this, page));
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = createTopView(parent, "信用额度", R.drawable.icon_means_top_img_6);
        availableCreditView = topNumView;
        creditLineView = view.findViewById(R.id.tv_unit);
        return view;
    }
}
