/*
 * Interpolates a multi-value custom attribute along a spline built from the keyframes in splines.
 * setup must run first, because it sizes values and builds curve. setInterpolatedValue then
 * samples curve into values and applies them through the first keyframe's attribute.
 */
package motion.attribute

import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.motion.utils.CustomSupport
import toast.StringUtils
import androidx.constraintlayout.widget.ConstraintAttribute as SplineCurve

class CustomSplineAttribute : CustomSplineBase() {

    lateinit var values: FloatArray
    lateinit var splines: SparseArray<SplineCurve>


    /**
     * Always throws, because this attribute takes its keyframes from splines rather than from
     * single floats.
     */
    override fun setFloatPoint(value: Float, index: Int) {
        throw RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)")
    }

    override fun setInterpolatedValue(view: View?, value: Float) {
        curve.getPos(value, values)
        CustomSupport.setInterpolatedValue(splines.valueAt(0), view, values)
    }

    override fun setup(size: Int) {
        val count = splines.size()
        val N_customDimension = splines.valueAt(0).numberOfInterpolatedValues()
        val timePoints = DoubleArray(count)
        values = FloatArray(N_customDimension)
        val splineValues = Array(count) { DoubleArray(N_customDimension) }
        for (i in 0 until count) {
            val key = splines.keyAt(i)
            val value = splines.valueAt(i)
            // Keys are read as percentages, so a keyframe at 25 becomes time 0.25; SparseArray
            // keeps its keys ascending, so the times ascend too.
            timePoints[i] = key * 1e-2
            value.getValuesToInterpolate(values)
            for (j in values.indices) {
                splineValues[i][j] = values[j].toDouble()
            }
        }

        curve = StringUtils.createCurveFit(size, timePoints, splineValues)
    }
}
