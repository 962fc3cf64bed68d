// Stand-in for OkGo (com.lzy.net:okgo), written from this app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Saves the response body to destFileDir/destFileName (the folder is created when missing),
 * reporting downloadProgress on the main thread at most every 100 ms and once at the end.
 * A reply that is not 2xx is an error and writes nothing.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private static final long PROGRESS_INTERVAL_NS = 100_000_000L;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        long total = body.contentLength();
        long current = 0;
        long lastReport = System.nanoTime();
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.nanoTime();
                if (now - lastReport >= PROGRESS_INTERVAL_NS) {
                    lastReport = now;
                    postProgress(new Progress(current, total));
                }
            }
        }
        postProgress(new Progress(current, total > 0 ? total : current));
        return file;
    }

    private void postProgress(final Progress progress) {
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
    }
}
