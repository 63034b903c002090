/*
 * Home top bar with three image buttons: tigButton, qdButton and a message button. iniView finds
 * them and builds a MessageReceiver on the message button, and onDetachedFromWindow unregisters
 * that receiver from MyEvent. initListener wires the message button and qdButton to
 * HomeTopClickListener with codes 0 and 1. Later, setData and setQdImage show or hide the images
 * and attach HomeTopBannerClick handlers.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.main.page_min.msg.MessageReceiver;
import com.ralvotro.angpai.tools.ImageLoader;

public class HomeTopView extends BaseXViewGroup {

    public HomeTopView(Context context) {
        super(context);
    }

    public HomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_top;
    }

    public ImageView tigButton;
    public ImageView qdButton;
    public ImageView msgButton;
    public MessageReceiver msgNotifier;

    @Override
    public final void iniView() {
        super.iniView();
        tigButton = (ImageView) findViewById(R.id.btn_tig);
        qdButton = (ImageView) findViewById(R.id.btn_qd);
        msgButton = (ImageView) findViewById(R.id.btn_msg);
        msgNotifier = new MessageReceiver(getContext(), msgButton);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a detach that happens before iniView has built the receiver.
        if(msgNotifier!=null) {
            MyEvent.unregister(msgNotifier);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        msgButton.setOnClickListener(new HomeTopClickListener(this, 0));


        //签到
        qdButton.setOnClickListener(new HomeTopClickListener(this, 1));
    }


    public void setData(HomeBanner data){

        try {
            // A null banner or an empty image URL hides the button and leaves any earlier click
            // handler on it.
            if (data==null||TextUtils.isEmpty(data.img)){
                tigButton.setVisibility(View.GONE);
                return;
            }

            tigButton.setVisibility(View.VISIBLE);
            ImageLoader.loadImageOrClearPlain(tigButton,data.img);
            // Code 1 is passed for tigButton; setQdImage passes 0 for its banner.
            tigButton.setOnClickListener(new HomeTopBannerClick(this,data,1));

        }catch (Exception e){
            // Any exception while loading or wiring hides the button instead of leaving a partly
            // set banner.
            tigButton.setVisibility(View.GONE);
        }

    }



    /**
     * Image-only variant: it shows the URL but sets no click handler, so any earlier one stays in
     * place.
     */
    public void setData(String url){

        try {
            if (TextUtils.isEmpty(url)){
                tigButton.setVisibility(View.GONE);
                return;
            }

            tigButton.setVisibility(View.VISIBLE);
            ImageLoader.loadImageOrClearPlain(tigButton,url);

        }catch (Exception e){
            tigButton.setVisibility(View.GONE);
        }

    }
    public void setQdImage(HomeBanner banner) {
       if (banner ==null){
           qdButton.setVisibility(View.GONE);
           return;
       }
        qdButton.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithErrorIcon(qdButton,banner.img,R.drawable.icon_home_top_qd);
        // Replaces the HomeTopClickListener set in initListener, since a view holds only one click
        // listener.
        qdButton.setOnClickListener(new HomeTopBannerClick(this,banner,0));

    }

}
