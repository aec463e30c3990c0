/*
 * Immutable holder of a form's size and position, set once in the constructor and read only
 * through its four getters.
 */
package de.galtato.lib.jfc.swing;

/**
 * Size and position of a form, see {@link FormDimensionHelper}.
 */
public class FormDimensionHelperDto {
	private final int width;
	private final int height;
	private final int left;
	private final int top;

	/**
	 * The constructor takes width, height, left, top, which is not the order of the getters.
	 */
	public FormDimensionHelperDto(int width, int height, int left, int top) {
		this.width = width;
		this.height = height;
		this.left = left;
		this.top = top;
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
