/*
 * Styles an activity's system bars. On Lollipop and later, content is laid out behind the status
 * bar, which is transparent by default or white with the light-status-bar flag when darkMode is
 * true. On KitKat the status bar is only marked translucent. The final block then sets the
 * navigation bar to black on Lollipop and later, replacing the transparent color set just before.
 * Exceptions are ignored.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.sm.smSellPd.R;

public class StatusBarUtils {
    /**
     * 设置状态栏显示风格
     *
     * @param darkMode 是否为黑色模式（状态栏是否为黑色字体） true:黑色字体;false:白色字体;
     */
    public static void setStatusBarStyle(Activity activity, boolean darkMode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            /* 设置状态栏透明 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = activity.getWindow();
                    View decorView = window.getDecorView();
                    // Make the content go edge-to-edge
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    window.setStatusBarColor(Color.TRANSPARENT);
                    if (darkMode) { // true:黑色字体;false:白色字体;
                        // White replaces the transparent color, so in dark mode the status bar is
                        // opaque.
                        window.setStatusBarColor(Color.WHITE);//改为白色
                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR takes effect only from API 23; on API 21
                        // and 22 it does nothing.
                        option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    }
                    decorView.setSystemUiVisibility(option);
                    // This flag is needed for the colors given to setStatusBarColor and
                    // setNavigationBarColor to be drawn.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                /* 设置底部虚拟导航栏透明 */
                    window.setNavigationBarColor(Color.TRANSPARENT);
                } else {
                    Window window = activity. getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    window.setAttributes(attributes);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 设置底部虚拟导航栏 黑色
                activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.black));
            }
        } catch (Exception e) {

        }
    }

}
