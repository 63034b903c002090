/*
 * Shows and uploads the user's qualifications. initCreate builds the auth and qualification item
 * lists, their CartViewAdapters, and one tab per user level. initView binds the views and attaches
 * those adapters and tabs, so it needs initCreate to have run first. initData fetches the saved
 * qualification and redraws status, messages, apply type, level tab and edit mode from it.
 * setEditMode toggles every editable control and row, the edit button switches to editing, and the
 * submit button asks for confirmation in an XXPopup.
 */
package com.ralvotro.angpai.main.page_min.qual

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.z0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fuiou.pay.lib.bank.activity.a_2
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.AppManager
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.XXPopup
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.base.xxbase.xx_tabs.XXReTabsView
import com.ralvotro.angpai.bean.base.XXTabBean
import com.ralvotro.angpai.bean.min_bean.qual.QualBean
import com.ralvotro.angpai.bean.min_bean.qual.QualItemBean
import com.ralvotro.angpai.bean.min_bean.qual.QualMsg
import com.ralvotro.angpai.main.MainActivity
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter
import app.util2.AppUtils
import kotlin.jvm.internal.g_2
import toast.ToastUtils

class QualAddActivity : BaseXActivity() {
    /**
     * Holds one tab per user level name, in AppUtils.getUserLevels() order; initData picks a tab
     * by comparing names against this list, so a tab's index is the level's position here.
     */
    lateinit var tabs: ArrayList<XXTabBean>
    var applyGroup: RadioGroup? = null
    var authAdapter: CartViewAdapter? = null
    @JvmField
    var authItems: ArrayList<QualItemBean>? = null
    /**
     * Picks the first auth item list in initCreate; initData builds its list from the fetched
     * authType instead of this field.
     */
    @JvmField
    var authType = 1
    var editButton: TextView? = null
    /**
     * Mirrors the last argument given to setEditMode.
     */
    @JvmField
    var editable = false
    var itemRecycler: RecyclerView? = null
    var msgListLayout: LinearLayout? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_qual_add
    }

    var qualAdapter: CartViewAdapter? = null
    @JvmField
    var qualItems: List<QualItemBean>? = null
    var qualLayout: LinearLayout? = null
    var statusText: TextView? = null
    var submitButton: TextView? = null
    var tabsView: XXReTabsView? = null
    /**
     * Starts at 8. initData replaces it with the fetched userType, storing 0 as 8. The stored
     * value chooses the qualification item list and the level tab to check.
     */
    @JvmField
    var userType = 8
    override fun initCreate(bundle: Bundle?) {
        super.initCreate(bundle)
        setTitleText("上传资质")
        // The cast requires E to return an ArrayList; any other List type throws here.
        authItems = z0_2.p().E(authType) as ArrayList<QualItemBean>
        authAdapter = CartViewAdapter(R.layout.item_qualification, 24, authItems!!)
        qualItems = z0_2.p().D(userType) as List<QualItemBean>
        qualAdapter = CartViewAdapter(
            22, qualItems!!
        )
        tabs = ArrayList()
        // Fills tabs before initView hands them to tabsView.setTabData.
        val userLevels = AppUtils.getUserLevels()
        var i = 0
        while (i < userLevels.size) {
            tabs.add(XXTabBean(userLevels[i].level_name))
            i++
        }
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        // The loading view shown here is hidden in onFinish, which runs whether the request
        // succeeds or fails.
        OKHttp.get(
            "https://www.shop.example/api/user/qualification/getUserQualification",
            object : StringCallBack<HttpRoot<QualBean>>(this) {
                override fun onError(response: Response<HttpRoot<QualBean>>) {
                    ToastUtils.show(response.exception.message)
                }

                override fun onSuccessPerfect(response: Response<HttpRoot<QualBean>>) {
                    val qualBean = response.body().content
                    // A reply without content or without authentication changes nothing on screen
                    // apart from hiding the loading view.
                    if (qualBean != null && qualBean.authentication != null) {
                        // The fetched bean is stored in field b and u() is called before D and E
                        // are asked for new lists, so those lists are requested only after the
                        // bean is set.
                        val obtainCompanyQualHolder = z0_2.p()
                        obtainCompanyQualHolder.b = qualBean
                        obtainCompanyQualHolder.u()
                        val userType = qualBean.authentication.userType
                        // A userType of 0 is stored as 8, the field's default, and the item list
                        // below is built from the stored value.
                        this@QualAddActivity.userType = if (userType == 0) 8 else userType
                        qualItems = z0_2.p().D(this@QualAddActivity.userType) as List<QualItemBean>

                        // New lists are only assigned here. The adapters receive them later
                        // through setNewData in setEditMode, which both authState branches below
                        // call.
                        authItems = z0_2.p().E(qualBean.authentication.authType) as ArrayList<QualItemBean>
                        var tabIndex = 0

                        // Sections from an earlier load are removed and the layout hidden. Each
                        // section added below makes it visible again, so the layout shows only
                        // when at least one section exists.
                        msgListLayout?.visibility = View.GONE
                        msgListLayout?.removeAllViews()
                        // The single refusal reason is wrapped as a one-item QualMsg list so
                        // buildSection shows it as row 1.
                        if (!TextUtils.isEmpty(qualBean.authentication.authRefuseReason)) {
                            val qualMsgs = ArrayList<QualMsg>()
                            val qualMsg = QualMsg()
                            qualMsg.name = qualBean.authentication.authRefuseReason
                            qualMsgs.add(qualMsg)
                            msgListLayout?.addView(buildSection("审核失败:", qualMsgs))
                            msgListLayout?.visibility = View.VISIBLE
                        }
                        if (!g_2.B(qualBean.expire)) {
                            msgListLayout?.addView(buildSection("证照过期:", qualBean.expire))
                            // setVisibility(0) is the same as View.VISIBLE.
                            msgListLayout?.setVisibility(0)
                        }
                        if (!g_2.B(qualBean.expireWill)) {
                            msgListLayout?.addView(buildSection("即将过期:", qualBean.expireWill))
                            msgListLayout?.visibility = View.VISIBLE
                        }

                        // In state 0 nothing has been uploaded, so the screen opens straight into
                        // edit mode with the first-upload label on submit. Every other state shows
                        // the saved data read-only and hides submit. editButton is then shown only
                        // when expireStatusName is non-empty.
                        if (qualBean.authentication.authState == 0) {
                            submitButton?.visibility = View.VISIBLE
                            submitButton?.text = "上传资质"
                            qualLayout?.visibility = View.VISIBLE
                            editButton?.text = qualBean.expireStatusName
                            editButton?.visibility = View.GONE
                            setEditMode(true)
                        } else {
                            submitButton?.visibility = View.GONE
                            // The label is set while the button is hidden, so that when
                            // qual_btn_edit reveals it, it reads as an update.
                            submitButton?.text = "更新资质"
                            qualLayout?.visibility = View.GONE
                            editButton?.text = qualBean.expireStatusName
                            editButton?.visibility = if(TextUtils.isEmpty(qualBean.expireStatusName)) View.GONE else View.VISIBLE
                            setEditMode(false)
                        }
                        // States 1 and 5 share the pending style. A state outside 0, 1, 2, 3, 5
                        // and 6 leaves statusText as it was.
                        when (qualBean.authentication.authState ) {
                            0 -> {
                                statusText?.setText("未上传资质")
                                statusText?.setBackgroundResource(R.drawable.icon_zz_state2_bg)
                                statusText?.setTextColor(Color.parseColor("#ffbd21"))
                            }
                            1,5 -> {
                                statusText?.setText("审核中")
                                statusText?.setBackgroundResource(R.drawable.icon_zz_state2_bg)
                                statusText?.setTextColor(Color.parseColor("#ffbd21"))
                            }
                            2-> {
                                statusText?.setText("审核通过")
                                statusText?.setBackgroundResource(R.drawable.icon_zz_state3_bg)
                                statusText?.setTextColor(Color.parseColor("#3CBC2B"))
                            }
                            3-> {
                                statusText?.setText("审核未通过")
                                statusText?.setBackgroundResource(R.drawable.icon_zz_state4_bg)
                                statusText?.setTextColor(Color.parseColor("#FF3D3D"))
                            }
                            6->{
                                statusText?.setText("证照过期")
                                statusText?.setBackgroundResource(R.drawable.icon_zz_state4_bg)
                                statusText?.setTextColor(Color.parseColor("#FF3D3D"))
                            }

                        }


                        // Only authType 1 or 2 checks a button. If initListener has already set
                        // RadioCheckedListener on the group, checking a button here notifies it
                        // too.
                        when (qualBean.authentication.authType) {

                            1 -> {
                                findViewById<RadioButton>(R.id.rb_apply_1).isChecked = true
                            }
                            2 -> {
                                findViewById<RadioButton>(R.id.rb_apply_2).isChecked = true
                            }
                        }
                        // Walks tabs to find the name equal to the level name of the stored
                        // userType and checks that tab. Either return ends onSuccessPerfect, which
                        // is safe only because this is its last step. If no tab matches, none is
                        // checked.
                        var levelName = AppUtils.getLevelName(this@QualAddActivity.userType)
                        while (true) {
                            if (tabIndex >= tabs.size) {
                                return
                            }
                            if (levelName == tabs[tabIndex].name) {
                                tabsView?.setCheck(tabIndex)
                                return
                            }
                            tabIndex++
                        }
                    }
                }

                override fun onFinish() {
                    hideLoadingView()
                }
            })
    }

    override fun initListener() {
        super.initListener()
        // Tab changes go to QualAddListener and apply-type changes go to RadioCheckedListener;
        // both hold this activity.
        tabsView?.setOnViewChangeListener(QualAddListener(this))
        applyGroup?.setOnCheckedChangeListener(RadioCheckedListener(this, 0))
    }

    override fun initView() {
        super.initView()
        msgListLayout = findViewById(R.id.qual_msglist_layout)
        findViewById<LinearLayout>(R.id.apply_layout)
        qualLayout = findViewById(R.id.qual_layout)
        applyGroup = findViewById(R.id.qual_apply)
        statusText = findViewById(R.id.qual_status_text)
        submitButton =
            findViewById(R.id.qual_btn_submit)
        editButton =
            findViewById(R.id.qual_btn_edit)

        tabsView = findViewById(
            R.id.qual_xx_tab
        )
        // tabs is lateinit and filled in initCreate, so reading it before that would throw.
        tabsView!!.setTabData(tabs)
        val userRecy: RecyclerView = findViewById(R.id.qual_user_re)
        userRecy.adapter = authAdapter
        userRecy.layoutManager = LinearLayoutManager(this)
        itemRecycler = findViewById(R.id.qual_item_re)

        itemRecycler!!.adapter = qualAdapter
        itemRecycler!!.layoutManager = LinearLayoutManager(this)
        itemRecycler!!.isNestedScrollingEnabled = false
        // Both buttons are routed to onClick below.
        setOnClick(*intArrayOf(R.id.qual_btn_submit, R.id.qual_btn_edit))

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed() runs first. After it, the screen finishes when AppManager holds a
        // QualActivity, and otherwise MainActivity.startHome opens the home screen.
        if (AppManager.getInstance().contains(QualActivity::class.java)) {
            finish()
        } else {
            MainActivity.startHome(this)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Turns a read-only view into editing: the edit button hides, submit appears with the
            // update label set in initData, and all rows become editable.
            R.id.qual_btn_edit -> {
                editButton?.visibility = View.GONE
                submitButton?.visibility = View.VISIBLE
                setEditMode(true)
            }
            // Confirmation goes through XXPopup, which receives the message, the two button
            // labels, and SafeClickHandler(this, 0) and AvatarClickListener(9) in that order.
            R.id.qual_btn_submit -> XXPopup(
                this,
                "确认上传前请仔细检查资质是否完整！\n是否确认上传？",
                "确认无误",
                "返回检查",
                SafeClickHandler(this, 0),
                AvatarClickListener(9)
            ).show()
            else -> {}
        }
    }

    /**
     * Applies one editable flag to the tabs, the radio group, both radio buttons and every
     * qualification and auth row, then hands both lists to their adapters with setNewData. When
     * the g_2.B check holds on a list, the list is replaced with an empty ArrayList first. If
     * qualItems is still null, the method returns before authItems is touched. tabsView,
     * applyGroup and both adapters are asserted non-null, so this needs initView and initCreate to
     * have run.
     */
    fun setEditMode(editMode: Boolean) {
        editable = editMode
        tabsView!!.setEnabled(editable)
        applyGroup!!.isEnabled = editable
        findViewById<View>(R.id.rb_apply_1).isEnabled = editable
        findViewById<View>(R.id.rb_apply_2).isEnabled = editable
        if (g_2.B(qualItems)) {
            qualItems = ArrayList<QualItemBean>()
        }
        val list = qualItems ?: return
        for (i in list.indices) {
            list[i].isEdit = editable

        }
        qualAdapter!!.setNewData(list)
        if (g_2.B(authItems)) {
            authItems = ArrayList<QualItemBean>()
        }
        val authItems = authItems ?: return
        for (item in authItems) {
            item.isEdit = editable
        }
        authAdapter!!.setNewData(authItems as List<Any>)
    }

    /**
     * Inflates one titled section with one item_qual_item row per message. Numbers follow list
     * positions: for messages [no name, "A"], the first row has no name text and the second reads
     * 2.A. An empty value or licenceTime leaves that TextView as inflated. The inner inflate
     * shadows the outer one, so the returned view is the whole section, not the last row.
     */
    fun buildSection(title: String, msgs: List<QualMsg>): View {
        val inflate = View.inflate(this, R.layout.item_qual_list, null)
        val rowsLayout = inflate.findViewById<LinearLayout>(R.id.qual_list_layout)
        val titleView = inflate.findViewById<TextView>(R.id.qual_list_title)
        titleView.text = title
      rowsLayout.removeAllViews()
        var i = 0
        while (i < msgs.size) {
            val index = i + 1
            val msg = msgs[i]
            val inflate = View.inflate(this, R.layout.item_qual_item, null)
            val quaName = inflate.findViewById<TextView>(R.id.qua_name)
            val contxt = inflate.findViewById<TextView>(R.id.qua_contxt)
            val time = inflate.findViewById<TextView>(R.id.qua_time)

            if (!TextUtils.isEmpty(msg.name)) {
                val sb = StringBuilder()
                sb.append(index)
                sb.append(".")
                a_2.B(sb, msg.name, quaName)
            }
            if (!TextUtils.isEmpty(msg.value)) {
                contxt.text = msg.value
            }
            if (!TextUtils.isEmpty(msg.licenceTime)) {
                time.text = msg.licenceTime
            }

            rowsLayout.addView(inflate)
            // Advances i through index, which already equals i + 1.
            i = index
        }
        return inflate
    }

    companion object {
        const val DEFAULT_STATE = 0
        @JvmStatic
        fun start(context: Context?) {
            a_2.s(context, QualAddActivity::class.java)
        }
    }
}
