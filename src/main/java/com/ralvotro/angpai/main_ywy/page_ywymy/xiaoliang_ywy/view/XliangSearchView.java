/*
 * Search bar for the sales list, with a date-range view, a keyword field and a search button. The
 * button click and the keyboard editor action go to listener objects that receive this view. The
 * static search method hides the keyboard, builds a new PostSearchBean from the keyword and the
 * two times, and reports it to the registered listener with code 100.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.e3_2;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.main_ywy.page_view.TimeYwyStateView;

import keyboard.KeyboardUtils;

public class XliangSearchView extends BaseXViewGroup {

    public XliangSearchView(Context context) {
        super(context);
    }

    public XliangSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XliangSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_xl_search;
    }

    public TimeYwyStateView timeView;
    public EditText keywordEdit;
    public TextView searchButton;
    public PostSearchBean searchBean;

    @Override
    public final void iniView() {
        super.iniView();

        timeView = findViewById(R.id.time_ywy_view);
        keywordEdit = findViewById(R.id.xl_edt);
        searchButton = findViewById(R.id.xl_ok);
    }

    @Override
    public final void initListener() {
        super.initListener();

        searchButton.setOnClickListener(new ClickDispatcher(this, 9));

        keywordEdit.setOnEditorActionListener(new e3_2(this, 11));
    }

    /**
     * Every exception is caught and only logged, including one from a missing listener or an unset
     * field. In that case nothing is reported.
     */
    public static void search(XliangSearchView that) {
        try {
            KeyboardUtils.hideKeyboard(that.keywordEdit);

            // A new bean is made on each search, so fields not set here, such as the sort fields
            // and page size, take PostSearchBean's defaults instead of carrying over from the last
            // search.
            that.searchBean = new PostSearchBean();
            // The keyword is trimmed, so "  tea " becomes "tea", and input that is only whitespace
            // becomes the empty string.
            String keyword = TextUtils.isEmpty(that.keywordEdit.getText().toString().trim()) ? "" : that.keywordEdit.getText().toString().trim();
            that.searchBean.edt_string = keyword;

            that.searchBean.start_time = (that.timeView.getSTimeString());
            that.searchBean.end_time = (that.timeView.getETimeString());

            // The listener gets this newly built bean, not the activity's existing instance.
            that.getListener().onCallback(100, that.searchBean);

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
