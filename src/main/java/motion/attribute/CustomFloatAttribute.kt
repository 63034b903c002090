package motion.attribute

import android.view.View
import kotlin.jvm.internal.t_2

class CustomFloatAttribute : CustomAttributeBase() {

    lateinit var values: FloatArray

    override fun setValue(view: View?, value: Float) {
        // Only slot 0 is written. values must be assigned with at least one slot before setValue.
        values[0] = computeValue(value)
        t_2.A(null, view, values)
    }
}
