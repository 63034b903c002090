/*
 * Hosts one zone page chosen by a ZoneTitleBean that is passed in the launching Intent. start
 * stores the bean under the key "ZoneTitleBean", and initCreate reads it back and sets the title.
 * initData picks a fragment by the bean's url and places it in the zone_apart_frame container. For
 * mzZone, specialZone and any unlisted url, an id of 0 makes the screen show an error toast and
 * back out.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean;

import toast.ToastUtils;

public class ZoneApartActivity extends BaseXActivity {

    public View colorView;
    public ZoneTitleBean zoneTitle;

    /**
     * Starts the screen. The bean has to be Serializable, because initCreate reads it back with
     * getSerializableExtra under the same key.
     */
    public static void start(Context mContext, ZoneTitleBean titleBean) {
        Intent intent = new Intent(mContext, ZoneApartActivity.class);
        intent.putExtra("ZoneTitleBean", titleBean);
        mContext.startActivity(intent);
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(true);
        isTopVisible(true);

        // If the extra is missing, the screen shows an error toast and goes back instead of
        // setting a title.
        zoneTitle = (ZoneTitleBean) getIntent().getSerializableExtra("ZoneTitleBean");
        if (zoneTitle == null) {
            ToastUtils.showToast("参数错误");
            onBackPressed();
            return;
        }
        setTitleText(zoneTitle.title);
    }

    @Override
    public final void initData() {
        super.initData();
        // A switch on a String compares with equals, so a null url would throw
        // NullPointerException before any case is tried.
        switch (zoneTitle.url) {
            case "groupZone":
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.zone_apart_frame, GroupZoneFragment.newInstance(zoneTitle))
                        .commit();
                break;
            case "mzZone":
                // Only mzZone, specialZone and the default branch require a nonzero id. groupZone,
                // useCoupon, combZone, comAllZone and fullZone don't check it.
                if (zoneTitle.id != 0) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.zone_apart_frame, MzZoneFragment.newInstance(zoneTitle))
                            .commit();
                } else {
                    ToastUtils.showToast("参数错误");
                    onBackPressed();
                }
                break;
            case "useCoupon":
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.zone_apart_frame, UseCouponFragment.newInstance(zoneTitle))
                        .commit();
                break;
            case "specialZone":
                // 特色专区
                if (zoneTitle.id != 0) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.zone_apart_frame, SpecialZoneFragment.newInstance(zoneTitle))
                            .commit();
                } else {
                    ToastUtils.showToast("参数错误");
                    onBackPressed();
                }
                break;
            // combZone and fullZone create their fragment directly and pass the bean as an
            // argument under the same key start uses. The other branches go through newInstance.
            case "combZone": {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ZoneTitleBean", zoneTitle);
                Fragment fragment = new ZoneComFragment();
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.zone_apart_frame, fragment)
                        .commit();
                break;
            }
            case "comAllZone":
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.zone_apart_frame, ZoneComRootFragment.newInstance(zoneTitle))
                        .commit();
                break;
            case "fullZone": {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ZoneTitleBean", zoneTitle);
                Fragment fragment = new FullZoneFragment();
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.zone_apart_frame, fragment)
                        .commit();
                break;
            }
            // Any url not listed above falls back to DefaultZoneFragment.
            default:
                if (zoneTitle.id != 0) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.zone_apart_frame, DefaultZoneFragment.newInstance(zoneTitle))
                            .commit();
                } else {
                    ToastUtils.showToast("参数错误");
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public final void initView() {
        super.initView();
        colorView = findViewById(R.id.zone_apart_color);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_zone_apart;
    }
}
