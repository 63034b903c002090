package com.ralvotro.angpai.main.page_cart.pop;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.c_2;

/**
 * 购物车--编辑
 */
public class CartMenuPop extends BasePopupWindow {
	/**
	 * The cast selects the Dialog overload of the BasePopupWindow constructor.
	 */
	protected CartMenuPop() {
		super((Dialog) null);
	}

	@Override
	public final Animation onCreateDismissAnimation() {
		// Dismiss swaps the two direction pairs used by the show animation and keeps the same
		// config value of 250.
		final AnimationBuilder builder = new AnimationBuilder(21, false);
		final c_2 config = new c_2();
		config.d(Direction.LEFT, Direction.BOTTOM);
		config.e(Direction.RIGHT, Direction.TOP);
		config.c = 250;
		builder.withConfig(config);
		return builder.buildDismiss();
	}

	@Override
	public final Animation onCreateShowAnimation() {
		final AnimationBuilder builder = new AnimationBuilder(21, false);
		final c_2 config = new c_2();
		config.d(Direction.RIGHT, Direction.TOP);
		config.e(Direction.LEFT,Direction.BOTTOM);
		config.c = 250;
		builder.withConfig(config);
		return builder.buildShow();
	}

	@Override
	public final void onViewCreated(View contentView) {
		super.onViewCreated(contentView);
		// Positions the popup below its anchor and aligned to its right side, with a transparent
		// background.
		setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR);
		setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
		setBackgroundColor(Color.TRANSPARENT);

		TextView tvEdit = findViewById(R.id.cmunu_bianji);
		//此处始终抛出空指针异常
		throw null;
	}
}
