package unnamed;

import javax.microedition.lcdui.Image;

public final class Resources {

	/** The image that Sprite.paint and Screen.drawFrame draw from. */
	public static Image				image;

	public static final void select(final Image pack) {
		// image stays null until this is called; Sprite.paint and drawFrame throw before then.
		image = pack;
	}
}
