// Replacement for the com.ssd.events library: what an ad plug-in answers when the game disables ads.
package com.ssd.events;

public interface DisableAdAppListener {
    boolean isAdDisabled();

    void disableAd(DisableAdListener listener);
}
