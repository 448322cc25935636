/*
 * Common-side entrypoint that only declares the mod id; its initializer does nothing.
 */
package dev.radar;

import net.fabricmc.api.ModInitializer;

public class RadarMod implements ModInitializer {
	public static final String MOD_ID = "radar";

	@Override
	public void onInitialize() {
	}
}
