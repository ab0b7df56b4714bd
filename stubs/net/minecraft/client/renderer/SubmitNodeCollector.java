// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

// Records what was submitted for drawing, in order.
public class SubmitNodeCollector {
    private final List<String> submitted = new ArrayList<>();

    public void submit(String node) {
        submitted.add(node);
    }

    public List<String> submitted() {
        return submitted;
    }

    @Override
    public String toString() {
        return String.join("; ", submitted);
    }
}
