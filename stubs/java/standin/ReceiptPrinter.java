// Stand-in for the receipt printer at the other end of the USB, Bluetooth, network or built-in link
// (an ESC/POS thermal printer). It takes the bytes the app sends, prints them as text: each job is
// kept in memory and appended to files/printer_jobs.txt of the app, where tests and the start command read it.
package standin;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class ReceiptPrinter {
    public static final String FILE = "printer_jobs.txt";

    /** One printed job: the link and device it came through and the text on the paper. */
    public static final class Job {
        public final String link, device, text;
        public final boolean cut;

        Job(String link, String device, String text, boolean cut) {
            this.link = link;
            this.device = device;
            this.text = text;
            this.cut = cut;
        }
    }

    private static final List<Job> jobs = new ArrayList<>();

    private ReceiptPrinter() {
    }

    /** Receives one job of ESC/POS bytes (GBK text between commands) and prints it. */
    public static synchronized void receive(Context context, String link, String device, byte[] data) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        boolean cut = false;
        for (int i = 0; i < data.length; i++) {
            int b = data[i] & 0xff;
            if (b == 0x1b && i + 1 < data.length) {           // ESC x [n]
                int c = data[i + 1];
                if (c == 'd') {                                  // feed n lines
                    for (int n = 0; i + 2 < data.length && n < (data[i + 2] & 0xff); n++) text.write('\n');
                }
                i += (c == '@') ? 1 : 2;
            } else if (b == 0x1d && i + 1 < data.length) {    // GS x n
                if (data[i + 1] == 'V') cut = true;
                i += 2;
            } else {
                text.write(b);
            }
        }
        Job job = new Job(link, device, new String(text.toByteArray(), Charset.forName("GBK")), cut);
        jobs.add(job);
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), FILE), true)) {
            out.write(("=== " + link + " " + device + "\n" + job.text + (cut ? "\n--- cut ---\n" : "\n")).getBytes("UTF-8"));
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
