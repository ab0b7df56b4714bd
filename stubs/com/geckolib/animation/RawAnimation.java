// Stand-in for GeckoLib 5.
package com.geckolib.animation;

import java.util.*;

public final class RawAnimation {
    private final List<String> animationNames = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String animationName) {
        // Keeps only the name, dropping GeckoLib's loop type.
        animationNames.add(animationName);
        return this;
    }

    public List<String> getAnimationNames() { return animationNames; }
}
