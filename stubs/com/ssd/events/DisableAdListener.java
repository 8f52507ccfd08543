// Replacement for the com.ssd.events library: the game's own callback for disabling ads, handed
// in and never called here.
package com.ssd.events;

public interface DisableAdListener {
}
