/*
 * Checks how an ImageButton's anchor flags place its pressable box. A 40x20 button set at (100,
 * 50) must answer isPressed inside the expected rectangle for each of the nine Graphics anchor
 * pairs.
 */
package com.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class ImageButtonTest {

	/** A 40x20 button placed at (100, 50) is pressed strictly inside left..right, top..bottom. */
	private static void pressedWithin(int anchor, int left, int top, int right, int bottom) {
		ImageButton button = new ImageButton(40, 20, anchor, null);
		button.setXY(100, 50);
		// Points just inside opposite corners must hit, while points on the left, right, top or
		// bottom edge must miss, so the box excludes its own borders.
		assertTrue(button.isPressed(left + 1, top + 1));
		assertTrue(button.isPressed(right - 1, bottom - 1));
		assertFalse(button.isPressed(left, top + 1));
		assertFalse(button.isPressed(right, top + 1));
		assertFalse(button.isPressed(left + 1, top));
		assertFalse(button.isPressed(left + 1, bottom));
	}

	@Test
	public void theAnchorPlacesThePressableArea() {
		pressedWithin(Graphics.TOP | Graphics.LEFT, 100, 50, 140, 70);
		// HCENTER centers the width on x: left = 100 - 40 / 2 = 80 and right = 120, the same way
		// BOTTOM gives top = 50 - 20 = 30.
		pressedWithin(Graphics.TOP | Graphics.HCENTER, 80, 50, 120, 70);
		pressedWithin(Graphics.VCENTER | Graphics.LEFT, 100, 40, 140, 60);
		pressedWithin(Graphics.VCENTER | Graphics.HCENTER, 80, 40, 120, 60);
		pressedWithin(Graphics.TOP | Graphics.RIGHT, 60, 50, 100, 70);
		pressedWithin(Graphics.BOTTOM | Graphics.LEFT, 100, 30, 140, 50);
		pressedWithin(Graphics.VCENTER | Graphics.RIGHT, 60, 40, 100, 60);
		pressedWithin(Graphics.BOTTOM | Graphics.HCENTER, 80, 30, 120, 50);
		pressedWithin(Graphics.BOTTOM | Graphics.RIGHT, 60, 30, 100, 50);
	}
}
