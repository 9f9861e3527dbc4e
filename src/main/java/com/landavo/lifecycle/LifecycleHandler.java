package com.landavo.lifecycle;

import android.app.Activity;
import android.content.Intent;

import com.landavo.ActivityConfig;
import com.landavo.AdConfig;

/**
 * Lifecycle hooks forwarded from the host activity; init receives both activity and ad
 * configuration objects.
 */
public interface LifecycleHandler {
    void onResume();

    void onStateChanged(int state);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityCreated(Activity activity);

    void init(Activity activity, ActivityConfig activityConfig, AdConfig adConfig);

    void onTrimMemory(int level);
}
