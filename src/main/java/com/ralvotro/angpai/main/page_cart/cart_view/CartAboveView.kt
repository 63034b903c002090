/*
 * Builds the cart's top panel: a horizontal row of filter tabs loaded from the server, plus
 * rebate, discount and gift-promotion rows. iniCreate creates the empty tab list and adapter,
 * iniView binds the views and attaches that adapter, and initListener routes taps. Tab taps go to
 * SiftItemClickListener, and the other three views go to CartAboveClickListener with one of the
 * companion codes. The panel starts hidden and becomes visible only when getUpTab receives a
 * non-empty tab list. setZhmzData separately shows or hides the promotion row.
 */
package com.ralvotro.angpai.main.page_cart.cart_view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiTypeAdapter
import app.util2.AppUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.evil.rlayout.RoundLinearLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.cart_bean.CartSiftBean
import com.ralvotro.angpai.bean.cart_bean.CartZhmzBean

class CartAboveView : BaseXViewGroup {
     lateinit var fanliLayout: LinearLayout
     lateinit var fanliText: TextView
     lateinit var fanliOk: TextView
     lateinit var byText: TextView
     lateinit var goButton: TextView
     lateinit var youhuiText: TextView
     lateinit var byLayout: LinearLayout
     lateinit var zhmzLayout: RoundLinearLayout
     lateinit var zhmzText: TextView
     lateinit var recyclerView: RecyclerView
     /**
      * Current tab items. getUpTab replaces this reference with the server list instead of filling
      * the list the adapter was created with.
      */
     lateinit var siftList: List<CartSiftBean>
     lateinit var siftAdapter: MultiTypeAdapter
    /**
     * Promotion chosen by setZhmzData, or null when no entry qualifies; it is exposed as a plain
     * field for Java callers.
     */
    @JvmField
    var selectedZhmz: CartZhmzBean? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * These accessors hand out the bound views so outside code can fill them. Because the fields
     * are lateinit, they throw if called before iniView binds them.
     */
    fun getByLyoutView(): LinearLayout {
        return byLayout
    }

    fun getByView(): TextView {
        return byText
    }

    fun getFanliTxt(): TextView {
        return fanliText
    }

    fun getFanliView(): LinearLayout {
        return fanliLayout
    }

    fun getYouhuiTxt(): TextView {
        return youhuiText
    }

    override fun getLayoutId(): Int {
        return R.layout.view_cart_above
    }

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        siftList = ArrayList()
        siftAdapter = MultiTypeAdapter(R.layout.re_cart_sift, 8, siftList)

    }

    override fun iniView() {
        super.iniView()
        byLayout = findViewById(R.id.view_abcart_byly)
        fanliLayout = findViewById(R.id.view_abcart_fllyout)
        fanliText = findViewById(R.id.view_abcart_fltxt)
        fanliOk = findViewById(R.id.view_abcart_ok)
        byText = findViewById(R.id.view_abcart_bytxt)
        goButton = findViewById(R.id.view_abcart_go)
        youhuiText = findViewById(R.id.view_abcart_yhtip)
        zhmzLayout = findViewById(R.id.view_abcart_mzly)
        zhmzText = findViewById(R.id.view_abcart_mztxt)
        recyclerView = findViewById(R.id.view_abcart_re)
        recyclerView.setAdapter(siftAdapter)
        // Tabs scroll sideways, and nested scrolling is off so the list does not take part in the
        // parent's scrolling.
        recyclerView.setLayoutManager(LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false))
        recyclerView.setNestedScrollingEnabled(false)
        // Stays hidden until getUpTab gets tabs to show.
        visibility = View.GONE


    }

    fun getUpTab() {
        // When AppUtils.isWzTypeOne() is true, no request is sent and the panel stays hidden.
        if (AppUtils.isWzTypeOne()) {
            return
        }
        /*最上边筛选*/
        CommonApi.buildTabCart()
            .submit(object : RequestBack<ResponseData<List<CartSiftBean>>>() {
                override fun onStart() {}
                override fun onSuccess(response: ResponseData<List<CartSiftBean>>) {
                    // An empty or null list leaves the panel as it was, and so does onFailed.
                    if (!response.content.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        // Marks the first tab as clicked so that one tab appears selected from the
                        // start.
                        response.content!![0].isClick = true
                        siftList = response.content!!
                        siftAdapter.setNewData(siftList)
                    }
                }

                override fun onFailed(err: ERR) {}
            })
    }

    override fun initListener() {
        super.initListener()
        siftAdapter.setOnItemClickListener(SiftItemClickListener(this))
        fanliOk.setOnClickListener(CartAboveClickListener(this, CartAboveView.VIEW_FANLI))
        goButton.setOnClickListener(CartAboveClickListener(this, CartAboveView.VIEW_GO))
        zhmzLayout.setOnClickListener(CartAboveClickListener(this, CartAboveView.VIEW_ZHMZ))
    }

    fun setZhmzData(data: List<CartZhmzBean?>?) {
        // Reset first, so a list with no qualifying entry clears an earlier choice.
        selectedZhmz = null
        if (!data.isNullOrEmpty()) {
            // Takes the first non-null entry whose is_all is 1. For example, with [null, is_all 0,
            // is_all 1, is_all 1] the third entry wins and the loop stops.
            for (b in data) {
                if (b != null && b.is_all == 1) {
                    selectedZhmz = b
                    break
                }
            }
        }
        // The row shows only when a promotion was found and its describe text is not empty;
        // otherwise it is hidden.
        if (selectedZhmz != null && !TextUtils.isEmpty(selectedZhmz!!.describe)) {
            zhmzLayout.setVisibility(View.VISIBLE)
            zhmzText.setText(selectedZhmz!!.describe)
        } else {
            zhmzLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Codes passed to CartAboveClickListener to tell which of the three views was tapped.
     */
    companion object {
        private const val VIEW_FANLI = 0x00
        private const val VIEW_GO = 0x01
        private const val VIEW_ZHMZ = 0x02
    }


}
