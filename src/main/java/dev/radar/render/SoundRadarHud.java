/*
 * Draws the sound radar on the HUD once register has added render to Fabric's HUD element list.
 * Each frame, render reads the center and display mode from RadarConfig and copies the current
 * blips from SoundTracker. It then asks SoundRadarMath for each blip's offset, angle, size and
 * alpha values. RING mode draws a dotted circle and then one square per blip. TRIANGLE mode draws
 * a wedge from the center toward each blip through RadarDrawUtil, with a smaller square at its
 * tip.
 */
package dev.radar.render;

import dev.radar.RadarSettings;
import dev.radar.config.RadarConfig;
import dev.radar.config.RadarDisplayMode;
import dev.radar.sound.SoundBlip;
import dev.radar.sound.SoundTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public final class SoundRadarHud {
    private static final class_2960 HUD_ID = class_2960.method_60655("radar", "sound_radar");

    private SoundRadarHud() {
    }

    public static void register() {
        HudElementRegistry.addLast(HUD_ID, SoundRadarHud::render);
    }

    private static void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn while field_1724 is null or field_1842 is set; SoundTracker.tick clears
        // its blips under the same null check.
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        RadarConfig config = RadarConfig.get();
        int centerX = config.centerX(context.method_51421());
        int centerY = config.centerY(context.method_51443());
        class_4184 camera = client.field_1773.method_19418();
        long now = System.currentTimeMillis();

        if (config.displayMode == RadarDisplayMode.RING) {
            drawRing(context, centerX, centerY, config.ringRadius);
        }

        for (SoundBlip blip : SoundTracker.snapshot()) {
            SoundRadarMath.BlipPlacement placement = SoundRadarMath.compute(blip, camera, now);
            float alpha = config.displayMode == RadarDisplayMode.TRIANGLE ? placement.triangleAlpha() : placement.ringAlpha();
            // Each mode fades by its own alpha; in RING mode an expired blip has ringAlpha 0 and
            // is skipped here.
            if (alpha <= 0.01F) {
                continue;
            }

            if (config.displayMode == RadarDisplayMode.TRIANGLE) {
                drawTriangleBeam(context, centerX, centerY, placement, config.ringRadius, alpha);
                continue;
            }

            drawBlip(context, centerX + Math.round(placement.screenX()), centerY + Math.round(placement.screenY()), placement.size(), applyAlpha(RadarSettings.BLIP_COLOR, alpha));
        }
    }

    private static void drawRing(class_332 context, int centerX, int centerY, float radius) {
        for (int i = 0; i < RadarSettings.RING_SEGMENTS; i++) {
            // Angle 0 puts a dot straight above the center and angles grow clockwise, the same
            // convention SoundRadarMath uses for blip offsets.
            double angle = (Math.PI * 2.0 * i) / RadarSettings.RING_SEGMENTS;
            float x = centerX + (float) Math.sin(angle) * radius;
            float y = centerY - (float) Math.cos(angle) * radius;
            // Math.round(0.75F) is 1, so half is always 1 and each dot's corners are x - 1 and x +
            // 2.
            int half = Math.max(1, Math.round(0.75F));
            context.method_25294(Math.round(x) - half, Math.round(y) - half, Math.round(x) + half + 1, Math.round(y) + half + 1, RadarSettings.RING_COLOR);
        }
    }

    private static void drawTriangleBeam(class_332 context, int centerX, int centerY, SoundRadarMath.BlipPlacement placement, float radius, float alpha) {
        float angle = placement.angle();
        float halfSpread = RadarSettings.TRIANGLE_SPREAD_RADIANS;
        // The beam grows with alpha: alpha 0.3 gives 0.65 of the radius, and any alpha of 0.65 or
        // more reaches the full radius.
        float length = radius * class_3532.method_15363(0.35F + alpha, 0.35F, 1.0F);

        float sinA = class_3532.method_15374(angle);
        float cosA = class_3532.method_15362(angle);
        float sinLeft = class_3532.method_15374(angle - halfSpread);
        float cosLeft = class_3532.method_15362(angle - halfSpread);
        float sinRight = class_3532.method_15374(angle + halfSpread);
        // The wedge's outer corners sit at angle minus and plus halfSpread, and its tip square
        // sits at angle itself, all at the same length.
        float cosRight = class_3532.method_15362(angle + halfSpread);

        int xLeft = centerX + Math.round(sinLeft * length);
        int yLeft = centerY - Math.round(cosLeft * length);
        int xRight = centerX + Math.round(sinRight * length);
        int yRight = centerY - Math.round(cosRight * length);
        int xTip = centerX + Math.round(sinA * length);
        int yTip = centerY - Math.round(cosA * length);

        int color = applyAlpha(RadarSettings.BLIP_COLOR, alpha);
        RadarDrawUtil.fillTriangle(context, centerX, centerY, xLeft, yLeft, xRight, yRight, color);
        drawBlip(context, xTip, yTip, Math.max(RadarSettings.MIN_BLIP_SIZE, placement.size() * 0.75F), color);
    }

    private static void drawBlip(class_332 context, int x, int y, float size, int color) {
        // With size 5, half is round(2.5) = 3, so the corners are x - 3 and x + 4.
        int half = Math.max(1, Math.round(size / 2.0F));
        context.method_25294(x - half, y - half, x + half + 1, y + half + 1, color);
    }

    private static int applyAlpha(int color, float alpha) {
        // Only the top byte is scaled and the RGB bits are kept: 0xFF with alpha 0.5 becomes
        // round(127.5) = 128, i.e. 0x80.
        int scaledAlpha = Math.round(((color >> 24) & 0xFF) * alpha);
        return (scaledAlpha << 24) | (color & 0x00FFFFFF);
    }
}
