// Stand-in for the Unity game that loads the plug-in (Unity is not rebuilt): on Robolectric, the
// Android host here, it does the game's part: it creates googleSDK, starts the banner and the
// interstitials with its activity, then sends the game's events through Event.
package com.example.user.storage;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.ssd.events.Event;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Streams ShadowLog to standard output so the "Ads" lines appear between the game's own
        // prints.
        ShadowLog.stream = System.out;

        googleSDK sdk = new googleSDK();
        sdk.banner(activity);
        sdk.interstitial(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner layout is the view googleSDK adds, taken here as the last child of the
        // content frame.
        ViewGroup bannerLayout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        System.out.println("Game: banner size " + ((AdView) bannerLayout.getChildAt(0)).getAdSize());
        // Runs the posted loads before the game sends its first event.
        shadowOf(getMainLooper()).idle();

        System.out.println("Game: new scene, inside the cooldown");
        Event.onNewScene();
        // 61 seconds passes the sixty-second cooldown, so the next new scene shows an ad.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        System.out.println("Game: new scene, one minute later");
        Event.onNewScene();
        // Runs the reload posted after that show, before the mandatory request.
        shadowOf(getMainLooper()).idle();
        System.out.println("Game: mandatory interstitial");
        Event.showMandatoryInterstitial();
    }
}
