package package1;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts DualPong in MicroEmulator headless, once per test JVM, delivers keys and taps through the
 * host's event thread, and reads the program's fields.
 */
final class Emulator {

	static void start() throws Exception {
		if (DualPong.instance == null) {
			Headless.main(new String[] { "--rms", "memory", "--resizableDevice", "240", "320", "--appclassloader",
					"system", "package1.DualPong" });
		}
		menu();
	}

	/** Waits for the main menu, with the splash thread of its MainCanvas done. */
	static MainCanvas menu() throws Exception {
		waitFor(() -> current() instanceof MainCanvas && get(MainCanvas.class, "Page") == "Main_Menu"
				&& !Arrays.deepToString(Thread.getAllStackTraces().values().toArray()).contains("MainCanvas$1"));
		return (MainCanvas) current();
	}

	static Object current() {
		return DualPong.instance.display.getCurrent();
	}

	static void key(int keyCode) throws Exception {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
		flush();
	}

	static void tap(int x, int y) throws Exception {
		drag(x, y, x, y);
	}

	static void drag(int x1, int y1, int x2, int y2) throws Exception {
		display().pointerPressed(x1, y1);
		display().pointerReleased(x2, y2);
		flush();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(DualPong.instance).getDisplayAccess();
	}

	/** Returns once the host's event thread has handled every event put before. */
	private static void flush() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		DualPong.instance.display.callSerially(done::countDown);
		assertTrue("event thread stuck", done.await(10, TimeUnit.SECONDS));
	}

	/** Polls for at most 10 s. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !condition.call();) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(2);
		}
	}

	/** A field of an object, or a static field when the target is a Class. */
	static Object get(Object target, String name) throws Exception {
		return field(target, name).get(target instanceof Class ? null : target);
	}

	static void set(Object target, String name, Object value) throws Exception {
		field(target, name).set(target instanceof Class ? null : target, value);
	}

	private static Field field(Object target, String name) throws Exception {
		Field field = (target instanceof Class ? (Class<?>) target : target.getClass()).getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
