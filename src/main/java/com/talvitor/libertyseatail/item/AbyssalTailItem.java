/*
 * Defines an equippable tail item animated through GeckoLib. Using it moves one copy of the held
 * stack into the player's tail slot. Its one animation controller picks a looping clip from a
 * per-thread flight state, so render code calls setRenderedFlightState before drawing and
 * clearRenderedFlightState after. The client renderer is found by reflection, so this class loads
 * even where the GeckoLib client classes are absent.
 */
package com.talvitor.libertyseatail.item;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;
import com.talvitor.libertyseatail.flight.WingsFlightState;
import com.talvitor.libertyseatail.slot.TailSlotProviders;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class AbyssalTailItem extends Item implements GeoItem {
    private static final RawAnimation TAIL_STAND =
            RawAnimation.begin().thenLoop("STAND");
    private static final RawAnimation TAIL_SWIM =
            RawAnimation.begin().thenLoop("SWIM");
    private static final RawAnimation TAIL_FAST =
            RawAnimation.begin().thenLoop("SWIM FAST");
    /**
     * Starts at, and falls back to, AQUATIC_STAND, so a thread that never set a state plays the
     * standing loop.
     */
    private static final ThreadLocal<WingsFlightState> RENDERED_FLIGHT_STATE = ThreadLocal.withInitial(
            () -> WingsFlightState.AQUATIC_STAND
    );
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AbyssalTailItem(Properties properties) {
        super(properties);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is the transition time GeckoLib blends over when the clip changes; the handler
        // re-reads the thread-local state each time it runs.
        controllers.add(new AnimationController<>("tail_controller", 5, test -> test.setAndContinue(
                animationFor(RENDERED_FLIGHT_STATE.get())
        )));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void createGeoRenderer(Consumer consumer) {
        // Both the provider interface and the renderer are resolved by name at runtime, so a
        // missing class ends in the catch block and nothing is passed to the consumer.
        try {
            Class<?> rendererProviderClass = Class.forName("com.geckolib.animatable.client.GeoRenderProvider");
            Object result = Proxy.newProxyInstance(
                    rendererProviderClass.getClassLoader(),
                    new Class<?>[]{rendererProviderClass},
                    new GeckoLibRendererProxy()
            );
            consumer.accept(result);
        } catch (ReflectiveOperationException ignored) {
            // GeckoLib client classes are not available; no renderer is registered.
        }
    }

    @Override
    public InteractionResult use(Level level, Player user, InteractionHand hand) {
        // With a tail already equipped, the item falls back to ordinary use instead of replacing
        // it.
        if (!TailSlotProviders.current().get(user).isEmpty()) {
            return super.use(level, user, hand);
        }

        ItemStack heldStack = user.getItemInHand(hand);
        // Only the server writes the slot and shrinks the stack; with the default provider, that
        // write also sends the new stack to clients. Players with instabuild keep their stack.
        if (!level.isClientSide()) {
            TailSlotProviders.current().set(user, heldStack.copyWithCount(1));
            if (!user.getAbilities().instabuild) {
                heldStack.shrink(1);
            }
        }

        return InteractionResult.SUCCESS;
    }

    public static void setRenderedFlightState(WingsFlightState state) {
        // Non-aquatic states are stored as AQUATIC_STAND, so only aquatic states reach
        // animationFor.
        RENDERED_FLIGHT_STATE.set(state.isAquatic() ? state : WingsFlightState.AQUATIC_STAND);
    }

    public static void clearRenderedFlightState() {
        RENDERED_FLIGHT_STATE.remove();
    }

    private static RawAnimation animationFor(WingsFlightState state) {
        return switch (state) {
            case AQUATIC_FAST -> TAIL_FAST;
            case AQUATIC_SWIM -> TAIL_SWIM;
            default -> TAIL_STAND;
        };
    }

    /**
     * getGeoItemRenderer builds the tail renderer once with its no-argument constructor and
     * returns that same instance afterwards; other methods go to method.invoke on this handler.
     */
    private static final class GeckoLibRendererProxy implements InvocationHandler {
        private Object tailRenderer;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args)
                throws ReflectiveOperationException {
            if (!method.getName().equals("getGeoItemRenderer")) {
                return method.invoke(this, args);
            }
            if (tailRenderer == null) {
                tailRenderer = Class.forName("com.talvitor.libertyseatail.client.AbyssalTailGeoRenderer")
                        .getConstructor()
                        .newInstance();
            }
            return tailRenderer;
        }
    }
}
