/*
 * Drives the order confirmation screen: it reads the quoted order and chosen goods from the
 * launching intent, lists the goods in a fragment, draws the amount breakdown, and fetches the
 * delivery address. refreshAmounts rebuilds the whole price section from sureData.moneyDetail, and
 * it also keeps placeAmount, invoiceId and paymentMethod in step with that quote. requestSureData
 * asks the server for a new quote using the current selections in the child views, stores the
 * result in sureData, and redraws. toSubmit checks the address, invoice and payment fields, then
 * sends the order under a commit lock and passes the order number to PayOrderLoader. A one-time
 * hint dialog waits until the address has loaded and the activity has resumed, in either order.
 */
package com.ralvotro.angpai.module.place

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.apkfuns.logutils.LogUtils
import com.lornelio.xbase.dialog.DialogUI
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.tools.CommitLock
import com.lornelio.xbase.ui.load.DefaultLoadView
import com.lornelio.xbase.ui.other.CmToast
import com.google.gson.reflect.TypeToken
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.BaseActivity
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.loading.LoadingView
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.base.AmountItem
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.cart_bean.ChoiceGoods
import com.ralvotro.angpai.bean.goods.PlaceGoods
import com.ralvotro.angpai.bean.place_bean.PlaceAddress
import com.ralvotro.angpai.bean.place_bean.PlaceAmount
import com.ralvotro.angpai.bean.place_bean.PlaceOrder
import com.ralvotro.angpai.bean.place_bean.PlaceSureData
import com.ralvotro.angpai.dialog.DropdownAdapter
import com.ralvotro.angpai.dialog.IndexedSeekMap
import com.ralvotro.angpai.dialog.MoreMenuDialog
import com.ralvotro.angpai.dialog.OrderSureDropdownListener
import com.ralvotro.angpai.module.pay_new.PayOrderLoader
import com.ralvotro.angpai.module.place.view.SureAddGiftView
import com.ralvotro.angpai.module.place.view.SureCouponShipmentView
import com.ralvotro.angpai.module.place.view.SureListGiftNewView
import com.ralvotro.angpai.module.place.view.SurePayTypeView
import com.ralvotro.angpai.module.place.view.SureYouhuiView
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.bind_tool.BindView
import com.ralvotro.angpai.tools.bind_tool.ButterKnife
import com.ralvotro.angpai.tools.bind_tool.OnClick
import com.fuiou.pay.lib.bank.activity.EditTextUtils
import goodslist.GoodsListFragment
import toast.ToastUtils

class OrderSureActivity : BaseActivity() {
    companion object {
        const val NONE = 0
    }

