/*
 * Keeps a static reference to the running application so other code can reach it through
 * getInstance and send analytics events with trackEvent. onCreate sets that reference, then sets
 * up push notifications and the analytics manager. Events sent through trackEvent look up the APP
 * tracker from AnalyticsManager on every call.
 */
package com.garvora.developer.magictricksmashit.Application;

import android.app.Application;

import com.garvora.developer.magictricksmashit.utils.AnalyticsManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;

public class MyApplication extends Application {
    // Singleton instance
    private static MyApplication instance;

    // Tracking code
    public void trackEvent(String category, String action, String label ){
        // Fetches the tracker anew for each event instead of keeping one in a field.
        Tracker tracker = getTracker();
        // Build and send an event.
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    synchronized public Tracker getTracker() {
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        return analyticsManager.getTracker(AnalyticsManager.TrackerId.APP);

    }

    public static MyApplication getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Singleton
        instance = this;

       // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(
                        OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // Google Analytics setup
        AnalyticsManager.initialize(this);
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        // Asks for the APP tracker once at startup; the returned tracker is not kept here.
        analyticsManager.getTracker(AnalyticsManager.TrackerId.APP);
    }

}
