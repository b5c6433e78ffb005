package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The menu's pages 0..6. Each element is {x, y, w, h, value}: a rect on the 240x320 screen and a
 * value that picks its fill from COLORS. A null element is a slot the page leaves empty.
 */
public final class Layout {

	/**
	 * Indexed by an element's value, so values must stay in 0..7 or drawElement throws. ARGB:
	 * index 0 has alpha 0 and fills nothing.
	 */
	private static final int		COLORS[]		= { 0x00000000, 0xE0102030, 0xFFC04040, 0xFFC08040,
			0xFFC0C040, 0xFF40C040, 0xFF4080C0, 0xFF8040C0 };
	/**
	 * Plain RGB for setColor; its top byte is ignored.
	 */
	private static final int		BORDER			= 0x1E5A82;
	public static int				highlightColor	= 0xFFCC00;
	public static int				highlightStyle	= 2;
	/**
	 * Subtracted from every element's x and y, so one change shifts the whole page.
	 */
	public static int				offsetX;
	public static int				offsetY;
	public static int				scrollLine;
	/**
	 * Slot numbers are fixed per page and callers use them directly; the nulls keep the later
	 * slots at their numbers.
	 */
	public static final short		elements[][][]	= {
		{ // 0 tabs
			{ 4, 12, 232, 44, 0 }, { 10, 18, 32, 32, 0 }, { 47, 18, 32, 32, 0 }, { 84, 18, 32, 32, 0 },
			{ 121, 18, 32, 32, 0 }, { 158, 18, 32, 32, 0 }, { 195, 18, 32, 32, 0 }, { 4, 64, 232, 244, 0 },
			null, { 70, 84, 100, 100, 2 }, null, null, null, null, null, { 12, 200, 216, 40, 0 } },
		{ // 1 status
			{ 4, 12, 232, 296, 0 }, { 72, 28, 60, 50, 0 }, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, { 60, 92, 120, 9, 0 }, null,
			{ 60, 116, 120, 9, 0 }, { 60, 140, 120, 9, 0 }, { 60, 164, 120, 9, 0 }, { 60, 188, 120, 9, 0 },
			null, { 20, 214, 200, 24, 0 }, { 20, 244, 200, 24, 0 }, { 20, 274, 200, 24, 0 } },
		{ // 2 weapons
			{ 4, 70, 232, 186, 0 }, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null, null, null,
			{ 120, 86, 98, 7, 0 }, { 120, 122, 98, 7, 0 }, { 120, 158, 98, 7, 0 }, { 120, 194, 98, 7, 0 },
			{ 120, 230, 98, 7, 0 }, { 16, 86, 40, 9, 0 }, { 60, 86, 40, 9, 0 }, { 16, 122, 40, 9, 0 },
			{ 16, 158, 40, 9, 0 }, { 16, 194, 40, 9, 0 }, { 16, 230, 40, 9, 0 }, null, null, null, null, null,
			{ 8, 74, 224, 32, 0 }, { 8, 110, 224, 32, 0 }, { 8, 146, 224, 32, 0 }, { 8, 182, 224, 32, 0 },
			{ 8, 218, 224, 32, 0 } },
		{ // 3 power
			{ 4, 70, 232, 186, 0 }, null, null, null, null, null, null, null, { 118, 140, 102, 8, 0 }, null,
			{ 118, 202, 102, 8, 0 }, { 90, 74, 60, 16, 0 }, { 16, 140, 60, 9, 0 }, { 16, 202, 60, 9, 0 },
			{ 8, 124, 224, 56, 0 }, { 8, 186, 224, 56, 0 } },
		{ // 4 quests
			{ 4, 12, 232, 296, 0 }, null, null, { 10, 20, 220, 70, 0 }, { 10, 100, 220, 200, 0 } },
		{ // 5 system
			{ 20, 40, 200, 200, 0 }, null, null, { 40, 110, 160, 22, 0 }, { 40, 140, 160, 22, 0 },
			{ 40, 170, 160, 22, 0 }, { 40, 200, 160, 22, 0 }, { 40, 60, 160, 22, 0 } },
		{ // 6 message box
			{ 20, 110, 200, 100, 1 }, null, { 28, 120, 184, 80, 0 } } };

