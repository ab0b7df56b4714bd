// Stand-in for Fabric Loader: Knot's client start (real Mixin applied through an agent, then the entry points).
package net.fabricmc.loader.impl.launch.knot;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class KnotClient {
    private static final String[] MIXABLE = {
        "net/minecraft/", "com/mojang/", "com/geckolib/", "net/fabricmc/fabric/", "com/talvitor/"
    };
    private static final ClassLoader LOADER = KnotClient.class.getClassLoader();
    private static boolean started;

    private KnotClient() {
    }

    public static void main(String[] args) throws Throwable {
        init();
        Method main = Class.forName("net.minecraft.client.main.Main", true, LOADER)
                .getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Applies the mixins of fabric.mod.json to every class loaded from now on, then runs the entry points; once. */
    public static synchronized void init() {
        if (started) {
            return;
        }
        started = true;
        JsonObject mod = readModJson();
        Instrumentation instrumentation = ByteBuddyAgent.install();

        MixinBootstrap.init();
        for (JsonElement config : array(mod, "mixins")) {
            Mixins.addConfiguration(name(config, "config"));
        }
        gotoPhase(MixinEnvironment.Phase.INIT);
        gotoPhase(MixinEnvironment.Phase.DEFAULT);
        if (MixinServiceKnot.transformer == null) {
            throw new IllegalStateException("Mixin did not start with MixinServiceKnot as its service");
        }
        instrumentation.addTransformer(new MixinTransformer(MixinServiceKnot.transformer));

        JsonObject entrypoints = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
        for (JsonElement entrypoint : array(entrypoints, "main")) {
            create(name(entrypoint, "value"), ModInitializer.class).onInitialize();
        }
        for (JsonElement entrypoint : array(entrypoints, "client")) {
            create(name(entrypoint, "value"), ClientModInitializer.class).onInitializeClient();
        }
    }

    private static JsonObject readModJson() {
        InputStream in = LOADER.getResourceAsStream("fabric.mod.json");
        if (in == null) {
            throw new IllegalStateException("fabric.mod.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Could not read fabric.mod.json", e);
        }
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    /** A plain string, or Fabric's object form ({"config": ...} for mixins, {"value": ...} for entry points). */
    private static String name(JsonElement element, String key) {
        return element.isJsonObject() ? element.getAsJsonObject().get(key).getAsString() : element.getAsString();
    }

    private static void gotoPhase(MixinEnvironment.Phase phase) {
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, phase);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not move Mixin to phase " + phase, e);
        }
    }

    private static <T> T create(String className, Class<T> type) {
        try {
            return type.cast(Class.forName(className, true, LOADER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entry point " + className, e);
        }
    }

    /** Hands the game's and the mod's classes to Mixin; a failed mixin stops the JVM (the JVM would swallow it). */
    private static final class MixinTransformer implements ClassFileTransformer {
        private final IMixinTransformer transformer;

        MixinTransformer(IMixinTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                byte[] bytes) {
            if (loader != LOADER || name == null || redefined != null || !mixable(name)) {
                return null;
            }
            try {
                String dotted = name.replace('/', '.');
                return transformer.transformClassBytes(dotted, dotted, bytes);
            } catch (Throwable t) {
                System.out.flush();
                System.err.flush();
                // The process's own stderr: surefire's System.err sends asynchronously and would lose this on halt.
                PrintStream err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
                err.println("Knot: could not apply the mixins to " + name + "; stopping.");
                t.printStackTrace(err);
                err.flush();
                Runtime.getRuntime().halt(1);
                return null;
            }
        }

        private static boolean mixable(String name) {
            for (String prefix : MIXABLE) {
                if (name.startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }
    }
}
