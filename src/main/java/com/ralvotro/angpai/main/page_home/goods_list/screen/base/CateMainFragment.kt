/*
 * Shows the top-level product categories as a selectable list inside a screening panel. initData
 * first shows the current choice from words, then loads the category menu. setData replaces items
 * and refreshes the adapter provided by BaseItemFragment. Clicking a row either records that
 * category in words or, when g_2.B returns false for its children, has the GoodsListActivity open
 * the category in its screen fragment.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.common.NewCateBean
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity
import kotlin.jvm.internal.g_2

class CateMainFragment : BaseItemFragment() {
    /**
     * Backing list for the adapter rows; it is replaced only through setData.
     */
    private val items: MutableList<NewCateBean> = ArrayList()

    public override fun initData() {
        updateChoice()
        requestCateData()
    }

    override fun getItemShowCount(): Int {
        // The row count follows items, so rows change only after setData notifies the adapter.
        return items.size
    }

    public override fun initView() {
        super.initView()
        tvTitle.setText("全部分类")
        // Hides the show/hide toggle button for this panel.
        tvBtnShow.visibility = View.GONE
    }

    public override fun initListener() {}
    public override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContentViewHolder).setPostion(position)
    }

    public override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.item_screen_content,parent,false)
        return ContentViewHolder(view)
    }

    /**
     * Binds one category row. Both the row container and its text forward clicks to onClick, so a
     * tap anywhere on the row behaves the same.
     */
    inner class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private lateinit var cateItem: NewCateBean
        private val itemView: LinearLayout
        private val tvContent: TextView
        fun setPostion(i: Int) {
            // The name is trimmed of leading and trailing characters at or below a space, which
            // covers whitespace and control characters. The row is selected when its id equals
            // words.newCategoryLabelId; when words is null, no row is selected.
            cateItem = items[i]
            tvContent.setText(cateItem.name.trim { it <= ' ' })
            setSelect(words?.newCategoryLabelId == cateItem.id)
        }

        fun setSelect(isSelect: Boolean) {
            if (isSelect) {
                itemView.setBackgroundResource(R.drawable.bg_screen_item_normal_check)
            } else {
                itemView.setBackgroundResource(R.drawable.bg_screen_item_normal)
            }
        }

        override fun onClick(v: View) {
            val ui = screenUI
            // When g_2.B returns true for the children, the row is chosen directly: its id and
            // name are written to words, the summary is updated, and the whole list is redrawn so
            // the previously selected row loses its highlight.
            if (g_2.B(cateItem.children)) {
                setSelect(true)
                val words = words
                if (words != null) {
                    words.newCategoryLabelId = cateItem.id
                    words.cateName = cateItem.name
                    updateChoice()
                    adapter.notifyDataSetChanged()
                }
            } else {
                if (ui != null) {
                    // The cast throws if screenUI is not a GoodsListActivity.
                    // refreshScreenFragment is called before screenFragment is read.
                    val listAc = ui as GoodsListActivity
                    listAc.refreshScreenFragment()
                    val screenFragment = listAc.screenFragment
                    screenFragment.showCategory(
                        true,
                        cateItem, true
                    )
                }
            }
        }

        init {
            itemView = view as LinearLayout
            tvContent = view.findViewById<View>(R.id.tv_content) as TextView
            itemView.setOnClickListener(this)
            tvContent.setOnClickListener(this)
        }
    }

    /**
     * A null list empties items; the adapter is notified in both cases.
     */
    fun setData(data: List<NewCateBean>?) {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        adapter.notifyDataSetChanged()
    }

    private fun requestCateData() {
        // Nothing is requested when words is null, so the list stays empty.
        val words = words ?: return
        val params: MutableMap<String, Any> = HashMap()
        // Asks for level 3 with parent_id 0. The reply content goes straight to setData, so a null
        // content clears the list.
        params["level"] = 3
        params["parent_id"] = 0
        OKHttp.get(params, "https://shop.example/api/goods/category/menu", object : StringCallBack<HttpRoot<List<NewCateBean>>>(MyApp.instance) {
            override fun onSuccessPerfect(response: Response<HttpRoot<List<NewCateBean>>>) {
                val data = response.body().content
                setData(data)
            }
        })
    }

    fun updateChoice() {
        // Skipped until both the adapter and words exist; otherwise it shows words.cateName as the
        // current choice.
        if (adapter != null) {
            val words = words
            if (words != null) {
                setShowChoice(words.cateName)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CateMainFragment {
            val args = Bundle()
            val fragment = CateMainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
