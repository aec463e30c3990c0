/*
 * Runs an IPObserver on an interface name that does not exist and checks that update is never
 * called. A helper thread waits until the test thread sleeps inside run, then ends the observer so
 * that run returns.
 */
package de.galtato.lib.jfc.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

class IPObserverTest {

	@Test
	void missingInterfaceIsNoChange() throws Exception {
		List<String> updates = new CopyOnWriteArrayList<>();
		IPObserver observer = new IPObserver("nosuchif0", 1) {
			@Override
			public void update(InetAddress parOld, InetAddress parNew) {
				updates.add(parOld + " -> " + parNew);
			}
		};
		// Kept so the helper thread can watch the state of the test thread while run blocks it.
		Thread runner = Thread.currentThread();
		// once the observer sleeps, its first check is done
		new Thread(() -> {
			while (runner.getState() != Thread.State.TIMED_WAITING) {
				Thread.onSpinWait();
			}
			observer.end();
		}).start();
		// Run executes on the test thread itself and returns only after end is called.
		observer.run();
		assertEquals(List.of(), updates);
	}
}
