/*
 * Reads the exponent and significand of doubles, through AppUtils.isNormalDouble and
 * AppUtils.doubleMantissa, to test for whole numbers and powers of two and to take a base-2
 * logarithm under a given RoundingMode. log2 uses isPowerOfTwo to decide when rounding moves the
 * result off the raw exponent.
 */
package math;

import com.google.common.base.Preconditions;

import app.device.DeviceUtils;
import app.util2.AppUtils;

import java.math.RoundingMode;

/**
 * Double
 */
public abstract class DoubleMath {

    public static boolean isMathematicalInteger(double d2) {
        // A value is whole when the fraction bits in use do not reach below the binary point.
        // Example: for 1.5 the exponent is 0 and one fraction bit is set, so 1 > 0 gives false;
        // 6.0 has the same bit at exponent 2, and 1 <= 2 gives true.
        return AppUtils.isNormalDouble(d2) && (d2 == 0.0d || 52 - Long.numberOfTrailingZeros(AppUtils.doubleMantissa(d2)) <= Math.getExponent(d2));
    }

    public static boolean isPowerOfTwo(double x2) {
        if (x2 > 0.0d && AppUtils.isNormalDouble(x2)) {
            long j2 = AppUtils.doubleMantissa(x2);
            // Clearing the lowest set bit leaves zero only when the value has at most one set bit.
            long j3 = j2 & (j2 - 1);
            return j3 == 0;
        }
        return false;
    }

    public static int log2(double x2, RoundingMode mode) {
        Preconditions.checkArgument(x2 > 0.0d && AppUtils.isNormalDouble(x2),
                "x must be positive and finite");
        int exponent = Math.getExponent(x2);
        // Math.getExponent reports -1023 for every subnormal, so the raw exponent would be wrong
        // for such inputs.
        if (Math.getExponent(x2) < -1022) {
            // subnormal value: scale up by 2^52 and correct the result
            return log2(x2 * 4.503599627370496E15d, mode) - 52;
        }
        switch (mode) {
            case UNNECESSARY:
                DeviceUtils.checkRoundingNecessary(isPowerOfTwo(x2));
                return exponent;
            case FLOOR:
                return exponent;
            case CEILING:
                // Example: 3.0 has exponent 1 and is not a power of two, so CEILING gives 2; 4.0
                // gives exactly 2.
                return isPowerOfTwo(x2) ? exponent : exponent + 1;
            case DOWN:
                // DOWN rounds toward zero, so 0.75 (exponent -1, not a power of two) gives 0. UP
                // mirrors this for exponents of 0 and above.
                return (exponent < 0 & !isPowerOfTwo(x2)) ? exponent + 1 : exponent;
            case UP:
                return (exponent >= 0 & !isPowerOfTwo(x2)) ? exponent + 1 : exponent;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
                // mantissa with exponent forced to 0, i.e. a value in [1, 2)
                double x3 = Double.longBitsToDouble(Double.doubleToRawLongBits(x2) & 4503599627370495L | 4607182418800017408L);
                // A squared significand above 2 means its log2 exceeds one half, so the result
                // rounds up. Example: 3.0 has 1.5, and 2.25 > 2 gives 2; 2.5 has 1.25, and 1.5625
                // gives 1. An exact half never occurs, so the three half modes agree.
                return (x3 * x3 > 2.0d) ? exponent + 1 : exponent;
            default:
                throw new AssertionError();
        }
    }

    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }
}
