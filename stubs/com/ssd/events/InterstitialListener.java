// Replacement for the com.ssd.events library: the game's own interstitial callback, handed in and
// never called here.
package com.ssd.events;

public interface InterstitialListener {
}
