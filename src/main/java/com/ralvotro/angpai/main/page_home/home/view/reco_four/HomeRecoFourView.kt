/*
 * Renders HomeDiyTitle entries with the view_reco_item_four row layout in a vertical RecyclerView
 * that stays hidden until data arrives. The adapter is made in iniCreate and attached in iniView,
 * which also hides the view. setData either hides it again or loads the list into the adapter and
 * makes the view visible.
 */
package com.ralvotro.angpai.main.page_home.home.view.reco_four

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

class HomeRecoFourView :
    BaseXViewGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int= R.layout.view_reco_list
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DakaClientAdapter
    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        // Has to run before iniView, which reads this lateinit adapter and would otherwise throw.
        adapter= DakaClientAdapter(R.layout.view_reco_item_four,28,ArrayList<Any>())
    }
    /**
     * Calling this before iniView throws, because recyclerView is lateinit.
     */
    fun getRe():RecyclerView{
        return recyclerView
    }
    override fun iniView() {
        super.iniView()
        recyclerView=findViewById(R.id.view_reco_list)
        recyclerView.adapter=adapter
        recyclerView.layoutManager= LinearLayoutManager(context)
        // Turns off nested scrolling so the list moves with its scrolling parent.
        recyclerView.isNestedScrollingEnabled=false
        visibility=View.GONE
    }
    fun setData(b:List<HomeDiyTitle>){
        // When g_2.B holds for b, the view is hidden and the adapter's previous items are left in
        // place.
        if (g_2.B(b)){
            visibility=View.GONE
            return
        }
        adapter.setNewData(b)
        visibility=View.VISIBLE
    }


}
