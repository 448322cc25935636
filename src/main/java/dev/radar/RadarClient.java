/*
 * Client entrypoint: loads saved settings, registers the key binding, sound tracking and HUD, then
 * hooks Fabric's end-of-tick event to advance SoundTracker and open the config screen.
 */
package dev.radar;

import dev.radar.client.RadarConfigScreen;
import dev.radar.client.RadarKeybinds;
import dev.radar.config.RadarConfig;
import dev.radar.render.SoundRadarHud;
import dev.radar.sound.SoundTracker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public class RadarClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		RadarConfig.load();
		RadarKeybinds.register();
		SoundTracker.init();
		SoundRadarHud.register();

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			SoundTracker.tick();
			// Loops rather than checking once, opening a new RadarConfigScreen for every true
			// result of method_1436 in this tick.
			while (RadarKeybinds.openConfig.method_1436()) {
				client.method_1507(new RadarConfigScreen());
			}
		});
	}
}
