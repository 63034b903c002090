/*
 * Shows merged search suggestions in a list that starts hidden. Three request callbacks each fill
 * one group list (drugNameItems, factoryNameItems, keywordItems), add one to requestCount and call
 * refreshList. refreshList rebuilds allItems, which the adapter displays, only once the count
 * reaches 3, and then resets the count, so each search must end with exactly three callbacks.
 */
package com.ralvotro.angpai.module.hunt_list

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homelist.HomeMultiItemAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.AppManager
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.bean.hunt_bean.HuntHintData

class HuntNewFragment : BaseXFragment() {
    var adapter: HomeMultiItemAdapter? = null
    lateinit var recyclerView: RecyclerView
    lateinit var drugNameItems: java.util.ArrayList<HuntHintData>
    lateinit var factoryNameItems: java.util.ArrayList<HuntHintData>
    lateinit var keywordItems: java.util.ArrayList<HuntHintData>
    lateinit var allItems: java.util.ArrayList<HuntHintData>
    /**
     * Number of finished requests for the current search. refreshList acts only when this is
     * exactly 3: a missing callback leaves it below 3 and an extra one pushes it past 3, and
     * either way no merge happens.
     */
    var requestCount = 0
    /**
     * A blank value keeps the panel hidden even when the groups hold rows.
     */
    var searchKey = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_hunt_new
    }

    override fun initCreate(rootView: View) {
        super.initCreate(rootView)
        drugNameItems = ArrayList()
        factoryNameItems = ArrayList()
        keywordItems = ArrayList()
         allItems = ArrayList()
        // The adapter holds allItems itself, so refreshList refills that same list in place rather
        // than replacing it.
        adapter = HomeMultiItemAdapter(3, allItems)
        adapter?.addItemType(1, R.layout.item_hunt_hint_group)
        adapter?.addItemType(2, R.layout.item_hunt_hint_content)
        rootView.visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        adapter?.setOnItemClickListener(HuntHintItemClickListener(this))
    }

    override fun initView() {
        super.initView()

        recyclerView = findViewById(R.id.hunt_re)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun refreshList() {
        // Returns early without resetting requestCount.
        if (AppManager.getInstance().currentActivity!=activity){
            return
        }
        // 三组搜索结果都返回后再合并刷新
        if (adapter != null && requestCount == 3) {
            requestCount = 0
            // The order is fixed as drugNameItems, then factoryNameItems, then keywordItems,
            // whatever order the replies came in.
            allItems.clear()
            allItems.addAll(drugNameItems)
            allItems.addAll(factoryNameItems)
            allItems.addAll(keywordItems)
            if (allItems.isEmpty()||TextUtils.isEmpty(searchKey)) {
                rootView.visibility=View.GONE
            }else{
                rootView.visibility=View.VISIBLE
            }
            adapter?.notifyDataSetChanged()
        }

    }
}
