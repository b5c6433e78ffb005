package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PanelRenderer {

	/**
	 * Fills with an ARGB colour, blending by its alpha: Integer.MIN_VALUE (0x80000000) is
	 * half-transparent black. Drawn as an RGB image, since the emulator's drawRGB does not blend.
	 */
	public static final void fillRect(final Graphics g, final int x, final int y, final int w, final int h, final int argb) {
		// A new w*h buffer per call; createRGBImage throws if w or h is 0 or less.
		final int rgb[] = new int[w * h];
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] = argb;
		}
		// processAlpha true, so the colour's alpha is kept when drawn.
		g.drawImage(Image.createRGBImage(rgb, w, h, true), x, y, Graphics.TOP | Graphics.LEFT);
	}

	/** An outline colour of -1 draws no outline. */
	public static final void drawOutlinedText(final Graphics g, final String text, final int x, final int y,
			final int anchor, final int color, final int outlineColor) {
		// The four one-pixel offset copies draw first so the main text lies over them.
		if (outlineColor != -1) {
			g.setColor(outlineColor);
			g.drawString(text, x - 1, y, anchor);
			g.drawString(text, x + 1, y, anchor);
			g.drawString(text, x, y - 1, anchor);
			g.drawString(text, x, y + 1, anchor);
		}
		g.setColor(color);
		g.drawString(text, x, y, anchor);
	}
}
