/*
 * A search bar with a text field, a confirm button and an address selector, each wired to a
 * listener built with this view. submitSearch is static and takes the view. It hides the keyboard
 * and packs the trimmed keyword and the chosen cities into a PostDiy. It then passes that object
 * to the view's listener with code 100. cities is read only at submit time.
 */
package com.ralvotro.angpai.main_ywy.page_contxt.choose

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.e3_2
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.base.PostDiy
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher
import com.ralvotro.angpai.main_ywy.page_view.AddressYwyStateView
import com.ralvotro.angpai.tools.ShopUtils
import keyboard.KeyboardUtils

class ChooseSearchView : BaseXViewGroup {
    lateinit var okButton: TextView
    lateinit var searchEdit: EditText
    lateinit var addressView: AddressYwyStateView
    /**
     * JvmField exposes the list to Java as a plain field; submitSearch reads it when building the
     * request.
     */
    @JvmField
    var cities: MutableList<String?> = ArrayList()

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.view_choose_search
    }

    override fun iniView() {
        super.iniView()
        okButton = findViewById<TextView>(R.id.choose_ok)
        searchEdit = findViewById<EditText>(R.id.choose_edt)
        addressView = findViewById<AddressYwyStateView>(R.id.address_ywy_view)

        // Text-change listeners are attached through ShopUtils, and the cursor is placed at the
        // start.
        ShopUtils.bindTextChangeListeners(searchEdit)
        searchEdit.setSelection(0)
    }

    override fun initListener() {
        super.initListener()
        okButton.setOnClickListener(ClickDispatcher(this, 5))
        searchEdit.setOnEditorActionListener(e3_2(this, 9))
        addressView.setOnViewChangeListener(SearchResultListener(this))
    }

    companion object {
        @JvmStatic
        fun submitSearch(view: ChooseSearchView) {
            var diy = PostDiy()
            KeyboardUtils.hideKeyboard(view.searchEdit)
            try {
                // This trim overload strips leading and trailing characters with codes up to
                // space, so control characters go as well. Any exception sets the keyword to an
                // empty string.
                diy.keyWords = view.searchEdit.getText().toString().trim({ it <= ' ' })
            } catch (e: Exception) {
                diy.keyWords = ""
            }
            diy.cties = view.cities

            // A non-empty list is read at indexes 0, 1 and 2 and joined with single spaces, for
            // example [A, B, C] becomes "A B C".
            if (!diy.cties.isNullOrEmpty()) {
                diy.ctieString =
                    view.cities.get(0) + " " + view.cities.get(1) + " " + view.cities.get(2)
            }

            view.listener.onCallback(100, diy)
        }
    }
}
