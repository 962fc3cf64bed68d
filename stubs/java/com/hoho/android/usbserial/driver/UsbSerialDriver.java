// Stand-in for usb-serial-for-android's UsbSerialDriver (a USB-serial chip driver), written from this app's calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
