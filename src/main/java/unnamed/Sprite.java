/*
 * Plays one action's flat {x, y, w, h} frame list: setAction picks the list and restarts it,
 * nextFrame steps through it, and paint draws the current region.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A frame animation over regions of Resources.image, drawn with its bottom centre at the position. */
public final class Sprite {

	private final short				data[][];
	private short					frames[];
	private int						frame;
	private int						x;
	private int						y;

	public Sprite(final short data[][]) {
		this.data = data;
	}

	public final void setPosition(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Must be called before paint or nextFrame, because frames starts null.
	 */
	public final void setAction(final int action) {
		frames = data[action];
		frame = 0;
	}

	public final void paint(final Graphics g) {
		g.drawRegion(Resources.image, frames[frame * 4], frames[frame * 4 + 1], frames[frame * 4 + 2], frames[frame * 4 + 3],
				0, x, y, Graphics.BOTTOM | Graphics.HCENTER);
	}

	public final void nextFrame() {
		// With two frames (length 8), frame goes 0, 1, 0.
		frame = (frame + 1) % (frames.length / 4);
	}
}
