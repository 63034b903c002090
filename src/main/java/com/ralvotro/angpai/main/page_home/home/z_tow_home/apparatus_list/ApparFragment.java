/*
 * Fragment form of the apparatus list that adds a banner header. initView builds four headers in
 * order (banner, shortcut entries, three-item recommendation, list top bar) and adds them to the
 * ApparListView's adapter. initEvery starts the list's refresh load and sends three independent
 * GET requests: ads fill the banner, category menu entries fill the shortcut view, and a floor
 * request follows. When the list reports code 101, ApparViewChangeListener sends the same three
 * requests again.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list;

import android.view.ViewGroup;

import app.util.AppUtils;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.common.NewCateBean;
import com.ralvotro.angpai.bean.home_bean.NewHomeItem;
import com.ralvotro.angpai.main.page_home.home.view.HomeAcrossbannerView;
import com.ralvotro.angpai.main.page_home.home.view.reco_three.ThreeRecoView;
import com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.view.ApparListTopView;
import com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.view.ApparListView;
import com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.view.ApparOneShortView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 器械  */
public class ApparFragment extends BaseXFragment {
	public ApparListView listView;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_appar;
	}

	@Override
	public final void initEvery() {
		super.initEvery();

		// This reads listView, bannerView and shortcutView, which are assigned only in initView,
		// so initView must have run first.
		listView.refreshLoading();

		loadAds();
		loadCategories();
		loadFloors();
	}

	@Override
	public final void initView() {
		super.initView();

		listView = (ApparListView) findViewById(R.id.appar_list_view);

		// With no context, no header is created and bannerView, shortcutView, threeRecoView and
		// listTopView stay null.
		if (getContext() != null) {

			// 广告位
			bannerView = new HomeAcrossbannerView(getContext());
			// The banner child may be null, and margins change only when it exists and its layout
			// params support margins.
			if (bannerView.banner != null) {
				ViewGroup.LayoutParams layoutParams = bannerView.banner.getLayoutParams();
				if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
					float px10 = 10;
					ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
					// Left, top and right get 10 dp each and bottom gets 0, each converted to
					// pixels by AppUtils.pxFromDp for this view's context.
					margin.setMargins(AppUtils.pxFromDp(bannerView.getContext(), px10), AppUtils.pxFromDp(bannerView.getContext(), px10), AppUtils.pxFromDp(bannerView.getContext(), px10), AppUtils.pxFromDp(bannerView.getContext(), 0));

					// Setting the params back and then requesting layout makes the new margins
					// take effect.
					bannerView.banner.setLayoutParams(margin);
					bannerView.banner.requestLayout();
				}
			}
			// setRound(10) runs whether or not the margin block above was applied.
			bannerView.setRound(10);

			// 快捷入口
			shortcutView = new ApparOneShortView(getContext());
			// 推荐
			threeRecoView = new ThreeRecoView(getContext());
			listTopView = new ApparListTopView(getContext());

			// ApparListView 里面添加头部
			listView.getAdapter().addHeaderView(bannerView);
			listView.getAdapter().addHeaderView(shortcutView);
			listView.getAdapter().addHeaderView(threeRecoView);
			listView.getAdapter().addHeaderView(listTopView);

		}
	}

	@Override
	public final void initListener() {
		super.initListener();
		listView.setOnViewChangeListener(new ApparViewChangeListener(this));
	}

	public final void loadAds() {
		Map m = new HashMap();
		// Sends page_name 100 and client_type "1", the same parameters that loadFloors sends.
		m.put("page_name", 100);
		m.put("client_type", "1");
		OKHttp.get(m, "https://www.mall.example/api/promotion/ad/index", new StringCallBack<HttpRoot<NewHomeItem>>(getContext()) {

			@Override
			public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {
				NewHomeItem model = response.body().content;
				// Only the banner part of the response is used here; it goes to the banner view
				// with a fixed factor of 0.3661.
				bannerView.bindBanners(model.banner,0.3661);
			}

			// onError and onFinish are empty, so a failed request leaves the banner as it was and
			// shows nothing.
			@Override
			public void onError(Response<HttpRoot<NewHomeItem>> response) {
			}

			@Override
			public void onFinish() {
			}

		});
	}

	public final void loadCategories() {
		Map m = new HashMap();
		// Asks for level-2 category menu entries under parent_id 37; the returned list goes
		// straight to the shortcut view.
		m.put("level", 2);
		m.put("parent_id", 37);
		m.put("client_type", "1");
		OKHttp.get(m, "https://www.mall.example/api/goods/category/menu", new StringCallBack<HttpRoot<List<NewCateBean>>>(getContext()) {

			@Override
			public void onSuccessPerfect(Response<HttpRoot<List<NewCateBean>>> response) {
				List<NewCateBean> list = response.body().content;
				shortcutView.setData(list);
			}

			// A failed category request is ignored, and the shortcut view keeps whatever data it
			// had.
			@Override
			public void onError(Response<HttpRoot<List<NewCateBean>>> response) {
			}

			@Override
			public void onFinish() {
			}

		});
	}

	public final void loadFloors() {
		Map m = new HashMap();
		m.put("page_name", 100);
		m.put("client_type", "1");
		// Same parameters as loadAds, sent to the floor endpoint instead of the ad index.
		OKHttp.get(m, "https://www.mall.example/api/promotion/ad/intact/qx_diy_floor", new StringCallBack<HttpRoot<NewHomeItem>>(getContext()) {

			@Override
			public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {
				NewHomeItem model = response.body().content;
			}

			@Override
			public void onError(Response<HttpRoot<NewHomeItem>> response) {
			}

			@Override
			public void onFinish() {
			}

		});
	}

	/**
	 * The four header views are created in initView and are null until then, or for good if the
	 * fragment had no context at that point.
	 */
	public HomeAcrossbannerView bannerView;
	public ThreeRecoView threeRecoView;
	public ApparOneShortView shortcutView;
	public ApparListTopView listTopView;

}
