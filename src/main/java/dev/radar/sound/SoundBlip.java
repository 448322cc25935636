/*
 * Records where, when and how loud a sound played; ageFraction rises to a cap of 1 over
 * BLIP_LIFETIME_MS, and remainingAlpha is its complement for fading.
 */
package dev.radar.sound;

import dev.radar.RadarSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public record SoundBlip(double x, double y, double z, float volume, long createdAtMs) {
    public float ageFraction(long nowMs) {
        long age = nowMs - createdAtMs;
        return Math.min(1.0F, age / (float) RadarSettings.BLIP_LIFETIME_MS);
    }

    public float remainingAlpha(long nowMs) {
        return 1.0F - ageFraction(nowMs);
    }
}
