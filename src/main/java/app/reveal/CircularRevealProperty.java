/*
 * Exposes a CircularRevealWidget's reveal state as an android.util.Property named
 * "circularReveal". Its get and set forward to the widget's getRevealInfo and setRevealInfo, so
 * property-based animation can drive the reveal.
 */
package app.reveal;

import android.util.Property;

public final class CircularRevealProperty extends Property {
    public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty(
            CircularRevealInfo.class,
            "circularReveal"
    );

    public CircularRevealProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public final Object get(Object cw) {
        return ((CircularRevealWidget) cw).getRevealInfo();
    }

    @Override
    public final void set(Object cw, Object revealInfo) {
        ((CircularRevealWidget) cw).setRevealInfo((CircularRevealInfo) revealInfo);
    }
}
