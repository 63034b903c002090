/*
 * Wraps calls into t_2 for a goods item. initialNum uses the value that t_2.s returns, while
 * computeNum uses a number the caller supplies and wraps the amount in Result.
 */
package com.ralvotro.angpai.tools

import com.ralvotro.angpai.bean.goods.IGood
import kotlin.jvm.internal.t_2

/**
 * 加购数量: 起订量按购买规则取整后的初始数量, 输入数量按规则取整后的结果。
 */
object ShopCalc {
    class Result(val value: Double)

    @JvmStatic
    fun initialNum(goods: IGood): Double = t_2.k(goods, t_2.s(goods)).amount

    @JvmStatic
    fun computeNum(goods: IGood, num: Double): Result = Result(t_2.k(goods, num).amount)
}
