package unnamed;

public final class Player {

	public static int				magic			= 300;
	public static boolean			phoenixBought;
	/** Two slots; [slot][1] is the cooldown of weapon 2 and of weapon 4. */
	public static short				cooldowns[][]	= { { 0, 30 }, { 0, 60 } };
	/**
	 * Per hero, unlike the static fields; the status page shows counts[0].
	 */
	public short					counts[]		= { 3, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 120, 0, 0, 0, 0, 0, 0, 0, 40,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 };
}
