/*
 * Shows a vertical list of HomeDiyTitle entries that stays hidden until setData supplies items.
 * iniCreate builds the adapter, and iniView binds it to the inflated RecyclerView with a linear
 * layout and hides the view. setData then either hides the view again or replaces the adapter's
 * data and shows it.
 */
package com.ralvotro.angpai.main.page_home.home.view.reco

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

class HomeRecoView : BaseXViewGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int= R.layout.view_reco_list
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DakaClientAdapter
    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        // Must exist before iniView runs, because iniView reads this lateinit field and would
        // throw otherwise.
        adapter= DakaClientAdapter(R.layout.view_reco_item,16,ArrayList<Any>())
    }
    /**
     * Throws if called before iniView has assigned recyclerView.
     */
    fun getRe():RecyclerView{
        return recyclerView
    }
    override fun iniView() {
        super.iniView()
        recyclerView=findViewById(R.id.view_reco_list)
        recyclerView.adapter=adapter
        recyclerView.layoutManager= LinearLayoutManager(context)
        // Lets an enclosing scrolling parent handle scrolling instead of the list itself.
        recyclerView.isNestedScrollingEnabled=false
        visibility=View.GONE
    }
    fun setData(b:List<HomeDiyTitle>){
        // When g_2.B holds for b, the view is hidden and the adapter keeps its previous data.
        if (g_2.B(b)){
            visibility=View.GONE
            return
        }
        adapter.setNewData(b)
        visibility=View.VISIBLE
    }


}
