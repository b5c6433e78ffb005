package unnamed;

/**
 * Key state as bits: 1 up, 2 down, 4 left, 8 right, 4096 fire and 5, 8192 right soft key,
 * 16384 left soft key. Screen's key events set and clear them; its frame loop calls nextFrame.
 */
public final class Input {

	private static int				held;
	private static int				pressed;
	/**
	 * Collects presses between frames, so a key pressed and released before nextFrame still
	 * counts.
	 */
	private static int				arrived;

	/** A key of the mask went down before this frame. A press released within a frame counts once. */
	public static final boolean isPressed(final int mask) {
		return (pressed & mask) != 0;
	}

	/** A key of the mask is down now. */
	public static final boolean isHeld(final int mask) {
		return (held & mask) != 0;
	}

	static final synchronized void keyDown(final int bits) {
		arrived |= bits;
		held |= bits;
	}

	static final synchronized void keyUp(final int bits) {
		// Clears only held; a press already in arrived still reaches the next frame.
		held &= ~bits;
	}

	/** The presses that arrived since the last frame become this frame's. */
	static final synchronized void nextFrame() {
		// Key events and the frame thread both touch these, hence synchronized.
		pressed = arrived;
		arrived = 0;
	}
}
