/*
 * Fixed constants for radar drawing: ring geometry, the distance range, blip fade, size and
 * lifetime, colours, and triangle-mode spread and alpha; the private constructor blocks
 * instantiation.
 */
package dev.radar;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class RadarSettings {
	/**
	 * RadarConfig.ringRadius starts from this value, so it is a default rather than a fixed size.
	 */
	public static final float RING_RADIUS = 48.0F;
	public static final float RING_THICKNESS = 1.5F;
	public static final int RING_SEGMENTS = 72;

	public static final double MAX_DISTANCE = 64.0;
	public static final double MIN_DISTANCE = 2.0;

	public static final float MIN_ALPHA = 0.18F;
	public static final float MAX_ALPHA = 0.95F;
	public static final float MIN_BLIP_SIZE = 2.0F;
	public static final float MAX_BLIP_SIZE = 7.0F;
	public static final long BLIP_LIFETIME_MS = 2500L;

	public static final int RING_COLOR = 0x40FFFFFF;
	public static final int BLIP_COLOR = 0xFFFFFFFF;

	public static final float TRIANGLE_SPREAD_RADIANS = 0.14F;
	public static final float TRIANGLE_MIN_ALPHA = 0.12F;
	public static final float TRIANGLE_MAX_ALPHA = 0.98F;

	private RadarSettings() {
	}
}
