/*
 * Opens system settings screens for accessibility and unknown-source installs, and checks whether
 * each is enabled, either by reading secure settings or, on Android O and later, by asking the
 * package manager. The accessibility check looks for one service of the master package in the
 * colon-separated list of enabled services. The opener methods swallow any exception thrown while
 * starting the activity.
 */
package com.alipay.iot.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class AccessUtils {
    private static final String TAG = "AccessUtils";
    private static final String MASTER_PACKAGE = "com.alipay.iot.master";

    /**
     * On O and later this opens the per-app install-sources screen for packageName; earlier
     * versions have only the global security settings screen.
     */
    private static void configInstallUnknowSource(Context context, String packageName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + packageName));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                context.startActivity(intent);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void configAccessibility(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // The new-task flag lets this start from a non-activity context, such as an
            // application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAccessibilityEnabled(Context context, String alias) {
        int accessibilityEnabled = 0;
        boolean accessibilityFound = false;
        boolean isAccessibilityEnabled = false;

        // A missing setting reads as 0, which returns false without reading the service list.
        accessibilityEnabled = Settings.Secure.getInt(
                context.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED, 0);

        if (accessibilityEnabled == 0)   {
            // accessibility is disabled
        }
        else {
            String enabledServices = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (enabledServices != null && !TextUtils.isEmpty(enabledServices)) {
                TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
                splitter.setString(enabledServices);

                while(splitter.hasNext()) {
                    String serviceName = splitter.next();

                    // Matches a full component name, ignoring case; for alias "Svc" the entry must
                    // equal com.alipay.iot.master/com.alipay.iot.master.Svc.
                    if (serviceName.equalsIgnoreCase(MASTER_PACKAGE + "/" + MASTER_PACKAGE + "." + alias)) {
                        accessibilityFound = true;
                        break;
                    }
                }

                isAccessibilityEnabled = accessibilityFound;
            }
        }
        return isAccessibilityEnabled;
    }

    public static boolean isUnKnowSourceEnabled(Context context, String packageName) {
        boolean enabled = false;
        // From O on, the answer is whether this app may request package installs; before O, only a
        // global setting value of exactly 1 counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enabled = context.getPackageManager().canRequestPackageInstalls();
        } else {
            int unknownSourcesSetting = Settings.Secure.getInt(
                    context.getContentResolver(),
                    Settings.Secure.INSTALL_NON_MARKET_APPS, 0);
            enabled = (unknownSourcesSetting == 1) ? true : false;
        }

        return enabled;
    }
}
