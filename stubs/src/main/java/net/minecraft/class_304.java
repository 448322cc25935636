// Stand-in for the game's key binding: counts the presses that the client sends it until they are taken.
package net.minecraft;

public class class_304 {
	public final String translationKey;
	public final int code;
	public final class_11900 category;
	int presses;

	public class_304(String translationKey, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	/**
	 * True once for each press not yet taken.
	 */
	public boolean method_1436() {
		if (presses == 0) {
			return false;
		}
		presses--;
		return true;
	}

	/**
	 * The category that the Controls screen lists the binding under.
	 */
	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
