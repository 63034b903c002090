package app.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.device.DeviceUtils;

import binding.BindListener;
import binding.DefaultBindListener;
import binding.ServiceBinder;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.apkfuns.logutils.LogUtils;
import com.ccb.ifpaysdk.activity.ResultActivity;
import com.lornelio.xbase.R;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.iflytek.idata.extension.IFlyCollectorExt;
import com.ralvotro.angpai.main.page_home.study_pay.StudyPayManager;
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.ResultQueryCallback;
import com.ralvotro.angpai.module.hunt_list.HuntListSearchTask;
import com.ralvotro.angpai.tools.BitmapHtmlTarget;
import com.ralvotro.angpai.tools.InputTextWatcher;
import com.ralvotro.angpai.tools.auto_re.AutoPollRecyclerView;
import com.ralvotro.angpai.web.CommonWebActivity;

import drag.DragHelper;
import event.EventDispatcher;
import event.PendingEvent;
import http.HttpRequest;
import link.LinkClickHandler;
import listener.PayResultListener;
import popup.AnchoredPopup;
import report.DataReporter;
import result.ResultChannel;
import session.PaySession;
import upload.UploadListener;
import util.ResultConsumer;
import watcher.DebounceTextWatcher;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Runs one of many actions chosen by kind; payload and target are cast per kind, so a mismatched
 * pair throws ClassCastException only when run.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public Object payload;
    public Object target;

    /**
     * Kind 19 has no case of its own and takes the default upload branch, which needs payload to
     * be a Context.
     */
    public DeferredTask() {
        this.kind = 19;
    }

    /** Stores the dynamic collector configuration and refreshes it when the server reports a new version. */
    public static void handleConfigResponse(DeferredTask task, String response) {
        JSONObject rsp;
        String des;
        boolean empty;
        try {
            // Unparseable input or a missing rsp object returns without touching preferences.
            rsp = new JSONObject(response).optJSONObject("rsp");
            if (rsp == null) {
                return;
            }
            des = rsp.optString("des");
            empty = TextUtils.isEmpty(des);
        } catch (Throwable e) {
            return;
        }
        Context context = (Context) task.payload;
        try {
            if (!empty) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("iflytek_collect_state", 0);
                String stored = sharedPreferences.getString("ifly_dynamic_business_conf", "");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The value "no" clears a stored configuration; other values are written only when
                // they differ, so unchanged responses cause no write.
                if ("no".equals(des)) {
                    if (!TextUtils.isEmpty(stored)) {
                        editor.putString("ifly_dynamic_business_conf", "");
                        editor.apply();
                    }
                } else if (!des.equals(stored)) {
                    editor.putString("ifly_dynamic_business_conf", des);
                    editor.apply();
                }
            }
            // This check runs even when des was empty; a thread starts only for a non-empty ver
            // that differs from the extension's a() result.
            String ver = rsp.optString("ver");
            if (!TextUtils.isEmpty(ver) && !ver.equals(IFlyCollectorExt.e(context).a())) {
                new Thread(new androidx.fragment.app.h_2(context, true)).start();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((RecreationCallbacks) this.payload).currentToken = this.target;
                return;
            case 1:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.payload);
                return;
            case 2:
                try {
                    // Prefers the overload that takes a reason string and falls back to the
                    // two-argument one when it is absent.
                    Method performStopWithReason = ActivityStopMethods.performStopWithReason;
                    if (performStopWithReason != null) {
                        performStopWithReason.invoke(this.target, this.payload, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityStopMethods.performStop.invoke(this.target, this.payload, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only the framework's own stop failure is propagated
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    // Any other failure is logged and swallowed, so the recreation continues.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            case 3:
                try {
                    // On any failure lastResult is replaced with an unsuccessful result rather
                    // than keeping the previous one.
                    DataReporter.lastResult = ((DataReportService) ((DataReporter) this.target).reportService).reportData((DataReportRequest) this.payload);
                } catch (Throwable e) {
                    DataReportResult result = new DataReportResult();
                    DataReporter.lastResult = result;
                    result.success = false;
                    StringWriter writer = new StringWriter();
                    new PrintWriter(writer);
                    result.resultCode = "static data rpc upload error, " + writer.toString();
                    StringWriter traceWriter = new StringWriter();
                    new PrintWriter(traceWriter);
                    traceWriter.toString();
                }
                return;
            case 4:
                ((HuntListSearchTask) this.target).host.searchBar.setEdt((String) this.payload);
                return;
            case 5: {
                InputTextWatcher watcher = (InputTextWatcher) this.target;
                String text = watcher.editText.getText().toString();
                // Only act when the text has not changed since this task was posted
                if (((String) this.payload).equals(text)) {
                    watcher.onInputSettled(text);
                }
                return;
            }
            case 6: {
                Bitmap bitmap = (Bitmap) this.payload;
                BitmapHtmlTarget htmlTarget = (BitmapHtmlTarget) this.target;
                try {
                    // Scales down to the view width keeping the aspect ratio, e.g. 1200x800 into
                    // 600 gives 600x400; 1000x333 into 600 gives 199 because of integer division.
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Before layout the view width is 0, createScaledBitmap rejects the size, and
                    // the exception is only logged.
                    if (width > htmlTarget.imageGetter.textView.getWidth()) {
                        int maxWidth = htmlTarget.imageGetter.textView.getWidth();
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    htmlTarget.drawable.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    htmlTarget.drawable.setBounds(0, 0, width, height);
                    htmlTarget.imageGetter.textView.invalidate();
                    TextView textView = htmlTarget.imageGetter.textView;
                    // Setting the same text again makes the view lay out with the new drawable
                    // bounds.
                    textView.setText(textView.getText());
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                return;
            }
            case 7: {
                DebounceTextWatcher watcher = (DebounceTextWatcher) this.target;
                String text = watcher.editText.getText().toString();
                // Same settle check as kind 5: a newer edit means this run is stale and does
                // nothing.
                if (((String) this.payload).equals(text)) {
                    watcher.onTextSettled(text);
                }
                return;
            }
            case 8: {
                Context context = ((LinkClickHandler) this.target).context;
                // payload is the address opened; the page title is the app name string.
                CommonWebActivity.start(context, context.getString(R.string.app_name), (String) this.payload);
                return;
            }
            case 9:
                // The binder lock is held for the whole handoff, so release runs before another
                // thread can take it.
                synchronized ((byte[]) ((ServiceBinder) this.target).lock) {
                    ServiceBinder binder = (ServiceBinder) this.target;
                    binder.connection = (ResultChannel) this.payload;
                    ServiceBinder.onConnectionSet(binder);
                    BindListener listener = (BindListener) ((ServiceBinder) this.target).listener;
                    // With a listener, release always runs even if reporting fails; a failing
                    // isAvailable reports 0. With no listener, release is not called here.
                    if (listener != null) {
                        try {
                            try {
                                int available = ((DefaultBindListener) listener).isAvailable() ? 1 : 0;
                                new Bundle();
                                ResultChannel.sendResult(available);
                            } catch (Exception e) {
                                new Bundle();
                                ResultChannel.sendResult(0);
                            }
                        } finally {
                            ((ServiceBinder) this.target).release();
                        }
                    }
                }
                return;
            case 10: {
                // The adapter passes the typeface on to its font callback, if it has one.
                ((androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter) this.payload).onTypefaceRetrieved((Typeface) this.target);
                return;
            }
            case 11:
                ((ResultConsumer) this.payload).accept(this.target);
                return;
            case 12: {
                // The session is told first, so this happens for empty and malformed results too.
                PaySession.instance.onResult();
                String result = (String) this.payload;
                boolean empty = TextUtils.isEmpty(result);
                ResultQueryCallback callback = (ResultQueryCallback) this.target;
                ResultActivity activity = (ResultActivity) callback.activity;
                // An empty result delivers a fixed failure map with code -1 and finishes.
                if (empty) {
                    activity.a.deliverResult(StudyPayManager.buildResult("-1",
                            "\u652f\u4ed8\u901a\u77e5\u83b7\u53d6\u5931\u8d25\u3002\u53c2\u8003\u7801\uff1aSDKWL2"));
                    activity.finish();
                } else {
                    try {
                        HashMap map = new HashMap<>();
                        JSONObject object = new JSONObject(result);
                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Each value is cast to String, so a non-string JSON value throws and
                            // the failure map is delivered instead.
                            map.put(key, (String) object.get(key));
                        }
                        activity.a.deliverResult(map);
                    } catch (Exception e) {
                        activity.a.deliverResult(StudyPayManager.buildResult("-1",
                                "\u652f\u4ed8\u901a\u77e5\u83b7\u53d6\u5931\u8d25\u3002\u53c2\u8003\u7801\uff1aSDKWL2"));
                    }
                    // Reached on both the success and failure paths, so the activity always
                    // finishes.
                    activity.finish();
                }
                return;
            }
            case 13: {
                HashMap result = (HashMap) this.target;
                ((PayResultListener) this.payload).onCallBackResult(result);
                return;
            }
            case 14:
                ((StudyPayManager) this.target).startPay((Activity) this.payload);
                return;
            case 15: {
                View anchor = (View) this.payload;
                ((AnchoredPopup) this.target).showAtLocation(anchor, 0, 0, 0);
                return;
            }
            case 16: {
                // The view is held weakly so a queued poll does not keep it alive; a cleared
                // reference or a cleared flag ends the loop.
                AutoPollRecyclerView view = (AutoPollRecyclerView) ((WeakReference) this.payload).get();
                if (view != null && view.running && view.canRun) {
                    // The step comes from target while the flags come from the weakly held view.
                    int step = ((AutoPollRecyclerView) this.target).scrollStep;
                    view.nestedScrollBy(step, step);
                    // Reposts after 15 ms, roughly one frame, so polling continues until a flag
                    // turns off.
                    view.postDelayed(view.pollTask, 15L);
                }
                return;
            }
            case 17: {
                PendingEvent pendingEvent = ((StudyPayManager) this.payload).pollPending();
                // An empty queue is treated as a broken invariant and throws rather than returning
                // quietly.
                if (pendingEvent == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventDispatcher) this.target).dispatch(pendingEvent);
                return;
            }
            case 18: {
                DragHelper dragHelper = ((SwipeDismissBehavior) this.target).a;
                // Keep posting frames while the drag helper is still settling
                if (dragHelper != null && dragHelper.isSettling()) {
                    ViewCompat.postOnAnimation((View) this.payload, this);
                }
                return;
            }
            default:
                // Uploads the collector's pending log data
                try {
                    Context context = (Context) this.payload;
                    // Nothing is sent without a network; reflection failures leave data null and
                    // skip the upload.
                    if (DeviceUtils.isNetworkAvailable(context)) {
                        IFlyCollectorExt ext = IFlyCollectorExt.e(context);
                        byte[] data = null;
                        try {
                            Class dataClass = ext.a;
                            if (dataClass != null) {
                                Object collector = ext.b;
                                if (collector != null) {
                                    Object result = dataClass.getMethod("getData", (Class[]) null).invoke(collector, (Object[]) null);
                                    // A result of any type other than byte[] is ignored.
                                    if (result instanceof byte[]) {
                                        data = (byte[]) result;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                        }
                        if (data != null) {
                            HttpRequest request = new HttpRequest();
                            request.timeout = 20000;
                            request.requestType = 1;
                            StringBuilder query = new StringBuilder();
                            // subid is appended only when set; size is the raw byte count, e.g.
                            // 2048 bytes gives size=2048.
                            query.append("product=freelog&appid=" + ext.d);
                            String subId = ext.f;
                            if (!TextUtils.isEmpty(subId)) {
                                query.append("&subid=" + subId);
                            }
                            request.setRequest("https://log.iflytek.com/log",
                                    query.append("&size=" + data.length + "&platform=android&source=daas&pv=1.1")
                                    .toString(), data);
                            // The upload outcome goes to target, which must be an UploadListener.
                            request.listener = (UploadListener) this.target;
                            request.execute();
                        }
                    }
                } catch (Throwable e) {
                }
                return;
        }
    }

    public DeferredTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets only kind and target; payload stays null.
     */
    public DeferredTask(TextWatcher watcher, int kind) {
        this.kind = kind;
        this.target = watcher;
    }

    /**
     * The boolean argument is ignored.
     */
    public DeferredTask(final Object o, final int kind, final Object payload, final boolean b) {
        this.kind = kind;
        this.target = o;
        this.payload = payload;
    }

    /**
     * Each task gets a fresh StudyPayManager as payload, which is polled once per run.
     */
    public DeferredTask(EventDispatcher dispatcher) {
        this.kind = 17;
        this.target = dispatcher;
        this.payload = new StudyPayManager();
    }

    /**
     * target supplies the scroll step, while view is held only weakly.
     */
    public DeferredTask(AutoPollRecyclerView recyclerView, AutoPollRecyclerView view) {
        this.kind = 16;
        this.target = recyclerView;
        this.payload = new WeakReference<>(view);
    }

    /**
     * The boolean is ignored; the view receives the reposted frames.
     */
    public DeferredTask(SwipeDismissBehavior behavior, View view, boolean b) {
        this.kind = 18;
        this.target = behavior;
        this.payload = view;
    }
}
