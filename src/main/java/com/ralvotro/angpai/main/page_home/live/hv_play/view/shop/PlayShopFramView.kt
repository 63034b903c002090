/*
 * Stacks PlayShopView cards for a live room in one container, replacing the shown card when new
 * goods data arrives. setShopData first ends any running countdown. It then starts a 450 ms
 * fade-out on each older card not yet tagged, adds a new invisible PlayShopView, and posts a
 * LiveTaskRunnable on it. shopViews keeps every card added, and the tag marks those already faded.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.view.shop

import app.timer.ActionCountDownTimer

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.core.view.o1_2

import com.gardevan.live.bean.GoodsData
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.VerticalPlayActivity

import app.live.task.LiveTaskRunnable

class PlayShopFramView : BaseXViewGroup {
    lateinit var container: RelativeLayout

    /**
     * Created in iniCreate, and setShopData relies on it being non-null.
     */
    var shopViews: ArrayList<View>? = null

    var finishListener: ActionCountDownTimer? = null // 定时器

    @JvmField
    var hasData = false

    @JvmField
    var currentView: PlayShopView? = null  // 当前视图

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.view_play_shop_tis
    }

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        shopViews = ArrayList()
    }

    override fun iniView() {
        super.iniView()
        container = findViewById(R.id.view_play_splyout)
    }

    fun setShopData(data: GoodsData) {

        hasData = true

        finishListener?.onFinish()

        // 看看有没有历史数据清理掉
        if (shopViews != null) {
            for (index in shopViews!!.indices) {
                // A non-null tag marks a card already sent to fade out, so each card is animated
                // once across calls.
                if (shopViews!![index].tag != null){
                    continue
                }
                shopViews!![index].let {
                    val animator: ObjectAnimator =
                        ObjectAnimator.ofFloat(it, "alpha", 1.0f, 0.0f)
                    animator.duration = 450
                    animator.start()
                    animator.addListener(o1_2(it, 4, shopViews, false))
                }
                shopViews!![index].tag = "clear"
            }
        }

        val shopView = PlayShopView(context)
        // The hosting Context must be a VerticalPlayActivity, or this cast throws.
        shopView.setOnViewChangeListener(context as VerticalPlayActivity)
        shopView.setData(data)
        shopView.setVisibility(View.INVISIBLE)
        container.addView(shopView)
        shopViews!!.add(shopView)
        // currentView always points to the newest card.
        this@PlayShopFramView.currentView = shopView

        shopView.post(LiveTaskRunnable(this@PlayShopFramView, 2))
    }
}
