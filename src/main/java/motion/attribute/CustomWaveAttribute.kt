/*
 * Drives a view's custom attribute with an oscillation, where one spline supplies each value's
 * amplitude plus a shared frequency and offset. setup appends each keyframe's two extraValues
 * entries as two extra curve columns. applyWave samples the curve, advances phase by elapsed time
 * times frequency, and writes amplitude times sine plus offset to the view. setup must run before
 * applyWave, and phase and lastTime carry over between frames.
 */
package motion.attribute

import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.motion.utils.CustomSupport
import kotlin.math.sin
import cache.WaveTarget
import toast.StringUtils
import androidx.constraintlayout.widget.ConstraintAttribute as SplineCurve

class CustomWaveAttribute : CustomWaveBase() {

    lateinit var attributeName: String
    lateinit var tempValues: FloatArray
    lateinit var outputValues: FloatArray
    
    lateinit var curves: SparseArray<SplineCurve>
    lateinit var extraValues: SparseArray<FloatArray>


    override fun applyWave(inputValue: Float, time: Long, view: View?, target: WaveTarget?): Boolean {
        // 获取当前动画进度下的曲线输出值
        curve.getPos(inputValue, tempValues)

        // 提取最后两个值作为波形参数
        val waveFrequency = tempValues[tempValues.size - 2]
        // Phase advances in cycles, with time in nanoseconds: phase 0.25, frequency 1 and 0.5 s
        // elapsed give phase 0.75, and sin(0.75·2π) is −1. An amplitude of 10 with offset 5 then
        // outputs −5.
        val waveOffset = tempValues[tempValues.size - 1]

        // 计算经过的时间（纳秒）
        val elapsedTime = (time - lastTime).toLong()

        // 首次初始化相位值
        if (phase.isNaN()) {
            phase = target!!.getValue(view, attributeName) // 获取视图当前属性值作为初始相位
            if (phase.isNaN()) {
                phase = 0f // 默认相位为0
            }
        }

        // 计算新的相位值
        phase = ((phase + elapsedTime * 1E-9 * waveFrequency) % 1.0f).toFloat()

        // 更新时间缓存
        lastTime = time

        // 将相位转换为弧度值
        val phi = phase * 6.2831855f

        // 计算正弦波动值
        val waveValue = sin(phi.toDouble()).toFloat()

        // 应用波形到所有输出维度
        isChanged = false
        // outputValues has two fewer entries than tempValues, so the frequency and offset columns
        // are never written out as attribute values.
        for (i in outputValues.indices) {
            // 检查是否有变化
            isChanged = isChanged || (tempValues[i] != 0f)

            // 计算最终输出值：基础值 + 波形增量
            outputValues[i] = tempValues[i] * waveValue + waveOffset
        }

        // 将计算后的值应用到视图
        CustomSupport.setInterpolatedValue(curves.valueAt(0), view, outputValues)

        // 波形频率非零时也视为有变化
        isChanged = isChanged || (waveFrequency != 0f)

        return isChanged
    }

    override fun setup(size: Int) {
        val count = curves.size()
        val N_customDimension = curves.valueAt(0).numberOfInterpolatedValues()
        val timePoints = DoubleArray(count)

        // 初始化临时值数组（包含额外的波形参数维度）
        tempValues = FloatArray(N_customDimension+2)
        // 初始化输出值数组
        outputValues = FloatArray(N_customDimension)

        // 构建样条数据矩阵
        val splineValues = Array(count) { DoubleArray(N_customDimension+2) }

        // 填充样条曲线数据
        for (i in 0 until count) {
            val key = curves.keyAt(i)
            val value = curves.valueAt(i)
            // Read by index i, so extraValues must hold its entries in the same order and count as
            // curves.
            val waveParams = extraValues.valueAt(i)

            // 转换时间点到0-1范围
            timePoints[i] = key * 1e-2

            // 获取当前点的值
            value.getValuesToInterpolate(tempValues)
            // Copies all N_customDimension+2 entries of tempValues, and the last two columns are
            // then overwritten with this keyframe's frequency and offset.
            for (j in tempValues.indices) {
                splineValues[i][j] = tempValues[j].toDouble()
            }

            // 设置波形参数（频率和偏移量）
            splineValues[i][N_customDimension+0] = waveParams[0].toDouble() // 频率
            splineValues[i][N_customDimension+1] = waveParams[1].toDouble() // 偏移量
        }

        // 创建样条拟合曲线
        curve = StringUtils.createCurveFit(size, timePoints, splineValues)
    }
}
