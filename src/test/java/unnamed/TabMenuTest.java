/*
 * Walks the main tab row: wrapping at both ends, each tab's page and the way back, the map tab,
 * and the system menu's five choices with the Screen state each one sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class TabMenuTest extends MenuTestBase {

	@Test
	public void tabsWrapOpenPagesAndGoBack() {
		toTab(0);
		final short base = Layout.getValue(0, 9);
		press(action(Canvas.LEFT));
		assertEquals(5, MenuScreen.selectionIndex);
		// The highlight value of element (0, 9) tracks the selection as base plus the tab index.
		assertEquals(base + 5, Layout.getValue(0, 9));
		press(action(Canvas.RIGHT));
		assertEquals(0, MenuScreen.selectionIndex);
		assertEquals(base, Layout.getValue(0, 9));
		// -1 marks tab 4, the map, which is passed with a RIGHT because opening it leaves the
		// menu.
		final int pages[] = { 1, 2, 3, 4, -1, 5 };
		for (int tab = 0; tab < 6; tab++) {
			if (tab == 4) {
				press(action(Canvas.RIGHT));
				continue;
			}
			open(tab);
			assertEquals(pages[tab], MenuScreen.currentState);
			paint();
			press(BACK);
			assertEquals(0, MenuScreen.currentState);
			assertEquals(tab, MenuScreen.selectionIndex);
		}
		// BACK on the tab row itself is expected to leave the menu for state 4.
		press(BACK);
		assertEquals(4, Screen.state);
	}

	@Test
	public void mapTabAsksForTheMap() {
		open(4);
		assertTrue(Flags.mapRequested);
		assertEquals(26, Screen.state);
		assertEquals(0, MenuScreen.currentState);
	}

	@Test
	public void systemMenuWrapsAndHandsOnEachChoice() throws Exception {
		open(5);
		press(action(Canvas.UP));
		assertEquals(Screen.textLines.length - 1, MenuScreen.cursor);
		press(action(Canvas.DOWN));
		assertEquals(0, MenuScreen.cursor);
		final int states[] = { 30, 4, 9, 10, 8 };
		for (int choice = 0; choice < states.length; choice++) {
			// A new Screen per choice puts state back to MENU, since each choice leaves the menu.
			screen = new Screen();
			open(5);
			for (int i = 0; i < choice; i++) {
				press(action(Canvas.DOWN));
			}
			// Alternates FIRE and the left soft key, so both are shown to confirm a choice.
			press(choice % 2 == 0 ? FIRE : SOFT1);
			assertEquals(states[choice], Screen.state);
		}
		assertEquals("Tr\u1edf v\u1ec1 menu ch\u00ednh?", Screen.confirmText);
	}
}
