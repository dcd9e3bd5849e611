package com.garvora.developer.magictricksmashit.Application;

import android.app.Application;

import com.garvora.developer.magictricksmashit.utils.AnalyticsManager;
import com.google.android.gms.analytics.e;
import com.google.android.gms.analytics.h;
import com.onesignal.af;

/**
 * Holds the process-wide instance. getInstance returns null until onCreate has run.
 */
public class MyApplication extends Application {
    // Singleton instance
    private static MyApplication instance;

    // Tracking code
    public void trackEvent(String category, String action, String label ){
        h tracker = getTracker();
        // Build and send an event.
        tracker.a(new e.a().a(category).b(action).c(label).a());
    }

    /**
     * Synchronized, so callers obtain the tracker one at a time.
     */
    synchronized public h getTracker() {
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        return analyticsManager.getTracker(AnalyticsManager.TrackerId.APP);

    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Singleton
        instance = this;

       // OneSignal Initialization
        af.a(this)
                .a(
                        af.h.Notification)
                .a(true)
                .a();

        // Google Analytics setup
        AnalyticsManager.initialize(this);
        // Valid only after the initialize call above; the tracker is fetched once at startup.
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        h mTracker = analyticsManager.getTracker(AnalyticsManager.TrackerId.APP);
    }

}
