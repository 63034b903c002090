/*
 * Shows search history as tappable tags in a flexbox, with a hint when there is none.
 * refreshHistory reads up to 20 HuntKey rows from the local database, newest first. It shows eight
 * of them with a down toggle, or all of them with an up toggle, depending on expanded. Tags and
 * toggles carry their meaning in the view tag, which handleClick reads: a HuntKey is passed to the
 * view's listener, while "DOWN" or "UP" flips expanded and rebuilds the list. saveHistory writes a
 * chosen suggestion into the same table so that it appears here later.
 */
package com.ralvotro.angpai.module.hunt_list.view

import android.content.ContentValues
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.apkfuns.logutils.LogUtils
import com.lornelio.xbase.db.DbManger
import com.google.android.flexbox.FlexboxLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.dbtab.HuntKey
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.hunt_bean.HuntHintData
import com.ralvotro.angpai.tools.ImageLoader

class HuntFlexboxView : BaseXViewGroup {
    lateinit var flexLayout: FlexboxLayout
    lateinit var hintView: TextView
    lateinit var clearButton: ImageView
    var historyKeys: List<HuntKey> = ArrayList()
    /**
     * Whether the full history shows when there are more than 8 entries. Only handleClick changes
     * it.
     */
    var expanded: Boolean = false

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun getDownView(): View {

        var tv= inflate(context,R.layout.item_hunt_updown,null)

        var iamge:ImageView=tv.findViewById(R.id.hunt_img)
        ImageLoader.loadResourceImage(iamge,R.drawable.icon_down_2)
        // handleClick matches this exact tag to expand the list.
        tv.setTag("DOWN")
        tv.setOnClickListener(HuntFlexboxClickListener(this, 2));
        return tv
    }

    private fun getUpView(): View {
        var tv= inflate(context,R.layout.item_hunt_updown,null)
        var iamge:ImageView=tv.findViewById(R.id.hunt_img)
        ImageLoader.loadResourceImage(iamge,R.drawable.icon_up_2)
        tv.setTag("UP")
        tv.setOnClickListener(HuntFlexboxClickListener(this, 1));
        return tv
    }

    fun createHistoryView(key: HuntKey):View {
        val itemView=View.inflate(context,R.layout.item_hunt_hist,null)
        val contentView: TextView =itemView.findViewById(R.id.tv_content)
        contentView.text = key.key
        // The HuntKey itself is the tag, so handleClick can read its type and text.
        contentView.tag = key
        contentView.setOnClickListener(HuntFlexboxClickListener(this, 3))
        return  itemView
    }
    /**
     * 刷新搜索记录
     */
    fun refreshHistory(){
        // Reset first so that, when the database is not created, the list stays empty and the hint
        // shows.
        historyKeys = mutableListOf<HuntKey>()
        flexLayout.removeAllViews() // 清空旧的记录
         if (DbManger.getInstance().isCreate){
             historyKeys = DbManger.getInstance().createSelect().order("time desc").offset(0).limit(20).finds(
                 HuntKey::class.java)
        }

         flexLayout.visibility = if (historyKeys.isEmpty()) View.GONE else View.VISIBLE
        hintView.visibility = if (historyKeys.isEmpty()) View.VISIBLE else View.GONE
        // With 12 rows, the collapsed state shows the first 8 plus a down toggle, and the expanded
        // state shows all 12 plus an up toggle. With 8 rows or fewer, they all show and there is
        // no toggle.
        if(historyKeys.size > 8){
            if(expanded){
                for (key in historyKeys) {
                    val itemView =createHistoryView(key)
                    flexLayout.addView(itemView)
                }
                flexLayout.addView( getUpView())
            }else{
                // Keeps historyKeys trimmed to the 8 tags that are shown.
                historyKeys=   historyKeys.subList(0, 8);

                for (key in historyKeys) {
                    val itemView =createHistoryView(key)
                    flexLayout.addView(itemView)
                }
                flexLayout.addView( getDownView())
            }
        }else{
            for (key in historyKeys) {
                val itemView =createHistoryView(key)
                flexLayout.addView(itemView)
            }
        }
    }

    companion object {
        fun handleClick(huntFlexboxView: HuntFlexboxView, view: View) {
            val tag = view.tag
            if (tag is HuntKey) {
                var key = tag as HuntKey
                // Forwards code 100 with the stored type and text to the view's listener.
                huntFlexboxView.listener.onCallback(100, key.type,key.key);
                LogUtils.e(key)
            }
            if (tag is String) {
                LogUtils.e(tag)
                if (tag.equals("DOWN")) {
                    huntFlexboxView.expanded = true
                    huntFlexboxView.refreshHistory()
                }
                if (tag.equals("UP")) {
                    huntFlexboxView.expanded = false
                    huntFlexboxView.refreshHistory()
                }
            }
        }

        fun saveHistory(data: HuntHintData){
            if (!DbManger.getInstance().isCreate) return
            val values=ContentValues()
            // The time is stored in whole seconds, matching the Int written on insert.
            values.put("time",System.currentTimeMillis()/1000)
            // update returns how many rows changed. A result of 0 means no row has this name yet,
            // so a new one is inserted. A repeated name only gets a newer time, which moves it to
            // the front in refreshHistory.
            if (DbManger.getInstance().createUpdate(HuntKey::class.java).where("key=?", data.huntMsg.name).update(values) == 0) {
                val huntMsg=HuntKey()
                huntMsg.type=data.type
                huntMsg.key=data.huntMsg.name
                huntMsg.time=(System.currentTimeMillis()/1000).toInt()
                DbManger.getInstance().createInsert().insert(huntMsg)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_hunt_flexbox
    }
    override fun iniView() {
        flexLayout=this.findViewById(R.id.flex_history)
        hintView=this.findViewById(R.id.flex_hint)
        clearButton=this.findViewById(R.id.iv_dell)
        // flexLayout and hintView must be assigned before this call, since refreshHistory uses
        // both.
        refreshHistory()
    }
    override fun initListener() {
        super.initListener()
        clearButton.setOnClickListener(HuntFlexboxClickListener(this, 0));
    }
}
