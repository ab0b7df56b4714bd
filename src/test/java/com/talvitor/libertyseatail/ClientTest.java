/*
 * Client-side checks of the sea tail on the Game fixture, with steve as the player this client
 * controls. They cover the tail slot in his inventory menu, client prediction of the swim state,
 * sprinting and swimming, the reset on disconnect, how the tail, armor and legs are drawn, the
 * underwater fog, and the item's GUI rendering. Under JUnit's default lifecycle each test method
 * gets a new instance, and with it a new server, client and pair of players from Game's field
 * initializers.
 */
package com.talvitor.libertyseatail;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talvitor.libertyseatail.api.SeaTailApi;
import com.talvitor.libertyseatail.client.WingsClientFlightStates;
import com.talvitor.libertyseatail.flight.WingsFlightState;
import com.talvitor.libertyseatail.slot.TailSlot;

import java.util.*;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.Test;

class ClientTest extends Game {
    @Test
    void tailSlotInTheInventoryMenu() {
        Slot slot = steve.inventoryMenu.slots.get(36);
        assertInstanceOf(TailSlot.class, slot);
        // A new item with default properties stands for any item other than the sea tail. The slot
        // must refuse it and cap the tail at one, even when offered a stack of five.
        assertFalse(slot.mayPlace(new ItemStack(new Item(new Item.Properties()))));
        assertEquals(1, slot.getMaxStackSize(new ItemStack(SeaTailMod.SEA_TAIL, 5)));

        // The test relies on inventory slot 9 also being menu slot 9. Shift-clicking it must move
        // the tail into the tail slot and leave slot 9 empty.
        steve.getInventory().setItem(9, new ItemStack(SeaTailMod.SEA_TAIL));
        assertSame(SeaTailMod.SEA_TAIL, steve.inventoryMenu.quickMoveStack(steve, 9).getItem());
        assertTrue(SeaTailApi.isEquipped(steve) && steve.getInventory().getItem(9).isEmpty());
        // copyOf finds steve's player on the client, so this checks that the equipped tail reached
        // the client.
        assertTrue(SeaTailApi.isEquipped(copyOf(steve)));

        // A second tail shift-clicked while one is equipped must not stack into the slot, so the
        // count stays at one.
        steve.getInventory().setItem(10, new ItemStack(SeaTailMod.SEA_TAIL));
        steve.inventoryMenu.quickMoveStack(steve, 10);
        assertEquals(1, tail(steve).getCount());

        // Taking one item out of the tail slot hands back the tail and leaves nothing equipped.
        assertSame(SeaTailMod.SEA_TAIL, slot.remove(1).getItem());
        assertFalse(SeaTailApi.isEquipped(steve));
    }

    @Test
    void controlsArePredictedAndClearedOnDisconnect() {
        useTail(steve);
        steve.setUnderWater(true);
        client.options.keyUp.setDown(true);
        client.options.keySprint.setDown(true);
        // Only the client ticks here, so the state, swimming and sprinting checked next must come
        // from client prediction. The server tick after that must agree with it.
        client.tick();
        assertEquals(WingsFlightState.AQUATIC_FAST, WingsClientFlightStates.get(steve.getUUID()));
        assertTrue(client.player.isSwimming() && client.player.isSprinting());
        server.tickServer();
        assertTrue(steve.isSwimming() && steve.isSprinting());

        client.disconnect();
        // Disconnecting must reset the stored state for steve's UUID to GROUNDED.
        assertEquals(WingsFlightState.GROUNDED, WingsClientFlightStates.get(steve.getUUID()));
    }

    @Test
    void tailIsDrawnOnTheBodyOnlyUnderWater() {
        steve.setUnderWater(true);
        tick(1);
        client.renderFrame();
        // This first frame has no tail equipped, so its fog end of 24 is the value the later check
        // must exceed.
        assertEquals(24.0F, client.fog.environmentalEnd);
        for (var player : List.of(steve, alex)) {
            useTail(player);
            // Plain items in the legs and chest slots let the frame show which armor the tail
            // hides.
            player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(new Item(new Item.Properties())));
            player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(new Item(new Item.Properties())));
        }
        steve.setUnderWater(true);
        client.options.keyUp.setDown(true);
        tick(2);
        Map<UUID, SubmitNodeCollector> frame = client.renderFrame();
        String swimmer = frame.get(steve.getUUID()).toString();
        String walker = frame.get(alex.getUUID()).toString();
        // The swimmer must get the GeckoLib tail with the SWIM animation and its glow texture, and
        // keep chest armor while losing leg armor and every leg part. Alex, not yet under water,
        // keeps legs and leg armor and has no geo model.
        assertTrue(swimmer.contains("geo model liberty_sea_tail:sea_tail texture liberty_sea_tail:textures/entity/sea_tail.png animation [SWIM]"));
        assertTrue(swimmer.contains("geo glow liberty_sea_tail:textures/entity/sea_tail_emissive.png"));
        assertTrue(swimmer.contains("armor CHEST") && !swimmer.contains("armor LEGS") && !swimmer.contains("leg"));
        assertTrue(walker.contains("armor LEGS") && walker.contains("left_leg") && !walker.contains("geo"));
        assertTrue(client.player.isVisuallySwimming());
        // With the tail on under water, fog must start and end at 96 or more, against the 24 seen
        // without it.
        assertTrue(client.fog.environmentalEnd >= 96.0F && client.fog.environmentalStart >= 96.0F);

        alex.setUnderWater(true);
        client.options.keyUp.setDown(false);
        tick(1);
        frame = client.renderFrame();
        // Once both players are under water and idle, both must show the STAND animation.
        assertTrue(frame.get(alex.getUUID()).toString().contains("animation [STAND]"));
        assertTrue(frame.get(steve.getUUID()).toString().contains("animation [STAND]"));
        // Each player's text after its last "instance " must differ, so the two players don't
        // share one animation instance.
        assertNotEquals(frame.get(alex.getUUID()).toString().replaceAll(".*instance ", ""),
                frame.get(steve.getUUID()).toString().replaceAll(".*instance ", ""));
        // Marking alex's client copy as swimming must still not make it look swimming.
        copyOf(alex).setSwimming(true);
        assertFalse(copyOf(alex).isVisuallySwimming());
    }

    @Test
    void itemIsDrawnByItsGeckoLibRenderer() {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        client.renderItem(new ItemStack(SeaTailMod.SEA_TAIL), ItemDisplayContext.GUI, new PoseStack(), collector);
        // A GUI render of the bare stack must go through the GeckoLib renderer and start with the
        // tail model, its texture and the STAND animation.
        assertTrue(collector.toString().startsWith("geo model liberty_sea_tail:sea_tail texture liberty_sea_tail:textures/entity/sea_tail.png animation [STAND]"));
    }
}
