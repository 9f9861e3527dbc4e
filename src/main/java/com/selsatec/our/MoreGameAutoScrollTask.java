/*
 * Advances the more-games header pager one page, wrapping to the first after the last, and reposts
 * itself through AppCore.
 */
package com.selsatec.our;

import com.landavo.app.AppCore;

/** advances the more-games pager and reschedules itself **/
final class MoreGameAutoScrollTask implements Runnable {
    final MoreGameActivity activity;
    
    MoreGameAutoScrollTask(MoreGameActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
    	if(activity.pager != null) {
            int num = activity.pager.getAdapter().getCount();
            // An empty pager ends the loop, as does a null pager, because only this branch
            // reposts.
            if(num > 0) {
                int next = (activity.pager.getCurrentItem() + 1) % num;
                activity.pager.setCurrentItem(next, true);
                AppCore.postDelayed(this);
            }    
    	}
    }
}
