package com.ralvotro.angpai.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.text.DecimalFormat;

/**
 * 价格格式化: 金额保留两位小数, 带"¥"的文本, 以及"¥"缩小的价格 Span。
 * 参数可以是数字或数字字符串, 无法解析时按 0 处理。
 */
public final class PriceFormatter {
    /**
     * These four names share one "0.00" instance, so 12.5 gives "12.50". Rounding is half-even,
     * and the symbols follow the default locale.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public static final DecimalFormat moneyFormat = decimalFormat;
    public static final DecimalFormat priceFormat = decimalFormat;
    public static final DecimalFormat PRICE_FORMAT = decimalFormat;
    /**
     * Drops trailing zeros: 10.0 gives "10" and 10.5 gives "10.5".
     */
    public static final DecimalFormat formatter = new DecimalFormat("0.##");
    /**
     * Allows one optional decimal and then the suffix: 8.5 gives "8.5折" and 8 gives "8折".
     */
    public static final DecimalFormat percentFormat = new DecimalFormat("0.#折");

    private PriceFormatter() {
    }

    /**
     * Null, other types and strings that cannot be parsed all become 0, so "abc" is printed as
     * "¥0.00".
     */
    private static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** "¥12.50" */
    public static String formatPrice(Object value) {
        return "¥" + decimalFormat.format(toDouble(value));
    }

    public static String formatAmount(Object value) {
        return formatPrice(value);
    }

    public static String formatPriceString(Object value) {
        return formatPrice(value);
    }

    public static String formatPriceValue(Object value) {
        return formatPrice(value);
    }

    public static String formatOriginalPrice(Object value) {
        return formatPrice(value);
    }

    public static String formatLadderPrice(Object value) {
        return formatPrice(value);
    }

    public static String formatUnitPrice(Object value) {
        return formatPrice(value);
    }

    public static String d(Object value) {
        return formatPrice(value);
    }

    /** 券面额: 去掉多余的 0, 如 "¥10" */
    public static String formatDenomination(Object value) {
        return "¥" + formatter.format(toDouble(value));
    }

    /** "¥12.50", "¥" 缩小显示 */
    public static SpannableStringBuilder format(Object value) {
        SpannableStringBuilder builder = new SpannableStringBuilder(formatPrice(value));
        // Shrinks only index 0, the "¥". The exclusive bounds keep text inserted at either edge
        // out of the span.
        builder.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder formatSpanPrice(Object value) {
        return format(value);
    }

    public static SpannableStringBuilder toPriceSpan(Object value) {
        return format(value);
    }

    /** 前缀 + "¥价格" + (显示单位时 "/单位") + 后缀 */
    public static String formatUnitPrice(Object value, String prefix, String unit, Object showUnit, String suffix) {
        // The unit is shown only for Boolean.TRUE or a number whose int value is 1; the string "1"
        // does not count. For example, (12.5, "约", "kg", 1, null) gives "约¥12.50/kg".
        boolean show = Boolean.TRUE.equals(showUnit) || (showUnit instanceof Number && ((Number) showUnit).intValue() == 1);
        return (prefix == null ? "" : prefix) + formatPrice(value)
                + (show && !TextUtils.isEmpty(unit) ? "/" + unit : "") + (suffix == null ? "" : suffix);
    }

    public static String formatWithUnit(Object value, String prefix, String unit, Object showUnit, String suffix) {
        return formatUnitPrice(value, prefix, unit, showUnit, suffix);
    }

    public static String formatPriceWithUnit(Object value, String prefix, String unit, Object showUnit, String suffix) {
        return formatUnitPrice(value, prefix, unit, showUnit, suffix);
    }

    public static String formatOrderNumber(String orderNumber) {
        return "订单编号：" + (TextUtils.isEmpty(orderNumber) ? "无" : orderNumber);
    }
}
