// Stand-in for Minecraft (not the real game): a short single-player game played through the loaded mod.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talvitor.libertyseatail.api.SeaTailApi;
import com.talvitor.libertyseatail.client.WingsClientFlightStates;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class Main {
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final Minecraft CLIENT = new Minecraft(SERVER);

    public static void main(String[] args) {
        Item seaTail = BuiltInRegistries.ITEM.getValue(Identifier.parse("liberty_sea_tail:sea_tail"));
        ItemStack probe = new ItemStack(seaTail);
        say("item", seaTail != null ? "liberty_sea_tail:sea_tail stacks to " + probe.getMaxStackSize() + ", " + probe.get(DataComponents.RARITY)
                + ", unbreakable " + (probe.get(DataComponents.UNBREAKABLE) != null) + ", model " + probe.get(DataComponents.ITEM_MODEL)
                + "; Combat tab holds it: " + CreativeModeTabs.buildContents(CreativeModeTabs.COMBAT).contains(seaTail) : "not registered");

        UUID steveId = UUID.fromString("00000000-0000-0000-0000-00000000a11e");
        ServerPlayer steve = SERVER.getPlayerList().placeNewPlayer(steveId, 0.0D, 60.0D, 0.0D, CLIENT);
        ServerPlayer alex = SERVER.getPlayerList().placeNewPlayer(UUID.fromString("00000000-0000-0000-0000-0000000a1e70"), 3.0D, 60.0D, 0.0D, null);
        alex.setItemSlot(EquipmentSlot.LEGS, new ItemStack(new Item(new Item.Properties())));
        tick(1);

        steve.getInventory().add(new ItemStack(seaTail));
        SubmitNodeCollector held = new SubmitNodeCollector();
        CLIENT.renderItem(steve.getItemInHand(InteractionHand.MAIN_HAND), ItemDisplayContext.GUI, new PoseStack(), held);
        say("item drawn", held.toString());
        say("use", "Sea Tail used: " + use(steve) + "; tail slot " + tail(steve) + ", client copy " + tail(CLIENT.player)
                + ", hand " + steve.getItemInHand(InteractionHand.MAIN_HAND) + "; SeaTailApi.isEquipped " + SeaTailApi.isEquipped(steve));
        steve.getInventory().add(new ItemStack(seaTail));
        say("use again", "with the slot full: " + use(steve) + "; hand " + steve.getItemInHand(InteractionHand.MAIN_HAND));

        Slot tailSlot = steve.inventoryMenu.slots.get(steve.inventoryMenu.slots.size() - 1);
        say("tail slot", "menu slot " + tailSlot.index + " at (" + tailSlot.x + ", " + tailSlot.y + "), icon " + tailSlot.getNoItemIcon()
                + ", holds " + tailSlot.getItem());
        tailSlot.remove(1);
        say("tail slot", "taken out: tail slot " + tail(steve) + ", client copy " + tail(CLIENT.player) + ", equipped " + SeaTailApi.isEquipped(steve));
        steve.inventoryMenu.quickMoveStack(steve, 0);
        say("tail slot", "shift-clicked back: tail slot " + tail(steve) + ", client copy " + tail(CLIENT.player) + ", equipped " + SeaTailApi.isEquipped(steve));

        tick(1);
        say("on land", "state " + WingsClientFlightStates.get(steveId) + ", conduit power " + SERVER.getPlayerList().getPlayer(steveId).hasEffect(MobEffects.CONDUIT_POWER));

        steve.setUnderWater(true);
        alex.setUnderWater(true);
        alex.getInventory().add(new ItemStack(seaTail));
        say("alex", "Alex uses a Sea Tail: " + use(alex) + "; Steve's client sees Alex's tail " + tail(CLIENT.level.players().get(1)));
        steve.setRot(0.0F, 30.0F);
        CLIENT.options.keyUp.setDown(true);
        tick(3);
        say("swim", status(steve));
        CLIENT.options.keySprint.setDown(true);
        tick(5);
        say("swim fast", status(steve));
        CLIENT.options.keyJump.setDown(true);
        tick(1);
        say("jump", status(steve) + ", splash particles " + SERVER.overworld().particlesSent.get(ParticleTypes.SPLASH)
                + ", bubbles " + SERVER.overworld().particlesSent.get(ParticleTypes.BUBBLE));
        tick(1);
        say("jump held", "no second leap: velocity " + steve.getDeltaMovement());
        CLIENT.options.keyJump.setDown(false);
        CLIENT.options.keySprint.setDown(false);
        CLIENT.options.keyUp.setDown(false);
        tick(10);
        say("stand", status(steve));
        say("effects", "dolphin's grace " + steve.hasEffect(MobEffects.DOLPHINS_GRACE) + ", water breathing " + steve.hasEffect(MobEffects.WATER_BREATHING)
                + ", night vision " + steve.hasEffect(MobEffects.NIGHT_VISION) + ", conduit power " + steve.hasEffect(MobEffects.CONDUIT_POWER));

        CLIENT.options.keyUp.setDown(true);
        tick(2);
        CLIENT.renderFrame().forEach((id, frame) -> say("frame", (id.equals(steveId) ? "Steve" : "Alex") + ": " + frame));
        say("swim pose", "Steve visually swimming " + CLIENT.player.isVisuallySwimming());
        say("fog", CLIENT.fog.toString());

        steve = SERVER.getPlayerList().respawn(steve, false);
        say("respawn", "new player has tail " + tail(steve));

        steve.setUnderWater(false);
        tick(1);
        say("out of water", status(steve));
        CLIENT.renderFrame().forEach((id, frame) -> say("frame", (id.equals(steveId) ? "Steve" : "Alex") + ": " + frame));
        say("fog", CLIENT.fog.toString());

        SERVER.getPlayerList().remove(steve);
        say("left", "client flight states after disconnect: Steve " + WingsClientFlightStates.get(steveId));
        steve = SERVER.getPlayerList().placeNewPlayer(steveId, 0.0D, 60.0D, 0.0D, CLIENT);
        say("rejoined", "tail read back from save data " + tail(steve) + ", client copy " + tail(CLIENT.player));
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            CLIENT.tick();
            SERVER.tickServer();
        }
    }

    private static Object use(Player player) {
        return player.getItemInHand(InteractionHand.MAIN_HAND).getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    private static ItemStack tail(Player player) {
        return com.talvitor.libertyseatail.slot.TailSlotProviders.current().get(player);
    }

    private static String status(ServerPlayer player) {
        return "state sent " + WingsClientFlightStates.get(player.getUUID()) + ", swimming " + player.isSwimming() + ", sprinting " + player.isSprinting()
                + ", velocity " + player.getDeltaMovement() + " (speed " + String.format("%.3f", player.getDeltaMovement().length()) + ")";
    }

    private static void say(String what, String result) {
        System.out.println("[" + what + "] " + result);
    }
}
