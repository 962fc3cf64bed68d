/*
 * Reads weights from a connected scale and hands them to an LjCallback as strings. DzcLjCountSpor
 * picks a transport from saved preferences: a USB serial port named "USB/<deviceId>/<port>", the
 * ScaleManager service for the "商米s2收银一体秤" type, or a serial device file polled by a background
 * thread. Every transport posts text to mHandler, whose setData reshapes it according to the
 * configured scale type and calls onSuccess. closeDzc releases whichever transport was opened and
 * resets fields so the next open starts from scratch; getInstance returns one shared instance and
 * refreshes the polling interval iGap from preferences each time it is called.
 */
package com.sm.smSellPad5.util.dzc;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.serialport.SerialPort;
import android.text.TextUtils;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;
import com.sm.smSellPd.R;
import com.sunmi.scalelibrary.ScaleManager;
import com.sunmi.scalelibrary.ScaleResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

import codec.ScaleDataParser;
import prober.ProberFactory;
import serial.BaseSerial;

import app.util.PrefsUtil;
import app.util.NumberUtils;
import app.util.NumberChecker;
import app.util.LogUtil;

/**
 * 电子秤串口
 */
public class DzcCountUtil {
    private volatile boolean isClosed = false;
    public Handler mWorkHandler;
    private Context mContext;
    public static DzcCountUtil dzcCountUtil;
    // 全局变量；记录串口的接收缓冲区
    private String TAG_END = "";
    /**
     * Accumulation buffer owned by parseData: non-marker input is appended here and the TAG_END
     * marker empties it.
     */
    public String mFullData = "";
    //串口对象类
    public BaseSerial mBaseSerial;

    public InputStream mInputStream;
    public SerialPort mSerialPort;
    public OutputStream mOutputStream;
    public Thread mReadThread;
    /**
     * Loop condition of the device-file read threads; it is set only on the device-file path, so
     * isOpen() and send() reflect that transport and not the USB or ScaleManager ones.
     */
    public boolean _isOpen = false;
    /**
     * These four serial settings are passed to the SerialPort constructor when a device file is
     * opened; the USB path uses fixed values instead.
     */
    public int mStopBits = 1;
    public int mDataBits = 8;
    public int mParity = 0;
    public int mFlowCon = 0;
    private UsbSerialPort usbSerialPort;
    private SerialInputOutputManager usbIoManager;
    private LjCallback ljCallback;
    private String dzc_id;

    /**
     * Action of the permission-result broadcast; the intent is restricted to this app's package
     * when it is built.
     */
    private static final String INTENT_ACTION_GRANT_USB = "com.sm.smSellPd.GRANT_USB";
    /**
     * Requested blocks a second permission request while one is pending; the one-shot receiver
     * then records Granted or Denied.
     */
    private UsbPermission usbPermission = UsbPermission.Unknown;

    private ScaleManager scaleManager;
    /**
     * 电子称间隔时间
     */
    public static int iGap = 300;

    public static DzcCountUtil getInstance() {
        if (DzcCountUtil.dzcCountUtil == null) {
            synchronized (DzcCountUtil.class) {
                if (DzcCountUtil.dzcCountUtil == null) {
                    DzcCountUtil.dzcCountUtil = new DzcCountUtil();
                }
            }
        }

        // Maps the saved speed label, in English or Chinese, to a poll interval: 50, 100, 300 or
        // 500 ms, e.g. "Fast" or "较快" gives 100; any other value leaves iGap as it was, so a value
        // set by setGap survives.
        switch (PrefsUtil.getValue("dzc_dq_pl", "")) {
            case "Very fast":
                iGap = 50;
                break;
            case "很快":
                iGap = 50;
                break;
            case "Fast":
                iGap = 100;
                break;
            case "较快":
                iGap = 100;
                break;
            case "Normal":
                iGap = 300;
                break;
            case "正常":
                iGap = 300;
                break;
            case "Slow":
                iGap = 500;
                break;
            case "较慢":
                iGap = 500;
                break;
        }
        return DzcCountUtil.dzcCountUtil;
    }

