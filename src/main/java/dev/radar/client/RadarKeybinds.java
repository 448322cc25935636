/*
 * Registers the config-screen key binding through Fabric's KeyBindingHelper, defaulting to G, in a
 * radar:settings category.
 */
package dev.radar.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class RadarKeybinds {
	public static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
		class_2960.method_60655("radar", "settings")
	);

	/**
	 * Stays null until register() runs; RadarClient registers it before hooking the tick callback
	 * that reads it.
	 */
	public static class_304 openConfig;

	private RadarKeybinds() {
	}

	public static void register() {
		openConfig = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.radar.open_config",
			GLFW.GLFW_KEY_G,
			CATEGORY
		));
	}
}
