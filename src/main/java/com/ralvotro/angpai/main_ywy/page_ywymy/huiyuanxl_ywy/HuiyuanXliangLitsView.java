/*
 * Paged list of customer sales rows with pull-to-refresh and load-more. httpRequestData turns the
 * PostSearchBean into query parameters for the requested page and issues a GET to the customer
 * statistics endpoint. It passes that page's rows, together with the current and last page
 * numbers, to simpleRequestData.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.huiyuanxl_ywy;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.ywy.HuiyuanBean;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class HuiyuanXliangLitsView extends BaseLitsViewGroup {

    public PostSearchBean searchBean;

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public void httpRequestData(int page) {
        // A null bean is replaced with a default one, so the view can load before the activity
        // assigns its bean; filters and sort then take PostSearchBean's defaults.
        if (searchBean == null) {
            searchBean = new PostSearchBean();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("start", searchBean.start_time);
        map.put("end", searchBean.end_time);
        map.put("keyword", searchBean.edt_string);
        map.put("district", searchBean.address_area);
        map.put("city", searchBean.address_city);
        map.put("province", searchBean.address_province);
        map.put("sortOrder", searchBean.sortOrder);
        map.put("sortField", searchBean.sortField);
        map.put("pageSize", searchBean.page_size);
        // The requested page is recorded in the bean as well as sent as pageNumber.
        searchBean.page = page;
        map.put("pageNumber", page);
        OKHttp.get(map, "https://www.shop.example/api/salesman/center/customer_statistics", new StringCallBack<HttpRoot<XPageData<HuiyuanBean>>>(MyApp.instance) {
            @Override
            public void onFinish() {
                // hideLoading runs on finish for both successful and failed requests.
                hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<HuiyuanBean>>> response) {
                // Paging is decided by simpleRequestData from current_page and last_page in the
                // reply.
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }
        });
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // Reuses DakaClientAdapter with this screen's row layout and the value 5, passed as it
        // stands.
        return new DakaClientAdapter(R.layout.re_huiyuan_xliang_item, 5, new ArrayList<>());
    }

    public HuiyuanXliangLitsView(Context c_this) {
        super(c_this);
    }

    public HuiyuanXliangLitsView(Context c_this, AttributeSet attrs) {
        super(c_this, attrs);
    }

    public HuiyuanXliangLitsView(Context c_this,
                                 AttributeSet attrs,
                                 int defStyleAttr) {
        super(c_this, attrs, defStyleAttr);
    }
}
