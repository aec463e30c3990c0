/*
 * Checks that the Animation worker thread, found by its name "scp-ani", ends on stop even while it
 * is paused, and that a stopped animation can be started again. The helper builds a two-frame
 * animation on a panel whose getGraphics draws into an off-screen image and can pause the
 * animation from inside drawing.
 */
package de.galtato.lib.jfc.media;

import static de.galtato.lib.jfc.SwingTestHelper.waitFor;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class AnimationTest {

	/**
	 * Looks for a live thread named "scp-ani" among all threads and returns null when there is
	 * none, so the tests can tell whether the animation thread exists.
	 */
	private static Thread thread() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("scp-ani") && t.isAlive())
				.findFirst().orElse(null);
	}

	/** An animation whose panel draws into an image, and pauses it at the first frame when asked to. */
	private static Animation animation(AtomicBoolean pauseOnDraw) throws Exception {
		BufferedImage canvas = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		// A one-element array lets the anonymous panel reach the animation, which is created only
		// after the panel.
		Animation[] anim = new Animation[1];
		JPanel panel = new JPanel() {
			@Override
			public Graphics getGraphics() {
				// When the flag is set, each call to getGraphics pauses the animation, so it is
				// paused while it draws its first frame.
				if (pauseOnDraw.get()) {
					anim[0].pause();
				}
				return canvas.createGraphics();
			}
		};
		ImageIcon icon = new ImageIcon(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB));
		anim[0] = new Animation(new ImageIcon[] { icon, icon }, panel, 10);
		return anim[0];
	}

	@Test
	void pausedAnimationEndsOnStop() throws Exception {
		Animation anim = animation(new AtomicBoolean(true));
		anim.start();
		// after its first frame the thread sleeps in the pause loop
		waitFor(() -> !anim.isRunning() && thread() != null && thread().getState() == Thread.State.TIMED_WAITING);
		anim.stop();
		// Stop must end the thread even though it is waiting in the pause loop.
		waitFor(() -> thread() == null);
	}

	@Test
	void startAfterStopAnimatesAgain() throws Exception {
		Animation anim = animation(new AtomicBoolean());
		anim.start();
		anim.stop();
		// Waiting for the old thread to end first means the next wait can only be met by a new
		// thread.
		waitFor(() -> thread() == null);
		anim.start();
		waitFor(() -> thread() != null);
		anim.stop();
	}
}
