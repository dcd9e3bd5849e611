/*
 * Tests that an event reaches the app's analytics tracker, with helpers that ChooseCardTest
 * shares. logHits puts Google Analytics in dry-run mode with verbose logging, so hits are written
 * to the log and not sent. awaitHit then polls Robolectric's captured log until a hit holds every
 * expected parameter. The tracker check proves MyApplication and AnalyticsManager hand out one
 * object.
 */
package com.garvora.developer.magictricksmashit;

import com.garvora.developer.magictricksmashit.Application.MyApplication;
import com.garvora.developer.magictricksmashit.utils.AnalyticsManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /** Dry run: hits are logged, not sent. */
    static void logHits() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication());
        analytics.setDryRun(true);
        // Verbose logging is what writes each hit and its parameters to the log that awaitHit
        // reads.
        analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
    }

    @Test
    public void anEventReachesTheAppTrackerWithItsFields() throws InterruptedException {
        logHits();
        MyApplication.getInstance().trackEvent("Tutorial", "Finish tutorial", "Track event button Skip");

        // The category, action and label come back as the ec, ea and el parameters of an event
        // hit, t=event.
        awaitHit("t=event", "ec=Tutorial", "ea=Finish tutorial", "el=Track event button Skip");
        assertSame(MyApplication.getInstance().getTracker(),
                AnalyticsManager.getInstance().getTracker(AnalyticsManager.TrackerId.APP));
    }

    /** Waits for Google Analytics to log a hit that holds every one of the given parameters. */
    static void awaitHit(String... parameters) throws InterruptedException {
        // Polls every 50 ms for up to 10 s, because the hit can be logged after trackEvent has
        // returned.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            // Only entries under the tag "GAv4" are searched, the one the analytics logger writes
            // under.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
                // All parameters must appear in the same log entry; parts spread over two entries
                // do not count.
                if (containsAll(item.msg, parameters)) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        fail("No hit logged with " + String.join(", ", parameters));
    }

    /**
     * Plain substring match: "ec=Request" also matches a message holding "ec=Requests".
     */
    private static boolean containsAll(String message, String... parameters) {
        for (String parameter : parameters) {
            if (!message.contains(parameter)) {
                return false;
            }
        }
        return true;
    }
}
