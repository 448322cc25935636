// Stand-in for the game's camera: a position and a yaw in degrees.
package net.minecraft;

public class class_4184 {
	private final class_243 position;
	private final float yaw;

	public class_4184(class_243 position, float yaw) {
		this.position = position;
		this.yaw = yaw;
	}

	public class_243 method_71156() {
		return position;
	}

	public float method_71155() {
		return yaw;
	}
}
