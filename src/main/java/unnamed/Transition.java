package unnamed;

import javax.microedition.lcdui.Graphics;

/** A short screen transition: black bands that open from the middle over eight frames. */
public final class Transition {

	private static int				frames;

	public static final void start(final byte type, final boolean flag) {
		frames = 8;
	}

	static final void update() {
		if (frames > 0) {
			frames--;
		}
	}

	static final void draw(final Graphics g1) {
		g1.setColor(0);
		g1.fillRect(0, 0, 240, frames * 20);
		g1.fillRect(0, 320 - frames * 20, 240, frames * 20);
	}
}
