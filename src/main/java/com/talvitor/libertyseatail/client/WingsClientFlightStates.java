/*
 * A static map of each player's tail flight state, written by the packet receiver and the local
 * tick prediction, read by the body renderer. Players with no entry read as GROUNDED, and clear
 * empties the whole map.
 */
package com.talvitor.libertyseatail.client;

import com.talvitor.libertyseatail.flight.WingsFlightState;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Client-side cache of each player's current tail animation state.
 */
public final class WingsClientFlightStates {
    private static final Map<UUID, WingsFlightState> STATES = new HashMap<>();

    private WingsClientFlightStates() {
    }

    public static void set(UUID playerId, WingsFlightState state) {
        STATES.put(playerId, state);
    }

    public static WingsFlightState get(UUID playerId) {
        return STATES.getOrDefault(playerId, WingsFlightState.GROUNDED);
    }

    public static void clear() {
        STATES.clear();
    }
}
