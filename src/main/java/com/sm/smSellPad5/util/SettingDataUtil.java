/*
 * Supplies the fixed choice lists used by settings screens (comparison operators, decimal places,
 * bar widths, barcode types, thresholds, sizes, baud rates), builds a day-of-month list with saved
 * days marked, and lists serial ports for a port picker. Callers reach the lists through the
 * single instance made lazily by getInstance; the lists are public mutable fields, so a change
 * made through one caller is seen by every other. Both port methods put the base_wdk string first
 * and then append detected ports, so position 0 in a picker is that fixed entry rather than a real
 * port.
 */
package com.sm.smSellPad5.util;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.serialport.SerialPortFinder;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.cxbean.BaseDateSelBean;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

import prober.ProberFactory;

public class SettingDataUtil {
    /**
     * Set only by getInstance; it is public, so code elsewhere can also read or replace it
     * directly.
     */
    public static SettingDataUtil instance;

    // 操作符列表
    public List<String> operators = new ArrayList<String>() {
        {
            add(">=");
            add(">");
            add("=");
            add("<");
            add("<=");
            add("<>");
        }
    };

    public List<String> decimalPlaces = new ArrayList<String>() {
        {
            add("3");
            add("4");
            add("5");
        }
    };

    /**
     * Holds only "3", the first entry of decimalPlaces.
     */
    public List<String> defaultDecimalPlaces = new ArrayList<String>() {
        {
            add("3");
        }
    };

    /**
     * Widths run from 300 to 800 in uneven steps (mostly 20 or 30, then 50 from 550 up), stored as
     * strings like every other list here.
     */
    public List<String> barWidths = new ArrayList<String>() {
        {
            add("300");
            add("320");
            add("350");
            add("370");
            add("400");
            add("420");
            add("450");
            add("470");
            add("500");
            add("520");
            add("550");
            add("600");
            add("650");
            add("700");
            add("750");
            add("800");
        }
    };

    // 条码类型列表
    public List<String> barcodeTypes = new ArrayList<String>() {
        {
            // Blank strings occupy positions like any other entry, so "128" sits at index 1, "25"
            // at 11, "39" at 13 and "93" at 16; removing or inserting a blank shifts the index of
            // every later entry.
            add("");
            add("128");
            add("");
            add("");
            add("");
            add("");
            add("");
            add("");
            add("");
            add("");
            add("");
            add("25");
            add("");
            add("39");
            add("");
            add("");
            add("93");
            add("CODA");
            add("POST");
            add("UPCA");
            add("UPCA+2");
            add("UPCA+5");
            add("UPCE13");
            add("UPCE13+2");
            add("UPCE13+5");
            add("CPOST");
            add("");
            add("MSIC");
            add("PLESSEY");
            add("");
        }
    };

    /**
     * Listed in descending order: 30, 20, 10.
     */
    public List<String> thresholds = new ArrayList<String>() {
        {
            add("30");
            add("20");
            add("10");
        }
    };

    /**
     * Eleven sizes, 12 through 22 in steps of 1.
     */
    public List<String> sizeOptions = new ArrayList<String>() {
        {
            add("12");
            add("13");
            add("14");
            add("15");
            add("16");
            add("17");
            add("18");
            add("19");
            add("20");
            add("21");
            add("22");
        }
    };

    // 波特率选择列表
    public List<String> baudRates = new ArrayList<String>() {
        {
            // The eight numeric rates come first in ascending order, so "9600" (the default
            // DzcCountUtil reads when no rate is saved) is at index 4; the three blank strings
            // follow after them.
            add("1200");
            add("1800");
            add("2400");
            add("4800");
            add("9600");
            add("19200");
            add("38400");
            add("57600");
            add("");
            add("");
            add("");
        }
    };

    /**
     * Static and independent of the singleton; it returns a fresh list of "0" to "3" on each call,
     * so callers may modify it freely.
     */
    public static List<String> getIndexList() {
        List<String> indexList = new ArrayList<>();
        indexList.add("0");
        indexList.add("1");
        indexList.add("2");
        indexList.add("3");
        return indexList;
    }


