/*
 * Contract a reveal view meets for CircularRevealHelper and the two reveal properties: drawing,
 * reporting an active reveal, and holding reveal info, scrim colour and overlay.
 */
package app.reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {

    void invalidateReveal();

    void drawReveal(Canvas canvas);

    void resetRevealInfo();

    boolean isRevealing();

    void setRevealInfo(CircularRevealInfo revealInfo);

    CircularRevealInfo getRevealInfo();

    void setCircularRevealScrimColor(int color);

    int getCircularRevealScrimColor();

    void setCircularRevealOverlayDrawable(Drawable drawable);
}
