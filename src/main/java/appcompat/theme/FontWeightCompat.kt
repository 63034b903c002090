package appcompat.theme

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import androidx.core.math.MathUtils

/**
 * Adjusts a typeface's weight by the configuration's font weight adjustment.
 */
object FontWeightCompat {

    /**
     * Returns a variant of [typeface] with the configuration's `fontWeightAdjustment` applied, or
     * null when no adjustment applies, the platform is older than Android 12 or [typeface] is null.
     */
    @JvmStatic
    fun adjustTypefaceWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
        // Configuration.fontWeightAdjustment exists only from Android 12 (API 31).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null
        // Int.MAX_VALUE is the platform's undefined marker and 0 means no change; neither needs a
        // new typeface.
        if (configuration.fontWeightAdjustment == Int.MAX_VALUE
            || configuration.fontWeightAdjustment == 0
        ) {
            return null
        }
        return typeface?.let {
            // Typeface weights lie in 1..1000, the bounds passed here. Example: weight 400 with
            // adjustment 300 gives 700.
            val newWeight = MathUtils.clamp(configuration.fontWeightAdjustment + it.weight, 1, 1000)
            Typeface.create(it, newWeight, it.isItalic)
        }
    }
}
