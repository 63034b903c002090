/*
 * Shows hot search words as tags in a flexbox. iniView looks up the flexbox and the hint view,
 * then loadHotWords sends the request with HuntHotView1 as the callback that fills the tags. The
 * lookups must come first because that callback writes to both views.
 */
package com.ralvotro.angpai.module.hunt_list.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.common.HotWord

class HuntHotView : BaseXViewGroup {
    lateinit var flexLayout: FlexboxLayout
    lateinit var hintView: TextView
    var hotWords: List<HotWord> = java.util.ArrayList()
    companion object{
        const val HOT_TYPE=0
    }
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Can be called again to reload, since the callback clears old tags before adding new ones.
     */
    fun loadHotWords() {
        CommonApi.buildHotWordApi().submit(HuntHotView1(this))
    }
    override fun getLayoutId(): Int {
        return R.layout.view_hunt_hot
    }
    override fun iniView() {
        flexLayout = this.findViewById(R.id.flex_hot_history)
        hintView = this.findViewById(R.id.flex_hot_hint)
        loadHotWords()
    }
}
