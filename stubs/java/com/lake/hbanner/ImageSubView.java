// Stand-in for HBanner (lakehubo hbanner), written from this app's calls.
package com.lake.hbanner;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * An image page, from a file or a resource, that finishes after its duration.
 */
public class ImageSubView extends SubView {
    private final File file;
    private final int resId;
    private final long duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    private ImageSubView(Builder builder) {
        super(builder.context);
        this.file = builder.file;
        this.resId = builder.resId;
        this.duration = builder.duration;
    }

    @Override
    protected View createView() {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (file != null) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } else if (resId != 0) {
            imageView.setImageResource(resId);
        }
        return imageView;
    }

    @Override
    protected void start(Runnable onFinished) {
        stop();
        pending = onFinished;
        handler.postDelayed(onFinished, duration);
    }

    @Override
    protected void stop() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public static class Builder {
        private final Context context;
        private File file;
        private int resId;
        private long duration = 3000L;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder file(File file) {
            this.file = file;
            return this;
        }

        public Builder resId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public ImageSubView build() {
            return new ImageSubView(this);
        }
    }
}
