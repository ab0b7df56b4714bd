// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import java.util.*;

public class SubmitNodeCollector {
    private final List<String> submitted = new ArrayList<>();

    public void submit(String node) { submitted.add(node); }
    public List<String> submitted() { return submitted; }
    @Override
    public String toString() { return String.join("; ", submitted); }
}
