package unnamed;

import game.GameMIDlet;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.microemu.EmulatorContext;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDevice;

/** Runs the menu headless as the program does: key events into Screen, its frame step, render. */
public abstract class MenuTestBase {

	/**
	 * SOFT1 and BACK are the codes keyBits maps to the left and right soft key bits.
	 */
	static final int	FIRE	= -5;
	static final int	SOFT1	= -6;
	static final int	BACK	= -7;
	static Screen		screen;
	static Image		frame;

	@Before
	public void startMenu() throws Exception {
		// The device is set once per JVM; later tests reuse it.
		if (DeviceFactory.getDevice() == null) {
			// the emulator's own headless context
			final Field context = Headless.class.getDeclaredField("context");
			context.setAccessible(true);
			final J2SEDevice device = new J2SEDevice();
			device.init((EmulatorContext) context.get(new Headless()));
			DeviceFactory.setDevice(device);
			new GameMIDlet();
		}
		// Each test gets a new Screen, but the static state in Layout, Player and Inventory
		// carries over from earlier tests.
		screen = new Screen();
		GameMIDlet.screen = screen;
		frame = Image.createImage(240, 320);
		// lets a transition that an earlier test started end
		for (int i = 0; i < 8; i++) {
			screen.step();
		}
	}

	static int action(final int gameAction) {
		// Uses the emulated device's codes, so the tests don't hard-code arrow keys.
		return screen.getKeyCode(gameAction);
	}

	/** Holds the key for the given number of frames, then releases it and runs one more frame. */
	static void hold(final int keyCode, final int frames) {
		// The test shares Screen's package, so these protected handlers can be called directly.
		screen.keyPressed(keyCode);
		for (int i = 0; i < frames; i++) {
			screen.step();
		}
		screen.keyReleased(keyCode);
		// The extra step runs one frame with the key up.
		screen.step();
	}

	/** A key that goes down and up within one frame, which still counts once. */
	static void press(final int keyCode) {
		screen.keyPressed(keyCode);
		// Released before the step: arrived keeps the press while held is already clear.
		screen.keyReleased(keyCode);
		screen.step();
	}

	/** Moves right along the tabs to the given one. */
	static void toTab(final int tab) {
		// Never returns for a tab the selection can't reach; the tabs are 0..5.
		while (MenuScreen.selectionIndex != tab) {
			press(action(Canvas.RIGHT));
		}
	}

	static void open(final int tab) {
		toTab(tab);
		press(FIRE);
	}

	/** A cleared frame with the font that MenuScreen.render sets. */
	static Graphics cleared() {
		final Graphics g = frame.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 240, 320);
		// Uses the font render sets, so text widths match Fonts.font.
		g.setFont(Fonts.font);
		return g;
	}

	static int[] pixels() {
		final int rgb[] = new int[240 * 320];
		frame.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		return rgb;
	}

	/** Paints the screen into frame and returns its pixels. */
	static int[] paint() {
		screen.paint(cleared());
		return pixels();
	}

	/** Counts the pixels of the menu's light blue text (240895) in a rect. */
	static int ink(final int rgb[], final int x, final int y, final int w, final int h) {
		int n = 0;
		for (int j = y; j < y + h; j++) {
			for (int i = x; i < x + w; i++) {
				final int p = rgb[j * 240 + i];
				// Matches 240895 (0x03ACFF): red under 0x60, blue over 0xC0. The rect must lie
				// inside 240x320, or i spills into the next row.
				if ((p >> 16 & 0xFF) < 0x60 && (p & 0xFF) > 0xC0) {
					n++;
				}
			}
		}
		return n;
	}
}
