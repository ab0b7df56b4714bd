// Stand-in for Fabric Loader: Knot's client start (the real Mixin applied through an agent, then the entry points).
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Arrays;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public final class KnotClient {
    private static final String[] MIXABLE = {"net/minecraft/", "com/mojang/", "com/geckolib/", "net/fabricmc/fabric/", "com/talvitor/"};
    private static final ClassLoader LOADER = KnotClient.class.getClassLoader();
    private static boolean started;

    public static void main(String[] args) throws Exception {
        init();
        Class.forName("net.minecraft.client.main.Main", true, LOADER).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    // Applies the mixins of fabric.mod.json to the game and mod classes loaded from now on, then runs the entry points.
    public static synchronized void init() throws Exception {
        if (started) return;
        started = true;
        // Only the first fabric.mod.json the class loader finds is read. Fabric Loader, by
        // contrast, reads the metadata of every mod it discovers.
        JsonObject mod = new JsonParser().parse(new InputStreamReader(LOADER.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != LOADER || name == null || redefined != null || !mixable(name)) return null;
                try {
                    return MixinServiceKnot.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unmixed: stop loudly.
                    System.out.flush();
                    PrintStream err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
                    err.println("Knot: could not apply the mixins to " + name + "; stopping.");
                    t.printStackTrace(err);
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Unlike Fabric Loader, entries naming a method or field with :: are not supported here.
        // Each entry must be a class with a no-argument constructor.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString(), true, LOADER).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString(), true, LOADER).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    private static boolean mixable(String name) {
        return Arrays.stream(MIXABLE).anyMatch(name::startsWith);
    }
}
