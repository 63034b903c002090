/*
 * Gathers process-wide static helpers in the companion object of an abstract class whose five
 * abstract members are left to subclasses. The logged-in user, the config and the VIP data are
 * JSON strings kept in SPUtils under fixed keys. Every user getter parses the stored User string
 * afresh, so each save method reads the bean, changes one part and writes the whole string back.
 * Navigation enters through jumpByBanner, jumpByHomeItem or jumpByType, which dispatch on a
 * numeric target type; type 5 goes to jumpByUrl, which checks login and then matches path
 * fragments to start screens. Speech parameter builders share the netType field and the MscInfo
 * version state, image helpers take a one-eighth-size view snapshot and blur bitmaps with
 * RenderScript or a software stack blur, and the remaining members are standalone checks and
 * conversions.
 */
package app.util2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.Trace
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSIllegalArgumentException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.lornelio.xbase.tools.SPUtils
import com.google.common.base.Preconditions
import com.iflytek.cloud.Setting
import com.iflytek.cloud.a.f.d
import com.iflytek.msc.MSC
import com.iflytek.msc.MSCSessionInfo
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.base.PostDiy
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.common.HomeItem
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.bean.user_bean.AssetsBean
import com.ralvotro.angpai.bean.user_bean.ConfigBean
import com.ralvotro.angpai.bean.user_bean.UserLevelBean
import com.ralvotro.angpai.bean.user_bean.XUserBean
import com.ralvotro.angpai.bean.user_bean.YwyUserInfoBean
import com.ralvotro.angpai.bean.vip_bean.VipBean
import com.ralvotro.angpai.main.MainActivity
import com.ralvotro.angpai.main.page_afront.LoginActivity
import com.ralvotro.angpai.main.page_home.brand.NewBrandActivity
import com.ralvotro.angpai.main.page_home.chinese_herb.ChineseHerbActivity
import com.ralvotro.angpai.main.page_home.combination.ComActivity
import com.ralvotro.angpai.main.page_home.coupon_new.CouponListActivity
import com.ralvotro.angpai.main.page_home.diy_room.DiyListActivity
import com.ralvotro.angpai.main.page_home.djk_list.DajkListActivity
import com.ralvotro.angpai.main.page_home.exchange.ExcListActivity
import com.ralvotro.angpai.main.page_home.fanli_list.FanliCoudanListActivity
import com.ralvotro.angpai.main.page_home.full_list.FullListActivity
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity
import com.ralvotro.angpai.main.page_home.live.live_list.VideoListActivity
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class
import com.ralvotro.angpai.main.page_home.live_2026.Live06ListActivity
import com.ralvotro.angpai.main.page_home.live_2026.Live06PlayActivity
import com.ralvotro.angpai.main.page_home.live_list.LiveListActivity
import com.ralvotro.angpai.main.page_home.new_person.NewPersActivity
import com.ralvotro.angpai.main.page_home.prom.NewPromActivity
import com.ralvotro.angpai.main.page_home.show_goods.ShowGoodsActivity
import com.ralvotro.angpai.main.page_home.wheel.WheelActivity
import com.ralvotro.angpai.main.page_home.zone_all.ZoneAllActivity
import com.ralvotro.angpai.main.page_home.zone_all.ZoneApartActivity
import com.ralvotro.angpai.main.page_min.coupon_order.CouponOrderActivity
import com.ralvotro.angpai.main.page_min.coupon_shop.CouponShopActivity
import com.ralvotro.angpai.main.page_min.duihuan_coupon.DuihuanCouponActivity
import com.ralvotro.angpai.main.page_min.duihuan_pack.ReadPackActivity
import com.ralvotro.angpai.main.page_min.duihuan_pack.RecPackActivity
import com.ralvotro.angpai.main.page_min.qual.QualAddActivity
import com.ralvotro.angpai.main.page_min.recharge.RechargeActivity
import com.ralvotro.angpai.main.page_min.red_lucky.RedLuckyActivity
import com.ralvotro.angpai.main.page_min.vip.VipListActivity
import com.ralvotro.angpai.main.page_min.vip.VipRightActivity
import com.ralvotro.angpai.main.page_min.vip.welfare.WelfareConfigActivity
import com.ralvotro.angpai.main.page_min.win_list.LiveWinListActivity
import com.ralvotro.angpai.main.page_min.win_list.WinListActivity
import com.ralvotro.angpai.module.activits.DiscountActivity
import com.ralvotro.angpai.module.activits.LadderActivity
import com.ralvotro.angpai.module.activits.PromotionsAreaActivity
import com.ralvotro.angpai.module.activits.SeckillActivity
import com.ralvotro.angpai.module.columnclinic.ClinicAreaActivity
import com.ralvotro.angpai.module.goods.GoodsDetailActivity
import com.ralvotro.angpai.module.hunt_list.HuntNewActivity
import com.ralvotro.angpai.module.increment.DepositActivity
import com.ralvotro.angpai.module.means.MeansActivity
import com.ralvotro.angpai.module.order.OrderMangerActivity
import com.ralvotro.angpai.ui.activits.CartActivity
import com.ralvotro.angpai.ui.activits.CommonListActivity
import com.ralvotro.angpai.web.CommonWebActivity
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder
import app.ui.window.WindowUtils
import androidx.media3.common.util.ParsableByteArray as ByteCursor
import network.NetworkUtils
import speech.EngineConfig
import speech.MscLogConfig
import error.SpeechException
import session.SpeechParams
import settings.AppSessionSettings
import device.DeviceIdProvider
import device.DeviceInfoProvider
import device.ToastRunnable
import logging.Logger
import debug.DebugLog
import msc.MscInfo
import androidx.media3.extractor.ExtractorInput as StreamReader

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class AppUtils {

    abstract fun wrapTransformationMethod(baseMethod: TransformationMethod?): TransformationMethod?

    abstract fun applyInputFilters(inputFilters: Array<InputFilter>): Array<InputFilter>



    abstract fun isReady(): Boolean

    abstract fun setNavBarLight(b: Boolean)

    abstract fun setStatusBarLight(b: Boolean)



    /**
     * All state here is process-wide: the cached trace lookup, netType, userLevels, renderScript
     * and blurStartTime are shared by every caller. The stored-bean helpers read and write SPUtils
     * under the keys User, Config, VipBean and wz_type_key.
     */
    companion object {
        // Holds the value of Trace.TRACE_TAG_APP once isTraceEnabled has read it by reflection,
        // and is cached together with isTagEnabledMethod. It stays 0 until that reflective path
        // first runs.
        var traceTagApp: Long = 0L

        // Cached reflective handle to Trace.isTagEnabled(long). While it is null, isTraceEnabled
        // first tries the public Trace.isEnabled(); once it is set, the reflective call is used on
        // every later check.
        var isTagEnabledMethod: java.lang.reflect.Method? = null
        // Network type remembered across calls. buildMscParams overwrites it with the net_type
        // found in each builder copy, and appendNetParams copies it into a builder that has no
        // net_type of its own.
        var netType :String?=null

        //是否登录完成
        @JvmStatic
        fun isUserComplete(): Boolean {
            // Needs both a non-empty token and a non-empty user_info.username inside the stored
            // User JSON. A logged-in user whose stored bean has an empty username counts as
            // incomplete.
            if (isLoggedIn()){
                var userJson= SPUtils.get(MyApp.appContext, "User","") as String
                if (TextUtils.isEmpty(userJson)){
                    return false
                }else{
                    // A null parse result counts as incomplete rather than as an error.
                    val xUserBean:XUserBean? = JSONTools.fromJson(SPUtils.get(MyApp.appContext, "User","") as String,XUserBean::class.java)
                    if (xUserBean == null){
                        return false
                    }else{
                        return !TextUtils.isEmpty(xUserBean.user_info.username)
                    }
                }
            }else{
                return false
            }
        }

        @JvmStatic
        fun isLoggedIn(): Boolean {
            // Login state is derived solely from a non-empty token in the stored User JSON;
            // getToken lists the cases that yield an empty string.
            return !TextUtils.isEmpty(getToken())
        }


        //营销员
        @JvmStatic
        fun isSalesman(): Boolean {
            // Salesman accounts are recognised only by the case-sensitive substring salesman
            // appearing anywhere in the token.
            return isLoggedIn() && getToken().contains("salesman")
        }

        //注册试用方式
        @JvmStatic
        fun isWzTypeOne(): Boolean {
            // Compares the stored wz_type_key value, which defaults to 0 when it was never saved.
            return getWzType() == 1
        }

        @JvmStatic
        fun saveToken(token: String) {
            // getUserBean returns a fresh XUserBean when nothing is stored or when the stored bean
            // has a null token. In that case this writes a new bean that carries only the token
            // set here, and later saveUser and saveAssets calls add to it.
            val bean = getUserBean()
            bean.token = token
            val userString = JSONTools.toJSON(bean)
            SPUtils.put(MyApp.appContext, "User", userString)
        }

        fun saveWzType(wz_type: Int) {
            // Skips the storage write when the value is unchanged.
            if (getWzType() != wz_type) {
                SPUtils.put(MyApp.appContext, "wz_type_key", wz_type)
            }
        }

        //保存个人信息
        fun saveUser(user: XUserBean) {
            // Token, assets and ywy_user_info are taken from the stored copy and override whatever
            // the incoming bean carries. Call saveToken before saveUser; otherwise getToken is
            // empty and an empty token is written with the profile.
            user.token = getToken()
            user.assets = getUserBean().assets
            user.ywy_user_info = getUserBean().ywy_user_info
            val userString = JSONTools.toJSON(user)
            SPUtils.put(MyApp.appContext, "User", userString)
        }

        //保存资产信息
        @JvmStatic
        fun saveAssets(assets: AssetsBean) {
            // Replaces only the assets field and writes the whole User JSON back. When no user
            // with a token is stored, the written bean is a fresh XUserBean holding just these
            // assets.
            val user = getUserBean()
            user.assets = assets
            val userString = JSONTools.toJSON(user)
            SPUtils.put(MyApp.appContext, "User", userString)
        }



        //获取ywy信息
        @JvmStatic
        fun getYwyUserInfo(): YwyUserInfoBean {
            // A new empty YwyUserInfoBean is returned when no User JSON is stored or when its
            // ywy_user_info is null, so a returned value is never null.
            if (TextUtils.isEmpty(SPUtils.get(MyApp.appContext, "User", "") as String)) {
                return YwyUserInfoBean()
            } else {
                val bean:XUserBean? = JSONTools.fromJson(SPUtils.get(MyApp.appContext, "User","") as String,XUserBean::class.java)
                val ywyUserInfo = bean!!.ywy_user_info
                return ywyUserInfo ?: YwyUserInfoBean()
            }
        }

        //获取Token
        @JvmStatic
        fun getToken(): String {
            // Three cases give an empty string: no stored User JSON, JSON that parses to null, and
            // a bean whose token is empty. Kotlin callers can therefore rely on a non-null String.
            if (TextUtils.isEmpty(SPUtils.get(MyApp.appContext, "User","") as String)) {
                return ""
            } else {
                val bean:XUserBean? = JSONTools.fromJson(SPUtils.get(MyApp.appContext, "User","") as String,XUserBean::class.java)
                if (bean == null) {
                    return ""
                }
                if (TextUtils.isEmpty(bean.token)) {
                    return ""
                }
                return bean.token
            }
        }

        //获取个人基本信息
        @JvmStatic
        fun getUserBean(): XUserBean {
            if (TextUtils.isEmpty(SPUtils.get(MyApp.appContext, "User","") as String)) {
                return XUserBean()
            } else {
                // A stored bean whose token is null is treated as absent and replaced by a fresh
                // XUserBean, so its other fields are not visible through this method.
                val bean:XUserBean? = JSONTools.fromJson(SPUtils.get(MyApp.appContext, "User","") as String,XUserBean::class.java)
                if (bean == null) {
                    return XUserBean()
                }else{
                    if (bean.token==null){
                        return XUserBean()
                    }else{
                        return bean
                    }
                }
            }
        }

        @JvmStatic
        fun getConfig(): ConfigBean {
            // Config JSON is kept under the Config key. Missing data, or data that parses to null,
            // yields a default ConfigBean instead of null.
            if (TextUtils.isEmpty(SPUtils.get(MyApp.appContext, "Config","") as String)) {
                return ConfigBean()
            } else {
                val bean:ConfigBean? = JSONTools.fromJson(SPUtils.get(MyApp.appContext, "Config","") as String,ConfigBean::class.java)
                if (bean == null) {
                    return ConfigBean()
                } else {
                    return bean
                }
            }
        }

        @JvmStatic
        fun getVipBean(): VipBean {
            // Same pattern as getConfig, using the VipBean key and a default VipBean.
            if (TextUtils.isEmpty(SPUtils.get(MyApp.appContext, "VipBean","") as String)) {
                return VipBean()
            } else {
                val bean:VipBean? = JSONTools.fromJson(SPUtils.get(MyApp.appContext, "VipBean","") as String,VipBean::class.java)
                if (bean == null) {
                    return VipBean()
                } else {
                    return bean
                }
            }
        }



        //试用注册类型
        fun getWzType(): Int {
            // Reads wz_type_key with default 0. The cast expects the stored value to be an Int,
            // which is the type saveWzType writes.
            return SPUtils.get(MyApp.appContext, "wz_type_key",0) as Int
        }

        // The url argument is parsed as one whole JSON object into GoodsWords. Jumps of kind 3
        // pass their url field here, and any parse exception becomes null, so those callers skip
        // navigation.
        fun parseGoodsWords(url: String): GoodsWords? {
            return try {
                val words = GoodsWords()
                JSON.parseObject(url, GoodsWords::class.java)
            } catch (e: Exception) {
                null
            }
        }

        fun parseGoodsWordsFromUrl(url: String): GoodsWords? {
            var commWords: GoodsWords?=null
            // Returns null when there is no '?' or when '?' is the first character. Otherwise a
            // GoodsWords is returned even if no known key is present.
            val startIndex = url.indexOf("?")
            if (startIndex>0){
                commWords = GoodsWords()
                val content = url.substring(startIndex+1)
                // Pairs are split on '&' and then at the first '='. Pieces without '=' or starting
                // with '=' are dropped, values keep any later '=' characters, and a repeated key
                // keeps its last value.
                val paraArr = content.split("&")
                val params:HashMap<String, String> = HashMap<String, String>()
                for (i in paraArr.indices){
                    val item = paraArr[i]
                    val eq = item.indexOf("=")
                    if (eq>0){
                        val key = item.substring(0,eq).trim()
                        val value = item.substring(eq+1).trim()
                        params[key] = value
                    }
                }
                Log.e("解析后的参数",params.toString())
                // Each known key is copied only when its value is non-empty, and numeric fields
                // that fail toInt keep their default. Example: ?title=A&columnType=2&label=x sets
                // title A and columnType 2, and leaves label unchanged.
                if (!TextUtils.isEmpty(params["title"])){
                    try {
                        commWords.title = params["title"]
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["columnType"])){
                    try {
                        commWords.columnType = params["columnType"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["searchType"])){
                    try {
                        commWords.searchType = params["searchType"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["keyWords"])){
                    try {
                        commWords.keyWords = params["keyWords"]
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["brandId"])){
                    try {
                        commWords.brandId = params["brandId"]
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["manufacturer"])){
                    try {
                        commWords.setManufacturer(params["manufacturer"]!!)
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["preferential"])){
                    try {
                        commWords.preferential = params["preferential"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["containEphedra"])){
                    try {
                        commWords.containEphedra = params["containEphedra"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["pharmaCategoryId"])){
                    try {
                        commWords.pharmaCategoryId = params["pharmaCategoryId"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["newCategoryLabelId"])){
                    try {
                        commWords.newCategoryLabelId = params["newCategoryLabelId"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["specialSale"])){
                    try {
                        commWords.specialSale = params["specialSale"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["label"])){
                    try {
                        commWords.label = params["label"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["chineseHerb"])){
                    try {
                        commWords.chineseHerb = params["chineseHerb"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["categoryLabel"])){
                    try {
                        commWords.categoryLabel = params["categoryLabel"]
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["customizedLabel"])){
                    try {
                        commWords.customizedLabel = params["customizedLabel"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["clinicCategoryId"])){
                    try {
                        commWords.clinicCategoryId = params["clinicCategoryId"]!!.toInt()
                    }catch (e:Exception){}
                }
                if (!TextUtils.isEmpty(params["medicDevCatalogId"])){
                    try {
                        commWords.medicDevCatalogId = params["medicDevCatalogId"]!!.toInt()
                    }catch (e:Exception){}
                }
            }
            return commWords
        }

        // Uses the same splitting rules as parseGoodsWordsFromUrl but returns the raw map. Null
        // means the string has no '?' after index 0, and trailing empty pieces from a closing '&'
        // are dropped. Example: x?a=1&b=c=d& gives {a=1, b=c=d}.
        fun parseUrlParams(url: String): HashMap<String, String>? {
            var params:HashMap<String,String>? =null
            val startIndex = url.indexOf("?")
            if (startIndex > 0) {
                val content = url.substring(startIndex + 1)
                val paraArr = content.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                params = HashMap()
                for (i in paraArr.indices) {
                    val item = paraArr[i]
                    val eq = item.indexOf("=")
                    if (eq > 0) {
                        val key = item.substring(0, eq).trim { it <= ' ' }
                        val value = item.substring(eq + 1).trim { it <= ' ' }
                        params[key] = value
                    }
                }
            }
            return params
        }

        @JvmStatic
        fun jumpByBanner(mContext: Context, banner: HomeBanner) {
            // target_type takes precedence, and targetType is consulted only when target_type is
            // 0. A banner with both fields unset keeps type 0 and matches no branch after the URL
            // check.
            var type = banner.target_type
            if(type==0){
                type = banner.targetType
            }
            Log.e("跳转检查：", android.support.v4.media.session.g_2.w(type, "type-", "; urr-").append(banner.url).toString())
            // The decoded URL is written back into the banner object, so the caller's banner
            // changes and a second call decodes it again.
            banner.url = Uri.decode(banner.url)
            // This empty-URL check runs before the type switch, so a type-2 banner needs a
            // non-empty url even though only goods_id is used there.
            if (TextUtils.isEmpty(banner.url)){
                return
            }
            // Types 1 and 4 open the URL in the web screen with an empty title. Type 2 opens goods
            // details when goods_id is non-zero, type 3 parses url as GoodsWords JSON, and type 5
            // goes through jumpByUrl; any other type does nothing.
            if (type == 1 || type == 4) {
                CommonWebActivity.launchWithTitle(mContext, "", banner.url!!)
            } else if (type == 2) {
                val goods_id = banner.goods_id
                if (goods_id != 0) {
                    GoodsDetailActivity.start(mContext, goods_id)
                }
            } else if (type == 3) {
                if (TextUtils.isEmpty(banner.url)){
                    return
                }
                val comm = parseGoodsWords(banner.url!!)
                if (comm != null) {
                    GoodsListActivity.start(mContext, banner.name, comm)
                }
            }else if (type == 5){
                jumpByUrl(mContext, banner.url!!)
            }
        }




        //----跳转分类--------------------
        @JvmStatic
        fun jumpByHomeItem(mContext: Context, icon: HomeItem) {
            Log.e("跳转检查：", "type-" + icon.targetType + "; urr-" + icon.url)
            // Unlike jumpByBanner, icon.url is used without URI decoding, and the type is read
            // only from targetType.
            if (TextUtils.isEmpty(icon.url)) {
                return
            }
            if (icon.targetType == 1 || icon.targetType == 4) {
                CommonWebActivity.launchWithTitle(mContext, "", icon.url)
            } else if (icon.targetType == 2) {
                // Type 2 passes icon.id as the goods id, with no zero check.
                GoodsDetailActivity.start(mContext, icon.id)
            } else if (icon.targetType == 3) {
                if (TextUtils.isEmpty(icon.url)) {
                    return
                }
                val comm = parseGoodsWords(icon.url)
                if (comm != null) {
                    GoodsListActivity.start(mContext, icon.name, comm)
                }
            } else if (icon.targetType == 5) {
                val url = icon.url
                icon.params
                // jumpByUrl performs its own decoding and login check.
                jumpByUrl(mContext, url)
            }
        }

        //----跳转分类-------------------
        @JvmStatic
        fun jumpByType(mContext: Context, type: Int, url: String) {
            // The URL is decoded before the empty check, so an argument that decodes to an empty
            // string is ignored.
            val urlTemp = Uri.decode(url)

            if (TextUtils.isEmpty(urlTemp)) {
                return
            }
            // Type 2 has no branch here, so goods details cannot be opened through this entry
            // point. Type 3 titles the list with the title from the parsed GoodsWords.
            if (type == 1 || type == 4) {
                CommonWebActivity.launchWithTitle(mContext, "", urlTemp)
            } else if (type == 5) {
                jumpByUrl(mContext, urlTemp)
            }else if (type == 3) {
                if (TextUtils.isEmpty(urlTemp)) {
                    return
                }
                val comm = parseGoodsWords(urlTemp)
                if (comm != null) {
                    GoodsListActivity.start(mContext, comm.title, comm)
                }
            }
        }

        @JvmStatic
        fun jumpByUrl(mContext: Context, url: String?) {
            // An empty URL is ignored before the login check, so no login screen appears for it.
            if (TextUtils.isEmpty(url)) {
                return
            }
            // Every route below requires login. When no token is stored, the login screen is
            // started and nothing else happens.
            if (redirectIfNotLoggedIn(mContext)){
                return
            }
            // Only URI decoding is applied. Routes are then matched with case-sensitive contains()
            // in the order written, and the first match wins; a string that matches none of the
            // fragments is ignored without feedback.
            val lowUrl = Uri.decode(url)

            // Example: .../skillArea?isAct=1 starts SeckillActivity with the extra isAct=1. A
            // missing or non-numeric isAct gives 0, and an exception falls back to
            // SeckillActivity.start.
            if (lowUrl.contains("/skillArea")){
                try {
                    val isAct= parseActFlag(lowUrl)
                    val defaultIndex = SeckillActivity.DEFAULT_INDEX
                    val intent = Intent(mContext, SeckillActivity::class.java)
                    intent.putExtra("isAct", isAct)
                    mContext.startActivity(intent)
                }catch (e:Exception){
                    SeckillActivity.start(mContext)
                }
            }else if (lowUrl.contains("/ladderArea")){
                val defaultMode = LadderActivity.DEFAULT_MODE
                a_2.s(mContext, LadderActivity::class.java)
            }else if (lowUrl.contains("/couponsCenter")){
                CouponListActivity.launch(mContext)
            }else if (lowUrl.contains("/discountNormal")){
                // The matched fragment name is passed on as the mode string, so these two branches
                // differ only in that string.
                PromotionsAreaActivity.start(mContext,"discountNormal")
            }else if (lowUrl.contains("/discountActivity")){
                PromotionsAreaActivity.start(mContext,"discountActivity")
            }else if (lowUrl.contains("/promotionPage")){
                val defaultPosition = NewPromActivity.DEFAULT_POSITION
                a_2.s(mContext, NewPromActivity::class.java)
            }else if (lowUrl.contains("/rechangePackage")){
                val defaultType = DepositActivity.DEFAULT_TYPE
                a_2.s(mContext, DepositActivity::class.java)
            }else if (lowUrl.contains("/promotionArea")){
                val defaultType = DiscountActivity.DEFAULT_TYPE
                a_2.s(mContext, DiscountActivity::class.java)
            }else if (lowUrl.contains("/epidemicArea")){
                // This route parses no query; the list is filtered by the fixed customizedLabel 6
                // and titled in code.
                val words = GoodsWords()
                words.customizedLabel = 6
                GoodsListActivity.start(mContext,"抗疫专区",words)
            }else if (lowUrl.contains("/nativeApp/couponCenter")){
                // This fragment has no s after coupon, so it does not contain /couponsCenter, and
                // each URL reaches only one of the two branches.
                MeansActivity.start(mContext,8)
            }else if (lowUrl.contains("/nativeApp/cart")){
                CartActivity.start(mContext)
            }else if (lowUrl.contains("/nativeApp/personal")){
                // Opens tab index 3 of MainActivity, whereas the /nativeApp/home route below takes
                // the tab from its index parameter.
                MainActivity.startWithTab(mContext,3)
            }else if (lowUrl.contains("/nativeApp/wallet/redPacket")){
                MeansActivity.start(mContext,5)
            }else if (lowUrl.contains("/nativeApp/order")){
                // Example: /nativeApp/order?type=2 opens the order list on 2. A missing type=, a
                // non-numeric value, or a value outside 0..3 opens 0.
                val idx = lowUrl.indexOf("/nativeApp/order?type=")
                if (idx<0){
                    OrderMangerActivity.start(mContext,0)
                }else{
                    val start = idx+"/nativeApp/order?type=".length
                    val zt = lowUrl.substring(start)
                    var ztInt = 0
                    try {
                        ztInt = zt.toInt()
                    }catch (e:Exception){}
                    if (ztInt>=0 && ztInt<4){
                        OrderMangerActivity.start(mContext,ztInt)
                    }else{
                        OrderMangerActivity.start(mContext,0)
                    }
                }
            }else if (lowUrl.contains("/nativeApp/assets?type=")){
                // The type value runs up to the next '&' after the match, or to the end, and a
                // non-numeric value gives 0. Example: /nativeApp/assets?type=5&x=1 starts
                // MeansActivity with 5.
                var idx = lowUrl.indexOf("/nativeApp/assets?type=")
                var param:String? = null
                if (idx<0){
                    MeansActivity.start(mContext,0)
                }else{
                    val sIdx = lowUrl.indexOf("&",idx)
                    val type=if (sIdx>0){
                        idx += "/nativeApp/assets?type=".length
                        param = lowUrl.substring(idx,sIdx).trim()
                        param.toIntOrNull() ?: 0
                    }else{
                        idx += "/nativeApp/assets?type=".length
                        param = lowUrl.substring(idx).trim()
                        param.toIntOrNull() ?: 0
                    }
                    MeansActivity.start(mContext,type)
                }
            }else if (lowUrl.contains("/nativeApp/goodsList")){
                // parseGoodsWordsFromUrl returns null only when '?' is absent or is the first
                // character. In that case an unfiltered list with a title fixed in code is shown.
                val words = parseGoodsWordsFromUrl(lowUrl)
                if (words!=null){
                    GoodsListActivity.start(mContext,words.title,words)
                }else{
                    GoodsListActivity.start(mContext,"商品列表",GoodsWords())
                }
            }else if (lowUrl.contains("/nativeApp/qualificationToUpload")){
                QualAddActivity.start(mContext)
            }else if (lowUrl.contains("/nativeApp/collectPaymentDays")){
                CommonListActivity.start(mContext, 4, false)
            }else if (lowUrl.contains("/brandArea")){
                val defaultMode = NewBrandActivity.DEFAULT_MODE
                a_2.s(mContext, NewBrandActivity::class.java)
            }else if (lowUrl.contains("/clinicArea")){
                val defaultMode = ClinicAreaActivity.DEFAULT_MODE
                a_2.s(mContext, ClinicAreaActivity::class.java)
            }else if (lowUrl.contains("/replacement")){
                val defaultState = ExcListActivity.DEFAULT_STATE
                a_2.s(mContext, ExcListActivity::class.java)
            }else if (lowUrl.contains("/nativeApp/mySign")){
                // The sign-in page is opened at an address fixed in code, not one taken from the
                // incoming URL.
                CommonWebActivity.launchWithTitle(mContext, "签到", "https://web.example/#/mySign")
            }else if (lowUrl.contains("/nativeApp/search")){
                HuntNewActivity.start(mContext)
            }else if (lowUrl.contains("/nativeApp/goodsDetails?id=")){
                // The id runs to the next '&' or to the end. A non-numeric id makes the ?: return
                // leave jumpByUrl without starting anything. Example:
                // /nativeApp/goodsDetails?id=123&from=a opens goods 123.
                var idx = lowUrl.indexOf("/nativeApp/goodsDetails?id=")
                var param:String? = null
                if (idx<0){

                }else{
                    val sIdx = lowUrl.indexOf("&",idx)
                    val id=if (sIdx>0){
                        idx += "/nativeApp/goodsDetails?id=".length
                        param = lowUrl.substring(idx,sIdx).trim()
                         param.toIntOrNull() ?: return
                    }else{
                        idx += "/nativeApp/goodsDetails?id=".length
                        param = lowUrl.substring(idx).trim()
                        param.toIntOrNull() ?: return
                    }
                    GoodsDetailActivity.start(mContext,id)
                }
            }else if (lowUrl.contains("/nativeApp/web?url=")){
                try {
                    // Both branches take everything after url=, including later '&' pieces, so a
                    // nested address keeps its own query string. Example: web?url=h/p?a=1&b=2
                    // opens h/p?a=1&b=2; exceptions are swallowed.
                    var idx = lowUrl.indexOf("/nativeApp/web?url=")
                    var param:String? = null
                    if (idx<0){

                    }else{
                        val sIdx = lowUrl.indexOf("&",idx)
                        val weburl=if (sIdx>0){
                            idx += "/nativeApp/web?url=".length
                            param = lowUrl.substring(idx)
                            param
                        }else{
                            idx += "/nativeApp/web?url=".length
                            param = lowUrl.substring(idx)
                            param
                        }
                        CommonWebActivity.launchWithUrl(mContext,weburl)
                    }
                }catch (e:Exception){}
            }else if (lowUrl.contains("/nativeApp/home")){
                try {
                    // index comes from parseUrlParams, and a missing or non-numeric value gives
                    // tab 0. Any other exception also falls back to tab 0.
                    val params1= parseUrlParams(lowUrl)
                    var index = 0
                    index = if (params1!=null&&!TextUtils.isEmpty(params1["index"])){
                        try {
                            params1["index"]!!.toInt()
                        }catch (e:Exception){
                            0
                        }
                    }else{
                        0
                    }
                    MainActivity.startWithTab(mContext,index)
                }catch (e:Exception){
                    MainActivity.startWithTab(mContext,0)
                }
            }else if (lowUrl.contains("/nativeApp/search")){
                HuntNewActivity.start(mContext)
            }else if (lowUrl.contains("/refreshShopCar")){
                // This route starts no screen; it only sends the cart-count event.
                MyEvent.sendEvent(EventCode.GET_CARTNUM)
            }else if (lowUrl.contains("/videoList")){
                val defaultType = VideoListActivity.defaultTab
                a_2.s(mContext, VideoListActivity::class.java)
            }else if (lowUrl.contains("/commPack")){
                val defaultValue = ComActivity.defaultValue
                a_2.s(mContext, ComActivity::class.java)
            }else if (lowUrl.contains("/borderGoods")){
                val defaultIndex = ShowGoodsActivity.defaultIndex
                a_2.s(mContext, ShowGoodsActivity::class.java)
            }else if (lowUrl.contains("/myCollect")){
                CommonListActivity.start(mContext, 2, false)
            }else if (lowUrl.contains("/oftenToBuy")){
                CommonListActivity.start(mContext, 1, false)
            }else if (lowUrl.contains("/newPerson")){
                val defaultMode = NewPersActivity.DEFAULT_MODE
                a_2.s(mContext, NewPersActivity::class.java)
            }else if (lowUrl.contains("/chineseHerb")){
                val defaultMode = ChineseHerbActivity.DEFAULT_MODE
                a_2.s(mContext, ChineseHerbActivity::class.java)
            }else if (lowUrl.contains("/newPromotion")){
                // id and son_id default to 0 when absent or non-numeric. The zone reaches
                // ZoneAllActivity as the apartBean extra, so ZoneTitleBean has to be a type
                // putExtra accepts.
                val params1= parseUrlParams(lowUrl)
                val zone = ZoneTitleBean()
                var id = 0
                var son_id = 0
                id = if (params1!=null&&!TextUtils.isEmpty(params1["id"])){
                    try {
                        params1["id"]!!.toInt()
                    }catch (e:Exception){
                        0
                    }
                }else{
                    0
                }
                if (params1!=null&&!TextUtils.isEmpty(params1["son_id"])){
                    try {
                        son_id = params1["son_id"]!!.toInt()
                    }catch (e:Exception){
                    }
                }
                zone.id = id
                zone.sonId = son_id
                val defaultIndex = ZoneAllActivity.DEFAULT_INDEX
                val intent = Intent(mContext, ZoneAllActivity::class.java)
                intent.putExtra("apartBean", zone)
                mContext.startActivity(intent)
            }else if (lowUrl.contains("/diyZone")){
                // groupId and title are both optional. The zone kind is carried in the url field
                // as a plain tag, the same way as in the zone branches below.
                val params1= parseUrlParams(lowUrl)
                val zone = ZoneTitleBean()
                if (params1!=null&&!TextUtils.isEmpty(params1["groupId"])){
                    try {
                        zone.id = params1["groupId"]!!.toInt()
                    }catch (e:Exception){
                    }
                }
                if (params1!=null&&!TextUtils.isEmpty(params1["title"])){
                    try {
                        zone.title = params1["title"]!!
                    }catch (e:Exception){
                    }
                }
                zone.url = "diyZone"
                ZoneApartActivity.start(mContext,zone)
            }else if (lowUrl.contains("/specialZone")){
                // The special, buy-gift, coupon, group, combination and full-gift zones share
                // ZoneApartActivity and differ by the url tag and a title fixed in code. Only some
                // of them read groupId or keywords.
                val params1= parseUrlParams(lowUrl)
                val zone = ZoneTitleBean()
                if (params1!=null&&!TextUtils.isEmpty(params1["groupId"])){
                    try {
                        zone.id = params1["groupId"]!!.toInt()
                    }catch (e:Exception){
                    }
                }
                zone.url = "specialZone"
                zone.title = "特价专区"
                ZoneApartActivity.start(mContext,zone)
            }else if (lowUrl.contains("/mzZone")){
                val params1= parseUrlParams(lowUrl)
                val zone = ZoneTitleBean()
                if (params1!=null&&!TextUtils.isEmpty(params1["groupId"])){
                    try {
                        zone.id = params1["groupId"]!!.toInt()
                    }catch (e:Exception){
                    }
                }
                zone.url = "mzZone"
                zone.title = "买赠专区"
                ZoneApartActivity.start(mContext,zone)
            }else if (lowUrl.contains("/useCoupon")){
                val zone = ZoneTitleBean()
                zone.url = "useCoupon"
                zone.title = "用券专区"
                ZoneApartActivity.start(mContext,zone)
            }else if (lowUrl.contains("/groupZone")){
                val params1= parseUrlParams(lowUrl)
                val zone = ZoneTitleBean()
                zone.url = "groupZone"
                zone.title = "拼团专区"
                // The query key is keywords, plural, and its value is stored in zone.keyword.
                if (params1!=null&&!TextUtils.isEmpty(params1["keywords"])){
                    try {
                        zone.keyword = params1["keywords"]
                    }catch (e:Exception){
                    }
                }
                ZoneApartActivity.start(mContext,zone)
            }else if (lowUrl.contains("/combZone")){
                val zone = ZoneTitleBean()
                zone.url = "combZone"
                zone.title = "组合购专区"
                ZoneApartActivity.start(mContext,zone)
            }else if (lowUrl.contains("/comAllZone")){
                val zone = ZoneTitleBean()
                zone.url = "comAllZone"
                zone.title = "组合套餐专区"
                ZoneApartActivity.start(mContext,zone)
            }else if (lowUrl.contains("/fullZone")){
                val zone = ZoneTitleBean()
                zone.url = "fullZone"
                zone.title = "组合满赠"
                ZoneApartActivity.start(mContext,zone)
            }else if (lowUrl.contains("/specialDistrictList")){
                // The id parameter becomes PostDiy.specialDistrictId and keeps its default when
                // absent or non-numeric. The bean is sent as the postDiy extra.
                val params1= parseUrlParams(lowUrl)
                val diy = PostDiy()
                if (params1!=null&&!TextUtils.isEmpty(params1["id"])){
                    try {
                        diy.specialDistrictId = params1["id"]!!.toInt()
                    }catch (e:Exception){
                    }
                }
                val defaultMode = DiyListActivity.DEFAULT_MODE
                val intent = Intent(mContext, DiyListActivity::class.java)
                intent.putExtra("postDiy", diy)
                mContext.startActivity(intent)
            }else if (lowUrl.contains("/points2bonus")){
                val defaultArg = ReadPackActivity.DEFAULT_ARG
                a_2.s(mContext, ReadPackActivity::class.java)
            }else if (lowUrl.contains("/points2coupon")){
                val defaultType = DuihuanCouponActivity.DEFAULT_TYPE
                a_2.s(mContext, DuihuanCouponActivity::class.java)
            }else if (lowUrl.contains("/recharge")){
                val defaultType = RechargeActivity.DEFAULT_TYPE
                a_2.s(mContext, RechargeActivity::class.java)
            }else if (lowUrl.contains("/fullGift")){
                val defaultValue = FullListActivity.DEFAULT_VALUE
                a_2.s(mContext, FullListActivity::class.java)
            }else if (lowUrl.contains("/wheel?type=")){
                // Example: /wheel?type=2 opens WheelActivity with 2, and a non-numeric value gives
                // 1. The separate /turntable route below fixes the type at 3.
                var idx = lowUrl.indexOf("/wheel?type=")
                var param:String? = null
                if (idx<0){

                }else{
                    val sIdx = lowUrl.indexOf("&",idx)
                    val type=if (sIdx>0){
                        idx += "/wheel?type=".length
                        param = lowUrl.substring(idx,sIdx).trim()
                        param.toIntOrNull() ?: 1
                    }else{
                        idx += "/wheel?type=".length
                        param = lowUrl.substring(idx).trim()
                        param.toIntOrNull() ?: 1
                    }
                    WheelActivity.start(mContext,type)
                }
            }else if (lowUrl.contains("/turntable")){
                WheelActivity.start(mContext,3)
            }else if (lowUrl.contains("/shortVideo")){
                val defaultType = LiveListActivity.DEFAULT_TYPE
                a_2.s(mContext, LiveListActivity::class.java)
            }else if (lowUrl.contains("/bonusRain")){
                val defaultType = RedLuckyActivity.DEFAULT_TYPE
                a_2.s(mContext, RedLuckyActivity::class.java)
            }else if (lowUrl.contains("/couponPackage") && !lowUrl.contains("/couponPackageOrder")){
                val defaultValue = CouponShopActivity.DEFAULT_VALUE
                a_2.s(mContext, CouponShopActivity::class.java)
            }else if (lowUrl.contains("/couponPackageOrder")){
                val defaultType = CouponOrderActivity.defaultType
                a_2.s(mContext, CouponOrderActivity::class.java)
            }else if (lowUrl.contains("/giftRecords")){
                val defaultType = WinListActivity.DEFAULT_TYPE
                a_2.s(mContext, WinListActivity::class.java)
            }else if (lowUrl.contains("/liveGiftRecords")){
                val defaultType = LiveWinListActivity.DEFAULT_TYPE
                a_2.s(mContext, LiveWinListActivity::class.java)
            }else if (lowUrl.contains("/rebateArea")){
                val defaultState = FanliCoudanListActivity.DEFAULT_STATE
                a_2.s(mContext, FanliCoudanListActivity::class.java)
            }else if (lowUrl.contains("/vipGoodsList")){
                val defaultType = VipListActivity.DEFAULT_TYPE
                a_2.s(mContext, VipListActivity::class.java)
            }else if (lowUrl.contains("/vipRights")){
                val defaultType = VipRightActivity.DEFAULT_TYPE
                a_2.s(mContext, VipRightActivity::class.java)
            }else if (lowUrl.contains("/newBuymember")){
                val defaultType = WelfareConfigActivity.DEFAULT_TYPE
                a_2.s(mContext, WelfareConfigActivity::class.java)
            }else if (lowUrl.contains("/gainBonus")){
                val defaultArg = RecPackActivity.DEFAULT_ARG
                a_2.s(mContext, RecPackActivity::class.java)
            }else if (lowUrl.contains("/nativeApp/LiveList")){
                //直播列表
                Live06ListActivity.start(mContext)
            }else if (lowUrl.contains("/nativeApp/LiveDel")){
                //直播带货
                val params= parseUrlParams(lowUrl)
                // A missing params map, a missing roomId or a non-numeric roomId throws inside the
                // try and opens the live list instead. A roomId of 0 leads to the live list too.
                var liveId = 0
                try {
                    val ss = params!!["roomId"]!!.trim()
                    liveId = ss.toInt()
                }catch (e:Exception){
                    Live06ListActivity.start(mContext)
                    return
                }

                if (liveId == 0){
                    Live06ListActivity.start(mContext)
                }else{
                    // The room id is handed over through the Live06Class instance rather than an
                    // Intent extra, and it is set before the play screen is started.
                    Live06Class.getInstance().liveId = liveId
                    val flag = Live06PlayActivity.FLAG_NONE
                    a_2.s(mContext, Live06PlayActivity::class.java)
                }
            }else if (lowUrl.contains("/greatHealth")){
                val defaultState = DajkListActivity.DEFAULT_STATE
                a_2.s(mContext, DajkListActivity::class.java)
            }


        }

        //未登录时跳转登录页
        @JvmStatic
        fun redirectIfNotLoggedIn(mContext: Context): Boolean {
            // Returns true when it has started the login screen, which jumpByUrl uses as its
            // signal to stop. An exception while reading the login state is handled the same way.
            try {
                if (!isLoggedIn()) {
                    LoginActivity.start(mContext, 0)
                    return true
                }
                return false
            } catch (e: Exception) {
                LoginActivity.start(mContext, 0)
                return true
            }
        }

        //解析isAct
        fun parseActFlag(url: String): Int {
            // Returns 0 when there is no '?' after index 0, no isAct key, or a non-numeric value.
            // Example: ...?isAct=2&x=1 returns 2.
            var isAct = 0
            val startIndex = url.indexOf("?")
            if (startIndex > 0) {
                val content = url.substring(startIndex + 1)
                val paraArr = content.split("&")
                val params = HashMap<String, String>()
                for (i in paraArr.indices) {
                    val item = paraArr[i]
                    val eq = item.indexOf("=")
                    if (eq > 0) {
                        val key = item.substring(0, eq).trim { it <= ' ' }
                        val value = item.substring(eq + 1).trim { it <= ' ' }
                        params[key] = value;
                    }
                }
                if (!TextUtils.isEmpty(params["isAct"])) {
                    try {
                        isAct = params["isAct"]!!.toInt()
                    } catch (e: Exception) {
                    }
                }
            }
            return isAct
        }

        /**
         * Checks that the first box is `ftyp` with the `heic` brand; when [findMoov] is set,
         * keeps scanning the following boxes until a `moov` box is found.
         */
        @Throws(IOException::class)
        fun sniffHeic(input: StreamReader, findMoov: Boolean): Boolean {
            // 16 bytes fit the 8-byte box header plus the optional 8-byte size. Only peek calls
            // are made, so the peek position moves across boxes while the reader's read position
            // stays where it was.
            val buffer = ByteCursor(16)
            var isFirstBox = true
            while (true) {
                buffer.reset(8)
                // Each box starts with a 32-bit big-endian size and a 4-byte type. Reaching end of
                // input before a full header gives false rather than an exception.
                if (!input.peekFully(buffer.data, 0, 8, true)) {
                    return false
                }
                var atomSize = buffer.readUnsignedInt()
                val atomType = buffer.readInt()
                val headerSize: Int
                // A 32-bit size of 1 means a 64-bit size follows, which makes the header 16 bytes.
                // Those 8 bytes are peeked into offset 8 of the same buffer and read as the real
                // size.
                if (atomSize == 1L) {
                    if (!input.peekFully(buffer.data, 8, 8, true)) {
                        return false
                    }
                    atomSize = buffer.readUnsignedLongToLong()
                    headerSize = 16
                } else {
                    headerSize = 8
                }
                val headerLength = headerSize.toLong()
                // A size smaller than its own header, including 0, ends the scan with false.
                // Example: size 24 with an 8-byte header leaves 16 data bytes.
                if (atomSize < headerLength) {
                    return false
                }
                var atomDataSize = (atomSize - headerLength).toInt()
                // The first box must be ftyp with at least 8 data bytes, and its first 4 data
                // bytes are compared with the heic value. Any other first box returns false.
                if (isFirstBox) {
                    // 1718909296 = "ftyp", 1751476579 = "heic"
                    if (atomType == 1718909296 && atomDataSize >= 8) {
                        buffer.reset(4)
                        input.peekFully(buffer.data, 0, 4, false)
                        if (buffer.readInt() != 1751476579) {
                            return false
                        }
                        if (!findMoov) {
                            return true
                        }
                        // 4 data bytes were already peeked for the brand, so only the rest of this
                        // box is skipped. With 16 data bytes, 12 are skipped and the next peek
                        // lands on the header of the following box.
                        atomDataSize -= 4
                        input.advancePeekPosition(atomDataSize, false)
                        isFirstBox = false
                        continue
                    }
                    return false
                }
                // 1836086884 = "moov"
                if (atomType == 1836086884) {
                    return true
                }
                // Other boxes are skipped by their data size, since the header has already been
                // peeked; a box with no data needs no skip.
                if (atomDataSize != 0) {
                    input.advancePeekPosition(atomDataSize, false)
                }
            }
        }

        //用户类型列表
        var userLevels: ArrayList<UserLevelBean>? = null
        // Builds the twelve level entries with types 1 to 12 in order and stores them in
        // userLevels, and the two lookups below read them through this method.
        fun getUserLevels(): List<UserLevelBean> {
            if (kotlin.jvm.internal.g_2.B(userLevels)) {
                userLevels = ArrayList()
                userLevels!!.add(UserLevelBean("单体药店", 1))
                userLevels!!.add(UserLevelBean("诊所", 2))
                userLevels!!.add(UserLevelBean("连锁门店", 3))
                userLevels!!.add(UserLevelBean("连锁总部", 4))
                userLevels!!.add(UserLevelBean("连锁总部（批零一体）", 5))
                userLevels!!.add(UserLevelBean("村卫生室", 6))
                userLevels!!.add(UserLevelBean("乡镇卫生院", 7))
                userLevels!!.add(UserLevelBean("批发", 8))
                userLevels!!.add(UserLevelBean("批发（配送连锁）", 9))
                userLevels!!.add(UserLevelBean("民营医院", 10))
                userLevels!!.add(UserLevelBean("医院", 11))
                userLevels!!.add(UserLevelBean("其他", 12))
            }
            return userLevels!!
        }

        @JvmStatic
        fun getLevelName(levelType: Int): String {
            // Linear search by type; an unknown type returns an empty string. Example:
            // getLevelName(2) returns the name of the second entry.
            for (i in getUserLevels().indices) {
                if (levelType == getUserLevels()[i].level_type) {
                    return getUserLevels()[i].level_name
                }
            }
            return ""
        }

        @JvmStatic
        fun getLevelType(levelName: String): Int {
            // Exact, case-sensitive name match. An unknown name returns 0, which is not one of the
            // listed types.
            for (i in getUserLevels().indices) {
                if (levelName == getUserLevels()[i].level_name) {
                    return getUserLevels()[i].level_type
                }
            }
            return 0
        }

        // Returns the 53-bit significand as a long: the 52 stored fraction bits, plus the implicit
        // leading bit for normal numbers. Example: 1.0 has fraction bits 0 and exponent 0, so the
        // result is 0x10000000000000, which is 2^52. Zero and subnormals report exponent -1023,
        // and their fraction is shifted left by one instead.
        @JvmStatic
        fun doubleMantissa(d: Double): Long {
            // Throws IllegalArgumentException with this message for values that isNormalDouble
            // rejects.
            Preconditions.checkArgument(isNormalDouble(d), "not a normal value")
            val exponent = Math.getExponent(d)
            var bits = java.lang.Double.doubleToRawLongBits(d)
            bits = bits and 0xfffffffffffffL
            return if (exponent == -1023) bits shl 1 else bits or 0x10000000000000L
        }

        @JvmStatic
        fun isNormalDouble(d: Double): Boolean {
            // Math.getExponent returns 1024 only for infinities and NaN, so these two are the only
            // values rejected; zero and subnormals pass.
            return Math.getExponent(d) <= 1023
        }

        /**
         * Draws [view] into a bitmap scaled down to 1/8 of its size.
         * If [includeStatusBar], the status bar area is filled with the activity's status bar color.
         * When [offsetX] or [offsetY] is positive, that many (scaled) pixels are cut off the left and top.
         *
         * @param view the view to capture
         * @param includeStatusBar whether include status bar height
         * @param offsetX left offset in px
         * @param offsetY top offset in px
         * @return bitmap snapshot, or null if failed
         */
        fun captureBlurredView(view: View, includeStatusBar: Boolean, offsetX: Int, offsetY: Int): Bitmap? {
            // If view has no size, return null as there is nothing we can do
            if (view.width <= 0 || view.height <= 0) {
                DebugLog.error("getViewBitmap  >>  宽或者高为空")
                return null
            }
            val statusHeight = WindowUtils.getStatusBarHeight()
            // Everything is drawn at one eighth of the size: a 1080 x 1920 view becomes a 135 x
            // 240 bitmap.
            val scale = 0.125f
            //创建模糊背景
            DebugLog.d("BasePopup", "模糊原始图像分辨率 [" + view.width + " x " + view.height + "]")
            val dstWidth = (view.width * scale).toInt()
            val dstHeight = (view.height * scale).toInt()
            val bitmap: Bitmap
            try {
                // Running out of memory here requests a collection and returns null, so callers
                // must handle null.
                bitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                System.gc()
                return null
            }
            val canvas = Canvas(bitmap)
            val scaleMatrix = Matrix()
            scaleMatrix.preScale(scale, scale)
            // The canvas matrix scales every later draw, so the status-bar rectangle and the view
            // are given in full-size view coordinates.
            canvas.setMatrix(scaleMatrix)
            val drawable = view.background
            // Drawable 有内容 优先绘制 Drawable
            if (drawable == null) {
                // Without a background drawable, the bitmap is first filled with opaque light
                // grey, so transparent parts of the view do not stay transparent in the snapshot.
                canvas.drawColor(Color.parseColor("#FAFAFA"))
            } else {
                drawable.draw(canvas)
            }
            // 绘制状态栏
            if (includeStatusBar && statusHeight > 0 && view.context is Activity) {
                // The fill uses the activity window's status bar colour. Example: a 72 px status
                // bar becomes 9 rows of the bitmap after scaling.
                val activity = view.context as Activity
                val statusBarColor = activity.window.statusBarColor
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = statusBarColor
                // 在 Window 上的任何位置绘制状态栏，其大小与位置相当于系统状态栏
                // 因此这里利用状态栏的高度绘制一个矩形在 view 的 Bitmap（也就是 DecorView） 上
                // 确保在进行高斯模糊的时候状态栏位置能正确显示颜色
                canvas.drawRect(Rect(0, 0, view.width, statusHeight), paint)
            }
            // The view is drawn after the background and the status-bar fill, so it paints over
            // both.
            view.draw(canvas)
            DebugLog.d("BasePopup", "模糊缩放图像分辨率 [" + bitmap.width + " x " + bitmap.height + "]")
            // 对模糊的位图进行偏移
            var blurredBitmap = bitmap

            if (offsetX > 0 || offsetY > 0) {
                // Offsets are given in full-size pixels and are scaled the same way. Example:
                // offsetX 80 removes 10 columns, leaving a width of 125 for a 135-wide bitmap.
                val xOffset = (scale * offsetX).toInt()
                val yOffset = (scale * offsetY).toInt()
                // If cropping throws, a collection is requested and the uncropped bitmap is
                // returned.
                try {
                    val x = blurredBitmap.width - xOffset
                    val y = blurredBitmap.height - yOffset
                    val cropBitmap = Bitmap.createBitmap(blurredBitmap, xOffset, yOffset, x, y, null, false)
                    blurredBitmap = cropBitmap
                } catch (e: Exception) {
                    System.gc()
                }
            }
            return blurredBitmap
        }

        @JvmStatic
        fun getDeviceId(mContext: Context?): String? {
            if (mContext == null) {
                // A null context yields the literal string "null", not a null reference.
                return "null"
            } else {
                val paramBuilder = DeviceInfoProvider.getDeviceInfo(mContext)
                var deviceId: String? = paramBuilder.getString("os.imsi") + "|" + paramBuilder.getString("os.imei")
                // The IMSI and IMEI values joined by '|' are kept when the result is at least 10
                // characters long. Shorter results, such as "|" when both are empty, are replaced
                // by the net.mac value, and an empty final value gives null.
                if (deviceId!!.length < 10) {
                    deviceId = paramBuilder.getString("net.mac")
                }
                return if (!TextUtils.isEmpty(deviceId) && deviceId!!.length > 0) deviceId else null
            }
        }



        fun findViewParent(editorInfo: EditorInfo?, inputConnection: InputConnection?, textView: TextView) {
            if (inputConnection != null) {
                if (editorInfo!!.hintText == null) {
                    var parent = textView.parent
                    while (parent is View) {
                        parent = parent.parent
                    }
                }
            }
        }





        @Throws(SpeechException::class)
        fun buildMscParams(context: Context?, params: SpeechParams): String {
            // Without a context, a SpeechException with code 20012 is thrown before anything is
            // built.
            if (context == null) {
                throw SpeechException(20012)
            } else {
                // All additions go to the builder returned by paramBuilder.copy(). After its keys
                // are renamed by AppSessionSettings.keys, it is rendered with toString.
                val builder = params.paramBuilder.copy()
                // The builder's net_type, or the previous netType when the builder has none, is
                // stored in the shared field before appendNetParams reads it.
                netType = builder.getString("net_type", netType)
                appendNetParams(context, builder)
                builder.putValue("timeout", "20000", false)
                builder.putValue("auth", "1", false)
                // MscInfo.userId is recomputed when it is empty or when defaultCode is still "0";
                // once both are set, it is reused on later calls.
                if (TextUtils.isEmpty(MscInfo.userId) || "0".equals(MscInfo.defaultCode, ignoreCase = true)) {
                    // The prefix is 4., then 6 or 5 depending on EngineConfig.engineType, then
                    // .1142., and defaultCode is appended last. Example: with defaultCode 77 and
                    // the 6 branch, userId becomes 4.6.1142.77.
                    val verBuilder = StringBuilder("4.").append(if (d.a.MSC == EngineConfig.engineType) "6" else "5").append(".1142.")
                    if ("0".equals(MscInfo.defaultCode, ignoreCase = true)) {
                        try {
                            if (MSC.a) {
                                val sessionInfo = MSCSessionInfo()
                                val versionBytes = MSC.QMSPGetVersion("ver_msc".toByteArray(charset("gb2312")), sessionInfo)
                                val full = String(versionBytes, charset("gb2312"))
                                Logger.debug("get msc full version name: $full")
                                // Only the part after the last dot of the reported version string
                                // is kept. A string ending in a dot, or a failed query, leaves
                                // defaultCode at "0", so the recompute runs again on the next
                                // call.
                                val nIndex = full.lastIndexOf(".")
                                if (nIndex >= 0) {
                                    val nLen = full.length
                                    if (nLen > nIndex + 1) {
                                        MscInfo.defaultCode = full.substring(nIndex + 1)
                                    }
                                }
                            } else {
                                Logger.error("get msc version msc is not load.")
                            }
                        } catch (e: Throwable) {
                            Logger.error("get msc version exception:")
                            Logger.trace()
                        }
                    }
                    MscInfo.userId = verBuilder.append(MscInfo.defaultCode).toString()
                }
                builder.putValue("msc.ver", MscInfo.userId, true)
                // mac, dvc and unique_id come from the device providers; dvc is getDeviceId's
                // result, which is null when no identifier was found.
                builder.putValue("mac", DeviceInfoProvider.getDeviceInfo(context).getString("net.mac"), false)
                builder.putValue("dvc", getDeviceId(context), false)
                builder.putValue("unique_id", DeviceIdProvider.getUniqueId(context), true)
                // System info entries are merged straight into the underlying map and replace any
                // same-named keys added above.
                val sysInfoBuilder = DeviceInfoProvider.getSystemInfo(context)
                (builder.target as HashMap<String?, String?>).putAll(sysInfoBuilder.target as HashMap<String?, String?>)
                if (Setting.LOG_LEVEL.none != MscLogConfig.getLogLevel()) {
                    var logPath = MscLogConfig.logPath
                    // An empty configured path falls back to a fixed path on external storage, and
                    // its directory is created before the path is added.
                    if (TextUtils.isEmpty(logPath)) {
                        logPath = "/sdcard/msc/msc.log"
                    }
                    var log_lvl = -1
                    // Each LOG_LEVEL maps to a fixed mask passed as lvl, and any other level
                    // passes -1.
                    log_lvl = if (Setting.LOG_LEVEL.detail == MscLogConfig.getLogLevel()) {
                        0x1F
                    } else if (Setting.LOG_LEVEL.normal == MscLogConfig.getLogLevel()) {
                        0x0F
                    } else if (Setting.LOG_LEVEL.low == MscLogConfig.getLogLevel()) {
                        0x07
                    } else {
                        -1
                    }
                    MscInfo.createDirectory(logPath)
                    builder.putValue("log", logPath, true)
                    builder.putValue("lvl", "" + log_lvl, true)
                    builder.putValue("output", "1", false)
                }
                builder.renameKeys(AppSessionSettings.keys)
                val paramString = builder.toString()
                return paramString
            }
        }

        @JvmStatic
        fun appendActName(context: Context, builder: AnimationBuilder) {
            val di = DeviceInfoProvider.keys
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            try {
                context.packageManager.checkPermission("android.permission.GET_TASKS", context.packageName)
            } catch (e: Exception) {
            }
            builder.putValue("act_name", "", true)
        }

        // Triple-DES in ECB mode without padding, on a key of 8, 16 or 24 bytes. Mode 0 decrypts
        // and every other value encrypts.
        @Throws(NoSuchPaddingException::class, NoSuchAlgorithmException::class, InvalidKeyException::class, IllegalBlockSizeException::class, BadPaddingException::class)
        fun desEde3Crypt(encrypt_mode: Int, key: ByteArray, data: ByteArray?): ByteArray? {
            // A wrong key length or null data throws IllegalArgumentException before any cipher
            // work.
            if (key.size != 8 && key.size != 16 && key.size != 24) {
                throw IllegalArgumentException()
            }
            if (data == null) {
                throw IllegalArgumentException()
            }
            val transformation = "DESede/ECB/NoPadding"
            var keyByteArray = ByteArray(24)
            val src = data
            val c1 = Cipher.getInstance(transformation)
            // An 8-byte key is repeated three times, and a 16-byte key K1K2 becomes K1K2K1, giving
            // the 24 bytes DESede takes.
            if (key.size == 8) {
                // 8-byte Key
                System.arraycopy(key, 0, keyByteArray, 0, 8)
                System.arraycopy(key, 0, keyByteArray, 8, 8)
                System.arraycopy(key, 0, keyByteArray, 16, 8)
            } else if (key.size == 16) {
                // 16-byte Key
                System.arraycopy(key, 0, keyByteArray, 0, 16)
                System.arraycopy(key, 0, keyByteArray, 16, 8)
            } else {
                // 24-byte Key
                keyByteArray = key
            }
            var padding_dst: ByteArray? = null
            // Data whose length is not a multiple of 8 is zero-filled up to the next multiple, so
            // 13 bytes become 16 with three trailing zero bytes. Decrypted output keeps such
            // zeros, so callers need the real length.
            if (data.size % 8 != 0) {
                padding_dst = ByteArray((data.size / 8 + 1) * 8)
                System.arraycopy(src, 0, padding_dst, 0, src.size)
                var i: Int = src.size
                while (i < padding_dst.size) {
                    padding_dst[i] = 0x00
                    i++
                }
            } else {
                padding_dst = src
            }
            val keySpec = SecretKeySpec(keyByteArray, "DESede")
            if (encrypt_mode == 0) {
                c1.init(Cipher.DECRYPT_MODE, keySpec)
            } else {
                c1.init(Cipher.ENCRYPT_MODE, keySpec)
            }
            return c1.doFinal(padding_dst)
        }

        @JvmStatic
        fun appendNetParams(context: Context?, builder: AnimationBuilder) {
            // The cached netType is used only when the builder has no net_type and the cache is
            // non-empty. In every other case the connectivity service is asked.
            if (TextUtils.isEmpty(builder.getString("net_type")) && !TextUtils.isEmpty(netType)) {
                builder.putValue("net_type", netType, false)
            } else {
                if (context == null) {
                    // Without a context, net_type becomes none.
                    builder.putValue("net_type", "none", false)
                    return
                }
                try {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Reading the active network can throw SecurityException without the
                    // network-state permission. That case is logged and no net_type is added.
                    val info = cm.activeNetworkInfo
                    if (info == null) {
                        builder.putValue("net_type", "none", false)
                    } else {
                        builder.putValue("net_type", NetworkUtils.getNetworkType(info), false)
                        var subType = NetworkUtils.getNetworkSubtype(info)
                        if (TextUtils.isEmpty(subType)) {
                            subType = null
                        }
                        if (subType != null) {
                            // Commas, newlines and spaces become '|', so "LTE, CA" becomes
                            // "LTE||CA"; an empty subtype is passed on as null.
                            subType = subType!!.replace(Regex("[,\n ]"), "|")
                        }
                        builder.putValue("net_subtype", subType, false)
                    }
                } catch (e: SecurityException) {
                    Logger.warn("appendNetProxyParam exceptoin: " + e.localizedMessage)
                } catch (e: Throwable) {
                    Logger.trace()
                }

            }
        }

        // Unlike buildMscParams, this method takes a non-null context and adds no version, device
        // or log entries. It reads rse and text_encoding from the original builder, each
        // defaulting to utf-8, and sets result_type to json and ssm to 1.
        fun buildCommonParams(context: Context, params: SpeechParams): String {
            val builder = params.paramBuilder.copy()
            appendNetParams(context, builder)
            appendActName(context, builder)
            builder.putValue("ssm", "1", false)
            builder.putValue("result_type", "json", false)
            builder.putValue("rse", params.paramBuilder.getString("rse", "utf-8"), false)
            builder.putValue("text_encoding", params.paramBuilder.getString("text_encoding", "utf-8"), false)
            builder.renameKeys(AppSessionSettings.keys)
            val paramString = builder.toString()
            return paramString
        }

        // Created lazily by blurBitmap with double-checked locking on the AppUtils class.
        // @Volatile makes the created instance visible to other threads.
        @Volatile
        var renderScript: RenderScript? = null


        fun blurBitmap(context: Context, bitmap: Bitmap?, width:Int, height:Int): Bitmap? {
            // The start time is kept in the shared blurStartTime field, so a reported cost is
            // measured from the start of the most recent call.
            blurStartTime = System.currentTimeMillis()
            DebugLog.d("BlurHelper", "脚本模糊")
            var targetBitmap: Bitmap
            // A null or recycled bitmap yields null without touching RenderScript.
            if (bitmap == null || bitmap.isRecycled) { return null
            }else{
                if (renderScript == null){
                    synchronized(AppUtils::class.java){
                        if (renderScript == null){
                            renderScript = RenderScript.create(context.applicationContext)
                        }
                    }
                }
                val rs = renderScript

                val input = Allocation.createFromBitmap(rs, bitmap)//创建输入
                val output = Allocation.createTyped(rs, input.type)//创建输出

                var blur: ScriptIntrinsicBlur? = null
                try {
                    // Creating the intrinsic can fail for element types it does not accept. A
                    // message containing exactly this text leads to a retry with 4-channel 8-bit
                    // elements, and any other failure goes to the software path.
                    blur = ScriptIntrinsicBlur.create(rs, input.element)
                }catch (e: RSIllegalArgumentException) {
                    if (e.message != null && e.message!!.contains("Unsuported element type")){
                        blur = ScriptIntrinsicBlur.create(rs!!, Element.U8_4(rs))
                    } else blur = null
                }
                if (blur != null) {
                    // The clamp evaluates to a fixed radius of 10.
                    blur.setRadius(max(0f, min(10f, 20f)))//设置模糊范围
                    blur.setInput(input)
                    blur.forEach(output)
                    // The blurred pixels are copied back into the caller's bitmap. That bitmap is
                    // then scaled to width x height and recycled, so callers must not use the
                    // passed bitmap afterwards.
                    output.copyTo(bitmap)
                    blur.destroy()
                    input.destroy()
                    output.destroy()
                    targetBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
                    bitmap.recycle()
                    val blurCostTime = System.currentTimeMillis() - blurStartTime
                    if (DebugLog.enabled.get()){
                        showToast(context,"模糊用时：【${blurCostTime}ms】")
                    }
                    DebugLog.d("BlurHelper", "模糊用时：【${blurCostTime}ms】")
                    return targetBitmap//最终结果
                } else {
                    DebugLog.error("BlurHelper", "脚本模糊失败，转fastBlur")
                    input.destroy()
                    output.destroy()
                    // The software path works on a mutable copy and does not recycle the passed
                    // bitmap, unlike the RenderScript path.
                    if (!bitmap.isRecycled) {
                        // RenderScript 不可用时使用 Stack Blur 软件模糊
                        val radius = max(0f, min(10f, 20f)).toInt()
                        val bitmapWithBorder: Bitmap? = bitmap.copy(bitmap.config, true)
                        val resultBitmap: Bitmap?
                        if (radius < 1) {
                            resultBitmap = null
                        }else{
                            val w = bitmapWithBorder!!.width
                            val h = bitmapWithBorder.height
                            val wh = w * h
                            val pix = IntArray(wh)
                            bitmapWithBorder.getPixels(pix, 0, w, 0, 0, w, h)
                            val wm = w - 1
                            val hm = h - 1
                            // With radius 10 the window spans div = 21 pixels. Each pixel weighs
                            // r1 minus its distance, so the weights 1..11..1 sum to 121, which is
                            // divSum squared. dv maps a weighted sum s to s / 121, and its size
                            // 256 * 121 covers the largest sum, 255 * 121.
                            val div = radius + radius + 1
                            val r = IntArray(wh)
                            val g = IntArray(wh)
                            val b = IntArray(wh)
                            val vMin = IntArray(max(w, h))
                            val divSum = div + 1 shr 1
                            val divSqS = divSum * divSum
                            val dv = IntArray(256 * divSqS)
                            run {
                                var j = 0
                                while (j < 256 * divSqS) {
                                    dv[j] = j / divSqS
                                    j++
                                }
                            }
                            // stack holds the RGB of the div pixels currently in the window as a
                            // ring buffer, and stackPointer marks its centre entry.
                            val stack: Array<IntArray> = Array(div, {IntArray(3)})
                            val r1 = radius + 1
                            var yi = 0
                            var yw = 0

                            // 横向模糊
                            var y = 0
                            // Horizontal pass: r, g and b receive the row-blurred channels, and
                            // alpha is not read here.
                            while (y < h) {
                                var rSum = 0
                                var gSum = 0
                                var bSum = 0
                                var rOutSum = 0
                                var gOutSum = 0
                                var bOutSum = 0
                                var rInSum = 0
                                var gInSum = 0
                                var bInSum = 0
                                // Priming: offsets left of 0 reuse the first pixel, and offsets
                                // past wm reuse the last, so the edges are clamped. Entries at or
                                // left of the centre go into the out sums, and those right of it
                                // go into the in sums.
                                var j = -radius
                                while (j <= radius) {
                                    val p = pix[min(wm, max(j, 0)) + yi]
                                    val sir = stack[j + radius]
                                    sir[0] = (p and 0xff0000) shr 16
                                    sir[1] = (p and 0x00ff00) shr 8
                                    sir[2] = p and 0x0000ff
                                    val rbs = r1 - abs(j)
                                    rSum += sir[0] * rbs
                                    gSum += sir[1] * rbs
                                    bSum += sir[2] * rbs
                                    if (j > 0) {
                                        rInSum += sir[0]
                                        gInSum += sir[1]
                                        bInSum += sir[2]
                                    } else {
                                        rOutSum += sir[0]
                                        gOutSum += sir[1]
                                        bOutSum += sir[2]
                                    }
                                    j++
                                }
                                var stackPointer = radius
                                for (x in 0 until w) {
                                    // After writing x, the window slides. The out sum is removed,
                                    // the oldest entry leaves the out sums, its slot is refilled
                                    // with the pixel entering at x + radius + 1 (clamped to wm),
                                    // and the in sum is added.
                                    r[yi] = dv[rSum]
                                    g[yi] = dv[gSum]
                                    b[yi] = dv[bSum]
                                    rSum -= rOutSum
                                    gSum -= gOutSum
                                    bSum -= bOutSum
                                    var sir = stack[(stackPointer - radius + div) % div]
                                    rOutSum -= sir[0]
                                    gOutSum -= sir[1]
                                    bOutSum -= sir[2]
                                    // The clamped entering index depends only on x, so it is
                                    // computed on the first row and reused by every later row.
                                    if (y == 0) {
                                        vMin[x] = min(x + radius + 1, wm)
                                    }
                                    val p = pix[yw + vMin[x]]
                                    sir[0] = (p and 0xff0000) shr 16
                                    sir[1] = (p and 0x00ff00) shr 8
                                    sir[2] = p and 0x0000ff
                                    rInSum += sir[0]
                                    gInSum += sir[1]
                                    bInSum += sir[2]
                                    rSum += rInSum
                                    gSum += gInSum
                                    bSum += bInSum
                                    // After the pointer moves, the new centre entry passes from
                                    // the in sums to the out sums, which keeps the triangle of
                                    // weights aligned for the next x.
                                    stackPointer = (stackPointer + 1) % div
                                    sir = stack[stackPointer % div]
                                    rOutSum += sir[0]
                                    gOutSum += sir[1]
                                    bOutSum += sir[2]
                                    rInSum -= sir[0]
                                    gInSum -= sir[1]
                                    bInSum -= sir[2]
                                    yi++
                                }
                                yw += w
                                y++
                            }

                            // 纵向模糊，保留原 alpha
                            for (x in 0 until w) {
                                // Vertical pass over the row-blurred channels with the same scheme
                                // by column. yp starts radius rows above the top and is clamped to
                                // row 0, and it stops advancing at the last row.
                                var i = -radius
                                var yp = i * w
                                var rSum = 0
                                var gSum = 0
                                var bSum = 0
                                var rOutSum = 0
                                var gOutSum = 0
                                var bOutSum = 0
                                var rInSum = 0
                                var gInSum = 0
                                var bInSum = 0
                                while (i <= radius) {
                                    yi = max(0, yp) + x
                                    val sir = stack[i + radius]
                                    sir[0] = r[yi]
                                    sir[1] = g[yi]
                                    sir[2] = b[yi]
                                    val rbs = r1 - abs(i)
                                    rSum += r[yi] * rbs
                                    gSum += g[yi] * rbs
                                    bSum += b[yi] * rbs
                                    if (i > 0) {
                                        rInSum += sir[0]
                                        gInSum += sir[1]
                                        bInSum += sir[2]
                                    } else {
                                        rOutSum += sir[0]
                                        gOutSum += sir[1]
                                        bOutSum += sir[2]
                                    }
                                    if (i < hm) {
                                        yp += w
                                    }
                                    i++
                                }
                                yi = x
                                var stackPointer = radius
                                for (row in 0 until h) {
                                    // The blurred RGB replaces the low 24 bits while the original
                                    // top byte, the alpha, is kept.
                                    pix[yi] = (pix[yi] and 0xffffff.inv()) or (dv[rSum] shl 16) or (dv[gSum] shl 8) or dv[bSum]
                                    rSum -= rOutSum
                                    gSum -= gOutSum
                                    bSum -= bOutSum
                                    var sir = stack[(stackPointer - radius + div) % div]
                                    rOutSum -= sir[0]
                                    gOutSum -= sir[1]
                                    bOutSum -= sir[2]
                                    // vMin is reused here for row offsets (the entering row times
                                    // w) and is filled on the first column; its size, max(w, h),
                                    // fits both passes.
                                    if (x == 0) {
                                        vMin[row] = min(row + r1, hm) * w
                                    }
                                    val p = vMin[row] + x
                                    sir[0] = r[p]
                                    sir[1] = g[p]
                                    sir[2] = b[p]
                                    rInSum += sir[0]
                                    gInSum += sir[1]
                                    bInSum += sir[2]
                                    rSum += rInSum
                                    gSum += gInSum
                                    bSum += bInSum
                                    stackPointer = (stackPointer + 1) % div
                                    sir = stack[stackPointer]
                                    rOutSum += sir[0]
                                    gOutSum += sir[1]
                                    bOutSum += sir[2]
                                    rInSum -= sir[0]
                                    gInSum -= sir[1]
                                    bInSum -= sir[2]
                                    yi += w
                                }
                            }

                            bitmapWithBorder.setPixels(pix, 0, w, 0, 0, w, h)
                            resultBitmap = bitmapWithBorder
                        }

                        // Only the software path reaches this point. The scaled copy is returned,
                        // and the mutable copy is not recycled here.
                        if (resultBitmap != null && !resultBitmap.isRecycled) {
                            targetBitmap = Bitmap.createScaledBitmap(resultBitmap, width, height, true)
                            val blurCostTime = System.currentTimeMillis() - blurStartTime
                            if (DebugLog.enabled.get()){
                                showToast(context,"模糊用时：【${blurCostTime}ms】")
                            }
                            DebugLog.d("BlurHelper", "模糊用时：【${blurCostTime}ms】")
                            return targetBitmap//最终结果
                        }
                    }
                }
            }
            // Null is also returned when the software path produces no result.
            return null
        }


        // Shared timestamp written at the start of each blurBitmap call and read when the blur
        // cost is reported.
        var blurStartTime: Long = 0
        fun showToast(activity: Context?, message: String){
            // On the main thread the toast uses the application context, and a null context there
            // throws. Off the main thread a toast is posted only when the context is an Activity;
            // otherwise nothing is shown.
            if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(activity!!.applicationContext, message, Toast.LENGTH_SHORT).show()
            }else if(activity is Activity)
                activity.runOnUiThread(ToastRunnable(activity,message,1))
        }


        // 前半段：result[0] 从 1 降到 0；后半段：result[1] 从 0 升到 1
        fun splitProgress(progress: Float, result: FloatArray) {
            // Example: 0.25 gives [0.5, 0], 0.75 gives [0, 0.5], and exactly 0.5 gives [0, 0].
            // result needs at least two slots.
            if (progress <= 0.5f) {
                result[0] = 1 - 2 * progress
                result[1] = 0f
            } else {
                result[0] = 0f
                result[1] = 2 * progress - 1
            }

        }



        fun isHdrSupported(context: Context): Boolean {
            // Looks up the display with id 0. It returns true only when that display reports HDR
            // and lists HDR type value 1 among its capabilities.
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
            val display = displayManager?.getDisplay(0)

            if (display != null && display.isHdr) {
                val hdrCapabilities = display.hdrCapabilities ?: return false
                for (type in hdrCapabilities.supportedHdrTypes) {
                    if (type == 1) {
                        return true
                    }
                }
            }
            return false
        }

        fun isTraceEnabled(): Boolean {
            var enabled = false
            try {
                // While no reflective handle is cached, the public Trace.isEnabled() answers
                // directly. On platforms without it, the errors are swallowed and the reflective
                // route below runs.
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
            } catch (e: NoClassDefFoundError) {
            }
            try {
                if (isTagEnabledMethod == null) {
                    // The tag value and the method are looked up once and kept in the companion
                    // fields for later calls.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // Errors thrown inside isTagEnabled are unwrapped: a RuntimeException cause is
                // rethrown as it is, and any other cause is wrapped. Lookup failures are only
                // logged, and the result stays false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            }
            return enabled
        }

    }
}
