/*
 * Covers RadarConfig's loading from radar.json, its nudge limits and its centre point. Loading
 * keeps valid values and clamps offsets, so 900 becomes 400. An empty or broken file gives all
 * defaults, while a mode name in the wrong case, such as Triangle, falls back to RING and keeps
 * the other fields. Nudges do nothing while locked, and the centre follows the offset only when
 * unlocked.
 */
package dev.radar.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.radar.InGame;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InGame.class)
class RadarConfigTest {
	private static RadarConfig loadFrom(String json) throws IOException {
		Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("radar.json"), json);
		RadarConfig.load();
		return RadarConfig.get();
	}

	@Test
	void loadsSavedValuesClampedAndDefaultsFromAnEmptyOrInvalidFile() throws IOException {
		RadarConfig config = loadFrom("{\"lockToCrosshair\": false, \"offsetX\": 900, \"offsetY\": -30, \"displayMode\": \"TRIANGLE\"}");
		assertEquals(List.of(false, 400, -30, RadarDisplayMode.TRIANGLE), List.of(config.lockToCrosshair, config.offsetX, config.offsetY, config.displayMode));

		config = loadFrom("");
		assertEquals(List.of(true, 0, 0, RadarDisplayMode.RING), List.of(config.lockToCrosshair, config.offsetX, config.offsetY, config.displayMode));

		config = loadFrom("{\"lockToCrosshair\": false, \"offsetX\": 20,");
		assertEquals(List.of(true, 0, 0, RadarDisplayMode.RING), List.of(config.lockToCrosshair, config.offsetX, config.offsetY, config.displayMode));

		config = loadFrom("{\"lockToCrosshair\": false, \"displayMode\": \"Triangle\"}");
		assertEquals(List.of(false, RadarDisplayMode.RING), List.of(config.lockToCrosshair, config.displayMode));
	}

	@Test
	void nudgesAreIgnoredWhileLockedAndStopAtTheLimits() {
		// Starts locked from the defaults, which the first nudge relies on to leave offsetX at 0.
		RadarConfig config = RadarConfig.get();
		config.nudgeOffsetX(10);
		assertEquals(0, config.offsetX);
		config.toggleLockToCrosshair();
		// 45 nudges of 10 would reach 450, so a result of 400 (and -400 for Y) shows the offsets
		// stop at the limit.
		for (int i = 0; i < 45; i++) {
			config.nudgeOffsetX(10);
			config.nudgeOffsetY(-10);
		}
		assertEquals(List.of(400, -400), List.of(config.offsetX, config.offsetY));
	}

	@Test
	void theCentreMovesByTheOffsetOnlyWhenUnlocked() {
		RadarConfig config = RadarConfig.get();
		config.offsetX = 30;
		config.offsetY = -20;
		// While locked, the centre is half of 854 x 480 whatever the offset; once unlocked it is
		// 427 + 30 = 457 and 240 - 20 = 220.
		assertEquals(List.of(427, 240), List.of(config.centerX(854), config.centerY(480)));
		config.toggleLockToCrosshair();
		assertEquals(List.of(457, 220), List.of(config.centerX(854), config.centerY(480)));
	}
}