    /**
     * 单例模式获取实例
     */
    public static SettingDataUtil getInstance() {
        // The first null check skips the lock once the instance exists; the second, inside the
        // lock, stops two threads that both passed the first check from each creating an instance.
        if (instance == null) {
            synchronized (SettingDataUtil.class) {
                if (instance == null) {
                    instance = new SettingDataUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 生成01至31日的日期列表，并标记已选中的日期
     *
     * @param notifyList 已选中的日期信息列表
     * @return 标记了选中状态的日期列表
     */
    public List<BaseDateSelBean> markSelectedDays(List<BaseDateSelBean> notifyList) {
        // Builds the 31 entries before touching notifyList, so if notifyList is null the exception
        // is swallowed below and the caller still gets all 31 days unmarked.
        List<BaseDateSelBean> dates = new ArrayList<BaseDateSelBean>();
        try {
            // 添加1-31天数
            for (int i = 1; i < 32; i++) {
                // Days below 10 get a leading zero, giving "01" to "09" and then "10" to "31".
                if (i < 10) {
                    BaseDateSelBean dateBean = new BaseDateSelBean("0" + i, false);
                    dates.add(dateBean);
                } else {
                    BaseDateSelBean dateBean = new BaseDateSelBean("" + i, false);
                    dates.add(dateBean);
                }
            }
            // 标记选中的日期
            if (notifyList.size() > 0) {
                for (int i = 0; i < dates.size(); i++) {
                    for (int n = 0; n < notifyList.size(); n++) {
                        // Matching is exact string comparison, so a saved "05" marks the fifth
                        // entry (index 4) but a saved "5" marks nothing; duplicates in notifyList
                        // just set the same flag again.
                        if (dates.get(i).moth_id.equals(
                                notifyList.get(n).moth_id)) {
                            dates.get(i).sel_check = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return dates;
    }

    //获取所有可能的串口
    public List<String> listAllPorts(Context context) {
        List<String> result = new ArrayList<>();
        // The fixed base_wdk entry goes first, ahead of any detected port.
        result.add(BaseApp.getInstance().getString(R.string.base_wdk));
        //获取USB管理器
        UsbManager mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        // A device is tried with the library's default prober first and only falls back to
        // ProberFactory's prober when the default returns no driver; DzcCountUtil resolves a
        // chosen port with the same order.
        UsbSerialProber serialProberOld = UsbSerialProber.getDefaultProber();
        UsbSerialProber serialProberOther = ProberFactory.getProber();
        for (UsbDevice device : mUsbManager.getDeviceList().values()) {
            UsbSerialDriver serialDriver = serialProberOld.probeDevice(device);
            if (serialDriver == null) {
                serialDriver = serialProberOther.probeDevice(device);
            }
            if (serialDriver != null) {
                for (int i = 0; i < serialDriver.getPorts().size(); i++) {
                    // Each port of a recognised device becomes "USB/<deviceId>/<portIndex>", e.g.
                    // a device with id 1002 and two ports yields "USB/1002/0" and "USB/1002/1";
                    // DzcCountUtil.DzcLjCountSpor splits this on "/" to find the device and port
                    // again.
                    result.add("USB/" + device.getDeviceId() + "/" + i);
                }
            }
        }
        // A failure while enumerating device files is swallowed, so the base entry and any USB
        // entries are still returned.
        try {
            SerialPortFinder mSerialPortFinder = new SerialPortFinder();
            String devicePaths[] = mSerialPortFinder.getAllDevicesPath();
            if (devicePaths.length > 0) {
                for (int i = 0; i < devicePaths.length; i++) {
                    result.add("" + devicePaths[i]);
                }
            }
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * 查找所有可用的串口
     */
    public List<String> listPortsByType(int all_usb) {
        // Unlike listAllPorts, USB is offered as one plain "USB" entry with no device id or port
        // index, and only when all_usb is exactly 1.
        List<String> adaptedPorts = new ArrayList<String>();
        adaptedPorts.add(BaseApp.getInstance().getString(R.string.base_wdk));
        if (all_usb == 1) {
            adaptedPorts.add("USB");
        }
        //查找设备的所有串口
        try {
            SerialPortFinder mSerialPortFinder = new SerialPortFinder();
            String devicePaths[] = mSerialPortFinder.getAllDevicesPath();
            if (devicePaths.length > 0) {
                for (int i = 0; i < devicePaths.length; i++) {
                    adaptedPorts.add("" + devicePaths[i]);
                }
            }
        } catch (Exception e) {

        }

        return adaptedPorts;
    }


}
