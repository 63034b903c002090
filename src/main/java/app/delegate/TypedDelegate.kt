/*
 * Routes callbacks from many Android and library listener interfaces to one untyped target, and an
 * integer kind chooses how each callback treats it. The constructors fix both values: a view
 * group's overlay, a window-insets wrapper, a ContentInfo or a tag cache. Each callback casts
 * target to the type it expects, so a delegate serves only the callbacks that match the kind it
 * was built with. getTag keeps a concurrent map of tags in target, and the payment, banner and
 * refresh callbacks branch on kind before casting.
 */
package app.delegate

import android.content.ClipData
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.ImageView

import androidx.core.view.k0_2

import callback.ChangeListener
import app.ui.window.KeyboardListener
import logging.DhbListener
import logging.Tag
import app.util2.AppUtils
import com.lornelio.xbase.ui.other.CmToast
import com.flyco.tablayout.listener.OnTabSelectListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.photoview.OnPhotoTapListener
import com.lzy.okgo.model.HttpParams
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ralvotro.angpai.base.xxbase.http.PublicHttp
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.main.page_afront.LoginActivity
import com.ralvotro.angpai.main.page_cart.cart_emp.CartButFragment
import com.ralvotro.angpai.main.page_cart.pop.CartZhenpinPop
import com.ralvotro.angpai.main.page_home.chinese_herb.view.ChBannerView
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsBannerView
import com.ralvotro.angpai.main.page_home.home.view.HomeAcrossbannerView
import com.ralvotro.angpai.main.page_home.home.view.HomeBannerView
import com.ralvotro.angpai.main.page_min.coupon_shop.coupon_pay.CouponPayActivity
import com.ralvotro.angpai.main.page_min.invoice_manage.InvoiceEditActivity
import com.ralvotro.angpai.main.page_min.invoice_manage.InvoiceImageCallback
import com.ralvotro.angpai.main.page_min.recharge.rec_pay.RecPayActivity
import com.ralvotro.angpai.main.page_min.set.SetActivity
import com.ralvotro.angpai.main.page_home.home.z_tow_home.HomeListFragment
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AssetsLeftFragment
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AssetsRightFragment
import com.ralvotro.angpai.manage.DownloadDialogState
import com.ralvotro.angpai.manage.VersionCallback
import com.ralvotro.angpai.module.goods.pop.ImageFdPop
import com.ralvotro.angpai.tools.ResultCallback
import com.ralvotro.angpai.ui.activits.DiaLogActivtiy
import com.youth.banner.listener.OnBannerListener

import menus.ImageDownloadCallback
import menus.ImageLoader
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.SubMenuBuilder as SubMenuModel

import toast.ToastUtils

import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Nothing checks at construction that target and kind match. A mismatched pair fails with a
 * ClassCastException only when a callback casts target.
 */
