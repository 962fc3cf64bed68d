// Stand-in for HBanner (lakehubo hbanner), written from this app's calls.
package com.lake.hbanner;

import android.content.Context;
import android.view.View;

/**
 * One page of an HBanner. When the page becomes current the banner calls start() with a
 * callback that the page runs once it has been shown long enough; stop() is called when it
 * stops being current.
 */
public abstract class SubView {
    protected final Context context;
    private View view;

    protected SubView(Context context) {
        this.context = context;
    }

    public final View getView() {
        if (view == null) {
            view = createView();
        }
        return view;
    }

    protected abstract View createView();

    protected abstract void start(Runnable onFinished);

    protected abstract void stop();
}
