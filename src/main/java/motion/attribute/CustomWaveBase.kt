package motion.attribute

import android.view.View
import androidx.constraintlayout.core.motion.utils.CurveFit
import cache.WaveTarget

/**
 * A custom attribute that oscillates: curve gives amplitude, frequency and offset over progress,
 * phase advances with time since lastTime, isChanged tells whether the last step moved anything.
 */
abstract class CustomWaveBase {
    lateinit var curve: CurveFit
    var phase = Float.NaN
    var lastTime = 0L
    var isChanged = false

    abstract fun applyWave(inputValue: Float, time: Long, view: View?, target: WaveTarget?): Boolean

    abstract fun setup(size: Int)
}
