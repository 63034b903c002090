/*
 * Shows a study screen with a tab strip, a paged list and a category view taken from the layout.
 * initView binds the three views, initListener attaches listener objects built with this activity,
 * and initData fetches the category list once. The fetched categories fill the tab strip, which is
 * hidden when g_2.B(list) is true and otherwise gets the list and selects tab 0. If selectedTab is
 * already set, the list view then gets that category and selectedIndex and reloads. The views are
 * lateinit, so initView has to run before the listeners and the network callback touch them.
 */
package com.ralvotro.angpai.main.page_home.study_pay

import android.os.Bundle
import android.view.View
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.study_bean.StudyTabBean
import com.ralvotro.angpai.main.page_home.home.view.HomeAcrossbannerView
import com.ralvotro.angpai.main.page_home.study_pay.view.StudyFenlleiView
import com.ralvotro.angpai.main.page_home.study_pay.view.StudyListView
import com.ralvotro.angpai.main.page_home.study_pay.view.StudyReTabsView
import kotlin.jvm.internal.g_2

class StudyActivity : BaseXActivity() {


    lateinit var tabView: StudyReTabsView
    lateinit var listView: StudyListView
    lateinit var categoryView: StudyFenlleiView
    /**
     * Category that drives the list reload once categories arrive; while it is null the reload
     * step is skipped.
     */
    var selectedTab: StudyTabBean? = null
    /**
     * Handed to the list view as its type on reload; starts at 1.
     */
    var selectedIndex: Int = 1


    override fun getLayoutId(): Int {
        return R.layout.activity_study

    }


    override fun initCreate(intent: Bundle?) {
        super.initCreate(intent)

        setTitleText("药学习")

    }

    override fun initData() {
        super.initData()

        val map = HashMap<String, Any>()
        // Asks for page 1 with up to 200 entries, so the whole category list is expected in one
        // response.
        map["page"] = 1
        map["page_size"] = 200
        OKHttp.get(
            map,
            "https://www.app.example/api/study/category/list",
            object : StringCallBack<HttpRoot<XPageData<StudyTabBean>>>(MyApp.instance) {
                override fun onSuccessPerfect(response: Response<HttpRoot<XPageData<StudyTabBean>>>) {
                    val content = response.body().content
                    val list = (content as XPageData<StudyTabBean>).data
                    // Assigned before the check, so the view keeps the list even when the strip
                    // ends up hidden.
                    tabView.tabs = list
                    if (g_2.B(list)) {

                        tabView.visibility = View.GONE
                    } else {
                        tabView.adapter.setNewData(list as List<Any>)
                        // Selects the first tab only after the adapter has the data, so index 0
                        // exists.
                        tabView.selectTab(0)
                        tabView.visibility = View.VISIBLE

                    }
                    // Runs only when a tab is already selected: category and type are set on the
                    // list view first, then it reloads.
                    selectedTab?.let { tabBean ->
                        listView.category = tabBean
                        listView.type = selectedIndex
                        listView.refreshLoading()
                    }
                }

                override fun onFinish() {

                }

            })
    }


    override fun initListener() {
        super.initListener()
        // tabView, listView and categoryView must already be bound by initView here, or the
        // lateinit access throws UninitializedPropertyAccessException.
        tabView.setOnViewChangeListener(StudyTabChangeListener(this))
        listView.adapter.setOnItemClickListener(StudyItemClickListener(this))
        categoryView.setOnViewChangeListener(StudyCategoryChangeListener(this))
    }


    override fun initView() {
        super.initView()
        val banner: HomeAcrossbannerView = findViewById(R.id.study_banner)
        tabView = findViewById(R.id.study_tab_view)
        listView = findViewById(R.id.study_list_view)

        categoryView = findViewById(R.id.study_fl_view)

    }


    companion object {
        const val NO_SELECTION = 0

    }

}
