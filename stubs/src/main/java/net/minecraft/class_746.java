// Stand-in for the game's client player.
package net.minecraft;

public class class_746 extends class_1297 {
	public class_746(double x, double y, double z, float yaw) {
		super(x, y, z, yaw);
	}
}
