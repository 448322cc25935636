/*
 * Keeps user settings in one static instance reached through get() and persists it as
 * pretty-printed radar.json in the Fabric config directory. load() replaces the instance from
 * disk, writing defaults when the file is absent; save() clamps both offsets to ±400 before
 * writing. Nudges are ignored while the radar is locked to the crosshair.
 */
package dev.radar.config;

import dev.radar.RadarSettings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class RadarConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("radar.json");

	/**
	 * Gson skips static fields, so only the public instance fields are written to the file.
	 */
	private static RadarConfig instance = new RadarConfig();

	public boolean lockToCrosshair = true;
	public int offsetX = 0;
	public int offsetY = 0;
	public RadarDisplayMode displayMode = RadarDisplayMode.RING;
	public float ringRadius = RadarSettings.RING_RADIUS;

	public static RadarConfig get() {
		return instance;
	}

	public static void load() {
		if (!Files.exists(CONFIG_PATH)) {
			instance = new RadarConfig();
			save();
			return;
		}

		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			// Gson returns null for an empty file, and fields absent from the JSON keep their
			// initializer defaults since the object comes from the no-arg constructor.
			RadarConfig loaded = GSON.fromJson(reader, RadarConfig.class);
			instance = loaded != null ? loaded : new RadarConfig();
			// Gson reads an unknown mode name as null, so fall back to the default mode.
			if (instance.displayMode == null) {
				instance.displayMode = RadarDisplayMode.RING;
			}
			clampOffsets();
		} catch (IOException | JsonParseException exception) {
			// On a read failure or malformed JSON, use defaults in memory. The next save overwrites the file.
			instance = new RadarConfig();
		}
	}

	public static void save() {
		clampOffsets();
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(instance, writer);
			}
		} catch (IOException ignored) {
		}
	}

	/**
	 * Offsets apply only when unlocked: width 1920 gives 960 when locked, and 860 with offsetX
	 * -100 when unlocked.
	 */
	public int centerX(int screenWidth) {
		int base = screenWidth / 2;
		return lockToCrosshair ? base : base + offsetX;
	}

	public int centerY(int screenHeight) {
		int base = screenHeight / 2;
		return lockToCrosshair ? base : base + offsetY;
	}

	public void toggleLockToCrosshair() {
		this.lockToCrosshair = !this.lockToCrosshair;
		// clampOffsets acts on the static instance, which is this object when called through
		// get().
		clampOffsets();
	}

	public void cycleDisplayMode() {
		this.displayMode = this.displayMode.next();
	}

	public void nudgeOffsetX(int delta) {
		if (!lockToCrosshair) {
			offsetX = clampOffset(offsetX + delta);
		}
	}

	public void nudgeOffsetY(int delta) {
		if (!lockToCrosshair) {
			offsetY = clampOffset(offsetY + delta);
		}
	}

	private static void clampOffsets() {
		instance.offsetX = clampOffset(instance.offsetX);
		instance.offsetY = clampOffset(instance.offsetY);
	}

	/**
	 * Bounds to [-400, 400]: 430 becomes 400 and -410 becomes -400.
	 */
	private static int clampOffset(int value) {
		return Math.max(-400, Math.min(400, value));
	}
}
