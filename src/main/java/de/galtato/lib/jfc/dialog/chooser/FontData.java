package de.galtato.lib.jfc.dialog.chooser;

import de.galtato.lib.jfc.common.ObjectContainer;

import java.awt.Font;

/**
 * Container for a Font.
 *
 * @see	java.awt.Font
 * @see	ObjectContainer
 */

public final class FontData extends ObjectContainer {
	/**
	 * Initializes an instance of FontData
	 * with a given font as content.
	 *
	 * @param	parFont		the font for the content
	 */
	public FontData(final Font parFont) {
		super(parFont);
	}

	/**
	 * Returns the font of this container.
	 *
	 * @return		font of this container
	 */
	public Font getFont() {
		// The cast succeeds for content set through this class, since its constructor and setFont
		// only accept a Font; null content returns null.
		return (Font)myContent;
	}

	/**
	 * Sets a new font for this container.
	 *
	 * @param	parFont	the new font
	 */
	public void setFont(final Font parFont) {
		myContent = parFont;
	}
}
