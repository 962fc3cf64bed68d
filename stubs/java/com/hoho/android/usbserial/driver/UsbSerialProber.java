// Stand-in for usb-serial-for-android's UsbSerialProber: finds the driver of a USB device by its ids.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public class UsbSerialProber {
    private final ProbeTable table;

    public UsbSerialProber(ProbeTable table) {
        this.table = table;
    }

    /** The common USB-serial chips: CH340/CH341, CP210x, FTDI, PL2303. */
    public static UsbSerialProber getDefaultProber() {
        // Every chip listed maps to the single CdcAcmSerialDriver here, unlike the library, which
        // has a separate driver class per chip family.
        return new UsbSerialProber(new ProbeTable()
                .addProduct(0x1a86, 0x7523, CdcAcmSerialDriver.class)
                .addProduct(0x1a86, 0x5523, CdcAcmSerialDriver.class)
                .addProduct(0x10c4, 0xea60, CdcAcmSerialDriver.class)
                .addProduct(0x0403, 0x6001, CdcAcmSerialDriver.class)
                .addProduct(0x067b, 0x2303, CdcAcmSerialDriver.class));
    }

    public UsbSerialDriver probeDevice(UsbDevice device) {
        Class<? extends UsbSerialDriver> cls = table.findDriver(device.getVendorId(), device.getProductId());
        if (cls == null) return null;
        try {
            return cls.getConstructor(UsbDevice.class).newInstance(device);
        } catch (Exception e) {
            return null;
        }
    }
}
