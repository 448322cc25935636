/*
 * Keeps the recent sound blips for the radar. onPositionalSound appends one stamped with the
 * current time, and trim removes expired ones on each add and each tick. snapshot gives the HUD an
 * unmodifiable copy to iterate, and tick empties the list while field_1724 is null.
 */
package dev.radar.sound;

import dev.radar.RadarSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class SoundTracker {
    private static final List<SoundBlip> ACTIVE = new ArrayList<>();

    private SoundTracker() {
    }

    public static void init() {
        ACTIVE.clear();
    }

    public static void onPositionalSound(double x, double y, double z, float volume) {
        // Sounds with volume 0 or below never become blips.
        if (volume <= 0.0F) {
            return;
        }
        long now = System.currentTimeMillis();
        ACTIVE.add(new SoundBlip(x, y, z, volume, now));
        trim(now);
    }

    public static void tick() {
        if (ACTIVE.isEmpty()) {
            return;
        }
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            ACTIVE.clear();
            return;
        }
        trim(System.currentTimeMillis());
    }

    public static List<SoundBlip> snapshot() {
        // Copying lets render loop over the blips while later adds and trims change the list.
        return List.copyOf(ACTIVE);
    }

    // Drops blips older than 2.5 seconds.
    private static void trim(long now) {
        Iterator<SoundBlip> iterator = ACTIVE.iterator();
        while (iterator.hasNext()) {
            SoundBlip blip = iterator.next();
            if (now - blip.createdAtMs() > RadarSettings.BLIP_LIFETIME_MS) {
                iterator.remove();
            }
        }
    }
}
