// Stand-in for Fabric Loader's launcher: reads the mod's fabric.mod.json, boots the real Mixin library with
// the mixin configs it lists, loads the game stand-in and the mod through a class loader that passes each
// class through Mixin's transformer, and calls the "main" and then the "client" entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StubLauncher {
	/**
	 * The game's loader defines the classes of these packages itself, each launch anew; the JDK, Mixin, ASM,
	 * Gson, the entrypoint types and this loader come from the parent.
	 */
	private static final String[] GAME_PACKAGES = {"net.minecraft.", "net.fabricmc.fabric.", "dev.radar."};

	/**
	 * Set by Mixin through StubMixinService.offer during MixinBootstrap.init().
	 */
	static IMixinTransformer transformer;
	static ClassLoader gameLoader;

	private StubLauncher() {
	}

	/**
	 * Starts the game in the working directory and runs the host class args[0] inside it.
	 */
	public static void main(String[] args) throws Exception {
		launch(Path.of("")).loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/**
	 * Starts the mods in a new game whose directory is gameDir, and returns the game's class loader.
	 */
	public static synchronized ClassLoader launch(Path gameDir) throws Exception {
		JsonObject mod;
		try (Reader reader = new InputStreamReader(classpath("fabric.mod.json"), StandardCharsets.UTF_8)) {
			mod = JsonParser.parseReader(reader).getAsJsonObject();
		}
		if (transformer == null) {
			MixinBootstrap.init();
			// Each entry must be a string; Fabric also accepts an object naming a config and its
			// side.
			for (JsonElement config : mod.getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.getAsString());
			}
			// Mixin selects its configs for the DEFAULT phase only once the environment reaches it.
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		}
		FabricLoader.getInstance().setGameDir(gameDir);
		gameLoader = new GameClassLoader();
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Each entry is read as a class name; Fabric also accepts an object with an adapter and
		// value, and treats a missing list as empty.
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(entrypoint)).onInitialize();
		}
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(entrypoint)).onInitializeClient();
		}
		return gameLoader;
	}

	private static Object create(JsonElement className) throws ReflectiveOperationException {
		return gameLoader.loadClass(className.getAsString()).getConstructor().newInstance();
	}

	static InputStream classpath(String resource) {
		return StubLauncher.class.getClassLoader().getResourceAsStream(resource);
	}

	static byte[] classBytes(String className) throws ClassNotFoundException {
		try (InputStream in = classpath(className.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(className);
			}
			return in.readAllBytes();
		} catch (IOException exception) {
			throw new ClassNotFoundException(className, exception);
		}
	}

	private static final class GameClassLoader extends ClassLoader {
		GameClassLoader() {
			super(StubLauncher.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!isGameClass(name)) {
				return super.loadClass(name, resolve);
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
					loaded = defineClass(name, bytes, 0, bytes.length);
				}
				if (resolve) {
					resolveClass(loaded);
				}
				return loaded;
			}
		}

		private static boolean isGameClass(String name) {
			for (String prefix : GAME_PACKAGES) {
				if (name.startsWith(prefix)) {
					return true;
				}
			}
			return false;
		}
	}
}
