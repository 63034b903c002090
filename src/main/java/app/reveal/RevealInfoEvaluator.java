/*
 * Interpolates CircularRevealInfo linearly in centre and radius. Fraction 0 yields the start
 * values and 1 yields the end; e.g. radius 0 to 100 at fraction 0.25 gives 25.
 */
package app.reveal;

import android.animation.TypeEvaluator;

public final class RevealInfoEvaluator implements TypeEvaluator {
    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();
    /**
     * Each evaluate overwrites this one object and returns it, so callers must copy the values
     * before the next call.
     */
    public final CircularRevealInfo tempInfo = new CircularRevealInfo();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        CircularRevealInfo startInfo = (CircularRevealInfo) startValue;
        CircularRevealInfo endInfo = (CircularRevealInfo) endValue;
        float inverse = 1.0f - fraction;
        tempInfo.centerX = endInfo.centerX * fraction + startInfo.centerX * inverse;
        tempInfo.centerY = endInfo.centerY * fraction + startInfo.centerY * inverse;
        tempInfo.radius = fraction * endInfo.radius + inverse * startInfo.radius;
        return tempInfo;
    }
}
