/*
 * Shows one feedback entry passed in the intent extra "feedback": its type label, content, phone,
 * reply and pictures. onCreateUI binds the views, sets a three-column grid over imagePaths and
 * reads the FeedbackBean. Without a bean the screen closes at once. For an unread entry it sends a
 * read report through CommonApi, and a 200 reply code marks the local bean as read.
 */
package com.ralvotro.angpai.main.page_min.msg.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clinic.adapter.CateAdapter
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.BaseActivity
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.FeedbackBean
import com.ralvotro.angpai.tools.bind_tool.BindView
import com.ralvotro.angpai.tools.bind_tool.ButterKnife
import com.ralvotro.angpai.tools.bind_tool.OnClick
import kotlin.jvm.internal.g_2

class FeedbackDetailActivity : BaseActivity() {

    @BindView(R.id.iv_btn_more)
    lateinit var ivBtnMore: ImageView

    @BindView(R.id.ll_reply)
    lateinit var llReply: LinearLayout

    @BindView(R.id.rv_img)
    lateinit var rvImg: RecyclerView

    @BindView(R.id.tv_content)
    lateinit var tvContent: TextView

    @BindView(R.id.tv_phone)
    lateinit var tvPhone: TextView

    @BindView(R.id.tv_reply)
    lateinit var tvReply: TextView

    @BindView(R.id.tv_title_center)
    lateinit var tvTitleCenter: TextView

    @BindView(R.id.tv_type)
    lateinit var tvType: TextView

    /**
     * This same list instance is given to CateAdapter in onCreateUI and later refilled in place,
     * followed by notifyDataSetChanged, so the grid shows whatever this list holds.
     */
    val imagePaths = ArrayList<String>()

    lateinit var imageAdapter: CateAdapter
    var feedback: FeedbackBean? = null

    override fun onCreateUI(bundle: Bundle?) {
        setContentView(R.layout.activity_feedback_detail)
        ButterKnife.bind(this)
        tvTitleCenter.text = "反馈回复"
        rvImg.setLayoutManager(GridLayoutManager(this, 3))
        val imageAdapter = CateAdapter(this, imagePaths)
        this.imageAdapter = imageAdapter
        rvImg.setAdapter(imageAdapter)
        rvImg.setNestedScrollingEnabled(false)
        val intent = getIntent()
        if (intent != null) {
            // The nullable cast turns a missing extra into null; an extra of another Serializable
            // type throws ClassCastException.
            this.feedback = intent.getSerializableExtra("feedback") as FeedbackBean?
        }
        val feedbackBean = this.feedback
        // With no bean there is nothing to show, so the activity finishes and the rest of setup,
        // including the read report, is skipped.
        if (feedbackBean == null) {
            finish()
            return
        }
        // Type codes 0 to 6 each map to one fixed label; any other code leaves tvType with its
        // layout text.
        when (feedbackBean.type) {
            0 -> tvType.text = "商品相关"
            1 -> tvType.text = "物流状况"
            2 -> tvType.text = "客户服务"
            3 -> tvType.text = "优惠活动"
            4 -> tvType.text = "功能异常"
            5 -> tvType.text = "产品建议"
            6 -> tvType.text = "其他"
        }
        tvContent.text = feedbackBean.content
        tvPhone.text = feedbackBean.mobile
        tvReply.text = feedbackBean.reply
        // The list is cleared first so it holds only this entry's pictures, in list order, one
        // originalPicture path each; when the picture list is null or the g_2.B check holds on it,
        // the grid stays empty.
        imagePaths.clear()
        if (feedbackBean.picture != null && !g_2.B(feedbackBean.picture)) {
            for (i in feedbackBean.picture.indices) {
                imagePaths.add(feedbackBean.picture[i].originalPicture)
            }
        }
        imageAdapter.notifyDataSetChanged()
        // Only an entry with read == 0 is reported, passing 2 and the feedback id. Failures and
        // the start callback are ignored, so after a failed request the bean still has read == 0.
        if (feedbackBean.read == 0) {
            CommonApi.buildMsgReadApi(2, feedbackBean.id).submit(object :
                RequestBack<ResponseData<String>>() {
                override fun onFailed(err: ERR) {}
                override fun onStart() {}
                override fun onSuccess(result: ResponseData<String>) {
                    // Only code 200 sets read to 1 on the in-memory bean; nothing on screen
                    // changes.
                    if (result.code == 200) {
                        feedback?.read = 1
                    }
                }
            })
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    @OnClick(2131362960, 2131362969)
    fun onViewClicked(view: View) {
        // Of the clicks routed here, only a view with id R.id.iv_btn_back closes the screen; any
        // other id is ignored.
        if (view.id == R.id.iv_btn_back) {
            finish()
        }
    }
}
