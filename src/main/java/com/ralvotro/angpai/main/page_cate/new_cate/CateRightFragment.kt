/*
 * Fragment with a left list of subcategories and a right goods list. Its arguments supply the
 * category list and parent id, the first category starts highlighted, and bindCate decides which
 * category id the right list loads. When a category has children, the first child's name goes into
 * a top bar, and tapping that bar opens a picker over childList. initCreate must build the adapter
 * before initView attaches it, and initListener uses the views that initView looks up.
 */
package com.ralvotro.angpai.main.page_cate.new_cate

import app.adapter2.MultiTypeAdapter
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.common.NewCateBean

class CateRightFragment : BaseXFragment() {
    lateinit var adapter: MultiTypeAdapter
    var cateList: List<NewCateBean>? = null
    var parentId = 0 //父id
    var childList: List<NewCateBean>? = null //子分类数据
    lateinit var rightListLayout: RelativeLayout
    lateinit var topLayout: LinearLayout
    lateinit var topText: TextView
    lateinit var leftRecycler: RecyclerView
    lateinit var rightList: NCateRightListView
    override fun initCreate(view: View) {
        super.initCreate(view)
        val args = arguments
        if (args != null) {
            // Unchecked cast; NCateFragmentCallback stores a category's children list under this
            // key.
            cateList = args.getSerializable("CateBean") as List<NewCateBean>?
            parentId = args.getInt("parent_id")
        }
        // A missing or empty list becomes an empty list, so the later non-null assertions cannot
        // fail.
        if (cateList.isNullOrEmpty()) {
            cateList = ArrayList()
        }
        if (cateList!!.size > 0) {
            // The first category starts highlighted, matching the one bindCate shows from
            // initView.
            cateList!![0].isClick = true
        }
        childList = ArrayList<NewCateBean>()
        adapter = MultiTypeAdapter(20, cateList!!)
    }

    override fun initListener() {
        topLayout.setOnClickListener(CateSiftClickListener(this))
        rightList.getAdapter().setOnItemChildClickListener(CateRightChildClickListener(this))
        adapter.setOnItemClickListener(CateItemClickListener(this))
    }

    override fun initView() {
        topLayout = findViewById(R.id.cate_right_top)
        rightListLayout = findViewById(R.id.cate_right_ylist)
        topText = findViewById(R.id.cate_right_top_text)
        leftRecycler = findViewById(R.id.cate_left_re)
        rightList = findViewById(R.id.cate_right_view)
        leftRecycler.adapter = adapter
        leftRecycler.layoutManager = LinearLayoutManager(context)
        // With no categories, null is passed and the right list falls back to the parent id.
        bindCate(if (cateList.isNullOrEmpty()) null else cateList!![0])
    }

    fun bindCate(bean: NewCateBean?) {
        // With no category, the right list loads goods for parentId under an empty name, and the
        // left list is hidden.
        if (bean == null) {
            val words = GoodsWords()
            words.newCategoryLabelId = parentId
            words.cateName = ""
            rightList.setData(words)
            leftRecycler.visibility = View.GONE
            return
        }
        leftRecycler.visibility = View.VISIBLE
        // A category without children loads its own id and hides the top bar.
        if (bean.children.isNullOrEmpty()) {
            topLayout.visibility = View.GONE
            val words = GoodsWords()
            words.newCategoryLabelId = bean.id
            words.cateName = bean.name
            rightList.setData(words)
        } else {
            // For a category with children, the first child is loaded and its name shown in the
            // top bar; childList then feeds the picker opened from that bar.
            childList = bean.children
            if (!childList.isNullOrEmpty()) {
                topLayout.visibility = View.VISIBLE
                topText.text = childList!![0].name
                val words = GoodsWords()
                words.newCategoryLabelId = childList!![0].id
                words.cateName = childList!![0].name
                rightList.setData(words)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cate_but
    }
}
