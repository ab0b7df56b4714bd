// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.client;

public class KeyMapping {
    private boolean down;

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
