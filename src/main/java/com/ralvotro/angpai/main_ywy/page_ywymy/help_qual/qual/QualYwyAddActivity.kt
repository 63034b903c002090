/*
 * Shows a client's qualification status and lets the user upload or update qualification pictures.
 * initCreate reads the DaikeInfo extra and builds two item lists, their adapters and the level
 * tabs. initView binds the views to them, and initData fetches the saved qualification. initData
 * then replaces both lists, fills the reason sections, status badge, radio button and tab, and
 * hands the lists to the adapters through setEditable. The edit button unlocks editing, and the
 * submit button opens a confirm popup carrying QualSubmitListener, which reads userType,
 * userTypeItems and daikeInfo from this activity.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual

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
import app.util2.AppUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.XXPopup
import com.ralvotro.angpai.base.xxbase.xx_tabs.XXReTabsView
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.base.XXTabBean
import com.ralvotro.angpai.bean.ywy.qual_ywy.QualYwyBean
import com.ralvotro.angpai.bean.ywy.qual_ywy.QualYwyItemBean
import com.ralvotro.angpai.bean.ywy.qual_ywy.QualYwyMsg
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener
import com.ralvotro.angpai.main.page_min.qual.RadioCheckedListener
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.DaikeInfo
import kotlin.jvm.internal.g_2
import toast.ToastUtils

class QualYwyAddActivity : BaseXActivity() {

    lateinit var msgListLayout: LinearLayout
    lateinit var qualLayout: LinearLayout
    lateinit var applyGroup: RadioGroup
    lateinit var itemRecycler: RecyclerView
    lateinit var tabsView: XXReTabsView
    lateinit var statusText: TextView
    lateinit var submitButton: TextView
    lateinit var editButton: TextView

    lateinit var titleText: TextView
    lateinit var levelText: TextView
    lateinit var timeText: TextView

    @JvmField
    var qualItems: ArrayList<QualYwyItemBean>? = null
    lateinit var qualAdapter: DakaClientAdapter

    @JvmField
    var userTypeItems: List<QualYwyItemBean>? = null
    lateinit var userTypeAdapter: DakaClientAdapter

    @JvmField
    var authType = 1
    @JvmField
    var userType = 1

    @JvmField
    var editable = false

    @JvmField
    var tabList: ArrayList<XXTabBean> = ArrayList()
    var daikeInfo: DaikeInfo? = null


    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        setTitleText("上传资质")
        isTitleVisible(true)
        isTopVisible(true)

        try {
            // If the extra is missing or of another type, the exception is swallowed and daikeInfo
            // stays null. initView and initData both dereference it with !!, so the screen needs
            // this extra.
            daikeInfo = intent.getSerializableExtra("DaikeInfo") as DaikeInfo?
        } catch (e: Exception) {
        }

        // The lists, adapters and tabList built here are read by initView, and the adapters are
        // lateinit, so initView must run after this method.
        qualItems = z0_2.q().E(authType) as ArrayList<QualYwyItemBean>
        qualAdapter = DakaClientAdapter(R.layout.item_qualification, 4, qualItems)
        userTypeItems = z0_2.q().D(userType) as List<QualYwyItemBean>
        userTypeAdapter = DakaClientAdapter(3, userTypeItems)
        tabList = ArrayList()
        val levels = AppUtils.getUserLevels()
        for (i in levels.indices) {
            tabList.add(XXTabBean(levels[i].level_name))
        }
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        // Fetches the saved qualification for this client's clientid.
        CommonApi.buildGetUserQualification(daikeInfo!!.clientid).submit(object :
            RequestBack<ResponseData<QualYwyBean>>() {
            override fun onStart() {}
            override fun onFailed(err: ERR) {
                hideLoadingView()
            }

            override fun onSuccess(t: ResponseData<QualYwyBean>?) {
                hideLoadingView()
                t!!.let { data ->
                    if (data.code == 200) {
                        data.content?.apply {
                            // When authentication is null the screen is not updated. The lists
                            // keep the contents built in initCreate, and setEditable is never
                            // called.
                            if (authentication != null) {
                                // 加载所有资质信息
                                z0_2.q().apply {
                                    b = data.content
                                    u()
                                }

                                // 上传资质信息
                                userType = authentication.userType
                                // A server userType of 0 is stored as 1 in the field that the
                                // submit sends.
                                if (userType == 0) userType = 1
                                userTypeItems =
                                    z0_2.q().D(authentication.userType) as List<QualYwyItemBean>
                                qualItems =
                                    z0_2.q().E(authentication.authType) as ArrayList<QualYwyItemBean>

                                // 补件原因
                                msgListLayout.visibility = View.GONE
                                // The layout is cleared first so a reload does not stack sections.
                                // It stays hidden unless at least one of the three sections below
                                // is added.
                                msgListLayout.removeAllViews()
                                if (!TextUtils.isEmpty(authentication.authRefuseReason)) {
                                    val msgArray: ArrayList<QualYwyMsg> = ArrayList()
                                    msgArray.add(QualYwyMsg().apply {
                                        name = authentication.authRefuseReason
                                    })
                                    msgListLayout.addView(createQualSection("审核失败:", msgArray))
                                    msgListLayout.visibility = View.VISIBLE
                                }
                                if (!g_2.B(expire)) {
                                    msgListLayout.addView(createQualSection("证照过期:", expire))
                                    msgListLayout.visibility = View.VISIBLE
                                }
                                if (!g_2.B(expireWill)) {
                                    msgListLayout.addView(createQualSection("即将过期:", expireWill))
                                    msgListLayout.visibility = View.VISIBLE
                                }


                                // 提交按钮
                                if (authentication.authState == 0) {
                                    submitButton.visibility = View.VISIBLE
                                    submitButton.text = "上传资质"
                                    qualLayout.visibility = View.VISIBLE
                                    editButton.text = expireStatusName
                                    editButton.visibility = View.GONE
                                    setEditable(true)
                                } else {
                                    // 编辑按钮
                                    submitButton.visibility = View.GONE
                                    // This text is set while the button is hidden, so it is the
                                    // label shown once the edit button reveals submit.
                                    submitButton.text = "更新资质"
                                    qualLayout.visibility = View.GONE
                                    editButton.text = expireStatusName
                                    editButton.visibility =
                                        if (!TextUtils.isEmpty(expireStatusName)) View.VISIBLE else View.GONE
                                    setEditable(false)
                                }
                                // States not listed here, such as 4, leave statusText as it was.
                                when (authentication.authState) {
                                    0 -> {
                                        statusText.text = "未上传资质"
                                        statusText.setBackgroundResource(R.drawable.icon_zz_state2_bg)
                                        statusText.setTextColor(Color.parseColor("#ffbd21"))
                                    }
                                    1, 5 -> {
                                        statusText.text = "审核中"
                                        statusText.setBackgroundResource(R.drawable.icon_zz_state2_bg)
                                        statusText.setTextColor(Color.parseColor("#ffbd21"))
                                    }
                                    2 -> {
                                        statusText.text = "审核通过"
                                        statusText.setBackgroundResource(R.drawable.icon_zz_state3_bg)
                                        statusText.setTextColor(Color.parseColor("#3CBC2B"))
                                    }
                                    3 -> {
                                        statusText.text = "审核未通过"
                                        statusText.setBackgroundResource(R.drawable.icon_zz_state4_bg)
                                        statusText.setTextColor(Color.parseColor("#FF3D3D"))
                                    }
                                    6 -> {
                                        statusText.text = "证照过期"
                                        statusText.setBackgroundResource(R.drawable.icon_zz_state4_bg)
                                        statusText.setTextColor(Color.parseColor("#FF3D3D"))
                                    }
                                }


                                // Any authType other than 1 or 2 leaves the radio group unchanged.
                                when (authentication.authType) {
                                    1 -> findViewById<RadioButton>(R.id.rb_apply_1).isChecked = true
                                    2 -> findViewById<RadioButton>(R.id.rb_apply_2).isChecked = true
                                }
                                // 选中与用户类型对应的标签
                                val levelName = AppUtils.getLevelName(authentication.userType)
                                // The return exits onSuccess, so only the first tab whose name
                                // equals levelName is checked. With no match the tab selection
                                // stays as it was.
                                tabList.forEachIndexed { index, it ->
                                    if (levelName == it.name) {
                                        tabsView.setCheck(index)
                                        return
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.show(data.message)
                    }

                }
            }
        })


    }

    override fun initListener() {
        super.initListener()
        // 类型切换
        tabsView.setOnViewChangeListener(QualYwyTabListener(this))
        applyGroup.setOnCheckedChangeListener(RadioCheckedListener(this, 1))

    }


    override fun initView() {
        super.initView()
        msgListLayout = findViewById(R.id.qual_msglist_layout)
        val applyLayout: LinearLayout = findViewById(R.id.apply_layout)
        applyGroup = findViewById(R.id.qual_apply)
        qualLayout = findViewById(R.id.qual_layout)
        submitButton = findViewById(R.id.qual_btn_submit)
        editButton = findViewById(R.id.qual_btn_edit)
        statusText = findViewById(R.id.qual_status_text)
        titleText = findViewById(R.id.re_dk_title)
        levelText = findViewById(R.id.re_dk_dj)
        timeText = findViewById(R.id.re_dk_sj)
        tabsView = findViewById(R.id.qual_xx_tab)
        // Passes in the level tabs built in initCreate.
        tabsView.setTabData(tabList)

        val personalRe: RecyclerView = findViewById(R.id.qual_user_re)
        // qual_user_re shows qualAdapter, the list loaded with the authType key.
        personalRe.adapter = qualAdapter
        personalRe.layoutManager = LinearLayoutManager(this)
        personalRe.isNestedScrollingEnabled = false
        itemRecycler = findViewById(R.id.qual_item_re)
        // The list shown here is userTypeAdapter; personalRe shows qualAdapter. Both adapters are
        // updated through setEditable.
        itemRecycler.adapter = userTypeAdapter
        itemRecycler.layoutManager = LinearLayoutManager(this)
        itemRecycler.isNestedScrollingEnabled = false

        // The header rows come from the DaikeInfo extra.
        titleText.text = daikeInfo!!.business_name
        a_2.B(StringBuilder("用户类型："), daikeInfo!!.type, levelText)
        a_2.B(StringBuilder("注册时间："), daikeInfo!!.create_time, timeText)

        // Routes both buttons to onClick.
        setOnClick(R.id.qual_btn_submit, R.id.qual_btn_edit)
    }


    // 创建过期/审核失败布局
    fun createQualSection(name: String, msgArray: List<QualYwyMsg>): View {
        val sectionView = View.inflate(this, R.layout.item_qual_list, null)

        //设置标题
        val titleTextView: TextView = sectionView.findViewById(R.id.qual_list_title)
        titleTextView.text = name

        val msgListLayout: LinearLayout = sectionView.findViewById(R.id.qual_list_layout)
        msgListLayout.removeAllViews()
        //创建消息视图
        msgArray.forEachIndexed { index, it ->
            val itemView = View.inflate(this, R.layout.item_qual_item, null)
            val qua_name = itemView.findViewById<TextView>(R.id.qua_name)
            val qua_contxt = itemView.findViewById<TextView>(R.id.qua_contxt)
            val qua_time = itemView.findViewById<TextView>(R.id.qua_time)
            if (!TextUtils.isEmpty(it.name)) a_2.B(
                StringBuilder().append(index + 1).append("."),
                it.name,
                qua_name
            )
            if (!TextUtils.isEmpty(it.value)) qua_contxt.text = it.value
            if (!TextUtils.isEmpty(it.licenceTime)) qua_time.text = it.licenceTime
            msgListLayout.addView(itemView)
        }
        return sectionView
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.qual_btn_edit -> {
                // Entering edit mode reveals submit, with the label set in initData, and unlocks
                // the inputs. Nothing is sent until the popup's submit action runs.
                editButton.visibility = View.GONE
                submitButton.visibility = View.VISIBLE
                setEditable(true)
            }
            R.id.qual_btn_submit -> {
                // This click sends nothing by itself; validation and the upload happen in
                // QualSubmitListener, which is passed to the popup.
                XXPopup(
                    this, "确认上传前请仔细检查资质是否完整！\n是否确认上传？",
                    "确认无误", "返回检查", QualSubmitListener(this), AvatarClickListener(11)
                ).show()
            }

        }
    }


    /**
     * This is the one place that applies editability to the tab view, the radio group and both
     * radio buttons. It also sets isEdit on every item of both lists and reloads both adapters
     * with setNewData, which is how lists replaced in initData reach the screen.
     */
    fun setEditable(isEditable: Boolean) {
        editable = isEditable
        tabsView.isEnabled = editable
        applyGroup.isEnabled = editable
        findViewById<RadioButton>(R.id.rb_apply_1).isEnabled = editable
        findViewById<RadioButton>(R.id.rb_apply_2).isEnabled = editable

        // When g_2.B returns true for a list, the list is replaced with a new empty one before the
        // loop, so the !! below does not throw on null.
        if (g_2.B(userTypeItems)) userTypeItems = ArrayList()
        for (i in userTypeItems!!.indices) {
            userTypeItems!![i].isEdit = editable
        }
        userTypeAdapter.setNewData(userTypeItems)

        if (g_2.B(qualItems)) qualItems = ArrayList()
        for (i in qualItems!!.indices) {
            qualItems!![i].isEdit = editable
        }
        qualAdapter.setNewData(qualItems as MutableList<Any>?)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
    override fun getLayoutId(): Int = R.layout.activity_ywy_qual_add
}