    /**
     * toSubmit refuses to send while commitLock.commitLock reports false. Both submit callbacks
     * call setCommitUnLock, so a later tap can submit again after a result arrives.
     */
    val commitLock = CommitLock()
    @OnClick(R.id.iv_btn_back, R.id.iv_btn_more, R.id.tv_invoice, R.id.iv_help_invoice, R.id.iv_help_post, R.id.tv_btn_open, R.id.tv_maintain)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_btn_back -> finish()
            R.id.iv_btn_more -> {
                // The menu dialog is created on the first tap and the same instance is reused
                // after that.
                if (moreDialog == null) {
                    moreDialog = MoreMenuDialog(this)
                }
                moreDialog!!.showMenu()
            }
            R.id.iv_help_invoice -> DialogUI.createHintOne(this, "发票选择后只能由客服人员修改，如需修改请联系客服。" +
                    " 选择增值税专用发票，请先下载开增值税专票需要信息，填好信息后打印盖上公章截图给客服人员", "确定",
                DismissDialogCallback())
            R.id.iv_help_post -> DialogUI.createHintOne(this, "配送方式只能由客服人员修改，\n如需修改请联系客服", "确定", DismissDialogOnClickBack())
            R.id.tv_btn_open -> {
                // The label text itself holds the expanded or collapsed state. The label and the
                // fragment's setExpanded flag are switched together, so the label must match one
                // of these two literals exactly.
                if (tvBtnOpen.text.toString() == "展开") {
                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_up_2), null)
                    tvBtnOpen.text = "收起"
                    goodsFragment.setExpanded(true)
                } else {
                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_down_2), null)
                    tvBtnOpen.text = "展开"
                    goodsFragment.setExpanded(false)
                }
            }
            R.id.tv_invoice -> {
                // Builds the invoice picker. The table holds the invoice names in server order,
                // and the cursor is given the current invoiceId.
                val seek = IndexedSeekMap()
                val invoices = placeAmount!!.invoiceList
                // With no invoice options, no dialog opens.
                if (invoices.isNullOrEmpty()) return
                seek.table = Array(invoices.size) { invoices[it].name }
                seek.cursor = invoiceId
                seek.handlers = InvoiceSelectRefreshListener(this)
                val dialog = Dialog(this, R.style.dialog_downlist)
                dialog.setContentView(R.layout.dialog_layout_downlist)
                // The dialog is made as wide as the display and anchored to the bottom, so it
                // shows as a bottom sheet.
                val display = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
                val lp = dialog.window!!.attributes
                lp.width = display.width
                lp.gravity = Gravity.BOTTOM
                dialog.window!!.attributes = lp
                dialog.setCanceledOnTouchOutside(true)
                val title = dialog.findViewById<View>(R.id.tv_title) as TextView
                if (!TextUtils.isEmpty(null)) {
                    title.text = null
                    title.visibility = View.VISIBLE
                } else {
                    title.visibility = View.GONE
                    dialog.findViewById<View>(R.id.v_line).visibility = View.GONE
                }
                // The same InvoiceSelectRefreshListener serves as the presenter. One
                // OrderSureDropdownListener handles the cancel button, item clicks and dismiss, so
                // every way of closing the dialog goes through it.
                val presenter = seek.handlers as InvoiceSelectRefreshListener
                val listener = OrderSureDropdownListener()
                listener.dialog = dialog
                listener.presenter = presenter
                val button = dialog.findViewById<View>(R.id.btn_cancel) as TextView
                button.visibility = View.VISIBLE
                button.setTextColor(Color.rgb(51, 51, 51))
                button.setOnClickListener(listener)
                val listView = dialog.findViewById<View>(R.id.dialog_listView) as ListView
                listView.adapter = DropdownAdapter(seek, this)
                listView.onItemClickListener = listener
                dialog.setOnDismissListener(listener)
                dialog.show()
            }
        }
    }

    @OnClick(R.id.tv_sure_submit)
    fun toSubmit() {
        if (address == null) {
            finish()
            return
        }
        if (invoiceId < 0) {
            CmToast.showLong(this, "请选择发票类型")
            return
        }
        if (paymentMethod < 0) {
            CmToast.showLong(this, "请选择支付方式")
            return
        }
        val remark = EditTextUtils.getText(etRemark)
        val recommend = EditTextUtils.getText(etRecommend)
        if (!commitLock.commitLock) {
            CmToast.showLong(this, "订单提交中,请勿重复提交")
            return
        }
        loadingView!!.show()
        // The request is built from the goods attached to sureData plus the current selections in
        // the discount, gift and add-gift views and the selected coupon ids.
        CommonApi.buildPlaceApi(sureData!!.choiceGoods, invoiceId, paymentMethod, remark, recommend,
            sure_youhui_view.activityDiscount, sure_gift_view.checkGiftList, sure_addg_view.giftPost,
            placeAmount!!.getSelectedCouponIds())
            .submit(object : RequestBack<ResponseData<PlaceOrder?>?>() {
                // A failure unlocks, hides the loading view, shows a toast and closes the page.
                override fun onFailed(err: ERR) {
                    commitLock.setCommitUnLock()
                    loadingView!!.dismiss()
                    CmToast.showLong(this@OrderSureActivity, "提交失败")
                    finish()
                }

                override fun onSuccess(data: ResponseData<PlaceOrder?>?) {
                    commitLock.setCommitUnLock()
                    // On code 200 the cart count event is sent and the order number goes to
                    // PayOrderLoader. The loading view is left showing here; only the other branch
                    // dismisses it.
                    if (data!!.code == 200) {
                        MyEvent.sendEvent(EventCode.GET_CARTNUM)
                        PayOrderLoader.loadOrderDetail(this@OrderSureActivity, data.content!!.orderNumber, true)
                    } else {
                        loadingView!!.dismiss()
                        ToastUtils.show(data.message)
                        finish()
                    }
                }

                override fun onStart() {}
            })
    }

    /**
     * resumed is set in onResume. hintPending stays true until showHintDialog has seen both an
     * address and resumed.
     */
    var resumed = false
    var hintPending = true
    @BindView(R.id.iv_btn_more)
    lateinit var ivBtnMore: ImageView
    @BindView(R.id.tv_title_center)
    lateinit var tvTitleCenter: TextView
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.tv_address)
    lateinit var tvAddress: TextView
    @BindView(R.id.tv_post)
    lateinit var tvPost: TextView
    @BindView(R.id.tv_post_info)
    lateinit var tvPostInfo: TextView
    @BindView(R.id.tv_invoice)
    lateinit var tvInvoice: TextView
    @BindView(R.id.et_remark)
    lateinit var etRemark: EditText
    @BindView(R.id.tv_price_sum)
    lateinit var tvPriceSum: TextView
    @BindView(R.id.tv_price_yh)
    lateinit var tvPriceYh: TextView
    @BindView(R.id.tv_btn_open)
    lateinit var tvBtnOpen: TextView
    @BindView(R.id.tv_sure_submit)
    lateinit var tvSureSubmit: TextView
    @BindView(R.id.iv_ads)
    lateinit var ivAds: ImageView
    @BindView(R.id.iv_help_invoice)
    lateinit var ivHelpInvoice: ImageView
    @BindView(R.id.iv_help_post)
    lateinit var ivHelpPost: ImageView
    @BindView(R.id.tv_pay_sum)
    lateinit var tvPaySum: TextView
    @BindView(R.id.v_load)
    lateinit var vLoad: DefaultLoadView
    @BindView(R.id.ll_post_info)
    lateinit  var llPostInfo: LinearLayout
    @BindView(R.id.ll_recommend)
    lateinit var llRecommend: LinearLayout
    @BindView(R.id.ll_price_content)
    lateinit var llPriceContent: LinearLayout
    @BindView(R.id.et_recommend)
     lateinit var etRecommend: EditText
    @BindView(R.id.sure_youhui_view)
    lateinit var sure_youhui_view: SureYouhuiView

    @BindView(R.id.sure_gift_view)
    lateinit var sure_gift_view: SureListGiftNewView

    @BindView(R.id.sure_addg_view)
    lateinit var sure_addg_view: SureAddGiftView

    @BindView(R.id.sure_tip_msg)
    lateinit var sure_tip_msg: TextView

    @BindView(R.id.sure_tip_lyout)
    lateinit var sure_tip_lyout: LinearLayout

    @BindView(R.id.sure_coupon_shipment_view)
    lateinit var sure_coupon_shipment_view: SureCouponShipmentView

    @BindView(R.id.sure_pay_type_view)
    lateinit var surePayTypeView: SurePayTypeView


    var moreDialog: MoreMenuDialog? = null
    var loadingView: LoadingView? = null
    var address: PlaceAddress? = null
    var sureData: PlaceSureData? = null
    lateinit var goodsFragment: GoodsListFragment
    var choiceGoods: List<ChoiceGoods>? = null
    /**
     * -1 means no payment method. refreshAmounts overwrites this value from the server quote, and
     * toSubmit rejects any negative value.
     */
    @JvmField
    var paymentMethod = -1
    /**
     * -1 means no invoice is chosen yet. refreshAmounts uses that state to adopt the server
     * default once, and keeps any non-negative value across refreshes.
     */
    @JvmField
    var invoiceId = -1
    /**
     * Mirrors sureData.moneyDetail. It is set by refreshAmounts and read by submit, invoice
     * selection and requestSureData.
     */
    @JvmField
    var placeAmount: PlaceAmount?=null

    /**
     * Redraws every price-related view from sureData. When sureData is null it does nothing. Any
     * exception is logged, which can leave the section partly updated.
     */
    fun refreshAmounts() {
       try {
           if (sureData != null) {

               //刷新数据内容
               placeAmount = sureData!!.moneyDetail

               //刷新发票内容
               if (placeAmount!!.invoice != -1 && !placeAmount!!.invoiceList.isNullOrEmpty()) {
                   // While invoiceId is -1, the entry whose id equals the server default is
                   // adopted. After that, the user's choice is kept and only its label is
                   // rewritten. Example: invoice 3 with list ids [1,3] sets invoiceId to 3 and
                   // shows that entry's name. If the default id is not in the list, invoiceId
                   // stays -1 and submit is blocked.
                   for (i in placeAmount!!.invoiceList!!.indices) {
                       if (invoiceId == -1) {
                           if (placeAmount!!.invoice == placeAmount!!.invoiceList!![i].id) {
                               //初始化
                               invoiceId = placeAmount!!.invoiceList!![i].id
                               tvInvoice.text = placeAmount!!.invoiceList!![i].name
                               tvInvoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                           }
                       } else if (invoiceId == placeAmount!!.invoiceList!![i].id) {
                           tvInvoice.text = placeAmount!!.invoiceList!![i].name
                           tvInvoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                       }
                   }
               }

               //刷新金额列表
               val list: MutableList<AmountItem> = ArrayList()
               // The tip banner shows only when order_full_gift exists and has a non-empty remark.
               if (sureData!!.order_full_gift != null) {
                   if (!TextUtils.isEmpty(sureData!!.order_full_gift.remark)) {
                       sure_tip_lyout.visibility = View.VISIBLE
                       sure_tip_msg.text =sureData!!.order_full_gift.remark
                   } else {
                       sure_tip_lyout.visibility = View.GONE
                   }
               } else {
                   sure_tip_lyout.visibility = View.GONE
               }

               // The child views are re-fed on every refresh, and their change listeners are
               // attached again each time.
               sure_coupon_shipment_view.setData(placeAmount)

               sure_addg_view.setData(sureData!!.add_combination_gift)
               sure_addg_view.setOnViewChangeListener(OrderSureRefreshListener(this))

               // AmountItem takes a label, a sign type, a value and a colour. Type 0 gets no sign,
               // a positive type gets "+ " and a negative type gets "- ", as applied below.
               list.add(AmountItem("商品总价", 0, placeAmount!!.totalAmount, "#666666")) //总商品金额

               list.add(AmountItem("运费", 1, placeAmount!!.freightAmount, "#666666"))
               list.add(AmountItem(
                   if (placeAmount!!.spendableAccount > 0) "余额抵扣(可用" + PriceFormatter.format(placeAmount!!.spendableAccount) + ")" else "余额抵扣",
                   -1,
                   placeAmount!!.accountAmount, "#E62129"))
               list.add(AmountItem("优惠券抵扣", -1, placeAmount!!.couponAmount, "#666666"))
               list.add(AmountItem("红包抵扣", -1, placeAmount!!.redPacketAmount, "#666666"))
               list.add(AmountItem("红包抵扣", -1, placeAmount!!.hongbaoAmount, "#666666"))
               list.add(AmountItem("满减抵扣", -1, placeAmount!!.discountAmount + placeAmount!!.singleReduceAmount, "#666666"))
               list.add(AmountItem("金币抵扣", -1, placeAmount!!.goldCoinAmount, "#E62129"))
               list.add(AmountItem("支付抵扣", -1, placeAmount!!.onlineActivityDiscountMoney, "#E62129"))
               list.add(AmountItem("组合购优惠", -1, placeAmount!!.combinationSaleAmount, "#E62129"))
               list.add(AmountItem("充值余额", -1, placeAmount!!.debitAmount, "#E62129"))
               list.add(AmountItem("账期余额", -1, placeAmount!!.creditAmount, "#E62129"))
                list.add(AmountItem("优惠金额", -1, placeAmount!!.preferentialAmount, "#E62129"))


               // Rows are cleared first so that repeated refreshes do not stack duplicate rows.
               llPriceContent.removeAllViews()
               for (item in list) {
                   // Only items with a positive value get a row. The coupon row is the exception:
                   // it also shows at zero when isShowCouponPop is true, so that the coupon picker
                   // stays reachable.
                   if (item.value > 0 || (item.name == "优惠券抵扣" && placeAmount!!.isShowCouponPop())) { //显示优惠券选项
                       val view =
                           LayoutInflater.from(this).inflate(R.layout.item_place_amount, llPriceContent, false)
                       val tv_title = view.findViewById<View>(R.id.tv_title) as TextView
                       val tv_price = view.findViewById<View>(R.id.tv_price) as TextView
                       val tv_tip_lyout = view.findViewById<View>(R.id.tv_tip_lyout) as LinearLayout
                       val tv_tip_txt = view.findViewById<View>(R.id.tv_tip_txt) as TextView
                       tv_title.text = item.name
                       // Example: freight 5 with type 1 gives "+ " followed by the formatted 5.
                       // The goods total with type 0 gets no sign.
                       tv_price.text = (if (item.type != 0) if (item.type > 0) "+ " else "- " else "") + PriceFormatter.format(item.value)
                       tv_price.setTextColor(Color.parseColor(item.color))
                       tv_tip_lyout.visibility =
                           if (item.name == "优惠券抵扣" && placeAmount!!.isShowCouponPop()) View.VISIBLE else View.GONE
                       tv_tip_txt.text = "选择优惠券"
                       // Every row gets the coupon click listener, but its tip layout is visible
                       // only on the coupon row, so only that row reacts.
                       tv_tip_lyout.setOnClickListener(CouponClickListener(this))
                       llPriceContent.addView(view)
                   }
               }
               //返利
               if (placeAmount!!.rebate_money > 0) {
                   val view = LayoutInflater.from(this)
                       .inflate(R.layout.item_place_fanli_amount, llPriceContent, false)
                   val tv_price = view.findViewById<View>(R.id.tv_fanli_price) as TextView
                   val tv_msg = view.findViewById<View>(R.id.tv_fanli_msg) as TextView
                   tv_msg.visibility = View.GONE
                   tv_price.text = "-" + PriceFormatter.format(placeAmount!!.rebate_money)
                   llPriceContent.addView(view)
               }

               //总金额
               tvPaySum.text = PriceFormatter.format(placeAmount!!.payAmount)
               tvPriceSum.text = PriceFormatter.format(placeAmount!!.payAmount)

               // The payment method is taken from the quote on every refresh, so the server's
               // value replaces any earlier local value.
               paymentMethod = placeAmount!!.paymentMethod
               surePayTypeView.setData(placeAmount)


               // The discount view gets the active discount and the usable list, and its change
               // listener is set again.
               val usefulList = sureData!!.moneyDetail.activityDiscountList
               sure_youhui_view .setDiscountData(placeAmount!!.activityDiscount, usefulList)
               sure_youhui_view .setOnViewChangeListener(OrderSureCallbackRefresh(this))

               sure_gift_view.setData(sureData!!.full_combination_gift)


           }
       } catch (e: Exception) {
         LogUtils.e(e)
        }
    }

    /**
     * Retry result of the load view: the amounts become sureData's money detail, are redrawn,
     * and the page is shown again.
     */
    fun refreshData(amount: PlaceAmount?) {
        // If sureData is null the assignment is skipped and refreshAmounts draws nothing, but the
        // content is still shown.
        sureData?.moneyDetail = amount
        refreshAmounts()
        vLoad.showData()
    }

    /**
     * Requests a new quote for the current selections. It needs choiceGoods and placeAmount to be
     * non-null. The invoice is not sent; invoiceId survives because refreshAmounts keeps it.
     */
    fun requestSureData() {
        loadingView!!.show()
        CommonApi.buildSubmitApi(choiceGoods!!, paymentMethod, sure_youhui_view.activityDiscount,
            sure_gift_view.checkGiftList, sure_addg_view.giftPost,
            placeAmount!!.getSelectedCouponIds()).submit(object : RequestBack<ResponseData<PlaceSureData?>?>() {
            override fun onFailed(err: ERR) {
                loadingView!!.dismiss()
                CmToast.showLong(this@OrderSureActivity, "提交失败,请检查网络是否通畅")
            }

            override fun onSuccess(data: ResponseData<PlaceSureData?>?) {
                loadingView!!.dismiss()
                if (data!!.code == 200) {
                    // The locally held goods are attached to the new quote, because toSubmit reads
                    // sureData.choiceGoods when building the order.
                    data.content!!.choiceGoods = choiceGoods
                    sureData = data.content
                    refreshAmounts()
                } else {
                    CmToast.showLong(this@OrderSureActivity, data.message)
                }
            }

            override fun onStart() {}
        })
    }

    //提示只弹出一次：地址已加载且页面已恢复后才显示
    @Synchronized
    fun showHintDialog() {
        // Both onResume and the address callback call this method, and whichever arrives second
        // shows the hint. hintPending is cleared even when msg is empty, so the hint can never
        // appear later.
        if (!hintPending) return
        if (address != null && resumed) {
            hintPending = false
            if (sureData != null && placeAmount != null && !TextUtils.isEmpty(placeAmount!!.msg)) {
                DialogUI.createHint(this, "温馨提示", placeAmount!!.msg, "关闭", "返回购物车",
                    OrderSureExitDialogCallback(this))
            }
        }
    }

    /**
     * Order of setup: read the extras, bind the views, add the goods fragment, draw the amounts,
     * attach the listeners, then load the address.
     */
    override fun onCreateUI(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_order_sure)
        ButterKnife.bind(this)
        val intent = intent
        if (intent != null) {
            // "placeData" holds a serialized quote, and "choiceGoods" holds a JSON list that is
            // parsed with a TypeToken.
            sureData = intent.getSerializableExtra("placeData") as PlaceSureData?
            choiceGoods = JSONTools.fromJson(intent.getStringExtra("choiceGoods"), object : TypeToken<List<ChoiceGoods>?>() {}.type)
        }
        if (sureData == null) finish()
        tvTitleCenter.text = "确定订单"
        ivBtnMore.visibility = View.VISIBLE
        //商品列表
        try {
            llRecommend.visibility = View.GONE
            loadingView = LoadingView(this)
            val bundle = Bundle()
            goodsFragment = GoodsListFragment()
            goodsFragment.setArguments(bundle)
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_goods, goodsFragment)
            transaction.commit()
            // The fragment starts collapsed, and tv_btn_open toggles it afterwards.
            goodsFragment.setExpanded(false)
            //商品展示
            if (sureData != null) {
                val goods = ArrayList<PlaceGoods>()
                // The fragment's own list is cleared and refilled with the quote's goods, then
                // redrawn.
                for (item in sureData!!.list) {
                    goods.add(item)
                }
                val goodsList = goodsFragment.goodsList
                goodsList.clear()
                goodsList.addAll(goods)
                goodsFragment.refreshList()
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }

        //各个金额信息
        refreshAmounts()
        // This is the load view's retry target.
        vLoad.setLoadRefresh(InvoiceSelectRefreshListener(this))
        surePayTypeView.setOnViewChangeListener(OrderSureTypeListener(this))
        //地址加载
        vLoad.showLoad()
        CommonApi.buildUserPostApi().submit(object : RequestBack<ResponseData<PlaceAddress?>?>() {
            override fun onFailed(err: ERR) {
                vLoad.showFaill()
                CmToast.showLong(this@OrderSureActivity, "提交失败,请检查网络是否通畅")
            }

            override fun onSuccess(data: ResponseData<PlaceAddress?>?) {
                if (data!!.code == 200) {
                    address = data.content
                    tvName.text = address!!.consignee + " " + address!!.mobile
                    tvAddress.text = address!!.district + " " + address!!.address
                    tvPost.text = address!!.expressDeliveryName
                    // A freight description that is null, empty or only whitespace hides the row.
                    // Trimming with it <= ' ' also strips control characters. Example: " free over
                    // 99 " becomes "*free over 99".
                    if (TextUtils.isEmpty(address!!.freightDescription) || TextUtils.isEmpty(address!!.freightDescription.trim { it <= ' ' })) {
                        tvPostInfo.text = ""
                        llPostInfo!!.visibility = View.GONE
                    } else {
                        tvPostInfo.text = "*" + address!!.freightDescription.trim { it <= ' ' }
                        llPostInfo!!.visibility = View.VISIBLE
                    }
                    showHintDialog()
                } else {
                    finish()
                    CmToast.showLong(this@OrderSureActivity, data.message)
                }
                vLoad.showData()
            }

            override fun onStart() {}
        })
    }

    /**
     * Marks the page as resumed, then tries the pending hint.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        showHintDialog()
    }
}
