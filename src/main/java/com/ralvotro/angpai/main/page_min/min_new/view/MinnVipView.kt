/*
 * Holds three member buttons from R.layout.pages_view_minn_vip as public fields for
 * MinnVipCallback to fill. Each title field points at the same view as its button, so writing a
 * title replaces that button's text.
 */
package com.ralvotro.angpai.main.page_min.min_new.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup

/**
 * Up to three super-member buttons; MinnVipCallback fills them from the pay config.
 */
class MinnVipView : BaseXViewGroup {
    /**
     * These are lateinit, so reading any of them before iniView runs throws.
     */
    lateinit var firstButton: TextView
    lateinit var secondButton: TextView
    lateinit var thirdButton: TextView
    lateinit var firstTitle: TextView
    lateinit var secondTitle: TextView
    lateinit var thirdTitle: TextView

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.pages_view_minn_vip

    override fun iniView() {
        super.iniView()
        // Each button is its own title.
        firstButton = findViewById(R.id.pages_vip_btn1)
        secondButton = findViewById(R.id.pages_vip_btn2)
        thirdButton = findViewById(R.id.pages_vip_btn3)
        firstTitle = firstButton
        secondTitle = secondButton
        thirdTitle = thirdButton
    }
}
