/*
 * Process-wide singleton: initialize must run before getInstance, which otherwise throws
 * IllegalStateException. Calling initialize again replaces the instance and drops every cached
 * tracker. getTracker makes a tracker the first time an id is asked for and returns that same
 * object afterwards, which TrackingTest relies on when it compares trackers with assertSame.
 */
package com.garvora.developer.magictricksmashit.utils;

import android.content.Context;

import com.garvora.developer.magictricksmashit.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds the app's analytics trackers, one for each TrackerId, each made once on first use with the
 * tracking id of the string resource ga_tracking_id.
 */
public class AnalyticsManager {

    public enum TrackerId {
        APP
    }

    private static AnalyticsManager instance;

    private final Context context;
    private final Map<TrackerId, Tracker> trackers = new EnumMap<>(TrackerId.class);

    private AnalyticsManager(Context context) {
        // The application context is kept, so a static instance made from an activity does not
        // hold that activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        instance = new AnalyticsManager(context);
    }

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AnalyticsManager.initialize must be called first");
        }
        return instance;
    }

    /**
     * Synchronized so that two threads asking for the same id at once cannot both create a tracker
     * and keep different ones.
     */
    public synchronized Tracker getTracker(TrackerId trackerId) {
        Tracker tracker = trackers.get(trackerId);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_tracking_id));
            trackers.put(trackerId, tracker);
        }
        return tracker;
    }
}
