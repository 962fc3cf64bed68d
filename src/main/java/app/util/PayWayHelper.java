/*
 * Builds two lookup maps once, pairing fixed server values with localized option texts by index,
 * and converts in either direction, passing unknown input through unchanged.
 */
package app.util;

import android.content.Context;

import com.sm.smSellPd.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 固定取值 (状态、价格方式、会员卡状态、性别) 与界面文字互转: 服务器保存中文取值, 界面显示当前语言的选项文字 (选项数组与取值同序)
 */
public class PayWayHelper {
    /**
     * Each row lines up with the array resource at the same index in ARRAYS, and the j-th value
     * pairs with the j-th text, so the order must match.
     */
    private static final String[][] VALUES = {{"正常", "停用"}, {"进货价", "零售价"}, {"已发卡", "未发卡", "挂失", "停用"}, {"男", "女"}};
    private static final int[] ARRAYS = {R.array.dataZtist, R.array.dataCgJgList, R.array.dataVipStateList, R.array.dataSexist};
    private static PayWayHelper instance;
    private final Map<String, String> display = new HashMap<>();
    private final Map<String, String> value = new HashMap<>();

    private PayWayHelper(Context context) {
        for (int i = 0; i < ARRAYS.length; i++) {
            String[] texts = context.getResources().getStringArray(ARRAYS[i]);
            // Pairs only up to the shorter array. A value found in two rows, such as 停用 in the
            // first and third, keeps the text from the later row, since put overwrites.
            for (int j = 0; j < VALUES[i].length && j < texts.length; j++) {
                display.put(VALUES[i][j], texts[j]);
                value.put(texts[j], VALUES[i][j]);
            }
        }
    }

    public static synchronized PayWayHelper getInstance(Context context) {
        if (instance == null) {
            // Holds the application context rather than an activity; the maps use the language
            // active at the first call and are never rebuilt.
            instance = new PayWayHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** 取值 → 界面文字; 不是固定取值时原样返回 */
    public String toDisplayText(String text) {
        return display.containsKey(text) ? display.get(text) : text;
    }

    /** 界面文字 → 取值; 不是选项文字时原样返回 */
    public String toValueText(String text) {
        return value.containsKey(text) ? value.get(text) : text;
    }
}
