package theme;

import app.util.PrefsUtil;

/**
 * 收银界面的颜色主题 (1 黑色, 2 绿色, 3 蓝色, 4 紫色): select 只在本次选中, apply / clear 选中并保存
 */
public class DarkModeHelper {
    private static int selected;

    /** 选中主题, 不保存 */
    public static void select(int index) {
        selected = index;
    }

    /** 选中主题并保存 */
    public static void apply(int index) {
        selected = index;
        PrefsUtil.putInt("theme_index", index);
    }

    /** 保存设置: 以该主题为准, 丢掉未保存的选择 */
    public static void clear(int index) {
        apply(index);
    }

    /** 保存的主题 */
    public static int getThemeIndex() {
        return PrefsUtil.getInt("theme_index", 1);
    }

    /** 当前显示的主题 (未选过时为保存的主题) */
    public static int getThemeColorIndex() {
        return selected != 0 ? selected : getThemeIndex();
    }
}
