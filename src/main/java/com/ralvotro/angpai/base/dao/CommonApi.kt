/*
 * Builds request descriptions for the mall and live-room HTTP endpoints but never sends them. Each
 * factory creates a fresh CommonModel, sets its HTTP method, sometimes switches the body to JSON,
 * then fills in the url and named parameters and returns the model typed as NetApi for other code
 * to execute. No state is kept between calls, so builders can be called in any order, and two
 * calls never share a model. Paging is the main trap: many builders turn a zero-based page into a
 * one-based pageNumber with page + 1, while others forward page unchanged, so each caller must
 * match the convention of the builder it uses. A few builders read AppUtils.getWzType() or use
 * TextUtils.isEmpty to leave optional keys out.
 */
package com.ralvotro.angpai.base.dao

import android.text.TextUtils
import app.util2.AppUtils
import com.lornelio.xbase.qk.impi.NetApi
import com.lornelio.xbase.qk.model.CommonModel
import com.gardevan.live.bean.RedYuData
import com.ralvotro.angpai.bean.base.PostDiy
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.cart_bean.CartItem
import com.ralvotro.angpai.bean.cart_bean.CartSiftBean
import com.ralvotro.angpai.bean.cart_bean.CartZhInfoBean
import com.ralvotro.angpai.bean.cart_bean.CheckGoods
import com.ralvotro.angpai.bean.cart_bean.ChoiceGoods
import com.ralvotro.angpai.bean.common.DemandData
import com.ralvotro.angpai.bean.common.FeedbackBean
import com.ralvotro.angpai.bean.common.FlashGoods
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.live_bean.ImSendBean
import com.ralvotro.angpai.bean.place_bean.GiftAddPost
import com.ralvotro.angpai.bean.place_bean.GiftPost
import com.ralvotro.angpai.bean.ywy.qual_ywy.QualYwyPost
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.FileDownloader
import com.ralvotro.angpai.tools.ShopUtils
import java.io.File

object CommonApi {

