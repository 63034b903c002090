/*
 * Shows HomeDiyTitle entries in a vertical list built from the five-item row layout, hidden until
 * setData supplies items. iniCreate creates the adapter with an empty list, and iniView attaches
 * it to the RecyclerView found in view_reco_five_list and hides the view. setData hides the view
 * or swaps in new data and shows it.
 */
package com.ralvotro.angpai.main.page_home.home.view.reco_five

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

class HomeRecoFiveView : BaseXViewGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_reco_five_list
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DakaClientAdapter
    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        // iniView assigns this to the RecyclerView, so it must run earlier; otherwise the lateinit
        // read fails.
        adapter= DakaClientAdapter(R.layout.view_reco_five_item,27,ArrayList<Any>())
    }
    /**
     * Valid only after iniView; before that the lateinit field throws.
     */
    fun getRe():RecyclerView{
        return recyclerView
    }
    override fun iniView() {
        super.iniView()
        recyclerView=findViewById(R.id.view_reco_five_list)
        recyclerView.adapter=adapter
        recyclerView.layoutManager= LinearLayoutManager(context)
        // Disables nested scrolling so an outer scrolling container drives the scroll.
        recyclerView.isNestedScrollingEnabled=false
        visibility=View.GONE
    }
    fun setData(b:List<HomeDiyTitle>){
        // When g_2.B holds for b, the view hides and the old rows stay in the adapter.
        if (g_2.B(b)){
            visibility=View.GONE
            return
        }
        adapter.setNewData(b)
        visibility=View.VISIBLE
    }


}
