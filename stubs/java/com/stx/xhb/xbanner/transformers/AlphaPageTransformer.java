// Stand-in for XBanner (com.xhb:xbanner), written from this app's calls.
package com.stx.xhb.xbanner.transformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Fades pages by their distance from the centre: the current page is opaque, a page one full
 * width away is at the minimum alpha.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        page.setAlpha(MIN_ALPHA + (1f - MIN_ALPHA) * (1f - distance));
    }
}
