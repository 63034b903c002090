package com.ralvotro.angpai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import server.ShopServer;

/**
 * Hosts the app as Android would: the backend stand-in serving, activities created as they are
 * started (their extras a copy made through a Parcel), the screen underneath paused and stopped
 * until it is uncovered and resumed, a finished screen's result handed to the
 * screen that started it for one and the finished screen destroyed with its windows, the main
 * looper running with real time for the network threads, and a PNG of each screen shown written
 * under target/screens.
 */
public class AppHost {
    private static final ShopServer server = ShopServer.startAndPointApp();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The screens started for a result, each with where its result goes. */
    private final Map<Activity, ResultTarget> resultTargets = new HashMap<>();
    /** Each started intent's copy, made as it is started (as a device sends it on at once). */
    private final Map<Intent, Intent> sentCopies = new IdentityHashMap<>();
    private final List<Intent> outside = new ArrayList<>();
    /** The screens covered by another, stopped until they are on top again. */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private final String name;
    private int shots;

    public AppHost(String name) {
        this.name = name;
        settle();
        // Each test starts from the shop's seeded state, whatever the tests before it did.
        server.reset();
        // A test in native graphics runs in a sandbox of its own, with its own server: the app's
        // clients go to this test's one.
        server.pointApp();
        // Fuiou's stand-in answers unpaid unless this test says otherwise.
        com.fuiou.pay.sdk.FUPaySDK.setTestAnswer(false, "cancel", "支付取消");
        // Each test is a new process for Alipay's SDK too: it turns a payment away within 3 s of its
        // last one by the device clock, which each test starts again.
        com.alipay.sdk.m.y.c.b = 0;
        // A device copies a started intent as it is started, before the caller's next line runs.
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                if (intent.getComponent() != null) {
                    sentCopies.put(intent, delivered(intent));
                }
                return null;
            }
        });
        // The app runs (its first screen has set this), so a screen opened directly isn't taken
        // for a restored process; and the network is up and validated.
        com.ralvotro.angpai.app.MyApp.instance.connectState = 2;
        // The popup library starts from the provider of its own manifest, which Robolectric doesn't merge.
        Robolectric.setupContentProvider(razerdp.basepopup.BasePopupInitializer.class);
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Replies to an earlier test's calls may still be on their way: lets them land and runs what
     * they posted to the main looper, dropping what fails for lack of that test's app, round after
     * round until a round starts no new call (xbase sends each request from a thread of its own,
     * hence the pause before counting).
     */
    private static void settle() {
        okhttp3.Dispatcher go = com.lzy.okgo.OkGo.getOkHttpClient().dispatcher();
        okhttp3.Dispatcher xbase = com.lornelio.xbase.qk.impi.RequestInfo.getInstance().getClient().dispatcher();
        for (int round = 0; round < 30; round++) {
            long sent = sent(go) + sent(xbase);
            for (int t = 0; t < 3000 && calls(go) + calls(xbase) > 0; t += 20) {
                pause(20);
            }
            for (int i = 0; i < 50; i++) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                } catch (RuntimeException stale) {
                    // a stale reply's work; the next idle runs the rest
                }
            }
            pause(100);
            if (calls(go) + calls(xbase) == 0 && sent(go) + sent(xbase) == sent && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    /**
     * Before a test's app is made: the calls an earlier test left running land, and what their
     * replies posted to the main looper is dropped with that test's app (a reply's toast would
     * otherwise run while this test has no app yet).
     */
    static void dropEarlierReplies() {
        okhttp3.Dispatcher go = com.lzy.okgo.OkGo.getOkHttpClient().dispatcher();
        okhttp3.Dispatcher xbase = com.lornelio.xbase.qk.impi.RequestInfo.getInstance().getClient().dispatcher();
        if (calls(go) + calls(xbase) > 0) {
            for (int t = 0; t < 3000 && calls(go) + calls(xbase) > 0; t += 20) {
                pause(20);
            }
            pause(100); // xbase posts its reply after its call is done
        }
        org.robolectric.shadows.ShadowPausedLooper.resetLoopers();
    }

    /** The calls running or waiting on a client. */
    private static int calls(okhttp3.Dispatcher dispatcher) {
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }

    /** How many calls a client has started so far. */
    private static long sent(okhttp3.Dispatcher dispatcher) {
        return dispatcher.executorService() instanceof ThreadPoolExecutor ? ((ThreadPoolExecutor) dispatcher.executorService()).getTaskCount() : 0;
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static ShopServer server() {
        return server;
    }

    /** Logs in as the app does after user/login/userLogin: the token the server hands out is saved. */
    public static void login(String username) {
        settle();
        app.util2.AppUtils.saveToken((String) api("user/login/userLogin", "username=" + username + "&password=123456"));
    }

    /** Posts form to the backend stand-in with the saved token and returns the reply's content. */
    public static Object api(String path, String form) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.address() + "/api/" + path).openConnection();
            http.setRequestProperty("token", app.util2.AppUtils.getToken());
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String reply = new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return com.alibaba.fastjson.JSON.parseObject(reply).get("content");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends Activity> T launch(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), delivered(intent)).setup();
        stack.add(controller);
        run(200);
        shot();
        @SuppressWarnings("unchecked")
        T activity = (T) controller.get();
        return activity;
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Runs the main looper for ms of app time, following the screens started and finished meanwhile. */
    public void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            pause(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                start(next);
            }
            if (closeFinished() || next != null) {
                shadowOf(Looper.getMainLooper()).idle();
                shot();
            }
        }
    }

    /** The intents started for other apps (no component: the installer, the dialer, share), oldest first. */
    public List<Intent> outside() {
        return outside;
    }

    /** Opens a started screen as Android would, keeping to the intent's task and top flags. */
    private void start(Intent started) {
        if (started.getComponent() == null) {
            outside.add(started);
            return;
        }
        Object logged = ReflectionHelpers.callInstanceMethod(Shadow.extract(ShadowInstrumentation.getInstrumentation()),
                "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, started));
        int requestCode = ReflectionHelpers.getField(logged, "requestCode");
        Activity caller = top();
        Intent intent = sentCopies.containsKey(started) ? sentCopies.remove(started) : delivered(started);
        int flags = intent.getFlags();
        ActivityController<? extends Activity> found = null;
        for (ActivityController<? extends Activity> c : stack) {
            Activity a = c.get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    a.finish();
                } else if (a.getClass().getName().equals(intent.getComponent().getClassName())) {
                    found = c;
                }
            }
        }
        boolean clearTop = found != null && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; clearTop && stack.get(i) != found; i--) {
            stack.get(i).get().finish();
        }
        if (found != null && found.get() == top() && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            found.newIntent(intent);
            return;
        }
        if (clearTop) {
            found.get().finish();
        }
        // The screen it covers is paused first and stopped once the new one shows, as on a device.
        ActivityController<? extends Activity> covered = controllerOf(top());
        if (covered != null) {
            covered.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        if (requestCode >= 0 && caller != null) {
            resultTargets.put(controller.get(), new ResultTarget(caller, ReflectionHelpers.getField(logged, "target"), requestCode));
        }
        stack.add(controller.setup());
        if (covered != null) {
            covered.stop();
            covered.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
            stopped.add(covered);
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }

    /**
     * Destroys the finished screens as Android does: the result of one started for a result goes to
     * its caller's onActivityResult, then the screen is stopped and destroyed and its windows (its
     * own, its dialogs' and its popups') leave the screen. True if one was closed.
     */
    private boolean closeFinished() {
        boolean closed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing() || activity.isDestroyed()) {
                continue;
            }
            if (!stopped.contains(controller)) {
                controller.pause();
            }
            ResultTarget target = resultTargets.remove(activity);
            if (target != null && !target.caller.isFinishing() && !target.caller.isDestroyed()) {
                ShadowActivity finished = shadowOf(activity);
                Intent data = finished.getResultIntent() == null ? null : delivered(finished.getResultIntent());
                shadowOf(target.caller).internalCallDispatchActivityResult(target.who, target.requestCode, finished.getResultCode(), data);
            }
            View decor = activity.getWindow().peekDecorView();
            IBinder windowToken = decor == null ? null : decor.getApplicationWindowToken();
            IBinder activityToken = activity.getActivityToken();
            if (!stopped.remove(controller)) {
                controller.stop();
            }
            controller.destroy();
            WindowManagerGlobal windowManager = WindowManagerGlobal.getInstance();
            List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(windowManager, "mViews"));
            List<WindowManager.LayoutParams> params = new ArrayList<>(ReflectionHelpers.<List<WindowManager.LayoutParams>>getField(windowManager, "mParams"));
            for (int v = views.size() - 1; v >= 0; v--) {
                IBinder token = params.get(v).token;
                if (views.get(v) == decor || (token != null && (token == windowToken || token == activityToken))) {
                    windowManager.removeView(views.get(v), true);
                }
            }
            stack.remove(i);
            closed = true;
        }
        // The screen uncovered comes back: onRestart, onStart, onResume.
        ActivityController<? extends Activity> uncovered = controllerOf(top());
        if (closed && uncovered != null && stopped.remove(uncovered)) {
            uncovered.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
            uncovered.restart().resume().postResume();
        }
        return closed;
    }

    /** The intent as a started screen gets it on a device: a copy made through a Parcel. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(AppHost.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** Where the result of a screen started for one goes. */
    private static final class ResultTarget {
        final Activity caller;
        final String who;
        final int requestCode;

        ResultTarget(Activity caller, String who, int requestCode) {
            this.caller = caller;
            this.who = who;
            this.requestCode = requestCode;
        }
    }

    /** Runs until the screen on top is a cls, or fails after ms. */
    public <T extends Activity> T waitFor(Class<T> cls, long ms) {
        for (long t = 0; t < ms && !cls.isInstance(top()); t += 100) {
            run(100);
        }
        if (!cls.isInstance(top())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " on top, found " + top());
        }
        return cls.cast(top());
    }

    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** The views of every window on screen, the top window first. */
    public static List<View> windows() {
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        java.util.Collections.reverse(views);
        return views;
    }

    public static boolean shown(int id) {
        for (View root : windows()) {
            if (find(root, id) != null) {
                return true;
            }
        }
        return false;
    }

    /** The view shown with id under v; unlike findViewById it looks into popups' own decor views. */
    private static View find(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <V extends View> V view(int id) {
        for (View root : windows()) {
            View v = find(root, id);
            if (v != null) {
                @SuppressWarnings("unchecked")
                V found = (V) v;
                return found;
            }
        }
        throw new AssertionError("no view shown with id " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " in " + windows());
    }

    /** The first view shown whose text is text. */
    public static TextView text(String text) {
        for (View root : windows()) {
            TextView v = findText(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no text shown: " + text);
    }

    private static TextView findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with id once it shows (within 3 s). */
    private View whenShown(int id) {
        for (int t = 0; t < 3000 && !shown(id); t += 100) {
            run(100);
        }
        return view(id);
    }

    /** Clicks the view with id once it shows (within 3 s). */
    public void click(int id) {
        whenShown(id).performClick();
        run(300);
    }

    public void click(String text) {
        text(text).performClick();
        run(300);
    }

    /** Taps the row, tab or button that shows text, as a finger on the text would. */
    public void tap(String text) {
        View v = text(text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        run(300);
    }

    /** A finger on the middle of the view with id where it is on screen, once it shows (within 3 s). */
    public void touch(int id) {
        touch(whenShown(id));
        run(300);
    }

    /** A finger on the middle of v where it is on screen: what it hits there gets the tap. */
    public static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public void type(int id, String value) {
        EditText edit = view(id);
        edit.setText(value);
        run(50);
    }

    /** Draws every window onto one picture of the screen: target/screens/name-N-Screen.png. */
    public void shot() {
        Activity activity = top();
        View decor = activity == null ? null : activity.getWindow().getDecorView();
        if (decor == null || decor.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<View> roots = windows();
        java.util.Collections.reverse(roots);
        for (View root : roots) {
            if (root.isShown() && root.getWidth() > 0) {
                canvas.save();
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%s-%02d-%s.png", name, ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
