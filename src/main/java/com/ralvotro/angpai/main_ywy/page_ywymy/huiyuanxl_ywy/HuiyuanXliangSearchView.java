/*
 * Search bar for the sales screen, with a time range, an address picker, a keyword field and a
 * search button. Address picks are written into searchBean as they happen, through
 * AddressChangeListener. doSearch then fills in the keyword and the times and sends the bean to
 * the view's listener with code 100.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.huiyuanxl_ywy;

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
import com.ralvotro.angpai.main_ywy.page_view.AddressYwyStateView;
import com.ralvotro.angpai.main_ywy.page_view.TimeYwyStateView;

import java.util.ArrayList;

import keyboard.KeyboardUtils;

public class HuiyuanXliangSearchView
        extends BaseXViewGroup {
    public TimeYwyStateView timeView;
    public AddressYwyStateView addressView;
    public EditText editText;
    public TextView searchButton;
    /**
     * Initialized at declaration so address picks made before any search have a bean to land in.
     */
    public PostSearchBean searchBean = new PostSearchBean();

    public HuiyuanXliangSearchView(Context context) {
        super(context);
        ArrayList<String> oneList = new ArrayList<>();
    }

    public HuiyuanXliangSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArrayList<String> oneList = new ArrayList<>();
    }

    public HuiyuanXliangSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ArrayList<String> oneList = new ArrayList<>();

    }


    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_hyxl_search;
    }

    @Override
    public void iniView() {
        super.iniView();
        // These views must be found here before initListener attaches listeners to them.
        timeView = findViewById(R.id.time_ywy_view);
        addressView = findViewById(R.id.address_ywy_view);
        searchButton = findViewById(R.id.hyxl_ok);
        editText = findViewById(R.id.hyxl_edt);
    }

    @Override
    public void initListener() {
        super.initListener();
        searchButton.setOnClickListener(new ClickDispatcher(this, 7));
        editText.setOnEditorActionListener(new e3_2(this, 10));
        addressView.setOnViewChangeListener(new AddressChangeListener(this));
    }

    /**
     * Any exception is only logged, so a failing step silently cancels the search.
     */
    public static void doSearch(HuiyuanXliangSearchView view) {
        try {
            KeyboardUtils.hideSoftInput(view.editText);
            // The bean keeps the chosen address; keyword and time range are overwritten below.
            String editStr = view.editText.getText().toString().trim();
            // Whitespace-only input is sent as an empty keyword; for example, "  " becomes "".
            if (TextUtils.isEmpty(view.editText.getText().toString().trim()))
                editStr = "";
            view.searchBean.edt_string = editStr;
            // The times are read fresh from the time view on every search.
            view.searchBean.start_time = view.timeView.getSTimeString();
            view.searchBean.end_time = view.timeView.getETimeString();
            // The listener receives this same bean, not a copy, so it also sees the address fields
            // set earlier by AddressChangeListener.
            view.getListener().onCallback(100, view.searchBean);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

}
