/*
 * Builds one text child per search hint inside a ViewFlipper and opens the hint currently shown
 * when the flipper is clicked. setData stores the list in items and inflates a child for each
 * entry in the same order, so flipper.displayedChild is a valid index into items. openCurrent
 * relies on that to pick the entry, then either follows the entry's link or starts HuntNewActivity
 * with the entry attached.
 */
package com.ralvotro.angpai.main.page_home.home.view.search_quee

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import com.apkfuns.logutils.LogUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.module.hunt_list.HuntNewActivity

import search.SearchQueeBean

import kotlin.jvm.internal.g_2

import app.util2.AppUtils

class SearchViewFlipperView : BaseXViewGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_search_filpper
    lateinit var flipper: ViewFlipper
    lateinit var items: List<SearchQueeBean>
    override fun iniView() {
        super.iniView()
        flipper = findViewById(R.id.sear_quee)
    }

    override fun initListener() {
        super.initListener()

        flipper.setOnClickListener {
            // Clicks before setData has stored items are ignored, since openCurrent would
            // otherwise read an uninitialized list.
            if (::items.isInitialized) {
                openCurrent(true)
            }
        }
    }

    /**
     * Has no such guard, so direct calls must come after setData. With isAnim false the link
     * branch is skipped and the search activity always opens. Afterwards flipping stops and stays
     * stopped until setData runs again with more than one hint.
     */
    fun openCurrent(isAnim: Boolean) {

        //找出当前索引，获取当前数据
        var curSearchQueeBean = items[flipper.displayedChild]

        // Example: target_type 2 with a non-empty url goes through AppUtils.jumpByType, while
        // target_type 0 or an empty url falls back to the search activity.
        if (isAnim) {
            //判断是连接跳转还是搜索跳转
            if (curSearchQueeBean.target_type != 0 && !TextUtils.isEmpty(curSearchQueeBean.url)) {
                //连接跳转
                AppUtils.jumpByType(context, curSearchQueeBean.target_type, curSearchQueeBean.url)
            } else {
                //内部搜索跳转
                val intent = Intent(context, HuntNewActivity::class.java)
                intent.putExtra("type", 0)
                intent.putExtra("SearchQueeBean", curSearchQueeBean)
                context.startActivity(intent)
            }
        } else {
            //内部搜索跳转
            val intent = Intent(context, HuntNewActivity::class.java)
            // HuntNewActivity receives type 0 and the whole selected bean under the key
            // SearchQueeBean.
            intent.putExtra("type", 0)
            intent.putExtra("SearchQueeBean", curSearchQueeBean)
            context.startActivity(intent)
        }

        //这里点击了一下就停止吧
        flipper.stopFlipping()

    }

    fun setData(data: List<SearchQueeBean>) {
        try {
            if (g_2.B(data)) {
                visibility = View.GONE
                return
            }

            items = data

            visibility = View.VISIBLE
            // Clears old children so repeated calls do not append duplicates, and child indexes
            // keep matching items.
            flipper.removeAllViews()
            for (da in data) {
                val inflate = View.inflate(context, R.layout.view_search_quee_item, null)
                val qu_txt = inflate.findViewById<TextView>(R.id.qu_txt)
                qu_txt.text = da.keyword
                qu_txt.setTextColor(context.getColor(R.color.C4))
                flipper.addView(inflate)
            }
            if (flipper != null) {
                // A single hint is shown without flipping.
                if (flipper.childCount > 1) {
                    flipper.startFlipping()
                }
            }
        }catch (e:Exception){
            LogUtils.e(e)
        }
    }

}
