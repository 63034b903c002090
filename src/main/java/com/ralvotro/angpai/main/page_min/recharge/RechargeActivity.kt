/*
 * Drives the recharge screen: initCreate builds two adapters over empty lists, initView binds them
 * to the vertical tier list and the horizontal amount row, and initData loads the tiers once,
 * shows the first tier's title and description and fills the amount row from its first two prize
 * entries. onResume fetches the balance every time the screen comes back to the foreground and
 * saves the assets. Clicks and key input go to separate listener objects that receive this
 * activity, and onDestroy removes any posted pendingTask from handler.
 */
package com.ralvotro.angpai.main.page_min.recharge

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.z2_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.device.ActionRunnable
import app.home.gallery.HomeMultiTypeAdapter
import app.util2.AppUtils

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.rec_bean.RecBean
import com.ralvotro.angpai.bean.rec_bean.RecListBean
import com.ralvotro.angpai.bean.rec_bean.RecPriceBean
import com.ralvotro.angpai.bean.user_bean.AssetsBean
import com.ralvotro.angpai.tools.PriceFormatter

import toast.ToastUtils

class RechargeActivity : BaseXActivity() {
    //充值界面
    lateinit var recLayout: LinearLayout
    lateinit var mainPriceText: TextView
    lateinit var priceEdit: EditText
    lateinit var okButton: TextView
    lateinit var backLayout: LinearLayout
    lateinit var titleText: TextView
    lateinit var descText: TextView
    lateinit var recRecyclerView: RecyclerView
    /**
     * Replaced wholesale when the tiers arrive, so recAdapter only sees the new list through
     * setNewData, not through the list it was constructed with.
     */
    var prizeList = listOf<RecListBean>()
    lateinit var recAdapter: HomeMultiTypeAdapter
    lateinit var priceRecyclerView: RecyclerView
    /**
     * The same list instance is handed to priceAdapter, so fillPriceList must clear and refill it
     * in place; assigning a new list here would leave the adapter showing the old one.
     */
    lateinit var priceList: ArrayList<RecPriceBean>
    lateinit var priceAdapter: HomeMultiTypeAdapter
    //应用延迟线程
    @JvmField
    val handler = Handler()
    /**
     * Whatever is posted to handler under this field is removed in onDestroy, so it cannot run
     * after the views are gone.
     */
    @JvmField
    var pendingTask: ActionRunnable? = null

    @JvmField
    var amount = 0.0

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_recharge
    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        setTitleText("充值")
        isTitleVisible(false)
        isTopVisible(false)
        // The adapters are created here because initView attaches them to the RecyclerViews; as
        // lateinit fields they would throw if initView ran first.
        prizeList = mutableListOf()
        recAdapter = HomeMultiTypeAdapter(R.layout.re_rec_list, 15, prizeList)
        priceList = arrayListOf()
        priceAdapter = HomeMultiTypeAdapter(R.layout.re_rec_price, 16, priceList)
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        // The loading view shown above is hidden on both failure and success; onStart does
        // nothing.
        CommonApi.buildrecharge().submit(object : RequestBack<ResponseData<MutableList<RecBean>>>() {
            override fun onStart() {

            }

            override fun onFailed(err: ERR) {
                hideLoadingView()
            }

            override fun onSuccess(data: ResponseData<MutableList<RecBean>>) {
                hideLoadingView()
                if (data.code == 200 && !data.content.isNullOrEmpty()) {
                    recLayout.visibility = View.VISIBLE
                    if (!data.content.isNullOrEmpty()) {
                        val typeBean = data.content[0]
                        descText.text = typeBean.des
                        titleText.text = typeBean.name
                        prizeList = typeBean.prize
                        //设置type标记
                        for (x in prizeList.indices) {
                            prizeList[x].root_type = data.content[0].type
                        }
                        if (!prizeList.isNullOrEmpty()) {
                            // The first prize entry supplies the amounts and the second, if any,
                            // caps them; a single entry gives four uncapped amounts.
                            fillPriceList(prizeList[0], if (prizeList.size > 1) prizeList[1] else null)
                        }
                        recAdapter.setNewData(prizeList)
                    }
                }
            }

        })


    }

    override fun initListener() {
        super.initListener()
        okButton.setOnClickListener(RechargeClickListener(this, 0))
        backLayout.setOnClickListener(RechargeClickListener(this, 1))
        recAdapter.setOnItemClickListener(RecItemClickListener(this))
        priceAdapter.setOnItemClickListener(PriceItemClickListener(this))
        priceEdit.setOnKeyListener(PriceKeyListener(this, 0))
        priceEdit.addTextChangedListener(z2_2(this, 5))

    }

    override fun initView() {
        super.initView()
        recLayout = findViewById(R.id.rec_re_lyout)
        mainPriceText = findViewById(R.id.rec_mprice)
        val msgPriceText = findViewById<TextView>(R.id.rec_msg)
        priceEdit = findViewById(R.id.rec_cprice_edt)
        backLayout = findViewById(R.id.rec_back)
        okButton = findViewById(R.id.rec_ok)
        titleText = findViewById(R.id.rec_title)
        descText = findViewById(R.id.rec_des)
        //recyclerview
        recRecyclerView = findViewById(R.id.rec_re)
        recRecyclerView.adapter = recAdapter
        recRecyclerView.layoutManager = LinearLayoutManager(this)
        recRecyclerView.isNestedScrollingEnabled = false
        priceRecyclerView = findViewById(R.id.rec_price_re)
        priceRecyclerView.adapter = priceAdapter
        priceRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        priceRecyclerView.isNestedScrollingEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask!!)
        }

    }

    override fun onResume() {
        super.onResume()
        //需要取出充值的值
        OKHttp.get("https://www.shop.example/api/user/assets/allAmount", object : StringCallBack<HttpRoot<AssetsBean>>(this) {
            override fun onSuccess(response: Response<HttpRoot<AssetsBean>>) {
                if (response.body().code == 200) {
                    mainPriceText.text = PriceFormatter.format(response.body().content.balance)
                    AppUtils.saveAssets(response.body().content)
                } else {
                    ToastUtils.show(response.body().message)
                }
            }

            override fun onFinish() {

            }

        })
    }


    /**
     * 生成四档充值金额：起充金额加上档位步长的倍数，有下一档时只保留低于下一档起充金额的值
     * */
    fun fillPriceList(bean: RecListBean, bean2: RecListBean?) {
        priceList.clear()
        // For example, moneyPass 100, moneyStep 50 and a next tier starting at 250 give 150, 200,
        // 250 and 300, of which only 150 and 200 are kept, because 250 is not below 250.
        for (x in 0..3) {
            val num = bean.moneyPass + (x + 1) * bean.moneyStep
            if (bean2 == null) {
                priceList.add(RecPriceBean("" + (bean.moneyPass + ((x + 1) * bean.moneyStep))))
            } else {
                if (num < bean2.moneyPass) {
                    priceList.add(RecPriceBean("" + (bean.moneyPass + ((x + 1) * bean.moneyStep))))
                }
            }
        }
        // A full refresh is needed, since the number of amounts can change anywhere from zero to
        // four.
        priceAdapter.notifyDataSetChanged()
    }


}
