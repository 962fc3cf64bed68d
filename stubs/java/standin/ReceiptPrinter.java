// Stand-in for the receipt printer at the far end of the USB, Bluetooth, network or built-in link
// (an ESC/POS thermal printer with a cash drawer on its kick port). It takes the bytes that reach it,
// prints them as text and notes a drawer kick: each job is kept in memory, written to standard output
// and appended to files/printer_jobs.txt of the app. As a network printer it listens on this machine's
// printer port 9100 (each connection is a job); the Bluetooth and USB ends (Robolectric shadows, in the
// tests' com.sm.smSellPad5.PrinterLinks) hand it what the app sent them.
package standin;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class ReceiptPrinter {
    public static final String FILE = "printer_jobs.txt";
    /** The port network receipt printers listen on. */
    public static final int PORT = 9100;
    private static final String LISTENER = "network receipt printer";

    /** One printed job: the link and device it came through, the text on the paper, a cut, a drawer kick. */
    public static final class Job {
        public final String link, device, text;
        public final boolean cut, drawer;

        Job(String link, String device, String text, boolean cut, boolean drawer) {
            this.link = link;
            this.device = device;
            this.text = text;
            this.cut = cut;
            this.drawer = drawer;
        }
    }

    private static final List<Job> jobs = new ArrayList<>();
    private static Listener listener;
    private static Context current;

    private ReceiptPrinter() {
    }

    /**
     * Listens as a network printer on this machine's port 9100 (once) and returns the address to set as
     * the printer's. Robolectric loads this class once per sandbox: the latest one takes the port over.
     */
    public static synchronized String listen(Context context) {
        current = context;
        if (listener == null || listener.server.isClosed()) {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals(LISTENER)) t.interrupt();
            }
            try {
                ServerSocket server = new ServerSocket();
                server.setReuseAddress(true);
                server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
                listener = new Listener(server);
                listener.start();
            } catch (IOException e) {
                System.err.println("network receipt printer: port " + PORT + ": " + e);
            }
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    /** Accepts one connection after the other; each one is a job. Interrupting it frees the port. */
    private static final class Listener extends Thread {
        final ServerSocket server;

        Listener(ServerSocket server) {
            super(LISTENER);
            this.server = server;
            setDaemon(true);
        }

        @Override
        public void interrupt() {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            super.interrupt();
        }

        @Override
        public void run() {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    s.setSoTimeout(10000);
                    receive(current, "network", s.getLocalAddress().getHostAddress(), s.getInputStream().readAllBytes());
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Receives one job of ESC/POS bytes (GBK text between commands) and prints it. */
    public static synchronized void receive(Context context, String link, String device, byte[] data) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        boolean cut = false, drawer = false;
        for (int i = 0; i < data.length; i++) {
            int b = data[i] & 0xff;
            if (b == 0x1b && i + 1 < data.length) {           // ESC x [n]
                int c = data[i + 1];
                if (c == 'd') {                                  // feed n lines
                    for (int n = 0; i + 2 < data.length && n < (data[i + 2] & 0xff); n++) text.write('\n');
                }
                if (c == 'p') drawer = true;                     // ESC p m t1 t2: pulse the drawer kick port
                i += (c == '@') ? 1 : (c == 'p') ? 4 : 2;
            } else if (b == 0x1d && i + 1 < data.length) {    // GS x n
                if (data[i + 1] == 'V') cut = true;
                i += 2;
            } else {
                text.write(b);
            }
        }
        Job job = new Job(link, device, new String(text.toByteArray(), Charset.forName("GBK")), cut, drawer);
        jobs.add(job);
        String paper = "=== " + link + " " + device + "\n" + job.text + (cut ? "\n--- cut ---\n" : "\n")
                + (drawer ? "--- drawer opened ---\n" : "");
        System.out.print(paper);
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), FILE), true)) {
            out.write(paper.getBytes("UTF-8"));
        } catch (Exception ignored) {
        }
    }

    public static synchronized List<Job> jobs() {
        return new ArrayList<>(jobs);
    }

    public static synchronized void clear() {
        jobs.clear();
    }
}
