/*
 * Checks that after loading, only showMandatoryInterstitial ignores the wait that holds back the
 * other show requests. It also checks that it uses the first unit, then the second, and then
 * nothing until reloads complete, while isInterstitialLoaded follows the first unit alone.
 */
package com.example.user.storage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ssd.events.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialOnRequestTest {
    @Test
    public void onlyTheMandatoryShowSkipsTheCooldownAndTheSecondUnitStandsInForTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new googleSDK().interstitial(activity);
        // The stub's load is posted to the main looper, so nothing counts as loaded until the
        // looper runs.
        assertFalse(Event.isInterstitialLoaded());
        shadowOf(getMainLooper()).idle();
        assertTrue(Event.isInterstitialLoaded());

        // Right after loading the wait has not run out, so neither request shows anything.
        Event.showInterstitial();
        Event.showInterstitialOnExit();
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());

        Event.showMandatoryInterstitial();
        assertEquals("Interstitial shown: YOUR_APP_KEY_AD_UNIT_ID", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // isInterstitialLoaded is false here although the second unit is still loaded, so it
        // reflects only the first unit.
        assertFalse("only the first unit counts", Event.isInterstitialLoaded());

        Event.showMandatoryInterstitial();
        assertEquals("Interstitial shown: YOUR_INTERSTITIAL_AD_UNIT_ID", ShadowLog.getLogsForTag("Ads").get(1).msg);
        // Both units have been shown and no reload has run yet, so this request shows nothing and
        // the count stays at 2.
        Event.showMandatoryInterstitial();
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());

        shadowOf(getMainLooper()).idle();
        assertTrue(Event.isInterstitialLoaded());
        // After idling, the reloads have completed, so a mandatory show works again without
        // waiting.
        Event.showMandatoryInterstitial();
        assertEquals(3, ShadowLog.getLogsForTag("Ads").size());
    }
}
