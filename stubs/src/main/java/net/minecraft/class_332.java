// Stand-in for the game's draw context: paints one frame into an image that the host can save as PNG.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class class_332 {
	/**
	 * Image pixels per GUI unit.
	 */
	private static final int SCALE = 2;

	private final int width;
	private final int height;
	private final BufferedImage image;
	private final Graphics2D graphics;

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
		this.image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_RGB);
		this.graphics = image.createGraphics();
	}

	public int method_51421() {
		return width;
	}

	public int method_51443() {
		return height;
	}

	/**
	 * Fills [x1, x2) x [y1, y2), blending the ARGB colour over what is there.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(Math.min(x1, x2) * SCALE, Math.min(y1, y2) * SCALE, Math.abs(x2 - x1) * SCALE, Math.abs(y2 - y1) * SCALE);
	}

	/**
	 * Draws text centred on centreX with its top at y; a colour with alpha 0 is drawn opaque.
	 */
	public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
		// No shadow is drawn here; the game's centred text has one.
		String string = text.toString();
		graphics.setFont(font.awtFont);
		graphics.setColor(new Color((color >>> 24) == 0 ? color | 0xFF000000 : color, true));
		int textWidth = graphics.getFontMetrics().stringWidth(string);
		graphics.drawString(string, centerX * SCALE - textWidth / 2, (y + 8) * SCALE);
	}

	/**
	 * Host side: the RGB colour at a point in GUI units.
	 */
	public int pixel(int x, int y) {
		return image.getRGB(x * SCALE, y * SCALE) & 0xFFFFFF;
	}

	public void save(Path png) throws IOException {
		ImageIO.write(image, "png", png.toFile());
	}
}