	public static final short[] getRect(final int page, final int index) {
		// Returns the stored array, not a copy, and null for an empty slot.
		return elements[page][index];
	}

	public static final short getValue(final int page, final int index) {
		return elements[page][index][4];
	}

	public static final void setValue(final int page, final int index, final short value) {
		// Throws on a null slot. The tab menu sets page 0 slot 9 to its base value plus the tab, 2
		// + 5 at most, still inside COLORS.
		elements[page][index][4] = value;
	}

	public static final void scrollTo(final int line) {
		// Shared by every drawTextInRect call until set again.
		scrollLine = line;
	}

	public static final void drawElement(final Graphics g, final int page, final int index) {
		final short e[] = elements[page][index];
		if (e == null) {
			return;
		}
		// Fill first and border after, so the border stays on top.
		PanelRenderer.fillRect(g, e[0] - offsetX, e[1] - offsetY, e[2], e[3], COLORS[e[4]]);
		g.setColor(BORDER);
		g.drawRect(e[0] - offsetX, e[1] - offsetY, e[2], e[3]);
	}

	/** Draws the element with style rings of color around it. */
	public static final void drawHighlighted(final Graphics g, final int page, final int index, final int color, final int style) {
		drawElement(g, page, index);
		final short e[] = elements[page][index];
		g.setColor(color);
		// Each ring sits one pixel further out: style 2 gives a two-pixel frame, style 0 none.
		for (int ring = 1; ring <= style; ring++) {
			g.drawRect(e[0] - offsetX - ring, e[1] - offsetY - ring, e[2] + 2 * ring, e[3] + 2 * ring);
		}
	}

	/**
	 * Draws text at the anchor point of the element's rect (TOP with LEFT, HCENTER or RIGHT),
	 * wrapped into lines no wider than the rect.
	 */
	public static final void drawText(final Graphics g, final String text, final int page, final int index,
			final int anchor, final int color, final int outlineColor, final int key) {
		final short r[] = elements[page][index];
		// HCENTER on page 6 slot 2 (x 28, width 184) gives x = 28 + 92 = 120.
		final int x = r[0] - offsetX + ((anchor & Graphics.HCENTER) != 0 ? r[2] / 2 : (anchor & Graphics.RIGHT) != 0 ? r[2] : 0);
		int y = r[1] - offsetY;
		int start = 0;
		while (start < text.length()) {
			// Every line takes at least one character, even one wider than the rect, so the loop
			// always moves on.
			int end = start + 1;
			// Grows the line while one more character still fits in the rect's width.
			while (end < text.length() && Fonts.font.substringWidth(text, start, end + 1 - start) <= r[2]) {
				end++;
			}
			// A line that does not reach the end breaks after its last space, where it has one.
			final int space = text.lastIndexOf(' ', end);
			// space > start keeps a line from shrinking to its leading space alone.
			if (end < text.length() && space > start) {
				end = space + 1;
			}
			// trim drops the space left at the break.
			PanelRenderer.drawOutlinedText(g, text.substring(start, end).trim(), x, y, anchor, color, outlineColor);
			y += Fonts.lineHeight;
			start = end;
		}
	}

	/** Draws text on the given row of rect, counted from scrollLine, clipped to rect. */
	public static final void drawTextInRect(final Graphics g, final String text, final Rect rect,
			final int color, final int outlineColor, final int row) {
		g.setClip(rect.x, rect.y, rect.width, rect.height);
		// Row 3 with scrollLine 1 is drawn two lines down; rows above scrollLine land above the
		// rect and are clipped away.
		PanelRenderer.drawOutlinedText(g, text, rect.x + 2, rect.y + (row - scrollLine) * Fonts.lineHeight,
				Graphics.TOP | Graphics.LEFT, color, outlineColor);
		g.setClip(0, 0, 240, 320);
	}
}
