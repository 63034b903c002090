/*
 * Hosts the home search bar: a rotating hint flipper plus QR and search buttons. iniView looks up
 * the three children, and initListener wires the QR button. setData feeds the flipper and wires
 * the search button, so the search button gets no listener from this class until setData has run.
 */
package com.ralvotro.angpai.main.page_home.home.view.search_quee

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.apkfuns.logutils.LogUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup

import search.SearchClickListener
import search.SearchQueeBean

import kotlin.jvm.internal.g_2

class HomeSearchView :
    BaseXViewGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_search_home
    lateinit var flipperView: SearchViewFlipperView
    lateinit var qrButtton: ImageView
    lateinit var searchButtton: ImageView
    override fun iniView() {
        super.iniView()
        flipperView = findViewById(R.id.search_fipp_view)
        searchButtton = findViewById(R.id.btn_search_ok)
        qrButtton = findViewById(R.id.btn_qr)
    }
    fun setData(list: List<SearchQueeBean>) {
        // Any exception is logged and swallowed, including an uninitialized flipperView when
        // setData comes before iniView.
        try {

            var list1 = list

            // When g_2.B holds, a single fixed hint entry replaces the input, so the flipper
            // always receives a list.
            if (g_2.B(list1)) {
                val defaultList = ArrayList<SearchQueeBean>()
                list1 = defaultList
                defaultList.add(SearchQueeBean("名称|首拼|全拼|厂家|编号|条码|关键字"))
            }
            flipperView.setData(list1)
            searchButtton.setOnClickListener(SearchClickListener(this, 1))
        }catch (e:Exception){
            LogUtils.e(e)
        }
    }

    override fun initListener() {
        super.initListener()

        // Reads qrButtton, so iniView must run first. The QR button passes 0 where the search
        // button passes 1.
        qrButtton.setOnClickListener(
            SearchClickListener(
                this,
                0
            )
        )

    }

}
