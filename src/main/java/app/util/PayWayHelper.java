package app.util;

import android.content.Context;

import com.sm.smSellPd.R;

/**
 * 固定中文取值 (状态, 性别, 价格方式, 支付方式) 与界面语言文字之间的转换:
 * 服务器保存中文值, 界面显示当前语言的文字.
 */
public class PayWayHelper {
    private static PayWayHelper instance;
    private final Context context;
    /** 服务器中文值与显示文字的字符串资源, 一一对应 */
    private static final String[] VALUES = {"已发卡", "未发卡", "挂失", "停用", "男", "女", "现金", "微信", "支付宝", "银联"};
    private static final int[] TEXTS = {R.string.pw_yfk, R.string.pw_wfk, R.string.pw_gs, R.string.pw_ty, R.string.pw_nan,
            R.string.pw_nv, R.string.pw_xj, R.string.base_wx, R.string.base_zfb, R.string.base_yl};

    private PayWayHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PayWayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PayWayHelper(context);
        }
        return instance;
    }

    /** 服务器值 -> 显示文字 (不认识的原样返回) */
    public String toDisplayText(String value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].equals(value)) {
                return context.getString(TEXTS[i]);
            }
        }
        return value;
    }

    /** 显示文字 -> 服务器值 (不认识的原样返回) */
    public String toValueText(String text) {
        for (int i = 0; i < VALUES.length; i++) {
            if (context.getString(TEXTS[i]).equals(text)) {
                return VALUES[i];
            }
        }
        return text;
    }
}
