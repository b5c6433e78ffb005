package unnamed;

import javax.microedition.lcdui.Graphics;

/** A short screen transition: black bands that open from the middle over eight frames. */
public final class Transition {

	private static int				frames;

	public static final void start(final byte type, final boolean flag) {
		// type and flag change nothing; every start runs eight frames.
		frames = 8;
	}

	static final void update() {
		if (frames > 0) {
			frames--;
		}
	}

	static final void draw(final Graphics g) {
		g.setColor(0);
		// 20 rows per remaining frame: at 8 the bands meet at row 160 and cover all 320.
		g.fillRect(0, 0, 240, frames * 20);
		g.fillRect(0, 320 - frames * 20, 240, frames * 20);
	}
}
