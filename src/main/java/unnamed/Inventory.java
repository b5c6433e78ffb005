package unnamed;

public final class Inventory {

	/** The quests a new game holds, as indexes into ItemDb.entries. */
	static int						ids[]			= { 0, 1, 3, 4 };

	public static final int[] getIds() {
		// Returns the array itself, so changes to ids show here.
		return ids;
	}
}
