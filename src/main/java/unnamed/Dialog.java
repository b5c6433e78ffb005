package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A one-line help text that moves left a step per call inside its rect, and starts over once it
 * has passed.
 */
public final class Dialog {

	private static int				shift;

	public static final void reset() {
		shift = 0;
	}

	public static final void drawText(final Graphics g, final String text, final Rect rect, final int color, final int outlineColor) {
		g.setClip(rect.x, rect.y, rect.width, rect.height);
		PanelRenderer.drawOutlinedText(g, text, rect.x - shift, rect.y, Graphics.TOP | Graphics.LEFT, color, outlineColor);
		// Restores the full 240x320 clip so later drawing is not cut to the help rect.
		g.setClip(0, 0, 240, 320);
		shift += 2;
		// Wraps once the shift passes the text width: a text 30 wide is drawn at shifts 0, 2 … 30,
		// then 0 again.
		if (shift > Fonts.font.stringWidth(text)) {
			shift = 0;
		}
	}
}
