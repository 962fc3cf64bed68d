package com.sm.smSellPad5.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.util.dzc.DzcCountUtil;
import com.sunmi.scalelibrary.ScaleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.util.PrefsUtil;

/** The scale as the cashier opens it (DzcLjCountSpor with the saved scale settings), its three routes and the frames of each brand. */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {
    private AppDriver app;
    private Activity act;
    private final List<String> readings = new ArrayList<>();
    private final DzcCountUtil.LjCallback callback = new DzcCountUtil.LjCallback() {
        @Override
        public void onSuccess(String res) {
            readings.add(res);
        }

        @Override
        public void onError(String msg) {
            readings.add("error:" + msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        act = app.launch();
    }

    @After
    public void tearDown() {
        DzcCountUtil.getInstance().closeDzc();
        app.stop();
    }

    private void saveScale(String type, String port) {
        // the keys the scale settings save
        PrefsUtil.putString("dzc_type_setting", type);
        PrefsUtil.putString("dzc_Lj_dk_setting", port);
        PrefsUtil.putString("dzc_btl_setting", "9600");
        PrefsUtil.putString("dzc_dq_pl", "很快");
    }

    /** A USB-serial adapter (CH340) plugged in, the app allowed to use it or not. */
    private UsbDevice attachAdapter(boolean permitted) {
        UsbDevice adapter = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(adapter, "mName", "/dev/bus/usb/001/007");
        ReflectionHelpers.setField(adapter, "mVendorId", 0x1a86);
        ReflectionHelpers.setField(adapter, "mProductId", 0x7523);
        shadowOf((UsbManager) act.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(adapter, permitted);
        return adapter;
    }

    private String last() {
        return readings.isEmpty() ? null : readings.get(readings.size() - 1);
    }

    @Test
    public void ttyScaleReadsTheWeightAtTheSavedRate() throws Exception {
        File tty = File.createTempFile("ttyS", "");
        Files.write(tty.toPath(), "\u0002001250\u0003".getBytes("US-ASCII"));
        saveScale("大华计价秤", tty.getPath());

        DzcCountUtil scale = DzcCountUtil.getInstance();
        assertEquals(50, DzcCountUtil.iGap);
        scale.DzcLjCountSpor(callback, act);
        app.waitMs(300);
        assertEquals("1.25", last());
        Thread reader = scale.mReadThread;
        scale.DzcLjCountSpor(callback, act);   // the weight tapped again while the port is open
        assertSame(reader, scale.mReadThread);

        Files.write(tty.toPath(), "\r\n002500\r\n".getBytes("US-ASCII"), java.nio.file.StandardOpenOption.APPEND);
        app.waitMs(300);
        assertEquals("2.5", last());
    }

    @Test
    public void usbScaleReadsFromTheSerialAdapter() {
        UsbDevice adapter = attachAdapter(true);
        saveScale("容大计价秤", "USB/" + adapter.getDeviceId() + "/0");

        DzcCountUtil.getInstance().DzcLjCountSpor(callback, act);
        CdcAcmSerialDriver.feed(adapter.getDeviceId(), "\u0002000875\u0003".getBytes());
        app.waitMs(500);
        assertEquals("0.875", last());

        saveScale("容大计价秤", "USB/99/0");   // the adapter was unplugged
        DzcCountUtil.getInstance().closeDzc();
        DzcCountUtil.getInstance().DzcLjCountSpor(callback, act);
        assertEquals("error:连接错误:设备不存在", last());
    }

    /** The system's USB dialog, where the user refuses: without permission no connection opens. */
    @Implements(UsbManager.class)
    public static class UsbRefused extends ShadowUsbManager {
        static int asked;

        @Implementation
        protected UsbDeviceConnection openDevice(UsbDevice device) {
            return hasPermission(device) ? super.openDevice(device) : null;
        }

        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent pi) throws PendingIntent.CanceledException {
            asked++;
            pi.send(RuntimeEnvironment.getApplication(), 0, new Intent().putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
        }
    }

    @Test
    @Config(shadows = UsbRefused.class)
    public void usbScaleAsksAgainAfterARefusal() {
        UsbDevice adapter = attachAdapter(false);
        saveScale("容大计价秤", "USB/" + adapter.getDeviceId() + "/0");
        UsbRefused.asked = 0;
        DzcCountUtil.getInstance().DzcLjCountSpor(callback, act);
        app.settle();
        DzcCountUtil.getInstance().DzcLjCountSpor(callback, act);   // the weight tapped again
        assertEquals(2, UsbRefused.asked);
    }

    @Test
    public void builtInScaleReportsNetWeightAndTares() {
        saveScale("商米s2收银一体秤", "/dev/ttyS1");
        DzcCountUtil scale = DzcCountUtil.getInstance();
        scale.DzcLjCountSpor(callback, act);
        app.settle();
        ScaleManager.weigh(1500, true);
        app.settle();
        assertEquals("1.5", last());

        scale.clearPeel();
        app.settle();
        assertEquals("0.0", last());
        ScaleManager.weigh(2000, true);
        app.settle();
        assertEquals("0.5", last());
        scale.clearZero();
        app.settle();
        assertEquals("0.0", last());
    }

    @Test
    public void eachBrandsFrameAndBadFrames() {
        DzcCountUtil scale = DzcCountUtil.getInstance();
        scale.DzcLjCountSpor(callback, act);   // no port saved: the callback is kept, nothing opens
        PrefsUtil.putString("dzc_type_setting", "京东收银一体秤");
        scale.setData(codec.ScaleDataParser.decode("\u0002000100\u0003\u0002000420\u0003".getBytes()));
        assertEquals("0.42", last());   // the last whole frame counts
        scale.setData(codec.ScaleDataParser.decode("\u000201250\u0003".getBytes()));
        assertEquals("1.25", last());   // five digits
        PrefsUtil.putString("dzc_type_setting", "DAHUA Pricing Scale");
        scale.setData(codec.ScaleDataParser.decode("\u0002012345001000\u0003".getBytes()));
        assertEquals("12.345", last());   // weight first, price fields after it
        PrefsUtil.putString("dzc_type_setting", "顶尖计价秤");
        scale.setData(codec.ScaleDataParser.decode("ST  1.250kg\r\n".getBytes()));
        assertEquals("1.250", last());

        int before = readings.size();
        scale.setData(codec.ScaleDataParser.decode("ST  ----\r\n".getBytes()));   // overload frame without a weight
        scale.setData(codec.ScaleDataParser.decode("\r\n".getBytes()));
        assertEquals(before, readings.size());
    }
}
