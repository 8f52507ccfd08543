// Replacement for the com.ssd.events library: the game's scene and application events.
package com.ssd.events;

public interface UnityAppListener {
    void onNewScene();

    void onPauseScene();

    void onResumeScene();

    void onApplicationInactive();
}
