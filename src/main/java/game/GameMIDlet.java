/*
 * Builds one Screen on the first startApp, runs its frame loop on a new thread, and shows the
 * Screen on every start.
 */
package game;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.Screen;

public final class GameMIDlet extends MIDlet {

	public static Screen			screen;

	protected void startApp() throws MIDletStateChangeException {
		// The null check keeps a resumed MIDlet from starting a second loop thread.
		if (screen == null) {
			try {
				screen = new Screen();
			} catch (final IOException e) {
				throw new MIDletStateChangeException(e.toString());
			}
			new Thread(screen).start();
		}
		Display.getDisplay(this).setCurrent(screen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(final boolean unconditional) {
	}
}
