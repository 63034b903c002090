/*
 * Shows the live room's chat messages in a vertical list. iniCreate builds the backing list and
 * adapter, and iniView binds them to the RecyclerView from the layout, so iniView depends on
 * iniCreate having run first. reloadMessages then refills the list from LiveSessionManager's
 * cached list and jumps to the last row.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup

import app.adapter2.MultiTypeAdapter
import live.session.LiveSessionManager

class PlayMsgView : BaseXViewGroup {

   lateinit var recyclerView: RecyclerView

   lateinit var adapter: MultiTypeAdapter

   lateinit var messages: ArrayList<Any>

   constructor(context: Context) : super(context)

   constructor(
      context: Context,
      attrs: AttributeSet
   ) : super(context, attrs)

   constructor(
      context: Context,
      attrs: AttributeSet,
      defStyleAttr: Int
   ) : super(context, attrs, defStyleAttr)

   override fun iniCreate(context: Context?) {
      super.iniCreate(context)
      messages = ArrayList()
      adapter = MultiTypeAdapter(R.layout.re_play_msg,26,messages)
   }


   override fun iniView() {
      super.iniView()
      recyclerView = findViewById(R.id.play_re_msg)
      recyclerView.adapter = adapter
      recyclerView.layoutManager = LinearLayoutManager(context)
   }

   fun reloadMessages(){
      messages.clear()
      val session = LiveSessionManager.getInstance()
      // A null or empty cache is replaced by a new empty list, so the !! below never sees null.
      if (session.cachedList.isNullOrEmpty()) {
         session.cachedList = ArrayList()
      }
      messages.addAll(session.cachedList!!)
      adapter.notifyDataSetChanged()
      // Jumps to the newest message, which is the last item in the list.
      recyclerView.scrollToPosition(adapter.itemCount - 1)
   }

   override fun getLayoutId(): Int {
      return R.layout.view_play_msg
   }

}
