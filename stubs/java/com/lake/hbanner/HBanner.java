// Stand-in for HBanner (lakehubo hbanner), written from this app's calls.
package com.lake.hbanner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a ViewPager with SubView pages. While playing, the current page is started and, when it
 * reports that it is finished, the pager moves to the next page (after the last comes the first).
 */
public class HBanner {
    private final ViewPager pager;
    private final List<SubView> subViews = new ArrayList<>();
    private boolean autoPlay;
    private SubView current;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (subViews.isEmpty()) {
                return;
            }
            int next = (pager.getCurrentItem() + 1) % subViews.size();
            if (next == pager.getCurrentItem()) {
                select(next);
            } else {
                pager.setCurrentItem(next);
            }
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return subViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = subViews.get(position).getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    };

    private HBanner(ViewPager pager) {
        this.pager = pager;
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(pageListener);
    }

    public static HBanner create(ViewPager pager) {
        return new HBanner(pager);
    }

    public HBanner sources(List<SubView> views) {
        stopCurrent();
        subViews.clear();
        subViews.addAll(views);
        adapter.notifyDataSetChanged();
        if (autoPlay) {
            select(pager.getCurrentItem());
        }
        return this;
    }

    public void play(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            select(pager.getCurrentItem());
        } else {
            stopCurrent();
        }
    }

    public void clear() {
        stopCurrent();
        subViews.clear();
        adapter.notifyDataSetChanged();
    }

    public void release() {
        autoPlay = false;
        stopCurrent();
        pager.removeOnPageChangeListener(pageListener);
    }

    private void select(int position) {
        stopCurrent();
        if (!autoPlay || position < 0 || position >= subViews.size()) {
            return;
        }
        current = subViews.get(position);
        current.start(showNext);
    }

    private void stopCurrent() {
        if (current != null) {
            current.stop();
            current = null;
        }
    }
}
