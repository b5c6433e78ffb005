/*
 * Drives the menu pages through key presses and checks the static state left in MenuScreen, Player
 * and Layout. The @Before resets the weapon and skin levels, the cooldowns, the magic and the
 * phoenix flag, because these statics outlive each test. Holds are counted in frames: the weapon
 * test expects five frames of key 5 to do nothing, while 25 more frames cost 20 magic and give one
 * upgrade.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class PagesTest extends MenuTestBase {

	static final String	LOW_MAGIC	= "\u00edt h\u01a1n ngu\u1ed3n magic";

	@Before
	public void newLevels() {
		MenuScreen.weaponLevels = new short[5][2];
		MenuScreen.weaponProgress = new int[5];
		MenuScreen.skinLevels = new short[2][2];
		// Slot 1's cooldown starts at 0 here instead of Player's 60, and the weapon test expects
		// it to stay 0.
		Player.cooldowns = new short[][] { { 0, 30 }, { 0, 0 } };
		Player.magic = 300;
		Player.phoenixBought = false;
	}

	@Test
	public void statusPageShowsHeroAndCounts() {
		Screen.hero.counts[0] = 100;
		open(0);
		final int rgb[] = paint();
		// Expects the hero's colour at (101, 60), inside status element 1, whose rect starts at
		// (72, 28).
		assertEquals(0xE040E0, rgb[60 * 240 + 101] & 0xFFFFFF);
		// counts[0] has three digits in element (1, 18), the third one 12 pixels left of the first
		assertEquals(0xFFFFFF, rgb[95 * 240 + 114] & 0xFFFFFF);
		press(BACK);
		assertEquals(0, MenuScreen.currentState);
	}

	@Test
	public void weaponUpgradesWhileFiveIsHeld() {
		open(1);
		assertEquals(1, MenuScreen.cursor);
		// Five frames change nothing. The next 25 frames raise weapon 1 to level 1, reset its
		// progress to 0 and cost 20 magic (300 to 280).
		hold(Canvas.KEY_NUM5, 5);
		assertEquals(300, Player.magic);
		hold(Canvas.KEY_NUM5, 25);
		assertEquals(280, Player.magic);
		assertEquals(1, MenuScreen.weaponLevels[1][1]);
		assertEquals(0, MenuScreen.weaponProgress[1]);
		// A ten-frame hold right after an upgrade spends nothing.
		hold(Canvas.KEY_NUM5, 10);
		assertEquals(280, Player.magic);
		press(BACK);
		assertEquals(2, MenuScreen.currentState);
		// Setting weapon 2's level directly and then painting checks the values that paint
		// derives: 40 for weapon 1, 24 for weapon 2, and 24 for slot 0's cooldown.
		MenuScreen.weaponLevels[2][1] = 2;
		paint();
		assertEquals(40, MenuScreen.weaponLevels[1][0]);
		assertEquals(24, MenuScreen.weaponLevels[2][0]);
		assertEquals(24, Player.cooldowns[0][1]);
		assertEquals(0, Player.cooldowns[1][1]);
		Player.magic = 0;
		hold(Canvas.KEY_NUM5, 6);
		assertEquals(LOW_MAGIC, MenuScreen.message);
		press(BACK);
		assertEquals(0, paint()[100 * 240 + 120] & 0xFFFFFF);
	}

	@Test
	public void weaponCursorWrapsAndCooldownsRunOut() {
		open(1);
		for (int i = 0; i < 4; i++) {
			// Four downs from cursor 1 wrap it to 0, so the list has five rows and up from 0 lands
			// on 4.
			press(action(Canvas.DOWN));
		}
		assertEquals(0, MenuScreen.cursor);
		press(action(Canvas.UP));
		assertEquals(4, MenuScreen.cursor);
		press(action(Canvas.UP));
		press(action(Canvas.UP));
		paint();
		hold(Canvas.KEY_NUM5, 25);
		press(BACK);
		paint();
		assertEquals(1, MenuScreen.weaponLevels[2][1]);
		// At level 1, weapon 2 derives 27, where level 2 gave 24 in the other test.
		assertEquals(27, MenuScreen.weaponLevels[2][0]);
		// At level 10, a hold is expected to set the given message and leave magic at 280.
		MenuScreen.weaponLevels[2][1] = 10;
		paint();
		hold(Canvas.KEY_NUM5, 6);
		assertEquals("V\u0169 kh\u00ed n\u00e0y kh\u00f4ng c\u00f3 ph\u1ee5c h\u1ed3i", MenuScreen.message);
		assertEquals(280, Player.magic);
	}

	@Test
	public void powerUpgradesAndPhoenixRefuses() {
		open(2);
		// 25 frames cost 20 magic and give skin 0 level 1; painting afterwards is expected to set
		// skinPower to 45.
		hold(Canvas.KEY_NUM5, 25);
		assertEquals(280, Player.magic);
		assertEquals(1, MenuScreen.skinLevels[0][0]);
		press(BACK);
		paint();
		assertEquals(45, MenuScreen.skinPower);
		press(action(Canvas.DOWN));
		// The two seven-frame holds on the second row leave magic at 278, 2 below the earlier 280;
		// the second hold, with the phoenix bought, only sets the message.
		hold(Canvas.KEY_NUM5, 7);
		assertEquals(2, MenuScreen.skinLevels[1][1]);
		Player.phoenixBought = true;
		hold(Canvas.KEY_NUM5, 7);
		assertEquals("Chim l\u1eeda \u0111\u00e3 mua!", MenuScreen.message);
		assertEquals(278, Player.magic);
	}

	@Test
	public void questListShowsHeldQuests() {
		open(3);
		int rgb[] = paint();
		final int ids[] = Inventory.getIds();
		for (int i = 0; i < ids.length; i++) {
			// Each name is expected to carry a suffix chosen by status: one text for 99, the other
			// for any other status.
			final String suffix = ItemDb.entries[ids[i]].status == 99 ? "(Kh\u00f4ng ph\u1ea3i g\u1eedi)" : "(Ch\u01b0a xong)";
			assertEquals(ItemDb.entries[ids[i]].name + suffix, MenuScreen.itemNames[i][0]);
			assertTrue(ink(rgb, 10, 20 + i * Fonts.lineHeight, 220, Fonts.lineHeight) > 0);
		}
		assertTrue(ink(rgb, 10, 100, 220, 200) > 0);
		press(BACK);
		// six quests: down moves the selection to the fourth row, then scrolls the list
		Inventory.ids = new int[] { 0, 1, 2, 3, 4, 5 };
		open(3);
		for (int i = 0; i < 6; i++) {
			press(action(Canvas.DOWN));
		}
		press(action(Canvas.RIGHT));
		assertEquals(3, MenuScreen.listSelection);
		assertEquals(2, MenuScreen.listTop);
		assertEquals(2, Layout.scrollLine);
		press(action(Canvas.UP));
		assertEquals(2, MenuScreen.listSelection);
		press(BACK);
		assertEquals(3, MenuScreen.selectionIndex);
		// An empty list must draw no text on the page; ids is restored before the assert, so a
		// failure still leaves the default list for later tests.
		Inventory.ids = new int[0];
		open(3);
		rgb = paint();
		Inventory.ids = ids;
		assertEquals(0, ink(rgb, 10, 20, 220, 280));
	}
}
