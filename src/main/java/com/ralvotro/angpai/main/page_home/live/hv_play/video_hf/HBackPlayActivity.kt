/*
 * Plays back a recording with the shared PlayerManager video view on top and two tabbed fragments
 * below it. initCreate builds the tab titles and a product fragment and an anchor-recommendation
 * fragment, each given the room_id of the VideoListHBBean held in PlayerManager.obj. initView
 * wires the pager and tabs, moves the player into backLiveLayout, fills in the anchor avatar and
 * name, and sets up the screen button. PlayerManager.obj must hold a VideoListHBBean before
 * creation, because every read casts it. Returning from request 101 reattaches the player. Back
 * press stops and clears the player and nulls both PlayerManager.target and obj.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.video_hf

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.gardevan.live.view.replay.ExoVideoView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.bean.live_bean.VideoListHBBean
import com.ralvotro.angpai.tools.TabPagerAdapter
import live.player.HBackClickListener
import live.player.PlayerManager
import live.replay.AnchorRecommendFragment
import live.replay.ProductListFragment

open class HBackPlayActivity : BaseXActivity() {
    lateinit var backLiveLayout: FrameLayout
    lateinit var backLiveButton: LinearLayout
    lateinit var backLiveTab: SlidingTabLayout
    lateinit var backLivePager: ViewPager
    lateinit var useInfoImage: ImageView
    lateinit var useInfoTitle: TextView
    /**
     * Titles and fragments are matched by index: position 0 is the products tab and position 1 is
     * the anchor recommendations tab.
     */
    var tabTitles: ArrayList<String>? = null
    var tabFragments: ArrayList<Fragment>? = null
    var productFragment: ProductListFragment? = null
    var recommendFragment: AnchorRecommendFragment? = null
    override fun isOrientation(): Boolean {
        return false
    }

    companion object {
        /**
         * Action code passed to HBackClickListener for the back button; the screen button uses 1.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        // Navigation bar handling is switched off before applyBarConfig, so the config is applied
        // without it.
        val bar = immersionBar
        bar.navigationBarEnabled = false
        bar.applyBarConfig()

        isTitleVisible(false)
        isTopVisible(false)


        // Titles are rebuilt on every creation, but fragments are built only when the list is
        // missing or empty or the product fragment is null.
        tabTitles = arrayListOf()
        tabTitles!!.add("直播商品")
        tabTitles!!.add("主播推荐")
        if (tabFragments.isNullOrEmpty() || productFragment == null) {
            tabFragments = arrayListOf()
            val productBundle = Bundle()
            // Both fragments read the room id under the key "ids"; the cast throws if
            // PlayerManager.obj is not a VideoListHBBean.
            productBundle.putInt("ids", (PlayerManager.getInstance().obj as VideoListHBBean).room_id)
            val product = ProductListFragment()
            product.arguments = productBundle
            productFragment = product
            val recommendBundle = Bundle()
            recommendBundle.putInt("ids", (PlayerManager.getInstance().obj as VideoListHBBean).room_id)
            val recommend = AnchorRecommendFragment()
            recommend.arguments = recommendBundle
            recommendFragment = recommend

            tabFragments!!.add(productFragment!!)
            tabFragments!!.add(recommendFragment!!)
        }
    }

    /**
     * The adapter below uses tabFragments and tabTitles, so initCreate must have filled them
     * before this runs.
     */
    override fun initView() {
        super.initView()
        backLiveLayout = findViewById(R.id.back_live_lyout)
        backLiveButton = findViewById(R.id.back_live_back)
        backLivePager = findViewById(R.id.pager)
        backLiveTab = findViewById(R.id.back_live_tab)

        // An empty or null title list becomes an empty array, so the adapter never receives null
        // titles.
        val adapter = TabPagerAdapter(
            supportFragmentManager, tabFragments,
            if (tabTitles.isNullOrEmpty()) arrayOf() else tabTitles!!.toTypedArray()
        )
        backLivePager.adapter = adapter
        backLiveTab.setViewPager(backLivePager)

        useInfoImage = findViewById(R.id.back_zhub_img)
        useInfoTitle = findViewById(R.id.back_live_name)
        // The player has to be placed in backLiveLayout before initPlayerScreen configures its
        // screen button.
        PlayerManager.attachVideoView(backLiveLayout)

        //加载数据
        com.ralvotro.angpai.tools.ImageLoader.loadGoodsImage(
            useInfoImage,
            (PlayerManager.getInstance().obj as VideoListHBBean).avatar
        )

        useInfoTitle.text = (PlayerManager.getInstance().obj as VideoListHBBean).anchor_name

        // 全屏
        initPlayerScreen()
    }

    override fun initListener() {
        super.initListener()
        // The back button sends action DEFAULT_VALUE (0) to HBackClickListener.
        backLiveButton.setOnClickListener(HBackClickListener(this, DEFAULT_VALUE))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_horizontal_back_play
    }

    /**
     * Called from initView and again after request 101, because the player is reattached then and
     * the screen button needs its listener again.
     */
    fun initPlayerScreen() {
        // setBtnScreen(false) is applied first, and then the screen view gets an
        // HBackClickListener with action 1.
        PlayerManager.getInstance().initVideoView()
        (PlayerManager.getInstance().target as ExoVideoView).setBtnScreen(false)
        PlayerManager.getInstance().initVideoView()
        (PlayerManager.getInstance().target as ExoVideoView)
            .screen
            .setOnClickListener(HBackClickListener(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 is the only result handled. It moves the player back into this layout,
        // returns the pager to the products tab and resets the screen button.
        if (requestCode == 101) {
            PlayerManager.attachVideoView(backLiveLayout)
            backLivePager.currentItem = 0
            initPlayerScreen()
        }
    }

    override fun onBackPressed() {
        // Cleanup runs after super.onBackPressed. It stops and clears the target video view and
        // nulls both target and obj, so the shared PlayerManager holds neither afterwards.
        super.onBackPressed()
        if ((PlayerManager.getInstance().target as ExoVideoView?) != null) {
            (PlayerManager.getInstance().target as ExoVideoView).stopPlay(false)
            (PlayerManager.getInstance().target as ExoVideoView).clearPlay()
            PlayerManager.getInstance().target = null
        }
        if (PlayerManager.getInstance().obj != null) {
            PlayerManager.getInstance().obj = null
        }
    }
}
