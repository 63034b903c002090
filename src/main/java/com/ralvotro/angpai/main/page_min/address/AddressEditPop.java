/*
 * Collects one delivery address and hands it to AddressShowActivity. With a bean, the constructor
 * fills the inputs and region codes from it, and save submits an edit of that id; without one, the
 * fields start empty and save submits an add. The region comes from AddressChoiceDiaLog, which
 * returns three codes and three names. save checks the inputs in order, shows the first problem as
 * a toast, and only on success submits and hides.
 */
package com.ralvotro.angpai.main.page_min.address;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.dialog.addess.AddressChoiceDiaLog;

import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

/**
 * Adds an address (bean null) or edits the given one: consignee, phone, region and street.
 */
public class AddressEditPop extends BaseXPopup {
    public final AddressShowActivity activity;
    public final AddressBean bean;
    public EditText nameInput;
    public EditText phoneInput;
    public TextView areaText;
    public EditText detailInput;
    /**
     * Region codes. They stay 0 until a region is picked or taken from the bean, and save treats a
     * 0 county as no region.
     */
    public int provinceCode;
    public int cityCode;
    public int countyCode;

    public AddressEditPop(AddressShowActivity activity, AddressBean bean) {
        super(activity, BASE_POP_BUTTOM);
        this.activity = activity;
        this.bean = bean;
        if (bean != null) {
            nameInput.setText(bean.consignee);
            phoneInput.setText(bean.mobile);
            areaText.setText(bean.district);
            detailInput.setText(bean.address);
            provinceCode = bean.province_code;
            cityCode = bean.city_code;
            countyCode = bean.county_code;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_pop_address_edit;
    }

    @Override
    public final void initView() {
        super.initView();
        nameInput = findViewById(R.id.pages_addr_edit_name);
        phoneInput = findViewById(R.id.pages_addr_edit_phone);
        areaText = findViewById(R.id.pages_addr_edit_area);
        detailInput = findViewById(R.id.pages_addr_edit_detail);
        setKeyBoard();
    }

    @Override
    public final void initListener() {
        super.initListener();
        areaText.setOnClickListener(v -> {
            // Opens the picker at the current codes, so an edit starts from the saved region.
            BaseXPopup areaDialog = new AddressChoiceDiaLog(getContext(), 1, new Object[]{provinceCode, cityCode, countyCode});
            areaDialog.setOnViewChangeListener((action, args) -> {
                List<Integer> codes = (List<Integer>) args[0];
                List<String> names = (List<String>) args[1];
                // Expects three codes and three names in province, city, county order. The names
                // are joined with no separator for display only, since save sends just the codes.
                provinceCode = codes.get(0);
                cityCode = codes.get(1);
                countyCode = codes.get(2);
                areaText.setText(names.get(0) + names.get(1) + names.get(2));
            });
            areaDialog.show();
        });
        findViewById(R.id.pages_addr_edit_save).setOnClickListener(v -> save());
    }

    public void save() {
        String name = nameInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        String detail = detailInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入收货人");
        } else if (phone.length() != 11) {
            ToastUtils.show("请填写正确的手机号码");
        } else if (countyCode == 0) {
            ToastUtils.show("请选择所在地区");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtils.show("请输入详细地址");
        } else {
            HashMap<String, Object> fields = new HashMap<>();
            fields.put("cust_name", name);
            fields.put("mobile", phone);
            fields.put("province_code", provinceCode);
            fields.put("city_code", cityCode);
            fields.put("county_code", countyCode);
            fields.put("detail_address", detail);
            // An add sends method 1 with id 0, which submit leaves out of the request; an edit
            // sends method 2 with the bean's id.
            activity.submit(bean == null ? 1 : 2, bean == null ? 0 : bean.id, fields);
            hide();
        }
    }
}
