/*
 * A static flag that TabMenuTest expects opening the map tab to set.
 */
package unnamed;

public final class Flags {

	public static boolean			mapRequested;
}
