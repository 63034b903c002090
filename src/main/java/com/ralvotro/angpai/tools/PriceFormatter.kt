package com.ralvotro.angpai.tools

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import java.text.DecimalFormat

/**
 * 价格格式化: 金额保留两位小数, 带"¥"的文本, 以及"¥"缩小的价格 Span。
 * 参数可以是数字或数字字符串, 无法解析时按 0 处理。
 */
object PriceFormatter {
    @JvmField
    val decimalFormat = DecimalFormat("0.00")
    @JvmField
    val moneyFormat = decimalFormat
    @JvmField
    val priceFormat = decimalFormat
    @JvmField
    val PRICE_FORMAT = decimalFormat
    @JvmField
    val formatter = DecimalFormat("0.##")
    @JvmField
    val percentFormat = DecimalFormat("0.#折")

    private fun toDouble(value: Any?): Double = when (value) {
        is Number -> value.toDouble()
        is String -> value.trim().toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    /** "¥12.50" */
    @JvmStatic
    fun formatPrice(value: Any?): String = "¥" + decimalFormat.format(toDouble(value))

    @JvmStatic
    fun formatAmount(value: Any?): String = formatPrice(value)

    @JvmStatic
    fun formatPriceString(value: Any?): String = formatPrice(value)

    @JvmStatic
    fun formatPriceValue(value: Any?): String = formatPrice(value)

    @JvmStatic
    fun formatOriginalPrice(value: Any?): String = formatPrice(value)

    @JvmStatic
    fun formatLadderPrice(value: Any?): String = formatPrice(value)

    @JvmStatic
    fun d(value: Any?): String = formatPrice(value)

    /** 券面额: 去掉多余的 0, 如 "¥10" */
    @JvmStatic
    fun formatDenomination(value: Any?): String = "¥" + formatter.format(toDouble(value))

    /** "¥12.50", "¥" 缩小显示 */
    @JvmStatic
    fun format(value: Any?): SpannableStringBuilder {
        val builder = SpannableStringBuilder(formatPrice(value))
        builder.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    @JvmStatic
    fun formatSpanPrice(value: Any?): SpannableStringBuilder = format(value)

    @JvmStatic
    fun toPriceSpan(value: Any?): SpannableStringBuilder = format(value)

    @JvmStatic
    fun formatUnitPrice(value: Any?): String = formatPrice(value)

    /** 前缀 + "¥价格" + (显示单位时 "/单位") + 后缀 */
    @JvmStatic
    fun formatUnitPrice(value: Any?, prefix: String?, unit: String?, showUnit: Any?, suffix: String?): String {
        val show = showUnit == true || (showUnit is Number && showUnit.toInt() == 1)
        return (prefix ?: "") + formatPrice(value) +
                (if (show && !TextUtils.isEmpty(unit)) "/$unit" else "") + (suffix ?: "")
    }

    @JvmStatic
    fun formatWithUnit(value: Any?, prefix: String?, unit: String?, showUnit: Any?, suffix: String?): String =
        formatUnitPrice(value, prefix, unit, showUnit, suffix)

    @JvmStatic
    fun formatPriceWithUnit(value: Any?, prefix: String?, unit: String?, showUnit: Any?, suffix: String?): String =
        formatUnitPrice(value, prefix, unit, showUnit, suffix)

    @JvmStatic
    fun formatOrderNumber(orderNumber: String?): String =
        "订单编号：" + if (TextUtils.isEmpty(orderNumber)) "无" else orderNumber
}
