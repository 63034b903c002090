package motion.attribute

import android.view.View

/** A custom attribute set on a view from an animated float. */
abstract class CustomAttributeBase {

    abstract fun setValue(view: View?, value: Float)

    // The value the attribute takes for an animated value; subclasses with a curve map it.
    open fun computeValue(value: Float): Float = value
}
