package com.ralvotro.angpai.main.page_min.min;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.user_bean.AssetsBean;
import com.ralvotro.angpai.main.page_min.min.view.MinButView;
import com.ralvotro.angpai.main.page_min.min.view.MinCenterView;
import com.ralvotro.angpai.main.page_min.min.view.MinTopView;
import com.ralvotro.angpai.main.page_min.min.view.MinZichanView;
import com.ralvotro.angpai.main.page_min.msg.MessageReceiver;

import app.util2.AppUtils;
import vipconfig.VipConfigCallback;

/**
 * 我(我的)
 */
public class MinFragment extends BaseXFragment {

    /**
     * Assigned in initView. initListener and the click listeners read these fields directly.
     */
    public MinTopView topView;
    public MinZichanView zichanView;
    public MinCenterView centerView;
    public MinButView butView;
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public final void initView() {
        super.initView();
        topView=findViewById(R.id.min_top_view);
        zichanView=findViewById(R.id.min_zichan_view);
        centerView=findViewById(R.id.min_cen_view);
        butView=findViewById(R.id.min_but_view);
        
        // Built from topView's message view, so it must come after topView is found. It is
        // unregistered in onDestroy.
        msgPresenter=new MessageReceiver(getContext(), topView.getMsgView());
    }

    public MessageReceiver msgPresenter;

    @Override
    public final void initData() {
        // needFetch is an in-flight guard. It is cleared before the request and set again in
        // onFinish, so initData and initEvery never start a second request while one is pending.
        if (needFetch) {
            needFetch = false;
            OKHttp.get("https://api.shop.example/api/user/assets/allAmount", new StringCallBack<HttpRoot<AssetsBean>>(getContext()) {
                @Override
                public void onFinish() {
                    needFetch = true;
                }
                @Override
                public void onSuccessPerfect(Response<HttpRoot<AssetsBean>> response) {
                    // Saved before display so later AppUtils readers see the same assets shown
                    // here.
                    AppUtils.saveAssets(response.body().content);
                    zichanView.setZcData(response.body().content);
                }
            });
        }
    }

    @Override
    public final void initEvery() {
        super.initEvery();

        getImmersionBar().setStatusBarDark(true);

        topView.setData(AppUtils.getUserBean());

        topView.rankText.setText(AppUtils.getRankInfo().current_rank_name);
        // The VIP config result is applied to topView through VipConfigCallback.
        PublicHttp.getInstance().getVipConfig(new VipConfigCallback(topView));

        if (needFetch) {
            needFetch = false;
            OKHttp.get("https://api.shop.example/api/user/assets/allAmount", new StringCallBack<HttpRoot<AssetsBean>>(getContext()) {
                @Override
                public void onFinish() {
                    needFetch = true;
                }

                @Override
                public void onSuccessPerfect(Response<HttpRoot<AssetsBean>> response) {
                    AppUtils.saveAssets(response.body().content);
                    zichanView.setZcData(response.body().content);
                }
            });
        }

    }

    /**
     * Starts true so the first initData or initEvery fetches the assets.
     */
    public boolean needFetch = true;

    /**
     * 在这里设置listener
     */
    @Override
    public final void initListener() {
        super.initListener();
        topView.getOrderAdapter().setOnItemClickListener(new MinOrderClickListener(this));
        topView.getOrderAll().setOnClickListener(new ClickDispatcher(this,0));
        zichanView.getZcAdapter().setOnItemClickListener(new MinAssetsClickListener(this));
        centerView.getMyAdapter().setOnItemClickListener(new MenuItemClickListener(this));
        butView.getQtAdapter().setOnItemClickListener(new MinMenuClickListener(this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when initView never ran, and unregistering is then skipped.
        if (msgPresenter != null) {
            MyEvent.unregister(msgPresenter);
        }
    }
}
