/*
 * Checks AnimationData built from image-array setups. The preview of a preloaded animation is its
 * first image and its state stays LOAD_OK. getAll returns the images of every added animation, in
 * the order the animations were added.
 */
package de.galtato.lib.jfc.media.animation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Image;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class AnimationDataTest {

	/**
	 * Builds count separate 2x2 images, and other tests in the package reuse it as their frames.
	 */
	static Image[] images(int count) {
		Image[] images = new Image[count];
		for (int i = 0; i < count; i++) {
			images[i] = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		}
		return images;
	}

	@Test
	void previewOfPreloadedAnimationKeepsItLoaded() {
		Image[] a = images(2);
		AnimationData data = new AnimationData(new AnimationSetup("a", a, 10, AnimationSetup.ENGTYPE_LOOP));
		assertEquals(a[0], data.getPreview(0));
		assertEquals(AnimationData.LOAD_OK, data.chkState(0));
	}

	@Test
	void getAllHoldsTheImagesOfEveryAnimation() {
		Image[] a = images(2);
		Image[] b = images(1);
		AnimationData data = new AnimationData(new AnimationSetup("a", a, 10, AnimationSetup.ENGTYPE_LOOP));
		data.addAnimation(new AnimationSetup("b", b, 10, AnimationSetup.ENGTYPE_LOOP));
		// Expected order: both images of "a", then the one image of "b".
		assertArrayEquals(new Image[] { a[0], a[1], b[0] }, data.getAll());
	}
}
