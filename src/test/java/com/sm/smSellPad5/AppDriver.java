package com.sm.smSellPad5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.BackendServer;

/**
 * Drives the app under Robolectric as a person would: starts the launcher from the manifest,
 * follows the activities it opens, types, clicks and reads the screen back.
 * Used by the tests and by the start command (AppRunner).
 */
public class AppDriver {
    public final BackendServer server;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app started for other apps (install, browser ...). */
    public final List<Intent> external = new ArrayList<>();
    /** What hands each activity started for a result back to its caller when it finishes. */
    private final Map<Activity, Runnable> results = new HashMap<>();

    public AppDriver() throws Exception {
        server = BackendServer.start(0);
        // the clock starts again in every test; the debounce must not remember the last test's taps
        java.lang.reflect.Field last = app.util.ActionGuard.class.getDeclaredField("lastTime");
        last.setAccessible(true);
        last.setLong(null, -1);
        // a new app process: no base-data download is pending from the last test's saved settings
        com.sm.smSellPad5.base.BaseApp.isDowload = false;
        // the app's main-server setting points at the stand-in instead of the fixed address
        RuntimeEnvironment.getApplication().getSharedPreferences("srv_setting", 0).edit().putString("main_srv_url", server.baseUrl()).commit();
        PrinterLinks.attach(RuntimeEnvironment.getApplication());
    }

    /**
     * Starts the MAIN/LAUNCHER activity the manifest names, as Android does, the user having allowed its permissions
     * (the overlay too), on a device with a secondary display (as Robolectric adds one) and the face device's host.
     */
    public Activity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        int display = ShadowDisplayManager.addDisplay("w800dp-h480dp", Display.TYPE_EXTERNAL);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.hardware.display.DisplayManager.class)
                .getDisplay(display)).setFlags(Display.FLAG_PRESENTATION);
        // the face device's host sees no one, or the member card the start command names with -Dface=CARD
        com.sm.smSellPad5.alipay.FaceHost.install().presentFace(System.getProperty("face"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        return start(main);
    }

    public Activity start(Intent intent) {
        return start(intent, null, -1);
    }

    /** Starts the activity; a request code of 0 or more hands its result back to the caller when it finishes, as Android does. */
    private Activity start(Intent intent, Activity caller, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            Activity a = c.get();
            if (caller != null && requestCode >= 0) {
                results.put(a, () -> {
                    if (!caller.isFinishing()) {
                        shadowOf(caller).internalCallDispatchActivityResult(null, requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                });
            }
            c.setup();
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper, opens the activities started meanwhile (the top one having started them) and drops finished ones. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            for (int i = 0; i < stack.size(); i++) {
                ShadowActivity.IntentForResult next = shadowOf(stack.get(i).get()).getNextStartedActivityForResult();
                shadowOf(stack.get(i).get()).getNextStartedActivity();
                if (next != null && next.intent.getComponent() != null) {
                    start(next.intent, current(), next.requestCode);
                    changed = true;
                } else if (next != null) {
                    external.add(next.intent);
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    Runnable result = results.remove(stack.remove(i).pause().stop().destroy().get());
                    if (result != null) {
                        result.run();
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Lets the stand-in answer: runs the looper until ms have passed. */
    public void waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
        settle();
    }

    /** The dialogs on screen, the topmost last. */
    public List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !open.contains(d)) {
                open.add(d);
            }
        }
        return open;
    }

    public Dialog dialog() {
        List<Dialog> open = dialogs();
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    /** The view with this id name, in the open dialog first, then in the current activity. */
    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View v = null;
        List<Dialog> open = dialogs();
        for (int i = open.size() - 1; i >= 0 && v == null; i--) {
            v = open.get(i).getWindow().getDecorView().findViewById(id);
        }
        if (v == null && current() != null) {
            v = current().findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on screen");
        }
        return v;
    }

    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    public void type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        settle();
    }

    public void click(String idName) {
        find(idName).performClick();
        settle();
    }

    /** Sends the keyboard's search/enter action of the field. */
    public void enter(String idName) {
        ((TextView) find(idName)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The open popups' views, the topmost last. */
    public List<View> popups() {
        List<View> open = new ArrayList<>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.getClass().getName().startsWith(PopupWindow.class.getName())) {
                open.add(v);
            }
        }
        return open;
    }

    /**
     * Taps the visible view showing the text (trimmed), in the top popup or dialog first: the view itself,
     * or the row or button around it that takes the click.
     */
    public void tap(String text) {
        List<View> shown = popups();
        for (Dialog d : dialogs()) {
            shown.add(d.getWindow().getDecorView());
        }
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View v = null;
        for (int i = windows.size() - 1; i >= 0 && v == null; i--) {
            if (shown.contains(windows.get(i)) || windows.get(i) == current().getWindow().getDecorView()) {
                v = findText(windows.get(i), text.trim(), true);
            }
        }
        if (v == null) {
            throw new IllegalArgumentException("no " + text + " on screen");
        }
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        settle();
    }

    /** Clicks the visible view whose text is the label (a keypad key). */
    public void key(String label) {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView();
        View v = findText(root, label, false);
        if (v == null && dialog() != null) {
            v = findText(current().getWindow().getDecorView(), label, false);
        }
        if (v == null) {
            throw new IllegalArgumentException("no key " + label + " on screen");
        }
        v.performClick();
        settle();
    }

    private static View findText(View v, String label, boolean trim) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString();
            if (label.equals(trim ? shown.trim() : shown)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), label, trim);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void back() {
        if (dialog() != null) {
            dialog().dismiss();
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    public String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the screen shows: activity, open dialogs and popups, last toast, and the visible texts by view id (in popups all, - without one). */
    public String show() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("activity: ").append(a == null ? "-" : a.getClass().getName()).append('\n');
        if (a != null) {
            dump(a.getWindow().getDecorView(), sb, false);
        }
        for (Dialog d : dialogs()) {
            sb.append("dialog: ").append(d.getClass().getName()).append('\n');
            dump(d.getWindow().getDecorView(), sb, false);
        }
        for (View p : popups()) {
            sb.append("popup\n");
            dump(p, sb, true);
        }
        if (latestToast() != null) {
            sb.append("toast: ").append(latestToast()).append('\n');
        }
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb, boolean all) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && (all || v.getId() != View.NO_ID)) {
            String name;
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                name = v.getId() == View.NO_ID ? "-" : String.valueOf(v.getId());
            }
            TextView t = (TextView) v;
            sb.append("  ").append(name).append(": ").append(t.getText());
            if (t instanceof android.widget.CompoundButton) {
                sb.append(((android.widget.CompoundButton) t).isChecked() ? " [x]" : " [ ]");
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), sb, all);
            }
        }
    }

    public void stop() {
        server.stop();
    }
}
