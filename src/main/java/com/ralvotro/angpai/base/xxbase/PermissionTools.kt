/*
 * Wraps Android runtime permission requests. Callers pass manifest permission names. These are
 * first mapped to the permissions the running Android version actually grants and then checked.
 * Only if something is missing does a popup with a reason message appear, and that popup leads
 * into the PermissionX system dialogs. Success always reaches the listener as onCallback(100), and
 * on Android 14+ access limited to user-selected photos counts as success both when checking and
 * when the request returns; denials are only logged. A separate helper hides the soft keyboard.
 */
package com.ralvotro.angpai.base.xxbase

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentActivity

import com.apkfuns.logutils.LogUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.OnAppListener

import androidx.core.content.ContextCompat

object PermissionTools {
    /**
     * Prompt texts picked by selectTipMessage and appended to the app name; they are mutable and
     * exposed to Java as static fields, so reassigning one changes every later prompt.
     */
    @JvmField
    var CAMERA = "需申请摄像头拍摄权限以便您能通过上传照片、扫描二维码、反馈、求购等服务。拒绝或取消授权不影响使用其他服务"
    @JvmField
    var RECORD_AUDIO = "需申请录音权限以便您能使用语言输入服务。拒绝或取消授权不影响使用其他服务"
    @JvmField
    var IMG = "需申请权限以便您能选择照片上传、照片用于资格审核，反馈内容等服务。拒绝或取消授权不影响使用其他服务"
    @JvmField
    var ACCESS_FINE_LOCATION = "需申请位置权限以便您能使用定位服务。拒绝或取消授权不影响使用其他服务"

