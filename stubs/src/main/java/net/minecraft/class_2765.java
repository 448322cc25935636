// Stand-in for the game's entity sound packet: the entity's id and the volume.
package net.minecraft;

/**
 * Holds no sound, category, pitch or seed, unlike the game's packet.
 */
public record class_2765(int method_11883, float method_11885) {
}
