/*
 * A popup for extra order buttons that opens beside its anchor. It grows with a scale animation
 * from the top-left corner and closes by scaling back the other way. Its content holds an
 * ll_container row, which is looked up when the view is created.
 */
package com.ralvotro.angpai.module.order.view;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.ralvotro.angpai.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class OrderMoreBtnPop extends BasePopupWindow {

    @Override
    public final Animation onCreateShowAnimation() {
        // Grows from the left-top edge toward the right-bottom over 250 ms.
        AnimationHelper.AnimationBuilder animationBuilder = AnimationHelper.asAnimation();
        ScaleConfig config = new ScaleConfig();
        config.from(Direction.LEFT, Direction.TOP);
        config.to(Direction.RIGHT, Direction.BOTTOM);
        config.duration(250L);
        animationBuilder.withScale(config);
        return animationBuilder.toShow();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        // Mirrors the show animation, so the popup shrinks back toward the corner it grew from,
        // also in 250 ms.
        AnimationHelper.AnimationBuilder animationBuilder = AnimationHelper.asAnimation();
        ScaleConfig config = new ScaleConfig();
        config.from(Direction.RIGHT, Direction.BOTTOM);
        config.to(Direction.LEFT, Direction.TOP);
        config.duration(250L);
        animationBuilder.withScale(config);
        return animationBuilder.toDismiss();
    }

    protected OrderMoreBtnPop() {
        super((Dialog) null);
    }

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Places the popup beside the anchor and positions it relative to that anchor.
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(83);
        setBackgroundColor(0);
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_container);
    }
}
