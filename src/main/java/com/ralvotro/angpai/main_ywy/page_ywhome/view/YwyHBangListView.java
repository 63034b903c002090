/*
 * Refreshable grid list for the ranking page, with a transparent loading background, header and
 * footer. Each load calls getShangyueTop for last month's national top 100 and then notifies the
 * listener with code 100. Title rows are type 1 and entries are type 2, laid out on a 20-span grid
 * whose span sizes come from BangSpanSizeLookup. Two more methods request this month's national
 * and provincial rankings through their own callbacks.
 */
package com.ralvotro.angpai.main_ywy.page_ywhome.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.tools.DateUtils;

import app.homelist.HomeMultiItemAdapter;

import app.ranking.BangLastMonthCallback;
import app.ranking.BangSpanSizeLookup;
import app.ranking.NationalBangCallback;
import app.ranking.ProvinceBangCallback;

import java.util.ArrayList;

public class YwyHBangListView extends BaseLitsViewGroup {

    /**
     * Created in adapterListener and emptied at the start of each getShangyueTop.
     */
    public ArrayList topList;

    public YwyHBangListView(@NonNull Context context) {
        super(context);
    }
    public YwyHBangListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public YwyHBangListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isErr() {
        return false;
    }
    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final void adapterListener() {
        super.adapterListener();
        // topList is created here, so getShangyueTop relies on adapterListener having run before
        // the first load.
        topList = new ArrayList<>();
        getAdapter().setSpanSizeLookup(new BangSpanSizeLookup(this));
    }

    @Override
    public final void httpRequestData(int startPage) {
        getShangyueTop();
        // Called right after getShangyueTop returns, without waiting on a callback. The home
        // fragment uses this to reload its style and ads.
        getListener().onCallback(100);
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }
    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }
    @Override
    public final BaseQuickAdapter setAdapter() {
        HomeMultiItemAdapter adapter = new HomeMultiItemAdapter(4, new ArrayList());
        // The type numbers must match the itemType values in the data. BangItemClickListener opens
        // its popup only for type 2.
        adapter.addItemType(1, R.layout.re_home_bang_title);
        adapter.addItemType(2, R.layout.re_home_bang_item);
        return adapter;
    }
    @Override
    public final RecyclerView.LayoutManager setLayoutManager() {
        // Twenty spans per row; BangSpanSizeLookup decides how many each row takes.
        return new GridLayoutManager(getContext(), 20);
    }

    /**
     * This month's ranking with address_type 1 and limit 100, sent to NationalBangCallback.
     * getDateRange's list gives the start at index 0 and the end at index 1.
     */
    public void getDangyueTop() {
        PostSearchBean bean = new PostSearchBean();
        bean.limit = 100;
        bean.address_type = 1;
        ArrayList<String> list = DateUtils.getDateRange("本月", null);
        bean.start_time = list.get(0);
        bean.end_time = list.get(1);
        PublicHttp.getInstance().getLangyabang(bean, new NationalBangCallback(YwyHBangListView.this));
    }

    public void getShangyueTop() {
        // Emptied before the new request, so an entry from an earlier load is not kept next to the
        // new result.
        topList.clear();
        PostSearchBean bean = new PostSearchBean();
        bean.limit = 100;
        bean.address_type = 1;
        ArrayList<String> list = DateUtils.getDateRange("上月", null);
        bean.start_time = list.get(0);
        bean.end_time = list.get(1);
        PublicHttp.getInstance().getLangyabang(bean, new BangLastMonthCallback(YwyHBangListView.this));
    }

    public void getShengquTop() {
        PostSearchBean bean = new PostSearchBean();
        bean.limit = 100;
        // The only request with address_type 2. It uses this month's range and is handled by
        // ProvinceBangCallback.
        bean.address_type = 2;
        ArrayList<String> list = DateUtils.getDateRange("本月", null);
        bean.start_time = list.get(0);
        bean.end_time = list.get(1);
        PublicHttp.getInstance().getLangyabang(bean, new ProvinceBangCallback(YwyHBangListView.this));
    }


}
