// Stand-in for the game's math helpers.
package net.minecraft;

public final class class_3532 {
	private class_3532() {
	}

	public static float method_15363(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	public static double method_15350(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * The game's own sine reads a lookup table; this one is exact.
	 */
	public static float method_15374(float radians) {
		return (float) Math.sin(radians);
	}

	public static float method_15362(float radians) {
		return (float) Math.cos(radians);
	}

	public static float method_16439(float delta, float start, float end) {
		return start + delta * (end - start);
	}
}
