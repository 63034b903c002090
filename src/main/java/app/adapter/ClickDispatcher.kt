/*
 * Routes a click to behaviour picked by an integer code: each caller passes itself as target along
 * with an action code, and onNoDoubleClick branches on that code, casts target to the type that
 * branch expects, then navigates, hides a popup, reloads, searches or opens a screen. The code and
 * the target type form the whole contract. A mismatched pair compiles fine and throws
 * ClassCastException only when the click happens. Codes 0 to 28 have their own branches. Any other
 * value falls to the last branch, which expects a DuihuanCouponActivity. Double-tap filtering
 * comes from SingleClickListener, whose hook this class overrides.
 */
package app.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.util2.AppUtils
import com.ralvotro.angpai.bean.cart_bean.CartZhInfoBean
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.main.MainActivity
import com.ralvotro.angpai.main.page_cart.CartFragment
import com.ralvotro.angpai.main.page_cart.CartListTool
import com.ralvotro.angpai.main.page_cart.cart_emp.CartButFragment
import com.ralvotro.angpai.main.page_cart.cart_emp.CartEmpView
import com.ralvotro.angpai.main.page_cate.low_cate.CateLeftListView
import com.ralvotro.angpai.main.page_cate.low_cate.CateRightListView
import com.ralvotro.angpai.main.page_cate.new_cate.NCateRightListView
import com.ralvotro.angpai.main.page_home.diy_room.view.DiySearchView
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsSearchView
import com.ralvotro.angpai.main.page_home.goods_list.view.TitleCartView
import com.ralvotro.angpai.main.page_home.home.quee.HomeNewMarqueeView
import com.ralvotro.angpai.main.page_home.home.quee.HomeQueeActivity
import com.ralvotro.angpai.main.page_home.home.view.baopin_list.HomeBpView
import com.ralvotro.angpai.main.page_home.home.view.but.HomeRecommendFragment
import com.ralvotro.angpai.main.page_home.home.view.tuij_list.HomeTuijView
import com.ralvotro.angpai.main.page_home.home.view.tuij_list.TuijListActivity
import com.ralvotro.angpai.main.page_home.home.z_one_home.HomeFragment
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity
import com.ralvotro.angpai.main.page_home.live_2026.Live06PlayActivity
import com.ralvotro.angpai.main.page_home.live_2026.live_ts.LiveTsActivity
import com.ralvotro.angpai.main.page_home.live_2026.view.ActionCallback
import com.ralvotro.angpai.main.page_home.live_2026.view.FloatView
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveDhbView
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveGoodsShowView
import com.ralvotro.angpai.main.page_home.live_list.LiveListActivity
import com.ralvotro.angpai.main.page_home.wheel.pop.WheelListPop
import com.ralvotro.angpai.main.page_home.wheel.pop.WheelWinningNoPop
import com.ralvotro.angpai.main.page_home.wheel.pop.WheelWinningPop
import com.ralvotro.angpai.main.page_home.wheel.view.WheelPopListView
import com.ralvotro.angpai.main.page_min.coupon_shop.pop.CoushopMsgPop
import com.ralvotro.angpai.main.page_min.coupon_shop.view.CoushopListButView
import com.ralvotro.angpai.main.page_min.duihuan_coupon.DuihuanCouponActivity
import com.ralvotro.angpai.module.goods.pop.GoodsDelshopPop
import com.ralvotro.angpai.module.means.MeansActivity
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.SingleClickListener
import com.ralvotro.angpai.ui.activits.CartActivity
import live.session.LiveSessionManager
import toast.StringUtils

/**
 * target is typed Any so one listener class can serve adapters, views, popups, fragments and
 * activities. action chooses both the cast and the behaviour, so a caller must always set the two
 * together.
 */
