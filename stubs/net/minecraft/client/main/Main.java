// Stand-in for Minecraft: a short single-player game through the loaded mod.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talvitor.libertyseatail.api.SeaTailApi;
import com.talvitor.libertyseatail.client.WingsClientFlightStates;
import com.talvitor.libertyseatail.slot.TailSlotProviders;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.ValueOutput;

public final class Main {
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final Minecraft CLIENT = new Minecraft(SERVER);

    /**
     * Unlike the game's launcher entry point, which parses launch options and starts the client,
     * this runs a fixed scripted session and ignores args.
     */
    public static void main(String[] args) {
        Item seaTail = BuiltInRegistries.ITEM.getValue(Identifier.parse("liberty_sea_tail:sea_tail"));
        ItemStack probe = new ItemStack(seaTail);
        say("item", probe.getMaxStackSize() + " a stack, " + probe.get(DataComponents.RARITY) + ", unbreakable " + (probe.get(DataComponents.UNBREAKABLE) != null)
                + ", model " + probe.get(DataComponents.ITEM_MODEL) + ", in the Combat tab " + CreativeModeTabs.buildContents(CreativeModeTabs.COMBAT).contains(seaTail));

        UUID steveId = UUID.fromString("00000000-0000-0000-0000-0000000057e7");
        ServerPlayer steve = SERVER.getPlayerList().placeNewPlayer(steveId, 0.0D, 60.0D, 0.0D, CLIENT);
        ServerPlayer alex = SERVER.getPlayerList().placeNewPlayer(UUID.randomUUID(), 3.0D, 60.0D, 0.0D, null);
        tick(1);

        steve.getInventory().add(new ItemStack(seaTail));
        SubmitNodeCollector held = new SubmitNodeCollector();
        CLIENT.renderItem(steve.getItemInHand(InteractionHand.MAIN_HAND), ItemDisplayContext.GUI, new PoseStack(), held);
        say("item drawn", held.toString());
        say("use", use(steve) + "; " + tails() + ", hand " + steve.getItemInHand(InteractionHand.MAIN_HAND) + ", SeaTailApi.isEquipped " + SeaTailApi.isEquipped(steve));

        Slot tailSlot = steve.inventoryMenu.slots.get(steve.inventoryMenu.slots.size() - 1);
        say("tail slot", "menu slot " + tailSlot.index + " at " + tailSlot.x + "," + tailSlot.y + ", icon " + tailSlot.getNoItemIcon());
        steve.getInventory().add(tailSlot.remove(1));
        say("tail slot", "taken out into the inventory; " + tails());
        steve.inventoryMenu.quickMoveStack(steve, 0);
        say("tail slot", "shift-clicked in; " + tails());

        tick(1);
        say("on land", "state " + WingsClientFlightStates.get(steveId) + ", effects " + steve.effects());
        steve.setUnderWater(true);
        alex.setUnderWater(true);
        alex.getInventory().add(new ItemStack(seaTail));
        say("alex", "uses a Sea Tail: " + use(alex) + "; Steve's client sees it " + tail(CLIENT.level.players().get(1)));
        steve.setRot(0.0F, 30.0F);
        CLIENT.options.keyUp.setDown(true);
        tick(3);
        say("swim", status(steve));
        CLIENT.options.keySprint.setDown(true);
        tick(5);
        say("swim fast", status(steve));
        CLIENT.options.keyJump.setDown(true);
        tick(1);
        say("jump", status(steve) + ", particles " + SERVER.overworld().particlesSent);
        CLIENT.options.keyJump.setDown(false);
        CLIENT.options.keySprint.setDown(false);
        CLIENT.options.keyUp.setDown(false);
        tick(10);
        say("no forward", status(steve));
        say("effects", steve.effects().toString());

        CLIENT.options.keyUp.setDown(true);
        tick(2);
        frame(steveId);
        say("swim pose", "Steve visually swimming " + CLIENT.player.isVisuallySwimming());
        steve = SERVER.getPlayerList().respawn(steve, false);
        say("respawn", "new player's tail " + tail(steve));
        steve.setUnderWater(false);
        tick(1);
        say("out of water", status(steve));
        frame(steveId);

        ValueOutput saved = new ValueOutput();
        steve.saveWithoutId(saved);
        CLIENT.disconnect();
        say("disconnect", "saved LibertySeaTailSlot " + saved.has("LibertySeaTailSlot") + ", client state " + WingsClientFlightStates.get(steveId));
        MinecraftServer world = new MinecraftServer();
        world.getPlayerList().playerData.put(steveId, saved);
        world.getPlayerList().placeNewPlayer(steveId, 0.0D, 60.0D, 0.0D, new Minecraft(world));
        say("join again", tails());
    }

    /**
     * Client and server tick in turn on one thread, client first, while the game's integrated
     * server runs on a thread of its own.
     */
    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            CLIENT.tick();
            SERVER.tickServer();
        }
    }

    private static void frame(UUID steveId) {
        CLIENT.renderFrame().forEach((id, frame) -> say("frame", (id.equals(steveId) ? "Steve: " : "Alex: ") + frame));
        say("fog", "distances " + CLIENT.fog.environmentalStart + " to " + CLIENT.fog.environmentalEnd + ", sky " + CLIENT.fog.skyEnd);
    }

    private static String tails() {
        Minecraft client = Minecraft.getInstance();
        return "tail slot " + tail(client.getSingleplayerServer().getPlayerList().getPlayer(client.player.getUUID())) + ", client copy " + tail(client.player);
    }

    private static Object use(Player player) {
        return player.getItemInHand(InteractionHand.MAIN_HAND).getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    private static ItemStack tail(Player player) { return TailSlotProviders.current().get(player); }

    private static String status(ServerPlayer player) {
        return WingsClientFlightStates.get(player.getUUID()) + ", swimming " + player.isSwimming() + ", sprinting " + player.isSprinting()
                + ", velocity " + player.getDeltaMovement();
    }

    private static void say(String what, String result) { System.out.println("[" + what + "] " + result); }
}
