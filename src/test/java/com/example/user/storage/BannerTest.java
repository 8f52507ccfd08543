/*
 * Checks, for three screen configurations in turn, that googleSDK.banner adds exactly one
 * LinearLayout to the activity's content view, pinned bottom-centre by FrameLayout gravity and
 * holding an AdView whose size follows the screen: BANNER for normal portrait, FULL_BANNER for
 * large portrait and LEADERBOARD for large landscape.
 */
package com.example.user.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerIsSizedByScreenAndBottomCentredInItsOwnLayout() {
        // qualifiers and sizes are parallel arrays, so index i pairs a screen configuration with
        // its expected size; both must keep the same length and order.
        String[] qualifiers = {"normal-port", "large-port", "large-land"};
        AdSize[] sizes = {AdSize.BANNER, AdSize.FULL_BANNER, AdSize.LEADERBOARD};
        for (int i = 0; i < qualifiers.length; i++) {
            // Qualifiers are set before the activity is built, so its resources report that screen
            // size and orientation.
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            // Each pass builds a fresh activity, so the content view holds only this pass's
            // banner, which the child count of 1 relies on.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

            new googleSDK().banner(activity);

            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(1, content.getChildCount());
            LinearLayout bannerLayout = (LinearLayout) content.getChildAt(0);
            assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                    ((FrameLayout.LayoutParams) bannerLayout.getLayoutParams()).gravity);
            assertTrue(bannerLayout.getChildAt(0) instanceof AdView);
            // The qualifier is the failure message, so a mismatch names the configuration that
            // failed.
            assertEquals(qualifiers[i], sizes[i], ((AdView) bannerLayout.getChildAt(0)).getAdSize());
        }
    }
}
