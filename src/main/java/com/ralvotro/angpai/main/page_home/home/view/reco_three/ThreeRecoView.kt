/*
 * Shows HomeDiyTitle entries through a MultiTypeAdapter in a vertical RecyclerView that stays
 * hidden until setData provides items. iniCreate builds the adapter with an empty list, and
 * iniView attaches it to the list in view_appar_reco_list and hides the view. setData hides the
 * view or loads the entries and shows it.
 */
package com.ralvotro.angpai.main.page_home.home.view.reco_three

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeDiyTitle

import app.adapter2.MultiTypeAdapter

import kotlin.jvm.internal.g_2

class ThreeRecoView :
    BaseXViewGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_appar_reco_list
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: MultiTypeAdapter
    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        // iniView reads this lateinit adapter, so this must run before it.
        adapter = MultiTypeAdapter(R.layout.view_appar_reco_item,4,ArrayList())
    }
    /**
     * Throws before iniView because recyclerView is lateinit until then.
     */
    fun getRe():RecyclerView{
        return recyclerView
    }
    override fun iniView() {
        super.iniView()
        recyclerView=findViewById(R.id.view_reco_list)
        recyclerView.adapter=adapter
        recyclerView.layoutManager= LinearLayoutManager(context)
        // Stops the list from taking nested scroll events, so a scrolling parent handles them.
        recyclerView.isNestedScrollingEnabled=false
        visibility=View.GONE
    }
    fun setData(b:List<HomeDiyTitle>){
        // When g_2.B holds for b, the view is hidden and earlier adapter data stays in place.
        if (g_2.B(b)){
            visibility=View.GONE
            return
        }
        adapter.setNewData(b)
        visibility=View.VISIBLE
    }

}
