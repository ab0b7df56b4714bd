// Stand-in for Minecraft.
package net.minecraft.client;

import com.geckolib.renderer.internal.GeckolibSpecialRenderer;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.environment.WaterFogEnvironment;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;

// The game client of single player: its level holds its copies of the server's players, by UUID.
public class Minecraft {
    /**
     * The render distance is fixed here, while the game derives it from the player's options.
     */
    public static final float RENDER_DISTANCE = 64.0F;
    private static Minecraft instance;
    public final Options options = new Options();
    public ClientLevel level;
    public LocalPlayer player;
    public FogData fog = new FogData(RENDER_DISTANCE);
    private final MinecraftServer singleplayerServer;
    private final DeltaTracker deltaTracker = new DeltaTracker(1.0F);
    private PlayerRenderer playerRenderer;

    public Minecraft(MinecraftServer singleplayerServer) {
        this.singleplayerServer = singleplayerServer;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
    public DeltaTracker getDeltaTracker() { return deltaTracker; }
    public void execute(Runnable task) { task.run(); }

    public void joinWorld(ServerPlayer self) {
        level = new ClientLevel();
        player = new LocalPlayer(level, self.getUUID());
        level.players().add(player);
    }

    public void addRemotePlayer(ServerPlayer other) {
        if (level != null) level.players().add(new RemotePlayer(level, other.getUUID()));
    }

    public void disconnect() {
        level = null;
        player = null;
        ClientPlayConnectionEvents.DISCONNECT.invoke(listener -> listener.onPlayDisconnect(null, this));
    }

    public void tick() {
        if (level != null) {
            // Each client copy takes the server player's state directly every tick, while the real
            // client receives that state through network packets.
            for (Player copy : level.players()) {
                ServerPlayer source = singleplayerServer.getPlayerList().getPlayer(copy.getUUID());
                if (source != null) copy.copyStateFrom(source);
            }
        }
        ClientTickEvents.END_CLIENT_TICK.invoke(listener -> listener.onEndTick(this));
    }

    // Draws each player of the level into a collector of its own, then sets up the fog.
    public Map<UUID, SubmitNodeCollector> renderFrame() {
        if (playerRenderer == null) {
            PlayerRenderer renderer = new PlayerRenderer();
            LivingEntityRenderLayerRegistrationCallback.EVENT.invoke(listener ->
                    listener.registerRenderers(EntityTypes.PLAYER, renderer, renderer::addLayer, null));
            playerRenderer = renderer;
        }
        Map<UUID, SubmitNodeCollector> frame = new LinkedHashMap<>();
        for (Player each : level.players()) {
            HumanoidRenderState state = new HumanoidRenderState();
            playerRenderer.extractRenderState(each, state, deltaTracker.getGameTimeDeltaPartialTick(true));
            SubmitNodeCollector collector = new SubmitNodeCollector();
            playerRenderer.submit(state, new PoseStack(), collector);
            frame.put(each.getUUID(), collector);
        }
        fog = new FogData(RENDER_DISTANCE);
        // Water is the only fog environment applied here; the game also has others, such as lava
        // and powder snow.
        if (player.isUnderWater()) {
            new WaterFogEnvironment().setupFog(fog, new Camera(player), level, RENDER_DISTANCE, deltaTracker);
        }
        return frame;
    }

    // Draws an item by the client item definition that its item model names.
    public void renderItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, SubmitNodeCollector collector) {
        Identifier model = stack.get(DataComponents.ITEM_MODEL);
        JsonObject definition = ResourceManager.readJson("assets/" + model.namespace() + "/items/" + model.path() + ".json")
                .getAsJsonObject("model");
        if (definition.get("type").getAsString().equals("minecraft:special")
                && definition.getAsJsonObject("model").get("type").getAsString().equals("geckolib:geckolib")) {
            GeckolibSpecialRenderer.submit(stack, context, level, poseStack, collector, LivingEntityRenderer.FULL_BRIGHT);
        } else {
            collector.submit("item model " + definition);
        }
    }
}
