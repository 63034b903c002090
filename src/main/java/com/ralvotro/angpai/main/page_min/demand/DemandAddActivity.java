/*
 * Collects a purchase request from text fields, an expiry date and a grid of up to three pictures.
 * initCreate builds the picture list, with a trailing add slot, and its adapter before initView
 * binds them to a three-column grid. initListener sends the submit and date taps to
 * DemandAddClickListener and handles the grid's add, remove and preview taps. The images list is
 * the adapter's own data, so each change to it is followed by notifyDataSetChanged.
 */
package com.ralvotro.angpai.main.page_min.demand;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.PermissionTools;
import com.ralvotro.angpai.bean.min_bean.XImgsBean;
import com.ralvotro.angpai.module.goods.pop.ImageFdPop;
import com.ralvotro.angpai.module.order.up_von.LubanCompressEngine;
import com.ralvotro.angpai.tools.AppEngineCallbacks;

import java.util.ArrayList;

/**
 * 发布求购: the wanted drug, its maker, spec, expiry, quantity, price, a note and up to three
 * pictures.
 */
public class DemandAddActivity extends BaseXActivity {
    public EditText etName;
    public EditText etManufacturer;
    public EditText etSpecification;
    public TextView tvExpirationTime;
    public EditText etQuantity;
    public EditText etPrice;
    public EditText etLeaveMessage;
    /**
     * Holds the picked pictures in pick order, then the add slot (type true) while fewer than
     * three are picked; the adapter shows this same list.
     */
    public ArrayList<XImgsBean> images;
    public ImageGridAdapter imageAdapter;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("发布求购");
        images = new ArrayList<>();
        // The add slot stays last; picked pictures go in front of it.
        images.add(new XImgsBean(true));
        imageAdapter = new ImageGridAdapter(images);
    }

    @Override
    public final void initView() {
        super.initView();
        etName = findViewById(R.id.pages_demand_name);
        etManufacturer = findViewById(R.id.pages_demand_maker);
        etSpecification = findViewById(R.id.pages_demand_spec);
        tvExpirationTime = findViewById(R.id.pages_demand_date);
        etQuantity = findViewById(R.id.pages_demand_num);
        etPrice = findViewById(R.id.pages_demand_price);
        etLeaveMessage = findViewById(R.id.pages_demand_msg);
        RecyclerView recycler = findViewById(R.id.pages_demand_re);
        // Three columns match the three-picture limit, so a full grid fills exactly one row.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(imageAdapter);
        recycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both taps go to DemandAddClickListener and are told apart by code: 0 for the submit
        // view, 1 for the expiry text.
        findViewById(R.id.pages_demand_submit).setOnClickListener(new DemandAddClickListener(this, 0));
        tvExpirationTime.setOnClickListener(new DemandAddClickListener(this, 1));
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.re_prop_add) {
                // pickImages runs from the permission helper's callback, not directly from the
                // tap.
                PermissionTools.request(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, (action, args) -> pickImages());
            } else if (view.getId() == R.id.re_prop_clear) {
                // Removing a picture from a full grid leaves no add slot at the end, so one is put
                // back; if the add slot is still last, the removal just shrinks the list. Example:
                // [a, b, c] minus b gives [a, c], then [a, c, add].
                images.remove(position);
                if (!images.get(images.size() - 1).type) {
                    images.add(new XImgsBean(true));
                }
                imageAdapter.notifyDataSetChanged();
            } else if (!TextUtils.isEmpty(images.get(position).imgPath)) {
                // Any other tap on an entry with a path opens that path in ImageFdPop.
                new ImageFdPop(this, 2, new Object[]{images.get(position).imgPath}).show();
            }
        });
    }

    public void pickImages() {
        // The limit 4 - size counts the add slot as an entry. With the slot and n pictures, size
        // is n + 1, so up to 3 - n more can be picked. Example: one picture gives a size of 2 and
        // a limit of 2.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(4 - images.size())
                .setImageEngine(AppEngineCallbacks.getInstance()).setCompressEngine(new LubanCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Each picture goes in just before the last entry, which is the add
                            // slot, so the slot stays at the end and the pictures keep their pick
                            // order.
                            images.add(images.size() - 1, new XImgsBean(media.getAvailablePath()));
                        }
                        // Three pictures fill the grid, so the add slot goes.
                        if (images.size() > 3) {
                            // A size above 3 here means three pictures plus the slot at the end,
                            // so removing the last index takes away exactly the slot.
                            images.remove(images.size() - 1);
                        }
                        imageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_demand_add;
    }
}
