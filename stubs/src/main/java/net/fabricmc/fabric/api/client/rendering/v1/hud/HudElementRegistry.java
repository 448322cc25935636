// Stand-in for Fabric API's HUD registry: class_310.renderFrame() draws the elements in this order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public final class HudElementRegistry {
	private static final List<HudElement> ELEMENTS = new ArrayList<>();

	private HudElementRegistry() {
	}

	public static void addLast(class_2960 id, HudElement element) {
		// The id is dropped here; Fabric keys elements by it.
		ELEMENTS.add(element);
	}

	/**
	 * Host side: the elements, first added first.
	 */
	public static List<HudElement> elements() {
		return ELEMENTS;
	}
}
