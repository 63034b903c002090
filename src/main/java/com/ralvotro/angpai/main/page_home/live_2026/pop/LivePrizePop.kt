/*
 * A popup that loads the prize results for the current live video and one PostPrize, then shows
 * either the prize list or a no-prize view. initView shows the loading view and starts the
 * request, and the callbacks switch layouts; every outcome restarts a single CountTimer2.
 * onDismiss sets dismissed and stops the timer, and each callback checks dismissed first so a late
 * response neither touches the views nor starts a new timer. Clicking the no-prize view dismisses
 * the popup through PopClickListener.
 */
package com.ralvotro.angpai.main.page_home.live_2026.pop

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.live_bean.LivePrizeList
import com.ralvotro.angpai.bean.live_bean.PostPrize
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class
import app.timer.CountTimer2
import app.home.gallery.HomeMultiTypeAdapter

import kotlin.jvm.internal.g_2

class LivePrizePop : BaseXPopup{
    lateinit var prize: PostPrize
    lateinit var rootLayout: FrameLayout
    lateinit var loadingView: View
    lateinit var prizeOkLayout: View
    lateinit var noPrizeLayout: View
    lateinit var okCloseTips: TextView
    lateinit var noPrizeCloseTips: TextView
    lateinit var prizeList: RecyclerView
    lateinit var prizeAdapter: HomeMultiTypeAdapter

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * At most one timer is held: each callback stops and clears the previous one before creating
     * the next.
     */
    var countDownTask : CountTimer2? = null
    /**
     * Set in onDismiss and checked first by both request callbacks.
     */
    private var dismissed = false
    /**
     * Multiplied by 1000L when building the timer, so 12 becomes 12000L, with a step of 1000L.
     */
    val close_tips = 12 // 倒计时时长（秒）

    constructor(context: Context, vararg params: Any?) : super(context, 2, *params)

    /**
     * The first parameter must be a PostPrize; a missing or different first value throws here, and
     * initView later reads prize.hd_id.
     */
    override fun iniCreateData(vararg params: Any?) {
        super.iniCreateData(*params)
        prize = params[0] as PostPrize
    }


    /**
     * Depends on initView having created prizeAdapter and bound noPrizeLayout; which 4 falls into
     * PopClickListener's else branch, which dismisses this popup.
     */
    override fun initListener() {
        super.initListener()
        prizeAdapter.setOnItemClickListener(PrizeItemClickListener(this))
        noPrizeLayout.setOnClickListener(PopClickListener(this,4))
    }

    override fun initView() {
        super.initView()
        rootLayout = findViewById(R.id.ll_root_prize)
        loadingView = findViewById(R.id.ll_prize_loading)
        prizeOkLayout = findViewById(R.id.ll_ok_prize)
        noPrizeLayout = findViewById(R.id.ll_no_prize)
        okCloseTips = findViewById(R.id.tv_ok_prize_close_tips)
        noPrizeCloseTips = findViewById(R.id.tv_no_prize_close_tips)
        prizeList = findViewById(R.id.re_prize_list)
        prizeList.layoutManager= LinearLayoutManager(context)
        prizeAdapter =HomeMultiTypeAdapter( R.layout.re_live_prize,23,null)
        prizeList.adapter=prizeAdapter
        setWidthSize(rootLayout,0.8)
        // Only the loading view is visible until a callback picks the result layout.
        loadingView.visibility = View.VISIBLE
        prizeOkLayout.visibility = View.GONE
        noPrizeLayout.visibility = View.GONE
        // The request combines the video id held by Live06Class.getInstance() with this prize's
        // hd_id.
        CommonApi.getLivePrize(Live06Class.getInstance().videoInfo.id,prize.hd_id).submit(object :
            RequestBack<ResponseData<List<LivePrizeList>>>(){
            override fun onFailed(err: ERR?) {
                // A response after dismissal is dropped, so a closed popup's views are not changed
                // and no timer is started.
                if (dismissed) return
                noPrizeLayout.visibility = View.VISIBLE
                prizeOkLayout.visibility = View.GONE
                loadingView.visibility = View.GONE
                if (countDownTask != null) {
                    countDownTask!!.stop()
                    countDownTask = null
                }
                countDownTask = CountTimer2(close_tips * 1000L, 1000L, DhbCountDownListener(this@LivePrizePop, 0))
                countDownTask!!.start()
            }

            override fun onSuccess(t: ResponseData<List<LivePrizeList>>) {
                if (dismissed) return
                // The list is shown only for code 200 with content that g_2.B does not flag; any
                // other code, or such content, shows the no-prize layout instead.
                if (t.getCode() == 200&&!g_2.B(t.getContent())){
                    val content = t.getContent()
                    prizeOkLayout.visibility = View.VISIBLE
                    noPrizeLayout.visibility = View.GONE
                    loadingView.visibility = View.GONE
                    prizeAdapter.setNewData(content)
                    if (countDownTask != null) {
                        countDownTask!!.stop()
                        countDownTask = null
                    }
                    countDownTask = CountTimer2(close_tips * 1000L, 1000L, DhbCountDownListener(this@LivePrizePop, 0))
                    countDownTask!!.start()
                }else{
                    noPrizeLayout.visibility = View.VISIBLE
                    prizeOkLayout.visibility = View.GONE
                    loadingView.visibility = View.GONE
                    if (countDownTask != null) {
                        countDownTask!!.stop()
                        countDownTask = null
                    }
                    countDownTask = CountTimer2(close_tips * 1000L, 1000L, DhbCountDownListener(this@LivePrizePop, 0))
                    countDownTask!!.start()
                }
            }

            override fun onStart() {
            }

        })
    }


    /**
     * Marking dismissed before stopping the timer makes any response arriving afterwards return
     * early instead of starting a new timer.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissed = true
        if (countDownTask != null) {
            countDownTask!!.stop()
            countDownTask = null
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.pop_live_prize
    }


}
