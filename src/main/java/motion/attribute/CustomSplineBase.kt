package motion.attribute

import android.view.View
import androidx.constraintlayout.core.motion.utils.CurveFit

/** A custom attribute whose values follow a spline through key points; setup builds curve. */
abstract class CustomSplineBase {
    lateinit var curve: CurveFit

    abstract fun setFloatPoint(value: Float, index: Int)

    abstract fun setInterpolatedValue(view: View?, value: Float)

    abstract fun setup(size: Int)
}

// Positions on the curve at a float progress.
fun CurveFit.getPos(t: Float, values: FloatArray) = getPos(t.toDouble(), values)
