// Stand-in for Fabric API's key binding registry: a registered binding gets the client's key presses.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
	private KeyBindingHelper() {
	}

	public static class_304 registerKeyBinding(class_304 binding) {
		// Duplicates are added here; Fabric throws on a binding or translation key registered
		// twice.
		class_310.method_1551().keyBindings.add(binding);
		return binding;
	}
}
