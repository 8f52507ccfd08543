/*
 * Follows one clock through scene and application events and checks that an interstitial is shown
 * only once 60 seconds have passed. Timeline: nothing at 0 s, a show at 60 s, nothing at 119 s
 * although the ad has reloaded, then a second show at 120 s, because each show restarts the wait.
 */
package com.example.user.storage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ssd.events.Event;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialOnGameEventsTest {
    @Test
    public void gameEventsShowOnlyOnceTheCooldownHasRunOutAndEachShowRestartsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new googleSDK().interstitial(activity);
        // idle() runs only the posted load without moving the clock, so the three events below
        // fall inside the first 60 seconds.
        shadowOf(getMainLooper()).idle();

        Event.onNewScene();
        Event.onPauseScene();
        Event.onApplicationInactive();
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());

        // At 60 seconds the wait has run out, so the single next event shows the loaded ad.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        Event.onPauseScene();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        // The stub clears its loaded flag on show, and no reload has completed yet.
        assertFalse(Event.isInterstitialLoaded());

        // This is 119 seconds in all: the reload has run, but the wait restarted at 60 has one
        // second left, so neither event shows.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue("the closed ad is loaded again", Event.isInterstitialLoaded());
        Event.onApplicationInactive();
        Event.onNewScene();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        // At 120 seconds the restarted wait ends, and the next event shows the second ad.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Event.onApplicationInactive();
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }
}
