/*
 * Screen with a searchable product-info list. initView binds the search box, the search button and
 * the InfoListView, then loads the list once with an empty keyword. initListener then wires item
 * clicks to BatchItemClickListener and gives the search button and the editor action to d and e3_2
 * with codes 11 and 8. performSearch reads the trimmed query, hides the keyboard and reloads the
 * list with that keyword.
 */
package com.ralvotro.angpai.main.page_min.information

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.d
import androidx.appcompat.widget.e3_2

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXActivity

class InformationActivity : BaseXActivity() {
    lateinit var searchEdit: EditText
    lateinit var searchImage: ImageView
    lateinit var listView: InfoListView

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        setTitleText("商品资料") //设置标题
    }

    /**
     * Uses listView, searchImage and searchEdit, so it must run after initView has assigned them.
     * Reading a lateinit property before that throws.
     */
    override fun initListener() {
        super.initListener()
        listView.getAdapter().setOnItemClickListener(
            BatchItemClickListener(
                this
            )
        )
        searchImage.setOnClickListener(
            d(
                this,
                11
            )
        )
        searchEdit.setOnEditorActionListener(
            e3_2(this, 8)
        )
    }

    override fun initView() {
        super.initView()
        searchEdit = findViewById(R.id.info_search_edt)
        searchImage = findViewById(R.id.info_search_img)
        listView = findViewById(R.id.info_list_view)

        // The screen opens with an empty keyword, the same state that performSearch sets for a
        // blank query.
        listView.keyWords = ""
        listView.refreshLoading()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_information
    }

    companion object {
        @JvmField
        val defaultFlag = 0

        @JvmStatic
        fun performSearch(activity: InformationActivity) {
            // Trimming means a query of only spaces counts as empty.
            val key: String = activity.searchEdit.getText().toString().trim()
            activity.hideSoftKeyboard(activity)

            //根据搜索框的信息，更新列表展示的信息
            if (!TextUtils.isEmpty(key)) {
                activity.listView.keyWords = key
                activity.listView.refreshLoading()
            } else {
                activity.listView.keyWords = ""
                activity.listView.refreshLoading()
            }
        }
    }
}
