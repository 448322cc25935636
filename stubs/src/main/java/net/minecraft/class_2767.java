// Stand-in for the game's positional sound packet: x, y, z and volume.
package net.minecraft;

/**
 * Coordinates stay exact here; the game's packet stores them in eighths.
 */
public record class_2767(double method_11890, double method_11889, double method_11893, float method_11891) {
}
