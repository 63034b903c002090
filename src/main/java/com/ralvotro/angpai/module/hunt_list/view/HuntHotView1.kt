/*
 * Handles the hot-word reply for HuntHotView. On code 200 it replaces the view's tags and hotWords
 * with the new list, and shows the hint instead when that list is empty. Any other code, or a
 * failure, leaves the current tags in place.
 */
package com.ralvotro.angpai.module.hunt_list.view

import android.view.View
import android.widget.TextView
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.HotWord
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher

class HuntHotView1(HuntHotView: HuntHotView) : RequestBack<ResponseData<List<HotWord>>>() {
    var view: HuntHotView? = null

    init {
        this.view = HuntHotView
    }

    override fun onStart() {

    }

    override fun onSuccess(data: ResponseData<List<HotWord>>) {
        if (data.code == 200) {
            // Cleared first so that a reload does not add duplicate tags.
            view?.flexLayout?.removeAllViews()
            view?.hotWords = data.content
            // Null or empty content hides the flexbox and shows the hint.
            view?.flexLayout?.visibility = if (view?.hotWords.isNullOrEmpty()) View.GONE else View.VISIBLE
            view?.hintView?.visibility = if (view?.hotWords.isNullOrEmpty()) View.VISIBLE else View.GONE
            for (index in view?.hotWords?.indices!!){
                val itemView = createHistoryView(view?.hotWords!!.get(index))
                view?.flexLayout?.addView(itemView)
            }
        }
    }
    fun createHistoryView(key: HotWord):View {
        val itemView= View.inflate(view?.getContext(), R.layout.item_hunt_hist,null)
        val contentView: TextView =itemView!!.findViewById(R.id.tv_content)
        contentView.text = key.hotWords
        // The HotWord is stored as the tag, and the click goes to ClickDispatcher with code 13.
        contentView.tag = key
        contentView.setOnClickListener(ClickDispatcher(view!!,13))
        return  itemView
    }
    override fun onFailed(err: ERR?) {

    }
}
