/*
 * Checks that after aniStop and join, aniRestart makes the JAnimation advance past its first frame
 * again.
 */
package de.galtato.lib.jfc.media.animation;

import static de.galtato.lib.jfc.SwingTestHelper.waitFor;

import org.junit.jupiter.api.Test;

class AnimationLoopTest {

	@Test
	void restartAfterStopAnimatesAgain() throws Exception {
		JAnimation anim = new JAnimation(new AnimationSetup("a", AnimationDataTest.images(3), 10, AnimationSetup.ENGTYPE_LOOP));
		anim.stop();
		AnimationLoop loop = new AnimationLoop(anim);
		loop.start();
		loop.aniStop();
		// Join waits until the loop thread has ended, so the restart begins from a fully stopped
		// loop.
		loop.join();
		loop.aniRestart();
		waitFor(() -> anim.myCurrentImage > 0);
		loop.aniStop();
	}
}
