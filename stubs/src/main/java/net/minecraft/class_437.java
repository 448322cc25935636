// Stand-in for the game's screen: sized and built when the client opens it, draws its buttons, and presses
// the active button under a click.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	protected int field_22789;
	protected int field_22790;
	protected class_327 field_22793;
	protected final class_2561 field_22785;
	private final List<class_4185> buttons = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	void open(class_327 font, int width, int height) {
		this.field_22793 = font;
		this.field_22789 = width;
		this.field_22790 = height;
		buttons.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_4185> T method_37063(T button) {
		buttons.add(button);
		return button;
	}

	/**
	 * Mouse position is ignored; the game's buttons highlight under the mouse.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_4185 button : buttons) {
			button.render(context, field_22793);
		}
	}

	public void method_25419() {
		class_310.method_1551().method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}

	void click(int x, int y) {
		for (class_4185 button : buttons) {
			if (button.field_22763 && button.contains(x, y)) {
				button.onPress.accept(button);
				return;
			}
		}
	}
}
