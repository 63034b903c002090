/*
 * Runs the fine-location flow for the attached DakaActivity. startMyLocation checks the permission
 * and either goes straight to the PermissionX request or first shows an XXPopup whose click
 * (PermissionRequestClick) starts that request. PermissionResultCallback continues only when the
 * permission is granted, calling startLocating, which configures an AMap client for continuous
 * updates delivered through LocationChangeForwarder. The activity field must be set before any of
 * this, because PermissionX, the popup and the AMap client all use it.
 */
package location;

import android.Manifest;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.permissionx.guolindev.PermissionX;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka.DakaActivity;
import com.ralvotro.angpai.tools.ShopUtils;

public final class LocationHelper {
    public static LocationHelper instance;
    public DakaActivity activity;
    public AMapLocationClient locationClient;

    /**
     * Any exception during setup is swallowed, so a failure produces no callback at all and may
     * leave locationClient null or only partly configured.
     */
    private void MyLocation(OnAppListener.OnViewChangeListener listener) {
        try {
            // 更新隐私合规声明
            AMapLocationClient.updatePrivacyShow(activity, true, true);
            AMapLocationClient.updatePrivacyAgree(activity, true);
            locationClient = null;
            // 初始化定位客户端
            locationClient = new AMapLocationClient(activity);
            locationClient.setLocationListener(new LocationChangeForwarder(listener));

            // 配置定位参数
            final AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            // Continuous mode with a 4000 ms interval, so the listener receives type 100 roughly
            // every 4 seconds until the client is stopped.
            option.setOnceLocation(false);
            option.setInterval(4000L);

            locationClient.setLocationOption(option);
            locationClient.startLocation();
        } catch (Exception e) {
        }
    }

    /**
     * Static entry points that let PermissionResultCallback and PermissionRequestClick invoke the
     * private methods on a given helper.
     */
    public static void startLocating(LocationHelper owner, OnAppListener.OnViewChangeListener listener) {
        owner.MyLocation(listener);
    }

    public static void requestPermission(LocationHelper owner, OnAppListener.OnViewChangeListener listener) {
        owner.iniPermission(listener);
    }

    /**
     * Requests fine location even when it is already granted, so both branches of startMyLocation
     * end in PermissionResultCallback, which decides whether locating starts.
     */
    private void iniPermission(OnAppListener.OnViewChangeListener listener) {
        PermissionX.init(activity)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason(new ExplainRationaleCallback())
                .request(new PermissionResultCallback(this, listener));
    }

    /**
     * Example: without the permission, nothing further happens until the popup is clicked; with
     * it, the PermissionX request runs immediately.
     */
    public void startMyLocation(OnAppListener.OnViewChangeListener listener) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!ShopUtils.checkPermissions(MyApp.appContext, permissions)) {
            String tipTxt = "即将获取当前位置\n获取位置需要申请定位权限";
            XXPopup requestPop = new XXPopup(activity, tipTxt, new PermissionRequestClick(this, listener));
            requestPop.show();
        } else {
            iniPermission(listener);
        }

    }
}
