package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gongwen.marqueen.util.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralvotro.angpai.bean.min_bean.XImgsBean;
import com.ralvotro.angpai.module.hunt_list.HuntNewActivity;
import com.ralvotro.angpai.module.order.up_von.UpVoncherActivity;
import com.ralvotro.angpai.module.pay.PayActivity;
import com.ralvotro.angpai.tools.ResultCallback;

import java.io.File;
import java.util.ArrayList;

import app.keyboard.KeyboardHelper;
import app.live.LiveMsgFragment;
import app.util2.AppUtils;
import search.SearchQueeBean;
import toast.ToastUtils;
import top.zibin.luban.OnNewCompressListener;

/**
 * One callback class for several sites; kind says what target is: 0 the picker's key-value
 * callback (compression), 3 UpVoncherActivity (picked images), 4 PayActivity (Alipay result),
 * 11 the search marquee (item taps), 29 the live chat (keyboard closing).
 */
public final class MarqueeItemClickListener implements OnItemClickListener, OnNewCompressListener,
        OnResultCallbackListener<LocalMedia>, ResultCallback, KeyboardHelper.OnKeyboardStateChangeListener {
    public final Object target;
    public final int kind;
    /** The view whose measured width getWidth reports. */
    public Object button;

    public MarqueeItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public int getWidth() {
        return ((View) button).getMeasuredWidth();
    }

    // search marquee: a linked word opens its page, any other word is searched
    @Override
    public void onItemClick(View view, Object data) {
        SearchQueeBean bean = (SearchQueeBean) data;
        if (bean.target_type != 0 && !TextUtils.isEmpty(bean.url)) {
            AppUtils.jumpByType(view.getContext(), bean.target_type, bean.url);
        } else {
            Intent intent = new Intent(view.getContext(), HuntNewActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("SearchQueeBean", bean);
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        ((OnKeyValueResultCallbackListener) target).onCallback(source, compressFile.getAbsolutePath());
    }

    @Override
    public void onError(String source, Throwable e) {
        ((OnKeyValueResultCallbackListener) target).onCallback(source, null);
    }

    // picked vouchers go before the add placeholder; three pictures drop the placeholder
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        UpVoncherActivity activity = (UpVoncherActivity) target;
        for (LocalMedia media : result) {
            activity.images.add(0, new XImgsBean(media.getAvailablePath()));
        }
        if (activity.images.size() >= 4) {
            activity.images.remove(activity.images.size() - 1);
        }
        activity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
        if (kind == 4) {
            ((PayActivity) target).closePayPage();
        } else {
            ToastUtils.show("取消选择");
        }
    }

    @Override
    public void onSuccess() {
        ((PayActivity) target).navigateToPayFinish();
    }

    @Override
    public void onFailed() {
        ((PayActivity) target).closePayPage();
    }

    // the closed keyboard leaves the chat input without focus
    @Override
    public void onKeyboardStateChange(boolean visible, int height) {
        if (!visible) {
            ((LiveMsgFragment) target).edtView.editText.clearFocus();
        }
    }
}
