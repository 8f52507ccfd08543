// Replacement for the com.ssd.events library: keeps the listener each setter registers and carries
// the game's calls to it; a call does nothing while no listener is registered.
package com.ssd.events;

public final class Event {
    private static UnityAppListener unityAppListener;
    private static InterstitialAppListener interstitialAppListener;
    private static DisableAdAppListener disableAdAppListener;
    private static boolean adDisabled;

    private Event() {
    }

    public static void setUnityAppListener(UnityAppListener listener) {
        unityAppListener = listener;
    }

    public static void setInterstitialAppListener(InterstitialAppListener listener) {
        interstitialAppListener = listener;
    }

    public static void setDisableAdAppListener(DisableAdAppListener listener) {
        disableAdAppListener = listener;
    }

    public static void onNewScene() {
        if (unityAppListener != null) {
            unityAppListener.onNewScene();
        }
    }

    public static void onPauseScene() {
        if (unityAppListener != null) {
            unityAppListener.onPauseScene();
        }
    }

    public static void onApplicationInactive() {
        if (unityAppListener != null) {
            unityAppListener.onApplicationInactive();
        }
    }

    public static boolean isInterstitialLoaded() {
        return interstitialAppListener != null && interstitialAppListener.isInterstitialLoaded();
    }

    public static void showInterstitial() {
        if (interstitialAppListener != null) {
            interstitialAppListener.showInterstitial();
        }
    }

    public static void showInterstitialOnExit() {
        if (interstitialAppListener != null) {
            interstitialAppListener.showInterstitialOnExit();
        }
    }

    public static void showMandatoryInterstitial() {
        if (interstitialAppListener != null) {
            interstitialAppListener.showMandatoryInterstitial();
        }
    }

    public static void disableAd(DisableAdListener listener) {
        adDisabled = true;
        if (disableAdAppListener != null) {
            disableAdAppListener.disableAd(listener);
        }
    }

    public static boolean isAdDisabled() {
        return adDisabled;
    }
}
