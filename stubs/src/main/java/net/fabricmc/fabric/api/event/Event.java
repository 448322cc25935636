// Stand-in for Fabric API's event: the listeners in the order they registered, which the game stand-in calls.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();

	public void register(T listener) {
		listeners.add(listener);
	}

	/**
	 * Host side: the game calls each of these in turn.
	 */
	public List<T> listeners() {
		return listeners;
	}
}
