/*
 * Shows three tappable address fields for province, city and district, and any of them opens the
 * same address picker popup. The picker is seeded with the three codes held here, and its result
 * goes to an AddressSelectListener that is given this view. The codes start at -1 and this class
 * only reads them.
 */
package com.ralvotro.angpai.main_ywy.page_view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.dialog.addess.AddressChoiceDiaLog;

import keyboard.KeyboardUtils;

import listeners.AddressSelectListener;

import java.util.ArrayList;

public  class AddressYwyStateView extends BaseXViewGroup {

    /**
     * Created nowhere in this class, so it stays null unless other code assigns it.
     */
    public ArrayList addressList;
    public TextView provinceView;
    public TextView cityView;
    public TextView districtView;
    public int provinceCode = -1;
    public int cityCode = -1;
    public int districtCode = -1;

    public AddressYwyStateView(@NonNull Context context) {
        super(context);
    }
    public AddressYwyStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public AddressYwyStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_address_ywy_state;
    }
    @Override
    public final void iniView() {
        super.iniView();
        provinceView = findViewById(R.id.addyw_sheng);
        cityView = findViewById(R.id.addyw_shi);
        districtView = findViewById(R.id.addyw_qu);
        // All three fields get one click handler, so a tap on any of them reaches onClick below.
        setOnClick(new View[]{provinceView, cityView, districtView});
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        // The three ids share one branch, so the popup looks the same whichever field was tapped.
        switch (v.getId()) {
            case R.id.addyw_sheng:
            case R.id.addyw_shi:
            case R.id.addyw_qu:
                // The cast needs the view to sit in an Activity context, or it throws a
                // ClassCastException before the popup opens.
                KeyboardUtils.hideKeyboard((Activity) getContext());
                // Opens the area picker preset with the current selection
                BaseXPopup areaSelectDialog = new AddressChoiceDiaLog(
                        getContext(),
                        1,
                        new Object[]{provinceCode, cityCode, districtCode});
                // The listener gets this view, so the picker's answer can reach the fields and
                // codes here.
                areaSelectDialog.setOnViewChangeListener(new AddressSelectListener(AddressYwyStateView.this));
                areaSelectDialog.show();
                break;
        }
    }

}
