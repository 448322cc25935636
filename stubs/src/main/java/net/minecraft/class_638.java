// Stand-in for the game's client level: its entities by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 {
	private final Map<Integer, class_1297> entities = new HashMap<>();

	public class_1297 method_8469(int id) {
		return entities.get(id);
	}

	public void addEntity(int id, class_1297 entity) {
		entities.put(id, entity);
	}
}