class ClickDispatcher(val target: Any, val action: Int) :
    SingleClickListener() {

    /**
     * Returns nothing. Each branch acts only through side effects on target or by starting another
     * screen.
     */
    override fun onNoDoubleClick(v: View) {
        when (action) {
            0 -> {
                // Codes 0 and 1 take the same adapter type but open different routes. Codes 1 and
                // 2 open the same route from different targets.
                val adapter = target as MultiTypeGoodsAdapter
                AppUtils.jumpByType(adapter.context, 5, "/groupZone")
            }

            1 -> {
                val adapter = target as MultiTypeGoodsAdapter
                AppUtils.jumpByType(adapter.context, 5, "/specialDistrictList?id=29")
            }

            2 -> {
                val adapter = target as HomeBpView
                AppUtils.jumpByType(adapter.context, 5, "/specialDistrictList?id=29")
            }

            3 -> {
                val pop = target as WheelListPop
                pop.hide()
            }

            4 -> {
                val pop = target as WheelWinningNoPop
                pop.hide()
            }

            5 -> {
                val pop = target as WheelWinningPop
                pop.hide()
            }

            6 -> {
                val pop = target as GoodsDelshopPop
                pop.hide()
            }

            // Codes 7 and 9 both send an empty cart back to MainActivity tab 0, from a fragment
            // and a view respectively.
            7 -> {
                val fragment = target as CartFragment
                MainActivity.startWithTab(fragment.context, 0)
            }

            8 -> {
                val fragment = target as CartButFragment
                // page is reset to 0 before loadGoods, so the reload runs with the first page
                // index. Code 18 does the same for HomeRecommendFragment.
                fragment.page = 0
                fragment.loadGoods()
            }

            9 -> {
                val cartview = target as CartEmpView
                MainActivity.startWithTab(cartview.context, 0)
            }

            // This is the only branch whose target is a data bean rather than a UI object.
            10 -> CartListTool.addDiscountGift(target as CartZhInfoBean)
            11 -> {
                val view = target as CateLeftListView
                view.refreshLoading()
            }

            12 -> {
                val view = target as CateRightListView
                view.refreshLoading()
            }

            13 -> {
                val view = target as NCateRightListView
                view.refreshLoading()
            }

            14 -> DiySearchView.search(target as DiySearchView)
            15 -> GoodsSearchView.submitSearch(target as GoodsSearchView)
            16 -> {
                val view = target as TitleCartView
                CartActivity.start(view.context)
            }

            17 -> {
                val view = target as HomeNewMarqueeView
                // A null or empty data list returns early, so the index lookup below never runs.
                // The clicked banner is whichever one sits at the marquee's displayedChild, which
                // must be an index within data.
                if (view.data.isNullOrEmpty()) return
                // A banner with target_type 4 and a null or empty url opens HomeQueeActivity;
                // every other banner goes through jumpByBanner. For example, type 4 with no url
                // takes this branch, while type 4 with a url set takes the else branch.
                if (view.data!![view.marqueeView!!.displayedChild].target_type == 4 && TextUtils.isEmpty(
                        view.data!![view.marqueeView!!.displayedChild].url
                    )
                ) {
                    val context = view.context
                    val banner: HomeBanner = view.data!![view.marqueeView!!.displayedChild]
                    // If the context is no longer alive, the click is dropped silently.
                    if (ImageLoader.isContextAlive(context)) {
                        val intent = Intent(context, HomeQueeActivity::class.java)
                        // For this putExtra overload to compile, HomeBanner must be Serializable
                        // or Parcelable. The key "HomeBanner" has to match the key the receiving
                        // activity reads.
                        intent.putExtra("HomeBanner", banner)
                        context.startActivity(intent)
                    }
                } else {
                    AppUtils.jumpByBanner(
                        view.context,
                        view.data!![view.marqueeView!!.displayedChild]
                    )
                }
            }

            18 -> {
                val fragment = target as HomeRecommendFragment
                fragment.page = 0
                fragment.loadGoods()
            }

            19 -> {
                val view = target as HomeTuijView
                com.fuiou.pay.lib.bank.activity.a_2.s(view.context, TuijListActivity::class.java)
            }

            20 -> {
                val fragment = target as HomeFragment
                fragment.loadingView.visibility = View.VISIBLE
                fragment.loadAdList()
            }

            21 -> {
                // This HomeFragment is a different class from the one in code 20 with the same
                // simple name, hence the full package path. Both branches show loadingView before
                // they start loading.
                val fragment = target as com.ralvotro.angpai.main.page_home.home.z_tow_home.HomeFragment
                fragment.loadingView.visibility = View.VISIBLE
                fragment.loadAds()
            }

            22 -> {
                val activity = target as Live06PlayActivity
                activity.startActivity(
                    Intent(
                        activity,
                        LiveTsActivity::class.java
                    )
                )
            }

            23 -> {
                // When no video is held, the floating window is removed and the session released,
                // and the method returns before target is even cast.
                if (LiveSessionManager.getInstance().videoBean == null) {
                    LiveSessionManager.getInstance().removeFloatView();
                    LiveSessionManager.getInstance().release();
                    return
                }
                val floatView = target as FloatView
                val intent = Intent(floatView.context, HorizontalPlayActivity::class.java)
                // NEW_TASK is required by Android when an activity is started from a context that
                // is not an activity, such as one a floating view may hold.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                floatView.context.startActivity(intent)
            }

            24 -> {
                val dhbView = target as LiveDhbView
                // Clicks while the view is not claimable do nothing. A claim runs the callback, if
                // one is set, and then stops the countdown.
                if (dhbView.isClaimable) {
                    val listener: ActionCallback? = dhbView.dhbListener
                    listener?.execute()
                    dhbView.cancelCountDown()
                }
            }

            25 -> {
                val view = target as LiveGoodsShowView
                // pending is set before the root layout is hidden, so it is already true once the
                // view disappears.
                view.pending = true
                StringUtils.hideView(view.rootLayout)
            }

            26 -> {
                val activity = target as LiveListActivity
                activity.onBackPressed()
            }

            27 -> {
                val view = target as WheelPopListView
                view.refreshLoading()
            }

            28 -> {
                val view = target as CoushopListButView
                // Shows the popup with mode 1 and a one-element array holding this view's info.
                CoushopMsgPop(view.context, 1, arrayOf(view.info)).show();
            }

            else -> {
                // Catches every code not listed above, including negatives and values above 28.
                val activity = target as DuihuanCouponActivity
                MeansActivity.start(activity, 8)
            }
        }
    }

}
