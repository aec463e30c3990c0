/*
 * Checks that a JAnimation stopped right after it was started animates again when started once
 * more, which shows as its current image index moving past zero.
 */
package de.galtato.lib.jfc.media.animation;

import static de.galtato.lib.jfc.SwingTestHelper.waitFor;

import org.junit.jupiter.api.Test;

class JAnimationTest {

	@Test
	void startAfterStopAnimatesAgain() throws Exception {
		JAnimation anim = new JAnimation(new AnimationSetup("a", AnimationDataTest.images(3), 10, AnimationSetup.ENGTYPE_LOOP));
		anim.start();
		anim.stop();
		anim.start();
		waitFor(() -> anim.myCurrentImage > 0);
		anim.stop();
	}
}
