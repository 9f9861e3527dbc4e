/*
 * Process-wide singleton that forwards tracking events to an assignable tracker and drops them
 * while no tracker is set.
 */
package com.landavo.analytics;

public final class Analytics {
   private static final Analytics INSTANCE = new Analytics();
   public AnalyticsTracker tracker;

   public static Analytics getInstance() {
      return INSTANCE;
   }

   public final void track(String category, String action, String label, int value) {
      if (this.tracker != null) {
         // The int value widens to the tracker's long parameter.
         this.tracker.track(category, action, label, value);
      }

   }
}
