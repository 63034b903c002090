/*
 * Popup that lists only the payment options whose codes appear in a list passed at creation.
 * iniCreateData stores that list. initView hides all four options and their divider lines, then
 * shows those matching codes 0, 1, 3 and 4. initListener gives each option and the confirm button
 * its own click listener built with this popup.
 */
package com.ralvotro.angpai.dialog;

import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

import java.util.List;

public class PlaceSurePayTypeDialog extends BaseXPopup {

    public TextView zxTypeView;
    public TextView zqTypeView;
    public TextView zzTypeView;
    public TextView hdTypeView;
    public TextView confirmButton;


    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_placesure_paytype;
    }


    protected PlaceSurePayTypeDialog() {
        super(null);
    }


    public List payTypes;

    @Override
    public final void iniCreateData(Object... objs) {
        super.iniCreateData(objs);
        // payTypes must be set here before initView runs, because initView reads it without a null
        // check.
        payTypes = (List) objs[0];
    }


    @Override
    public final void initView() {
        super.initView();
        zqTypeView = findViewById(R.id.tv_type_zq);
        zxTypeView = findViewById(R.id.tv_type_zx);
        zzTypeView = findViewById(R.id.tv_type_zz);
        hdTypeView = findViewById(R.id.tv_type_hd);

        confirmButton = findViewById(R.id.tv_bnt);


        zzTypeView.setVisibility(View.GONE);
        zxTypeView.setVisibility(View.GONE);
        hdTypeView.setVisibility(View.GONE);
        zqTypeView.setVisibility(View.GONE);
        findViewById(R.id.tv_type_zz_line).setVisibility(View.GONE);
        findViewById(R.id.tv_type_zx_line).setVisibility(View.GONE);
        findViewById(R.id.tv_type_hd_line).setVisibility(View.GONE);
        findViewById(R.id.tv_type_zq_line).setVisibility(View.GONE);

        // contains boxes each int literal to Integer, so the list must hold Integer codes and a
        // Long 0 would not match. For the list [1, 4], only the zx and zq rows and their lines
        // appear, and a code such as 2 shows nothing.
        if (payTypes.contains(0)) {
            zzTypeView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_zz_line).setVisibility(View.VISIBLE);
        }
        if (payTypes.contains(1)) {
            zxTypeView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_zx_line).setVisibility(View.VISIBLE);
        }
        if (payTypes.contains(3)) {
            hdTypeView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_hd_line).setVisibility(View.VISIBLE);
        }
        if (payTypes.contains(4)) {
            zqTypeView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_zq_line).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void initListener() {
        super.initListener();
        // Hidden options also get listeners, but GONE views cannot be tapped.
        zxTypeView.setOnClickListener(new ZxTypeClickListener(this));
        zzTypeView.setOnClickListener(new ZzTypeClickListener(this));
        hdTypeView.setOnClickListener(new HdTypeClickListener(this));
        zqTypeView.setOnClickListener(new ZqTypeClickListener(this));

        confirmButton.setOnClickListener(new NewBuyGoodsClickListener(this, 4));
    }
}
