package com.permissionx.guolindev.request;

import android.view.View;

import com.ralvotro.angpai.base.xxbase.PermissionTools;
import com.ralvotro.angpai.module.qr.CaptureActivity;

import java.lang.reflect.Method;

/**
 * Click handler. Kind 2: the scanner's "去授权" asks for the camera permissions in value and opens
 * the camera once they are granted. Kind 4: calls the @OnClick method in value on target, passing
 * the clicked view when the method takes one.
 */
public class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public c_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            CaptureActivity activity = (CaptureActivity) target;
            PermissionTools.request(activity, (String[]) value, (type, values) -> {
                if (type == 100) {
                    activity.restartPreviewAndDecode();
                }
            });
            return;
        }
        Method method = (Method) value;
        try {
            method.setAccessible(true);
            if (method.getParameterTypes().length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to invoke " + method, e);
        }
    }
}
