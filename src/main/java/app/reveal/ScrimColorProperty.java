/*
 * Exposes a CircularRevealWidget's scrim colour as an Integer android.util.Property named
 * "circularRevealScrimColor". get boxes the widget's int, and set unboxes the given Integer before
 * forwarding it.
 */
package app.reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property {
    public static final ScrimColorProperty SCRIM_COLOR = new ScrimColorProperty(
            Integer.class,
            "circularRevealScrimColor"
    );

    public ScrimColorProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public final Object get(Object cw) {
        return ((CircularRevealWidget) cw).getCircularRevealScrimColor();
    }

    @Override
    public final void set(Object cw, Object scrimColor) {
        ((CircularRevealWidget) cw).setCircularRevealScrimColor((Integer) scrimColor);
    }
}
