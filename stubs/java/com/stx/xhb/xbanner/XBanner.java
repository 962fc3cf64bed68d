// Stand-in for XBanner (com.xhb:xbanner), written from this app's calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one item of its data at a time in an ImageView, filled by the XBannerAdapter, and moves
 * to the next item every autoPlayTime ms while it is attached to a window and has more than one
 * item. The new item fades in over the page change duration.
 */
public class XBanner extends FrameLayout {
    private final ImageView imageView;
    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private int currentItem;
    private int autoPlayTime = 5000;
    private int pageChangeDuration;
    private boolean attached;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (!models.isEmpty()) {
                currentItem = (currentItem + 1) % models.size();
                showCurrent();
            }
            scheduleNext();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param models one entry per page, handed back to the adapter
     * @param tips   captions per page; this stand-in shows none
     */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        currentItem = 0;
        showCurrent();
        scheduleNext();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        showCurrent();
    }

    public void setPageChangeDuration(int duration) {
        this.pageChangeDuration = duration;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void showCurrent() {
        if (adapter == null || models.isEmpty()) {
            return;
        }
        adapter.loadBanner(this, models.get(currentItem), imageView, currentItem);
        if (pageChangeDuration > 0) {
            imageView.setAlpha(0f);
            imageView.animate().alpha(1f).setDuration(pageChangeDuration);
        }
    }

    private void scheduleNext() {
        removeCallbacks(advance);
        if (attached && models.size() > 1) {
            postDelayed(advance, autoPlayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, android.view.View view, int position);
    }
}
