/*
 * Page transformer for a ViewPager that shrinks pages to no less than 85% and fades them to no
 * less than half opacity as they move off centre; pages more than one page away are made fully
 * transparent.
 */
package com.selmeria.livetextbooksgujstd10.Transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they slide away from the centre.
 */
public class ZoomOutTransformation implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        // Example: at position 0.1 the scale is 0.9 and the alpha is 0.5 + (0.05 / 0.15) * 0.5 ≈
        // 0.667; from position 0.15 outward both stay at their minimums.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = page.getHeight() * (1 - scaleFactor) / 2;
        float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;
        // Shifts the shrunken page back toward the centre by its shrink margins, so neighbouring
        // pages close the gap left by the scaling.
        page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
