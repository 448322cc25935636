/*
 * Turns a blip and the camera into radar placement. compute rotates the horizontal part of the
 * camera-relative offset into the camera's forward/right frame to get a screen angle, and dy
 * counts only toward distance. It then turns distance, volume and remaining life into a size and
 * two alpha values.
 */
package dev.radar.render;

import dev.radar.RadarSettings;
import dev.radar.config.RadarConfig;
import dev.radar.sound.SoundBlip;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4184;

@Environment(EnvType.CLIENT)
public final class SoundRadarMath {
    private SoundRadarMath() {
    }

    @Environment(EnvType.CLIENT)
    public record BlipPlacement(float screenX, float screenY, float size, float ringAlpha, float triangleAlpha, float angle) {
    }

    public static BlipPlacement compute(SoundBlip blip, class_4184 camera, long nowMs) {
        class_243 cameraPos = camera.method_71156();
        double dx = blip.x() - cameraPos.field_1352;
        double dy = blip.y() - cameraPos.field_1351;
        double dz = blip.z() - cameraPos.field_1350;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // Rotate the horizontal offset into the camera's forward/right frame.
        float yawRad = camera.method_71155() * ((float) Math.PI / 180.0F);
        float cos = class_3532.method_15362(yawRad);
        float sin = class_3532.method_15374(yawRad);
        // At yaw 0 (cos 1, sin 0), an offset dz = 5 gives angle 0 and ringY = -radius, above the
        // center; dx = 3 gives atan2(-3, 0) = -π/2 and ringX = -radius, to the left.
        double forward = -dx * sin + dz * cos;
        double right = dx * cos + dz * sin;
        float horizontalAngle = (float) Math.atan2(-right, forward);
        float radius = RadarConfig.get().ringRadius;

        float ringX = class_3532.method_15374(horizontalAngle) * radius;
        float ringY = -class_3532.method_15362(horizontalAngle) * radius;
        float distanceFactor = distanceFactor(distance);
        float volumeFactor = class_3532.method_15363(blip.volume(), 0.25F, 1.0F);
        float lifeFactor = blip.remainingAlpha(nowMs);
        float intensity = distanceFactor * volumeFactor * lifeFactor;
        // Size depends only on distance, while the alphas also fade with volume and remaining
        // life.
        float ringAlpha = class_3532.method_16439(distanceFactor, RadarSettings.MIN_ALPHA, RadarSettings.MAX_ALPHA) * volumeFactor * lifeFactor;
        float size = class_3532.method_16439(distanceFactor, RadarSettings.MIN_BLIP_SIZE, RadarSettings.MAX_BLIP_SIZE);
        float triangleAlpha = class_3532.method_16439(intensity, RadarSettings.TRIANGLE_MIN_ALPHA, RadarSettings.TRIANGLE_MAX_ALPHA);

        return new BlipPlacement(ringX, ringY, size, ringAlpha, triangleAlpha, horizontalAngle);
    }

    // 1 at a distance of 2 or less, falling linearly to 0 at 64 or more.
    private static float distanceFactor(double distance) {
        double clamped = class_3532.method_15350(distance, RadarSettings.MIN_DISTANCE, RadarSettings.MAX_DISTANCE);
        // Distance 33 gives (33 - 2) / 62 = 0.5, so a factor of 0.5.
        double normalized = (clamped - RadarSettings.MIN_DISTANCE) / (RadarSettings.MAX_DISTANCE - RadarSettings.MIN_DISTANCE);
        return 1.0F - (float) normalized;
    }
}
