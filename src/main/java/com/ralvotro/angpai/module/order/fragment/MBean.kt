package com.ralvotro.angpai.module.order.fragment

/**
 * ButListPop 的选项就是显示的文字
 */
typealias MBean = String
