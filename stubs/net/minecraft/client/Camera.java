// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

public class Camera {
    private final Entity entity;

    public Camera(Entity entity) {
        this.entity = entity;
    }

    public Entity entity() {
        return entity;
    }
}
