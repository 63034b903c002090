/*
 * Holds the state of the one live room being watched (its id, the loaded room info and a shared
 * player view) and wraps the server calls for that room. Callers set liveId, call loadLiveInfo to
 * fill videoInfo, then use the follow, history and message calls, each of which returns at once,
 * with no callback, while videoInfo is null. Results reach listeners as code 100 on a 200 response
 * and 101 on any other code or a failed request, with the server message toasted for non-200
 * codes. switchFragment is a static helper that shows one fragment in view_but_frame and hides the
 * visible ones.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.aliyun.player.AliPlayerGlobalSettings;
import com.apkfuns.logutils.LogUtils;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.gardevan.live.view.liveplay.LivePlayView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseRootActivity;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.live_bean.ImSendBean;
import com.ralvotro.angpai.bean.live_bean.Video06DelBean;
import com.ralvotro.angpai.bean.live_bean.XMsgBean;
import com.ralvotro.angpai.main.page_home.live_2026.view.FollowToggleListener;
import com.ralvotro.angpai.main.page_home.live_2026.view.MsgPageHttpListener;

import java.util.Collections;
import java.util.List;

public final class Live06Class {

    public int liveId;
    public static Live06Class instance;
    public LivePlayView livePlayView;
    public Video06DelBean videoInfo;

    /**
     * Creates the shared instance lazily with a double null check around a class lock, so
     * concurrent first calls build one instance; the player view is built inside the same locked
     * block.
     */
    public static Live06Class getInstance() {
        if (instance == null) {
            synchronized (Live06Class.class) {
                if (instance == null) {
                    instance = new Live06Class();
                    instance.initPlayer();
                }
            }
        }

        return instance;
    }


    public static void switchFragment(FragmentManager fragmentManager, String tag, Fragment show) {
        // A null manager or a null fragment makes the switch do nothing.
        if (fragmentManager == null) return;
        if (show == null) return;

        // Flushes queued transactions first so isAdded, getFragments and the tag lookup see
        // earlier switches; without it two quick switches could both find the fragment unadded and
        // add it twice.
        fragmentManager.executePendingTransactions();

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        // hide every fragment that is currently visible
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible()) {
                    transaction.hide(fragment);
                }
            }
        }


        boolean isAdded = show.isAdded();
        Fragment tagged = fragmentManager.findFragmentByTag(tag);
        // Adds the fragment only when it is not yet added and the manager's lookup by tag finds
        // nothing. Otherwise the added fragment (or the one already under the tag) is shown again,
        // so repeated switching reuses one instance instead of adding duplicates.
        if (!isAdded && tagged == null) {
            transaction.add(R.id.view_but_frame, show, tag);

        } else if (!isAdded) {
            // In this branch the passed fragment stays unused and the instance already registered
            // under the tag is the one shown.
            transaction.show(tagged);
        } else {
            transaction.show(show);
        }


        // Commits even after the host has saved its state instead of throwing; a hide or show made
        // then can be lost when that state is restored.
        transaction.commitAllowingStateLoss();

    }


    /**
     * Asks the server whether the current room id is followed; on 200 the listener gets 100 with
     * the Boolean content, otherwise 101 with false.
     */
    public void isGuanzhu(OnAppListener.OnHttpListener listener) {
        if (videoInfo == null) return;

        CommonApi.isGuanzhu(videoInfo.id).submit(new RequestBack<ResponseData<Boolean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<Boolean> data) {
                if (data.getCode() == 200) {
                    if (listener != null) {
                        listener.onCallback(100, data.getContent());
                    }
                } else {
                    toast.ToastUtils.show(data.getMessage());
                    if (listener != null) {
                        listener.onCallback(101, false);
                    }
                }
            }

            @Override
            public void onFailed(ERR err) {
                if (listener != null) {
                    listener.onCallback(101, false);
                }
            }
        });
    }

    /**
     * Sends the wanted follow state for the current room id; the listener gets only a code, 100 on
     * 200 and 101 on any other code or a failed request.
     */
    public final void setFollow(boolean isGuanzhu, FollowToggleListener listener) {
        if (videoInfo == null) return;

        CommonApi.setGuanzhu(isGuanzhu, videoInfo.id).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                if (data.getCode() == 200) {
                    if (listener != null) {
                        listener.onCallback(100);
                    }
                } else {
                    toast.ToastUtils.show(data.getMessage());
                    if (listener != null) {
                        listener.onCallback(101);
                    }
                }
            }

            @Override
            public void onFailed(ERR err) {
                if (listener != null) {
                    listener.onCallback(101);
                }
            }
        });
    }

    public final void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    /**
     * loadClass runs on every call, but the LivePlayView is built only when missing and with the
     * application instance rather than an activity, so one view serves every room screen.
     */
    public final void initPlayer() {
        //预加载播放类
        AliPlayerGlobalSettings.loadClass();
        //初始化播放器
        if (livePlayView == null) {
            LogUtils.e("mVideoView初始化");
            livePlayView = new LivePlayView(MyApp.instance);
        }
    }


    /**
     * Fetches page number pages of the room's message history and delivers the page object itself
     * to the listener.
     */
    public final void loadLiveHistory(int pages, MsgPageHttpListener listener) {
        if (videoInfo == null) return;
        CommonApi.getLiveLishi(pages, videoInfo.id).submit(new RequestBack<ResponseData<XPageData<XMsgBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<XPageData<XMsgBean>> data) {
                // A 200 response with null content counts as failure: the message is toasted and
                // the listener gets 101.
                if (data.getCode() == 200 && data.getContent() != null) {
                    XPageData<XMsgBean> page = data.getContent();
                    if (page.data != null && page.data.size() > 0) {
                        // The page list is reversed in place before delivery, so items returned as
                        // [c, b, a] reach the listener as [a, b, c].
                        Collections.reverse(page.data);
                    }

                    if (listener != null) {
                        listener.onCallback(100, page);
                    }
                } else {
                    toast.ToastUtils.show(data.getMessage());
                    if (listener != null) {
                        listener.onCallback(101);
                    }

                }

            }

            @Override
            public void onFailed(ERR err) {
                if (listener != null) {
                    listener.onCallback(101);
                }
            }
        });
    }

    /**
     * liveId 0 means no room chosen: the call returns before the loading view or any callback. The
     * loading view is shown only for a BaseRootActivity context and hidden on both success and
     * failure before the listener runs.
     */
    public final void loadLiveInfo(Context context, OnAppListener.OnHttpListener listener) {
        if (liveId == 0) return;
        if (context instanceof BaseRootActivity) {
            ((BaseRootActivity) context).showLoadingView();
        }
        CommonApi.getliveinfo(liveId).submit(new RequestBack<ResponseData<Video06DelBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<Video06DelBean> data) {
                if (context instanceof BaseRootActivity) {
                    ((BaseRootActivity) context).hideLoadingView();
                }

                if (data.getCode() == 200) {
                    Video06DelBean info = data.getContent();
                    // Replaces the shared room info on every 200 response; null content also
                    // clears it, after which the follow, history and message calls return early.
                    videoInfo = info;
                    if (listener != null) {
                        listener.onCallback(100);
                    }
                } else {
                    toast.ToastUtils.show(data.getMessage());
                    if (listener != null) {
                        listener.onCallback(101);
                    }
                }
            }

            @Override
            public void onFailed(ERR err) {
                if (context instanceof BaseRootActivity) {
                    ((BaseRootActivity) context).hideLoadingView();
                }
                if (listener != null) {
                    listener.onCallback(101);
                }
            }
        });
    }

    /**
     * Posts a chat message only while room info is loaded, even though the room is not read here;
     * a non-200 response toasts the server message.
     */
    public final void sendMsg(ImSendBean msgBean) {
        if (videoInfo == null) return;

        CommonApi.sendMsg(msgBean).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> data) {

                if (data.getCode() != 200) {
                    toast.ToastUtils.show(data.getMessage());
                }
            }

            // A failed request is dropped silently, with no toast, retry or callback.
            @Override
            public void onFailed(ERR err) {
            }
        });
    }
}
