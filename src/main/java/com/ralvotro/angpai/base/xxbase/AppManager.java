/*
 * Keeps an app-wide record of activities by registering lifecycle callbacks on the Application.
 * Created activities join a copy-on-write list and destroyed ones leave it. The last resumed one
 * is held weakly as current, and a started/stopped counter tracks how many are visible. init must
 * be called with the Application before any of this fills in; until then the list is empty and
 * getCurrentActivity returns null. The singleton then offers lookups and finishing by class or in
 * bulk over that shared static state, while the older add and remove methods only log.
 */
package com.ralvotro.angpai.base.xxbase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppManager {
    private static final String TAG = "AppManager";

    /**
     * Copy-on-write, so the finish loops can iterate while onActivityDestroyed removes entries
     * from the same list without a ConcurrentModificationException. Each loop walks a snapshot.
     */
    private static final CopyOnWriteArrayList<Activity> ACTIVITY_STACK = new CopyOnWriteArrayList<>();
    /**
     * Count of started but not yet stopped activities. For example, A starts (1), B starts (2), A
     * stops (1), B stops (0), and at zero nothing is in the foreground.
     */
    private static int activityCounter = 0;
    /**
     * Held weakly so the manager does not keep an activity alive. get() can return null once that
     * activity has been collected.
     */
    private static WeakReference<Activity> sCurrentActivityWeakRef;
    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            getActivityStack().add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            getActivityStack().remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // 暂不处理
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Current is set on resume, not on create, so going back to an older activity makes it
            // current again.
            setCurrentActivityWeakRef(new WeakReference<>(activity));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // 暂不处理
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setActivityCounter(getActivityCounter() + 1);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            setActivityCounter(getActivityCounter() - 1);
        }
    };

    public static CopyOnWriteArrayList getActivityStack() {
        return ACTIVITY_STACK;
    }

    public static int getActivityCounter() {
        return activityCounter;
    }

    public static void setActivityCounter(int counter) {
        activityCounter = counter;
    }

    public static void setCurrentActivityWeakRef(WeakReference object) {
        sCurrentActivityWeakRef = object;
    }

    /**
     * 获得实例
     *
     * @return 单例
     */
    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * 退出应用
     */
    public void AppExit() {
        // Any exception while finishing is only logged, so callers of AppExit never see it thrown.
        try {
            finishAllActivity();
        } catch (Exception e) {
            Log.e(TAG, "AppExit error", e);
        }
    }

    /**
     * 加入Activity
     *
     * @param activity Activity
     * @deprecated 该方法已废弃，由系统自动管理
     */
    @Deprecated
    public void addActivity(Activity activity) {
        Log.d(TAG, "addActivity: 方法被调用，但已被废弃，由系统自动管理。");
    }

    /**
     * 列表是否包含（存活) 的指定类名的Activity
     *
     * @param cls Activity类名
     * @return true 包含false 不包含
     */
    public boolean contains(Class<?> cls) {
        if (cls == null) {
            return false;
        }
        // Compares the exact runtime class, so a subclass of cls does not match. An instance that
        // is already finishing counts as gone.
        for (Activity activity : ACTIVITY_STACK) {
            if (activity == null) {
                continue;
            }
            if (activity.getClass().equals(cls)) {
                if (!activity.isFinishing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 当前Activity
     *
     * @return activity
     * @deprecated 请使用 AppManager.getInstance().getCurrentActivity() 获取当前活动Activity
     */
    @Deprecated
    public Activity currentActivity() {
        return getCurrentActivity();
    }

    /**
     * 移除Activity
     *
     * @param activity Activity
     * @deprecated 该方法已废弃，由系统自动管理
     */
    @Deprecated
    public void delActivity(Activity activity) {
        Log.d(TAG, "delActivity: 方法被调用，但已被废弃，由系统自动管理。");
    }

    /**
     * 结束指定Activity
     *
     * @param cls Activity字节码
     */
    public void finishActivity(Class<?> cls) {
        if (cls == null) {
            return;
        }
        // Finishes every instance of that exact class, not just the newest one. Entries leave the
        // list later, when each activity is destroyed.
        for (Activity activity : ACTIVITY_STACK) {
            if (activity == null) {
                continue;
            }
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity，除了不结束 actCls 对应类型的 Activity
     *
     * @param actCls Activity字节码
     * @deprecated 请使用 finishAllButKeep(Class<?>)
     */
    @Deprecated
    public void finishAll(Class<?> actCls) {
        if (actCls == null) {
            return;
        }
        Log.d(TAG, "finishAllActivity(act): 兼容方法被调用，代理到新的 finishAllButKeep 方法。");
        finishAllButKeep(actCls);
    }

    /**
     * @deprecated 请使用 finishAllButKeep(Class<?>)
     */
    @Deprecated
    public void finishAllActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Log.d(TAG, "finishAllActivity(act): 兼容方法被调用，代理到新的 finishAllButKeep 方法。");
        finishAllButKeep(activity.getClass());
    }

    /**
     * 结束所有Activity ，除了不结束 actCls 对应类型的 Activity
     *
     * @param actCls Activity字节码
     */
    public void finishAllButKeep(Class<?> actCls) {
        // Exact class comparison: every instance of actCls survives, and everything else is
        // finished, subclasses of actCls included. A null actCls finishes all of them, because no
        // class equals null.
        for (Activity activity : ACTIVITY_STACK) {
            if (activity == null) {
                continue;
            }
            if (!(activity.getClass().equals(actCls))) {
                activity.finish();
            }
        }
    }

    public Activity getCurrentActivity() {
        if (sCurrentActivityWeakRef != null) {
            return sCurrentActivityWeakRef.get();
        }
        return null;
    }

    /**
     * 初始化，注册生命周期监听器。
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(mCallbacks);
    }

    public boolean isAppRunningBackground() {
        // True whenever the started counter is zero, which includes the time before any activity
        // has started and the case where init was never called.
        return activityCounter == 0;
    }

    public void finishAll() {
        finishAllActivity();
    }

    public void finishAllActivity() {
        for (Activity activity : ACTIVITY_STACK) {
            if (activity == null) {
                continue;
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing at once lets contains and the finish loops see an empty list straight away. The
        // later onActivityDestroyed removals then find nothing left to remove.
        ACTIVITY_STACK.clear();
    }
}
