package com.ralvotro.angpai.module.order.view;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.c_2;

/**
 * Popup for extra order buttons, placed against an anchor view.
 */
public class OrderMoreBtnPop extends BasePopupWindow {

    @Override
    public final Animation onCreateShowAnimation() {
        AnimationBuilder animationBuilder = new AnimationBuilder(21, false);
        c_2 config = new c_2();
        config.d(Direction.LEFT, Direction.TOP);
        config.e(Direction.RIGHT, Direction.BOTTOM);
        config.c = 250L;
        animationBuilder.withConfig(config);
        return animationBuilder.buildShowAnimation();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        AnimationBuilder animationBuilder = new AnimationBuilder(21, false);
        c_2 config = new c_2();
        // The direction pairs here are swapped relative to onCreateShowAnimation. Keep both
        // methods in step so the popup leaves the way it came.
        config.d(Direction.RIGHT, Direction.BOTTOM);
        config.e(Direction.LEFT, Direction.TOP);
        config.c = 250L;
        animationBuilder.withConfig(config);
        return animationBuilder.buildDismissAnimation();
    }

    protected OrderMoreBtnPop() {
        super((Dialog) null);
    }

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR);
        // 83 is Gravity.BOTTOM (80) | Gravity.LEFT (3).
        setPopupGravity(83);
        // Colour 0 is fully transparent, so no tinted backdrop shows behind the popup.
        setBackgroundColor(0);
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_container);
    }
}
