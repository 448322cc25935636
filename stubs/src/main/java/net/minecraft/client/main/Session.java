// The example: plays the host's part of a short session inside the game that StubLauncher started in the
// working directory, prints what happens step by step and saves what the player sees as PNG.
package net.minecraft.client.main;

import dev.radar.sound.SoundTracker;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1297;
import net.minecraft.class_2765;
import net.minecraft.class_2767;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.lwjgl.glfw.GLFW;

public final class Session {
	private static final Path CONFIG = Path.of("config", "radar.json");

	private Session() {
	}

	public static void main(String[] args) throws IOException {
		class_310 client = class_310.method_1551();
		System.out.println("started, config/radar.json: " + config());

		client.joinWorld(0.0, 64.0, 0.0, 0.0F).addEntity(7, new class_1297(9.0, 64.0, 3.0, 0.0F));
		System.out.println("joined a world: player at 0 64 0 facing south (yaw 0), entity 7 at 9 64 3");
		playSounds(client);
		save(client, "hud-before.png");

		client.pressKey(GLFW.GLFW_KEY_G);
		client.tick();
		System.out.println("pressed G, ticked: screen " + (client.screen != null ? "open: " + client.screen.getClass().getSimpleName() : "closed"));
		save(client, "settings.png");

		// The settings screen's buttons, in GUI units: the screen is 427 x 240, its rows start at 240 / 4.
		click(client, "Mode", 213, 98);
		click(client, "Lock", 213, 70);
		click(client, "X +", 293, 134);
		click(client, "X +", 293, 134);
		click(client, "Y -", 133, 162);
		save(client, "settings-changed.png");
		click(client, "Done", 213, 202);
		System.out.println("screen " + (client.screen != null ? "open" : "closed"));

		playSounds(client);
		save(client, "hud-after.png");
	}

	private static void playSounds(class_310 client) {
		class_634 listener = client.connection;
		listener.method_11146(new class_2767(0.0, 64.0, 6.0, 1.0F));
		listener.method_11146(new class_2767(-20.0, 64.0, 0.0, 1.0F));
		listener.method_11146(new class_2767(10.0, 70.0, -40.0, 0.6F));
		listener.method_11146(new class_2767(3.0, 64.0, 3.0, 0.0F));
		listener.method_11125(new class_2765(7, 0.8F));
		listener.method_11125(new class_2765(99, 1.0F));
		client.tick();
		System.out.println("sounds: ahead 6 away, right 20, behind-left 41, silent one, entity 7, unknown entity 99;"
			+ " ticked: " + SoundTracker.snapshot().size() + " blips tracked");
	}

	private static void click(class_310 client, String button, int x, int y) throws IOException {
		client.click(x, y);
		System.out.println("clicked " + button + " at " + x + " " + y + ", config/radar.json: " + config());
	}

	private static void save(class_310 client, String name) throws IOException {
		Path png = Path.of(name).toAbsolutePath();
		client.renderFrame().save(png);
		System.out.println("frame saved: " + png);
	}

	private static String config() throws IOException {
		return Files.exists(CONFIG) ? Files.readString(CONFIG).replaceAll("\\s+", "") : "(none)";
	}
}
