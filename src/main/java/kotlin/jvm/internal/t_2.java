package kotlin.jvm.internal;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.ralvotro.angpai.bean.goods.IGood;
import com.ralvotro.angpai.tools.ResultCallback;
import com.ralvotro.angpai.tools.ShopUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import app.data.price.PriceInfo;

/**
 * Purchase quantity rules shared by every quantity input (goods detail, add-to-cart pops, cart):
 * quantities go in steps of the middle pack, start at the minimum order and stop at the stock and
 * the purchase limit. Also starts an Alipay payment.
 */
public class t_2 {

    /** The step: the middle pack when the goods has one, else 1. */
    public static double o(IGood goods) {
        return goods.getPackages_r() > 0 ? goods.getPackages_r() : 1;
    }

    /** The smallest quantity that can be bought: the minimum order rounded up to a whole step. */
    public static double s(IGood goods) {
        return Math.max(up(goods.getMinimum(), o(goods)), o(goods));
    }

    /** The starting quantity as shown in a quantity field. */
    public static String r(IGood goods) {
        return ShopUtils.trimNumber(s(goods));
    }

    /** One step more than number, checked by k. */
    public static PriceInfo i(IGood goods, double number) {
        return k(goods, number + o(goods));
    }

    /** One step less than number, checked by k. */
    public static PriceInfo j(IGood goods, double number) {
        return k(goods, number - o(goods));
    }

    /**
     * The quantity that can be bought for number: rounded up to a whole step, at least the minimum,
     * at most the stock and the purchase limit. label tells why the amount differs from number.
     */
    public static PriceInfo k(IGood goods, double number) {
        PriceInfo info = new PriceInfo();
        double step = o(goods);
        double min = s(goods);
        double max = goods.getStockNum();
        if (goods.getMaximum() > 0 && goods.getMaximum() < max) {
            max = goods.getMaximum();
        }
        double amount = up(number, step);
        if (amount < min) {
            amount = min;
            info.label = "最少购买" + ShopUtils.trimNumber(min);
        } else if (amount != number) {
            info.label = "购买数量需为" + ShopUtils.trimNumber(step) + "的倍数";
        }
        if (amount > max && max >= min) {
            amount = Math.max(min, down(max, step));
            info.label = "最多购买" + ShopUtils.trimNumber(amount);
        }
        info.amount = amount;
        return info;
    }

    private static double up(double number, double step) {
        return units(number, step, RoundingMode.CEILING);
    }

    private static double down(double number, double step) {
        return units(number, step, RoundingMode.FLOOR);
    }

    private static double units(double number, double step, RoundingMode mode) {
        BigDecimal size = BigDecimal.valueOf(step);
        BigDecimal count = BigDecimal.valueOf(number).divide(size, 0, mode);
        return count.multiply(size).doubleValue();
    }

    /** Pays orderInfo with Alipay off the main thread and reports the outcome on it. */
    public static void z(final Activity activity, final String orderInfo, final ResultCallback callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            activity.runOnUiThread(() -> {
                if ("9000".equals(status)) {
                    callback.onSuccess();
                } else if ("6001".equals(status)) {
                    callback.onCancel();
                } else {
                    callback.onFailed();
                }
            });
        }).start();
    }
}
