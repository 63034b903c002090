/*
 * Shows one payment option row with its name and check mark and, while the option is checked,
 * expands a list of bank cards fetched from the server. `setUpData` binds a `PayStateBean` and
 * either reuses its cached `cardList` or calls `loadCards`. `loadCards` writes the fetched list
 * back into that bean, so later binds skip the request. If no fetched card is checked, the first
 * one is checked and, for a checked row, pushed to the listener's pay state and list adapter. The
 * hosting `CashRegisterPayActivity`, when it is the context, shows its loading view for the length
 * of the request.
 */
package com.ralvotro.angpai.module.pay_new.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.exoplayer.q_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.CardSelectCallback
import app.click.ClickDispatcher
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.pay_bean.PayCardBean
import com.ralvotro.angpai.bean.pay_bean.PayStateBean
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity
import paylist.PayListAdapter

class CashCardView : BaseXViewGroup {

    /**
     * Assigned by `setUpData` even when null; `loadCards` stores the fetched cards here only while
     * it is non-null.
     */
    var payState: PayStateBean? = null

    lateinit var nameView: TextView
    lateinit var checkIcon: ImageView
    lateinit var subContainer: View
    lateinit var bankList: RecyclerView
    lateinit var addCardView: View

    /**
     * Created empty in `iniCreate`; while it holds data, `loadCards(false)` returns without a
     * request.
     */
    lateinit var cardAdapter: PayTypeAdapter

    /**
     * Set directly or through `setOnCardViewListener`; `loadCards` casts it to
     * `CardSelectCallback` to reach the selected pay state and its adapter.
     */
    @JvmField var cardViewListener: PayResultCallback? = null

    companion object {
        private const val STATE_NONE = 0
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The lateinit views and adapter exist only after this runs, and `initListener` is called last
     * because it attaches to `cardAdapter` and `addCardView`.
     */
    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        nameView = findViewById(R.id.dpay_name)
        checkIcon = findViewById(R.id.dpay_check)
        subContainer = findViewById(R.id.ll_sub_container)
        bankList = findViewById(R.id.rv_bank_list)
        addCardView = findViewById(R.id.ll_add_card)

        bankList.layoutManager = LinearLayoutManager(getContext())
        // With nested scrolling off, the card list does not scroll on its own and lets its parent
        // handle scrolling.
        bankList.isNestedScrollingEnabled = false
        cardAdapter = PayTypeAdapter(R.layout.item_cash_bank, STATE_NONE, ArrayList<Any>())
        bankList.adapter = cardAdapter

        initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.view_cash_bank
    }

    override fun initListener() {
        super.initListener()

        cardAdapter.setOnItemClickListener(q_2(this, 23))

        addCardView.setOnClickListener(AddBankCardClick(this))
        findViewById<View>(R.id.dpay_lyout).setOnClickListener(ClickDispatcher(this, 19))

    }

    fun setOnCardViewListener(listener: PayResultCallback?) {
        cardViewListener = listener
    }

    /**
     * A null item clears `payState` but leaves the views showing the previous binding. An
     * unchecked item only collapses the card area.
     */
    fun setUpData(item: PayStateBean?) {
        payState = item
        if (item == null) return

        nameView.text = payState?.name
        checkIcon.setImageResource(if (payState!!.isCheck) R.drawable.icon_checkbox_regist_h else R.drawable.icon_checkbox_cart_un)
        subContainer.visibility = if (payState!!.isCheck) View.VISIBLE else View.GONE

        if (payState!!.isCheck) {
            if (payState!!.cardList.isNullOrEmpty()) {
                // Even here the request is skipped when the adapter still holds cards from an
                // earlier binding.
                loadCards(false)
            } else {
                cardAdapter.setNewData(payState!!.cardList)
            }
        }
    }

    fun loadCards(forceRefresh: Boolean) {
        // 如果不是强制刷新且已有数据，则不重新加载
        if (!forceRefresh && !cardAdapter.data.isNullOrEmpty()) {
            return
        }
        (context as? CashRegisterPayActivity)?.showLoadingView()

        val url = "https://www.payshop.example/api/pay/bankList"
        OKHttp.get(url, object : StringCallBack<HttpRoot<List<PayCardBean>>>(context) {
            override fun onSuccess(response: Response<HttpRoot<List<PayCardBean>>>) {
                if (response.code() == 200 && response.body() != null) {
                    // Null content becomes an empty list, which is stored as well, so the next
                    // checked bind sees no cards and fetches again.
                    val cardList = response.body().content ?: ArrayList()
                    payState?.cardList = cardList

                    // Example: cards [A, B] with neither checked makes A checked; [A, B checked]
                    // is left as it is.
                    var hasChecked = cardList.any { it.isCheck }


                    if (!hasChecked && cardList.isNotEmpty()) {
                        val first = cardList[0]
                        first.isCheck = true

                        val currentState = payState
                        // The default card is reported only when this payment row itself is the
                        // checked one.
                        if (currentState != null && currentState.isCheck) {
                            val listener = cardViewListener
                            if (listener != null) {
                                // 记录默认选中的银行卡
                                val callback = listener as CardSelectCallback
                                val selectedState = callback.payState as PayStateBean
                                selectedState.selectedCard = first
                                PayListAdapter.notifyPayStateChanged(callback.adapter as PayListAdapter, selectedState)
                            }
                        }
                    }
                    // The adapter is refreshed on every 200 response with a body, even when the
                    // list is empty.
                    cardAdapter.setNewData(cardList)
                }
            }

            override fun onFinish() {
                (this@CashCardView.context as? CashRegisterPayActivity)?.hideLoadingView()
            }
        })
    }
}
