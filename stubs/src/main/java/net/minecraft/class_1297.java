// Stand-in for the game's entity: a position and a yaw in degrees.
package net.minecraft;

public class class_1297 {
	private final double x;
	private final double y;
	private final double z;
	final float yaw;

	public class_1297(double x, double y, double z, float yaw) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}
}
