/*
 * Builds a USB serial prober from a custom probe table that maps two vendor and product id pairs
 * to the CDC-ACM driver. Devices with other ids are not matched by this prober.
 */
package prober;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.UsbSerialProber;

/**
 * 默认识别不到的 USB 串口 (秤自带的 USB 虚拟串口)
 */
public class ProberFactory {
    public static UsbSerialProber getProber() {
        ProbeTable table = new ProbeTable();
        table.addProduct(0x0483, 0x5740, CdcAcmSerialDriver.class); // STM32 虚拟串口
        table.addProduct(0x1a86, 0x55d4, CdcAcmSerialDriver.class); // CH9102
        // The table is built fresh on every call, so each caller gets its own prober.
        return new UsbSerialProber(table);
    }
}
