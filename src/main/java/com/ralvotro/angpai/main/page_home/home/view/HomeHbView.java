/*
 * Home-page view with a dismiss image and an action image, wired to HomeHbClickHandler with codes
 * 0 and 1. The handler reaches onHongBaoClick, which sends a GET request. A successful result
 * hides the whole view and shows a toast, and any other result toasts the server's message.
 * setData fills the action image from the bean, and setVis toggles visibility.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.home_bean.HomeHongBaoBean;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.HashMap;

import toast.ToastUtils;

public class HomeHbView extends BaseXViewGroup {
    public HomeHbView(Context context) {
        super(context);
    }




    public HomeHbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_hb;
    }


    public ImageView clearButton;
    public ImageView okButton;

    @Override
    public final void iniView() {
        super.iniView();
        clearButton = (ImageView) findViewById(R.id.home_hb_clear);
        okButton = (ImageView) findViewById(R.id.home_hb_ok);
        clearButton.setOnClickListener(new HomeHbClickHandler(this, 0));
        okButton.setOnClickListener(new HomeHbClickHandler(this, 1));
    }


    /**
     * Static entry so the click handler can start the request, which is private to this view.
     */
    public static void onHongBaoClick(HomeHbView target) {
        target.getHongBaoReceive();
    }

    private void  getHongBaoReceive(){
        HashMap<String, Object> map = new HashMap<>();
        // The request map holds one entry, client_type set to the number 0.
        map.put("client_type", 0);
        OKHttp.get(map,"https://www.mall.example/api/promotion/coupon/receiveHongbao", new StringCallBack<HttpRoot<String>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                HomeHbView.this.setVisibility(View.GONE);
                ToastUtils.show("红包领取成功");
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response) {

                ToastUtils.show(response.body().message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void setData(HomeHongBaoBean data) {
        // The bean image goes onto the action button, not the dismiss button.
        ImageLoader.loadImageOrClearPlain(okButton,data.img);
    }


    public void setVis(boolean isShow) {
        setVisibility(isShow?View.VISIBLE:GONE   );
    }
}
