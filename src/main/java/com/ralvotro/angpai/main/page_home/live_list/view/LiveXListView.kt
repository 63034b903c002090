/*
 * Shows live items in a vertical list that snaps one page at a time, and moves a single shared
 * ExoVideoView into whichever page is current. The same player instance is held in
 * StringUtils.videoView, which stays set across pages, and in this view's player field.
 * setLiveList stores the items, and httpRequestData passes them to simpleRequestData. Page changes
 * go to a PageSelectedListener registered in adapterListener. playCurrent reads currentPosition
 * and previousPosition, so both must be set before it runs. Detaching from the window stops the
 * player and releases the shared reference.
 */
package com.ralvotro.angpai.main.page_home.live_list.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevan.live.view.replay.ExoVideoView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.bean.live_bean.LiveListBean
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter
import com.ralvotro.angpai.main.page_home.live_list.tool.ViewPagerLayoutManager
import ixmenix.NoOpLiveCallback
import pagemanager.ManagerPageListener
import pageselect.PageSelectedListener
import app.live.task.LiveTaskRunnable
import toast.StringUtils

class LiveXListView : BaseLitsViewGroup {
    /**
     * Set by setLayoutManager; adapterListener dereferences it with !!, so setLayoutManager must
     * have run first.
     */
    @JvmField
    var layoutManager: ViewPagerLayoutManager? = null

    @JvmField
    var liveList: List<LiveListBean>? = null

    /**
     * This view's handle on the shared player; onDetachedFromWindow stops it and sets it back to
     * null.
     */
    @JvmField
    var player: ExoVideoView? = null

    @JvmField
    var autoPlay = true

    /**
     * -1 means no page has been selected yet; playCurrent indexes the adapter data with
     * currentPosition, so it must be in range when that runs.
     */
    @JvmField
    var currentPosition = -1

    @JvmField
    var previousPosition = -1

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

    }

    /**
     * The stored list is what httpRequestData later passes on, so it is set before refresh is
     * called.
     */
    fun setLiveList(list: List<LiveListBean>?) {
        liveList = list
        refresh()
    }

    override fun setLoading_bg(): Int {
        return context.getColor(R.color.transparent)
    }

    override fun isErr(): Boolean {
        return false
    }

    override fun setAdapter(): BaseQuickAdapter<*, *> {
        return CartViewAdapter(R.layout.re_listx_live, 10, ArrayList())
    }

    /**
     * Builds a vertical pager-style manager with a PagerSnapHelper and keeps a reference to it for
     * adapterListener.
     */
    override fun setLayoutManager(): RecyclerView.LayoutManager? {
        // orientation 1 = vertical
        val manager = ViewPagerLayoutManager(1, false)
        manager.managerListener = ManagerPageListener(manager)
        manager.pagerSnap = PagerSnapHelper()
        layoutManager = manager
        return manager
    }

    override fun adapterListener() {
        super.adapterListener()
        layoutManager!!.setOnViewPagerListener(PageSelectedListener(this))
    }

    /**
     * Finds the video frame inside the item at position; an item with no bound view gives null,
     * and any exception is logged and also gives null.
     */
    fun getLiveFrame(position: Int): FrameLayout? {
        return try {
            adapter.getViewByPosition(
                recy,
                position,
                R.id.re_live_fragment
            ) as FrameLayout?
        } catch (e: Exception) {
            LogUtils.e(e)
            null
        }
    }

    /**
     * On an exception this returns a new LiveShopView that is not part of the list, so callers
     * still get a non-null view.
     */
    fun getShopView(position: Int): LiveShopView? {
        return try {
            adapter.getViewByPosition(
                recy,
                position,
                R.id.re_shop_view
            ) as LiveShopView?
        } catch (e: Exception) {
            LogUtils.e(e)
            LiveShopView(context)
        }
    }

    /**
     * The shared reference is cleared only if it still points to this view's player, so a player
     * that has since been placed elsewhere keeps its shared reference.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            val player = this.player
            if (player != null) {
                player.clearPlay()
                if (StringUtils.videoView === player) {
                    StringUtils.videoView = null
                }
                this.player = null
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }

    }

    /**
     * A null or empty list does nothing; otherwise the stored list goes to simpleRequestData with
     * 0 and 0.
     */
    override fun httpRequestData(loadType: Int) {
        try {
            if (liveList.isNullOrEmpty())
                return
            simpleRequestData(liveList, 0, 0)
        } catch (e: Exception) {
            LogUtils.e(e)
        }

    }

    companion object {
        /**
         * Stops the previous page's video and moves the shared player onto the current page.
         */
        @JvmStatic
        fun playCurrent(view: LiveXListView) {
            try {
                // Playback stops before the previous page's frame is emptied.
                view.player?.clearPlay()
                // When the previous item has no bound view, getLiveFrame gives null and the frame
                // step is skipped; the shop view is then hidden, with any exception ignored.
                if (view.getLiveFrame(view.previousPosition) != null) {
                    view.getLiveFrame(view.previousPosition)?.removeAllViews()
                }

                if (view.getShopView(view.previousPosition) != null) {
                    val previousShop = view.getShopView(view.previousPosition)
                    try {
                        previousShop!!.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }

                // An out-of-range currentPosition throws here, and the outer catch logs it, so no
                // video starts.
                val list = view.adapter.data
                val listItem = list[view.currentPosition] as LiveListBean
                val current = view.getLiveFrame(view.currentPosition)

                // detach the shared player from whatever frame still holds it
                val context = view.context
                // The shared player is created on first use, with setLiveFill(false).
                if (StringUtils.videoView == null) {
                    val created = ExoVideoView(context)
                    StringUtils.videoView = created
                    created.setLiveFill(false)
                }
                // A View can have only one parent, so the player is detached from the frame that
                // holds it; otherwise addView on the current frame would throw
                // IllegalStateException.
                val existing: View? = StringUtils.videoView
                if (existing != null) {
                    val parent = existing.parent
                    if (parent is FrameLayout) {
                        parent.removeView(existing)
                    }
                }
                current!!.removeAllViews()

                val context1 = view.context
                if (StringUtils.videoView == null) {
                    val created = ExoVideoView(context1)
                    StringUtils.videoView = created
                    created.setLiveFill(false)
                }
                val exoVideoView = StringUtils.videoView
                view.player = exoVideoView
                // The item's video_url is loaded with looping off, and the player is then attached
                // to the current frame and started.
                exoVideoView.setData(listItem.video_url)
                exoVideoView.setScreenImg(R.drawable.icon_live_shop)
                exoVideoView.setIsLoop(false)
                current.addView(exoVideoView)
                exoVideoView.play()

                val shopView = view.getShopView(view.currentPosition)
                // LiveTaskRunnable gets the current page's shop view and runs 500 ms later on the
                // calling thread's Looper.
                Handler().postDelayed(LiveTaskRunnable(shopView, 11), 500)
                // Tapping the video toggles the current page's shop view between VISIBLE and GONE.
                // Because the player is shared, this listener is replaced on every page switch.
                exoVideoView.screen.setOnClickListener {
                    shopView?.let {
                        if (it.isShown) {
                            it.visibility = View.GONE
                        } else {
                            it.visibility = View.VISIBLE
                        }
                    }
                }
                exoVideoView.setOnLiveViewChangeListener(NoOpLiveCallback())
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }
}
