/*
 * Implements AnalyticsTracker with the Google Analytics library. init gets a tracker of type o for
 * the tracking id, installs an uncaught-exception handler once and turns on automatic activity
 * tracking. track then sends events through that tracker. Until init has run, track does nothing.
 */
package com.selsatec.ga;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.analytics.e;
import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.h;
import com.google.android.gms.analytics.j;
import com.google.android.gms.analytics.o;
import com.google.android.gms.analytics.q;
import com.landavo.analytics.AnalyticsTracker;

public class Tracker implements AnalyticsTracker {
	o tracker;

	@Override
	public void init(Context activityContext, String trackingId, String appName) {
		tracker = f.a(activityContext).a(trackingId);

		// report uncaught exceptions to analytics
		synchronized (tracker) {
			// Checking d under the tracker's lock means repeated init calls install one handler,
			// not a chain; the new handler is given the previous default handler.
			if (tracker.d == null) {
				Context context = tracker.h.a;
				Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
				tracker.d = new e(tracker, defaultHandler, context);
				Thread.setDefaultUncaughtExceptionHandler(tracker.d);
				tracker.b("Uncaught exceptions will be reported to Google Analytics");
			}
		}

		// enable auto activity tracking
		q activityTracker = tracker.c;
		activityTracker.a = true;
		if (activityTracker.b_3 < 0L && !activityTracker.a) {
			f analytics = activityTracker.h.d();
			q registered = activityTracker.c.c;
			analytics.b.remove(registered);
		} else {
			f analytics = activityTracker.h.d();
			q registered = activityTracker.c.c;
			analytics.b.add(registered);
			Context appContext = analytics.f.a;
			if (appContext instanceof Application) {
				Application application = (Application) appContext;
				// Activity lifecycle callbacks exist from API level 14; flag c on the analytics
				// object keeps them from being registered twice.
				if (Build.VERSION.SDK_INT >= 14 && !analytics.c) {
					application.registerActivityLifecycleCallbacks(new h(analytics));
					analytics.c = true;
				}
			}
		}
	}

	@Override
	public void track(String category, String action, String label, long value) {
		if (tracker != null) {
			j event = new j(category, action);
			// The label goes under the &el key and the value under &ev as a decimal string, so a
			// value of 42 is sent as "42".
			event.a("&el", label);
			event.a("&ev", Long.toString(value));
			tracker.a(event.a());
		}
	}
}
