// Stand-in for GeckoLib 5.
package com.geckolib.animation;

import com.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;

    /**
     * transitionTicks is ignored in this stub, while in GeckoLib it sets how many ticks the
     * controller blends between animations.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

    public PlayState process() { return handler.handle(new AnimationTest<>(this)); }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> test);
    }

    public enum PlayState {
        CONTINUE, STOP
    }

    public static final class AnimationTest<A extends GeoAnimatable> {
        private final AnimationController<A> controller;

        private AnimationTest(AnimationController<A> controller) { this.controller = controller; }

        public PlayState setAndContinue(RawAnimation animation) {
            controller.currentAnimation = animation;
            return PlayState.CONTINUE;
        }
    }
}
