/*
 * Checks that getType tells a setup built from an image array (TYPE_IMAGEARRAY) apart from a setup
 * built from a path and a suffix string (TYPE_ANIIMG).
 */
package de.galtato.lib.jfc.media.animation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Image;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class AnimationSetupTest {

	@Test
	void setupsOfImagesAndOfFilesAreToldApart() {
		AnimationSetup images = new AnimationSetup("a", new Image[] { new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB) }, 10,
				AnimationSetup.ENGTYPE_LOOP);
		AnimationSetup files = new AnimationSetup("b", "img/ani", ".png", 3, 0, false, 10, AnimationSetup.ENGTYPE_LOOP);
		assertEquals(AnimationSetup.TYPE_IMAGEARRAY, images.getType());
		assertEquals(AnimationSetup.TYPE_ANIIMG, files.getType());
	}
}
