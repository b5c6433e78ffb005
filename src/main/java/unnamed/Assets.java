package unnamed;

import javax.microedition.lcdui.Image;

public final class Assets {

	/**
	 * The Screen constructor loads this from /sprites.png.
	 */
	public static Image				spritePack;
	/**
	 * Per sprite, per action: the frames as {x, y, w, h} regions of spritePack. Index 0 is the
	 * hero (the menu shows action 3), index 8 the pet (action 0); the others are the rest of the game's.
	 */
	public static final short		spriteData[][][]	= {
		{ null, null, null, { 0, 0, 16, 24, 16, 0, 16, 24 } }, null, null, null, null, null, null, null,
		{ { 32, 0, 16, 16, 48, 0, 16, 16 } } };
}
