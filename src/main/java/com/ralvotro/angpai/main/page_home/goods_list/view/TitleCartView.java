/*
 * Cart icon for a title bar that shows the basket count as a badge. The count is fetched in
 * iniData and again whenever an event with action EventCode.GET_CARTNUM arrives. The response
 * content is parsed as an int and drawn with a QBadgeView bound to cartIcon. Tapping the icon goes
 * to a ClickDispatcher with code 16. cartIcon comes from iniView, and getCartNum binds the badge
 * to it.
 */
package com.ralvotro.angpai.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.adapter.ClickDispatcher;

import com.lornelio.xbase.badge.QBadgeView;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.event.MsgEvent;
import com.ralvotro.angpai.bean.base.ResponseData;

/**
 * 用于title 中的 购物车View
 */
public class TitleCartView extends BaseXViewGroup {
    public TitleCartView(Context context) {
        super(context);
    }

    public TitleCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cart_title;
    }

    /**
     * Each call binds a fresh QBadgeView to cartIcon; the start and failure callbacks are empty,
     * so a failed request leaves the badge as it was.
     */
    private void getCartNum(){

        CommonApi.buildGetBasketCount().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> data) {

                // Null or non-numeric content makes parseInt throw; the exception is swallowed and
                // no badge is drawn for that response.
                try{
                    final String jiaSu = data.getContent();
                    int num = Integer.parseInt(jiaSu);
                    new QBadgeView(TitleCartView.this.getContext())
                            .bindTarget(cartIcon)
                            .setBadgeBackgroundColor(TitleCartView.this.getContext().getColor(R.color.C8))//设置气泡背景色
                            .setBadgeTextSize(10,true)                           //设置气泡文字大小
                            .setBadgePadding(1,true)                  //设置气泡内间距
                            .setGravityOffset(0,0,false)             //设置气泡偏移量，参数（x轴坐标，y轴坐标，是否使用dp单位）
                            .setBadgeNumber(num);            //设置显示的气泡数据
                }catch (Exception ignore){

                }
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    @Override
    public final boolean isRegisterEventBus() {
        // Returns true so this view receives the events that reach onEventBusCome.
        return true;
    }

    @Override
    public final void onEventBusCome(MsgEvent msg) {
        super.onEventBusCome(msg);
        // Only GET_CARTNUM triggers a refetch; other actions go to the base handler alone.
        switch (msg.action){
            case EventCode.GET_CARTNUM:
                getCartNum();
                break;
        }
    }

    public ImageView cartIcon;

    @Override
    public final void iniData() {
        super.iniData();
        getCartNum();
    }

    @Override
    public final void iniView() {
        super.iniView();
        cartIcon = findViewById(R.id.tit_top_cart);

    }

    @Override
    public final void initListener() {
        super.initListener();
        cartIcon.setOnClickListener(new ClickDispatcher(this,16));
    }
}
