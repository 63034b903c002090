/*
 * Lists activity sections vertically, using HomeMultiTypeAdapter with type 0 and the
 * view_home_actlist item layout, the same layout that HomeActView inflates. The view is hidden
 * from iniCreate onward. setData shows it and swaps in the new sections only when the list is
 * non-empty.
 */
package com.ralvotro.angpai.main.page_home.home.view.act_list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.HomeMultiTypeAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle

class HomeActListView : BaseXViewGroup{
    lateinit var recyclerView: RecyclerView
    lateinit var adapter:HomeMultiTypeAdapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int = R.layout.view_home_actlist_view

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        adapter = HomeMultiTypeAdapter(R.layout.view_home_actlist, 0, arrayListOf())
        visibility = GONE
    }

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.view_actlv_re)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = false
    }

    fun setData(home:List<HomeXActTitle>) {
        // Empty input only hides the view; the adapter keeps whatever sections it held before.
        if (home.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        adapter.setNewData(home)
    }
}
