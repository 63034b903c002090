package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.z0_2;

import com.gongwen.marqueen.util.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.min_bean.XImgsBean;
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedLuckPop;
import com.ralvotro.angpai.main.page_min.red_lucky.view.AnimationImageView;
import com.ralvotro.angpai.module.hunt_list.HuntNewActivity;
import com.ralvotro.angpai.module.order.up_von.UpVoncherActivity;
import com.ralvotro.angpai.module.pay.PayActivity;
import com.ralvotro.angpai.tools.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import app.keyboard.KeyboardHelper;
import app.timer.TickListener;
import app.live.LiveMsgFragment;
import app.util2.AppUtils;
import search.SearchQueeBean;
import toast.ToastUtils;
import top.zibin.luban.OnNewCompressListener;

/**
 * One callback class for several sites; kind says what target is: 0 the picker's key-value
 * callback (compression), 3 UpVoncherActivity (picked images), 4 PayActivity (Alipay result),
 * 11 the search marquee (item taps), 28 the red-packet rain (one packet a tick), 29 the live
 * chat (keyboard closing).
 */
public final class MarqueeItemClickListener implements OnItemClickListener, OnNewCompressListener,
        OnResultCallbackListener<LocalMedia>, ResultCallback, KeyboardHelper.OnKeyboardStateChangeListener,
        TickListener {
    private static final Random RANDOM = new Random();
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

    // red-packet rain: a packet falls from a random spot at the top; a tapped one bursts, and
    // the burst's end (z0_2) takes it away and counts it
    @Override
    public void onTick(long millisUntilFinished) {
        FrameLayout root = ((RedLuckPop) target).rootLayout;
        int size = root.getWidth() / 5;
        AnimationImageView packet = new AnimationImageView(root.getContext());
        packet.setImageResource(R.drawable.icon_red_guan);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = RANDOM.nextInt(Math.max(1, root.getWidth() - size));
        root.addView(packet, params);
        packet.setTranslationY(-size);
        packet.animate().translationY(root.getHeight()).setDuration(3000).setInterpolator(new LinearInterpolator())
                .withEndAction(() -> root.removeView(packet));
        packet.setOnClickListener(v -> {
            packet.setOnClickListener(null);
            packet.animate().cancel();
            packet.playAnimation(new z0_2(target, 1, root, packet));
        });
    }

    // the rain is over: packets still in the air are taken away
    @Override
    public void onFinish() {
        ((RedLuckPop) target).rootLayout.removeAllViews();
    }
}
