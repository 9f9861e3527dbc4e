/*
 * Keeps the pager indicator on the selected page; only the selection matters, so the scroll
 * callbacks do nothing.
 */
package com.selsatec.our;

import android.support.v4.view.ViewPager;

import com.landavo.view.PagerIndicator;

/**
 * listener for PageChangeMethod of banner
 **/
final class MoreGamePageChangeListener implements ViewPager.OnPageChangeListener {
    final MoreGameActivity activity;
    final PagerIndicator indicator;
    
    MoreGamePageChangeListener(MoreGameActivity activity, PagerIndicator indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }
    
    @Override
    public final void onPageScrollStateChanged(int arg0) {}
    
    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {}
    
    @Override
    public final void onPageSelected(int pos) {
        // This also runs for pages changed by MoreGameAutoScrollTask, since
        // ViewPager.setCurrentItem reports the new selection.
        indicator.setSelection(pos);
    }    
}
