/*
 * Shows Google Mobile Ads banners and interstitials, all gated by an ad-disabled flag that the
 * constructor reads from Event and that disableAd sets again later. banner() builds a banner sized
 * to the screen and attaches it to the activity's content. interstitial() stores the activity,
 * creates two interstitial units, preloads both, registers Unity scene and interstitial listeners
 * with Event, and starts a one-minute cooldown. Every show request goes through showFullscreenAD,
 * which waits out the cooldown unless the request is mandatory, tries the first unit and then the
 * second, and restarts the cooldown after a show. The activity, the ad units and the cooldown
 * state are static, so all instances share them.
 */
package com.example.user.storage;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ssd.events.DisableAdAppListener;
import com.ssd.events.DisableAdListener;
import com.ssd.events.Event;
import com.ssd.events.InterstitialAppListener;
import com.ssd.events.InterstitialListener;
import com.ssd.events.UnityAppListener;

import java.util.Random;

//Google Mobile Ads
public class googleSDK implements DisableAdAppListener {

    private static final String TAG = "GOOGLE";

    private static final String APPLICATION_ID = "YOUR_ADMOB_APP_ID";
    private static final String STANDART_BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String APP_KEY = "YOUR_APP_KEY_AD_UNIT_ID";
    private static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * The cooldown length in milliseconds. It is also the starting value of the remaining time, so
     * no interstitial can show until a minute after interstitial() runs.
     */
    private static final int INTERSTITIAL_COOLDOWN = 60 * 1000; // One minute minimum interval between showing fullscreen ads

    private AdView mAdView;
    private LinearLayout mBannerLayout;
    /**
     * Static and set only by interstitial(). showFullscreenAD dereferences it together with both
     * ad units, and it is reached only through listeners that interstitial() registers.
     */
    private static Activity mActivity;
    private static InterstitialAd mInterstitialAd;
    private static InterstitialAd mInterstitialAdInt;
    /**
     * Starts as true, so banner and interstitial work is blocked until the constructor reads the
     * real state from Event.
     */
    private boolean disableADflag = true;
    private static CountDownTimer sInterstitialCanShowTimer;
    private static CountDownTimer sInterstitialEventShowTimer;
    /**
     * A value of 0 means a show is allowed, and a positive value means the cooldown is still
     * running. It is volatile so that writes from the timer callbacks are seen by whichever thread
     * calls showFullscreenAD.
     */
    private volatile static long sInterstitialCanShowTimerMillisUntilFinished = INTERSTITIAL_COOLDOWN;
    /**
     * Counts one-second ticks since the last startInterstitialCanShowTimer call, which resets it
     * to 0.
     */
    private static double time = 0;

    /**
     * Registers this object with Event, so Event can later call disableAd on it.
     */
    googleSDK()
    {
        disableADflag = isAdDisabled();
        Event.setDisableAdAppListener(this);
        Log.d(TAG, "disableADflag = " + disableADflag);
    }

    /**
     * Clears the banner container, if banner() built one, and blocks further banners and
     * interstitials.
     */
    private void stopAD(){

        Log.d(TAG,"ale, stope!");
            // The null check in the loop condition makes this a no-op when banner() never built a
            // container.
            for (int i = 0; mBannerLayout != null && i < mBannerLayout.getChildCount(); i++) {

                mBannerLayout.removeViewAt(i);
            }
        // Later calls to banner, interstitial and showFullscreenAD all check this flag and do
        // nothing while it is set.
        disableADflag=true;
    }

