// Stand-in for HBanner (lakehubo hbanner), written from this app's calls.
package com.lake.hbanner;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import java.io.File;

/**
 * A video page that plays its file from the start each time it becomes current and finishes
 * when playback completes or fails.
 */
public class VideoSubView extends SubView {
    private final File file;

    private VideoSubView(Builder builder) {
        super(builder.context);
        this.file = builder.file;
    }

    @Override
    protected View createView() {
        return new VideoView(context);
    }

    @Override
    protected void start(final Runnable onFinished) {
        VideoView videoView = (VideoView) getView();
        videoView.setOnCompletionListener(mp -> onFinished.run());
        videoView.setOnErrorListener((mp, what, extra) -> {
            onFinished.run();
            return true;
        });
        videoView.setVideoPath(file.getAbsolutePath());
        videoView.start();
    }

    @Override
    protected void stop() {
        VideoView videoView = (VideoView) getView();
        videoView.setOnCompletionListener(null);
        videoView.setOnErrorListener(null);
        videoView.stopPlayback();
    }

    public static class Builder {
        private final Context context;
        private File file;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder file(File file) {
            this.file = file;
            return this;
        }

        public VideoSubView build() {
            return new VideoSubView(this);
        }
    }
}
