/*
 * Handles a tap on a more-games header page: it opens that page's app link under the fixed
 * placement "moreGame" and logs a "click_banner" event labelled with appId and name.
 */
package com.selsatec.our;

import android.view.View;

import com.landavo.AppInfo;
import com.landavo.analytics.Analytics;
import com.landavo.app.AppCore;

/** click listener for the more-games banner **/
final class MoreGameBannerClickListener implements View.OnClickListener {
    final MoreGamePagerAdapter pagerAdapter;
    final AppInfo app;
    
    MoreGameBannerClickListener(MoreGamePagerAdapter pagerAdapter, AppInfo app) {
        this.pagerAdapter = pagerAdapter;
        this.app = app;
    }
    
    @Override
    public final void onClick(View view) {
        AppCore.openLink(app.getLink(), "moreGame");        
        Analytics.getInstance().track("moreGame", "click_banner", app.appId + app.name, 1);
    }
}
