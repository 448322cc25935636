// Stand-in for the game client: the player's world, options, key bindings, HUD and screens, and the host
// controls that the example and the tests use (join a world, tick, press a key, click, render a frame).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

public class class_310 {
	/**
	 * The window's size in GUI units (854 x 480 pixels at GUI scale 2).
	 */
	public static final int WIDTH = 427;
	public static final int HEIGHT = 240;

	private static final class_310 INSTANCE = new class_310();

	public class_746 field_1724;
	public final class_315 field_1690 = new class_315();
	public final class_757 field_1773 = new class_757();
	public final List<class_304> keyBindings = new ArrayList<>();
	public final class_327 font = new class_327();
	public class_634 connection;
	public class_437 screen;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	/**
	 * Null only closes the screen here, even outside a world, where the game opens its title
	 * screen.
	 */
	public void method_1507(class_437 screen) {
		this.screen = screen;
		if (screen != null) {
			screen.open(font, WIDTH, HEIGHT);
		}
	}

	/**
	 * Joins a world: a level, its player at a position and yaw, and the connection's packet listener.
	 */
	public class_638 joinWorld(double x, double y, double z, float yaw) {
		class_638 level = new class_638();
		this.field_1724 = new class_746(x, y, z, yaw);
		this.connection = new class_634(level);
		return level;
	}

	public void tick() {
		for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
			listener.onEndTick(this);
		}
	}

	public void pressKey(int keyCode) {
		for (class_304 binding : keyBindings) {
			if (binding.code == keyCode) {
				binding.presses++;
			}
		}
	}

	public void click(int x, int y) {
		if (screen != null) {
			screen.click(x, y);
		}
	}

	/**
	 * Draws one frame: the world (a plain backdrop), the HUD elements, then the open screen over a dimmed HUD.
	 */
	public class_332 renderFrame() {
		class_332 context = new class_332(WIDTH, HEIGHT);
		context.method_25294(0, 0, WIDTH, HEIGHT, 0xFF4A6B3A);
		for (HudElement element : HudElementRegistry.elements()) {
			element.render(context, new class_9779());
		}
		if (screen != null) {
			context.method_25294(0, 0, WIDTH, HEIGHT, 0xC0101010);
			screen.method_25394(context, -1, -1, 0.0F);
		}
		return context;
	}
}
