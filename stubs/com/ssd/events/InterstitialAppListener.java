// Replacement for the com.ssd.events library: the game's interstitial requests to an ad plug-in.
package com.ssd.events;

public interface InterstitialAppListener {
    void setInterstitialListener(InterstitialListener listener);

    void setInterstitialBlockTime(int sec);

    boolean isInterstitialLoaded();

    void showInterstitial();

    void showInterstitialOnExit();

    void showMandatoryInterstitial();
}
