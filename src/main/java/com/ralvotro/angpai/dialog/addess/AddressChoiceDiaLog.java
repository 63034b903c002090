/*
 * Three-step region picker. Each step asks CommonApi for the children of the last pick and lists
 * their names, and the picks build up in codes and names. After the third pick, it reports action
 * 100 with both lists to its listener and hides. areas and the adapter are filled in the same
 * order, so a tapped position indexes both.
 */
package com.ralvotro.angpai.dialog.addess;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.base.ResponseData;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 省市区选择: 依次选省、市、区, 选完后以 100 交出三级的编码与名称两个列表并关闭。
 */
public class AddressChoiceDiaLog extends BaseXPopup {
    /**
     * Titles per step: codes.size() picks the current one, and LEVELS.length, 3, is the pick count
     * that ends the dialog.
     */
    static final String[] LEVELS = {"选择省份", "选择城市", "选择区县"};

    /** 一个地区 */
    public static class Area {
        public int id;
        public String name;
    }

    // filled in initView, which the popup's constructor runs before field initializers would
    public List<Integer> codes;
    public List<String> names;
    public List<Area> areas;
    public TextView titleView;
    public ArrayAdapter<String> adapter;

    public AddressChoiceDiaLog(Context context, int type, Object[] params) {
        super(context, type, params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_pop_list;
    }

    @Override
    public void initView() {
        super.initView();
        codes = new ArrayList<>();
        names = new ArrayList<>();
        areas = new ArrayList<>();
        titleView = findViewById(R.id.mod_pop_title);
        ListView listView = findViewById(R.id.mod_pop_listview);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Area area = areas.get(position);
            codes.add(area.id);
            names.add(area.name);
            // Example: the third pick makes codes hold province, city and district, which meets 3
            // and finishes; after one or two picks, the children of the tapped area load instead.
            if (codes.size() == LEVELS.length) {
                getListener().onCallback(100, codes, names);
                hide();
            } else {
                load(area.id);
            }
        });
        load(0);
    }

    /**
     * Sets the title for the step given by the number of picks so far, then fills the list with
     * the children of parentCode once the reply arrives.
     */
    private void load(int parentCode) {
        titleView.setText(LEVELS[codes.size()]);
        CommonApi.buildAddessApi(parentCode).submit(new RequestBack<ResponseData<List<Area>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<Area>> data) {
                areas.clear();
                adapter.clear();
                // A non-200 code or null content leaves the list empty and shows the server
                // message.
                if (data.getCode() == 200 && data.getContent() != null) {
                    areas.addAll(data.getContent());
                    for (Area area : areas) {
                        adapter.add(area.name);
                    }
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed load undoes the pick that led to it, so the title and pick count return
                // to the previous step. The previous list was not cleared and can be tapped again.
                // On the first step, nothing is undone.
                if (!codes.isEmpty()) {
                    codes.remove(codes.size() - 1);
                    names.remove(names.size() - 1);
                    titleView.setText(LEVELS[codes.size()]);
                }
                ToastUtils.showError(err);
            }
        });
    }
}
