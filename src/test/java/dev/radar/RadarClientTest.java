/*
 * Checks what the mod's setup leaves in a fresh game: a radar.json with default values, one key
 * binding on G and one HUD element. It also checks that pressing G opens RadarConfigScreen at the
 * next tick, and only once.
 */
package dev.radar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.radar.client.RadarConfigScreen;

import java.nio.file.Files;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.lwjgl.glfw.GLFW;

@ExtendWith(InGame.class)
class RadarClientTest {
	@Test
	void firstStartWritesDefaultsAndRegistersKeyAndHud() throws Exception {
		// The test writes no radar.json itself, so this file comes from the entrypoints that ran
		// when InGame launched the game.
		JsonObject saved = JsonParser.parseString(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("radar.json"))).getAsJsonObject();
		assertEquals(true, saved.get("lockToCrosshair").getAsBoolean());
		assertEquals("RING", saved.get("displayMode").getAsString());
		assertEquals(0, saved.get("offsetX").getAsInt());
		assertEquals(1, class_310.method_1551().keyBindings.size());
		assertEquals(GLFW.GLFW_KEY_G, class_310.method_1551().keyBindings.get(0).code);
		assertEquals(1, HudElementRegistry.elements().size());
	}

	@Test
	void keyGOpensSettingsOnNextTickOnce() {
		class_310 client = class_310.method_1551();
		client.joinWorld(0.0, 64.0, 0.0, 0.0F);
		client.pressKey(GLFW.GLFW_KEY_G);
		// pressKey only counts the press, so no screen is open until a tick listener takes it.
		assertNull(client.screen);
		client.tick();
		assertInstanceOf(RadarConfigScreen.class, client.screen);
		client.method_1507(null);
		// The first tick took the press, so this second tick must leave the closed screen closed.
		client.tick();
		assertNull(client.screen);
	}
}
