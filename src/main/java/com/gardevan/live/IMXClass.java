package com.gardevan.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.im.interaction.ImEngine;
import com.aliyun.im.interaction.ImJoinGroupReq;
import com.aliyun.im.interaction.ImListMuteUsersReq;
import com.aliyun.im.interaction.ImListMuteUsersRsp;
import com.aliyun.im.interaction.ImLoginReq;
import com.aliyun.im.interaction.ImMessage;
import com.aliyun.im.interaction.ImMessageListener;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkConfig;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.aliyun.im.interaction.ImSendMessageToGroupReq;
import com.gardevan.live.bean.GoodsData;
import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.bean.MsgData;
import com.gardevan.live.bean.QgData;
import com.gardevan.live.bean.RedData;
import com.gardevan.live.bean.RedYuData;
import com.gardevan.live.tools.OnIMListener;

import java.util.List;

/**
 * The barrage (弹幕) IM of the earlier live rooms. Its listener gets, on the main thread: 3 the IM
 * is created, 9 logged in, 19 login, joining or sending failed, 7 the group is joined, 8 whether
 * the given members are muted, 1 the user's own message was sent (its IMMsgBean), and each group
 * message of another user under its type as code, read as an IMMsgBean of the code's data
 * (22 barrage, 23 red packet, 33 purchase, 34 seckill, 36 goods, 37 red-packet rain).
 */
public final class IMXClass implements ImMessageListener {
    private static IMXClass instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnIMListener.OnIMStateListener listener;
    private ImEngine engine;
    private Context context;
    private String appId;
    private volatile String groupId;

    public static synchronized IMXClass getInstance() {
        if (instance == null) {
            instance = new IMXClass();
        }
        return instance;
    }

    public void OnIMStateListener(OnIMListener.OnIMStateListener listener) {
        this.listener = listener;
    }

    private void report(int code, Object... args) {
        handler.post(() -> {
            if (listener != null) {
                listener.onIMCallback(code, args);
            }
        });
    }

    /**
     * Creates the IM of the app id; an IM already created for it is kept.
     */
    public void createIM(Context context, String appId) {
        if (engine == null || !appId.equals(this.appId)) {
            stop();
            this.context = context.getApplicationContext();
            this.appId = appId;
            engine = ImEngine.createEngine();
            ImSdkConfig config = new ImSdkConfig();
            config.appId = appId;
            engine.init(this.context, config);
            engine.getInterface().getMessageManager().addMessageListener(this);
        }
        report(3);
    }

    /**
     * Creates the IM again, as after a failed login.
     */
    public void IMOrLoagin(String appId) {
        stop();
        createIM(context, appId);
    }

    public void addIMLogin(String userId, String userSig) {
        engine.getInterface().login(new ImLoginReq(userId, "", 0, "", userSig), new ImSdkCallback() {
            @Override
            public void onSuccess() {
                IMXClass.this.report(9);
            }

            @Override
            public void onFailure(int code, String msg) {
                IMXClass.this.report(19, msg);
            }
        });
    }

    public void addIMJoinRoom(String group) {
        groupId = group;
        engine.getInterface().getGroupManager().joinGroup(new ImJoinGroupReq(group), reply(7));
    }

    /** A callback that reports code once the call succeeds, 19 when it fails. */
    private <T> ImSdkValueCallback<T> reply(int code, Object... args) {
        return new ImSdkValueCallback<T>() {
            @Override
            public void onSuccess(T data) {
                IMXClass.this.report(code, args);
            }

            @Override
            public void onFailure(int failure, String msg) {
                IMXClass.this.report(19, msg);
            }
        };
    }

    /**
     * Asks whether any of the members is muted in the group (8 with true or false).
     */
    public void getGroupMenbear(String group, List<String> userIds) {
        engine.getInterface().getGroupManager().listMuteUsers(new ImListMuteUsersReq(group), new ImSdkValueCallback<ImListMuteUsersRsp>() {
            @Override
            public void onSuccess(ImListMuteUsersRsp data) {
                boolean muted = data.muteAll;
                for (String id : userIds) {
                    muted |= data.muteUserList.contains(id);
                }
                IMXClass.this.report(8, muted);
            }

            @Override
            public void onFailure(int code, String msg) {
                IMXClass.this.report(19, msg);
            }
        });
    }

    /**
     * Sends a barrage to the group: the user gets 1 once it is sent, the others 22.
     */
    public void sendGroupMsg(String group, IMMsgBean<?> msg) {
        if (engine == null) {
            report(19, "IM not created");
            return;
        }
        ImSendMessageToGroupReq req = new ImSendMessageToGroupReq(group, 22, JSON.toJSONString(msg));
        engine.getInterface().getMessageManager().sendGroupMessage(req, reply(1, msg));
    }

    /**
     * Leaves the IM: groups, login and listener are dropped.
     */
    public void IMClear() {
        stop();
        listener = null;
    }

    private void stop() {
        if (engine != null) {
            engine.unInit();
            ImEngine.destroyEngine(engine);
            engine = null;
        }
        groupId = null;
    }

    @Override
    public void onRecvGroupMessage(ImMessage message) {
        Class<?> type = dataType(message.type);
        if (!message.groupId.equals(groupId) || type == null
                || message.senderId.equals(engine.getInterface().getCurrentUserId())) {
            return;
        }
        JSONObject json = JSON.parseObject(message.data);
        IMMsgBean<Object> bean = new IMMsgBean<>();
        bean.businessID = json.getString("businessID");
        bean.data = json.getObject("data", type);
        report(message.type, bean);
    }

    private static Class<?> dataType(int code) {
        switch (code) {
            case 22:
                return MsgData.class;
            case 23:
                return RedData.class;
            case 33:
            case 34:
                return QgData.class;
            case 36:
                return GoodsData.class;
            case 37:
                return RedYuData.class;
            default:
                return null;
        }
    }
}