    /**
     * Called by PermissionX with permissions the system will no longer prompt for; the dialog
     * offers to open the settings page.
     */
    private fun showForwardSettingsDialog(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "您已拒绝授权，请到设置中心手动开启权限",
            "去设置",
            "取消"
        )
    }

    private fun onPermissionResult(
        listener: OnAppListener.OnViewChangeListener?,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            listener?.onCallback(100)
        } else {
            // On Android 14+ picking only some photos grants READ_MEDIA_VISUAL_USER_SELECTED while
            // READ_MEDIA_IMAGES/VIDEO stay denied, which is treated as success. Example: granted
            // [VISUAL_USER_SELECTED], denied [READ_MEDIA_IMAGES, READ_MEDIA_VIDEO] gives callback
            // 100; denied [CAMERA, READ_MEDIA_IMAGES] fails the all() check and is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE&&grantedList.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)&&deniedList.all { it == Manifest.permission.READ_MEDIA_IMAGES || it == Manifest.permission.READ_MEDIA_VIDEO }){
                listener?.onCallback(100)
            }else{
                // The listener is not called on denial, so callers waiting for it get no signal.
                LogUtils.e("被拒绝权限: $deniedList")
            }

        }
    }

    private fun requestWithPermissionX(activity: FragmentActivity, permissions: Array<String>, listener: OnAppListener.OnViewChangeListener?, view: View?) {
        // Both dialog hooks receive the denied permissions; the final request callback runs once
        // with the overall result.
        PermissionX.init(activity)
            .permissions(*permissions)
            .onExplainRequestReason { scope, deniedList ->
                showRequestReasonDialog(scope, deniedList)
            }
            .onForwardToSettings { scope, deniedList ->
                showForwardSettingsDialog(scope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(listener, allGranted, grantedList, deniedList)
            }
    }

    private fun showRequestReasonDialog(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(
            deniedList,
            "功能需要以下权限才能正常工作",
            "确定",
            "取消"

        )
    }



    @JvmStatic
    fun forceHideKeyboard(activity: Activity) {
        // A window without a decor view has no token to hide against, so the call returns without
        // doing anything.
        val decorView = activity.window.peekDecorView() ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            ?: return

        // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
        imm.hideSoftInputFromWindow(
            decorView.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * 将请求的权限转换为实际运行时权限
     */
    private fun getRuntimePermissions(permissions: Array<String>?): Array<String> {
        if (permissions == null) {
            return emptyArray()
        }
        // A set drops duplicate names, and the returned array's order is not the caller's order.
        val runtimePermissions = HashSet<String>()
        var hasStoragePermission = false

        // 检查是否包含任何存储相关权限
        for (permission in permissions) {
            if (permission == null) continue

            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    hasStoragePermission = true
                    runtimePermissions.add(permission)
                }


                else -> {
                    runtimePermissions.add(permission)
                }

            }
        }

        // 如果有任意存储权限，添加适合当前系统版本的权限
        if (hasStoragePermission) {
            // 移除原始存储权限
            runtimePermissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Legacy storage names are removed and re-added per SDK level, so on 33+ they are
            // never requested. Example on SDK 33: [CAMERA, WRITE_EXTERNAL_STORAGE] becomes
            // {CAMERA, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO}.
            runtimePermissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            // 根据系统版本添加适当的权限
            when {
                // Android 14+
                Build.VERSION.SDK_INT >= 34 -> {
                    runtimePermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    runtimePermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                    runtimePermissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                }

                // Android 13
                Build.VERSION.SDK_INT >= 33 -> {
                    runtimePermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    runtimePermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                }

                // Android 10-12
                Build.VERSION.SDK_INT >= 29 -> {
                    // On these versions read access is always requested, even when only write was
                    // asked for; write is restored only if the input named it.
                    runtimePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    for (p in permissions) {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE == p) {
                            runtimePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            break
                        }

                    }

                }
                // Android 9 及以下
                else -> {
                    // 保持原始权限
                    runtimePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)

                    // 仅当原始请求包含写权限时添加
                    for (p in permissions) {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE == p) {
                            runtimePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            break
                        }

                    }

                }
            }
        }

        return runtimePermissions.toTypedArray()
    }

    /**
     * An empty array counts as granted. A missing READ_MEDIA_IMAGES or READ_MEDIA_VIDEO is
     * tolerated on 34+ when partial photo access is held; any other missing permission returns
     * false at once.
     */
    private fun hasAllRuntimePermissions(context: Context, runtimePermissions: Array<String>): Boolean {
        if (runtimePermissions.isNotEmpty()) {
            for (permission in runtimePermissions) {
                if (permission != null && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // 部分授权（仅选中的照片/视频）也视为已授权
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (Manifest.permission.READ_MEDIA_IMAGES == permission || Manifest.permission.READ_MEDIA_VIDEO == permission) && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                    } else {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Null or empty input counts as granted. Otherwise the names are mapped through
     * getRuntimePermissions first, so asking for WRITE_EXTERNAL_STORAGE on SDK 33 actually checks
     * the READ_MEDIA_* permissions.
     */
    @JvmStatic
    fun hasPermission(context: Context, permissions: Array<String>?): Boolean {
        if (!permissions.isNullOrEmpty()) {
            for (permission in getRuntimePermissions(permissions)) {
                if (permission != null && ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                    && !hasAllRuntimePermissions(context, arrayOf(permission))
                ) {
                    return false
                }
            }
        }
        return true
    }

    @JvmStatic
    fun request(
        context: FragmentActivity,
        permissions: Array<String>?,
        listener: OnAppListener.OnViewChangeListener?
    ) {
        // The popup text is the app name followed by a tip chosen from the requested permissions.
        requestPermission(
            context,
            permissions,
            listener,
            context.getString(R.string.app_name) + selectTipMessage(permissions)
        )
    }

    /**
     * Returns true only when everything is already granted. Otherwise it starts the popup flow
     * with no listener and returns false, so the caller never learns the outcome and must check
     * again later.
     */
    @JvmStatic
    fun requestIfNeeded(
        context: FragmentActivity,
        permissions: Array<String>?,
        message: String?
    ): Boolean {
        if (hasPermission(context, permissions)) {
            return true
        }
        requestPermission(context, permissions, null, message)
        return false
    }

    private fun requestPermission(
        context: FragmentActivity,
        permissions: Array<String>?,
        listener: OnAppListener.OnViewChangeListener?,
        message: String?
    ) {
        val runtimePermissions = getRuntimePermissions(permissions)
        // Already granted: the listener gets 100 immediately and no UI is shown.
        if (hasAllRuntimePermissions(context, runtimePermissions)) {
            listener?.onCallback(100)
        } else {
            showPermissionPopup(
                context,
                runtimePermissions,
                listener,
                if (message.isNullOrEmpty()) {
                    // Used when the caller passes no message.
                    context.getString(R.string.app_name) + "需申请权限以使用完整服务。"
                } else {
                    message
                }
            )
        }
    }

    private fun selectTipMessage(permissions: Array<String>?): String {
        if (permissions == null) {
            return ""
        }
        val list = permissions.toList()
        // The first match wins in this order: camera, storage/images, audio, location. Example:
        // [RECORD_AUDIO, CAMERA] yields the CAMERA text.
        return when {
            list.contains(Manifest.permission.CAMERA) -> CAMERA
            list.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    list.contains(Manifest.permission.READ_MEDIA_IMAGES) -> IMG
            list.contains(Manifest.permission.RECORD_AUDIO) -> RECORD_AUDIO
            list.contains(Manifest.permission.ACCESS_FINE_LOCATION) -> ACCESS_FINE_LOCATION
            else -> "需申请必要权限以使用服务"
        }
    }

    private fun showPermissionPopup(
        context: FragmentActivity,
        runtimePermissions: Array<String>,
        listener: OnAppListener.OnViewChangeListener?,
        message: String
    ) {
        // An empty mapped list reports success without showing anything. Otherwise the callback
        // handed to XXPopup is what starts PermissionX, so nothing is asked of the system until
        // that callback runs.
        if (runtimePermissions.isNotEmpty()) {
            XXPopup(context, message, "去授权",
                { view -> requestWithPermissionX(context, runtimePermissions, listener, view) }).show()
        } else {
            listener?.onCallback(100)
        }
    }


    /**
     * Overload with a caller message and a listener; an empty message falls back to the default
     * text in requestPermission.
     */
    @JvmStatic
    fun request(context: FragmentActivity, permissions: Array<String>?, message: String?, listener: OnAppListener.OnViewChangeListener?) {
        requestPermission(context, permissions, listener, message)
    }

    /**
     * Boolean form: true when already granted; otherwise it starts the request and returns false.
     */
    @JvmStatic
    fun request(context: FragmentActivity, permissions: Array<String>?, message: String?): Boolean {
        return requestIfNeeded(context, permissions, message)
    }

    /**
     * Boolean form that builds the message from the app name and selectTipMessage.
     */
    @JvmStatic
    fun request(context: FragmentActivity, permissions: Array<String>?): Boolean {
        return requestIfNeeded(
            context, permissions, context.getString(R.string.app_name) + selectTipMessage(permissions)
        )
    }
}
