// Stand-in for usb-serial-for-android's serial drivers. Its one port plays the device end: what the
// device sends is fed with feed(deviceId, bytes) (a test or the start sets it); what the app writes is kept in written(deviceId).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class CdcAcmSerialDriver implements UsbSerialDriver {
    private static final Map<Integer, LinkedBlockingQueue<byte[]>> incoming = new HashMap<>();
    private static final Map<Integer, ByteArrayOutputStream> outgoing = new HashMap<>();

    private final UsbDevice device;
    private final UsbSerialPort port = new Port();

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
    }

    /** Bytes the device with this id sends next. */
    public static void feed(int deviceId, byte[] data) {
        queue(deviceId).add(data);
    }

    /** Bytes the app has written to the device with this id. */
    public static synchronized byte[] written(int deviceId) {
        ByteArrayOutputStream out = outgoing.get(deviceId);
        return out == null ? new byte[0] : out.toByteArray();
    }

    private static synchronized LinkedBlockingQueue<byte[]> queue(int deviceId) {
        LinkedBlockingQueue<byte[]> q = incoming.get(deviceId);
        if (q == null) incoming.put(deviceId, q = new LinkedBlockingQueue<>());
        return q;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }

    private class Port implements UsbSerialPort {
        private boolean open;

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (open) throw new IOException("Already open");
            open = true;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            // The baud rate and frame settings are ignored here beyond the open check. The
            // library's CDC ACM driver sends them to the device as its line coding.
            if (!open) throw new IOException("Port not open");
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            if (!open) throw new IOException("Port not open");
            try {
                byte[] data = queue(device.getDeviceId()).poll(timeout, TimeUnit.MILLISECONDS);
                if (data == null) return 0;
                // A fed chunk longer than dest is cut to dest.length and the rest is dropped here.
                // The library's port does not lose device bytes this way.
                int n = Math.min(data.length, dest.length);
                System.arraycopy(data, 0, dest, 0, n);
                return n;
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }

        @Override
        public void write(byte[] src, int timeout) throws IOException {
            if (!open) throw new IOException("Port not open");
            synchronized (CdcAcmSerialDriver.class) {
                ByteArrayOutputStream out = outgoing.get(device.getDeviceId());
                if (out == null) outgoing.put(device.getDeviceId(), out = new ByteArrayOutputStream());
                out.write(src);
            }
        }

        @Override
        public void close() throws IOException {
            if (!open) throw new IOException("Already closed");
            open = false;
        }
    }
}
