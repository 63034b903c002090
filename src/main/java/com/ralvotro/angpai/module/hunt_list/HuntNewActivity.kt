/*
 * The search page: initCreate reads the opening type, and initView builds the search bar, the
 * history, hot and ranking blocks and the hint fragment. initListener wires the back button, the
 * confirm button and the keyboard search action. It dereferences searchBar, so initView must have
 * run first. Typing reaches loadHints through a debounced watcher, and loadHints resets the hint
 * fragment and fires three hint requests whose callbacks fill its three lists. Every search path
 * ends in search, which saves the query to history, hands it on and finishes the page.
 */
package com.ralvotro.angpai.module.hunt_list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import app.permission.DeferredTask
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.hunt_bean.HuntHintData
import com.ralvotro.angpai.bean.hunt_bean.HuntItemName
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity
import com.ralvotro.angpai.module.hunt_list.view.HuntBangView
import com.ralvotro.angpai.module.hunt_list.view.HuntFlexboxView
import com.ralvotro.angpai.module.hunt_list.view.HuntHotView
import search.SearchQueeBean
import toast.ToastUtils
import watcher.DebounceTextWatcher

/**
 * 搜索页: 搜索历史、热搜词、排行榜; 输入时显示药品名/厂家/关键词三组联想。
 * type 1 (商品列表页打开) 把搜索词以结果 56 交回, 其它打开商品列表。
 */
class HuntNewActivity : BaseXActivity(), OnAppListener.OnViewChangeListener {
    companion object {
        /**
         * The result code that search sets when the page was opened with type 1; the caller reads
         * the extras searchType and keyWords.
         */
        const val RESULT_SEARCH = 56

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HuntNewActivity::class.java))
        }
    }

    /** 搜索框: setEdt 填入文字并把光标放到末尾 */
    class SearchBar(val editText: EditText) {
        fun setEdt(text: String?) {
            editText.setText(text)
            editText.setSelection(editText.text.length)
        }
    }

    @JvmField
    var searchBar: SearchBar? = null
    /**
     * The opening mode from the "type" extra, 0 when absent; only 1 changes where search sends the
     * query.
     */
    var type = 0
    lateinit var hintFragment: HuntNewFragment
    lateinit var historyView: HuntFlexboxView

    override fun getLayoutId(): Int = R.layout.mod_activity_hunt

    override fun ishideBar(): Boolean = false

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        type = intent.getIntExtra("type", 0)
    }

    override fun initView() {
        super.initView()
        val edit = findViewById<EditText>(R.id.mod_hunt_edit)!!
        searchBar = SearchBar(edit)
        val content = findViewById<LinearLayout>(R.id.mod_hunt_content)!!
        historyView = HuntFlexboxView(this)
        content.addView(historyView)
        content.addView(HuntHotView(this).apply { loadHotWords() })
        content.addView(HuntBangView(this).apply { loadGoods() })
        hintFragment = HuntNewFragment()
        supportFragmentManager.beginTransaction().replace(R.id.mod_hunt_hint, hintFragment).commit()
        // The prefilled keyword is optional; a missing bean or an empty keyword leaves the box
        // empty.
        val bean = intent.getSerializableExtra("SearchQueeBean") as SearchQueeBean?
        if (bean != null && !bean.keyword.isNullOrEmpty()) {
            fillKeyword(bean.keyword)
        }
    }

    override fun initListener() {
        super.initListener()
        val edit = searchBar!!.editText
        findViewById<android.view.View>(R.id.mod_hunt_back)!!.setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.mod_hunt_ok)!!.setOnClickListener { searchTyped() }
        // Returning true only for the search action consumes that action, so other editor actions
        // keep their default handling.
        edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) searchTyped()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Hints are requested from the watcher's onTextSettled, not from each text change.
        edit.addTextChangedListener(object : DebounceTextWatcher(edit, 400) {
            override fun onTextSettled(text: String) {
                loadHints(text)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so history saved or cleared elsewhere shows when the page
        // returns.
        historyView.refreshHistory()
    }

    /** 按搜索框里的文字搜索 */
    fun searchTyped() {
        // Trimmed first, so a box holding only spaces counts as empty and shows the prompt.
        val key = searchBar!!.editText.text.toString().trim()
        if (key.isEmpty()) {
            ToastUtils.show("请输入搜索内容")
            return
        }
        // Typed text always searches with search type 0.
        search(0, key)
    }

    /** 三组联想词请求, 全部返回后由 HuntNewFragment 合并显示 */
    fun loadHints(key: String) {
        // requestCount counts answered requests; it and the three lists are cleared so that
        // results for an earlier key are not merged with the new ones.
        hintFragment.searchKey = key
        hintFragment.requestCount = 0
        hintFragment.drugNameItems.clear()
        hintFragment.factoryNameItems.clear()
        hintFragment.keywordItems.clear()
        if (key.isEmpty()) {
            // An empty key sends no request, so the count is set straight to 3, as if all three
            // had answered, and the emptied lists are shown.
            hintFragment.requestCount = 3
            hintFragment.refreshList()
            return
        }
        CommonApi.buildHuntHintApi(0, key).submit(HuntNewFragment2(hintFragment, key))
        CommonApi.buildHuntHintApi(1, key).submit(HuntNewFragment3(hintFragment, key))
        CommonApi.buildHuntHintApi(2, key).submit(HuntNewFragment4(hintFragment, key))
    }

    /**
     * 记入搜索历史后: type 1 以结果 56 返回搜索类型与关键词, 否则打开商品列表。
     */
    fun search(searchType: Int, key: String) {
        val data = HuntHintData()
        data.type = searchType
        data.huntMsg = HuntItemName().apply { name = key }
        // History stores the search type along with the name.
        HuntFlexboxView.saveHistory(data)
        if (type == 1) {
            val result = Intent()
            result.putExtra("searchType", searchType)
            result.putExtra("keyWords", key)
            setResult(RESULT_SEARCH, result)
        } else {
            val words = GoodsWords()
            words.searchType = searchType
            words.keyWords = key
            GoodsListActivity.start(this, key, words)
        }
        // Finishes in both branches, so the page does not stay open after a search.
        finish()
    }

    /** 历史/热搜词点击: 100, 搜索类型, 关键词 */
    override fun onCallback(action: Int, vararg args: Any?) {
        // Action 100 needs at least the type and the key, and args[0] must be an Int.
        if (action == 100 && args.size >= 2) {
            search(args[0] as Int, args[1].toString())
        }
    }

    /** 用关键词填入搜索框(在布局完成后执行) */
    fun fillKeyword(key: String) {
        // Posted to the edit text, so the fill runs after the current initialization rather than
        // inside initView.
        searchBar!!.editText.post(DeferredTask(4, key, HuntListSearchTask(this)))
    }
}
