/*
 * Drives a serial customer display through one shared SerialPort and its OutputStream, guarded by
 * the class lock. reload closes any open port and opens a new one from the saved type, port path
 * and baud rate. showAmount reopens lazily when no stream is open and writes the lamp and amount
 * commands. close clears both fields so the next call reopens.
 */
package helper;

import android.content.Context;
import android.serialport.SerialPort;
import android.text.TextUtils;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPd.R;

import java.io.File;
import java.io.OutputStream;

import app.util.LogUtil;
import app.util.PrefsUtil;

/**
 * 客显 (串口顾客显示屏): 按 kx_type_setting / kx_Lj_dk_setting / kx_btl_setting 打开串口, 显示金额.
 * 指令: ESC s n 点亮 单价1/总价2/收款3/找零4 指示灯, ESC Q A 金额 CR 显示数字.
 */
public class KxPrintHelper {
    /**
     * Both fields are null together whenever no display is open, and every method is synchronized
     * on the class.
     */
    private static SerialPort serialPort;
    private static OutputStream output;

    /** 设置改变后重新打开客显串口; 无客显或无端口时关闭 */
    public static synchronized void reload() {
        // Closing first means a settings change, or a later failure, never leaves the old port in
        // use.
        close();
        Context ctx = BaseApp.getInstance();
        String type = PrefsUtil.getString("kx_type_setting", "");
        String port = PrefsUtil.getString("kx_Lj_dk_setting", "");
        // No port is opened when the type is empty or equals either of the two string resources,
        // or when the port is not an absolute path such as one starting with "/".
        if (TextUtils.isEmpty(type) || type.equals(ctx.getString(R.string.base_wkx)) || type.equals(ctx.getString(R.string.base_wdz_kx))
                || TextUtils.isEmpty(port) || !port.startsWith("/")) {
            return;
        }
        try {
            // The baud rate defaults to "2400". A non-numeric value throws and falls into the
            // catch, which leaves the display closed.
            int baud = Integer.parseInt(PrefsUtil.getString("kx_btl_setting", "2400").trim());
            serialPort = new SerialPort(new File(port), baud, 1, 8, 0, 0, 0);
            output = serialPort.getOutputStream();
        } catch (Exception e) {
            LogUtil.error("客显打开失败:" + e);
            // Clears any half-opened state so output stays null and later calls retry.
            close();
        }
    }

    /** 显示金额; label: 单价/总价/收款/找零 */
    public static synchronized void showAmount(Context context, String amount, String label) {
        // A display closed by an earlier failure is retried on every call, and the method returns
        // quietly if it still cannot open.
        if (output == null) reload();
        if (output == null) return;
        // Any other label leaves lamp '0'. For "总价" the bytes sent are ESC 's' '2', then ESC 'Q'
        // 'A', then the amount text such as "12.50", then CR.
        byte lamp = '0';
        if ("单价".equals(label)) lamp = '1';
        else if ("总价".equals(label)) lamp = '2';
        else if ("收款".equals(label)) lamp = '3';
        else if ("找零".equals(label)) lamp = '4';
        try {
            output.write(new byte[]{0x1b, 's', lamp});
            output.write(new byte[]{0x1b, 'Q', 'A'});
            // US-ASCII encoding replaces any non-ASCII character with '?', so amount should hold
            // only digits and a decimal point.
            output.write(amount.getBytes("US-ASCII"));
            output.write(0x0d);
            output.flush();
        } catch (Exception e) {
            LogUtil.error("客显发送失败:" + e);
        }
    }

    /**
     * Safe to call when nothing is open, and it leaves both fields null.
     */
    public static synchronized void close() {
        if (serialPort != null) serialPort.close();
        serialPort = null;
        output = null;
    }
}
