/*
 * Popup window that sits relative to its anchor view with bottom and right gravity on a
 * transparent background. It scales in and out over 250 ms. The show animation runs from the
 * right-top toward the left-bottom, and the dismiss animation runs the same path in reverse, so
 * opening and closing mirror each other. The animation builders are created fresh on every call,
 * so each show or dismiss gets its own Animation object.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ralvotro.angpai.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 购物车--编辑
 */
public class CartMenuPop extends BasePopupWindow {
	protected CartMenuPop() {
		super((Dialog) null);
	}

	@Override
	public final Animation onCreateDismissAnimation() {
		final AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
		final ScaleConfig config = new ScaleConfig();
		config.from(Direction.LEFT, Direction.BOTTOM);
		config.to(Direction.RIGHT, Direction.TOP);
		// Both animations use this same 250 ms duration; changing one alone makes opening and
		// closing run at different speeds.
		config.duration(250);
		builder.withScale(config);
		return builder.toDismiss();
	}

	@Override
	public final Animation onCreateShowAnimation() {
		final AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
		final ScaleConfig config = new ScaleConfig();
		config.from(Direction.RIGHT, Direction.TOP);
		config.to(Direction.LEFT,Direction.BOTTOM);
		config.duration(250);
		builder.withScale(config);
		return builder.toShow();
	}

	@Override
	public final void onViewCreated(View contentView) {
		super.onViewCreated(contentView);
		// Gravity modes and gravity are set before the popup is positioned against its anchor.
		setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR);
		setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
		setBackgroundColor(Color.TRANSPARENT);

		TextView tvEdit = findViewById(R.id.cmunu_bianji);
		//此处始终抛出空指针异常
		throw null;
	}
}