    /**
     * 处理线程
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Every sender puts a String in obj; anything else throws a ClassCastException
                // here, which is only logged.
                String res = (String) msg.obj;
                setData(res);
            } catch (Exception e) {
                LogUtil.error("" + e);
            }
        }
    };


    private static final String HEX_PATTERN = "";
    /**
     * 判断是否为合法的16进制字符串
     */
    public static boolean isHex(String str) {
        return Pattern.compile(HEX_PATTERN).matcher(str).matches();
    }


    /**
     * 打开电子秤返回电子秤值
     *
     * @param mLjCallback
     * @param mContext
     */
    public void DzcLjCountSpor(LjCallback mLjCallback, Context mContext) {
        // Any exception not handled inside, including a non-numeric saved baud rate, ends in the
        // outer catch, which logs it without calling the callback.
        try {
            this.ljCallback = mLjCallback;
            this.mContext = mContext;
            String scaleType = PrefsUtil.getString("dzc_type_setting", ""); //厂商
            dzc_id = PrefsUtil.getString("dzc_Lj_dk_setting", mContext.getString(R.string.dloag_yjsz_wdk));
            int baudRate = Integer.parseInt(PrefsUtil.getString("dzc_btl_setting", "9600"));
            // With no scale type, or "Non Pricing Scale", it returns without calling either
            // callback method.
            if (scaleType.equals("") || scaleType.equals("Non Pricing Scale")) {
                return;
            }
            // An empty or "None port" port setting reports onError with an empty message.
            if (dzc_id.equals("") || dzc_id.equals("None port")) {
                mLjCallback.onError("");
                return;
            }

            // Matches ids built by SettingDataUtil.listAllPorts, e.g. "USB/1002/1" splits into
            // device id 1002 and port index 1.
            if (dzc_id.indexOf("USB/") != -1) {
                String[] ps = dzc_id.split("/");
                int deviceId = NumberUtils.parseIntTruncate(ps[1]);
                int port = NumberUtils.parseIntTruncate(ps[2]);
                UsbManager mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
                UsbDevice device = null;
                // The loop does not stop at a match, so if several devices share the id the last
                // one seen is used.
                for (UsbDevice _device : mUsbManager.getDeviceList().values()) {
                    if (_device.getDeviceId() == deviceId) {
                        device = _device;
                    }
                }
                if (device == null) {
                    ljCallback.onError("连接错误:设备不存在");
                    return;
                }
                // Probes in the same order as listAllPorts, so a port listed there resolves to the
                // same driver here.
                UsbSerialDriver driver = UsbSerialProber.getDefaultProber().probeDevice(device);
                if (driver == null) {
                    driver = ProberFactory.getProber().probeDevice(device);
                }
                if (driver == null) {
                    ljCallback.onError("连接错误:设备不存在");
                    return;
                }
                // The port index must be below the driver's port count; e.g. a one-port driver and
                // index 1 is reported as a missing device.
                if (driver.getPorts().size() <= port) {
                    ljCallback.onError("连接错误:设备不存在");
                    return;
                }
                try {
                    usbSerialPort = driver.getPorts().get(port);
                    UsbDeviceConnection usbConnection = mUsbManager.openDevice(driver.getDevice());
                    // openDevice returns null when permission is lacking; the request is made at
                    // most once while the state is Requested, and the method returns, so the
                    // caller must call DzcLjCountSpor again after the user answers.
                    if (usbConnection == null && usbPermission != UsbPermission.Requested && !mUsbManager.hasPermission(driver.getDevice())) {
                        usbPermission = UsbPermission.Requested;
                        Context app = mContext.getApplicationContext();
                        // The receiver unregisters itself on its first delivery, so each request
                        // gets exactly one answer recorded.
                        BroadcastReceiver answer = new BroadcastReceiver() { //用户允许或拒绝后记下, 拒绝后再打开时重新申请
                            @Override
                            public void onReceive(Context c, Intent intent) {
                                app.unregisterReceiver(this);
                                usbPermission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) ? UsbPermission.Granted : UsbPermission.Denied;
                            }
                        };
                        // On API 33 and later the runtime receiver is registered with
                        // RECEIVER_NOT_EXPORTED, so broadcasts from other apps cannot reach it.
                        if (Build.VERSION.SDK_INT >= 33) {
                            app.registerReceiver(answer, new IntentFilter(INTENT_ACTION_GRANT_USB), Context.RECEIVER_NOT_EXPORTED);
                        } else {
                            app.registerReceiver(answer, new IntentFilter(INTENT_ACTION_GRANT_USB));
                        }
                        // FLAG_MUTABLE lets the system add EXTRA_PERMISSION_GRANTED to the intent;
                        // without it the receiver would read the default false.
                        PendingIntent usbPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(INTENT_ACTION_GRANT_USB).setPackage(mContext.getPackageName()), PendingIntent.FLAG_MUTABLE);
                        mUsbManager.requestPermission(driver.getDevice(), usbPermissionIntent);
                        return;
                    }
                    usbSerialPort.open(usbConnection);
                    // USB ports are always opened with 8 data bits, 1 stop bit and parity 0;
                    // mDataBits, mStopBits and mParity are not used on this path.
                    usbSerialPort.setParameters(baudRate, 8, 1, 0);
                    // SerialInputOutputManager reads on its own thread, so decoded text is handed
                    // to mHandler instead of calling setData directly; onRunError calls onError
                    // from that thread.
                    usbIoManager = new SerialInputOutputManager(usbSerialPort, new SerialInputOutputManager.Listener() {
                        @Override
                        public void onRunError(Exception e) {
                            ljCallback.onError("" + e.toString());
                        }

                        @Override
                        public void onNewData(byte[] b) {
                            try {
                                String res = ScaleDataParser.decode(b).trim();
                                Message m = new Message();
                                m.obj = "" + res;
                                mHandler.sendMessage(m);
                            } catch (Exception e) {

                            }
                        }
                    });
                    usbIoManager.start();
                    return;
                } catch (UnsupportedOperationException e) {
                    return;
                }
            }


