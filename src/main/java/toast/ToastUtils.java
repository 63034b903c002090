/*
 * Shows short or long toasts on the app context and turns errors into their messages. It also does
 * exact arithmetic on any Number through BigDecimal before returning a double.
 */
package toast;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.app.MyApp;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * App toasts, and exact decimal arithmetic for prices and quantities.
 */
public class ToastUtils {

    public static void show(CharSequence msg) {
        CmToast.showShort(MyApp.appContext, msg);
    }

    public static void showToast(CharSequence msg) {
        CmToast.showLong(MyApp.appContext, msg);
    }

    public static void showError(ERR err) {
        show(err.msg);
    }

    /**
     * A request that got no usable reply.
     */
    public static void showError(Response<?> response) {
        // The response is not read: every call shows the network error message.
        show(ERR.ERR_NET.msg);
    }

    public static double add(Number v1, Number v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double multiply(Number v1, Number v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to scale decimals.
     */
    public static double divide(int scale, Number v1, Number v2) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // For example, divide(2, 1, 3) gives 0.33, and divide(2, 2, 3) gives 0.67. A zero divisor
        // makes BigDecimal throw ArithmeticException.
        return decimal(v1).divide(decimal(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    private static BigDecimal decimal(Number v) {
        // Going through the string form keeps 0.1 as 0.1 instead of its binary expansion, so
        // add(0.1, 0.2) gives 0.3. A null value becomes "null", which BigDecimal rejects.
        return new BigDecimal(String.valueOf(v));
    }
}
