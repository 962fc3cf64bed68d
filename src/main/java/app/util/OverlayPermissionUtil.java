/*
 * Requests Android runtime permissions through one shared instance that holds a single pending
 * callback and the explanation dialog. requestPermissions finds the missing permissions, shows a
 * dialog listing them and asks the system. The host activity must pass onRequestPermissionsResult
 * on to handleResult, which closes the dialog and reports granted or denied at most once.
 * isGrantedDrawOverlays is a separate static check.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。申请期间在界面上显示权限说明，得到结果 (handleResult) 或调用 hide() 时关闭。
 */
public class OverlayPermissionUtil {
    /**
     * handleResult compares against this code and ignores any other, so the host can route all of
     * its results here.
     */
    public static final int REQUEST_CODE = 1001;
    private static OverlayPermissionUtil instance;
    /**
     * Holds one pending request only: a new request replaces the callback of an unanswered earlier
     * one, and that earlier callback then never fires.
     */
    private PermissionCallback callback;
    private AlertDialog tipDialog;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static synchronized OverlayPermissionUtil getInstance() {
        if (instance == null) {
            instance = new OverlayPermissionUtil();
        }
        return instance;
    }

    /**
     * 是否允许显示悬浮窗 (副屏)
     */
    public static boolean isGrantedDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // Below API 23 there is no runtime overlay check, so overlays count as allowed.
        return true;
    }

    /**
     * 全部已授权时直接回调 onGranted，否则申请缺少的权限，结果由 handleResult 回调
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Drops any callback left from an earlier request, so a late result cannot call it.
            this.callback = null;
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        this.callback = callback;
        // The dialog is shown before the system prompt; handleResult or hide closes it.
        showTip(activity, missing);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * 在 onRequestPermissionsResult 中调用。按当前实际授权状态判断全部通过与否。
     */
    public void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        hide();
        boolean granted;
        // Re-checks the real state of each listed permission rather than reading grantResults, so
        // one granted in an earlier request still counts; with CAMERA granted and STORAGE denied,
        // the result is onDenied.
        if (permissions != null && permissions.length > 0) {
            granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        } else {
            // With no permission names, for example after an interrupted request, it falls back to
            // grantResults, and a null or empty array counts as denied.
            granted = grantResults != null && grantResults.length > 0;
            if (grantResults != null) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
            }
        }
        PermissionCallback cb = callback;
        // The callback is taken and cleared before it is called, so a repeated result delivery
        // fires nothing.
        callback = null;
        if (cb == null) {
            return;
        }
        if (granted) {
            cb.onGranted();
        } else {
            cb.onDenied();
        }
    }

    /**
     * 关闭权限说明
     */
    public void hide() {
        try {
            if (tipDialog != null && tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.error("出错了:" + e);
        }
        // Cleared even when dismiss throws, so a broken dialog is not dismissed again.
        tipDialog = null;
    }

    private void showTip(Activity activity, List<String> missing) {
        hide();
        try {
            StringBuilder sb = new StringBuilder("为保证应用正常使用，需要以下权限：");
            for (String permission : missing) {
                // Keeps the text after the last dot, so "android.permission.CAMERA" shows as
                // "CAMERA"; a name without a dot gives index -1 and is shown whole.
                sb.append("\n").append(permission.substring(permission.lastIndexOf('.') + 1));
            }
            tipDialog = new AlertDialog.Builder(activity).setMessage(sb.toString()).create();
            tipDialog.show();
        } catch (Exception e) {
            LogUtil.error("出错了:" + e);
        }
    }
}
