// Stand-in for the game's client packet listener. Its own bodies do the host's part only (a stand-in
// plays no sound); ClientPacketListenerMixin adds the mod's part at their heads.
package net.minecraft;

public class class_634 {
	private final class_638 level;

	public class_634(class_638 level) {
		this.level = level;
	}

	public void method_11146(class_2767 packet) {
	}

	public void method_11125(class_2765 packet) {
	}

	public class_638 method_2890() {
		return level;
	}
}
