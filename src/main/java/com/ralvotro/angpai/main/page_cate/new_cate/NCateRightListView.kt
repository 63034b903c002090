/*
 * Loads a category's goods in two requests for each page. The condition search returns goods ids
 * plus the page number and total page count. A second request then fetches the full goods for
 * those ids. The paging numbers come from the first answer, and the goods list comes from the
 * second. setData stores the filter before it calls refreshLoading, so later page requests search
 * with that filter.
 */
package com.ralvotro.angpai.main.page_cate.new_cate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.adapter.ClickDispatcher
import app.adapter2.MultiTypeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.base.xxbase.http.post.PostClass
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.common.ListGoodsKey
import com.ralvotro.angpai.bean.common.PostGoods
import com.ralvotro.angpai.bean.goods.Goods

/**
 * Goods of the chosen category: the search gives the ids of a page, goodsInfo/list their goods.
 */
class NCateRightListView : BaseLitsViewGroup {
    /**
     * Holds the current filter. It stays null until setData is called.
     */
    var goodsWords: GoodsWords? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun isRefresh(): Boolean = true

    override fun isLoadMore(): Boolean = true

    override fun setAdapter(): BaseQuickAdapter<*, *> = MultiTypeAdapter(R.layout.pages_item_cate_goods, 28, ArrayList())

    override fun setEmptyView(): View {
        val view = inflate(context, R.layout.xnull_empty_view, null)
        view.setOnClickListener(ClickDispatcher(this, 13))
        return view
    }

    fun setData(words: GoodsWords) {
        goodsWords = words
        refreshLoading()
    }

    override fun httpRequestData(page: Int) {
        // With no filter set, the method hides the loading view and sends no request.
        val words = goodsWords ?: return hideLoading()
        OKHttp.post(PostClass.post_onCondition(page, words), "https://www.mall.example/api/goods/search/onCondition",
            object : StringCallBack<HttpRoot<ListGoodsKey>>(context) {
                override fun onSuccessPerfect(response: Response<HttpRoot<ListGoodsKey>>) {
                    val content = response.body().content
                    val post = PostGoods()
                    // Only the ids are kept from the search. For example, results with goodsId 12
                    // and 40 become the strings "12" and "40" in the goods request.
                    post.goodsIdList = ArrayList(content.list.map { it.goodsId.toString() })
                    // The filter's column type and label are copied into the goods request, so it
                    // uses the same filter as the search.
                    post.columnType = words.columnType
                    post.customizedLabel = words.customizedLabel
                    // The search's page number and total page count are carried forward, because
                    // the goods response has no paging of its own.
                    loadGoods(post, content.pageNumber, content.totalPage)
                }

                override fun onSuccessOther(response: Response<HttpRoot<ListGoodsKey>>) {
                    super.onSuccessOther(response)
                    // A non-success answer or an error from the search is shown as an empty list,
                    // numbered page 1 of 1.
                    simpleRequestData(ArrayList<Goods>(), 1, 1)
                }

                override fun onError(response: Response<HttpRoot<ListGoodsKey>>) {
                    super.onError(response)
                    simpleRequestData(ArrayList<Goods>(), 1, 1)
                }
            })
    }

    private fun loadGoods(post: PostGoods, page: Int, totalPage: Int) {
        OKHttp.post(JSONTools.toJSON(post), "https://www.mall.example/api/goods/goodsInfo/list",
            object : StringCallBack<HttpRoot<List<Goods>>>(context) {
                override fun onSuccessPerfect(response: Response<HttpRoot<List<Goods>>>) {
                    simpleRequestData(response.body().content, page, totalPage)
                }

                // Loading is hidden here. No failure handler is overridden, so a failed goods
                // request gives simpleRequestData no list for that page.
                override fun onFinish() {
                    hideLoading()
                }
            })
    }
}
