/*
 * Shows a carousel of super-member banners above the member list. iniView finds the banner and
 * hides the whole group. iniData then requests the items. Only a 200 reply with a non-empty list
 * stores the items, collects their images in the same order, makes the group visible and wires the
 * banner. A failed request or an empty reply leaves the group hidden.
 */
package com.ralvotro.angpai.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.media.b;
import app.adapter.MultiTypeBannerAdapter;

/**
 * The super-member banners; a tap opens the banner's target. Hidden while there are none.
 */
public class VipListTop extends BaseXViewGroup {
    public Banner banner;
    /**
     * Stored in server order, so position i here matches position i in the image list handed to
     * the adapter.
     */
    public List<HomeItem> items;

    public VipListTop(Context context) {
        super(context);
    }

    public VipListTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_brand_adv_top;
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.v_banner);
        // Hidden from the start, so a failed, empty or non-200 reply leaves no blank banner area.
        setVisibility(GONE);
    }

    @Override
    public final void iniData() {
        super.iniData();
        CommonApi.getSuperMemberBanner().submit(new RequestBack<ResponseData<List<HomeItem>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
            }

            @Override
            public void onSuccess(ResponseData<List<HomeItem>> data) {
                // A non-200 code, a null list and an empty list all return early, leaving items as
                // it was and the view still hidden.
                if (data.getCode() != 200 || data.getContent() == null || data.getContent().isEmpty()) {
                    return;
                }
                items = data.getContent();
                // Image URLs are collected in the same order as items, so a banner position maps
                // back to its item.
                List<String> images = new ArrayList<>();
                for (HomeItem item : items) {
                    images.add(item.img);
                }
                setVisibility(VISIBLE);
                // Casting getContext() to LifecycleOwner requires this view to sit in a host that
                // implements it; otherwise this line throws ClassCastException.
                banner.setAdapter(new MultiTypeBannerAdapter(0, images))
                        .addBannerLifecycleObserver((LifecycleOwner) getContext())
                        .setOnBannerListener(new b(VipListTop.this, 22));
            }
        });
    }
}
