package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's canvas. It runs the menu while in MENU; the other states (4, 8, 9, 10, 26, 30) are
 * screens of the rest of the game, where it only draws the background.
 */
public final class Screen extends Canvas implements Runnable {

	static final int				MENU			= 1;
	/**
	 * Only index 0 exists; any other background throws.
	 */
	private static final int		BACKGROUNDS[]	= { 0x102838 };
	public static int				state;
	/** The system menu, one line per choice: 30, 4, 9, 10, 8. */
	public static String			textLines[]		= { "L\u01b0u tr\u00f2 ch\u01a1i", "Ti\u1ebfp t\u1ee5c", "\u00c2m thanh", "H\u01b0\u1edbng d\u1eabn",
			"Menu ch\u00ednh" };
	public static String			confirmText;
	public static Image				digitImage;
	public static Player			hero;

	public Screen() throws IOException {
		// The layout draws to a fixed 240x320, which assumes the canvas takes the whole display.
		setFullScreenMode(true);
		// Any missing image throws IOException out of the constructor; startApp turns it into
		// MIDletStateChangeException.
		digitImage = Image.createImage("/digits.png");
		MenuScreen.attackBarImage = Image.createImage("/attackbar.png");
		MenuScreen.timeBarImage = Image.createImage("/timebar.png");
		Assets.spritePack = Image.createImage("/sprites.png");
		hero = new Player();
		state = MENU;
		// state is set to MENU before the menu's own state is reset.
		MenuScreen.switchState(0);
	}

	public static final void setState(final int s) {
		state = s;
	}

	public void run() {
		while (true) {
			step();
			repaint();
			// Waits until the repaint is done, so each step is drawn before the next one runs.
			serviceRepaints();
			try {
				// An interrupt ends the frame loop for good.
				Thread.sleep(50);
			} catch (final InterruptedException e) {
				return;
			}
		}
	}

	/** One frame: the keys that arrived take effect, the menu runs in MENU, the transition moves on. */
	final synchronized void step() {
		// Runs first so this frame's presses are visible to MenuScreen.tick.
		Input.nextFrame();
		if (state == MENU) {
			MenuScreen.tick();
		}
		Transition.update();
	}

	protected synchronized void paint(final Graphics g) {
		if (state == MENU) {
			MenuScreen.render(g);
		} else {
			drawBackground(g, 0);
		}
		Transition.draw(g);
	}

	protected void keyPressed(final int keyCode) {
		Input.keyDown(keyBits(keyCode));
	}

	protected void keyReleased(final int keyCode) {
		Input.keyUp(keyBits(keyCode));
	}

	private int keyBits(final int keyCode) {
		switch (keyCode) {
		// -6 and -7 map to the left and right soft key bits.
		case -6:
			return 16384;
		case -7:
			return 8192;
		// Checked before getGameAction, so 5 always gives 4096, the same bit as FIRE.
		case KEY_NUM5:
			return 4096;
		}
		switch (getGameAction(keyCode)) {
		case UP:
			return 1;
		case DOWN:
			return 2;
		case LEFT:
			return 4;
		case RIGHT:
			return 8;
		case FIRE:
			return 4096;
		}
		// Other keys give 0 and change no state.
		return 0;
	}

	public static final void drawBackground(final Graphics g, final int background) {
		g.setColor(BACKGROUNDS[background]);
		g.fillRect(0, 0, 240, 320);
	}

	/** Strips from the selected image along the top and bottom edges. */
	public static final void drawFrame(final Graphics g) {
		// Strips start at 0, 64, 128 and 192; the last reaches 256 and is cut off at the screen's
		// edge.
		for (int x = 0; x < 240; x += 64) {
			g.drawRegion(Resources.image, 0, 24, 64, 8, 0, x, 0, 0);
			g.drawRegion(Resources.image, 0, 24, 64, 8, 0, x, 312, 0);
		}
	}
}
