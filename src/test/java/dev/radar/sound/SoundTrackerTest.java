/*
 * Checks that sound packets handled by the client's connection reach SoundTracker. A positional
 * packet keeps its coordinates and volume, and an entity packet takes the position of the entity
 * with that id. Packets with volume 0, with an unknown id, or sent through a connection without a
 * level add nothing, and a tick with no player clears the tracker.
 */
package dev.radar.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.radar.InGame;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2765;
import net.minecraft.class_2767;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InGame.class)
class SoundTrackerTest {
	@Test
	void soundPacketsReachTheTrackerThroughTheMixin() {
		class_310 client = class_310.method_1551();
		// Entity 7 is added here so that the entity packet below resolves to (5, 60, -3).
		client.joinWorld(0.0, 64.0, 0.0, 0.0F).addEntity(7, new class_1297(5.0, 60.0, -3.0, 0.0F));
		client.connection.method_11146(new class_2767(1.0, 2.0, 3.0, 0.7F));
		client.connection.method_11125(new class_2765(7, 0.5F));
		List<SoundBlip> blips = SoundTracker.snapshot();
		// The blips come back in arrival order, the positional one first.
		assertEquals(2, blips.size());
		assertEquals(List.of(1.0, 2.0, 3.0, 0.7F), List.of(blips.get(0).x(), blips.get(0).y(), blips.get(0).z(), blips.get(0).volume()));
		assertEquals(List.of(5.0, 60.0, -3.0, 0.5F), List.of(blips.get(1).x(), blips.get(1).y(), blips.get(1).z(), blips.get(1).volume()));
	}

	@Test
	void silentUnknownOrLevelLessSoundsAreDroppedAndNoPlayerClears() {
		class_310 client = class_310.method_1551();
		client.joinWorld(0.0, 64.0, 0.0, 0.0F);
		client.connection.method_11146(new class_2767(1.0, 2.0, 3.0, 0.0F));
		client.connection.method_11125(new class_2765(99, 1.0F));
		// A connection built with a null level; its packet must be dropped as well.
		new class_634(null).method_11125(new class_2765(7, 1.0F));
		assertEquals(0, SoundTracker.snapshot().size());

		client.connection.method_11146(new class_2767(1.0, 2.0, 3.0, 1.0F));
		client.field_1724 = null;
		// The blip added just above must be gone after this tick because the player is null.
		client.tick();
		assertEquals(0, SoundTracker.snapshot().size());
	}
}
