// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
}
