/*
 * Inflates the fixed title row above the device list; it has no data, listeners or state of its
 * own.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.view

import android.content.Context
import android.util.AttributeSet

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup

/**
 * Title row above the device goods list.
 */
class ApparListTopView : BaseXViewGroup {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.x_home_appar_top
    }
}
