/*
 * Supplies a view outline whose shape comes from a source object, and kind says how to read that
 * source. Kinds 0 to 3 give a rounded rectangle with 10 dp corners over the whole view, 4 and 5
 * copy a shape's bounds or path, and any other kind uses a chip's drawable.
 */
package com.ralvotro.angpai.main.page_home.brand;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.homelist.HomeMultiItemAdapter;
import app.util.AppUtils;

import com.google.android.material.chip.Chip;
import com.ralvotro.angpai.main.page_home.home.view.HomeAcrossbannerView;
import com.ralvotro.angpai.main.page_home.home.view.HomeBannerView;

import shape.PathShape;
import shape.RoundRectShape;

import android.graphics.drawable.Drawable;

import sandbox.CornerRadiusHolder;

// One outline provider for several sources; kind selects how the source shapes the outline.
public final class RoundOutlineProvider extends ViewOutlineProvider {
    /**
     * Chooses the case in getOutline and fixes which type source must be; a mismatched pair fails
     * with a ClassCastException when the outline is asked for.
     */
    public final int kind;
    public final Object source;

    public RoundOutlineProvider(Object object, int n) {
        this.kind = n;
        this.source = object;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            // Any kind other than 0 to 5 lands here; a chip with no drawable gets a fully
            // transparent outline instead of no outline.
            default: {
                Chip chip = (Chip) this.source;
                Drawable chipOutlineDrawable = chip.getChipDrawable();
                if (chipOutlineDrawable == null) {
                    outline.setAlpha(0.0f);
                    return;
                }
                chipOutlineDrawable.getOutline(outline);
                return;
            }
            case 5: {
                PathShape pathShape = (PathShape)this.source;
                // An empty path leaves the outline as the caller passed it.
                if (pathShape.path.isEmpty()) return;
                outline.setPath(pathShape.path);
                return;
            }
            case 4: {
                RoundRectShape roundRectShape = (RoundRectShape)this.source;
                // A missing corner holder or empty bounds also leaves the outline untouched.
                if (roundRectShape.cornerHolder == null) return;
                if (roundRectShape.bounds.isEmpty()) return;
                RectF rectF = roundRectShape.bounds;
                // The float bounds are cut to ints by the casts, so a left edge of 10.7 becomes
                // 10; the corner radius is still computed from the float rectangle.
                int n = (int)rectF.left;
                int n2 = (int)rectF.top;
                int n3 = (int)rectF.right;
                int n4 = (int)rectF.bottom;
                CornerRadiusHolder cornerRadiusHolder = roundRectShape.cornerHolder;
                outline.setRoundRect(n, n2, n3, n4, cornerRadiusHolder.corner.sizeFor(rectF));
                return;
            }
            case 3: {
                // The 10 dp radius is converted with the source's context, so it scales with
                // screen density; the rectangle spans the view's current width and height.
                float f = AppUtils.pxFromDp(((HomeMultiItemAdapter)this.source).getContext(), 10.0f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), f);
                return;
            }
            case 2: {
                float f = AppUtils.pxFromDp(((HomeBannerView)this.source).getContext(), 10.0f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), f);
                return;
            }
            case 1: {
                float f = AppUtils.pxFromDp(((HomeAcrossbannerView)this.source).getContext(), 10.0f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), f);
                return;
            }
            // Kind 0 has no body and leaves the switch, reaching the shared code below, which
            // casts the source to BrandBannerView.
            case 0: 
        }
        float f = AppUtils.pxFromDp(((BrandBannerView)this.source).getContext(), 10.0f);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), f);
    }
}
