// Stand-in for android-serialport-api's SerialPort (a tty opened through a native library). Plain Java
// streams over the device node: bytes the device sends are read from the file at the path (a file, a
// pipe or a pty can play the device), bytes the app sends are appended to "<path>.tx".
package android.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private final FileInputStream in;
    private final FileOutputStream out;

    public SerialPort(File device, int baudrate, int stopBits, int dataBits, int parity, int flowCon, int flags)
            throws SecurityException, IOException {
        if (!device.exists()) {
            throw new IOException("no such serial device: " + device);
        }
        in = new FileInputStream(device);
        out = new FileOutputStream(device.getPath() + ".tx", true);
    }

    public InputStream getInputStream() {
        return in;
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void close() {
        try {
            in.close();
        } catch (IOException ignored) {
        }
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }
}
