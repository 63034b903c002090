/*
 * Lists HomeDiyTitle entries with the view_reco_six_item layout in a vertical RecyclerView. Unlike
 * its siblings, it hides itself in iniCreate and not in iniView. iniView binds the adapter made in
 * iniCreate to the RecyclerView. setData then hides the view or shows it and replaces the
 * adapter's data.
 */
package com.ralvotro.angpai.main.page_home.home.view.reco_six

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeDiyTitle
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter

import kotlin.jvm.internal.g_2

class HomeRecoSixView : BaseXViewGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int= R.layout.view_reco_list
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DakaClientAdapter
    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        adapter= DakaClientAdapter(R.layout.view_reco_six_item,29,ArrayList<Any>())
        // Hiding here keeps the view invisible from creation until setData shows it.
        visibility=View.GONE
    }
    /**
     * Throws if used before iniView has set recyclerView.
     */
    fun getRe():RecyclerView{
        return recyclerView
    }
    override fun iniView() {
        super.iniView()
        recyclerView=findViewById(R.id.view_reco_list)
        recyclerView.adapter=adapter
        recyclerView.layoutManager= LinearLayoutManager(context)
        // Nested scrolling is off so an enclosing scroller handles the gestures.
        recyclerView.isNestedScrollingEnabled=false
    }
    fun setData(b:List<HomeDiyTitle>){
        // When g_2.B holds for b, the view hides and the adapter's old data is kept.
        if (g_2.B(b)){
            visibility=View.GONE
            return
        }
        // Visibility is set before the new data is loaded, the reverse of the other reco views.
        visibility=View.VISIBLE
        adapter.setNewData(b)
    }


}
