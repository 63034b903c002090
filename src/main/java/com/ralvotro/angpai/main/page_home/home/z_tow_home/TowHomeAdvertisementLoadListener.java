/*
 * Glide listener for a home advertisement image: when the image is ready it opens a
 * HomeAdvertisementPop for the HomeItem, using the context of the object returned by the
 * ItemPreloadCallback owner's getOwner. A failed load opens nothing.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.main.page_home.home.pop.HomeAdvertisementPop;

public final class TowHomeAdvertisementLoadListener implements RequestListener {
	public final ItemPreloadCallback owner;
	public final HomeItem item;

	public TowHomeAdvertisementLoadListener(ItemPreloadCallback owner, HomeItem item) {
		this.owner = owner;
		this.item = item;

	}
	@Override
	public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
		// Returning false lets Glide go on with its default failure handling, so the target still
		// shows its error placeholder.
		return false;
	}

	@Override
	public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
		Drawable drawable = (Drawable) resource;

		new HomeAdvertisementPop(owner.getOwner().getContext(), 2, new Object[]{item}).show();
		// Returning false also lets Glide hand the loaded image to its target after the popup is
		// shown.
		return false;
	}
}
