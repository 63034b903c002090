/*
 * Serves two roles depending on what target holds. As the picker's result listener its target is
 * NewFeedbackActivity, and as Luban's compress listener its target is the picker's key-value
 * callback. onResult puts the chosen pictures into the activity's list, while onSuccess and
 * onError pass each compressed path, or null on failure, back to the picker.
 */
package com.ralvotro.angpai.main.page_min.feed;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import top.zibin.luban.OnNewCompressListener;
import com.ralvotro.angpai.bean.min_bean.XImgsBean;

import java.io.File;
import java.util.ArrayList;

import toast.ToastUtils;

public final class PictureResultListener implements OnResultCallbackListener, OnNewCompressListener {
    /**
     * Either a NewFeedbackActivity or an OnKeyValueResultCallbackListener; each method casts it to
     * the type it expects.
     */
    public final Object target;

    public PictureResultListener(Object obj) {
        this.target = obj;
    }

    public final void onCancel() {
        ToastUtils.show("取消选择");
    }

    public final void onError(String str, Throwable th) {
        OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = (OnKeyValueResultCallbackListener) target;
        if (onKeyValueResultCallbackListener != null) {
            // A null path tells the picker that this source has no compressed file.
            onKeyValueResultCallbackListener.onCallback(str, (String) null);
        }
    }

    public final void onResult(ArrayList arrayList) {
        NewFeedbackActivity activity;
        int i = 0;
        while (true) {
            int size = arrayList.size();
            activity = (NewFeedbackActivity) target;
            if (i >= size) {
                break;
            }
            // Each picture is inserted at index 0, so the add tile stays last and the new picks
            // appear in reverse order ahead of earlier ones.
            activity.images.add(0, new XImgsBean(((LocalMedia) arrayList.get(i)).getAvailablePath()));
            i++;
        }
        // Three pictures plus the tile give size 4, so the last entry, which is the tile, is
        // dropped and the grid shows exactly three pictures.
        if (activity.images.size() >= 4) {
            activity.images.remove(activity.images.size() - 1);
        }
        activity.imageAdapter.notifyDataSetChanged();
    }

    public final void onStart() {
    }

    public final void onSuccess(String str, File file) {
        OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = (OnKeyValueResultCallbackListener) target;
        if (onKeyValueResultCallbackListener != null) {
            onKeyValueResultCallbackListener.onCallback(str, file.getAbsolutePath());
        }
    }
}