    public void banner(final Activity activity) {

        // When ads are disabled, no banner is created and mAdView and mBannerLayout keep their
        // previous values.
        if (!disableADflag) {

            MobileAds.initialize(activity.getApplicationContext(), APPLICATION_ID);

            mAdView = new AdView(activity);

            // Masks out the screen-size bits, so both LARGE and XLARGE count as a tablet. For
            // example, XLARGE (4) is at least LARGE (3).
            if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
            {
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // large screen tablets, portrait mode
                    mAdView.setAdSize(AdSize.FULL_BANNER);
                } else {
                    // large screen tablets, landscape mode
                    mAdView.setAdSize(AdSize.LEADERBOARD);
                }
            } else {
                // phones and smaller screens
                mAdView.setAdSize(AdSize.BANNER);
            }
            mAdView.setAdUnitId(STANDART_BANNER_ID);

            // These callbacks only defer to the AdListener defaults, so a failed banner load is
            // not retried here.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Wrap-content size with bottom, horizontally centred gravity. The same params object
            // is passed for the ad view inside the container and for the container itself.
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

            // stopAD later empties this container.
            mBannerLayout = new LinearLayout(activity.getApplicationContext());
            mBannerLayout.addView(mAdView, frameLayoutParams);
            activity.addContentView(mBannerLayout, frameLayoutParams);

        }
    }
    public void interstitial(final Activity activity){
        // Stored before the flag check, so the activity is kept even when ads are disabled.
        mActivity = activity;
        if (!disableADflag) {
            // showFullscreenAD prefers this unit and uses mInterstitialAdInt as the fallback.
            mInterstitialAd = new InterstitialAd(activity);
            mInterstitialAd.setAdUnitId(APP_KEY);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    super.onAdClosed();
                    // Reloads the unit that just closed, so it is ready for the next show.
                    requestNewInterstitial(true);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
            mInterstitialAdInt = new InterstitialAd(activity);
            mInterstitialAdInt.setAdUnitId(INTERSTITIAL_ID);
            mInterstitialAdInt.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    super.onAdClosed();
                    requestNewInterstitial(false);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
            // Preloads both units now, so the first show after the cooldown can succeed.
            requestNewInterstitial(true);
            requestNewInterstitial(false);

            // Starting a scene, pausing it or the app going inactive each try a non-mandatory
            // show. That show is still subject to the cooldown and to whether a unit is loaded.
            // Resuming a scene does nothing.
            Event.setUnityAppListener(new UnityAppListener() {
                @Override
                public void onNewScene() {
                    showFullscreenAD(false);
                }

                @Override
                public void onPauseScene() {
                    showFullscreenAD(false);
                }

                @Override
                public void onResumeScene() {

                }

                @Override
                public void onApplicationInactive() {
                    showFullscreenAD(false);
                }
            });

            Event.setInterstitialAppListener(new InterstitialAppListener() {

                @Override
                public void setInterstitialListener(InterstitialListener listener) {

                }

                @Override
                public void setInterstitialBlockTime(int sec) {

                }

                // Reports only the first unit's state. It can return false even when the fallback
                // unit is loaded and would be shown.
                @Override
                public boolean isInterstitialLoaded() {
                    return mInterstitialAd.isLoaded();
                }


                @Override
                public void showInterstitial() {
                    showFullscreenAD(false);
                }

                @Override
                public void showInterstitialOnExit() {
                    showFullscreenAD(false);
                }

                // A mandatory show skips the cooldown, but it still needs ads enabled and a loaded
                // unit.
                @Override
                public void showMandatoryInterstitial() {
                    showFullscreenAD(true);
                }
            });

            // Start the cooldown before the first interstitial may be shown
            startInterstitialCanShowTimer(sInterstitialCanShowTimerMillisUntilFinished);
        }
    }
    /**
     * True loads the first unit and false loads the second, each with a fresh default request.
     */
    private void requestNewInterstitial(boolean firstUnit) {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (firstUnit) {
            mInterstitialAd.loadAd(adRequest);
        } else {
            mInterstitialAdInt.loadAd(adRequest);
        }

    }
    private void showFullscreenAD(final boolean mandatoryflag){

        // For example, with 30000 ms left and a non-mandatory request nothing happens. Once
        // onFinish sets the value to 0, the same request goes ahead.
        if ((sInterstitialCanShowTimerMillisUntilFinished <= 0 || mandatoryflag) && !disableADflag) {

            // The load checks run inside the runnable, so they see the state at the time it runs
            // on the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();

                        // The reset must come before the restart call, because
                        // startInterstitialCanShowTimer only starts a timer when the remaining
                        // time is positive.
                        sInterstitialCanShowTimerMillisUntilFinished = INTERSTITIAL_COOLDOWN;
                        startInterstitialCanShowTimer(sInterstitialCanShowTimerMillisUntilFinished);
                    } else {

                        // The first unit is not ready, so it asks for a new load and falls back to
                        // the second unit.
                        requestNewInterstitial(true);
                        if (mInterstitialAdInt.isLoaded()) {
                            mInterstitialAdInt.show();

                            sInterstitialCanShowTimerMillisUntilFinished = INTERSTITIAL_COOLDOWN;
                            startInterstitialCanShowTimer(sInterstitialCanShowTimerMillisUntilFinished);
                        } else {
                            // Neither unit is ready, so the cooldown is not restarted and the next
                            // request can try again right away.
                            requestNewInterstitial(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * The guard reads the static remaining time, not the delay argument. Any earlier countdown is
     * cancelled first, so only the newest one updates the shared state.
     */
    private void startInterstitialCanShowTimer(long delayInMilliseconds) {
        time=0;
        if (sInterstitialCanShowTimerMillisUntilFinished > 0) {
            stopInterstitialCanShowTimer();
            // Ticks every second and updates the remaining time. For example, 60000 drops to about
            // 59000, then 58000, and so on, until onFinish sets it to 0 and drops the reference.
            sInterstitialCanShowTimer = new CountDownTimer(delayInMilliseconds, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    time+=1;
                    sInterstitialCanShowTimerMillisUntilFinished = millisUntilFinished;
                }
                @Override
                public void onFinish() {
                    Log.d(TAG, "InterstitialCanShow");
                    sInterstitialCanShowTimerMillisUntilFinished = 0;
                    sInterstitialCanShowTimer = null;
                }
            };
            sInterstitialCanShowTimer.start();
        }
    }
    /**
     * Cancelling leaves the remaining time at its last value, so shows stay blocked until a new
     * countdown finishes.
     */
    private void stopInterstitialCanShowTimer() {
        if (sInterstitialCanShowTimer != null) {
            sInterstitialCanShowTimer.cancel();
        }
    }

    private void eventShowInterstitialTimer() {
        // Picks a random whole number of seconds from 0 to 99. For example, a draw of 42 gives
        // 42000 ms.
        long delayInMilliseconds = new Random().nextInt(100) * 1000;
        if (sInterstitialEventShowTimer != null) {
            sInterstitialEventShowTimer.cancel();
        }
        // The tick interval equals the delay, so the timer simply waits once and then requests a
        // non-mandatory show. Any pending timer was cancelled above.
        sInterstitialEventShowTimer = new CountDownTimer(delayInMilliseconds,delayInMilliseconds) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                showFullscreenAD(false);
            }
        };
        sInterstitialEventShowTimer.start();
    }

    @Override
    public boolean isAdDisabled() {
        return Event.isAdDisabled();
    }

    @Override
    public void disableAd(DisableAdListener listener) {
        stopAD();
    }
}
