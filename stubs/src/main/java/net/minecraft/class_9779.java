// Stand-in for the game's per-frame tick counter, handed to HUD elements.
package net.minecraft;

/**
 * Empty here; the game's counter supplies the frame's partial tick.
 */
public class class_9779 {
}
