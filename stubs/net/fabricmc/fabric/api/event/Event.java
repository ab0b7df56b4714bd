// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    /**
     * Fabric's Event offers invoker() instead of this method.
     */
    public void invoke(Consumer<T> call) { List.copyOf(listeners).forEach(call); }
}