class TypedDelegate(@JvmField var target:Any?, @JvmField val kind:Int):DhbListener,ImageDownloadCallback,ImageLoader,OnPhotoTapListener,KeyboardListener, OnTabSelectListener,OnLoadMoreListener,ChangeListener,OnBannerListener<Any>,OnRefreshListener,ResultCallback,
    OnResultCallbackListener<LocalMedia>, VersionCallback {



    /**
     * Kind 13 wraps the group's overlay; no method shown branches on 13.
     */
    constructor(vg: ViewGroup) : this(vg.getOverlay(), 13)

    /**
     * For kind 8 the target is null; for any other kind it is a fresh concurrent map that getTag
     * uses as its cache.
     */
    constructor(kind: Int) : this(if(kind == 8) null else ConcurrentHashMap<String, Tag>(), kind)

    /**
     * The SDK check chooses which wrapper is built around the view. On API 30 and up the view is
     * also stored in field c of the k0_2 object.
     */
    constructor(view: View) : this(if (Build.VERSION.SDK_INT >= 30) k0_2(view, 6).apply { this.c = view } else android.support.v4.media.b(view, 6), 5)

    /**
     * No view is available here, so the controller is stored in field d of a k0_2 built with null.
     */
    constructor(controller: WindowInsetsController) : this(k0_2(null, 6).apply { d = controller }, 5)

    /**
     * Kind 4 is the only kind that j, k, c, m and toString can read, because they all cast target
     * to ContentInfo.
     */
    constructor(info: ContentInfo) : this(info, 4)



    override fun onModeChange(menu: MenuModel) {
    }

    /**
     * Closing a submenu also closes its root menu, with false passed to close.
     */
    override fun onMenuClosed(menu: MenuModel?, z: Boolean) {
        if (menu is SubMenuModel) {
            menu.rootMenu.close(false)
        }
    }

    fun j(): Int {
        return (target as ContentInfo).flags
    }

    private fun discardItem(menu: MenuModel?) {

    }

    override fun onItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        return false
    }

    fun k(): ContentInfo {
        return target as ContentInfo
    }

    override fun l(position: Int) {

    }

    fun c(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun f(position: Int) {

    }

    fun m(): Int {
        return (target as ContentInfo).source
    }

    override fun onSubMenuOpened(menu: MenuModel?): Boolean {
        return false
    }

    companion object {
        /**
         * Keeps the part after the last period if it fits in 23 characters, otherwise '*' plus the
         * last 22 characters. For example, "com.example.MainActivity" becomes "MainActivity". A
         * 30-character name without a period becomes 23 characters. It is only called from getTag
         * with strings longer than 23, so len - 22 is always positive.
         */
        @JvmStatic
        fun shortenTag(tag: String): String {
            val len = tag.length
            val lastPeriod = tag.lastIndexOf('.')
            return if (lastPeriod != -1 && len - (lastPeriod + 1) <= 23) {
                // The part after the last period fits into a tag as it is.
                tag.substring(lastPeriod + 1)
            } else {
                // Otherwise keep the last 22 characters behind a '*' marker.
                "*" + tag.substring(len - 22)
            }
        }
    }

    // Shortens dotted names to at most 23 characters and caches one tag per name.
    override fun getTag(s: String?): Tag {
        var s = s
        // A null name maps to the key "null", so every null caller shares one cached tag.
        s = if (s == null) {
            "null"
        } else if (s.length > 23) {
            // Each package segment is cut to its first character, with '*' added when the segment
            // had more than one. For example, "org.example.tools.LongClassNameX" (32 characters)
            // builds "o*.e*.t*." (9) and then appends the 14-character class name, which gives
            // exactly 23. For "com.example.app.ui.MainScreenActivity", the prefix "c*.e*.a*.u*."
            // (12) plus 18 characters is 30, so shortenTag returns "MainScreenActivity".
            val len = s.length
            val sb = StringBuilder(26)
            var start = 0
            var nameLen = 0
            var ret: String? = null
            do {
                val period = s.indexOf('.', start)
                if (period == -1) {
                    ret = when {
                        // nameLen is non-zero only after at least one period has been abbreviated.
                        // A name with no period goes straight to shortenTag.
                        nameLen != 0 && nameLen + (len - start) <= 23 -> sb.append(s, start, len).toString()
                        else -> TypedDelegate.Companion.shortenTag(s)
                    }
                    break
                }
                sb.append(s[start])
                if (period - start > 1) {
                    sb.append('*')
                }
                sb.append('.')
                start = period + 1
                nameLen = sb.length
            } while (nameLen <= 23)
            ret ?:  TypedDelegate.Companion.shortenTag(s)
        } else s

        val l = target as ConcurrentHashMap<String, Tag>
        var tag: Tag? = l[s]
        if (tag == null) {
            tag = TagImpl(s)
            // putIfAbsent returns the tag another thread stored first, if there is one. Concurrent
            // callers asking for the same name therefore get one shared instance, and the local
            // tag is dropped.
            tag = l.putIfAbsent(s, tag) ?: tag
        }
        return tag
    }

    override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
        (target as ImageFdPop).hide()
    }

    /**
     * Kind 24 completes a coupon payment; every other kind is treated as a recharge payment.
     */
    override fun onSuccess() {
        when(kind){
            24 ->{
                val TAG = CouponPayActivity.DEFAULT_VALUE
                val curActivity = target as CouponPayActivity;
                curActivity.goToPayFinish();
            }
            else ->{
                val TAG = RecPayActivity.DEFAULT_VALUE
                val curActivity = target as RecPayActivity;
                curActivity.goToPayFinish();
            }
        }
    }

    /**
     * On failure both branches show a long toast with a payment-failed message and then call
     * finishPay on their activity.
     */
    override fun onFailed() {
        when(kind){
            24 ->{
                val curActivity = target as CouponPayActivity;
                CmToast.showLong(curActivity, "支付失败");
                val TAG = CouponPayActivity.DEFAULT_VALUE
                curActivity.finishPay();
            }
            else ->{
                val curActivity = target as RecPayActivity;
                CmToast.showLong(curActivity, "支付失败");
                val TAG = RecPayActivity.DEFAULT_VALUE
                curActivity.finishPay();
            }

        }

    }

    /**
     * Kind 25 only shows a selection-cancelled toast and never touches target. Other kinds show a
     * payment-cancelled toast and call finishPay, as onFailed does.
     */
    override fun onCancel() {
        when(kind){
            24 ->{
                val curActivity = target as CouponPayActivity;
                CmToast.showLong(curActivity, "支付已被取消");
                val TAG = CouponPayActivity.DEFAULT_VALUE
                curActivity.finishPay();
            }
            25 ->{
                ToastUtils.show("取消选择")
            }
            else ->{
                val curActivity = target as RecPayActivity;
                CmToast.showLong(curActivity, "支付已被取消");
                val TAG = RecPayActivity.DEFAULT_VALUE
                curActivity.finishPay();
            }

        }


    }

    /**
     * The data argument is ignored; position indexes the view's own banners list, and each entry
     * is cast to HomeBanner. Kind 18 uses ChBannerView, 20 GoodsBannerView, 21
     * HomeAcrossbannerView, and any other kind HomeBannerView.
     */
    override fun OnBannerClick(data: Any?, position: Int) {
        when(kind){
            18 ->AppUtils.jumpByBanner((target as ChBannerView).context, (target as ChBannerView).banners[position] as HomeBanner)

            20->AppUtils.jumpByBanner((target as GoodsBannerView).context, (target as GoodsBannerView).banners[position] as HomeBanner)
            21->AppUtils.jumpByBanner((target as HomeAcrossbannerView).context, (target as HomeAcrossbannerView).banners[position] as HomeBanner)
            else ->AppUtils.jumpByBanner((target as HomeBannerView).context, (target as HomeBannerView).banners[position] as HomeBanner)
        }

    }

    /**
     * Kind 19 refreshes the goods list. Kind 23 reloads ads and style info only when homeFragment
     * is set. Kind 28 and every other kind reset page to 0 before loadNextPage, so loading
     * restarts from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when(kind){
            19 ->{
                (target as GoodsListActivity).listView.refresh()
            }
            23 -> {
                if ((target as HomeListFragment).homeFragment != null) {
                    (target as HomeListFragment).homeFragment!!.loadAds()
                    (target as HomeListFragment).homeFragment!!.loadStyleInfo()
                }
            }
            28 ->{
                (target as AssetsLeftFragment).page = 0
                (target as AssetsLeftFragment).loadNextPage()
            }
            else ->{
                (target as AssetsRightFragment).page = 0
                (target as AssetsRightFragment).loadNextPage()
            }
        }

    }

    /**
     * kind is not checked here, so target must be a CartButFragment.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (target as CartButFragment).loadGoods()
    }

    /**
     * Only the first item's available path is used, and any further selections are ignored. The
     * activity shows its loading view before the upload. The image is sent as a file under
     * "image[]" with type "2", and InvoiceImageCallback receives both the activity and the path.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {

            if (!kotlin.jvm.internal.g_2.B(result)) {
                val path: String = result!![0].availablePath
                val TAG = InvoiceEditActivity.DEFAULT_VALUE
                val invoiceEdit = (target) as InvoiceEditActivity

                invoiceEdit.showLoadingView()
                val param = HttpParams()
                param.put("type", 2.toString())
                param.put("image[]", File(path))
                PublicHttp.getInstance().getImgUel(param, InvoiceImageCallback(invoiceEdit, path))
            }

    }

    /**
     * Tab 0 sets up username and password login with a masked field. Tab 1 sets up phone and
     * verification-code login with visible text. Both clear the two inputs so text does not carry
     * over between tabs. Any other position leaves the screen unchanged.
     */
    override fun onTabSelect(position: Int) {
        val loginActivity = (target) as LoginActivity

        if (position == 0) {
            loginActivity.currentTab = 0
            loginActivity.phoneInput.setHint("请输入用户名")
            loginActivity.passInput.setHint("请输入密码")
            loginActivity.passInput.setTransformationMethod(PasswordTransformationMethod.getInstance())
            loginActivity.passInput.setSelection(loginActivity.passInput.getText().length)
            loginActivity.phoneInput.setText("")
            loginActivity.passInput.setText("")
            loginActivity.rememberLayout.setVisibility(View.VISIBLE)
            loginActivity.loginButtons.setVisibility(View.VISIBLE)
            loginActivity.scanButton.setVisibility(View.VISIBLE)
            loginActivity.sendCodeButton.setVisibility(View.GONE)
        } else if (position == 1) {
            loginActivity.currentTab = 1
            loginActivity.phoneInput.setHint("请输入手机号")
            loginActivity.passInput.setHint("验证码")
            loginActivity.passInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            loginActivity.passInput.setSelection(loginActivity.passInput.getText().length)
            loginActivity.phoneInput.setText("")
            loginActivity.passInput.setText("")
            loginActivity.rememberLayout.setVisibility(View.GONE)
            loginActivity.loginButtons.setVisibility(View.INVISIBLE)
            loginActivity.scanButton.setVisibility(View.GONE)
            loginActivity.sendCodeButton.setVisibility(View.VISIBLE)
        }
    }

    override fun onTabReselect(position: Int) {

    }

    /**
     * The failure message is shown as it arrives, in a long toast on SetActivity.
     */
    override fun onFail(msg: String) {
        CmToast.showLong((target as SetActivity), msg)
    }

    /**
     * When the keyboard hides, whichever view inside the popup's content holds focus loses it. A
     * keyboard being shown changes nothing, and rect is not used.
     */
    override fun onKeyboardChange(rect: Rect, isShow: Boolean) {
        if (!isShow) {
            val curFocus: View? = (target as CartZhenpinPop).getContentView().findFocus()
            if (curFocus != null) {
                curFocus.clearFocus()
            }
        }
    }

    /**
     * A null state throws at d!!. When checked is set, the dialog activity is started from
     * SetActivity. Otherwise a toast says the app is already up to date.
     */
    override fun onResult2(d: DownloadDialogState?) {
       if (d!!.checked) {
           val dia: Int = DiaLogActivtiy.defaultCode
           val intent1 = Intent(target as SetActivity, DiaLogActivtiy::class.java)
           (target as SetActivity).startActivity(intent1)
        } else CmToast.showLong(target as SetActivity, "已经是最新版本，无需更新")






    }

    /**
     * Kind 4 prints the wrapped ContentInfo inside "ContentInfoCompat{...}". Every other kind
     * falls back to the default object string.
     */
    override fun toString(): String {
        return when(kind){
            4-> "ContentInfoCompat{" + target as ContentInfo + "}"
            else ->super.toString()
        }
    }
}
