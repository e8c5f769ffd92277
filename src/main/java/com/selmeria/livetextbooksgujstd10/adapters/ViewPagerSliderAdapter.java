package com.selmeria.livetextbooksgujstd10.adapters;

import androidx.fragment.app.FragmentManager;

/**
 * Pages through the fragments added with addFragment, in the order they were added.
 */
public class ViewPagerSliderAdapter extends ViewPagerAdapter8 {

    public ViewPagerSliderAdapter(FragmentManager manager) {
        super(manager);
    }
}
