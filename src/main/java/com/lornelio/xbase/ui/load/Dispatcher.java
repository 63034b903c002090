/*
 * Routes callbacks from several unrelated sources through one object holding a kind code, a target
 * and an argument. The meaning of target and argument depends on which interface method is called,
 * and each method casts them to the types it needs. Only onRefresh and onItemClick read kind, to
 * pick which owner handles the call. The score, accept, invoke and onResult methods ignore kind,
 * so the constructor's caller must pass objects that fit whichever of those methods will be
 * invoked.
 */
package com.lornelio.xbase.ui.load;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.xui.load.DefaultLoad;
import com.google.common.base.Preconditions;
import com.permissionx.guolindev.callback.RequestCallback;
import com.ralvotro.angpai.base.load.YygLoad;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;
import com.ralvotro.angpai.dialog.IndexedSeekMap;
import com.ralvotro.angpai.main.page_cart.pop.CartGiftStageAdapter;
import com.ralvotro.angpai.web.CommonHtmlView;

import event.Action;
import event.Receiver;

import java.util.List;

import tracking.DhbListener;
import tracking.SessionTracker;


import codec.CodecInfo;
import codec.CodecUtil;
import codec.ScoreFunction;

import media.SourceId;
import media.SourceListener;
import media.TrackData;

import selector.ItemSelector;

import toast.ToastUtils;

import track.PendingFormat;

/**
 * Shared callback object; {@code kind} selects which owner the callback is routed to.
 */
public final class Dispatcher implements ILoadRefresh, BaseQuickAdapter.OnItemClickListener, RequestCallback, Receiver, ScoreFunction, Action {
    /**
     * Branch selector for onRefresh and onItemClick; each switch has its own default branch, so an
     * unlisted value still lands somewhere.
     */
    public final int kind;
    /**
     * Object the callback acts on; its expected type changes per method, and a mismatch fails with
     * ClassCastException at the cast.
     */
    public final Object target;
    /**
     * Extra value paired with target, such as a Format, TrackData, list, adapter, View or
     * ValueCallback, depending on the method called.
     */
    public final Object argument;

    /**
     * Stores the three values unchanged; no checking is done here, so type errors surface only
     * when a callback runs.
     */
    public Dispatcher(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Scores a codec against the Format in argument, using target as the Context. The result is 1
     * only when all three checks pass. For example, a codec whose type matches only the
     * alternative type, and which is supported and compatible, scores 1; a codec with no matching
     * type scores 0.
     */
    @Override // codec.ScoreFunction
    public final int score(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        Format format = (Format) this.argument;
        // 1 when the codec handles the type (or its alternative) and fully supports the format
        return (codecInfo.type.equals(format.sampleMimeType) || codecInfo.type.equals(CodecUtil.getAlternativeType(format)))
                && codecInfo.isSupported((Context) this.target, format, false) && codecInfo.isCompatible(format) ? 1 : 0;
    }

    /**
     * Forwards track data to a listener, taking the cursor and the table from the IndexedSeekMap
     * in target and the TrackData from argument.
     */
    @Override // event.Receiver
    public final void accept(Object obj) {
        IndexedSeekMap indexedSeekMap = (IndexedSeekMap) this.target;
        ((SourceListener) obj).onTrackData(indexedSeekMap.cursor, (SourceId) indexedSeekMap.table, (TrackData) this.argument);
    }

    /**
     * Records a pending format on the tracker for the track type in argument; nothing happens
     * while the listener in target has no source id.
     */
    @Override // event.Action
    public final void invoke(Object obj) {
        SessionTracker tracker = (SessionTracker) obj;
        DhbListener listener = (DhbListener) this.target;
        SourceId sourceId = listener.sourceId;
        if (sourceId != null) {
            TrackData trackData = (TrackData) this.argument;
            // Both checks throw NullPointerException, so a TrackData without a format stops the
            // call before any tracker field changes.
            Format format = Preconditions.checkNotNull(trackData.format);
            SourceId checkedId = Preconditions.checkNotNull(sourceId);
            Timeline snapshot = listener.snapshot;
            String sessionId = tracker.sessions.getSessionId(snapshot, checkedId);
            PendingFormat pending = new PendingFormat(format, 10, sessionId, false);
            // Track types 0 and 2 both fill the video slot, 1 fills audio and 3 fills text; any
            // other type builds the PendingFormat but stores nothing.
            switch (trackData.trackType) {
                case 0:
                case 2:
                    tracker.pendingVideo = pending;
                    break;
                case 1:
                    tracker.pendingAudio = pending;
                    break;
                case 3:
                    tracker.pendingText = pending;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Kind 5 passes the clicked position to ItemSelector with the list in argument. Every other
     * kind stores the position as the selected stage and redraws the whole adapter.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter basketAdapter, View view, int i2) {
        switch (this.kind) {
            case 5:
                ItemSelector.onItemSelected((ItemSelector) this.target, (List) this.argument, i2);
                break;
            default:
                PayStateBean payStateBean = (PayStateBean) this.target;
                payStateBean.selectStageIndex = i2;
                ((CartGiftStageAdapter) this.argument).notifyDataSetChanged();
                break;
        }
    }

    /**
     * Kinds 0, 2 and 3 map to their own load views; every other kind, including 1, 4 and 5, falls
     * through to YygLoad.
     */
    @Override // ILoadRefresh
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                DefaultLoadView.onSwipeRefresh((DefaultLoadView) this.target, (View) this.argument);
                break;
            case 2:
                DefaultLoad.onSwipeRefresh((DefaultLoad) this.target, (View) this.argument);
                break;
            case 3:
                com.ralvotro.angpai.base.load.DefaultLoad.onSwipeRefresh((com.ralvotro.angpai.base.load.DefaultLoad) this.target, (View) this.argument);
                break;
            default:
                YygLoad.onSwipeRefresh((YygLoad) this.target, (View) this.argument);
                break;
        }
    }

    /**
     * The first parameter tells whether the permissions were granted. On success a chooser for any
     * openable file is started; this requires the web view's context to be an Activity, or the
     * cast throws.
     */
    @Override // com.permissionx.guolindev.callback.RequestCallback
    public final void onResult(boolean z, List list, List list2) {
        int i2 = CommonHtmlView.mode;
        CommonHtmlView commonHtmlView = (CommonHtmlView) this.target;
        if (z) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            ((Activity) commonHtmlView.getContext()).startActivityForResult(Intent.createChooser(intent, "选择文件"), 20);
            return;
        }
        ((ValueCallback) this.argument).onReceiveValue(null);
        ToastUtils.show("权限不足");
    }
}
