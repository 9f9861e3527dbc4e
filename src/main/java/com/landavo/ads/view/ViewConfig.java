package com.landavo.ads.view;

/**
 * Hears how far a native ad pager is dragged from its first page toward its second (0 to 1).
 */
public interface ViewConfig {
    /**
     * Called with the drag fraction: 0 is on the first page and 1 is on the second.
     */
    void onPageOffset(float offset);
}
