/*
 * Bundles many small jobs into one Runnable. The kind number picks a branch in run, and payload
 * and target carry that branch's two inputs, cast to whatever types the branch expects. Each
 * constructor fixes a kind and fills the two slots in its own order. A separate static method
 * parses a collector configuration reply and mirrors its des value into shared preferences. A kind
 * with no case of its own, such as 12 or the no-argument default of 19, falls to the branch that
 * reads collector data.
 */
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


import app.device.DeviceUtils;

import binding.BindListener;
import binding.DefaultBindListener;
import binding.ServiceBinder;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.apkfuns.logutils.LogUtils;
import com.lornelio.xbase.R;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.iflytek.idata.extension.IFlyCollectorExt;
import com.ralvotro.angpai.main.page_home.study_pay.StudyPayManager;
import com.ralvotro.angpai.module.hunt_list.HuntListSearchTask;
import com.ralvotro.angpai.tools.BitmapHtmlTarget;
import com.ralvotro.angpai.tools.QuantityWatcher;
import com.ralvotro.angpai.tools.auto_re.AutoPollRecyclerView;
import com.ralvotro.angpai.web.CommonWebActivity;

import event.EventDispatcher;
import event.PendingEvent;
import link.LinkClickHandler;
import listener.PayResultListener;
import popup.AnchoredPopup;
import report.DataReporter;
import result.ResultChannel;
import util.ResultConsumer;
import watcher.DebounceTextWatcher;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class DeferredTask implements Runnable {
    /**
     * Fixed at construction; a payload or target of the wrong type for the kind throws
     * ClassCastException from run unless that branch catches it.
     */
    public final int kind;
    /**
     * Meaning depends on kind; for example kind 5 expects the posted text here and the watcher in
     * target.
     */
    public Object payload;
    public Object target;

    public DeferredTask() {
        this.kind = 19;
    }

    /** Stores the dynamic collector configuration and refreshes it when the server reports a new version. */
    public static void handleConfigResponse(DeferredTask task, String response) {
        JSONObject rsp;
        String des;
        boolean empty;
        try {
            // A parse failure, a missing rsp object or an empty or absent des ends the method
            // without touching preferences.
            rsp = new JSONObject(response).optJSONObject("rsp");
            if (rsp == null) {
                return;
            }
            des = rsp.optString("des");
            empty = TextUtils.isEmpty(des);
        } catch (Throwable e) {
            return;
        }
        // payload must be a Context here; any preference error is swallowed by the catch below.
        Context context = (Context) task.payload;
        try {
            if (!empty) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("iflytek_collect_state", 0);
                String stored = sharedPreferences.getString("ifly_dynamic_business_conf", "");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The value no clears the stored config, writing only if something was stored; any
                // other value is written only when it differs, so stored a with des b writes b,
                // while des a writes nothing.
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
                    // Prefers the stop method that also takes a reason string and falls back to
                    // the two-argument form when the first one was not found.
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
                    // Non-runtime throwables are logged here; runtime ones that fail the message
                    // check above are dropped without a log entry.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            case 3:
                try {
                    // The outcome goes into a static field, so each report overwrites the previous
                    // one.
                    DataReporter.lastResult = ((DataReportService) ((DataReporter) this.target).reportService).reportData((DataReportRequest) this.payload);
                } catch (Throwable e) {
                    // On any failure an unsuccessful result is stored instead, its resultCode
                    // holding a fixed prefix plus the full stack trace.
                    DataReportResult result = new DataReportResult();
                    DataReporter.lastResult = result;
                    result.success = false;
                    StringWriter writer = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer));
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
                QuantityWatcher watcher = (QuantityWatcher) this.target;
                String text = watcher.editText.getText().toString();
                // Only act when the text has not changed since this task was posted
                if (((String) this.payload).equals(text)) {
                    // The check is exact equality and payload must be a non-null String; if the
                    // task was posted for 12 and the field now reads 123, nothing happens and the
                    // task posted for 123 applies later.
                    watcher.applyQuantity(text);
                }
                return;
            }
            case 6: {
                Bitmap bitmap = (Bitmap) this.payload;
                BitmapHtmlTarget htmlTarget = (BitmapHtmlTarget) this.target;
                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Before layout the view width is 0, so the bitmap keeps its own size.
                    if (htmlTarget.getter.textView.getWidth() > 0 && width > htmlTarget.getter.textView.getWidth()) {
                        int maxWidth = htmlTarget.getter.textView.getWidth();
                        // Height is multiplied before dividing to limit integer rounding; an 800
                        // by 600 bitmap in a 400-wide view becomes 400 by 300.
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    // The scaled copy replaces the drawable's bitmap and the bounds are set to
                    // match it, so the span takes the new size.
                    htmlTarget.drawable.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    htmlTarget.drawable.setBounds(0, 0, width, height);
                    htmlTarget.getter.textView.invalidate();
                    TextView textView = htmlTarget.getter.textView;
                    // Setting the same text again makes the TextView lay the span out with the new
                    // bounds; invalidate alone only redraws.
                    textView.setText(textView.getText());
                } catch (Exception e) {
                    // Any exception is logged and not rethrown.
                    LogUtils.e(e);
                }
                return;
            }
            case 7: {
                DebounceTextWatcher watcher = (DebounceTextWatcher) this.target;
                String text = watcher.editText.getText().toString();
                // Same stale-text check as kind 5, but the settled text goes to onTextSettled.
                if (((String) this.payload).equals(text)) {
                    watcher.onTextSettled(text);
                }
                return;
            }
            case 8: {
                Context context = ((LinkClickHandler) this.target).context;
                // Launches CommonWebActivity with the app name from resources as title and the
                // payload string.
                CommonWebActivity.launchWithTitle(context, context.getString(R.string.app_name), (String) this.payload);
                return;
            }
            case 9:
                // Everything below runs under the binder's lock, so setting the connection,
                // notifying and releasing form one step for other holders of that lock.
                synchronized ((byte[]) ((ServiceBinder) this.target).lock) {
                    ServiceBinder binder = (ServiceBinder) this.target;
                    binder.connection = (ResultChannel) this.payload;
                    ServiceBinder.onConnectionSet(binder);
                    BindListener listener = (BindListener) ((ServiceBinder) this.target).listener;
                    // release sits in finally, so it runs even if sending fails, but only when a
                    // listener is set.
                    if (listener != null) {
                        try {
                            try {
                                // Sends 1 when the listener reports itself available, 0 otherwise;
                                // any exception, including a listener that is not a
                                // DefaultBindListener, sends 0 instead.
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
            case 13: {
                HashMap result = (HashMap) this.target;
                ((PayResultListener) this.payload).onCallBackResult(result);
                return;
            }
            // Starts payment on the manager in target, with the payload activity.
            case 14:
                ((StudyPayManager) this.target).startPay((Activity) this.payload);
                return;
            case 15: {
                // Shows the popup relative to the anchor's window with gravity 0 and offset 0, 0.
                View anchor = (View) this.payload;
                ((AnchoredPopup) this.target).showAtLocation(anchor, 0, 0, 0);
                return;
            }
            case 16: {
                // The view is held weakly, so a pending poll does not keep a discarded view alive;
                // once it is gone or polling stops, nothing is posted again and the loop ends.
                AutoPollRecyclerView view = (AutoPollRecyclerView) ((WeakReference) this.payload).get();
                if (view != null && view.isPolling && view.autoPollEnabled) {
                    // The step comes from target and is applied on both axes; posting pollTask
                    // again after 15 ms keeps the scroll going, one step per tick.
                    int step = ((AutoPollRecyclerView) this.target).scrollNum;
                    view.nestedScrollBy(step, step);
                    view.postDelayed(view.pollTask, 15L);
                }
                return;
            }
            case 17: {
                // With nothing pending this throws rather than dispatching null.
                PendingEvent pendingEvent = ((StudyPayManager) this.payload).pollPending();
                if (pendingEvent == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventDispatcher) this.target).dispatch(pendingEvent);
                return;
            }
            default:
                // Reads the collector's pending log data; its upload (the SDK's HttpRequest) is left out
                try {
                    // Runs only when the network is available; getData is called reflectively only
                    // when both the collector class and instance are set, and every failure is
                    // swallowed.
                    Context context = (Context) this.payload;
                    if (DeviceUtils.isNetworkAvailable(context)) {
                        IFlyCollectorExt ext = IFlyCollectorExt.e(context);
                        byte[] data = null;
                        try {
                            Class dataClass = ext.a;
                            if (dataClass != null) {
                                Object collector = ext.b;
                                if (collector != null) {
                                    Object result = dataClass.getMethod("getData", (Class[]) null).invoke(collector, (Object[]) null);
                                    if (result instanceof byte[]) {
                                        data = (byte[]) result;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                        }
                    }
                } catch (Throwable e) {
                }
                return;
        }
    }

    /**
     * General form: kind, then payload, then target.
     */
    public DeferredTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets only kind and target; payload stays null until assigned.
     */
    public DeferredTask(TextWatcher watcher, int kind) {
        this.kind = kind;
        this.target = watcher;
    }

    /**
     * Argument order here is target, kind, payload; the boolean is not stored.
     */
    public DeferredTask(final Object o, final int kind, final Object payload, final boolean b) {
        this.kind = kind;
        this.target = o;
        this.payload = payload;
    }

    /**
     * Always kind 17, with a fresh StudyPayManager as the source of the pending event.
     */
    public DeferredTask(EventDispatcher dispatcher) {
        this.kind = 17;
        this.target = dispatcher;
        this.payload = new StudyPayManager();
    }

    /**
     * Kind 16: the first view supplies the scroll step, the second is wrapped in a WeakReference
     * for the poll loop.
     */
    public DeferredTask(AutoPollRecyclerView recyclerView, AutoPollRecyclerView view) {
        this.kind = 16;
        this.target = recyclerView;
        this.payload = new WeakReference<>(view);
    }

    public DeferredTask(SwipeDismissBehavior behavior, View view, boolean b) {
        this.kind = 18;
        this.target = behavior;
        this.payload = view;
    }
}
