// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public int tickCount;
    private final UUID uuid;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean underWater;
    private boolean inLava;
    private boolean swimming;
    private boolean sprinting;

    protected Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public void tick() {
        tickCount++;
        position = position.add(deltaMovement.x, deltaMovement.y, deltaMovement.z);
    }

    // What the server's entity updates bring to a client's copy.
    public void copyStateFrom(Entity source) {
        // Swimming and sprinting are not copied, though Minecraft syncs both to clients as shared
        // entity flags.
        position = source.position;
        deltaMovement = source.deltaMovement;
        yRot = source.yRot;
        xRot = source.xRot;
        underWater = source.underWater;
        inLava = source.inLava;
    }

    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    /**
     * Water and lava flags here are only what the setters store; Minecraft derives them from the
     * fluid around the entity each tick.
     */
    public boolean isUnderWater() { return underWater; }
    public void setUnderWater(boolean underWater) { this.underWater = underWater; }
    public boolean isInLava() { return inLava; }
    public void setInLava(boolean inLava) { this.inLava = inLava; }
    public boolean isSwimming() { return swimming; }
    public void setSwimming(boolean swimming) { this.swimming = swimming; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
}
