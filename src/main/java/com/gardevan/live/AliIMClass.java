package com.gardevan.live;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.aliyun.im.interaction.ImEngine;
import com.aliyun.im.interaction.ImJoinGroupReq;
import com.aliyun.im.interaction.ImJoinGroupRsp;
import com.aliyun.im.interaction.ImLeaveGroupReq;
import com.aliyun.im.interaction.ImLinkState;
import com.aliyun.im.interaction.ImLoginReq;
import com.aliyun.im.interaction.ImMessage;
import com.aliyun.im.interaction.ImMessageListener;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkConfig;
import com.aliyun.im.interaction.ImSdkListener;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.apkfuns.logutils.LogUtils;
import com.gardevan.live.bean.AliMsgBean;
import com.gardevan.live.tools.OnIMListener;
import com.ralvotro.angpai.app.MyApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live room's IM (Aliyun interactive IM). The state listeners get, on the main thread:
 * 3 the engine is ready for login, 9 logged in, 4 login or joining failed, 35 the link state
 * (ImLinkState), and each message of the joined group under its type as code with its data
 * read as an AliMsgBean (22 chat, 24 online count, 36 goods changed, 37 live status, 38 goods
 * pinned, 39 prize, 40 push status).
 */
public final class AliIMClass implements ImSdkListener, ImMessageListener {
    private static AliIMClass instance;
    private final List<OnIMListener.OnIMStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImEngine engine;
    private volatile String groupId;

    public static synchronized AliIMClass getInstance() {
        if (instance == null) {
            instance = new AliIMClass();
        }
        return instance;
    }

    public void addStateListener(OnIMListener.OnIMStateListener listener) {
        listeners.add(listener);
    }

    public void removeStateListener(OnIMListener.OnIMStateListener listener) {
        listeners.remove(listener);
    }

    private void report(int code, Object... args) {
        handler.post(() -> {
            for (OnIMListener.OnIMStateListener l : listeners) {
                l.onIMCallback(code, args);
            }
        });
    }

    /**
     * Starts the engine when it is not running and asks the listeners to log in (3).
     */
    public void userAuth() {
        if (engine == null) {
            engine = ImEngine.createEngine();
            engine.init(MyApp.appContext, new ImSdkConfig());
            engine.getInterface().addSdkListener(this);
            engine.getInterface().getMessageManager().addMessageListener(this);
        }
        report(3);
    }

    public void login(String userId, String nonce, long timestamp, String role, String token) {
        engine.getInterface().login(new ImLoginReq(userId, nonce, timestamp, role, token), new ImSdkCallback() {
            @Override
            public void onSuccess() {
                AliIMClass.this.report(9);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("IM登录失败 " + code + " " + msg);
                AliIMClass.this.report(4);
            }
        });
    }

    /**
     * Joins the room's group, leaving the group of an earlier room first.
     */
    public void joinGroup(String group) {
        if (groupId != null && !groupId.equals(group)) {
            leaveGroup(groupId, null);
        }
        groupId = group;
        engine.getInterface().getGroupManager().joinGroup(new ImJoinGroupReq(group), new ImSdkValueCallback<ImJoinGroupRsp>() {
            @Override
            public void onSuccess(ImJoinGroupRsp data) {
                LogUtils.e("加入群组成功 " + data.groupId);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("加入群组失败 " + code + " " + msg);
                AliIMClass.this.report(4);
            }
        });
    }

    /**
     * Leaves the group; the callback gets 100 when it is left, 101 otherwise.
     */
    public void leaveGroup(String group, OnIMListener.OnIMStateListener callback) {
        if (engine == null) {
            reply(callback, 101);
            return;
        }
        engine.getInterface().getGroupManager().leaveGroup(new ImLeaveGroupReq(group), new ImSdkCallback() {
            @Override
            public void onSuccess() {
                if (group.equals(groupId)) {
                    groupId = null;
                }
                reply(callback, 100);
            }

            @Override
            public void onFailure(int code, String msg) {
                reply(callback, 101);
            }
        });
    }

    private void reply(OnIMListener.OnIMStateListener callback, int code) {
        if (callback != null) {
            handler.post(() -> callback.onIMCallback(code));
        }
    }

    /**
     * Signs in again when forced or when the engine is not logged in.
     */
    public void checkAndReconnect(boolean force) {
        if (force || engine == null || !engine.getInterface().isLogin()) {
            userAuth();
        }
    }

    /**
     * Stops the engine: the groups are left and the link is closed.
     */
    public void release() {
        if (engine != null) {
            engine.unInit();
            ImEngine.destroyEngine(engine);
            engine = null;
        }
        groupId = null;
    }

    @Override
    public void onConnectionStatusChanged(ImLinkState state) {
        report(35, state);
    }

    @Override
    public void onRecvGroupMessage(ImMessage message) {
        if (message.groupId.equals(groupId)) {
            report(message.type, JSON.parseObject(message.data, AliMsgBean.class));
        }
    }
}
