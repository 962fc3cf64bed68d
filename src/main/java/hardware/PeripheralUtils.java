/*
 * Holds the constructor arguments, and at startup init hands off to KxPrintHelper.reload, which
 * reopens the customer display from the current settings.
 */
package hardware;

import android.app.Activity;
import android.content.Context;

import helper.KxPrintHelper;

/**
 * 外设: 启动时按设置打开客显.
 */
public class PeripheralUtils {
    private final boolean showTip;
    private final Context context;
    private final Activity activity;

    public PeripheralUtils(boolean showTip, Context context, Activity activity) {
        this.showTip = showTip;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Only the customer display is touched, and reload closes any port already open before trying
     * again.
     */
    public void init() {
        KxPrintHelper.reload();
    }
}
