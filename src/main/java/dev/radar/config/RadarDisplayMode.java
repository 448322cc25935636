/*
 * Radar display modes, each carrying the label the config screen shows.
 */
package dev.radar.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum RadarDisplayMode {
	RING("Ring"),
	TRIANGLE("Triangle");

	private final String label;

	RadarDisplayMode(String label) {
		this.label = label;
	}

	public String label() {
		return this.label;
	}

	/**
	 * Cycles by ordinal and wraps, so TRIANGLE advances back to RING.
	 */
	public RadarDisplayMode next() {
		return values()[(this.ordinal() + 1) % values().length];
	}
}
