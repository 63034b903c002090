/*
 * Shows a bank account for transfers, fetched from the home page endpoint, and hides itself when
 * none comes back. The view starts hidden in iniView. Each refresh sets visibility from the
 * response and rebinds the copy button to that response's data.
 */
package com.ralvotro.angpai.main.page_min.min_new.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.adapter.ActionClickListener
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.XHttpUrl
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.min_bean.MinnData

/**
 * 对公转账: the shop's bank account for transfers, with a copy button; hidden while there is none.
 */
class MinnDuigongView : BaseXViewGroup {
    lateinit var accountText: TextView
    lateinit var copyButton: TextView

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.pages_view_minn_duigong

    override fun iniView() {
        super.iniView()
        accountText = findViewById(R.id.pages_duigong_account)
        copyButton = findViewById(R.id.pages_duigong_copy)
        // Nothing shows until a successful load returns an account.
        visibility = View.GONE
    }

    fun refresh() {
        OKHttp.get(XHttpUrl.myHomePageApp, object : StringCallBack<HttpRoot<MinnData>>(context) {
            override fun onSuccessPerfect(response: Response<HttpRoot<MinnData>>) {
                val data = response.body().content
                // A null content or bank_info gives a null account, which TextUtils.isEmpty treats
                // as empty.
                val account = data?.bank_info?.bank_account
                visibility = if (TextUtils.isEmpty(account)) View.GONE else View.VISIBLE
                accountText.text = account
                // Rebound on every success, so a copy tap carries the data from the newest
                // response.
                copyButton.setOnClickListener(ActionClickListener(24, this@MinnDuigongView, data))
            }
        })
    }
}
