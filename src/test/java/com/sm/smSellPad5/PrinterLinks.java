package com.sm.smSellPad5;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.util.PrefsUtil;
import standin.ReceiptPrinter;

/**
 * The far ends of the receipt printer's links under Robolectric; what arrives goes to the printer
 * stand-in (standin.ReceiptPrinter). Network: the stand-in listens on this machine and the printer
 * address setting points at it. Bluetooth and the built-in printer (a bonded device named InnerPrinter):
 * each RFCOMM socket is a Robolectric ShadowBluetoothSocket whose output stream is the printer's. USB: the
 * connection's bulk transfers. Both print when the app closes them. A test class that prints over Bluetooth
 * or USB names the shadows: @Config(shadows = {PrinterLinks.Usb.class, PrinterLinks.UsbPermission.class,
 * PrinterLinks.Bluetooth.class}).
 */
public final class PrinterLinks {
    private PrinterLinks() {
    }

    /** The attached USB printer's device name. */
    public static final String USB_PRINTER = "/dev/bus/usb/001/004";
    /** USB printers the app asked the user's permission for. */
    public static final List<String> usbAsked = new ArrayList<>();

    /**
     * The terminal's printers: the network printer's address is this machine; the built-in one is bonded;
     * a USB printer (one bulk OUT endpoint) is attached, the app not yet allowed to use it.
     */
    public static void attach(Context context) {
        PrefsUtil.putString("dk_wk_name_setting", ReceiptPrinter.listen(context));
        bond("00:11:22:33:44:55", "InnerPrinter");
        UsbDevice printer = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(printer, "mName", USB_PRINTER);
        UsbInterface printing = new UsbInterface(0, 0, "printer", 7, 1, 2);
        printing.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, 2, 64, 0), new UsbEndpoint(0x01, 2, 64, 0)});
        ReflectionHelpers.setField(printer, "mInterfaces", new UsbInterface[]{printing});
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(printer, false);
        usbAsked.clear();
    }

    /** Pairs a Bluetooth printer. */
    public static void bond(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded = adapter.getBondedDevices() == null ? new HashSet<>() : new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
    }

    /** What the app sends down one connection; the printer prints it when the app closes the connection. */
    private static final class Received extends PipedOutputStream {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final String link, device;

        Received(String link, String device) {
            this.link = link;
            this.device = device;
        }

        @Override
        public void write(int b) {
            bytes.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            bytes.write(b, off, len);
        }

        @Override
        public void close() {
            ReceiptPrinter.receive(RuntimeEnvironment.getApplication(), link, device, bytes.toByteArray());
        }
    }

    @Implements(BluetoothDevice.class)
    public static class Bluetooth extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice device;

        /** A new RFCOMM socket for each connection, its output going to the printer. */
        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            ((ShadowBluetoothSocket) Shadow.extract(socket)).setOutputStream(new Received("bluetooth", device.getName()));
            return socket;
        }
    }

    @Implements(UsbDeviceConnection.class)
    public static class Usb extends ShadowUsbDeviceConnection {
        @RealObject
        private UsbDeviceConnection connection;
        private Received sent;

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            if (endpoint.getDirection() != UsbConstants.USB_DIR_OUT) return -1;   // only OUT transfers reach the printer
            if (sent == null) sent = new Received("usb", ReflectionHelpers.<UsbDevice>getField(connection, "mDevice").getDeviceName());
            sent.write(buffer, 0, length);
            return length;
        }

        @Implementation
        protected void close() {
            if (sent != null) sent.close();
        }
    }

    /** The system's USB permission dialog, where the user allows the device the app asks for. */
    @Implements(UsbManager.class)
    public static class UsbPermission extends ShadowUsbManager {
        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent pi) throws PendingIntent.CanceledException {
            usbAsked.add(device.getDeviceName());
            grantPermission(device);
            pi.send(RuntimeEnvironment.getApplication(), 0, new Intent().putExtra(UsbManager.EXTRA_DEVICE, device)
                    .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        }
    }
}
