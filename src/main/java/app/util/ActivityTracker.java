/*
 * Keeps a process-wide list of activities that were created and not yet destroyed, so finishAll
 * and exitApp can close every open screen. The list is filled by the lifecycle callbacks only
 * after register has been called on the Application. It is shared by the callbacks and callers and
 * is guarded by synchronizing on the list itself.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已创建、未销毁的 Activity (由 BaseApp 调用 register 注册生命周期回调)
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public void register(Application application) {
        synchronized (activities) {
            // Clearing the list and unregistering before registering mean a second call to
            // register neither adds the callback twice nor keeps stale entries.
            activities.clear();
        }
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 关闭所有记录的 Activity
     */
    public void finishAll() {
        List<Activity> list;
        synchronized (activities) {
            // Copies the list under the lock so that finish() runs without holding it, and the
            // loop does not walk the live list while destroy callbacks remove from it.
            list = new ArrayList<>(activities);
        }
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用: 关闭所有 Activity，包括传入的这个
     */
    public void exitApp(Activity activity) {
        finishAll();
        // The passed activity is finished as well even if it was never recorded, for example one
        // created before register ran.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
