// Stand-in for the game's font: a plain sans-serif face at the GUI's text height.
package net.minecraft;

import java.awt.Font;

public class class_327 {
	final Font awtFont = new Font(Font.SANS_SERIF, Font.PLAIN, 15);
}
