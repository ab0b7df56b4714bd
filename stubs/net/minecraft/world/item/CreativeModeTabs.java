// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.Identifier;

public final class CreativeModeTabs {
    public static final Identifier COMBAT = Identifier.fromNamespaceAndPath("minecraft", "combat");

    public static List<Item> buildContents(Identifier tab) {
        List<Item> output = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(tab).invoke(listener -> listener.modifyOutput(output::add));
        return output;
    }
}
