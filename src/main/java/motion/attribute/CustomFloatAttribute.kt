/*
 * Sets a view's custom attribute from computeValue(value), stored in values[0]; values must be
 * assigned before setValue runs.
 */
package motion.attribute

import android.view.View
import androidx.constraintlayout.motion.utils.CustomSupport

class CustomFloatAttribute : CustomAttributeBase() {

    lateinit var values: FloatArray

    override fun setValue(view: View?, value: Float) {
        values[0] = computeValue(value)
        CustomSupport.setInterpolatedValue(null, view, values)
    }
}
