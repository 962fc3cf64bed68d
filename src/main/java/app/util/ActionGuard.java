/*
 * Debounces user actions app-wide: one shared timestamp, guarded by the class lock, lets a call
 * through at most once per second.
 */
package app.util;

import android.os.SystemClock;

/**
 * 防重复点击: 距上一次放行不足 INTERVAL 毫秒时返回 false
 */
public class ActionGuard {
    private static final long INTERVAL = 1000;
    private static long lastTime = -1;

    public static synchronized boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        // A lastTime of -1 means nothing has passed yet, so the first call always passes; calls at
        // 5000 and 5800 ms refuse the second and keep 5000.
        if (lastTime >= 0 && now - lastTime < INTERVAL) {
            return false;
        }
        lastTime = now;
        return true;
    }
}
