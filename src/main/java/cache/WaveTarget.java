package cache;

import java.util.HashMap;

/**
 * The values of view attributes a wave animation starts from, kept per view and attribute.
 */
public final class WaveTarget {
    private final HashMap<Object, HashMap<String, Float>> values = new HashMap<>();

    public void setValue(Object view, String attribute, float value) {
        HashMap<String, Float> attributes = values.get(view);
        if (attributes == null) {
            attributes = new HashMap<>();
            values.put(view, attributes);
        }
        attributes.put(attribute, value);
    }

    /** The value kept for the view's attribute, NaN when none is. */
    public float getValue(Object view, String attribute) {
        HashMap<String, Float> attributes = values.get(view);
        Float value = attributes == null ? null : attributes.get(attribute);
        return value == null ? Float.NaN : value;
    }
}
