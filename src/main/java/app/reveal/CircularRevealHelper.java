/*
 * Draws and tracks a circular reveal for a view that implements CircularRevealWidget. The widget's
 * own drawReveal runs first, then an optional full-size scrim rectangle, then an optional overlay
 * drawable centred on the reveal point. Reveal state is a single CircularRevealInfo owned by the
 * helper, where a radius of Float.MAX_VALUE marks "fully revealed". setRevealInfo stores that
 * state, and copyRevealInfo turns the marker back into a real distance. Each setter invalidates
 * the anchor view so the next draw picks up the change.
 */
package app.reveal;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import geometry.GeometryUtils;

import java.util.ArrayList;

public final class CircularRevealHelper {
    /**
     * Null means no reveal state; otherwise it is the helper's own instance, reused across
     * setRevealInfo calls.
     */
    public Object revealInfo;
    public final Object anchorView;
    public Object overlayDrawable;
    public final ViewGroup host;
    /**
     * Paint for the scrim rectangle; its colour starts fully transparent, so draw2 skips the scrim
     * until setScrimColor gives it a non-zero alpha.
     */
    public Object scrimPaint;

    public void draw2(Canvas canvas) {
        boolean fullyRevealed = revealInfo == null || ((CircularRevealInfo) revealInfo).radius == Float.MAX_VALUE;
        if (fullyRevealed) {
            ((CircularRevealWidget) host).drawReveal(canvas);
            if (Color.alpha(((Paint) scrimPaint).getColor()) != 0) {
                canvas.drawRect(0.0f, 0.0f, ((View) anchorView).getWidth(), ((View) anchorView).getHeight(), (Paint) scrimPaint);
            }
        } else {
            ((CircularRevealWidget) host).drawReveal(canvas);
            if (Color.alpha(((Paint) scrimPaint).getColor()) != 0) {
                canvas.drawRect(0.0f, 0.0f, ((View) anchorView).getWidth(), ((View) anchorView).getHeight(), (Paint) scrimPaint);
            }
        }
        if (overlayDrawable == null || (CircularRevealInfo) revealInfo == null) {
            return;
        }
        Rect bounds;
        float translationX;
        float translationY;
        bounds = ((Drawable) overlayDrawable).getBounds();
        // Shifts the canvas so the centre of the drawable's bounds sits on the reveal centre; e.g.
        // centre (100, 80) with 40x20 bounds gives a shift of (80, 70).
        translationX = ((CircularRevealInfo) revealInfo).centerX - bounds.width() / 2.0f;
        translationY = ((CircularRevealInfo) revealInfo).centerY - bounds.height() / 2.0f;
        canvas.translate(translationX, translationY);
        ((Drawable) overlayDrawable).draw(canvas);
        // Undoes the shift so later drawing on this canvas is unaffected.
        canvas.translate(-translationX, -translationY);
    }

    public CircularRevealInfo copyRevealInfo() {
        CircularRevealInfo revealInfo = (CircularRevealInfo) this.revealInfo;
        if (revealInfo == null) {
            return null;
        }
        CircularRevealInfo copy = new CircularRevealInfo(revealInfo);
        // Replaces the fully-revealed marker with the distance from the centre to the anchor
        // view's farthest corner, so callers get a usable radius.
        if (copy.radius == Float.MAX_VALUE) {
            copy.radius = GeometryUtils.farthestCornerDistance(
                    copy.centerX, copy.centerY, ((View) anchorView).getWidth(), ((View) anchorView).getHeight()
            );
        }
        return copy;
    }

    public boolean isRevealed() {
        if (!((CircularRevealWidget) host).isRevealing()) {
            return false;
        }
        // A finite stored radius means the circle is still partial.
        if (revealInfo != null && ((CircularRevealInfo) revealInfo).radius != Float.MAX_VALUE) {
            return false;
        }
        return true;
    }

    public void setOverlayDrawable(Drawable overlayDrawable) {
        this.overlayDrawable = overlayDrawable;
        ((View) anchorView).invalidate();
    }

    public void setScrimColor(int scrimColor) {
        ((Paint) scrimPaint).setColor(scrimColor);
        ((View) anchorView).invalidate();
    }

    /**
     * The 1e-4 tolerance below lets a radius equal to the farthest-corner distance, up to float
     * rounding, count as fully revealed; e.g. in a 100x100 view centred at (0, 0) that distance is
     * about 141.42.
     */
    public void setRevealInfo(CircularRevealInfo revealInfo) {
        if (revealInfo == null) {
            this.revealInfo = null;
        } else {
            // The first value gets a fresh instance and later values are copied field by field
            // into it, so the argument itself is never kept; this matters for the shared object
            // RevealInfoEvaluator returns.
            if (this.revealInfo == null) {
                this.revealInfo = new CircularRevealInfo(revealInfo);
            } else {
                float centerX = revealInfo.centerX;
                float centerY = revealInfo.centerY;
                float radius = revealInfo.radius;
                ((CircularRevealInfo) this.revealInfo).centerX = centerX;
                ((CircularRevealInfo) this.revealInfo).centerY = centerY;
                ((CircularRevealInfo) this.revealInfo).radius = radius;
            }
            // A radius that already covers the farthest corner is stored as "fully revealed"
            if (revealInfo.radius + 1.0E-4f >= GeometryUtils.farthestCornerDistance(
                    revealInfo.centerX, revealInfo.centerY,
                    ((View) anchorView).getWidth(),
                    ((View) anchorView).getHeight()
            )) {
                ((CircularRevealInfo) this.revealInfo).radius = Float.MAX_VALUE;
            }
        }
        ((View) anchorView).invalidate();
    }

    /**
     * Uses the same widget as both host and anchor; setWillNotDraw(false) makes Android run the
     * view's own drawing even though it is a ViewGroup.
     */
    public CircularRevealHelper(CircularRevealWidget target) {
        this.host = (ViewGroup) target;
        this.anchorView = (View) target;
        ((View) this.anchorView).setWillNotDraw(false);
        new Path();
        new Paint(7);
        Paint paint = new Paint(1);
        this.scrimPaint = paint;
        paint.setColor(0);
    }

    /**
     * Built around a MotionLayout: anchorView and overlayDrawable hold new empty lists, while
     * revealInfo and scrimPaint stay null.
     */
    public CircularRevealHelper(MotionLayout mlayout) {
        this.anchorView = new ArrayList<>();
        this.overlayDrawable = new ArrayList<>();
        this.host = mlayout;
    }

}