            //连接商米电子秤
            if (scaleType.equals("商米s2收银一体秤")) {
                // The service delivers an integer weight, posted as text; setData divides it by
                // 1000 for this scale type.
                scaleManager = ScaleManager.getInstance(mContext);
                //连接服务
                scaleManager.connectService(new ScaleManager.ScaleServiceConnection() {
                    @Override
                    public void onServiceConnected() {
                        try {
                            //绑定称重结果监听返回
                            scaleManager.getData(new ScaleResult() {
                                @Override
                                public void getResult(int weight, int unit, boolean steady) {
                                    Message m = new Message();
                                    m.obj = "" + weight;
                                    mHandler.sendMessage(m);
                                }

                                @Override
                                public void getStatus(boolean b, boolean b1, boolean b2, boolean b3) {

                                }
                            });
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onServiceDisconnect() {
                        LogUtil.error("服务解绑绑定成功!");
                    }
                });

                return;
            }


            // Set before any read thread starts, so the thread's while loop is entered.
            _isOpen = true;

            // All four fields are non-null only while a previous device-file open is still in
            // place; closeDzc nulls them, which sends the next call down the full open path below.
            if (mSerialPort != null && mOutputStream != null && mInputStream != null && mReadThread != null) {
                // A live reader keeps reading the open port, so a second call does not start a
                // duplicate thread.
                if (mReadThread.isAlive()) {
                    return; //串口仍开着, 原读取线程继续读
                }
                // The port is still open but its reader has ended, so a new reader is started on
                // the same streams without reopening the device.
                mReadThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // Polls with available() instead of a blocking read, so after closeDzc
                        // clears _isOpen the loop exits within one iGap sleep.
                        while (_isOpen) {
                            if (mInputStream == null) return;
                            try {
                                int size = mInputStream.available(); //返回当前可读取的数据字节个数
                                if (size > 0) { //转换至string
                                    byte[] readData = new byte[size];
                                    mInputStream.read(readData); //长度是size

                                    String res = ScaleDataParser.decode(readData).trim();
                                    Message m = new Message();
                                    m.obj = "" + res;
                                    mHandler.sendMessage(m);
                                } else {
                                    // An idle poll flushes mFullData through parseData; the
                                    // returned text is discarded here.
                                    parseData(TAG_END);
                                }
                                try {
                                    // closeDzc's interrupt usually lands in this sleep; the
                                    // interrupt flag is restored and the loop then sees _isOpen
                                    // false and stops.
                                    Thread.sleep(iGap); //延时
                                } catch (Exception e) {
                                    LogUtil.debug("断开线程时处理休眠异常。");
                                    // 恢复中断标志
                                    Thread.currentThread().interrupt();
                                }
                            } catch (Exception e) {
                                // Any read failure ends this thread; a later DzcLjCountSpor call
                                // with the port still open starts a new one through the branch
                                // above.
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                };
                mReadThread.start();
                return;
            }

            // Opens the configured device file with the baud rate from preferences and the current
            // mStopBits, mDataBits, mParity and mFlowCon, so the setters only take effect at the
            // next full open.
            mSerialPort = new SerialPort(new File(dzc_id), baudRate, mStopBits, mDataBits, mParity, mFlowCon, 0);
            mOutputStream = mSerialPort.getOutputStream();
            mInputStream = mSerialPort.getInputStream();
            mReadThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    while (_isOpen) {
                        if (mInputStream == null) return;
                        try {
                            int size = mInputStream.available(); //返回当前可读取的数据字节个数
                            if (size > 0) { //转换至string
                                byte[] readData = new byte[size];
                                mInputStream.read(readData); //长度是size

                                String res = ScaleDataParser.decode(readData).trim();
                                Message m = new Message();
                                m.obj = "" + res;
                                mHandler.sendMessage(m);
                            } else {
                                parseData(TAG_END);
                            }
                            try {
                                Thread.sleep(iGap); //延时
                            } catch (Exception e) {
                                LogUtil.debug("断开线程时处理休眠异常。");
                                // 恢复中断标志
                                Thread.currentThread().interrupt();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            };
            mReadThread.start();
            return;

        } catch (Exception ex) {
            LogUtil.error("" + ex);
        }
    }

    /**
     * For the "商米s2收银一体秤" type it tares through ScaleManager, doing nothing if that service was
     * never connected; for other types the command bytes go through send, which does nothing
     * unless the device-file transport is open.
     */
    public void clearPeel() {
        try {
            String scaleType = PrefsUtil.getString("dzc_type_setting", "");
            if (scaleType.equals("商米s2收银一体秤")) {
                if (scaleManager != null) {
                    scaleManager.tare();
                }
            } else {
                byte[] cmd = new byte[]{};
                this.send(cmd);
            }
        } catch (Exception e) {
            LogUtil.error("" + e);
        }
    }

    /**
     * Zeroes the scale, choosing the transport the same way as clearPeel.
     */
    public void clearZero() {
        try {
            String scaleType = PrefsUtil.getString("dzc_type_setting", "");
            if (scaleType.equals("商米s2收银一体秤")) {
                if (scaleManager != null) {
                    scaleManager.zero();
                }
            } else {
                byte[] cmd = new byte[]{};
                this.send(cmd);
            }
        } catch (Exception e) {
            LogUtil.error("" + e);
        }

    }

    /**
     * 电子秤数据回调
     */
    public interface LjCallback {
        /**
         * 返回数值
         */
        void onSuccess(String res);

        /**
         * 连接错误
         */
        void onError(String msg);
    }

    /**
     * Reports only the device-file transport's flag; a USB or ScaleManager connection leaves it
     * false.
     */
    public boolean isOpen() {
        return this._isOpen;
    }

    /**
     * 关闭电子秤
     */
    public synchronized void closeDzc() {
        try {
            // Clearing the flag first makes the read loop stop at its next check; the interrupt
            // then wakes it from its sleep so the join below usually returns quickly.
            _isOpen = false;
            // 1. 安全地中断和等待读取线程
            if (mReadThread != null && mReadThread.isAlive()) {
                mReadThread.interrupt();
                try {
                    // 最多等待200毫秒，避免永久阻塞
                    mReadThread.join(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // 2. 关闭输入流
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    LogUtil.error("" + e.toString());
                }
                // Each field is nulled after closing so the reuse branch in DzcLjCountSpor cannot
                // pick up a closed stream.
                mInputStream = null;
            }
            // 3. 关闭输出流
            if (mOutputStream != null) {
                try {
                    mOutputStream.close();
                } catch (IOException e) {
                    LogUtil.error("关闭输出流异常" + e.toString());
                }
                mOutputStream = null;
            }
            // 4. 关闭串口
            if (mSerialPort != null) {
                try {
                    mSerialPort.close();
                } catch (Exception e) {
                    LogUtil.error("关闭串口时发生异常: " + e);
                }
                mSerialPort = null;
            }
            // 5. 停止和安全释放资源
            if (scaleManager != null) {
                try {
                    scaleManager.cancelGetData();
                    scaleManager.onDestroy();
                } catch (Exception e) {
                    LogUtil.error("关闭秤管理器时发生异常: " + e);
                }
                scaleManager = null;
            }
            if (usbIoManager != null) {
                // The I/O manager is stopped and its listener removed before the USB port is
                // closed, so no callback fires for the closing port.
                usbIoManager.stop();
                usbIoManager.setListener(null);
                usbIoManager = null;
            }
            if (usbSerialPort != null) {
                try {
                    usbSerialPort.close();
                } catch (IOException e) {
                    LogUtil.error("关闭USB串口时发生异常: " + e);
                }
                usbSerialPort = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error("" + e);
        }
    }


    /**
     * 通过串口发送控制指令
     */
    public void send(final byte[] data) {
        // Returns at once unless the device-file transport is open; each call writes on a new
        // thread so the caller never blocks on I/O, which also means the order of two quick sends
        // is not guaranteed.
        try {
            if (_isOpen == false) return;
            new Thread() { //开启一个线程
                @Override
                public void run() {
                    super.run();
                    try {
                        mOutputStream.write(data);
                        mOutputStream.flush();
                    } catch (Exception es) {
                        es.printStackTrace();
                        LogUtil.error("" + es);
                    }
                }
            }.start();

        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.error("" + ex);
        }
    }

    /**
     * 解析电子秤数据
     */
    public String parseData(String res) {
        // The TAG_END marker with an empty buffer yields an empty string.
        if (res.equals(TAG_END) && TextUtils.isEmpty(mFullData)) { //判断是否是空
            return "";
        }
        // The marker with a non-empty buffer returns its contents with every space removed and
        // empties the buffer; e.g. after parseData("1. 2") and parseData("5"), the marker returns
        // "1.25".
        if (res.equals(TAG_END) && !TextUtils.isEmpty(mFullData)) { //判断是否是空
            String pd = mFullData.trim().replaceAll(" ", "");
            mFullData = "";
            return pd;
        }
        // Any other input is appended and the whole buffer so far is returned.
        mFullData += res; //存储
        return mFullData;
    }

    /**
     * 处理电子秤数据
     */
    public void setData(String res) {
        // A blank input is ignored; an unrecognised scale type reports "0.00", and any exception
        // (including a null callback) is only logged at debug level.
        try {
            String scaleType = PrefsUtil.getString("dzc_type_setting", "");
            if (TextUtils.isEmpty(res.trim())) {
                return;
            }
            String data = "0.00";
            switch (scaleType) {
                case "大华计价秤":
                case "DAHUA Pricing Scale":
                    String dahuaReading = ScaleDataParser.extract(res.trim());
                    data = dahuaReading.trim().replaceAll(" ", "");
                    // When the trimmed reading is longer than five characters, its first six
                    // characters are kept instead of the space-stripped form, e.g. "001250kg"
                    // becomes "001250".
                    if (dahuaReading.trim().length() > 5) {
                        data = dahuaReading.trim().substring(0, 6);
                    }
                    if (!TextUtils.isEmpty(data)) {
                        if (NumberChecker.isNumeric(data.trim())) {
                            // A numeric reading is converted by NumberUtils.parseRoundTwo, divided
                            // by 1000 as a float and turned back into text, so the scale's gram
                            // count becomes kilograms.
                            data = NumberUtils.parseRoundTwo(data.trim()) / 1000f + "";
                        }
                    }
                    break;
                case "京东收银一体秤":
                case "JINGDONG Pricing Scale":
                    String jdReading = ScaleDataParser.extract(res.trim());
                    data = jdReading.trim().replaceAll(" ", "");
                    // Same six-character cut and division by 1000 as the DAHUA case.
                    if (jdReading.trim().length() > 5) {
                        data = jdReading.trim().substring(0, 6);
                    }
                    if (!TextUtils.isEmpty(data)) {
                        if (NumberChecker.isNumeric(data.trim())) {
                            data = NumberUtils.parseRoundTwo(data.trim()) / 1000f + "";
                        }
                    }
                    break;
                case "商米s2收银一体秤":
                    data = NumberUtils.parseRoundTwo(res) / 1000f + "";
                    break;
                case "容大计价秤":
                case "RONGDA Pricing Scale":
                    String rongdaReading = ScaleDataParser.extract(res.trim());
                    data = rongdaReading.trim().replaceAll(" ", "");
                    // Same six-character cut and division by 1000 as the DAHUA case.
                    if (rongdaReading.trim().length() > 5) {
                        data = rongdaReading.trim().substring(0, 6);
                    }
                    if (!TextUtils.isEmpty(data)) {
                        if (NumberChecker.isNumeric(data.trim())) {
                            data = NumberUtils.parseRoundTwo(data.trim()) / 1000f + "";
                        }
                    }
                    break;
                case "顶尖计价秤":
                case "DINGJIAN Pricing Scale":
                    String dingjianReading = ScaleDataParser.extract(res.trim());
                    // Keeps the text from index 2 up to the first "kg" with spaces removed, e.g.
                    // "ST 1.250kg" gives "1.250"; a reading without "kg" makes substring throw, so
                    // no value is reported.
                    data = dingjianReading.trim().substring(2, dingjianReading.trim().indexOf("kg")).replace(" ", "");
                    break;
            }
            ljCallback.onSuccess(data);
        } catch (Exception e) {
            LogUtil.debug("" + e);
        }
    }

    /**
     * 设置停止位
     */
    public void setStopBits(int stopBits) {
        this.mStopBits = stopBits;
    }

    /**
     * 设置数据位
     **/
    public void setDataBits(int dataBits) {
        this.mDataBits = dataBits;
    }

    /**
     * 设置串口校验
     **/
    public void setParity(int parity) {
        this.mParity = parity;
    }

    /**
     * 设置流控
     **/
    public void setFlowCon(int flowCon) {
        this.mFlowCon = flowCon;
    }

    /**
     * 获取数据位
     **/
    public int getDataBits() {
        return this.mDataBits;
    }

    /**
     * 获取流控
     **/
    public int getFlowCon() {
        return this.mFlowCon;
    }

    /**
     * 获取串口校验
     **/
    public int getParity() {
        return this.mParity;
    }

    /**
     * 获取停止位
     **/
    public int getStopBits() {
        return this.mStopBits;
    }

    /**
     * 设置获取识别的间隔
     **/
    public void setGap(int igap) {
        DzcCountUtil.iGap = igap;
    }


    //////////////////////////USB 串口支持///////////////////

    public enum UsbPermission {Unknown, Requested, Granted, Denied}

}