    /**
     * Asks the ad-by-position endpoint for the fixed position key indexPopup and exactly one entry
     * (pageNumber 1, pageSize 1). newBuildIndexButApi hits the same URL with a caller-chosen
     * position, an unchanged page and 40 rows.
     */
    @JvmStatic
    fun BuildIndexButApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/ad/adIndexByPosition"
        model.put("position", "indexPopup")
        model.put("pageNumber", 1)
        model.put("pageSize", 1)
        return model
    }

    /**
     * POSTs only the caller's type code. No paging keys are added, so the number of goods returned
     * is decided entirely by the endpoint.
     */
    @JvmStatic
    fun activityGoodsList(type: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/activityGoodsList"
        model.put("type", type)

        return model
    }

    /**
     * Copies seven CartZhInfoBean properties one-to-one into a JSON body. The property names match
     * the keys exactly, so renaming a key here changes the wire format even though the bean stays
     * the same.
     */
    @JvmStatic
    fun addDiscountGift(bean: CartZhInfoBean): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/combinations/addDiscountGift"
        model.put("combinationId", bean.combinationId)
        model.put("discountId", bean.discountId)
        model.put("goodsId", bean.goodsId)
        model.put("discountType", bean.discountType)
        model.put("name", bean.name)
        model.put("number", bean.number)
        model.put("giftPrice", bean.giftPrice)
        return model
    }

    /**
     * GET with draw_id and a fixed channel of 1 on the hongBaoRain path. buildIty sends the same
     * two parameters to the draw path, so the two builders differ only in the URL.
     */
    @JvmStatic
    fun award_publicity(draw_id: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/hongBaoRain/award_publicity"
        model.put("draw_id", draw_id)
        model.put("channel", 1)
        return model
    }

    /**
     * Parameterless GET on multiple/members. buildAccountChangeApi is the POST counterpart on
     * multiple/changeMember and takes a username.
     */
    @JvmStatic
    fun buildAccountApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/multiple/members"
        return model
    }

    /**
     * Produces the same request as buildBalanceMeansApiTop: same getAccount URL, same GET method
     * and no parameters.
     */
    @JvmStatic
    fun buildAccountBalanceApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getAccount"
        return model
    }

    /**
     * Sends the chosen name under the username key exactly as given, with no trimming or
     * validation in this builder.
     */
    @JvmStatic
    fun buildAccountChangeApi(name: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/multiple/changeMember"
        model.put("username", name)
        return model
    }

    /**
     * GET that sends the search text under the plural key keywords and the goods id as a String. A
     * numeric id must be converted by the caller before it gets here.
     */
    @JvmStatic
    fun buildActiivitsSeckillApi(keyword: String, goodsId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/flashSale/getGroupAndGoods"
        model.put("keywords", keyword)
        model.put("goodsId", goodsId)
        return model
    }

    /**
     * Parameterless GET of the coupon purchase list. The URL text is used exactly as written.
     */
    @JvmStatic
    fun buildActivitsCouponApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//CouponCollectionCenter/purchaseList"
        return model
    }

    /**
     * Parameterless GET of the recharge packages that the user can buy.
     */
    @JvmStatic
    fun buildActivitsDepositApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/transaction/getRechargePackage"
        return model
    }

    /**
     * Converts the zero-based page into the one-based pageNumber and fixes 40 rows. For example,
     * page 0 sends pageNumber 1 and page 3 sends pageNumber 4. drugType and discount are forwarded
     * untouched.
     */
    @JvmStatic
    fun buildActivitsDiscountApi(page: Int, drugType: Int, discount: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//promotion/discountActivityList"
        // Adding 1 is what lets callers count pages from 0. Passing an already one-based value
        // would skip the first page.
        model.put("pageNumber", page + 1)
        model.put("pageSize", 40)
        model.put("drugType", drugType)
        model.put("discount", discount)
        return model
    }

    /**
     * Follows the same page + 1 rule (page 2 becomes pageNumber 3) with 40 rows per page. The
     * search key is spelled keyWords with a capital W, unlike keywords in the seckill and
     * promotion builders.
     */
    @JvmStatic
    fun buildActivitsLadderApi(isChoose: Int, keyWords: String, page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/ladderPrice/searchList"
        model.put("isChoose", isChoose)
        model.put("keyWords", keyWords)
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * POST for promotion activity goods. It sends keywords, drugType and isChoose as given, fixes
     * isGift to 0, and converts page with + 1. No pageSize key is added here.
     */
    @JvmStatic
    fun buildActivitsPromotionApi(
        keywords: String,
        drugType: Int,
        isChoose: Int,
        isActivityPromotion: Int,
        page: Int
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/promotion/promotionActivity"
        model.put("keywords", keywords)
        model.put("drugType", drugType)
        model.put("isChoose", isChoose)
        model.put("isGift", 0)
        model.put("pageNumber", page + 1)
        // Reduces the argument to a strict flag. Only the value 1 is sent as 1; any other input,
        // such as 2 or -1, is sent as 0.
        model.put("isActivityPromotion", if (isActivityPromotion == 1) 1 else 0)
        return model
    }

    /**
     * GET of a single ad/news item. The argument is named newsId but travels under the key id.
     */
    @JvmStatic
    fun buildAdContent(newsId: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/ad/newsInfo"
        model.put("id", newsId)
        return model
    }

    /**
     * Base add-to-cart request with a JSON body. All five buildAddCartApi overloads share this URL
     * and the goodsId, type and number keys, and differ only in the extra key they add. In this
     * Double overload, the quantity passes through ShopUtils.trimNumber before it is stored.
     */
    @JvmStatic
    fun buildAddCartApi(goodsId: Int, number: Double, type: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/addCart"

        model.put("goodsId", goodsId)
        model.put("type", type)
        // Only the Double overloads run the quantity through trimNumber. The Int overloads below
        // store number directly.
        model.put("number", ShopUtils.trimNumber(number))
        return model
    }

    /**
     * Adds group_purchase_sale_id to the base fields. No check filters the sale id, so whatever
     * value the caller passes, including 0, is sent.
     */
    @JvmStatic
    fun buildAddCartApi(goodsId: Int, groupPurchaseSaleId: Int, number: Double, type: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/addCart"

        model.put("goodsId", goodsId)
        model.put("type", type)
        model.put("number", ShopUtils.trimNumber(number))
        model.put("group_purchase_sale_id", groupPurchaseSaleId)
        return model
    }

    /**
     * Adds the caller's list under combination_goods_ids. Here number is an Int and is stored
     * without trimNumber.
     */
    @JvmStatic
    fun buildAddCartApi(
        goodsId: Int,
        number: Int,
        type: Int,
        combinationGoodsIds: List<String>
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/addCart"
        model.put("goodsId", goodsId)
        model.put("type", type)
        model.put("number", number)
        model.put("combination_goods_ids", combinationGoodsIds)
        return model
    }

    /**
     * Live-room variant on the main host that adds the liveId string beside the base fields.
     * Kotlin picks an overload by parameter types, so a String first argument selects this
     * overload rather than the Int-first ones.
     */
    @JvmStatic
    fun buildAddCartApi(liveId: String, goodsId: Int, number: Int, type: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/addCart"
        model.put("goodsId", goodsId)
        model.put("type", type)
        model.put("number", number)
        model.put("liveId", liveId)
        return model
    }

    /**
     * Targets the live host's own addCart endpoint rather than the main cart URL, and leaves the
     * content type at CommonModel's default instead of JSON. All four values arrive as Strings and
     * are forwarded untouched.
     */
    @JvmStatic
    fun getliveaddCart(
        id: String,
        liveRoomId: String,
        quantity: String,
        goodsId: String
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://live.mall.example/api/addons/live/goods/addCart"
        model.put("id", id)
        model.put("liveRoomId", liveRoomId)
        model.put("quantity", quantity)
        model.put("goodsId", goodsId)
        return model
    }

    /**
     * Typed overload of the live add-to-cart. The ids are Ints and quantity is the raw Double,
     * without trimNumber. An extra number string is sent beside quantity.
     */
    @JvmStatic
    fun getliveaddCart(
        id: Int,
        liveRoomId: Int,
        quantity: Double,
        goodsId: Int,
        number: String
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://live.mall.example/api/addons/live/goods/addCart"
        model.put("id", id)
        model.put("liveRoomId", liveRoomId)
        model.put("quantity", quantity)
        model.put("goodsId", goodsId)
        model.put("number", number)
        return model
    }

    /**
     * Adds an explicit price. Only number goes through trimNumber; price is stored as the raw
     * Double.
     */
    @JvmStatic
    fun buildAddCartApi(goodsId: Int, number: Double, type: Int, price: Double): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/addCart"

        model.put("goodsId", goodsId)
        model.put("type", type)
        model.put("price", price)
        model.put("number", ShopUtils.trimNumber(number))
        return model
    }

    /**
     * Flash-sale basket add with snake_case keys and its own endpoint. The Long goods id and the
     * Double quantity are stored as given, without trimNumber.
     */
    @JvmStatic
    fun buildAddCartSeckillApi(
        goodsId: Long,
        quantity: Double,
        activityId: Int
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/promotion/flashSale/addFlashSaleBasket"

        model.put("goods_id", goodsId)
        model.put("quantity", quantity)//购买数量
        model.put("flash_sale_info_id", activityId)//活动日期id
        return model
    }

    /**
     * Fixes type to 10 and isSalesmanGift to 1, so the caller supplies only goods, quantity and
     * price. Unlike the buildAddCartApi price overload, both number and price pass through
     * ShopUtils.trimNumber here.
     */
    @JvmStatic
    fun buildAddCartZhenpinApi(goodsId: Int, number: Double, price: Double): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/addCart"

        model.put("goodsId", goodsId)
        model.put("type", 10)
        model.put("number", ShopUtils.trimNumber(number))
        model.put("price", ShopUtils.trimNumber(price))
        model.put("isSalesmanGift", 1)
        return model
    }

    /**
     * The picture references come from the separate list argument, not from DemandData. The list
     * is put under picture as given, even when it is empty. The other six keys copy the DemandData
     * properties.
     */
    @JvmStatic
    fun buildAddDemandApi(data: DemandData, list: List<String>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/info/addProposal"

        model.put("name", data.name)
        model.put("specification", data.specification)
        model.put("manufacturer", data.manufacturer)
        model.put("leaveMessage", data.leaveMessage)
        model.put("price", data.price)
        model.put("quantity", data.quantity)
        model.put("picture", list)
        model.put("expirationTime", data.expirationTime)
        return model
    }

    /**
     * Sends the feedback type, content and mobile from the bean, plus the picture list from the
     * second argument. An empty list is still added.
     */
    @JvmStatic
    fun buildAddFeedbackApi(bean: FeedbackBean, list: List<String>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/info/addFeedback"

        model.put("type", bean.type)
        model.put("content", bean.content)
        model.put("mobile", bean.mobile)
        model.put("picture", list)
        return model
    }

    /**
     * Builds the query string by hand instead of calling put. For example, parent_code 440000
     * yields a URL ending in district?pid=440000&.
     */
    @JvmStatic
    fun buildAddessApi(parent_code: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        // The trailing & is part of the URL text, so any parameter added later would be joined
        // after it.
        model.url = "https://www.mall.example/api/common/district?pid=" + parent_code + "&"
        return model
    }

    /**
     * One-argument form that fixes clientType to 1 and sends keyName as pageName, the same fields
     * that buildAdvApi(1, keyName) produces.
     */
    @JvmStatic
    fun buildAdvApi(keyName: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//promotion/ad/byPage"
        model.put("clientType", 1)
        model.put("pageName", keyName)
        return model
    }

    /**
     * General form in which the caller also chooses clientType. It uses the same URL as the
     * one-argument overload.
     */
    @JvmStatic
    fun buildAdvApi(clientType: Int, pageName: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//promotion/ad/byPage"
        model.put("clientType", clientType)
        model.put("pageName", pageName)
        return model
    }

    /**
     * Uses page and per_page naming instead of pageNumber and pageSize, but still converts the
     * zero-based page (page 0 sends page 1). type is a list, so several type codes go out in one
     * request.
     */
    @JvmStatic
    fun buildApiBut(page: Int, type: List<Int>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/assets/useLog"
        model.put("type", type)
        model.put("per_page", 40)
        model.put("page", page + 1)
        return model
    }

    /**
     * Forwards page unchanged, so callers of this builder already use the endpoint's numbering. id
     * and level are Strings here, unlike the Int arguments of buildCateLabelChild.
     */
    @JvmStatic
    fun buildAppIndexMenu(id: String, level: String, page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goodsCate/appIndexMenu"
        model.put("id", id)
        model.put("level", level)
        model.put("pageNumber", page)
        model.put("pageSize", 40)
        return model
    }

    /**
     * Parameterless GET for the promotion background.
     */
    @JvmStatic
    fun buildBackground(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/background"

        return model
    }

    /**
     * Same URL and method as buildAccountBalanceApi, with no parameters.
     */
    @JvmStatic
    fun buildBalanceMeansApiTop(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getAccount"

        return model
    }

    /**
     * Sends the phone and the received code as plain Strings to mobileVerification. Unlike the
     * SMS-sending builders, the phone is not wrapped in a list here.
     */
    @JvmStatic
    fun buildBindCheckCodeApi(phone: String, code: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/password/mobileVerification"
        model.put("phone", phone)
        model.put("code", code)
        return model
    }

    /**
     * Produces the same request as buildBindCodeApi: the single phone number is wrapped in a
     * one-element list under phone.
     */
    @JvmStatic
    fun buildBindCode2Api(phone: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/password/mobileSendSms"

        model.put("phone", listOf(phone))
        return model
    }

    /**
     * listOf(phone) gives the endpoint a list of length one, while the verification builders send
     * the phone as a plain String.
     */
    @JvmStatic
    fun buildBindCodeApi(phone: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/password/mobileSendSms"

        model.put("phone", listOf(phone))
        return model
    }

    /**
     * POST to mobileChange carrying the old phone, the new phone and the code.
     */
    @JvmStatic
    fun buildBindPhoneApi(old: String, new: String, code: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/password/mobileChange"

        // TextUtils.isEmpty is true for both null and a zero-length String, so either case sends a
        // fixed placeholder string as oldPhone instead of a blank value.
        model.put("oldPhone", if (TextUtils.isEmpty(old)) "未绑定" else old)
        model.put("newPhone", new)
        model.put("code", code)
        return model
    }

    /**
     * The paging lives in the URL path. The zero-based page plus one is appended, so page 0
     * requests .../highQualityPointsAndItem/1, and no query parameters are added.
     */
    @JvmStatic
    fun buildBoutiqueMeansApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api//HighQualityPoints/highQualityPointsAndItem/" + (page + 1)

        return model
    }

    /**
     * Requests up to 1000 brands per page while still applying page + 1. keyWords is forwarded as
     * given.
     */
    @JvmStatic
    fun buildBrandAreaApi(keyWords: String, page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/brandArea/brandByCondition"
        model.put("keyWords", keyWords)
        model.put("pageNumber", page + 1)
        model.put("pageSize", 1000)
        return model
    }

    /**
     * Here goodsId is a String, while buildViewDetailLogApi sends an Int under the same key.
     */
    @JvmStatic
    fun buildBrowse(goodsId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/browse"
        model.put("goodsId", goodsId)
        return model
    }

    /**
     * JSON body with the coupon package id and channel. In this builder and in buildBuyDepositApi,
     * channel is the String "1"; the other builders that set channel pass a number.
     */
    @JvmStatic
    fun buildBuyCouponApi(id: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api//placeOrder/buyCoupons"

        model.put("id", id)
        model.put("channel", "1")
        return model
    }

    /**
     * Same body as buildBuyCouponApi, including channel as a String. Only the submitPrepaid path
     * differs.
     */
    @JvmStatic
    fun buildBuyDepositApi(id: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api//placeOrder/submitPrepaid"

        model.put("id", id)
        model.put("channel", "1")
        return model
    }

    /**
     * Parameterless GET on common/zz. The response content is decided by the endpoint.
     */
    @JvmStatic
    fun buildCardApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/common/zz"
        return model
    }

    /**
     * Reads goodsLabel and keyword from the CartSiftBean and sends keyword under keywords. is_ywy
     * is read from AppUtils.getWzType() when the request is built, so a model built earlier keeps
     * the value it read at that time.
     */
    @JvmStatic
    fun buildCartApi(sift: CartSiftBean, rebate_source: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/cart/getAllBasketApp"
        model.put("goodsLabel", sift.goodsLabel)
        model.put("keywords", sift.keyword)
        model.put("rebate_source", rebate_source)
        model.put("is_ywy", AppUtils.getWzType())
        return model
    }

    /**
     * Withdrawal request with camelCase keys. commissionCash takes the same four arguments but
     * sends them under snake_case keys and puts the amount under commission, so the two builders
     * are not interchangeable.
     */
    @JvmStatic
    fun buildCashApi(amount: Double, bankName: String, account: String, name: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/assets/withdrawCash"

        model.put("amount", amount)
        model.put("bankName", bankName)
        model.put("accountNumber", account)
        model.put("accountName", name)
        return model
    }

    /**
     * Withdrawal record list: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildCashRecdApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/assets/getWithdrawalRecordApp"

        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Parameterless GET of the static app category menu.
     */
    @JvmStatic
    fun buildCateApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/GoodsCate/staticMenu/app"
        return model
    }

    /**
     * Child category labels for one id at one level. Both are Ints and are sent as given.
     */
    @JvmStatic
    fun buildCateLabelChild(id: Int, level: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goodsCate/cateLabelChild"
        model.put("id", id)
        model.put("level", level)
        return model
    }

    /**
     * -1 marks a value as absent. type and parentId are added only when they differ from -1.
     */
    @JvmStatic
    fun buildCateNewApi(type: Int, parentId: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/GoodsCate/cateLabel"
        // For example, buildCateNewApi(-1, -1) sends no parameters and buildCateNewApi(2, -1)
        // sends only type=2. Zero and negative values other than -1 are still sent.
        if (type != -1) {
            model.put("type", type)
        }
        if (parentId != -1) {
            model.put("parentId", parentId)
        }
        return model
    }

    /**
     * Parameterless GET on password/findMobile.
     */
    @JvmStatic
    fun buildCheckBindApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/password/findMobile"
        return model
    }

    /**
     * Parameterless GET on account/findCreditType.
     */
    @JvmStatic
    fun buildCheckZpApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/findCreditType"
        return model
    }

    /**
     * Fixed ad page lookup with clientType 1 and pageName clinic.
     */
    @JvmStatic
    fun buildClinicAreaApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/ad/byPage"
        model.put("clientType", 1)
        model.put("pageName", "clinic")
        return model
    }

    /**
     * Parameterless GET of the clinic category menu.
     */
    @JvmStatic
    fun buildClinicCateApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/GoodsCate/clinicMenu"
        return model
    }

    /**
     * Sends the whole id list under the singular key goodsId and POSTs to addGoodsCart, a
     * different path from the addCart builders.
     */
    @JvmStatic
    fun buildCollectBuyApi(list: List<Int>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/cart/addGoodsCart"

        model.put("goodsId", list)
        return model
    }

    /**
     * Deletes favourites by id list with type fixed to 1. buildGoodsCollectApi reaches the same
     * delGoods path with a caller-chosen type whenever its action is not 1.
     */
    @JvmStatic
    fun buildCollectDellApi(list: List<Int>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/favorite/delGoods"

        model.put("ids", list)
        model.put("type", 1)
        return model
    }

    /**
     * Collected goods list: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildCollectListApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/info/myCollectionGoods"
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Forwards page unchanged with 40 rows. combinationId and keyWords select and filter the
     * goods.
     */
    @JvmStatic
    fun buildCombinationGoodsList(
        combinationId: Int,
        keyWords: String,
        page: Int
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/combinations/info"
        model.put("combinationId", combinationId)
        model.put("keyWords", keyWords)
        model.put("pageNumber", page)
        model.put("pageSize", 40)
        return model
    }

    /**
     * Sends the same page value under both pageNumber and page, with only 5 rows. buildPackList
     * and buildFullCombinationList use the same two-key pattern.
     */
    @JvmStatic
    fun buildCombinationList(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/promotion/combinationList"
        model.put("pageNumber", page)
        model.put("page", page)
        model.put("pageSize", 5)
        return model
    }

    /**
     * Sends orderId under the snake_case key order_id, as buildgetPayImg does, while most order
     * builders here use orderNumber.
     */
    @JvmStatic
    fun buildComfirmGet(orderId: String): NetApi {
        val model = CommonModel()

        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/order/comfirmGet"
        model.put("order_id", orderId)

        return model
    }

    /**
     * Live-host list that forwards page unchanged with 30 rows.
     */
    @JvmStatic
    fun buildComplainList(page: Int): NetApi {
        val model = CommonModel()

        model.method = CommonModel.Method.GET
        model.url = "https://live.mall.example/api/addons/live/live/complainList"
        model.put("page", page)

        model.put("pageSize", 30)
        return model
    }

    /**
     * Parameterless GET on Contract/getContract.
     */
    @JvmStatic
    fun buildContractInfoApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//Contract/getContract"
        return model
    }

    /**
     * Coupon goods list that forwards page unchanged with 20 rows.
     */
    @JvmStatic
    fun buildCouponGoodsList(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/CouponGoodsList"
        model.put("pageNumber", page)
        model.put("pageSize", 20)
        return model
    }

    /**
     * POSTs the chosen coupon package id to couponPackage/order.
     */
    @JvmStatic
    fun buildCouponPackageOk(id: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/couponPackage/order"
        model.put("id", id)
        return model
    }

    /**
     * Parameterless GET on coupon/orderNotReceivedTips.
     */
    @JvmStatic
    fun buildCouponPlaceTipsApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/promotion/coupon/orderNotReceivedTips"
        return model
    }

    /**
     * Sends several Int coupon ids at once under couponId. buildCouponreceiveApi uses the same
     * endpoint with a single String id, and buildGetCoupon adds send_type.
     */
    @JvmStatic
    fun buildCouponReceiveAllApi(couponId: List<Int>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/promotion/coupon/getCoupon"

        model.put("couponId", couponId)
        return model
    }

    /**
     * Parameterless GET on coupon/notReceivedTips.
     */
    @JvmStatic
    fun buildCouponTipsApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/promotion/coupon/notReceivedTips"
        return model
    }

    /**
     * Parameterless GET on coupon/notReceivedCoupon, which has no promotion segment in its path.
     */
    @JvmStatic
    fun buildCouponUnreceiveApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/coupon/notReceivedCoupon"
        return model
    }

    /**
     * Wraps the single String id in a one-element ArrayList. This keeps the couponId value a list,
     * as in buildCouponReceiveAllApi, although the elements here are Strings rather than Ints.
     */
    @JvmStatic
    fun buildCouponreceiveApi(couponId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/promotion/coupon/getCoupon"

        val list = ArrayList<String>()
        list.add(couponId)

        model.put("couponId", list)
        return model
    }

    /**
     * The no-argument overload reads the coupon home page as page 1 with up to 1000 entries. The
     * status overload below uses a different path.
     */
    @JvmStatic
    fun buildCouponsApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/coupon/couponHomePage"
        model.put("pageSize", 1000)
        model.put("pageNumber", 1)
        return model
    }

    /**
     * Reads the user's own coupons from assets/getCoupon, filtered by status, as page 1 with up to
     * 200 entries.
     */
    @JvmStatic
    fun buildCouponsApi(status: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/assets/getCoupon"
        model.put("pageSize", 200)
        model.put("pageNumber", 1)
        model.put("status", status)
        return model
    }

    /**
     * POSTs a type code and remark to the live host's create endpoint.
     */
    @JvmStatic
    fun buildCreate(type: Int, remark: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://live.mall.example/api/addons/live/live/create"
        model.put("type", type)
        model.put("remark", remark)
        return model
    }

    /**
     * Path paging as in buildBoutiqueMeansApi: page 0 appends /1 to creditAndItem.
     */
    @JvmStatic
    fun buildCreditMeansApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//Credit/creditAndItem/" + (page + 1)

        return model
    }

    /**
     * Credit usage list: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildCreditMeansApiBut(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getCreditUse"
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Parameterless GET on account/getCredit.
     */
    @JvmStatic
    fun buildCreditMeansApiTop(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getCredit"

        return model
    }

    /**
     * Puts the ChoiceGoods list whole under list in a JSON body, so the fields of those objects
     * make up the request content.
     */
    @JvmStatic
    fun buildDellCartGoodsApi(list: List<ChoiceGoods>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/delBasket"

        model.put("list", list)
        return model
    }

    /**
     * Own-proposal list: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildDemandListApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/info/myProposal"
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Forwards page unchanged with 30 rows. It reads keyWords and specialDistrictId from PostDiy.
     */
    @JvmStatic
    fun buildDiyGoodsList(page: Int, post: PostDiy): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/specialDistrictList"
        model.put("pageSize", 30)
        model.put("pageNumber", page)
        model.put("keyWords", post.keyWords)
        model.put("specialDistrictId", post.specialDistrictId)
        return model
    }

    /**
     * Sends only specialDistrictId from PostDiy. Other PostDiy fields such as keyWords are not
     * added.
     */
    @JvmStatic
    fun buildDiyGoodsSearchList(post: PostDiy): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/specialDistrictChildList"

        model.put("specialDistrictId", post.specialDistrictId)
        return model
    }

    /**
     * Draw request with the caller's type and a fixed channel of 1.
     */
    @JvmStatic
    fun buildDraw(type: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/draw"
        model.put("type", type)
        model.put("channel", 1)
        return model
    }

    /**
     * POSTs the chosen couponId to exchange/exchangeCoupon.
     */
    @JvmStatic
    fun buildExchangeCoupon(couponId: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/person/exchange/exchangeCoupon"
        model.put("couponId", couponId)
        return model
    }

    /**
     * JSON body with the number of gold coins to exchange, sent under goldCoins.
     */
    @JvmStatic
    fun buildExchangeGoldCoinsApi(value: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api//ExchangeGoldCoins/exchange"

        model.put("goldCoins", value)
        return model
    }

    /**
     * Paged item list: 40 rows and pageNumber = page + 1. buildExplosiveApiTop is the
     * parameterless GET on getVogueCoin.
     */
    @JvmStatic
    fun buildExplosiveApiBut(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getVogueCoinItem"
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Parameterless GET on account/getVogueCoin.
     */
    @JvmStatic
    fun buildExplosiveApiTop(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getVogueCoin"

        return model
    }

    /**
     * Sends phone, the new password psd1 and the SMS code as plain values. buildUpdatePsdApi
     * builds the same keys against modifyVerification.
     */
    @JvmStatic
    fun buildForgetPsdApi(phone: String, code: String, psd1: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/password/verifyResetPassword"
        model.put("phone", phone)
        model.put("password", psd1)
        model.put("code", code)
        return model
    }

    /**
     * Wraps the phone in a one-element list, as the other SMS-sending builders do.
     */
    @JvmStatic
    fun buildForgetPsdCodeApi(phone: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/password/resetSendSms"

        model.put("phone", listOf(phone))
        return model
    }

    /**
     * Forwards page unchanged with 40 rows for one combination id.
     */
    @JvmStatic
    fun buildFullCombinationInfo(id: Int, page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/fullCombinationInfo"
        model.put("id", id)
        model.put("pageNumber", page)
        model.put("pageSize", 40)
        return model
    }

    /**
     * Sends the same page under pageNumber and page, with pageSize 999.
     */
    @JvmStatic
    fun buildFullCombinationList(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/fullCombinationList"
        model.put("pageNumber", page)
        model.put("page", page)
        model.put("pageSize", 999)
        return model
    }

    /**
     * sn is nullable and is put under orderNumber as it arrives. method becomes type and orderType
     * becomes order_type. The amount is the raw Double and is not rounded here.
     */
    @JvmStatic
    fun buildFuyou(
        sn: String?,
        orderId: String,
        amount: Double,
        method: Int,
        orderType: Int
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/pay/fuYouAppPay"
        model.put("orderNumber", sn)
        model.put("orderId", orderId)
        model.put("payableAmount", amount)
        model.put("type", method)
        model.put("order_type", orderType)
        return model
    }

    /**
     * GET with a JSON content type and the current getWzType value under is_ywy, the same flag
     * that buildCartApi, buildPlaceApi and buildSubmitApi send.
     */
    @JvmStatic
    fun buildGetBasketCount(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/getBasketCount"
        model.put("is_ywy", AppUtils.getWzType())
        return model
    }


    /**
     * Parameterless GET of the common configuration.
     */
    @JvmStatic
    fun buildGetConfig(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/common/getConfig"
        return model
    }

    /**
     * couponId is nullable and is put as it arrives. send_type is fixed at 4, which separates this
     * request from buildCouponReceiveAllApi on the same endpoint.
     */
    @JvmStatic
    fun buildGetCoupon(
        couponId: List<Int>?
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/promotion/coupon/getCoupon"
        model.put("couponId", couponId)
        model.put("send_type", 4)
        return model
    }


    /**
     * POST to autoGoodsList. customizedLabel is sent as tag_id, and page is forwarded unchanged
     * with 30 rows.
     */
    @JvmStatic
    fun buildGetGoodsList(page: Int, post: GoodsWords): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/promotion/autoGoodsList"
        model.put("tag_id", post.customizedLabel)
        model.put("pageSize", 30)
        model.put("pageNumber", page)

        // Both null and empty keywords leave the keyWords key out entirely, so the endpoint sees
        // no keyword filter in either case.
        if (!TextUtils.isEmpty(post.keyWords)) {
            model.put("keyWords", post.keyWords)
        }
        return model
    }

    /**
     * Parameterless GET on promotion/getMenus. buildGetMenusById narrows it with a groupId.
     */
    @JvmStatic
    fun buildGetMenus(): NetApi {
        val model = CommonModel()

        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/getMenus"
        return model
    }

    /**
     * Sends groupId as a String under groupId.
     */
    @JvmStatic
    fun buildGetMenusById(groupId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/getMenusById"
        model.put("groupId", groupId)
        return model
    }

    /**
     * Forwards page unchanged with 30 rows. buildGetTjGoodsList is the same except for its path
     * and the key used for spwName.
     */
    @JvmStatic
    fun buildGetMzGoodsList(page: Int, post: GoodsWords): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/GiftList"

        // spwName is sent as GiftType only when non-empty. buildGetTjGoodsList sends it as
        // SpecialType instead.
        if (!TextUtils.isEmpty(post.spwName)) {
            model.put("GiftType", post.spwName)
        }

        model.put("pageSize", 30)
        model.put("pageNumber", page)
        if (!TextUtils.isEmpty(post.keyWords)) {
            model.put("keyWords", post.keyWords)
        }
        return model
    }

    /**
     * Parameterless GET of the available pay channels.
     */
    @JvmStatic
    fun buildgetPayChannel(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/pay/getPayChannel"
        return model
    }


    /**
     * Same parameter rules as buildGetMzGoodsList on the specialList path, with spwName under
     * SpecialType.
     */
    @JvmStatic
    fun buildGetTjGoodsList(page: Int, post: GoodsWords): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/specialList"

        if (!TextUtils.isEmpty(post.spwName)) {
            model.put("SpecialType", post.spwName)
        }

        model.put("pageSize", 30)
        model.put("pageNumber", page)
        if (!TextUtils.isEmpty(post.keyWords)) {
            model.put("keyWords", post.keyWords)
        }
        return model
    }

    /**
     * Sends the client id under the all-lowercase key clientid, the same spelling
     * buildSubmitQualification uses.
     */
    @JvmStatic
    fun buildGetUserQualification(clientId: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/salesman/center/customer_qualifications_info"
        model.put("clientid", clientId)
        return model
    }


    /**
     * Gold-coin usage list: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildGoldCoinMeansApiBut(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getGoldCoinUse"
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Parameterless GET on account/getGoldCoin.
     */
    @JvmStatic
    fun buildGoldCoinMeansApiTop(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getGoldCoin"

        return model
    }

    /**
     * Single-item favourites toggle with a JSON body. The id is wrapped in listOf(id), so the body
     * has the same ids list as the overload below.
     */
    @JvmStatic
    fun buildGoodsCollectApi(id: Int, action: Int, type: Int, post: GoodsWords?): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json

        // Only action == 1 selects addGoods. Any other value, for example 0, 2 or -1, selects
        // delGoods.
        if (action == 1) {
            model.url = "https://www.mall.example/api/goods/favorite/addGoods"
        } else {
            model.url = "https://www.mall.example/api/goods/favorite/delGoods"
        }

        model.put("ids", listOf(id))
        model.put("type", type)
        return model
    }

    /**
     * List form of the favourites toggle with the same action rule. ids is sent as given, so an
     * empty list still produces a request.
     */
    @JvmStatic
    fun buildGoodsCollectApi(
        action: Int,
        type: Int,
        ids: List<Int>,
        post: GoodsWords?
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json

        if (action == 1) {
            model.url = "https://www.mall.example/api/goods/favorite/addGoods"
        } else {
            model.url = "https://www.mall.example/api/goods/favorite/delGoods"
        }

        model.put("type", type) // 商品提交1  资讯提交2 企业提交 3
        model.put("ids", ids)
        return model
    }

    /**
     * POSTs only goodsId to goodsInfo/detail.
     */
    @JvmStatic
    fun buildGoodsDetailApi(
        id: Int,
        addressName: String?,
        post: GoodsWords?
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/goodsInfo/detail"
        model.put("goodsId", id)


        return model
    }

    /**
     * Fixed ad page lookup with clientType 1 and pageName detail.
     */
    @JvmStatic
    fun buildGoodsDetailRecommendApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/ad/byPage"
        model.put("clientType", 1)
        model.put("pageName", "detail")

        return model
    }

    /**
     * Related goods for one goodsId, always page 1 with 20 rows.
     */
    @JvmStatic
    fun buildGoodsDetailRelationApi(id: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/detailRelation"
        model.put("goodsId", id)
        model.put("pageNumber", 1)
        model.put("pageSize", 20)
        return model
    }

    /**
     * Full condition search. It first adjusts the caller's GoodsWords, then sends page + 1 with 40
     * rows, channelType 2 and every filter field. pharmaCategoryId and newCategoryLabelId are left
     * out only when negative, while customizedLabel and clinicCategoryId are left out unless
     * positive.
     */
    @JvmStatic
    fun buildGoodsList1Api(
        page: Int,
        post: GoodsWords
    ): NetApi {

        // This changes the caller's object, not a copy. For example, clinicCategoryId 12 with
        // columnType 3 sends columnType 0 and leaves post.columnType at 0 for any later request
        // built from the same GoodsWords.
        if (post.clinicCategoryId > 0) {
            post.columnType = 0
        }

        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/search/onCondition"
        model.put("channelType", 2)
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        model.put("columnType", post.columnType)
        model.put("searchType", post.searchType)
        model.put("keyWords", post.keyWords)
        model.put("sortType", post.sortType)
        model.put("sortOrder", post.sortOrder)
        model.put("brandId", post.brandId)
        model.put("manufacturer", post.manufacturer)
        model.put("preferential", post.preferential)
        model.put("specification", post.specification)
        model.put("dosageForm", post.dosageForm)
        model.put("containEphedra", post.containEphedra)
        // The >= 0 check keeps 0 as a real id, so only a negative value leaves the filter out.
        if (post.pharmaCategoryId >= 0) {
            model.put("pharmaCategoryId", post.pharmaCategoryId)
        }
        if (post.newCategoryLabelId >= 0) {
            model.put("newCategoryLabelId", post.newCategoryLabelId)
        }
        model.put("specialSale", post.specialSale)
        model.put("label", post.label)
        model.put("chineseHerb", post.chineseHerb)
        model.put("categoryLabel", post.categoryLabel)

        // The > 0 check means a value of 0 is treated as absent here, unlike the >= 0 checks
        // above.
        if (post.customizedLabel > 0) {
            model.put("customizedLabel", post.customizedLabel)
        }
        if (post.clinicCategoryId > 0) {
            model.put("clinicCategoryId", post.clinicCategoryId)
        }
        return model
    }

    /**
     * Identical to buildGoodsList1Api, including the columnType change on post and the same rules
     * for leaving keys out, except that page is sent unchanged. A caller passing 1 gets pageNumber
     * 1 here but pageNumber 2 from buildGoodsList1Api.
     */
    @JvmStatic
    fun buildGoodsList1Api2(
        page: Int,
        post: GoodsWords
    ): NetApi {

        if (post.clinicCategoryId > 0) {
            post.columnType = 0
        }

        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/search/onCondition"
        model.put("channelType", 2)
        model.put("pageSize", 40)
        model.put("pageNumber", page)
        model.put("columnType", post.columnType)
        model.put("searchType", post.searchType)
        model.put("keyWords", post.keyWords)
        model.put("sortType", post.sortType)
        model.put("sortOrder", post.sortOrder)
        model.put("brandId", post.brandId)
        model.put("manufacturer", post.manufacturer)
        model.put("preferential", post.preferential)
        model.put("specification", post.specification)
        model.put("dosageForm", post.dosageForm)
        model.put("containEphedra", post.containEphedra)
        if (post.pharmaCategoryId >= 0) {
            model.put("pharmaCategoryId", post.pharmaCategoryId)
        }
        if (post.newCategoryLabelId >= 0) {
            model.put("newCategoryLabelId", post.newCategoryLabelId)
        }
        model.put("specialSale", post.specialSale)
        model.put("label", post.label)
        model.put("chineseHerb", post.chineseHerb)
        model.put("categoryLabel", post.categoryLabel)

        if (post.customizedLabel > 0) {
            model.put("customizedLabel", post.customizedLabel)
        }
        if (post.clinicCategoryId > 0) {
            model.put("clinicCategoryId", post.clinicCategoryId)
        }
        return model
    }

    /**
     * Looks goods up by an explicit id list, and isRecommend chooses between two parameter sets.
     * true sends only inVogue 1. false sends columnType and customizedLabel from post, without the
     * positivity check that buildGoodsList1Api applies.
     */
    @JvmStatic
    fun buildGoodsList2Api(
        list: List<String>,
        isRecommend: Boolean,
        post: GoodsWords
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/goodsInfo/list"
        model.put("goodsIdList", list)
        if (isRecommend) {//是否推荐商
            model.put("inVogue", 1)
        } else {
            model.put("columnType", post.columnType)
            model.put("customizedLabel", post.customizedLabel)
        }
        return model
    }

    /**
     * GET of the instruction text for one goods id, sent as id.
     */
    @JvmStatic
    fun buildGoodsSmsApi(id: Int, post: GoodsWords?): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/goodsInfo/instruction"
        model.put("id", id)

        return model
    }

    /**
     * Parameterless GET of the hongBaoRain activity.
     */
    @JvmStatic
    fun buildHongBaoRain(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//hongBaoRain"
        return model
    }

    /**
     * Parameterless GET of the hot search words.
     */
    @JvmStatic
    fun buildHotWordApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/search/hotWords"
        return model
    }

    /**
     * Suggestion request that sends channelType 2, searchType and the typed text under keyWords.
     */
    @JvmStatic
    fun buildHuntHintApi(searchType: Int, hint: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        // Each of the search types 0, 1 and 2 gets its own tag key on the model, all with the
        // value 600. Any other searchType sets no tag but still builds the same request.
        when (searchType) {
            0 -> {
                model.setTag("huntHint0", 600)
            }
            1 -> {
                model.setTag("huntHint1", 600)
            }
            2 -> {
                model.setTag("huntHint2", 600)
            }
        }

        model.url = "https://www.mall.example/api/goods/search/suggest"

        model.put("channelType", 2)
        model.put("searchType", searchType)
        model.put("keyWords", hint)
        return model
    }

    /**
     * Fixed ad page lookup with clientType 1 and pageName index. newBuildIndexApi uses a separate
     * adIndexByApp path.
     */
    @JvmStatic
    fun buildIndexApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/ad/byPage"
        model.put("clientType", 1)
        model.put("pageName", "index")

        return model
    }

    /**
     * Parameterless POST to login/invalid.
     */
    @JvmStatic
    fun buildInvalid(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/login/invalid"
        return model
    }

    /**
     * Draw-path twin of award_publicity, with the same draw_id and channel 1 parameters.
     */
    @JvmStatic
    fun buildIty(draw_id: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/draw/award_publicity"
        model.put("draw_id", draw_id)
        model.put("channel", 1)
        return model
    }

    /**
     * Sends the group purchase goods id and the raw Double quantity, without trimNumber.
     */
    @JvmStatic
    fun buildJoinGroup(group_purchase_goods_id: Int, number: Double): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/promotion/groupPurchase/joinGroup"
        model.put("number", number)
        model.put("group_purchase_goods_id", group_purchase_goods_id)
        return model
    }

    /**
     * Uses page and page_size naming with 30 rows, and page is forwarded unchanged. id and keyword
     * are sent as given.
     */
    @JvmStatic
    fun buildListGoodsNew(page: Int, id: Int, keyword: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/groupPurchase/listGoodsNew"
        model.put("page", page)
        model.put("page_size", 30)
        model.put("id", id)
        model.put("keyword", keyword)
        return model
    }


    /**
     * Loads the video ad list as a single page: pageNumber 1 with up to 9999 rows.
     */
    @JvmStatic
    fun buildLiveListApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/videoAdvertisement/list"
        model.put("pageSize", 9999)
        model.put("pageNumber", 1)
        return model
    }


    /**
     * Sends the room id under roomId, pageNumber = 1 + page and up to 200 rows.
     */
    @JvmStatic
    fun buildLiveGoods(liveId: String, page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//client/goods/query"
        model.put("roomId", liveId)
        model.put("pageNumber", 1 + page)
        model.put("pageSize", 200)
        return model
    }

    /**
     * Builds a live-room path with live_id appended as the last segment. No parameters are added
     * via put.
     */
    @JvmStatic
    fun buildLiveInOut(type: Int, live_id: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        // Only type == 1 selects the in path. Every other value, including 0, selects out.
        if (type == 1) {
            model.url = "https://www.mall.example/api//client/liveRoom/in/" + live_id
        } else {
            model.url = "https://www.mall.example/api//client/liveRoom/out/" + live_id

        }
        return model
    }

    /**
     * The caller supplies the complete address, which becomes the url with no parameters added.
     * This is the only builder here whose host is not fixed in the code.
     */
    @JvmStatic
    fun buildLiveKeyWord(url: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "" + url
        return model
    }

    /**
     * Parameterless GET on liveRoom/sensitive/addressQuery.
     */
    @JvmStatic
    fun buildLiveKeyWordVersion(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//client/liveRoom/sensitive/addressQuery"
        return model
    }

    /**
     * Appends live_id directly to the stateQuery path.
     */
    @JvmStatic
    fun buildLiveState(live_id: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//client/liveRoom/stateQuery/" + live_id
        return model
    }

    /**
     * Sends the Int room id under room_id to the live host's info endpoint.
     */
    @JvmStatic
    fun getliveinfo(id : Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://live.mall.example/api/addons/live/live/info"
        model.put("room_id", id)
        return model
    }

    /**
     * Parameterless GET on liveRoom/get/nickName.
     */
    @JvmStatic
    fun buildLiveRandomName(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET

        model.url = "https://www.mall.example/api//client/liveRoom/get/nickName"

        return model
    }

    /**
     * POSTs redPackId, and sends the liveId argument under the nickname key.
     */
    @JvmStatic
    fun buildLiveRedContent(redId: Int, liveId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//client/liveRoom/redPack/get/"
        model.put("redPackId", redId)
        model.put("nickname", "" + liveId)

        return model
    }

    /**
     * POST whose path depends on type, with pageNumber = page + 1 and no page size.
     */
    @JvmStatic
    fun buildLiveRoom(type: Int, page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        // type 1 selects query, type 2 selects preQuery, and any other value falls through to the
        // third path.
        if (type == 1) {
            model.url = "https://www.mall.example/api//client/liveRoom/query"
        } else if (type == 2) {
            model.url = "https://www.mall.example/api//client/liveRoom/preQuery"
        } else {
            model.url = "https://www.mall.example/api//ty"
        }
        model.put("pageNumber", 1 + page)
        return model
    }

    /**
     * Single request for page 1 with up to 1000 rows, using the live host's page and rows naming.
     * getlivelist uses the same paging on live/newList.
     */
    @JvmStatic
    fun getreplaylist(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://live.mall.example/api/addons/live/replay/list"
        model.put("page", 1)
        model.put("rows", 1000)
        return model
    }

    /**
     * Same fixed paging as getreplaylist: page 1 with up to 1000 rows.
     */
    @JvmStatic
    fun getlivelist(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://live.mall.example/api/addons/live/live/newList"
        model.put("page", 1)
        model.put("rows", 1000)
        return model
    }

    /**
     * Appends the room id directly to liveRoom/info.
     */
    @JvmStatic
    fun buildLiveRoomDetail(id: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//client/liveRoom/info/" + id
        return model
    }

    /**
     * Sends the phone argument as username, the password as given, and a fixed timeout value of
     * 2592000.
     */
    @JvmStatic
    fun buildLoginApi(phone: String, psd: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/login/userLogin"
        model.put("username", phone)
        model.put("password", psd)
        model.put("timeout", 2592000)
        return model
    }

    /**
     * POSTs only the code to login/wxLogin.
     */
    @JvmStatic
    fun buildLoginWxApi(code: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/login/wxLogin"
        model.put("code", code)
        return model
    }

    /**
     * Adds username, password and a fixed channel of 1. The four social-login fields are added
     * only when data is present.
     */
    @JvmStatic
    fun buildLoginWxBindApi(phone: String, psd: String, data: Map<String, String>?): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/login/wxBind"
        model.put("username", phone)
        model.put("password", psd)
        // When data is null the whole block is skipped. When data is present, each key is read
        // with Map.get, so a missing key yields null and that null is passed to put.
        data?.apply {
            model.put("openid", get("openid"))
            model.put("nickname", get("nickname"))
            model.put("profilePicture", get("profilePicture"))
            model.put("unionid", get("unionid"))
        }
        model.put("channel", 1)
        return model
    }

    /**
     * The only builder here that uses DELETE. The account string is appended directly to the
     * logout path.
     */
    @JvmStatic
    fun buildLogoutApi(account: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.DELETE
        model.url = "https://www.mall.example/api/user/login/logout/" + account
        return model
    }

    /**
     * Member points usage list: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildMemberPointsMeansApiBut(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getMemberPointsUse"
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Parameterless GET on account/getMemberPoints.
     */
    @JvmStatic
    fun buildMemberPointsMeansApiTop(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getMemberPoints"

        return model
    }

    /**
     * Parameterless GET of the unread message count.
     */
    @JvmStatic
    fun buildMsgCount(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/message/getUnreadMessageNumber"
        return model
    }

    /**
     * Paging is written into the query string by hand. Page 0 gives pageNumber=1, pageSize is
     * fixed at 20, and nothing is added via put. buildMsgFeedbackpi follows the same pattern on
     * feedbackMessage.
     */
    @JvmStatic
    fun buildMsgDemandApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/user/message/proposalMessage?pageNumber=" + (page + 1) + "&&pageSize=20&&"
        return model
    }

    /**
     * Same hand-built paging as buildMsgDemandApi: page 2 gives pageNumber=3 with pageSize 20.
     */
    @JvmStatic
    fun buildMsgFeedbackpi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/user/message/feedbackMessage?pageNumber=" + (page + 1) + "&&pageSize=20&&"
        return model
    }

    /**
     * Marks one message as read by putting the id into the query string of one of three paths.
     */
    @JvmStatic
    fun buildMsgReadApi(type: Int, id: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        // type 0 selects readSystemMessage and type 1 selects readProposalMessage. Any other value
        // selects readFeedbackMessage.
        if (type == 0) {
            model.url =
                    "https://www.mall.example/api/user/message/readSystemMessage?id=" + id + "&"
        } else if (type == 1) {
            model.url =
                    "https://www.mall.example/api/user/message/readProposalMessage?id=" + id + "&"
        } else {
            model.url =
                    "https://www.mall.example/api/user/message/readFeedbackMessage?id=" + id + "&"
        }

        return model
    }

    /**
     * Award list with channel 1, page forwarded unchanged and 20 rows. buildMyLive sends the same
     * parameters to draw/zbAward.
     */
    @JvmStatic
    fun buildMy(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/draw/my_award"
        model.put("channel", 1)
        model.put("page", page)
        model.put("pageSize", 20)
        return model
    }


    /**
     * Parameterless GET of the user's home page data.
     */
    @JvmStatic
    fun buildMyInfoApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/info/myHomePage"
        return model
    }

    /**
     * Same parameters as buildMy on the draw/zbAward path.
     */
    @JvmStatic
    fun buildMyLive(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/draw/zbAward"
        model.put("channel", 1)
        model.put("page", page)
        model.put("pageSize", 20)
        return model
    }

    /**
     * System message list: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildNoticeApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/message/systemMessage"

        model.put("pageNumber", page + 1)
        model.put("pageSize", 40)
        return model
    }

    /**
     * Sends the order number and a raw Double amount to DeductionAccount/deduction. No rounding is
     * applied in this builder.
     */
    @JvmStatic
    fun buildOrderBalanceApi(order: String, value: Double): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//DeductionAccount/deduction"
        model.put("orderNumber", order)
        model.put("amount", value)
        return model
    }

    /**
     * POSTs the order number to cart/addGoods. buildOrderBuyYwyApi sends the same body to
     * addGoodsSalesman.
     */
    @JvmStatic
    fun buildOrderBuyApi(order: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/cart/addGoods"
        model.put("orderNumber", order)
        return model
    }

    /**
     * Same body as buildOrderBuyApi on the addGoodsSalesman path.
     */
    @JvmStatic
    fun buildOrderBuyYwyApi(order: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/cart/addGoodsSalesman"
        model.put("orderNumber", order)
        return model
    }

    /**
     * Uses GET even though the path is transaction/cancel, and sends the order number as a query
     * value.
     */
    @JvmStatic
    fun buildOrderCancelApi(order: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/transaction/cancel"
        model.put("orderNumber", order)
        return model
    }

    /**
     * GET of the items of one order, keyed by orderNumber.
     */
    @JvmStatic
    fun buildOrderDetailApi(order: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/transaction/getOrderItem"
        model.put("orderNumber", order)
        return model
    }

    /**
     * GET of the goods of one order. The argument is named orderId but travels as orderNumber.
     */
    @JvmStatic
    fun buildOrderGoodsApi(orderId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/transaction/goods"
        model.put("orderNumber", orderId)
        return model
    }

    /**
     * Parameterless GET on order/findSManGroup.
     */
    @JvmStatic
    fun buildOrderGroupApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//order/findSManGroup"
        return model
    }

    /**
     * Order list filtered by type: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildOrderListApi(type: Int, page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/transaction/getGoodsOrderList"
        model.put("type", type)
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Parameterless GET on LuckyDraw/luckyDrawTimes.
     */
    @JvmStatic
    fun buildOrderLuckApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//LuckyDraw/luckyDrawTimes"
        return model
    }

    /**
     * Credit order list: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildOrderPeriodApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getCreditOrders"
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Sends the order number with the list of picture references under pictures.
     */
    @JvmStatic
    fun buildOrderReceiptApi(order: String, list: List<String>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//Receipt/upload"
        model.put("orderNumber", order)
        model.put("pictures", list)
        return model
    }

    /**
     * Recharge package orders filtered by type: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildOrderRechargeApi(type: Int, page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/transaction/rechargePackageOrder"
        model.put("type", type)
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Sends the order number under orderNo. buildOrderShippingOld uses the same key on
     * orderShippingOld.
     */
    @JvmStatic
    fun buildOrderShipping(oid: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/orderShipping"
        model.put("orderNo", oid)
        return model
    }

    /**
     * Same parameter as buildOrderShipping on the orderShippingOld path.
     */
    @JvmStatic
    fun buildOrderShippingOld(oid: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/orderShippingOld"
        model.put("orderNo", oid)
        return model
    }

    /**
     * Sends the same page under pageNumber and page, with 5 rows.
     */
    @JvmStatic
    fun buildPackList(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/pack/list"
        model.put("pageNumber", page)
        model.put("page", page)
        model.put("pageSize", 5)
        return model
    }

    /**
     * Sends the page value as given under page, with no size key.
     */
    @JvmStatic
    fun buildPageStay(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/activity/signIn/pageStay"
        model.put("page", page)
        return model
    }

    /**
     * Sends id as orderId, order as orderNumber and orderType as order_type.
     */
    @JvmStatic
    fun buildPayStatusApi(id: String, order: String, orderType: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/pay/paymentStatus"
        model.put("orderNumber", order)
        model.put("orderId", id)
        model.put("order_type", orderType)
        return model
    }

    /**
     * order may be null and is put as it arrives. channel is fixed at 2 here and in
     * buildPayZfbApi, while every other builder that sets channel uses 1 or "1".
     */
    @JvmStatic
    fun buildPayWxApi(orderId: String, order: String?, value: Double, orderType: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/pay/wechatPay"
        model.put("orderId", orderId)
        model.put("payableAmount", value)
        model.put("orderNumber", order)
        model.put("channel", 2)
        model.put("order_type", orderType)
        return model
    }

    /**
     * Same keys and fixed channel 2 as buildPayWxApi, posted to pay/aliPay.
     */
    @JvmStatic
    fun buildPayZfbApi(orderId: String, order: String?, value: Double, orderType: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/pay/aliPay"
        model.put("orderId", orderId)
        model.put("payableAmount", value)
        model.put("orderNumber", order)
        model.put("channel", 2)
        model.put("order_type", orderType)
        return model
    }

    /**
     * Parameterless GET of the contact info.
     */
    @JvmStatic
    fun buildPersonalApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/info/contactInfo"
        return model
    }

    /**
     * Sends contactNumber, email and qq exactly as given.
     */
    @JvmStatic
    fun buildPersonalSaveApi(contactNumber: String, email: String, qq: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/info/updateContact"
        model.put("contactNumber", contactNumber)
        model.put("email", email)
        model.put("qq", qq)
        return model
    }

    /**
     * Order submission with a JSON body. The two gift-selection lists and coupon_select_id are
     * passed through unchanged, channel is fixed at 1, and is_ywy is read from
     * AppUtils.getWzType() at build time. buildSubmitApi carries the same gift and coupon fields
     * to settleAccount.
     */
    @JvmStatic
    fun buildPlaceApi(
        goods: List<ChoiceGoods>,
        coupon: Int,
        type: Int,
        remark: String,
        code: String,
        activity_discount_id: Int,
        fullCombinationGiftSelect: List<GiftPost>,
        addCombinationGiftSelect: List<GiftAddPost>,
        couponSelectId: List<Int>
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/user/order/submitOrder"

        model.put("cartParams", goods)
        // The coupon argument is sent under the invoice key.
        model.put("invoice", coupon)
        model.put("type", type)
        model.put("remark", remark)
        model.put("referralCode", code)
        model.put("channel", 1)
        // type is sent twice, as type above and as paymentMethod here, so both keys always hold
        // the same value.
        model.put("paymentMethod", type)
        model.put("is_ywy", AppUtils.getWzType())
        model.put("activityDiscount", activity_discount_id)//满赠活动id
        model.put("full_combination_gift_select", fullCombinationGiftSelect)
        model.put("add_combination_gift_select", addCombinationGiftSelect)
        model.put("coupon_select_id", couponSelectId)
        return model
    }

    /**
     * Prize draw for one draw_id with channel 1.
     */
    @JvmStatic
    fun buildPrize(draw_id: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/draw/prize_draw"
        model.put("draw_id", draw_id)
        model.put("channel", 1)
        return model
    }

    /**
     * Parameterless GET on promotion/Coupon/List.
     */
    @JvmStatic
    fun buildProCoupenList(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/promotion/Coupon/List"
        return model
    }

    /**
     * Fixed ad page lookup with clientType 1 and pageName promotional.
     */
    @JvmStatic
    fun buildPromotionAreaApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/ad/byPage"
        model.put("clientType", 1)
        model.put("pageName", "promotional")
        return model
    }

    /**
     * Forwards page unchanged with 40 rows, together with the caller's pageType and columnType and
     * a keywords entry.
     */
    @JvmStatic
    fun buildPromotionAreaApi1(
        page: Int,
        pageType: String,
        columnType: Int
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/goodsInfo/listGoods"
        model.put("pageSize", 40)
        model.put("pageNumber", page)
        model.put("columnType", columnType)
        model.put("pageType", pageType)
        model.put("keywords", "")
        return model
    }

    /**
     * Parameterless GET on CouponCollectionCenter/getCouponList.
     */
    @JvmStatic
    fun buildPromotionAreaCouponApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/CouponCollectionCenter/getCouponList"
        return model
    }

    /**
     * Sends the keyWords argument under the singular key keyword, together with cartType.
     */
    @JvmStatic
    fun buildPromotionLadderApi(keyWords: String, cartType: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//ad/extend/flashSale"
        model.put("keyword", keyWords)
        model.put("cartType", cartType)
        return model
    }

    /**
     * Copies status, up and name directly from the FileDownloader. pCode, cCode and dCode go under
     * the keys p, c and d. page is forwarded unchanged with 20 rows.
     */
    @JvmStatic
    fun buildQualUserList(key: FileDownloader, page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/salesman/center/customer_qualifications_list"

        model.put("status", key.status)//审核状态
        model.put("up", key.up)  //状态变更X天内
        model.put("name", key.name)//登陆名称
        model.put("p", key.pCode)  //  省份
        model.put("c", key.cCode)
        model.put("d", key.dCode)
        model.put("page", page)
        model.put("pageSize", 20)
        return model
    }


    /**
     * Parameterless GET on qualification/getNeedQualification.
     */
    @JvmStatic
    fun buildQualifiedApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/qualification/getNeedQualification"
        return model
    }

    /**
     * Parameterless GET on qualification/confirm.
     */
    @JvmStatic
    fun buildQualifySureApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/qualification/confirm"
        return model
    }

    /**
     * Sends the scanned code under barCode.
     */
    @JvmStatic
    fun buildQueryCodeApi(code: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/goodsInfo/barCode"
        model.put("barCode", code)
        return model
    }

    /**
     * Debit usage list: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildRechargeMeansApiBut(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getDebitUse"
        model.put("pageSize", 40)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Parameterless GET on account/getDebit.
     */
    @JvmStatic
    fun buildRechargeMeansApiTop(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/account/getDebit"

        return model
    }

    /**
     * Sends the raw Double under recharge_amount to recharge/order.
     */
    @JvmStatic
    fun buildRechargeOk(value: Double): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/recharge/order"

        model.put("recharge_amount", value)
        return model
    }

    /**
     * Parameterless GET on recharge/pay/list.
     */
    @JvmStatic
    fun buildRechargePayState(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/recharge/pay/list"
        return model
    }

    /**
     * Uses page and per_page naming: page + 1 with 40 rows per page.
     */
    @JvmStatic
    fun buildRedPacketBut(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/assets/getHongbao"
        model.put("page", page + 1)
        model.put("per_page", 40)

        return model
    }

    /**
     * Path paging: page 0 appends /1 to redPacketAndItem.
     */
    @JvmStatic
    fun buildRedPacketMeansApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//RedPacket/redPacketAndItem/" + (page + 1)

        return model
    }

    /**
     * Parameterless GET on assets/allAmount.
     */
    @JvmStatic
    fun buildRedPacketTop(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/assets/allAmount"

        return model
    }

    /**
     * Sends the registration data as form values. Region ids go as Ints, and the optional map adds
     * the four social-login fields exactly as buildLoginWxBindApi does. Unlike that builder, no
     * channel key is added.
     */
    @JvmStatic
    fun buildRegistApi(
        tel: String,
        phone: String,
        psd: String,
        name: String,
        code: String,
        province_id: Int,
        city_code: Int,
        district: Int,
        address: String,
        map: Map<String, String>?
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/register/userRegister"
        // Mind the argument-to-key mapping: phone becomes username, tel becomes mobile and code
        // becomes legalEntity. Swapping the two phone-like Strings at the call site swaps which
        // one is sent as username.
        model.put("username", phone)
        model.put("mobile", tel)
        model.put("password", psd)
        model.put("legalEntity", code)
        model.put("name", name)
        model.put("province", province_id)
        model.put("city", city_code)
        model.put("district", district)
        model.put("address", address)

        // A null map skips all four keys. A map missing one of them passes null for that key to
        // put.
        map?.apply {
            model.put("openid", get("openid"))
            model.put("nickname", get("nickname"))
            model.put("profilePicture", get("profilePicture"))
            model.put("unionid", get("unionid"))
        }

        return model
    }

    /**
     * Wraps the phone in a one-element list, as the other SMS-sending builders do.
     */
    @JvmStatic
    fun buildRegistCodeApi(phone: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/register/sendSms"

        model.put("phone", listOf(phone))
        return model
    }

    /**
     * Sends the phone and code as plain Strings to register/verification.
     */
    @JvmStatic
    fun buildRegistCodeCheckApi(phone: String, code: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/register/verification"
        model.put("phone", phone)
        model.put("code", code)
        return model
    }

    /**
     * Frequent purchase list: 40 rows and pageNumber = page + 1.
     */
    @JvmStatic
    fun buildRegularApi(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/transaction/frequentPurchase"
        model.put("pageSize", 40)

        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Parameterless GET on CombinationSale/list.
     */
    @JvmStatic
    fun buildRelationAreaApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api//CombinationSale/list"
        return model
    }

    /**
     * Sends keyWords under the lowercase key keywords and fixes clientType to 3 with 40 rows. page
     * is converted with + 1, and combinationSaleId and the ordering Strings are forwarded as
     * given.
     */
    @JvmStatic
    fun buildRelationDetailApi(
        combinationSaleId: String,
        orderColumn: String,
        orderRule: String,
        keyWords: String,
        page: Int
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//api/goods/listCombinationGoods"
        model.put("combinationSaleId", combinationSaleId)
        model.put("orderColumn", orderColumn)
        model.put("orderRule", orderRule)
        model.put("keywords", keyWords)
        model.put("pageSize", 40)
        model.put("clientType", 3)
        model.put("pageNumber", page + 1)
        return model
    }

    /**
     * Posts the current filters to search/manufacturers. It sends no channelType and no
     * manufacturer key, and always sends customizedLabel, even 0. pharmaCategoryId and
     * newCategoryLabelId keep the rule of being left out only when negative.
     */
    @JvmStatic
    fun buildScreenCompany(post: GoodsWords): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/search/manufacturers"
        model.put("columnType", post.columnType)
        model.put("searchType", post.searchType)
        model.put("keyWords", post.keyWords)
        model.put("sortType", post.sortType)
        model.put("sortOrder", post.sortOrder)
        model.put("brandId", post.brandId)
        model.put("preferential", post.preferential)
        model.put("specification", post.specification)
        model.put("dosageForm", post.dosageForm)
        model.put("containEphedra", post.containEphedra)
        if (post.pharmaCategoryId >= 0) {
            model.put("pharmaCategoryId", post.pharmaCategoryId)
        }
        if (post.newCategoryLabelId >= 0) {
            model.put("newCategoryLabelId", post.newCategoryLabelId)
        }
        model.put("specialSale", post.specialSale)
        model.put("label", post.label)
        model.put("chineseHerb", post.chineseHerb)
        model.put("categoryLabel", post.categoryLabel)
        model.put("customizedLabel", post.customizedLabel)
        return model
    }

    /**
     * Posts the same filters to search/dosageForm with channelType 2, including manufacturer and
     * an unconditional customizedLabel. buildSpeApi differs only in its path and in sending
     * channelType 1.
     */
    @JvmStatic
    fun buildScreenJXApi(post: GoodsWords): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/search/dosageForm"
        model.put("channelType", 2)
        model.put("columnType", post.columnType)
        model.put("searchType", post.searchType)
        model.put("keyWords", post.keyWords)
        model.put("sortType", post.sortType)
        model.put("sortOrder", post.sortOrder)
        model.put("brandId", post.brandId)
        model.put("manufacturer", post.manufacturer)
        model.put("preferential", post.preferential)
        model.put("specification", post.specification)
        model.put("dosageForm", post.dosageForm)
        model.put("containEphedra", post.containEphedra)//麻黄碱
        if (post.pharmaCategoryId >= 0) {//类别
            model.put("pharmaCategoryId", post.pharmaCategoryId)
        }
        if (post.newCategoryLabelId >= 0) {
            model.put("newCategoryLabelId", post.newCategoryLabelId)
        }
        model.put("specialSale", post.specialSale)//特殊销售
        model.put("label", post.label)
        model.put("chineseHerb", post.chineseHerb)
        model.put("categoryLabel", post.categoryLabel)
        model.put("customizedLabel", post.customizedLabel)
        return model
    }

    /**
     * Appends the id directly to the flashSale/result path.
     */
    @JvmStatic
    fun buildSeckillStatusApi(id: String): NetApi {//秒杀活动状态查询
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/flashSale/result/" + id
        return model
    }

    /**
     * Sends the FlashGoods list whole under data.
     */
    @JvmStatic
    fun buildSeckillStockApi(list: List<FlashGoods>): NetApi {//秒杀库存
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url =
                "https://www.mall.example/api/promotion/flashSale/getFlashSaleGoodQuantity"
        model.put("data", list)
        return model
    }

    /**
     * Base add-to-cart fields plus other_user_id. number is trimmed through ShopUtils.trimNumber,
     * as in the Double overloads of buildAddCartApi.
     */
    @JvmStatic
    fun buildShopAddCartApi(goodsId: Int, number: Double, type: Int, user_id: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/addCart"


        model.put("goodsId", goodsId)
        model.put("type", type)
        model.put("number", ShopUtils.trimNumber(number))

        model.put("other_user_id", user_id)
        return model
    }


    /**
     * Parameterless POST to signIn/sign. buildSignApi is a different GET on Contract/sign.
     */
    @JvmStatic
    fun buildSign(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/activity/signIn/sign"
        return model
    }

    /**
     * Parameterless GET on Contract/sign, which is unrelated to the signIn paths used by buildSign
     * and buildSignTask.
     */
    @JvmStatic
    fun buildSignApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//Contract/sign"
        return model
    }

    /**
     * Parameterless POST to signIn/signTask.
     */
    @JvmStatic
    fun buildSignTask(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/activity/signIn/signTask"
        return model
    }

    /**
     * Posts the same filters as buildScreenJXApi to search/specification, but with channelType 1.
     */
    @JvmStatic
    fun buildSpeApi(post: GoodsWords): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/search/specification"
        model.put("channelType", 1)
        model.put("columnType", post.columnType)
        model.put("searchType", post.searchType)
        model.put("keyWords", post.keyWords)
        model.put("sortType", post.sortType)
        model.put("sortOrder", post.sortOrder)
        model.put("brandId", post.brandId)
        model.put("manufacturer", post.manufacturer)
        model.put("preferential", post.preferential)
        model.put("specification", post.specification)
        model.put("dosageForm", post.dosageForm)
        model.put("containEphedra", post.containEphedra)
        if (post.pharmaCategoryId >= 0) {
            model.put("pharmaCategoryId", post.pharmaCategoryId)
        }
        if (post.newCategoryLabelId >= 0) {
            model.put("newCategoryLabelId", post.newCategoryLabelId)
        }
        model.put("specialSale", post.specialSale)
        model.put("label", post.label)
        model.put("chineseHerb", post.chineseHerb)
        model.put("categoryLabel", post.categoryLabel)
        model.put("customizedLabel", post.customizedLabel)
        return model
    }

    /**
     * Settlement request with a JSON body. The goods go under list, whereas buildPlaceApi uses
     * cartParams. Here couponSelectId may be null and is put as it arrives, and is_ywy is read
     * from AppUtils.getWzType() at build time.
     */
    @JvmStatic
    fun buildSubmitApi(
        goods: List<ChoiceGoods>,
        type: Int,
        activity_discount_id: Int,
        fullCombinationGiftSelect: List<GiftPost>,
        addCombinationGiftSelect: List<GiftAddPost>,
        couponSelectId: List<Int>?
    ): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/settleAccount"
        model.put("paymentMethod", type)
        model.put("is_ywy", AppUtils.getWzType())
        model.put("activityDiscount", activity_discount_id)//满赠id
        model.put("list", goods)
        model.put("full_combination_gift_select", fullCombinationGiftSelect)
        model.put("add_combination_gift_select", addCombinationGiftSelect)
        model.put("coupon_select_id", couponSelectId)
        return model
    }

    /**
     * JSON body copying four QualYwyPost fields. The client id is sent under the lowercase key
     * clientid.
     */
    @JvmStatic
    fun buildSubmitQualification(post: QualYwyPost): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/salesman/center/customer_qualifications_submit"

        model.put("userType", post.userType) //用户类型
        model.put("applicantInformation", post.applicantInformation)//申请人信息
        model.put("certificates", post.certificates)//证书编号
        model.put("clientid", post.clientid) //客户id
        return model
    }

    /**
     * Forwards page unchanged with 30 rows.
     */
    @JvmStatic
    fun buildSuperMemberList(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/superMember/list"
        model.put("pageNumber", page)
        model.put("pageSize", 30)
        return model
    }

    /**
     * Interpolates both Strings straight into the query. Unlike buildMsgReadApi(0, id), this form
     * also sends a type value and takes the id as a String.
     */
    @JvmStatic
    fun buildSysMsgReadApi(type: String, id: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/user/message/readSystemMessage?type=$type&&id=$id&&"
        return model
    }

    /**
     * GET with a JSON content type and no parameters.
     */
    @JvmStatic
    fun buildTabCart(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/carTab"
        return model
    }

    /**
     * Parameterless GET on ContactInfo/getTagList.
     */
    @JvmStatic
    fun buildTagApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//ContactInfo/getTagList"
        return model
    }

    /**
     * Parameterless POST to info/wxUnbind.
     */
    @JvmStatic
    fun buildUnWxBindApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/info/wxUnbind"
        return model
    }

    /**
     * Puts the File under the array-style key image[] with a caller-chosen type. buildUpYwyImgApi
     * is the same request with type fixed at 4.
     */
    @JvmStatic
    fun buildUpImgApi(file: File, type: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/common/uploadPicture"

        model.put("image[]", file)
        model.put("type", type)
        return model
    }

    /**
     * Puts the File under file together with the Int process value.
     */
    @JvmStatic
    fun buildUpQualificationImgApi(process: Int, f: File): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url =
                "https://www.mall.example/api//Qualification/upLoadQualify"

        model.put("file", f)
        model.put("process", process)
        return model
    }

    /**
     * The first signer's id-card file and signature are always sent. The second signer's two
     * values and the certificate file are each added only when non-empty.
     */
    @JvmStatic
    fun buildUpSignApi(id1: String, sign1: String, id2: String, sign2: String, cert: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//Contract/edit"
        model.put("contract_sponsor_id_card_file", id1)
        model.put("contract_sponsor_sign", sign1)
        // Each optional key is checked on its own, so for example a second id file without a
        // second signature sends only the id file.
        if (!TextUtils.isEmpty(id2)) {
            model.put("contract_sponsor_spouse_id_card_file", id2)
        }//第二个签名
        if (!TextUtils.isEmpty(sign2)) {
            model.put("contract_sponsor_spouse_sign", sign2)
        }//结婚证
        if (!TextUtils.isEmpty(cert)) {
            model.put("contract_marriage_file", cert)
        }
        return model
    }

    /**
     * Puts the File under file and posts it to Contract/upload.
     */
    @JvmStatic
    fun buildUpSignImgApi(f: File): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url =
                "https://www.mall.example/api//Contract/upload"

        model.put("file", f)
        return model
    }

    /**
     * Same URL and image[] key as buildUpImgApi, with type fixed at 4.
     */
    @JvmStatic
    fun buildUpYwyImgApi(f: File): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url =
                "https://www.mall.example/api/common/uploadPicture"

        model.put("image[]", f)
        model.put("type", 4)
        return model
    }

    /**
     * Updates one cart line with a JSON body. num is the raw Double and is not passed through
     * trimNumber.
     */
    @JvmStatic
    fun buildUpdateCartGNumApi(goods: CartGoods, num: Double): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url =
                "https://www.mall.example/api/goods/cart/updateGoodsCart"

        model.put("type", goods.basketType)
        model.put("goodsId", goods.id)
        model.put("number", num)
        // The goods' current basketType is sent both as type and as oldBasketType, so the old and
        // new basket type in this request are always equal.
        model.put("oldBasketType", goods.basketType)
        model.put("group_purchase_sale_id", goods.group_purchase_sale_id)
        return model
    }

    /**
     * Same keys as buildForgetPsdApi, sent to modifyVerification.
     */
    @JvmStatic
    fun buildUpdatePsdApi(phone: String, code: String, psd1: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/password/modifyVerification"
        model.put("phone", phone)
        model.put("password", psd1)
        model.put("code", code)
        return model
    }

    /**
     * Wraps the phone in a one-element list for modifySendSms.
     */
    @JvmStatic
    fun buildUpdatePsdCodeApi(phone: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/password/modifySendSms"

        model.put("phone", listOf(phone))
        return model
    }

    /**
     * Puts the CheckGoods list whole under list in a JSON body.
     */
    @JvmStatic
    fun buildUpdateSelect(list: List<CheckGoods>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url = "https://www.mall.example/api/goods/cart/updateSelect"

        model.put("list", list)
        return model
    }

    /**
     * Appends the account String directly to the login/find path.
     */
    @JvmStatic
    fun buildUserApi(account: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/login/find/" + account
        return model
    }

    /**
     * Parameterless GET of the delivery addresses.
     */
    @JvmStatic
    fun buildUserPostApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/info/deliveryAddress"

        return model
    }

    /**
     * Parameterless GET on qualification/getUserQualification.
     */
    @JvmStatic
    fun buildUserQualifyApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/user/qualification/getUserQualification"

        return model
    }

    /**
     * Parameterless GET on common/getAndroidAppInfo.
     */
    @JvmStatic
    fun buildVersionApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/common/getAndroidAppInfo"
        return model
    }

    /**
     * Sends an Int goodsId, whereas buildBrowse sends the same key as a String.
     */
    @JvmStatic
    fun buildViewDetailLogApi(id: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/viewDetailLog"
        model.put("goodsId", id)
        return model
    }

    /**
     * Sends a fixed is_pc of 0, as buildVipTopInfo, buildWelConfig and getKeyword do.
     */
    @JvmStatic
    fun buildVipCombinationList(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/superMember/combinationList"
        model.put("is_pc", 0)
        return model
    }

    /**
     * Forwards page unchanged with 30 rows.
     */
    @JvmStatic
    fun buildVipRecord(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/superMember/vipRecord"
        model.put("pageNumber", page)
        model.put("pageSize", 30)
        return model
    }

    /**
     * GET on superMember/vipInfo with is_pc fixed at 0.
     */
    @JvmStatic
    fun buildVipTopInfo(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/superMember/vipInfo"
        model.put("is_pc", 0)
        return model
    }

    /**
     * GET on pay/config with is_pc fixed at 0.
     */
    @JvmStatic
    fun buildWelConfig(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/pay/config"
        model.put("is_pc", 0)
        return model
    }

    /**
     * POSTs only the code to info/wxBind. buildLoginWxApi sends the same key to a login path.
     */
    @JvmStatic
    fun buildWxBindApi(code: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/info/wxBind"
        model.put("code", code)
        return model
    }

    /**
     * GET on ad/adPromotion with client_type fixed at 1.
     */
    @JvmStatic
    fun buildadPromotionByApp(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/ad/adPromotion"
        model.put("client_type", 1)
        return model
    }

    /**
     * Parameterless POST to checkBind.
     */
    @JvmStatic
    fun buildcheckBind(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//checkBind"
        return model
    }

    /**
     * Loads the exchangeable coupons as a single page of up to 3000 entries.
     */
    @JvmStatic
    fun buildeChangeCoupons(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/person/exchange/coupon"
        model.put("pageSize", 3000)
        model.put("pageNumber", 1)
        return model
    }

    /**
     * Puts the ChoiceGoods list under list. getALlCouponAmount sends the same body to a different
     * path.
     */
    @JvmStatic
    fun buildgetCouponAmount(goods: List<ChoiceGoods>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url =
                "https://www.mall.example/api/goods/cart/getCouponAmount"

        model.put("list", goods)

        return model
    }

    /**
     * orderNo is added before url is set, the reverse of the usual order in this object. Both end
     * up on the same model before it is returned.
     */
    @JvmStatic
    fun buildgetOrderLogistics(orderId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.put("orderNo", orderId)
        model.url =
                "https://www.mall.example/api/user/logistics"

        return model
    }

    /**
     * Sends the order id under order_id.
     */
    @JvmStatic
    fun buildgetPayImg(orderId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/order/getPayImg"
        model.put("order_id", orderId)

        return model
    }


    /**
     * POST that forwards page unchanged with 20 rows. buildgoldenBeanWithdrawalDetail has the same
     * shape.
     */
    @JvmStatic
    fun buildgoldenBeanDetails(page: Int): NetApi {
        val model = CommonModel()

        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//statistics/goldenBeanDetails"
        model.put("pageNumber", page)

        model.put("pageSize", 20)

        return model
    }

    /**
     * Same paging as buildgoldenBeanDetails on the goldenBeanWithdrawalDetail path.
     */
    @JvmStatic
    fun buildgoldenBeanWithdrawalDetail(page: Int): NetApi {
        val model = CommonModel()

        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api//statistics/goldenBeanWithdrawalDetail"
        model.put("pageNumber", page)

        model.put("pageSize", 20)

        return model
    }


    /**
     * Sends the search text under keyword.
     */
    @JvmStatic
    fun buildgroupPurchaseTime(keyword: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/groupPurchase/listActivityNew"
        model.put("keyword", keyword)
        return model
    }


    /**
     * Parameterless GET on goodsInfo/newPersonList.
     */
    @JvmStatic
    fun buildnewPerson(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/goodsInfo/newPersonList"
        return model
    }

    /**
     * Posts the order number to pay/bestPayAli. buildzjAppPay uses the same path and also sends
     * payType.
     */
    @JvmStatic
    fun buildpayOrder(id: String, amount: Double, pay_type: Int, channel: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/pay/bestPayAli"
        model.put("orderNumber", id)
        return model
    }

    /**
     * Parameterless GET on recharge/index.
     */
    @JvmStatic
    fun buildrecharge(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/recharge/index"
        return model
    }

    /**
     * Same path as buildpayOrder, with the order number plus payType.
     */
    @JvmStatic
    fun buildzjAppPay(order: String, type: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/pay/bestPayAli"
        model.put("orderNumber", order)
        model.put("payType", type)
        return model
    }

    /**
     * JSON body with the item's combinationId and, as status, the openStatus held by its giftPool.
     */
    @JvmStatic
    fun cartOpen(bean: CartItem): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url =
                "https://www.mall.example/api/goods/combinations/open"

        model.put("combinationId", bean.combinationId)
        model.put("status", bean.giftPool.openStatus)
        return model
    }

    /**
     * GET on promotion/mainUrl with client_type fixed at 1.
     */
    @JvmStatic
    fun celebration(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/mainUrl"
        model.put("client_type", 1)
        return model
    }

    /**
     * Forwards page unchanged with 50 rows and the PostDiy keywords.
     */
    @JvmStatic
    fun chooseUserList(page: Int, post: PostDiy): NetApi {
        val model = CommonModel()

        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/common/userList"
        model.put("page", page)

        model.put("pageSize", 50)
        model.put("keywords", post.keyWords)

        // A null or empty list skips all three keys. A non-empty list is read at indexes 0, 1 and
        // 2 in that order, so it must hold at least three entries.
        if (!post.cties.isNullOrEmpty()) {
            model.put("province", post.cties[0])
            model.put("city", post.cties[1])
            model.put("district", post.cties[2])
        }

        return model
    }

    /**
     * Same four arguments as buildCashApi, sent under snake_case keys, with the amount under
     * commission.
     */
    @JvmStatic
    fun commissionCash(amount: Double, bankName: String, account: String, name: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url =
                "https://www.mall.example/api/salesman/commissionCash"


        model.put("commission", amount)
        model.put("bank_name", bankName)
        model.put("account_number", account)
        model.put("account_name", name)
        return model
    }

    /**
     * The status argument is sent under type. page is forwarded unchanged with 20 rows.
     */
    @JvmStatic
    fun commissionItem(page: Int, status: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api//salesman/commissionItem"
        model.put("type", status)
        model.put("pageNumber", page)
        model.put("pageSize", 20)
        return model
    }

    /**
     * Parameterless GET on couponPackage/index.
     */
    @JvmStatic
    fun couponPackageList(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/couponPackage/index"
        return model
    }

    /**
     * Same list body as buildgetCouponAmount on the getALlCouponAmount path.
     */
    @JvmStatic
    fun getALlCouponAmount(goods: List<ChoiceGoods>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.contentType = CommonModel.ContentType.json
        model.url =
                "https://www.mall.example/api/goods/cart/getALlCouponAmount"

        model.put("list", goods)
        return model
    }

    /**
     * Parameterless GET of the coupon package orders.
     */
    @JvmStatic
    fun getCouponPackageOrderList(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url =
                "https://www.mall.example/api/user/transaction/getCouponPackageOrderList"
        return model
    }

    /**
     * GET on the live host with the packet id and live id as Strings.
     */
    @JvmStatic
    fun getGrab(livePacketId: String, liveId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://live.mall.example/api/addons/live/redPacket/grab"
        model.put("live_packet_id", livePacketId)
        model.put("live_id", liveId)
        return model
    }

    /**
     * POST with is_pc fixed at 0 and no other parameters.
     */
    @JvmStatic
    fun getKeyword(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/getKeyword"
        model.put("is_pc", 0)
        return model
    }

    /**
     * GET with a JSON content type. It sends the room id, pageNumber forwarded unchanged and 45
     * rows.
     */
    @JvmStatic
    fun getLiveLishi(page: Int, roomId: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://live.mall.example/api/addons/live/live/chatLog"
        model.contentType = CommonModel.ContentType.json
        model.put("room_id", roomId)
        model.put("pageSize", 45)
        model.put("pageNumber", page)
        return model
    }

    /**
     * The first argument is sent as room_id, and the second, named liveId, is sent as id.
     */
    @JvmStatic
    fun getLivePrize(id: Int, liveId: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://live.mall.example/api/addons/live/live/getGift"
        model.put("room_id", id)
        model.put("id", liveId)
        return model
    }

    /**
     * Uses page naming, forwarded unchanged, with 20 rows.
     */
    @JvmStatic
    fun getRechargeOrderList(page: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/user/transaction/getRechargeOrderList"
        model.put("page", page)
        model.put("pageSize", 20)
        return model
    }

    /**
     * Sends the Int room id under liveRoomId.
     */
    @JvmStatic
    fun getRecommendApi(liveRoomId: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://live.mall.example/api/addons/live/goods/recommend"
        model.put("liveRoomId", liveRoomId)
        return model
    }

    /**
     * GET on superMember/banner with clientType fixed at 1.
     */
    @JvmStatic
    fun getSuperMemberBanner(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/superMember/banner"
        model.put("clientType", 1)
        return model
    }

    /**
     * Parameterless GET on superMember/getPop.
     */
    @JvmStatic
    fun getVipPop(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/superMember/getPop"
        return model
    }

    /**
     * Copies live_packet_id and type from data.redRain, and sends its count under clicks. The live
     * id comes from the separate argument.
     */
    @JvmStatic
    fun getYuGrab(data: RedYuData, liveId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://live.mall.example/api/addons/live/redRain/grab"

        model.put("live_packet_id", data.redRain.live_packet_id)
        model.put("live_id", liveId)
        model.put("type", data.redRain.type)
        model.put("clicks", data.redRain.count)
        return model
    }

    /**
     * Sends the room id and a search keyword to the live goods list.
     */
    @JvmStatic
    fun getgoodslist(liveRoomId: Int, keyword: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://live.mall.example/api/addons/live/goods/list"
        model.put("liveRoomId", liveRoomId)
        model.put("keyword", keyword)
        return model
    }

    /**
     * The list argument named keyword holds goods ids and is sent under goodsId.
     */
    @JvmStatic
    fun getgoodsquantitylist(liveRoomId: Int, keyword: List<Int>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://live.mall.example/api/addons/live/goods/quantity"
        model.put("liveRoomId", liveRoomId)
        model.put("goodsId", keyword)
        return model
    }

    /**
     * Sends the id under hongbao_get_id.
     */
    @JvmStatic
    fun hongbaoGet(couponGetId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/coupon/hongbaoGet"
        model.put("hongbao_get_id", couponGetId)
        return model
    }

    /**
     * Parameterless GET on coupon/hongbaoGetInfo.
     */
    @JvmStatic
    fun hongbaoGetInfo(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/promotion/coupon/hongbaoGetInfo"
        return model
    }

    /**
     * GET with a JSON content type and only room_id. setGuanzhu is the matching add and delete
     * request.
     */
    @JvmStatic
    fun isGuanzhu(roomId: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://live.mall.example/api/addons/live/focus/check"
        model.contentType = CommonModel.ContentType.json
        model.put("room_id", roomId)
        return model
    }

    /**
     * Parameterless GET on message/messageNotification.
     */
    @JvmStatic
    fun messageNotification(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/activity/message/messageNotification"
        return model
    }

    /**
     * Loads the awards for one draw as a single page: page 1 with up to 9999 rows and channel 1.
     */
    @JvmStatic
    fun my_award(draw_id: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/hongBaoRain/my_award"
        model.put("draw_id", draw_id)
        model.put("channel", 1)
        model.put("page", 1)
        model.put("pageSize", 9999)
        return model
    }



    /**
     * Parameterless GET on ad/adIndexByApp.
     */
    @JvmStatic
    fun newBuildIndexApi(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/ad/adIndexByApp"
        return model
    }


    /**
     * Same endpoint as BuildIndexButApi, but with a caller-chosen position, page forwarded
     * unchanged and 40 rows.
     */
    @JvmStatic
    fun newBuildIndexButApi(but: String, page: Int): NetApi {

        val model = CommonModel()

        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/goods/ad/adIndexByPosition"
        model.put("position", but)
        model.put("pageNumber", page)
        model.put("pageSize", 40)
        return model
    }

    /**
     * GET on ad/instrument with clientType 1.
     */
    @JvmStatic
    fun newGetInstrument(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/ad/instrument"
        model.put("clientType", 1)
        return model
    }

    /**
     * Fixed ad page lookup with clientType 1 and pageName instrument.
     */
    @JvmStatic
    fun newGetQixie(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goods/ad/byPage"
        model.put("clientType", 1)
        model.put("pageName", "instrument")
        return model
    }

    /**
     * GET on goodsCate/instrumentMenu with clientType 1.
     */
    @JvmStatic
    fun newGetQixieInstrumentMenu(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/goodsCate/instrumentMenu"
        model.put("clientType", 1)
        return model
    }

    /**
     * Parameterless GET on common/otherIndex.
     */
    @JvmStatic
    fun otherIndex(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/common/otherIndex"
        return model
    }

    /**
     * The argument named payId is sent under packet_id.
     */
    @JvmStatic
    fun personExchange(payId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/person/redPacket/exchange"
        model.put("packet_id", payId)
        return model
    }

    /**
     * Parameterless GET on PointsHomePage/hongbao.
     */
    @JvmStatic
    fun personHongbao(): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.GET
        model.url = "https://www.mall.example/api/person/PointsHomePage/hongbao"
        return model
    }

    /**
     * Sends draw_id with the list of award ids as Strings.
     */
    @JvmStatic
    fun prize_draw(draw_id: Int, award_id: List<String>): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/hongBaoRain/prize_draw"
        model.put("draw_id", draw_id)
        model.put("award_id", award_id)
        return model
    }

    /**
     * Posts a chat message to the live host's chat endpoint with a JSON content type.
     */
    @JvmStatic
    fun sendMsg(liveWstBean: ImSendBean): NetApi {
        val model = CommonModel()

        model.method = CommonModel.Method.POST

        model.url = "https://live.mall.example/api/addons/live/live/chat"

        model.contentType = CommonModel.ContentType.json

        // This is the only builder that hands a whole object to setContent instead of adding named
        // parameters, so the fields of ImSendBean make up the body.
        model.setContent(liveWstBean)

        return model
    }

    /**
     * POST with a JSON content type and only room_id.
     */
    @JvmStatic
    fun setGuanzhu(isGuanzhu: Boolean, roomId: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        // true selects focus/add and false selects focus/del.
        if (isGuanzhu) {
            model.url = "https://live.mall.example/api/addons/live/focus/add"
        } else {
            model.url = "https://live.mall.example/api/addons/live/focus/del"
        }
        model.contentType = CommonModel.ContentType.json
        model.put("room_id", roomId)
        return model
    }

    /**
     * Sends the picture list under picture with the order id.
     */
    @JvmStatic
    fun transferAccount(list: List<String>, orderId: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/transaction/transferAccount"

        model.put("picture", list)
        model.put("orderId", orderId)
        return model
    }

    /**
     * Sends id as orderId and type as pay_type.
     */
    @JvmStatic
    fun unionpay(id: String, type: Int): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/pay/unionpay"
        model.put("orderId", id)
        model.put("pay_type", type)
        return model
    }

    /**
     * Sends the order id under order_id, the remarks text, and the image list under img_url.
     */
    @JvmStatic
    fun uploadPayImg(list: List<String>, orderId: String, remarks: String): NetApi {
        val model = CommonModel()
        model.method = CommonModel.Method.POST
        model.url = "https://www.mall.example/api/user/order/uploadPayImg"
        model.put("order_id", orderId)
        model.put("remarks", remarks)
        model.put("img_url", list)
        return model
    }
}
