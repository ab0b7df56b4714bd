/*
 * Drives underwater tail swimming per player. updateControls stores the latest input snapshot, and
 * each tick call reads it to choose a WingsFlightState, top up status effects, steer velocity
 * toward the look direction, and sync the state to the player and everyone tracking them.
 * Per-player data lives in two static UUID-keyed maps, created lazily and removed only by clear,
 * which runs when tick finds no tail equipped. tick advances the jump-hold counter and eases
 * speeds once per call, so the constants below are per-call rates. Sending happens only for
 * ServerPlayer.
 */
package com.talvitor.libertyseatail.flight;

import com.talvitor.libertyseatail.item.SeaTailEquipment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class WingsFlightController {
    /**
     * Target speeds along the look vector in blocks per tick; tail.swimSpeed eases toward one of
     * them.
     */
    private static final double SLOW_SPEED = 0.085;
    private static final double FAST_SPEED = 0.22;
    /**
     * Fraction of the gap to the target speed closed per tick. From rest toward FAST_SPEED 0.22,
     * the first tick gives 0.0484 and the second 0.0862.
     */
    private static final double ACCELERATION = 0.22;
    /**
     * Share of the current velocity replaced by the target velocity each tick. The higher slow
     * value means slow swimming turns more sharply than fast swimming.
     */
    private static final double SLOW_TURN_RESPONSE = 0.64;
    private static final double FAST_TURN_RESPONSE = 0.52;
    /**
     * Fraction of velocity and swimSpeed kept per idle tick: a speed of 0.5 drops to 0.09 and then
     * to 0.0162.
     */
    private static final double BRAKE = 0.18;
    /**
     * Effects are re-added only once their remaining time drops below the threshold. Conduit power
     * is therefore refreshed about every 80 ticks (240 minus 160) and night vision about every 60
     * (300 minus 240), not every tick.
     */
    private static final int PASSIVE_REFRESH_THRESHOLD = 160;
    private static final int PASSIVE_DURATION = 240;
    private static final int NIGHT_VISION_REFRESH_THRESHOLD = 240;
    private static final int NIGHT_VISION_DURATION = 300;

    /**
     * Both maps are plain HashMaps shared by every caller, with no locking.
     */
    private static final Map<UUID, TailData> TAILS = new HashMap<>();
    private static final Map<UUID, ControlData> CONTROLS = new HashMap<>();

    private WingsFlightController() {
    }

    /**
     * Only the three key states are stored; the fourth flag is accepted but not kept. tick uses
     * whichever snapshot is current when it runs.
     */
    public static void updateControls(ServerPlayer player, boolean jumpDown, boolean forwardDown, boolean sprintDown, boolean ignoredToggle) {
        CONTROLS.computeIfAbsent(player.getUUID(), ignored -> new ControlData())
                .update(jumpDown, forwardDown, sprintDown);
    }

    public static WingsFlightState tick(Player player) {
        // Losing the tail drops all per-player data and sends GROUNDED if needed, so a later
        // re-equip starts from zero speed and a fresh jump counter.
        if (!SeaTailEquipment.hasTailEquipped(player)) {
            clear(player);
            return WingsFlightState.GROUNDED;
        }

        // Conduit power is kept up whenever the tail is worn, in water or not.
        refreshConduitPower(player);

        ControlData controls = CONTROLS.computeIfAbsent(player.getUUID(), ignored -> new ControlData());
        TailData tail = TAILS.computeIfAbsent(player.getUUID(), ignored -> new TailData());
        // The hold counter advances before it is read below, so the first tick with jump held sees
        // 1.
        controls.tickJumpHold();

        // Both conditions must hold. Otherwise control falls through to GROUNDED with swimSpeed
        // reset.
        if (player.isUnderWater() && !player.isInLava()) {
            WingsFlightState state;
            // Without the forward key the state is AQUATIC_STAND whatever sprint says. Forward
            // plus sprint gives AQUATIC_FAST, and forward alone gives AQUATIC_SWIM.
            if (!controls.forwardDown()) {
                state = WingsFlightState.AQUATIC_STAND;
            } else {
                state = controls.sprintDown() ? WingsFlightState.AQUATIC_FAST : WingsFlightState.AQUATIC_SWIM;
            }
            tail.state = state;

            applyAquaticEffects(player);

            // The leap fires only on the first held tick, so holding jump does not repeat it. It
            // replaces motion outright: 0.92 up and 1.2 times the look x and z. If forward is also
            // held, the steering below blends this velocity toward the swim target in the same
            // tick.
            if (controls.jumpDown() && controls.jumpHeldTicks() == 1) {
                Vec3 look = player.getLookAngle();
                player.setDeltaMovement(look.x * 1.2D, 0.92D, look.z * 1.2D);
                // Particles are sent only on a server level; a client-side call changes velocity
                // without them.
                if (player.level() instanceof ServerLevel world) {
                    world.sendParticles(ParticleTypes.SPLASH, player.getX(), player.getY(), player.getZ(), 20, 0.5D, 0.2D, 0.5D, 0.1D);
                }
            }

            if (controls.forwardDown()) {
                boolean fast = controls.sprintDown();
                player.setSwimming(true);
                player.setSprinting(fast);
                // Bubbles spawn every third tick, 1.2 blocks behind along the look vector and 0.8
                // lower.
                if (player.tickCount % 3 == 0 && player.level() instanceof ServerLevel world) {
                    Vec3 tailPos = player.position().subtract(player.getLookAngle().scale(1.2D)).add(0.0D, -0.8D, 0.0D);
                    world.sendParticles(ParticleTypes.BUBBLE, tailPos.x, tailPos.y, tailPos.z, 2, 0.1D, 0.1D, 0.1D, 0.02D);
                }

                Vec3 look = player.getLookAngle().normalize();
                double targetSpeed = fast ? FAST_SPEED : SLOW_SPEED;
                // Worked example for slow swimming from rest: swimSpeed goes from 0 to 0.0187, and
                // with response 0.64 a zero velocity becomes about 0.012 along the look direction.
                tail.swimSpeed = Mth.lerp(ACCELERATION, tail.swimSpeed, targetSpeed);
                Vec3 targetVelocity = look.scale(tail.swimSpeed);
                Vec3 velocity = player.getDeltaMovement();
                double response = fast ? FAST_TURN_RESPONSE : SLOW_TURN_RESPONSE;
                player.setDeltaMovement(
                        Mth.lerp(response, velocity.x, targetVelocity.x),
                        Mth.lerp(response, velocity.y, targetVelocity.y),
                        Mth.lerp(response, velocity.z, targetVelocity.z)
                );
            } else {
                player.setSwimming(false);
                player.setSprinting(false);
                // Holding jump without forward skips braking, which leaves the leap velocity and
                // vanilla physics in charge.
                if (!controls.jumpDown()) {
                    tail.swimSpeed = Mth.lerp(1.0D - BRAKE, tail.swimSpeed, 0.0D);
                    Vec3 slowed = player.getDeltaMovement().scale(BRAKE);
                    // Below a speed of 0.03 (0.0009 squared) the player is stopped outright and
                    // swimSpeed is zeroed, so the 18 percent decay does not trail off
                    // indefinitely.
                    if (slowed.lengthSqr() < 0.0009D) {
                        slowed = Vec3.ZERO;
                        tail.swimSpeed = 0.0D;
                    }
                    player.setDeltaMovement(slowed);
                }
            }

            // Sync is attempted on every call; syncState throttles unchanged states.
            syncState(player, tail);
            return tail.state;
        }

        // Out of water the speed is zeroed, so re-entering water eases up from rest.
        tail.state = WingsFlightState.GROUNDED;
        tail.swimSpeed = 0.0D;
        syncState(player, tail);
        return tail.state;
    }

    /**
     * If the stored state was aquatic, GROUNDED is synced before removal so clients do not keep a
     * swim state. Both maps are cleared either way.
     */
    public static void clear(Player player) {
        TailData tail = TAILS.get(player.getUUID());
        if (tail != null && tail.state != WingsFlightState.GROUNDED) {
            tail.state = WingsFlightState.GROUNDED;
            syncState(player, tail);
        }
        TAILS.remove(player.getUUID());
        CONTROLS.remove(player.getUUID());
    }

    private static void refreshConduitPower(Player player) {
        MobEffectInstance current = player.getEffect(MobEffects.CONDUIT_POWER);
        // Refreshes when the effect is absent or has under 160 ticks left, re-adding 240 ticks at
        // amplifier 0. The true, false, false flags make it ambient, with no particles and no
        // icon.
        if (current == null || current.getDuration() < PASSIVE_REFRESH_THRESHOLD) {
            player.addEffect(new MobEffectInstance(MobEffects.CONDUIT_POWER, PASSIVE_DURATION, 0, true, false, false));
        }
    }

    private static void applyAquaticEffects(Player player) {
        // Dolphins grace and water breathing get 40 ticks, topped up below 30. Because this method
        // runs only under water, they lapse about two seconds after leaving water.
        if (!player.hasEffect(MobEffects.DOLPHINS_GRACE) || player.getEffect(MobEffects.DOLPHINS_GRACE).getDuration() < 30) {
            player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 40, 0, true, false, false));
        }
        if (!player.hasEffect(MobEffects.WATER_BREATHING) || player.getEffect(MobEffects.WATER_BREATHING).getDuration() < 30) {
            player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 40, 0, true, false, false));
        }
        // Night vision is held between 240 and 300 ticks, so it lingers up to 300 ticks after
        // leaving water.
        if (!player.hasEffect(MobEffects.NIGHT_VISION)
                || player.getEffect(MobEffects.NIGHT_VISION).getDuration() < NIGHT_VISION_REFRESH_THRESHOLD) {
            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, NIGHT_VISION_DURATION, 0, true, false, false));
        }
    }

    private static void syncState(Player player, TailData tail) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // An unchanged state is re-sent at most once every 5 ticks, while a change goes out
        // immediately.
        if (tail.lastSyncedState == tail.state && player.tickCount - tail.lastSyncTick < 5) {
            return;
        }

        tail.lastSyncedState = tail.state;
        tail.lastSyncTick = player.tickCount;
        WingsFlightStatePayload payload = new WingsFlightStatePayload(player.getUUID(), tail.state);
        // A set holds the recipients, so the player is not sent twice if tracking already includes
        // them.
        Set<ServerPlayer> recipients = new HashSet<>(PlayerLookup.tracking(player));
        recipients.add(serverPlayer);

        for (ServerPlayer recipient : recipients) {
            // Clients that have not registered this channel are skipped rather than sent a payload
            // they cannot read.
            if (ServerPlayNetworking.canSend(recipient, WingsFlightStatePayload.ID)) {
                ServerPlayNetworking.send(recipient, payload);
            }
        }
    }

    /**
     * Per-player movement data. lastSyncedState starts null, so the first syncState call always
     * sends.
     */
    private static final class TailData {
        private WingsFlightState state = WingsFlightState.GROUNDED;
        private WingsFlightState lastSyncedState;
        private double swimSpeed;
        private int lastSyncTick;
    }

    /**
     * Latest input snapshot. jumpHeldTicks counts consecutive tick calls that saw jump down and
     * returns to 0 when it is released.
     */
    private static final class ControlData {
        private boolean jumpDown;
        private boolean forwardDown;
        private boolean sprintDown;
        private int jumpHeldTicks;

        private void update(boolean jumpDown, boolean forwardDown, boolean sprintDown) {
            this.jumpDown = jumpDown;
            this.forwardDown = forwardDown;
            this.sprintDown = sprintDown;
        }

        private void tickJumpHold() {
            this.jumpHeldTicks = this.jumpDown ? this.jumpHeldTicks + 1 : 0;
        }

        private boolean jumpDown() {
            return this.jumpDown;
        }

        private int jumpHeldTicks() {
            return this.jumpHeldTicks;
        }

        private boolean forwardDown() {
            return this.forwardDown;
        }

        private boolean sprintDown() {
            return this.sprintDown;
        }
    }
}
