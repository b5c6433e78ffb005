/*
 * Checks the text drawers pixel by pixel: Dialog's scrolling help line, Layout.drawTextInRect rows
 * counted from scrollLine, and Layout.drawText wrapping inside message box element (6, 2).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class DrawingTest extends MenuTestBase {

	/** The rightmost column the help line inks. */
	static int helpLineEnd(final String text, final Rect rect) {
		// Outline colour -1 draws no outline, so only the light blue text colour 240895 is
		// counted.
		Dialog.drawText(cleared(), text, rect, 240895, -1);
		final int rgb[] = pixels();
		for (int x = 239; x >= 0; x--) {
			// Scans columns from the right; the first one holding ink is the text's right end.
			if (ink(rgb, x, rect.y, 1, rect.height) > 0) {
				return x;
			}
		}
		return -1;
	}

	@Test
	public void helpLineKeepsItsPlaceAndStartsOver() {
		final Rect rect = new Rect(0, 0, 240, Fonts.lineHeight);
		final String text = "Nh\u1ea5n 5";
		Dialog.reset();
		final int first = helpLineEnd(text, rect);
		// Each call draws at the current shift and then adds 2, so successive ends drop by 2
		// pixels.
		assertEquals(first - 2, helpLineEnd(text, rect));
		assertEquals(first - 4, helpLineEnd(text, rect));
		Dialog.reset();
		assertEquals(first, helpLineEnd(text, rect));
		// From shift 2, each call adds 2 until the shift passes the text width. For a width of 10,
		// the fifth call makes it 12 and it resets to 0, so the next call draws at the start
		// again.
		for (int i = 1; i <= Fonts.font.stringWidth(text) / 2; i++) {
			helpLineEnd(text, rect);
		}
		assertEquals(first, helpLineEnd(text, rect));
	}

	@Test
	public void listRowsCountFromTheScrolledLine() {
		final int lh = Fonts.lineHeight;
		final Rect rect = new Rect(10, 20, 220, 2 * lh);
		Layout.scrollTo(1);
		for (int row = 0; row < 4; row++) {
			Layout.drawTextInRect(cleared(), "Nhi\u1ec7m v\u1ee5", rect, 240895, -1, row);
			final int rgb[] = pixels();
			// With scrollLine 1, row 1 falls on the rect's first line and row 2 on its second;
			// rows 0 and 3 lie outside the clip and draw nothing.
			assertEquals(row == 1, ink(rgb, 0, 20, 240, lh) > 0);
			assertEquals(row == 2, ink(rgb, 0, 20 + lh, 240, lh) > 0);
			assertEquals(row == 1 || row == 2, ink(rgb, 0, 0, 240, 320) > 0);
		}
	}

	@Test
	public void longTextWrapsInsideItsElement() {
		final short r[] = Layout.getRect(6, 2);
		Layout.drawText(cleared(), "Nh\u1ea5n ph\u00edm 5 \u0111\u1ec3 t\u0103ng c\u1ea5p \u0111\u1ecd v\u0169 kh\u00ed, m\u1ed7i l\u1ea7n t\u0103ng 15",
				6, 2, Graphics.TOP | Graphics.HCENTER, 240895, -1, 2);
		final int rgb[] = pixels();
		// The text is expected to be too wide for one line of the 184-pixel rect, so both of the
		// first two lines must hold ink.
		assertTrue(ink(rgb, r[0], r[1], r[2], Fonts.lineHeight) > 0);
		assertTrue(ink(rgb, r[0], r[1] + Fonts.lineHeight, r[2], Fonts.lineHeight) > 0);
		// All ink on the screen must lie inside the element, so no wrapped line spills out.
		assertEquals(ink(rgb, 0, 0, 240, 320), ink(rgb, r[0], r[1], r[2], r[3]));
	}
}
