package com.utility;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageButton {

	private int x = 0;
	private int y = 0;
	private int height;
	private int width;
	private int bottom;
	private int right;
	private int anchor;
	private Image image;

	public ImageButton() {
	}

	public ImageButton(int btnWidth, int btnHeight, int btnAnchor, Image btnImage) {
		width = btnWidth;
		height = btnHeight;
		anchor = btnAnchor;
		image = btnImage;
	}

	/**
	 * Stores the anchor point and the exclusive right and bottom edges. HCENTER and VCENTER pull
	 * those edges back by half the size, RIGHT and BOTTOM by the whole size.
	 * For example, x 100, width 40 and HCENTER give right 120.
	 */
	public final void setXY(int buttonX, int buttonY) {
		right = buttonX + width;
		x = buttonX;
		if (isValidAnchor(anchor - Graphics.HCENTER))
			right -= width / 2;
		if (isValidAnchor(anchor - Graphics.RIGHT))
			right -= width;

		bottom = buttonY + height;
		y = buttonY;
		if (isValidAnchor(anchor - Graphics.VCENTER))
			bottom -= height / 2;
		if (isValidAnchor(anchor - Graphics.BOTTOM))
			bottom -= height;
	}

	// True when the value is zero or a single anchor flag; subtracting a flag
	// from the anchor and testing the rest tells whether the anchor holds it.
	private static boolean isValidAnchor(int anchor) {
		if (anchor == Graphics.BOTTOM || anchor == Graphics.RIGHT || anchor == Graphics.LEFT || anchor == Graphics.TOP
				|| anchor == 0 || anchor == Graphics.BASELINE || anchor == Graphics.HCENTER
				|| anchor == Graphics.VCENTER) {
			return true;
		}

		return false;
	}

	/**
	 * Edges are exclusive, so a pointer exactly on a border is not a press. Centered flags are
	 * tested before RIGHT and BOTTOM, so an anchor holding both returns from a centered
	 * branch, which takes the other axis from right and bottom.
	 */
	public final boolean isPressed(int pointerX, int pointerY) {
		boolean centerX = isValidAnchor(anchor - Graphics.HCENTER);
		boolean centerY = isValidAnchor(anchor - Graphics.VCENTER);
		if (centerX && centerY)
			if (pointerX > x - width / 2 && pointerX < right && pointerY > y - height / 2 && pointerY < bottom)
				return true;
			else
				return false;
		if (centerX)
			if (pointerX > x - width / 2 && pointerX < right && pointerY > bottom - height && pointerY < bottom)
				return true;
			else
				return false;
		if (centerY) {
			if (pointerX > right - width && pointerX < right && pointerY > y - height / 2 && pointerY < bottom)
				return true;
			else
				return false;
		}
		boolean rightX = isValidAnchor(anchor - Graphics.RIGHT);
		boolean bottomY = isValidAnchor(anchor - Graphics.BOTTOM);
		if (rightX) {
			if (pointerX > x - width && pointerX < right && pointerY > bottom - height && pointerY < bottom)
				return true;
			else
				return false;
		}
		if (bottomY) {
			if (pointerX > x && pointerX < right && pointerY > y - height && pointerY < bottom)
				return true;
			else
				return false;
		}

		if (pointerX > x && pointerX < right && pointerY > y && pointerY < bottom)
			return true;
		else
			return false;

	}

	public final void drawButton(Graphics graphics) {
		// Uses the same anchor as the hit test, so the image and the pressable area line up.
		graphics.drawImage(image, x, y, anchor);
	}
}
