/*
 * Drives RadarConfigScreen with clicks at fixed points and, after each click, checks both the
 * saved radar.json and the drawn colour of the X + button. X + cannot move the offset while the
 * radar is locked and moves it by 10 once unlocked; the mode button turns RING into TRIANGLE, and
 * Done closes the screen.
 */
package dev.radar.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.radar.InGame;

import java.io.IOException;
import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InGame.class)
class RadarConfigScreenTest {
	/**
	 * Rereads the file on each call, so every assertion sees what the last click saved to disk.
	 */
	private static JsonObject saved() throws IOException {
		return JsonParser.parseString(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("radar.json"))).getAsJsonObject();
	}

	/**
	 * On the 427 x 240 screen the rows start at y 60: Lock at (213, 70), Mode (213, 98), X + (293, 134),
	 * Done (213, 202); a button's inner colour shows whether it is active.
	 */
	@Test
	void buttonsChangeAndSaveTheSettingsAndDoneCloses() throws IOException {
		class_310 client = class_310.method_1551();
		client.method_1507(new RadarConfigScreen());
		assertEquals(0x2C2C2C, client.renderFrame().pixel(275, 126), "X + inactive while locked");
		client.click(293, 134);
		// The fresh game starts at 0, so an unchanged 0 shows that the click on an inactive X +
		// did nothing.
		assertEquals(0, saved().get("offsetX").getAsInt());

		client.click(213, 70);
		assertEquals(false, saved().get("lockToCrosshair").getAsBoolean());
		assertEquals(0x6E6E6E, client.renderFrame().pixel(275, 126), "X + active once unlocked");
		client.click(293, 134);
		assertEquals(10, saved().get("offsetX").getAsInt());
		client.click(213, 98);
		assertEquals("TRIANGLE", saved().get("displayMode").getAsString());

		client.click(213, 202);
		assertNull(client.screen);
	}
}
