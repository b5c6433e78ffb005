/*
 * Holds the fixed quest table, where each entry pairs a name, a status and a description;
 * Inventory.ids and the tests look entries up by position.
 */
package unnamed;

/** The quest data. A status of 99 needs no handing in; any other is not done yet. */
public final class ItemDb {

	public String					name;
	public int						status;
	public String					description;

	/**
	 * Positions matter: Inventory.ids refers to entries by index, so reordering changes which
	 * quests a new game holds. Here entries 0 and 3 have status 99.
	 */
	public static final ItemDb		entries[]		= {
		new ItemDb("T\u00ecm ch\u00eca kh\u00f3a", 99, "T\u00ecm ch\u00eca kh\u00f3a v\u00e0ng trong hang \u0111\u00e1 ph\u00eda b\u1eafc."),
		new ItemDb("C\u1ee9u d\u00e2n l\u00e0ng", 0, "\u0110\u00e1nh b\u1ea1i b\u1ea7y s\u00f3i \u0111ang t\u1ea5n c\u00f4ng l\u00e0ng ph\u00eda \u0111\u00f4ng."),
		new ItemDb("Thu th\u1eadp \u0111\u00e1", 1, "Thu th\u1eadp 10 vi\u00ean \u0111\u00e1 n\u0103ng l\u01b0\u1ee3ng trong r\u1eebng."),
		new ItemDb("S\u0103n r\u1ed3ng \u0111\u00e1", 99, "Ti\u00eau di\u1ec7t con r\u1ed3ng \u0111\u00e1 tr\u00ean \u0111\u1ec9nh n\u00fai."),
		new ItemDb("G\u1eb7p th\u1ee3 r\u00e8n", 2, "G\u1eb7p th\u1ee3 r\u00e8n \u1edf th\u1ecb tr\u1ea5n \u0111\u1ec3 nh\u1eadn s\u00fang m\u1edbi."),
		new ItemDb("Gi\u1eef c\u00e2y c\u1ea7u", 0, "Gi\u1eef c\u00e2y c\u1ea7u g\u1ed7 trong ba ph\u00fat.") };

	/**
	 * Private, so the table above is the only source of entries.
	 */
	private ItemDb(final String name, final int status, final String description) {
		this.name = name;
		this.status = status;
		this.description = description;
	}
}
