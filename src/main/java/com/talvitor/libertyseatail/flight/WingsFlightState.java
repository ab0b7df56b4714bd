/*
 * Movement modes. Ordinals are the network encoding, so their order matters.
 */
package com.talvitor.libertyseatail.flight;

public enum WingsFlightState {
    GROUNDED,
    AQUATIC_STAND,
    AQUATIC_SWIM,
    AQUATIC_FAST;

    public boolean isAquatic() {
        return this != GROUNDED;
    }
}
