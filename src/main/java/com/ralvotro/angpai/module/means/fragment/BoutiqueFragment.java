package com.ralvotro.angpai.module.means.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;

/**
 * The boutique points: their total, which each page of use records brings along, and the records.
 */
public class BoutiqueFragment extends MeansRecordsFragment {
    public TextView pointsView;

    @Override
    public final void requestData(int page) {
        CommonApi.buildBoutiqueMeansApi(page).submit(new BoutiqueFragment$1(this, page));
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = createTopView(parent, "精品积分", R.drawable.icon_means_top_img_3);
        pointsView = topNumView;
        view.findViewById(R.id.tv_unit).setVisibility(View.GONE);
        return view;
    }
}
