/*
 * Ties a badge to a given view and keeps it in step with the server's unread count. The
 * constructor styles the badge, registers the object with MyEvent and loads the count once. After
 * that, loadCount runs on each CODE_MSG event or whenever a caller invokes it directly.
 */
package com.ralvotro.angpai.main.page_min.msg;

import android.content.Context;
import android.view.View;

import com.lornelio.xbase.badge.QBadgeView;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.event.MsgEvent;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.bean.base.ResponseData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the unread message count as a badge on the message icon; it reloads the count on each
 * CODE_MSG event until its owner unregisters it from MyEvent.
 */
public class MessageReceiver {
    /**
     * Bound to msgView in the constructor; setting its number redraws the badge on that view.
     */
    public final QBadgeView badgeView;

    public MessageReceiver(Context context, View msgView) {
        badgeView = new QBadgeView(context);
        badgeView.bindTarget(msgView)
                .setBadgeBackgroundColor(context.getColor(R.color.C8))
                .setBadgeTextSize(10, true)
                .setBadgePadding(1, true)
                .setGravityOffset(0, 0, false);
        // Registration happens in the constructor, so the owner must unregister each instance or
        // the bus keeps it alive.
        MyEvent.register(this);
        loadCount();
    }

    /**
     * MAIN delivery runs the handler on the UI thread, whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent event) {
        if (event.action == EventCode.CODE_MSG) {
            loadCount();
        }
    }

    public void loadCount() {
        CommonApi.buildMsgCount().submit(new RequestBack<ResponseData<Integer>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<Integer> data) {
                // A non-200 code or null content leaves the previous number shown; failures leave
                // it unchanged as well.
                if (data.getCode() == 200 && data.getContent() != null) {
                    badgeView.setBadgeNumber(data.getContent());
                }
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }
}
