package app.util;

/**
 * 记录一个带标记的事件值 (如登录通过的时间 record(TimeUtil.now(), "_E"))：
 * 写日志，并以 "record" + 标记为键保存最近一次的值。
 */
public class CodeUtils {

    public static void record(String value, String tag) {
        LogUtil.log("record" + tag + ":" + value);
        PrefsUtil.putString("record" + tag, "" + value);
    }
}
