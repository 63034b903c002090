/*
 * Hosts the mine tab as a fragment built from six section views. initView binds those views and
 * attaches a MessageReceiver to the header's message icon. initListener routes tool taps through
 * ToolsMenuClickListener. initEvery reloads the user, assets, member, order, transfer and message
 * sections. onDestroy takes the receiver back off the event bus that its constructor registered it
 * with.
 */
package com.ralvotro.angpai.main.page_min.min_new

import android.view.View
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.PublicHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.user_bean.AssetsBean
import com.ralvotro.angpai.bean.user_bean.XUserBean
import com.ralvotro.angpai.main.page_min.min.view.MinTopView
import com.ralvotro.angpai.main.page_min.min.view.MinZichanView
import com.ralvotro.angpai.main.page_min.min_new.view.MinnDuigongView
import com.ralvotro.angpai.main.page_min.min_new.view.MinnOrderView
import com.ralvotro.angpai.main.page_min.min_new.view.MinnToolsView
import com.ralvotro.angpai.main.page_min.min_new.view.MinnVipView
import com.ralvotro.angpai.main.page_min.msg.MessageReceiver
import app.util2.AppUtils
import minn.callbacks.MinnVipCallback

/**
 * 我的 tab: the user, assets, super-member offers, orders, the tools menu and the transfer account,
 * all reloaded each time the tab shows.
 */
class ToolsMenuPage : BaseXFragment() {
    lateinit var topView: MinTopView
    lateinit var zichanView: MinZichanView
    lateinit var vipView: MinnVipView
    lateinit var orderView: MinnOrderView
    lateinit var toolsView: MinnToolsView
    lateinit var duigongView: MinnDuigongView
    /**
     * Nullable because it is only built in initView; onDestroy checks it before unregistering.
     */
    var msgReceiver: MessageReceiver? = null

    override fun getLayoutId(): Int = R.layout.pages_fragment_tools_menu

    override fun initView() {
        topView = findViewById(R.id.pages_tools_top)
        zichanView = findViewById(R.id.pages_tools_zichan)
        vipView = findViewById(R.id.pages_tools_vip)
        orderView = findViewById(R.id.pages_tools_order)
        toolsView = findViewById(R.id.pages_tools_tools)
        duigongView = findViewById(R.id.pages_tools_duigong)
        // The order shortcuts of this page are the order view's.
        topView.findViewById<View>(R.id.pages_min_order_card).visibility = View.GONE
        // Building the receiver registers it with MyEvent and loads the count straight away.
        msgReceiver = MessageReceiver(requireContext(), topView.getMsgView())
    }

    override fun initListener() {
        toolsView.getToolsAdapter().setOnItemClickListener(ToolsMenuClickListener(this))
    }

    override fun initEvery() {
        immersionBar.setStatusBarDark(true)
        // The cached user shows at once; the home page call then replaces it when code 1001
        // arrives with the fresh user as args[0].
        topView.setData(AppUtils.getUserBean())
        PublicHttp.getInstance().getHomePage { code, args ->
            if (code == 1001) topView.setData(args[0] as XUserBean)
        }
        // The content is both saved through AppUtils and handed to the assets view.
        OKHttp.get("https://api.shop.example/api/user/assets/allAmount", object : StringCallBack<HttpRoot<AssetsBean>>(context) {
            override fun onSuccessPerfect(response: Response<HttpRoot<AssetsBean>>) {
                AppUtils.saveAssets(response.body().content)
                zichanView.setZcData(response.body().content)
            }
        })
        PublicHttp.getInstance().getVipConfig(MinnVipCallback(vipView))
        orderView.refresh()
        duigongView.refresh()
        // Reloads the badge every time the tab shows, on top of the CODE_MSG events the receiver
        // already handles.
        msgReceiver?.loadCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the event bus keeps holding the receiver and its badge view after the
        // fragment is gone.
        msgReceiver?.let { MyEvent.unregister(it) }
    }
}
