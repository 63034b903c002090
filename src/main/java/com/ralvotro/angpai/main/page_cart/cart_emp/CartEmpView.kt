/*
 * Shows an empty-cart panel. When made visible, it rebuilds a single CartButFragment inside a
 * ViewPager and hooks a drag callback onto the AppBarLayout; its OK text hides the panel again.
 * The lists are created in iniCreate and the views bound in iniView, and all of them are lateinit,
 * so setVis only works after both have run. The hosting context has to be a FragmentActivity,
 * because its support fragment manager backs the pager adapter.
 */
package com.ralvotro.angpai.main.page_cart.cart_emp

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import pager.HomePagerAdapter

class CartEmpView : BaseXViewGroup {

    /**
     * Page titles for the pager adapter. Nothing in this class adds to the list, so it reaches the
     * adapter as iniCreate created it.
     */
    lateinit var titles: ArrayList<String>
    lateinit var pager: ViewPager
    lateinit var appBar: AppBarLayout
    /**
     * Holds the pager's fragments; setVis(true) clears this list and adds exactly one fragment.
     */
    lateinit var fragments: ArrayList<CartButFragment>

    lateinit var okView: TextView

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_list_empty_cart
    }

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        fragments = ArrayList()
        titles = ArrayList()
    }

    override fun iniView() {
        super.iniView()
        appBar = findViewById(R.id.cart_appbar)
        pager = findViewById(R.id.cart_pager)
        okView = findViewById(R.id.tv_ok)
    }

    override fun initListener() {
        super.initListener()
        okView.setOnClickListener {
            setVis(false)
        }
    }


    fun setVis(isVis: Boolean) {
        if (isVis) {
            // Clearing first means repeated calls never stack fragments. Each call installs a
            // fresh adapter holding one new fragment, which gets a reference back to this view.
            fragments.clear()
            val b = Bundle()
            val cartButFragment = CartButFragment()
            cartButFragment.arguments = b
            cartButFragment.emptyView = this
            fragments.add(cartButFragment)
            if (!fragments.isNullOrEmpty()) {
                val adapter = HomePagerAdapter(
                    (context as FragmentActivity).supportFragmentManager,
                    fragments,
                    titles
                )
                pager.adapter = adapter
            }

            // This cast and the next need the AppBarLayout to sit in a CoordinatorLayout whose
            // layout params already carry an AppBarLayout.Behavior; otherwise they throw.
            val layoutParams = appBar.layoutParams as CoordinatorLayout.LayoutParams

            // 给 AppBarLayout 现有的 Behavior 设置拖动回调
            val appBarLayoutBehavior = layoutParams.behavior as AppBarLayout.Behavior

            appBarLayoutBehavior.setDragCallback(CartAppBarBehavior())

            visibility = View.VISIBLE
        } else {
            visibility = View.GONE

        }
    }


}
