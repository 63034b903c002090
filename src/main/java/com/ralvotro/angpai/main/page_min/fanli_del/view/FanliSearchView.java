/*
 * Collects rebate search filters and reports them as a PostSearchBean. The filters are an order
 * number, a start and end time from a TimeYwyStateView, and a month picked through a date dialog.
 * setType decides which inputs are visible. Both OK buttons and the keyboard search action run
 * submitSearch, which builds a new bean and passes it to the registered listener with state 100.
 * The month is chosen through YueClickListener, and YueTextListener writes the picked text into
 * yueText.
 */
package com.ralvotro.angpai.main.page_min.fanli_del.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main_ywy.page_view.TimeYwyStateView;

import keyboard.KeyboardUtils;

public class FanliSearchView extends BaseXViewGroup {
    public LinearLayout timeLayout, ddhLayout, yueLayout;
    public TextView yueText, okButton;
    public TextView okButton2;
    public EditText orderEdit;
    public TimeYwyStateView timeView;

    @Override
    public int getLayoutId() {
        return R.layout.view_fanli_search;
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeLayout = findViewById(R.id.fanli_time_lyout);
        ddhLayout = findViewById(R.id.fanli_ddhb_lyout);
        yueLayout = findViewById(R.id.fanli_yue_lyout);
        yueText = findViewById(R.id.fanli_yue);
        timeView = findViewById(R.id.fanli_time_view);
        orderEdit = findViewById(R.id.fanli_edt_ddh);
        okButton = findViewById(R.id.fanli_ok);
        okButton2 = findViewById(R.id.fanli_ok2);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The two buttons get different indexes but end up in the same submitSearch call.
        okButton.setOnClickListener(new SearchSubmitListener(this, 0));
        okButton2.setOnClickListener(new SearchSubmitListener(this, 1));
        orderEdit.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch(this);
            }
            // Returning false leaves the action unconsumed, so the IME still applies its default
            // handling after the search runs.
            return false;
        }));
        yueText.setOnClickListener(new YueClickListener(this));
    }

    /**
     * Only type 3 switches to month-only mode; every other value, including unknown ones, falls
     * back to the time range and order inputs.
     */
    public void setType(int type) {
        switch (type) {
            case 3://按月查询
                timeLayout.setVisibility(GONE);
                ddhLayout.setVisibility(GONE);
                yueLayout.setVisibility(VISIBLE);
                break;
            default://按订单查询
                timeLayout.setVisibility(VISIBLE);
                ddhLayout.setVisibility(VISIBLE);
                yueLayout.setVisibility(GONE);
                break;
        }
    }

    /**
     * Holds the bean from the latest submit and is replaced, not edited, on each search.
     */
    public PostSearchBean searchBean;

    /**
     * Returns the trimmed month text, or an empty string when that text is blank; any exception
     * while reading it also yields an empty string.
     */
    public String getYueString() {
        String yueTime = "";
        try {
            if (!TextUtils.isEmpty(yueText.getText().toString().trim()))
                yueTime = yueText.getText().toString().trim();
        } catch (Exception e) {
        }
        return yueTime;
    }

    /**
     * All four filters are read no matter which inputs setType hid, so a hidden input still
     * contributes whatever value it currently holds.
     */
    public static void submitSearch(FanliSearchView searchView) {
        KeyboardUtils.hideKeyboard(searchView.orderEdit);
        searchView.searchBean = new PostSearchBean();
        // Blank or whitespace-only order text becomes an empty string; only non-blank text is
        // passed through the j call on orderEdit.
        String orderTemp = TextUtils.isEmpty(searchView.orderEdit.getText().toString().trim()) ? "" : com.fuiou.pay.lib.bank.activity.a_2.j(searchView.orderEdit);
        String sTime = searchView.timeView.getSTimeString();
        String eTime = searchView.timeView.getETimeString();
        String yueTime = searchView.getYueString();
        searchView.searchBean.order_ddh = orderTemp;
        searchView.searchBean.start_time = sTime;
        searchView.searchBean.end_time = eTime;
        searchView.searchBean.yue_time = yueTime;
        // The new bean goes to whatever listener the host activity registered through
        // setOnViewChangeListener.
        searchView.getListener().onCallback(100, searchView.searchBean);
    }

    public FanliSearchView(Context context) {
        super(context);
    }

    public FanliSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
