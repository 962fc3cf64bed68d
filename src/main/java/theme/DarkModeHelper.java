package theme;

import app.util.PrefsUtil;

/**
 * 收银界面配色 (1 黑 2 绿 3 蓝 4 紫): select 只预览, apply / clear 保存 (theme_color_index)
 */
public class DarkModeHelper {

    /** 预览中的配色, 0 = 无预览 */
    private static int selected;

    public static void select(int index) {
        selected = index;
    }

    public static void apply(int index) {
        selected = 0;
        PrefsUtil.putInt("theme_color_index", index);
    }

    /** 丢掉预览并保存所选配色 */
    public static void clear(int index) {
        apply(index);
    }

    /** 已保存的配色 */
    public static int getThemeColorIndex() {
        return PrefsUtil.getInt("theme_color_index", 1);
    }

    /** 当前显示的配色 (预览优先) */
    public static int getThemeIndex() {
        return selected != 0 ? selected : getThemeColorIndex();
    }
}
