/*
 * Renders the radar HUD in a world with two sounds and checks single pixels. RING mode draws a
 * circle with a bright dot toward each sound. TRIANGLE mode draws beams instead of the ring.
 * Nothing is drawn when the HUD is hidden or there is no player. Two checks call
 * SoundRadarMath.compute and RadarDrawUtil.fillTriangle directly, without a client frame.
 */
package dev.radar.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.radar.InGame;
import dev.radar.config.RadarConfig;
import dev.radar.config.RadarDisplayMode;
import dev.radar.sound.SoundBlip;

import net.minecraft.class_243;
import net.minecraft.class_2767;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InGame.class)
class SoundRadarHudTest {
    /**
     * Facing south (yaw 0) a sound at +z is ahead and one at -x on the player's right; the ring's centre is
     * (213, 120) and its radius 48.
     */
    private static class_310 worldWithSounds() {
        class_310 client = class_310.method_1551();
        client.joinWorld(0.0, 64.0, 0.0, 0.0F);
        // Both sounds are 10 blocks from the player, one ahead and one to the right, so their dots
        // should differ only in direction.
        client.connection.method_11146(new class_2767(0.0, 64.0, 10.0, 1.0F));
        client.connection.method_11146(new class_2767(-10.0, 64.0, 0.0, 1.0F));
        return client;
    }

    private static int red(class_332 frame, int x, int y) {
        // pixel already drops the alpha byte, so shifting by 16 leaves the red channel as 0 to
        // 255.
        return frame.pixel(x, y) >> 16;
    }

    /**
     * The frame's corner shows the world behind the HUD.
     */
    private static boolean backdrop(class_332 frame, int x, int y) {
        return frame.pixel(x, y) == frame.pixel(0, 0);
    }

    @Test
    void ringModeDrawsTheRingAndADotInEachSoundsDirection() {
        class_332 frame = worldWithSounds().renderFrame();
        // Samples the circle every 5 degrees; x grows with sin and y shrinks with cos, so angle 0
        // lands on the top point (213, 72) and 90 degrees on the right point (261, 120).
        for (int i = 0; i < 72; i++) {
            double angle = Math.PI * 2.0 * i / 72.0;
            assertFalse(backdrop(frame, (int) Math.round(213 + Math.sin(angle) * 48), (int) Math.round(120 - Math.cos(angle) * 48)));
        }
        assertTrue(red(frame, 213, 72) > 200, "ahead: a bright dot at the top");
        assertTrue(red(frame, 261, 120) > 200, "right: a bright dot on the right");
        // (165, 120) is the ring's left point, 213 - 48; no sound lies that way, so only the
        // ring's own colour shows there.
        assertTrue(red(frame, 165, 120) < 150, "left: only the faint ring dot");
    }

    @Test
    void nothingIsDrawnWithoutPlayerOrWithHudHidden() {
        class_310 client = worldWithSounds();
        // Setting field_1842 must clear the dot at the top that was bright in the ring test.
        client.field_1690.field_1842 = true;
        assertTrue(backdrop(client.renderFrame(), 213, 72));
        client.field_1690.field_1842 = false;
        // With field_1724 null and no tick run, the blips are still tracked, yet the HUD must draw
        // nothing.
        client.field_1724 = null;
        assertTrue(backdrop(client.renderFrame(), 213, 72));
    }

    @Test
    void triangleModeDrawsABeamTowardTheSoundInsteadOfTheRing() {
        class_310 client = worldWithSounds();
        RadarConfig.get().displayMode = RadarDisplayMode.TRIANGLE;
        class_332 frame = client.renderFrame();
        // (213, 100) is 20 units above the centre and (240, 120) is 27 to its right, both inside
        // radius 48, where the beams run.
        assertTrue(red(frame, 213, 100) > 200, "a beam toward the sound ahead");
        assertTrue(red(frame, 240, 120) > 200, "a beam toward the sound on the right");
        // (213, 168) is the ring's bottom point, 120 + 48, so the backdrop there shows no ring was
        // drawn.
        assertTrue(backdrop(frame, 213, 168), "no ring");
        assertTrue(backdrop(frame, 190, 120), "no beam to the left");
    }

    @Test
    void nearSoundsGetLargeDotsAndFarOnesSmall() {
        class_4184 camera = new class_4184(new class_243(0.0, 0.0, 0.0), 0.0F);
        assertEquals(7.0F, SoundRadarMath.compute(new SoundBlip(0.0, 0.0, 1.0, 1.0F, 0L), camera, 0L).size());
        // With the camera at the origin facing yaw 0, a blip 1 block ahead must have size 7 and
        // one 80 blocks ahead size 2.
        assertEquals(2.0F, SoundRadarMath.compute(new SoundBlip(0.0, 0.0, 80.0, 1.0F, 0L), camera, 0L).size());
    }

    @Test
    void triangleFillEndsAtTheLowestVertex() {
        class_332 context = new class_332(8, 8);
        // The vertices are (0, 0), (4, 2) and (0, 4). At row 3 the edge from (4, 2) to (0, 4) sits
        // at x 2, so x 1 is filled and x 2 is not. Row 4, where the lowest vertex is, stays empty.
        RadarDrawUtil.fillTriangle(context, 0, 0, 4, 2, 0, 4, 0xFFFFFFFF);
        assertEquals(0xFFFFFF, context.pixel(1, 3));
        assertEquals(0, context.pixel(2, 3));
        assertEquals(0, context.pixel(0, 4));
    }
}
