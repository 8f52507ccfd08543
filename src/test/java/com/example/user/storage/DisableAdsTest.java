/*
 * Checks that Event.disableAd empties the banner layout and that afterwards neither a scene event
 * nor a show request logs an interstitial. It also checks that a googleSDK created later adds no
 * banner at all, and that disabling ads a second time, when no banner exists, still leaves ads
 * disabled.
 */
package com.example.user.storage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.ssd.events.DisableAdListener;
import com.ssd.events.Event;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DisableAdsTest {
    @Test
    public void disablingAdsRemovesTheBannerAndStopsEveryShowForLaterInstancesToo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        googleSDK sdk = new googleSDK();
        sdk.banner(activity);
        sdk.interstitial(activity);
        // Idling 60 seconds completes the posted loads and lets the 60-second wait for scene
        // events run out, so a missing log below comes from the disabling rather than from the
        // cooldown or an unloaded ad.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout is kept from before disabling, so its child count shows whether the AdView
        // was taken out of it.
        ViewGroup bannerLayout = (ViewGroup) content.getChildAt(0);

        Event.disableAd(new DisableAdListener() {
        });

        assertTrue(Event.isAdDisabled());
        assertEquals(0, bannerLayout.getChildCount());
        Event.onNewScene();
        Event.showInterstitial();
        Event.showMandatoryInterstitial();
        // The stub InterstitialAd logs under the Ads tag each time a loaded ad is shown, so an
        // empty log means none of the three calls showed one.
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());

        // The new googleSDK on a new activity must add no view, so the disabled state outlives the
        // instance that was told.
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        new googleSDK().banner(later);
        assertEquals(0, ((ViewGroup) later.findViewById(android.R.id.content)).getChildCount());
        // The game disables ads again on a later start, where no banner was built.
        Event.disableAd(new DisableAdListener() {
        });
        assertTrue(Event.isAdDisabled());
    }
}
