// Stand-in for the game's renderer: its camera sits at the player and looks along the player's yaw.
package net.minecraft;

public class class_757 {
	public class_4184 method_19418() {
		class_746 player = class_310.method_1551().field_1724;
		// Feet height here; the game's camera sits at eye height.
		return new class_4184(new class_243(player.method_23317(), player.method_23318(), player.method_23321()), player.yaw);
	}
}
