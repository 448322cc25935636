// Stand-in for the game's button: a labelled box that runs its action when clicked while active.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
	public boolean field_22763 = true;
	final Consumer<class_4185> onPress;
	private class_2561 message;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	private class_4185(class_2561 message, Consumer<class_4185> onPress, int x, int y, int width, int height) {
		this.message = message;
		this.onPress = onPress;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) {
		return new Builder(message, onPress);
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	boolean contains(int pointX, int pointY) {
		return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
	}

	void render(class_332 context, class_327 font) {
		context.method_25294(x, y, x + width, y + height, field_22763 ? 0xFFA0A0A0 : 0xFF505050);
		context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, field_22763 ? 0xFF6E6E6E : 0xFF2C2C2C);
		context.method_27534(font, message, x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
	}

	public static final class Builder {
		private final class_2561 message;
		private final Consumer<class_4185> onPress;
		private int x;
		private int y;
		private int width;
		private int height;

		private Builder(class_2561 message, Consumer<class_4185> onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/**
		 * Without this call the button stays 0 by 0 and no click can hit it, while the game's
		 * builder starts at 150 by 20.
		 */
		public Builder method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(message, onPress, x, y, width, height);
		}
	}
}
