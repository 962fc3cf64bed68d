// Stand-in for android-serialport-api's SerialPortFinder: lists the serial device nodes (/dev/tty*),
// plus those named in the system property "serial.ports" (paths separated by ':'), where a test or
// the start can put a file or pipe that plays a device.
package android.serialport;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SerialPortFinder {
    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<>();
        File[] nodes = new File("/dev").listFiles((dir, name) -> name.startsWith("ttyS") || name.startsWith("ttyUSB") || name.startsWith("ttyACM"));
        if (nodes != null) {
            Arrays.sort(nodes);
            for (File f : nodes) paths.add(f.getAbsolutePath());
        }
        String extra = System.getProperty("serial.ports", "");
        for (String p : extra.split(":")) {
            if (!p.isEmpty() && new File(p).exists()) paths.add(p);
        }
        return paths.toArray(new String[0]);
    }
}
