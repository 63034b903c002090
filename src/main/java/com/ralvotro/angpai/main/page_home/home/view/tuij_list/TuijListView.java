/*
 * Paged list of recommended goods built on BaseLitsViewGroup, with both refresh and load-more
 * switched on. httpRequestData receives a page number and requests 30 goods of type 2 for that
 * page. On success it hands the goods and the server's current and last page numbers to the base
 * class's simpleRequestData. The loading indicator is hidden in onFinish, not in the success path.
 */
package com.ralvotro.angpai.main.page_home.home.view.tuij_list;

import android.content.Context;
import android.util.AttributeSet;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import app.home.gallery.HomeMultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuijListView extends BaseLitsViewGroup {
	public TuijListView(Context context) {
		super(context);
	}

	public TuijListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TuijListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final BaseQuickAdapter setAdapter() {
		// The adapter starts with an empty backing list; rows are added only after a request
		// returns data.
		return new HomeMultiTypeAdapter( new ArrayList());
	}

	@Override
	public final void httpRequestData(int page) {
		// The map is raw, so numeric and string values can be mixed; here client_type, pageNumber,
		// type and pageSize are all sent as numbers.
		Map m = new HashMap();
		m.put("client_type", 1);

		m.put("pageNumber", page);

		m.put("type", 2);
		m.put("pageSize", 30);
		OKHttp.get(m, "https://www.mall.example/api/promotion/ad/intact/recommended_floor", new StringCallBack<HttpRoot<XPageData<Goods>>>(getContext()) {

			@Override
			public void onFinish() {
				hideLoading();
			}

			@Override
			public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
				// If the body or its content is missing, the exception is only logged, and
				// simpleRequestData is not called for that page.
				try {
					List<Goods> list = response.body().content.data;
					simpleRequestData(list,  response.body().content.current_page, response.body().content.last_page);
				}catch (Exception e){
					LogUtils.e(e);
				}

			}

		});
	}

	@Override
	public final boolean isLoadMore() {
		return true;
	}

	@Override
	public final boolean isRefresh() {
		return true;
	}

}
