/*
 * Checks the server for a newer app version and hands the result to a VersionCallback.
 * checkVersion submits the request. A success response goes to applyVersionResult, which compares
 * the minimum version with the installed versionCode and decides whether applyVersion runs.
 * applyVersion fills a DownloadDialogState, keeps it in updateState and calls onResult2. Network
 * errors and non-200 codes call onFail.
 */
package com.ralvotro.angpai.manage;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.LastVersion;

/**
 * 更新框理器
 */
public final class VersionManager {
    /**
     * Shared instance; updateState lives here between checks.
     */
    public static final VersionManager instance=new VersionManager();
    /**
     * Replaced by each applyVersion call before the callback runs.
     */
    public DownloadDialogState updateState;

    /**
     * @param versionType 1．应用启动 2．主动检测更新
     */
    public final void checkVersion(final int versionType, final VersionCallback callback) {
        CommonApi.buildVersionApi().submit(new RequestBack<ResponseData<LastVersion>>() {

            @Override
            public void onFailed(ERR err) {
                // Every request failure gets this same fixed message, whatever the error.
                callback.onFail("版本检查失败，请检查网络是否通畅");
            }

            @Override
            public void onSuccess(ResponseData<LastVersion> response) {
                // Only code 200 counts as success; any other code passes the server's message to
                // onFail.
                if (response.getCode() == 200) {
                    applyVersionResult(versionType,response.getContent(),callback);
                } else {
                    callback.onFail(response.getMessage());
                }
            }

            @Override
            public void onStart() {

            }
        });
    }

    private void applyVersionResult(int versionType, LastVersion body, VersionCallback callback) {
        DownloadDialogState state=new DownloadDialogState();
        long newVersion = body.getMinVersion();
        Context context = MyApp.instance;
        // Stays 0 if the package lookup fails, so any positive minimum version then marks
        // needUpdate.
        int versionCode = 0;
        try {
            versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Strictly greater: minimum 120 with installed 118 sets needUpdate, but 120 with 120 does
        // not.
        boolean oldAppMinVersion = newVersion > versionCode;
        if (oldAppMinVersion) {
            state.needUpdate = true;
        } else {
            state.needUpdate = false;

        }
        // A manual check from settings always reaches the callback.
        if (versionType == 2) {
            applyVersion(state,body,callback);
            return;
        }
        //1:启动App时检测；2：应用设置里面版本升级检测
        if (state.needUpdate) {  //true:检测到新版本
            applyVersion(state,body,callback);
        }

        else {
            // The key defaults to true when it was never stored. applyVersion writes false, so
            // later startup checks with no forced update end here without calling the callback.
            Boolean isUp = (Boolean) SPUtils.get(MyApp.instance, "UpApp",true);
            if (isUp) {
                applyVersion(state,body,callback);
            }

        }
    }

    /**
     * Forced updates are filled in directly. Otherwise newVersion is compared with the installed
     * versionCode, and the download fields are set only when it is greater.
     */
    public final void applyVersion(DownloadDialogState state, LastVersion body, VersionCallback callback) {
        SPUtils.put(MyApp.instance, "UpApp", false);
        if (state.needUpdate) {
            body.getNewVersion();
            state.checked = true;
            // URL, description and latest version are stored in helper, workHandler and
            // mainHandler. The state comes from the no-argument constructor, so mode is 0 and
            // these fields start null.
            state.helper = body.getUrl();
            state.workHandler = body.getDescription();
            state.mainHandler = body.getLatestVersion();
        } else {
            long newVersion = body.getNewVersion();
            Context context = MyApp.instance;
            int versionCode = 0;
            try {
                versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            boolean newAppVersion = newVersion > versionCode;
            if (newAppVersion) {
                body.getNewVersion();
                state.checked = true;
                state.helper = body.getUrl();
                state.workHandler = body.getDescription();
                state.mainHandler = body.getLatestVersion();

            } else {
                // No newer version: checked is false and the download fields stay null.
                state.checked = false;
            }
        }
        // Stored before the callback so the same state can be read later through instance.
        updateState =state;
        System.currentTimeMillis();
        callback.onResult2(updateState);
    }
}
