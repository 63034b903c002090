/*
 * Runnable that shows a one-button hint dialog on the fragment's activity with a fixed message and
 * a "返回" button. It passes itself to HintBackListener so that listener can reach the stored
 * context.
 */
package com.ralvotro.angpai.module.goods.fragment;

import android.content.Context;

import com.lornelio.xbase.dialog.DialogUI;

public final class OffShelfHintRunnable implements Runnable {
    public final Context context;
    public final GoodFragment fragment;

    public OffShelfHintRunnable(GoodFragment goodFragment, Context context) {
        this.fragment = goodFragment;
        this.context = context;
    }

    @Override
    public final void run() {
        // The dialog is built on fragment.getActivity(), while the back action uses the context
        // passed to the constructor.
        DialogUI.createHintOne(this.fragment.getActivity(), "很遗憾，商品已经下架了", "返回", new HintBackListener(this));
    }
}
