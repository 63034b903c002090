/*
 * A home-page section that shows recommended goods as a two-column staggered grid under a
 * clickable top image. It relies on the base class calling iniCreate, iniView and initListener in
 * that order, because each step uses fields set by the one before. The section starts hidden, and
 * TuijDataCallback later fills the shared adapter and decides whether it is shown.
 */
package com.ralvotro.angpai.main.page_home.home.view.tuij_list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.ClickDispatcher
import app.homelist.HomeMultiItemAdapter
import app.util.AppUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.manager.StaggeredDividerItemDecoration

class HomeTuijView : BaseXViewGroup {


    lateinit var topImage: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: HomeMultiItemAdapter

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        // The adapter starts with an empty list so that iniView can attach it before any data
        // arrives.
        adapter = HomeMultiItemAdapter(ArrayList<Any>())

    }

    override fun iniView() {
        super.iniView()
        topImage = findViewById(R.id.home_tuij_top)
        recyclerView = findViewById(R.id.home_tuij_re)

        recyclerView.adapter = adapter
        // The adapter is both set on the RecyclerView and bound to it.
        adapter.bindToRecyclerView(recyclerView)
        val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = mLayoutManager
        // Disabling nested scrolling keeps the grid from taking part in nested scrolling, so it
        // scrolls with its parent.
        recyclerView.isNestedScrollingEnabled = false

        // This guard stops a second spacing decoration from stacking if iniView runs again on the
        // same RecyclerView; the decoration uses 2 columns and 10 dip of spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                StaggeredDividerItemDecoration(
                    2,
                    AppUtils.pxFromDip(10),
                    false
                )
            )
        }
        // The view stays hidden until a load returns at least one item.
        setVisibility(View.GONE)
    }

    override fun initListener() {
        super.initListener()

        topImage.setOnClickListener (ClickDispatcher(this, 19))
        adapter.setOnItemChildClickListener(TuijItemChildClickListener(this))
    }


    override fun getLayoutId(): Int {
       return R.layout.view_home_tuij
    }


}
