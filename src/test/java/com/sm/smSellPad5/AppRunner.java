package com.sm.smSellPad5;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): starts the app under Robolectric as Android does (BaseApp, then the
 * launcher from the manifest) against the back-end stand-in, prints the screen, then runs the steps of
 * the file named by -Dsteps (one a line: type ID TEXT, click ID, enter ID, key LABEL, tap TEXT, show, back,
 * wait MS, open ACTIVITY [KEY=VALUE ...]), printing the screen after each. Not a test: surefire runs it only
 * when asked for with -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterLinks.Usb.class, PrinterLinks.UsbPermission.class, PrinterLinks.Bluetooth.class})
public class AppRunner {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        try {
            app.launch();
            System.out.println("== start\n" + app.show());
            String file = System.getProperty("steps", "");
            List<String> steps = file.isEmpty() ? new ArrayList<>() : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
            for (String line : steps) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] w = line.split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "click": app.click(w[1]); break;
                        case "enter": app.enter(w[1]); break;
                        case "key": app.key(line.substring(4).trim()); break;
                        case "tap": app.tap(line.substring(4)); break;
                        case "back": app.back(); break;
                        case "wait": app.waitMs(Long.parseLong(w[1])); break;
                        case "open": app.start(intent(line.split("\\s+"))); break;
                        case "show": break;
                        default: System.out.println("unknown step: " + line); continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("step failed: " + e);
                }
                System.out.println("== " + line + "\n" + app.show());
            }
        } finally {
            app.stop();
        }
    }

    private static Intent intent(String[] w) {
        String cls = w[1].contains(".") ? w[1] : find(w[1]);
        Intent i = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), cls));
        for (int k = 2; k < w.length; k++) {
            String[] kv = w[k].split("=", 2);
            if (kv[1].matches("-?\\d+")) {
                i.putExtra(kv[0], Integer.parseInt(kv[1]));
            } else {
                i.putExtra(kv[0], kv[1]);
            }
        }
        return i;
    }

    /** The manifest's activity with this simple name. */
    private static String find(String simple) {
        try {
            for (android.content.pm.ActivityInfo a : RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
                if (a.name.endsWith("." + simple)) {
                    return a.name;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("no activity " + simple);
    }
}
