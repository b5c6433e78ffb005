/*
 * Runs an in-game menu with six numbered states: a title list (0) and five sub-pages (status,
 * weapon upgrades, power upgrades, item list, text options). Each state has its own enter, update
 * and render routine, chosen by a switch on the state number. switchState keeps a history stack
 * and runs the enter routine. tick updates currentState each frame, and render draws the top of
 * the stack through Layout pages. The upgrade pages spend Player.magic while key mask 20480 is
 * held, keep levels in the shared static arrays skinLevels, weaponLevels and weaponProgress, and
 * turn them into numbers and progress bars when drawn.
 */
package unnamed;

import game.GameMIDlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen {

	/**
	 * State whose update runs each tick; only switchState assigns it.
	 */
	public static int				currentState;
	private static int				stateHistory[];
	private static int				historyTop;
	public static Sprite			skillSpr;
	public static Screen			screen;
	private static int				itemCount;
	/**
	 * Consecutive frames the upgrade key has been held. Once it passes 5 it is clamped back to 5,
	 * so after the sixth held frame every further held frame spends one magic point.
	 */
	private static int				keyHoldFrames;
	/**
	 * 1 while an upgrade popup is shown. The update methods then only wait for key mask 8192 to
	 * dismiss it.
	 */
	private static byte				messageShown;
	/**
	 * Row 0 is the skin, row 1 the bird. Column 0 is the level and column 1 the points toward the
	 * next level, which needs 20 * (level + 1) points.
	 */
	public static short 			skinLevels[][];
	public static short 			skinPower;
	public static short 			baseSkinPower;
	public static short 			birdPower;
	public static short 			baseBirdPower;
	/**
	 * Column 1 is each weapon's level. Column 0 is a derived stat that renderWeaponState rewrites
	 * every frame: attack for weapons 0, 1 and 3, cooldown for weapons 2 and 4.
	 */
	public static short 			weaponLevels[][];
	/**
	 * Indexed by attack weapon in order 0, 1, 3; attackSteps below uses the same order.
	 */
	public static final short 		baseAttacks[] 			= 
	{ 	50, 		30, 		80										};
	public static final short 		attackSteps[] 		= 
	{ 	15, 		10, 		20};
	/**
	 * Points spent toward each weapon's next level, cleared when the level rises.
	 */
	public static int weaponProgress[] = new int[5];
	/**
	 * Cursor seen by the previous drawDetail call; a change resets Dialog so the help text starts
	 * over.
	 */
	private static int				lastHelpCursor;
	/**
	 * Popup text. The update methods test its ending to recognise the out-of-magic popup.
	 */
	public static String			message;
	public static int				selectionIndex;
	public static int				cursor;
	/**
	 * Layout value (0, 9) minus selectionIndex, so baseFrame + selectionIndex writes back the
	 * value that marks the chosen title entry.
	 */
	public static short				baseFrame;
	private static String			menuItems[];
	/**
	 * One row per inventory item: [0] is the name with a status suffix, [1] is the description.
	 */
	public static String			itemNames[][];
	/**
	 * Index of the first visible item; listSelection is the highlighted row (0 to 3) inside the
	 * four-row window.
	 */
	public static int				listTop;
	public static int				listSelection;
	/**
	 * The static block leaves both bar images null, so the power and weapon pages need them set
	 * before they render.
	 */
	public static Image				attackBarImage;
	public static Image				timeBarImage;
	/**
	 * Page sprite, built by enterStatusState or enterPowerState and cleared on every state entry.
	 */
	private static Sprite            spr;

	/**
	 * Runs the update for currentState. render() draws stateHistory[historyTop] instead, and
	 * switchState keeps the two equal.
	 */
	public static final void tick() {
		updateState(currentState);
	}

	public static final void render(final Graphics g) {
		// Draws background and frame first, then clips to the 240 x 320 screen, so the page draws
		// on top.
		Screen.drawBackground(g, 0);
		Resources.select(Assets.spritePack);
		Screen.drawFrame(g);
		g.setClip(0, 0, 240, 320);
		g.setFont(Fonts.font);
		renderState(g, stateHistory[historyTop]);
	}

	/**
	 * Moves to the given state using a history stack. If it is already on the stack, everything
	 * above it is dropped and it becomes current again. Otherwise it is pushed. The stack holds at
	 * most 15 entries, and historyTop starts at -1 when it is empty. enterState always runs, even when
	 * returning to a state.
	 */
	public static final void switchState(final int state)//局内选择菜单
	{
		// Example: with stack [0, 2], switchState(0) drops to [0]; a later switchState(3) gives
		// [0, 3].
		screen = GameMIDlet.screen;
		boolean found = false;
		for (int i = 0; i <= historyTop; i++) {
			if (stateHistory[i] == state) {
				found = true;
				historyTop = i;
				currentState = stateHistory[historyTop];
				break;
			}
		}

		if (!found) {
			currentState = state;
			stateHistory[++historyTop] = currentState;
		}
		enterState(currentState);
	}

	/**
	 * Every entry clears spr, cursor, the message flag and the hold counter. Because spr is
	 * cleared first, enterStatusState and enterPowerState always build a fresh sprite.
	 */
	private static void enterState(final int state) {
		spr = null;
		cursor = 0;
		messageShown = 0;
		keyHoldFrames = 0;
		// A state outside 0..5 still gets the shared fields reset but runs no entry code.
		switch (state) {
		case 0:
			loadMenuValue();
			break;
		case 1:
			enterStatusState();
			break;
		case 2:
			enterWeaponState();
			break;
		case 3:
			enterPowerState();
			break;
		case 4:
			enterItemList();
			break;
		case 5:
			enterTextState();
			break;
		default:
			break;
		}
	}

	private static void enterPowerState() {
		if (spr == null) {
			spr = new Sprite(Assets.spriteData[8]);
			Resources.select(Assets.spritePack);

			final short rect[] = Layout.getRect(3, 11);
			// Centres the sprite at x = 120, 23 pixels below the bottom edge of rect (3, 11).
			spr.setPosition(120, rect[1] + rect[3] + 23);

		}

		spr.setAction(0);

		// Fixed bases, so the shown power is level * 10 plus 35 for the skin and plus 30 for the
		// bird.
		baseSkinPower = 35;
		baseBirdPower = 30;
		Dialog.reset();
	}

	private static void enterTextState() {
		// itemCount bounds the cursor wrap in updateTextState.
		itemCount = Screen.textLines.length;
	}

	private static void enterWeaponState() {
		Dialog.reset();
		// Overrides the cursor = 0 set by enterState, so the weapon page opens on entry 1.
		cursor = 1;
	}

	private static void updateState(final int state) {
		switch (state) {
		case 0:
			updateTitleMenu();
			break;
		case 1:
			updateStatusState();
			break;
		case 2:
			updateWeaponLevels();
			break;
		case 3:
			updateSkinLevels();
			break;
		case 4:
			updateItemList();
			break;
		case 5:
			updateTextState();
			break;
		default:
			break;
		}
	}

	private static void updateTextState() {
		if (Input.isPressed(2)) {
			// Wraps both ways; with 5 lines, moving down from 4 gives 0 and moving up from 0 gives
			// 4.
			cursor = cursor == itemCount - 1 ? 0 : cursor + 1;
		} else if (Input.isPressed(1)) {
			cursor = cursor == 0 ? itemCount - 1 : cursor - 1;
		}
		if (Input.isPressed(8192)) {
			// Restores the title's Layout value before returning, so the same title entry stays
			// chosen.
			Layout.setValue(0, 9, (short) (baseFrame + selectionIndex));
			switchState(0);
		} else if (Input.isPressed(20480)) {
			// Only cursor values 0 to 4 lead anywhere; other lines do nothing on confirm.
			switch (cursor) {
			case 0:
				Screen.setState(30);
				break;
			case 1:
				Screen.setState(4);
				break;
			case 2:
				Screen.setState(9);
				break;
			case 3:
				Screen.setState(10);
				break;
			case 4:
				Screen.confirmText = "Tr\u1edf v\u1ec1 menu ch\u00ednh?";
				Screen.setState(8);
				break;
			}
		}
	}

	private static void updateSkinLevels() {
		// While a popup is up, nothing else is handled. Dismissing the popup that is set when
		// magic runs out also starts Transition 2.
		if (messageShown == 1) {
			if (Input.isPressed(8192)) {
				messageShown = 0;
				if (message.endsWith("\u00edt h\u01a1n ngu\u1ed3n magic")) {
					Resources.select(Assets.spritePack);
					Transition.start((byte) 2, false);
				}
			}
			return;
		}
		if (Input.isPressed(2)) {
			// Two rows, so the cursor toggles between 0 and 1.
			cursor = cursor == 1 ? 0 : cursor + 1;
		} else if (Input.isPressed(1)) {
			cursor = cursor == 0 ? 1 : cursor - 1;
		}
		if (Input.isPressed(8192)) {
			Layout.setValue(0, 9, (short) (baseFrame + selectionIndex));
			switchState(0);
			return;
		}
		// Row 0 upgrade. Example: at level 1 with 39 points, one more point makes 40 >= 20 * 2, so
		// the level becomes 2 and points reset to 0.
		if (Input.isHeld(20480) && cursor == 0) {
			keyHoldFrames++;
			if (keyHoldFrames > 5) {
				keyHoldFrames = 5;
				if (Player.magic <= 0) {
					setMessage("\u00edt h\u01a1n ngu\u1ed3n magic");
					messageShown = 1;
					return;
				}
				skinLevels[0][1]++;
				Player.magic--;
				if (skinLevels[0][1] >= 20 * (skinLevels[0][0] + 1)) {
					skinLevels[0][0]++;
					skinLevels[0][1] = 0;
					setMessage((new StringBuffer(
							"Skin chim l\u1eeda \u0111\u00e3 t\u0103ng l\u00ean")).append(
									skinLevels[0][0]).append("C\u1ea5p")
									.toString());
					messageShown = 1;
					return;
				}
			}
		} else if (Input.isHeld(20480) && cursor == 1) {
			keyHoldFrames++;
			if (keyHoldFrames > 5) {
				keyHoldFrames = 5;
				// The bird row refuses upgrades while Player.phoenixBought is true, before magic
				// is checked.
				if (Player.phoenixBought) {
					setMessage("Chim l\u1eeda \u0111\u00e3 mua!");
					messageShown = 1;
					return;
				}
				if (Player.magic <= 0) {
					setMessage("\u00edt h\u01a1n ngu\u1ed3n magic");
					messageShown = 1;
					return;
				}
				skinLevels[1][1]++;
				Player.magic--;
				if (skinLevels[1][1] >= 20 * (skinLevels[1][0] + 1)) {
					skinLevels[1][0]++;
					skinLevels[1][1] = 0;
					setMessage((new StringBuffer(
							"H\u00e3y g\u1ecdi nh\u1eefng con chim l\u1eeda \u0111\u00e3 t\u0103ng l\u00ean m\u1ee9c"))
							.append(skinLevels[1][0]).append("C\u1ea5p")
							.toString());
					messageShown = 1;

					return;
				}
			}
		} else {
			// Releasing the key resets the counter, so the next hold again waits six frames before
			// the first spend.
			keyHoldFrames = 0;
		}
	}

	/**
	 * Same hold-to-upgrade scheme as updateSkinLevels. Here it uses weaponProgress for points and
	 * weaponLevels[x][1] for the level.
	 */
	private static void updateWeaponLevels() {
		if (messageShown == 1) {
			if (Input.isPressed(8192)) {
				messageShown = 0;
				if (message.endsWith("\u00edt h\u01a1n ngu\u1ed3n magic")) {
					Resources.select(Assets.spritePack);
					Transition.start((byte) 2, false);
				}
			}
			return;
		}
		if (Input.isPressed(2)) {
			// Five weapons, so the cursor wraps over 0 to 4.
			cursor = cursor == 4 ? 0 : cursor + 1;
		} else if (Input.isPressed(1)) {
			cursor = cursor == 0 ? 4 : cursor - 1;
		}
		if (Input.isPressed(8192)) {
			Layout.setValue(0, 9, (short) (baseFrame + selectionIndex));
			switchState(0);
			return;
		}
		if (Input.isHeld(20480)) {
			keyHoldFrames++;
			if (keyHoldFrames > 5) {
				keyHoldFrames = 5;
				// Only the entry at the cursor acts. A successful upgrade or the no-magic case at
				// that entry sets the popup.
				for (int x = 0; x < 5; x++) {
					if (x == cursor && Player.magic > 0) {
						// Weapons 2 and 4 refuse once their derived cooldown is 0. That value
						// comes from the last renderWeaponState call.
						if (x == 2 && weaponLevels[2][0] == 0
								|| x == 4 && weaponLevels[4][0] == 0) {
							setMessage("V\u0169 kh\u00ed n\u00e0y kh\u00f4ng c\u00f3 ph\u1ee5c h\u1ed3i");
							messageShown = 1;
							return;
						}
						weaponProgress[x]++;
						Player.magic--;
						// Same threshold as the skins: 20 * (level + 1) points per level.
						if (weaponProgress[x] >= 20 * (weaponLevels[x][1] + 1)) {
							weaponLevels[x][1]++;
							weaponProgress[x] = 0;
							// Cooldown weapons and attack weapons get different level-up texts.
							if (x == 2 || x == 4) {
								setMessage((new StringBuffer(
										"C\u1ea5p \u0111\u1ed9 ph\u1ee5c h\u1ed3i c\u1ee7a v\u0169 kh\u00ed \u0111\u00e3 t\u0103ng"))
										.append(weaponLevels[x][1]).append(
												"C\u1ea5p").toString());
							} else {
								setMessage((new StringBuffer(
										"T\u1ea5n c\u00f4ng v\u0169 kh\u00ed n\u00e0y \u0111\u00e3 t\u0103ng l\u00ean m\u1ee9c"))
										.append(weaponLevels[x][1]).append(
												"C\u1ea5p").toString());
							}
							messageShown = 1;
						}

					} else if (x == cursor) {
						setMessage("\u00edt h\u01a1n ngu\u1ed3n magic");
						messageShown = 1;
					}
				}
				return;
			}
		} else {
			keyHoldFrames = 0;
		}
	}

	private static void renderState(final Graphics g, final int state) {
		switch (state) {
		case 0:
			renderTitleMenu(g);
			break;
		case 1:
			renderStatusState(g);
			break;
		case 2:
			renderWeaponState(g);
			break;
		case 3:
			renderPowerState(g);
			break;
		case 4:
			renderItemList(g);
			break;
		case 5:
			renderTextState(g);
			break;
		default:
			break;
		}
	}

	private static void renderPowerState(final Graphics g) {
		drawItems(g, 3, -1, -1);
		Layout.drawHighlighted(g, 3, 14 + cursor, Layout.highlightColor, Layout.highlightStyle);
		Resources.select(Assets.spritePack);
		// spr must exist here; enterPowerState always creates it.
		spr.paint(g);
		spr.nextFrame();
		// Shown power is level * 10 + base. Level 2 with baseSkinPower 35 gives 55.
		skinPower = (short) (skinLevels[0][0] * 10 + baseSkinPower);
		drawNumber(g, skinPower, 3, 12);
		final short skinRect[] = Layout.getRect(3, 8);
		// Bar width is points * image width / (20 * (level + 1)). Example: 10 points at level 0 on
		// a 60-pixel image gives 10 * 60 / 20 = 30 pixels.
		g.drawRegion(attackBarImage, 0, 0, skinLevels[0][1] * attackBarImage.getWidth() / (20 * (skinLevels[0][0] + 1)), attackBarImage.getHeight(), 0, skinRect[0] - Layout.offsetX + 1, skinRect[1] - Layout.offsetY + 1, 0);
		birdPower = (short) (skinLevels[1][0] * 10 + baseBirdPower);
		drawNumber(g, birdPower, 3, 13);
		final short birdRect[] = Layout.getRect(3, 10);
		g.drawRegion(timeBarImage, 0, 0, skinLevels[1][1] * timeBarImage.getWidth() / (20 * (skinLevels[1][0] + 1)), timeBarImage.getHeight(), 0, birdRect[0] - Layout.offsetX + 1, birdRect[1] - Layout.offsetY + 1, 0);
		// The popup is drawn over the page but before the detail bands.
		if (messageShown == 1) {
			drawMessage(g);
		}
		drawDetail(g, 3);
	}

	private static void renderTextState(final Graphics g) {
		drawItems(g, 5, -1, -1);
		short rect[];
		// Cursor 0 frames element 7 (the first line); cursor n frames element 2 + n.
		if (cursor == 0) {
			rect = Layout.getRect(5, 7);
		} else {
			rect = Layout.getRect(5, 3 + cursor - 1);
		}
		g.setColor(240895);
		g.drawRect(rect[0] - Layout.offsetX, rect[1] - Layout.offsetY, rect[2], rect[3]);
		// empty lines are skipped and do not take a row
		int emptyLines = 0;
		for (int i = 0; i < Screen.textLines.length; i++) {
			if ("".equals(Screen.textLines[i])) {
				emptyLines++;
			} else {
				if (i == 0) {
					Layout.drawText(g, Screen.textLines[i], 5, 7, Graphics.TOP | Graphics.HCENTER, 0xFF0000, -1, 3);
				} else {
					Layout.drawText(g, Screen.textLines[i], 5, 3 + i - emptyLines - 1, Graphics.TOP | Graphics.HCENTER, 240895, -1, 3);
				}
			}
		}
	}

	/**
	 * Derived stats are recomputed every frame from the levels. Attack is level * attackSteps[k]
	 * + baseAttacks[k]; weapon 0 at level 2 gives 2 * 15 + 50 = 80. Cooldown is base - 3 * level.
	 * Weapon 2 reaches 0 at level 10, and weapon 4 reaches 0 at level 20.
	 */
	private static void renderWeaponState(final Graphics g) {
		drawItems(g, 2, -1, -1);
		Layout.drawHighlighted(g, 2, 39 + cursor, Layout.highlightColor, Layout.highlightStyle);
		weaponLevels[0][0] = (short) (weaponLevels[0][1] * attackSteps[0] + baseAttacks[0]);
		weaponLevels[1][0] = (short) (weaponLevels[1][1] * attackSteps[1] + baseAttacks[1]);
		weaponLevels[3][0] = (short) (weaponLevels[3][1] * attackSteps[2] + baseAttacks[2]);
		weaponLevels[2][0] = (short) (30 - weaponLevels[2][1] * 3);
		weaponLevels[4][0] = (short) (60 - weaponLevels[4][1] * 3);
		// Player cooldowns are updated only where the entry is already nonzero, so a zero cooldown
		// stays zero.
		if (Player.cooldowns[0][1] != 0) {
			Player.cooldowns[0][1] = weaponLevels[2][0];
		}
		if (Player.cooldowns[1][1] != 0) {
			Player.cooldowns[1][1] = weaponLevels[4][0];
		}
		drawNumber(g, weaponLevels[0][0], 2, 28);
		drawNumber(g, weaponLevels[1][0], 2, 30);
		drawNumber(g, weaponLevels[3][0], 2, 32);
		// Element 29 always shows 0.
		drawNumber(g, (short) 0, 2, 29);
		drawNumber(g, weaponLevels[2][0], 2, 31);
		drawNumber(g, weaponLevels[4][0], 2, 33);
		for (int weapon = 0; weapon < 5; weapon++) {
			// Weapon w's bar uses rect (2, 23 + w).
			final short rect[] = Layout.getRect(2, 23 + weapon);
			if (weapon == 2 || weapon == 4) {
				// Entries 2 and 4 draw their bar from timeBarImage, and the others use attackBarImage.
				// The width is scaled to the layout rect width, not to the image width.
				g.drawRegion(timeBarImage, 0, 0, weaponProgress[weapon] * rect[2] / (20 * (weaponLevels[weapon][1] + 1)), timeBarImage.getHeight(), 0, rect[0] - Layout.offsetX + 1, rect[1] - Layout.offsetY + 1, 0);
			} else {
				g.drawRegion(attackBarImage, 0, 0, weaponProgress[weapon] * rect[2] / (20 * (weaponLevels[weapon][1] + 1)), attackBarImage.getHeight(), 0, rect[0] - Layout.offsetX + 1, rect[1] - Layout.offsetY + 1, 0);
			}
		}
		if (messageShown == 1) {
			drawMessage(g);
		}
		drawDetail(g, 2);
	}

	// draws the digits from right to left, 6 pixels apart
	private static void drawNumber(final Graphics g, final short value,
			final int page, final int index) {
		final short rect[] = Layout.getRect(page, index);
		// Values of 10 or more shift the start 3 pixels right, so two-digit numbers stay roughly
		// centred on the rect.
		final int tens = value / 10 != 0 ? 1 : 0;
		int x = rect[0] + rect[2] / 2 - Layout.offsetX + tens * 3 + 3;
		final int y = rect[1] - Layout.offsetY + 1;

		// Zero is drawn on its own because the loop below does not run for 0. A negative value
		// draws nothing.
		if (value == 0) {
			g.drawRegion(Screen.digitImage, 0, 0, 5, 7, 0, x, y, Graphics.TOP | Graphics.HCENTER);
		}

		for (int rest = value; rest > 0; rest /= 10) {
			final int digit = rest % 10;
			// Each digit is a 5 x 7 cell at x = digit * 5 in digitImage. Example: 80 starts at
			// centre + 6, draws 0 there, then draws 8 at centre.
			g.drawRegion(Screen.digitImage, digit * 5, 0, 5, 7, 0, x, y, Graphics.TOP | Graphics.HCENTER);
			x -= 6;
		}

	}

	public static final void drawDetail(final Graphics g, final int page) {
		// Top band at y = 47 shows the magic count. The bottom band at y = 260 holds the help
		// line.
		PanelRenderer.fillRect(g, 0, 47, 240, Fonts.lineHeight + 5, Integer.MIN_VALUE);
		PanelRenderer.drawOutlinedText(g, (new StringBuffer()).append("L\u01b0\u1ee3ng magic:").append(Player.magic).toString(), 120, 47, Graphics.TOP | Graphics.HCENTER, 0x75FFCB, 0x501B00);
		g.setColor(240895);
		g.drawLine(0, 260, 240, 260);
		g.drawLine(0, 260 + Fonts.lineHeight + 5, 240, 260 + Fonts.lineHeight + 5);
		PanelRenderer.fillRect(g, 0, 260, 240, Fonts.lineHeight + 5, Integer.MIN_VALUE);
		final Rect helpRect = new Rect(0, 262, 240, Fonts.lineHeight);
		// Help text restarts whenever the cursor moves between calls.
		if (lastHelpCursor != cursor) {
			Dialog.reset();
		}
		lastHelpCursor = cursor;
		if (page == 2) {
			if (cursor == 2 || cursor == 4) {
				// Shows the maxed-out text once the derived cooldown of the selected cooldown
				// weapon reaches 0.
				if (weaponLevels[2][0] == 0 && cursor == 2 || weaponLevels[4][0] == 0 && cursor == 4) {
					Dialog.drawText(g, "M\u1ee9c \u0111\u1ed9 ph\u1ee5c h\u1ed3i \u0111\u00e3 t\u0103ng l\u00ean max, m\u00e0 kh\u00f4ng c\u1ea7n ph\u1ee5c h\u1ed3i!", helpRect, 0x75FFCB, -1);
				} else {
					// The cost shown, (level + 1) * 20, matches the upgrade threshold used in
					// updateWeaponLevels.
					Dialog.drawText(g, (new StringBuffer()).append("Nh\u1ea5n 5 n\u00e2ng c\u1ea5p ch\u00ednh, l\u00e0m m\u00e1t l\u00e0m gi\u1ea3m Th\u1eddi gian ph\u1ee5c h\u1ed3i c\u1ee7a m\u1ed7i c\u1ea5p \u0111\u1ed9 v\u0169 kh\u00ed cho 3 gi\u00e2y, hi\u1ec7n t\u1ea1i m\u1ee9c:").append(weaponLevels[cursor][1]).append("C\u1ea5p; l\u00ean \u0111\u1ebfn c\u1ea5p \u0111\u1ed9 ti\u1ebfp theo c\u1ee7a nhu c\u1ea7u").append((weaponLevels[cursor][1] + 1) * 20).append("M\u1ed9t ngu\u1ed3n ma thu\u1eadt").toString(), helpRect, 0x75FFCB, -1);
				}
			} else {
				short step;
				// Weapon 3 uses attackSteps[2], which matches its attack formula in renderWeaponState.
				if (cursor < 2) {
					step = attackSteps[cursor];
				} else {
					step = attackSteps[2];
				}
				Dialog.drawText(g, (new StringBuffer()).append("Nh\u1ea5n ph\u00edm 5 \u0111\u1ec3 t\u0103ng c\u1ea5p \u0111\u1ecd v\u0169 kh\u00ed, m\u1ed7i l\u1ea7n t\u0103ng:").append(step).append("; Hi\u1ec7n t\u1ea1i c\u1ea5p \u0111\u1ed9:").append(weaponLevels[cursor][1]).append("C\u1ea5p; l\u00ean \u0111\u1ebfn c\u1ea5p \u0111\u1ed9 ti\u1ebfp theo c\u1ee7a nhu c\u1ea7u").append((weaponLevels[cursor][1] + 1) * 20).append("M\u1ed9t ngu\u1ed3n ma thu\u1eadt").toString(), helpRect, 0x75FFCB, -1);
			}
		} else if (page == 3) {
			if (cursor == 0) {
				// Skin help uses skinLevels[cursor][0], the level, and shows the same 20 * (level
				// + 1) cost.
				Dialog.drawText(g, (new StringBuffer()).append("Nh\u1ea5n n\u00e2ng c\u1ea5p ch\u00ednh 5 T\u1ea5n c\u00f4ng th\u00fa nu\u00f4i T\u1ea5n c\u00f4ng s\u1ee9c m\u1ea1nh cho m\u1ed7i c\u1ea5p \u0111\u1ed9 t\u0103ng 10,, hi\u1ec7n t\u1ea1i m\u1ee9c:").append(skinLevels[cursor][0]).append("C\u1ea5p; l\u00ean \u0111\u1ebfn c\u1ea5p \u0111\u1ed9 ti\u1ebfp theo c\u1ee7a nhu c\u1ea7u").append((skinLevels[cursor][0] + 1) * 20).append("M\u1ed9t ngu\u1ed3n ma thu\u1eadt").toString(), helpRect, 0x75FFCB, -1);
			} else {
				Dialog.drawText(g, (new StringBuffer()).append("Nh\u1ea5n ph\u00edm 5 n\u00e2ng c\u1ea5p th\u00fa khi tri\u1ec7u t\u1eadp m\u1ed7i c\u1ea5p \u0111\u1ed9 s\u1ebd th\u00eam 10 gi\u00e2y cho s\u1ef1 hi\u00ean di\u1ec7n, m\u1ee9c hi\u1ec7n t\u1ea1i:").append(skinLevels[cursor][0]).append("C\u1ea5p; l\u00ean \u0111\u1ebfn c\u1ea5p \u0111\u1ed9 ti\u1ebfp theo c\u1ee7a nhu c\u1ea7u").append((skinLevels[cursor][0] + 1) * 20).append("M\u1ed9t ngu\u1ed3n ma thu\u1eadt").toString(), helpRect, 0x75FFCB, -1);
			}
		}
	}

	public static final void drawItems(final Graphics g, final int page, final int skipFirst, final int skipSecond) {
		// Indices start at 0, so passing -1 as a skip index skips nothing.
		for (int index = 0; index < Layout.elements[page].length; index++) {
			if (index != skipFirst && index != skipSecond) {
				Layout.drawElement(g, page, index);
			}
		}

	}

	private static void setMessage(final String text) {
		message = text;
	}

	private static void drawMessage(final Graphics g) {
		// The popup is Layout page 6, with its text in element 2.
		drawItems(g, 6, -1, -1);
		Layout.drawText(g, message, 6, 2, Graphics.TOP | Graphics.HCENTER, 240895, -1, 2);
	}

	private static void loadMenuValue() {
		// selectionIndex is static and survives leaving the menu, so subtracting it keeps
		// baseFrame + selectionIndex equal to the stored value.
		baseFrame = Layout.getValue(0, 9);
		if (selectionIndex > 0) {
			baseFrame -= selectionIndex;
		}
	}

	private static void updateTitleMenu() {
		// Key masks 4 and 8 move the selection over 0 to 5, wrapping at both ends, and store the
		// new value at once.
		if (Input.isPressed(4)) {
			if (selectionIndex > 0) {
				selectionIndex--;
			} else {
				selectionIndex = 5;
			}
			Layout.setValue(0, 9, (short) (baseFrame + selectionIndex));
		}
		if (Input.isPressed(8)) {
			if (selectionIndex < 5) {
				selectionIndex++;
			} else {
				selectionIndex = 0;
			}
			Layout.setValue(0, 9, (short) (baseFrame + selectionIndex));
		}
		if (Input.isPressed(8192)) {
			// Key mask 8192 leaves the menu for Screen state 4 and keeps the selection stored.
			Screen.setState(4);
			Layout.setValue(0, 9, (short) (baseFrame + selectionIndex));
		} else if (Input.isPressed(20480)) {
			// Selections 0 to 3 open states 1 to 4 and selection 5 opens state 5. Selection 4
			// raises Flags.mapRequested and moves Screen to state 26.
			if (selectionIndex < 4) {
				switchState(selectionIndex + 1);
			} else if (selectionIndex > 4) {
				switchState(selectionIndex);
			} else {
				Flags.mapRequested = true;
				Screen.setState(26);
			}
		}
	}

	private static void renderTitleMenu(final Graphics g) {
		PanelRenderer.fillRect(g, 0, 0, 240, 320, Integer.MIN_VALUE);
		// The selected element is drawn highlighted and skipped in drawItems, so it is not drawn a
		// second time.
		Layout.drawHighlighted(g, 0, 1 + selectionIndex, Layout.highlightColor, Layout.highlightStyle);
		drawItems(g, 0, 1 + selectionIndex, -1);
		// Element 9 is drawn again after the items, so it stays on top.
		Layout.drawElement(g, 0, 9);
		Layout.drawText(g, menuItems[selectionIndex], 0, 15, Graphics.TOP | Graphics.HCENTER, 240895, -1, 15);
	}
	static {
		message = "";
		selectionIndex = 0;
		cursor = 0;
		baseFrame = 0;
		// A value of -1 marks the history stack as empty, so the first switchState call pushes at
		// index 0.
		historyTop = -1;
		skinLevels = new short[2][2];
		skinPower = 0;
		baseSkinPower = 0;
		birdPower = 0;
		baseBirdPower = 0;
		weaponLevels = new short[5][2];
		
		stateHistory 	= new int[15];
		itemCount 	= 0;
		keyHoldFrames = 0;
		messageShown = 0;

		lastHelpCursor = 0;

		menuItems = new String[] {
				"Xem tr\u1ea1ng th\u00e1i nh\u00e2n v\u1eadt", "Th\u00f4ng tin v\u0169 kh\u00ed",
				"Xem c\u00f4ng su\u1ea5t", "Xem nhi\u1ec7m v\u1ee5", "Xem b\u1ea3n \u0111\u1ed3",
				"Xem h\u1ec7 th\u1ed1ng menu"
		};
		
		attackBarImage = null;
		timeBarImage = null;
		spr = null;
	}
	private static void enterStatusState() {
		if (spr == null) {
			spr = new Sprite(Assets.spriteData[0]);
			Resources.select(Assets.spritePack);

			final short rect[] = Layout.getRect(0, 3);
			// Puts the sprite 15 pixels in from the right edge of rect (0, 3) and 23 pixels below
			// its bottom.
			spr.setPosition(rect[0] + rect[2] - 15, rect[1] + rect[3] + 23);
		}

		spr.setAction(3);
	}

	private static void updateStatusState() {
		// The status page only handles going back to the title.
		if (Input.isPressed(8192)) {
			Layout.setValue(0, 9, (short) (baseFrame + selectionIndex));
			switchState(0);
		}
	}

	/**
	 * Sprite spr must exist, and it is created only in enterStatusState.
	 */
	private static void renderStatusState(final Graphics g) {
		drawItems(g, 1, -1, -1);
		Resources.select(Assets.spritePack);
		spr.paint(g);
		spr.nextFrame();
		// Each listed hero count goes to its own element on page 1.
		drawNumber(g, Screen.hero.counts[0], 1, 18);
		drawNumber(g, Screen.hero.counts[1], 1, 20);
		drawNumber(g, Screen.hero.counts[35], 1, 21);
		drawNumber(g, Screen.hero.counts[11], 1, 23);
		drawNumber(g, Screen.hero.counts[19], 1, 22);
		Layout.drawText(g, "S\u00fang Laser", 1, 25, Graphics.TOP | Graphics.HCENTER, 240895, -1, 25);
		Layout.drawText(g, "S\u00fang ng\u1eafn", 1, 26, Graphics.TOP | Graphics.HCENTER, 240895, -1, 26);
		Layout.drawText(g, "S\u00fang Rocket", 1, 27, Graphics.TOP | Graphics.HCENTER, 240895, -1, 27);
	}

	private static void enterItemList() {
		final int ids[] = Inventory.getIds();
		// Status 99 gets one suffix; every other status gets the other.
		itemNames = new String[ids.length][2];
		for (int i = 0; i < ids.length; i++) {
			itemNames[i][0] = ItemDb.entries[ids[i]].name;
			if (ItemDb.entries[ids[i]].status == 99) {
				itemNames[i][0] = (new StringBuffer()).append(itemNames[i][0]).append("(Kh\u00f4ng ph\u1ea3i g\u1eedi)").toString();
			} else {
				itemNames[i][0] = (new StringBuffer()).append(itemNames[i][0]).append("(Ch\u01b0a xong)").toString();
			}
			itemNames[i][1] = ItemDb.entries[ids[i]].description;
		}
		// Each entry starts the list scrolled to the top with the first row selected.
		listTop = 0;
		listSelection = 0;
		Layout.scrollLine = -1;
		Layout.scrollTo(0);
		Dialog.reset();
	}

	private static void updateItemList() {
		// Moving up first lowers the row; at row 0 it scrolls the window. Moving down works the
		// same way at row 3.
		if (Input.isPressed(1)) {
			if (listSelection > 0) {
				listSelection--;
			} else if (listTop > 0) {
				Layout.scrollTo(--listTop);
			}
		}
		if (Input.isPressed(2)) {
			// With fewer than four items, the row stops at the last item. Example: with 6 items,
			// listTop stops at 2 because 2 + 4 < 6 fails.
			if (listSelection < 3 && listTop + listSelection < itemNames.length - 1) {
				listSelection++;
			} else if (listTop + 4 < itemNames.length) {
				Layout.scrollTo(++listTop);
			}
		}
		if (Input.isPressed(8192)) {
			Layout.setValue(0, 9, (short) (baseFrame + selectionIndex));
			switchState(0);
		}
	}

	private static void renderItemList(final Graphics g) {
		drawItems(g, 4, -1, -1);
		// Draws up to four rows. Each uses rect (4, 3) and passes listTop + row as the row index
		// to drawTextInRect.
		for (int row = 0; row < Math.min(4, itemNames.length); row++) {
			final short area[] = Layout.getRect(4, 3);
			final Rect rect = new Rect(area[0] - Layout.offsetX, area[1] - Layout.offsetY, area[2], area[3]);
			Layout.drawTextInRect(g, itemNames[listTop + row][0], rect, 240895, -1, row + listTop);
		}

		// An empty list fails 0 < 0, so no description is drawn.
		if (listSelection + listTop < itemNames.length) {
			Layout.drawText(g, itemNames[listSelection + listTop][1], 4, 4, Graphics.TOP | Graphics.HCENTER, 240895, -1, listSelection + listTop);
		}
	}
}
