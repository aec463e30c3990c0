/*
 * Corrects a saved window position and size against the current screen size, returning a new DTO,
 * or null for null input.
 */
package de.galtato.lib.jfc.swing;

import java.awt.Dimension;
import java.awt.Toolkit;

public class FormDimensionHelper {
	private static final int MIN_WIDTH = 320;
	private static final int MIN_HEIGHT = 200;
	private static final int DEFAULT_WIDTH = 640;
	private static final int DEFAULT_HEIGHT = 480;

	public static final FormDimensionHelperDto checkFormSetup(FormDimensionHelperDto checkValues) {
		if(null == checkValues) {
			return null;
		}

		int left = checkValues.getLeft();
		int top = checkValues.getTop();
		int width = checkValues.getWidth();
		int height = checkValues.getHeight();

		// check values
		Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
		// Out-of-range sizes fall back to 640x480 each on its own: a 300-wide, 600-high form on a
		// 1920x1080 screen becomes 640x600.
		if (width < MIN_WIDTH || width > dimScreen.width) {
			width = DEFAULT_WIDTH;
		}
		if (height < MIN_HEIGHT  || height > dimScreen.height) {
			height = DEFAULT_HEIGHT;
		}
		if (left < 0 || left > dimScreen.width) {
			left = 0;
		}
		if (top < 0 || top > dimScreen.height) {
			top = 0;
		}
		// A position of 0,0, whether given or produced by the resets, centers the form; e.g.
		// 640x480 on 1920x1080 gives left 640, top 300.
		if (top == 0 && left == 0) {
			left = (int) (dimScreen.getWidth() - width) / 2;
			top = (int) (dimScreen.getHeight() - height) / 2;
		}

		FormDimensionHelperDto newValues = new FormDimensionHelperDto(width, height, left, top);
		return newValues;
	}
}
