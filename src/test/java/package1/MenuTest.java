/*
 * Checks the main menu in the headless emulator: the splash giving way to the menu, moving its
 * pointer by keys, opening the Score, About and Help pages by key or touch, the ways back, and
 * loading the stored best score when a MainCanvas is built. Page is a static field of MainCanvas,
 * read through reflection.
 */
package package1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static package1.Emulator.drag;
import static package1.Emulator.get;
import static package1.Emulator.key;
import static package1.Emulator.menu;
import static package1.Emulator.tap;
import static package1.Emulator.waitFor;

import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

import com.utility.ImageButton;

public class MenuTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	private static Object page() throws Exception {
		return get(MainCanvas.class, "Page");
	}

	@Test
	public void startShowsTheSplashThenTheMenu() throws Exception {
		MainCanvas menu = menu();
		assertNull("splash dropped", menu.imgSplashScreen);
		// On the first entry the pointer button covers (170, 220), just above the start button at
		// (170, 270).
		assertTrue(((ImageButton) get(MainCanvas.class, "btn_StartGame")).isPressed(170, 270));
		assertTrue(MainCanvas.btn_MenuPointer.isPressed(170, 220));
	}

	@Test
	public void menuByKeys() throws Exception {
		menu();
		key(-4);
		// Entries lie 25 px apart, with the pointer at 165, 140, 115, 90 and 65. -3 and 52 step
		// toward smaller x, -4 and 54 step back, and -5 or 53 open the entry.
		assertEquals("stays on the first entry", 165, MainCanvas.Pointer_x);
		key(-3);
		assertEquals(140, MainCanvas.Pointer_x);
		key(-5);
		assertEquals("Score", page());
		key(-7);
		key(52);
		assertEquals(115, MainCanvas.Pointer_x);
		key(53);
		assertEquals("About", page());
		key(-7);
		key(52);
		assertEquals(90, MainCanvas.Pointer_x);
		key(-5);
		assertEquals("Help", page());
		key(-7);
		key(52);
		key(52);
		assertEquals("stays on the last entry", 65, MainCanvas.Pointer_x);
		key(54);
		key(54);
		key(54);
		key(-4);
		assertEquals(165, MainCanvas.Pointer_x);
		assertEquals("Main_Menu", page());
	}

	@Test
	public void menuByTouch() throws Exception {
		menu();
		tap(145, 270);
		assertEquals("Score", page());
		// (220, 20) is each page's back button.
		tap(220, 20);
		tap(120, 270);
		assertEquals("About", page());
		tap(220, 20);
		tap(95, 270);
		assertEquals("Help", page());
		tap(220, 20);
		assertEquals("Main_Menu", page());
	}

	@Test
	public void helpShowsItsScreenAndBackButton() throws Exception {
		MainCanvas menu = menu();
		tap(95, 270);
		assertEquals("Help", page());
		Image screen = Image.createImage(240, 320);
		menu.paint(screen.getGraphics());
		// The page is painted into an off-screen image, and the pixel at the back button must
		// differ from the one at (100, 100).
		assertNotEquals("back button drawn", rgb(screen, 100, 100), rgb(screen, 220, 20));
		tap(220, 20);
	}

	private static int rgb(Image image, int x, int y) {
		int[] pixel = new int[1];
		image.getRGB(pixel, 0, 1, x, y, 1, 1);
		return pixel[0];
	}

	@Test
	public void aboutHandsItsLinksToTheHost() throws Exception {
		List<String> messages = new Vector<>();
		// The host reports each link it is handed as a message. The collected texts must arrive in
		// tap order, each ending with its link.
		Message.addListener((level, title, text, throwable) -> messages.add(text));
		menu();
		tap(120, 270);
		assertEquals("About", page());
		String[] links = { "http://www.facebook.com/sample.studio", "http://twitter.com/sample_studio",
				"http://www.facebook.com/jdoe.example", "http://twitter.com/jdoe_example" };
		int[][] buttons = { { 69, 228 }, { 69, 260 }, { 17, 280 }, { 17, 305 } };
		for (int i = 0; i < links.length; i++) {
			tap(buttons[i][0], buttons[i][1]);
			int count = i + 1;
			waitFor(() -> messages.size() == count);
			assertTrue(messages.get(i), messages.get(i).endsWith(": " + links[i]));
		}
		tap(220, 20);
	}

	@Test
	public void backToTheMenu() throws Exception {
		menu();
		tap(145, 270);
		tap(220, 20);
		assertEquals("back button", "Main_Menu", page());
		tap(95, 270);
		// Downward drags of 10 px or less, and upward ones, stay on the page, while 11 px down
		// goes back.
		drag(100, 100, 100, 110);
		drag(100, 115, 100, 100);
		assertEquals("a drag of 10 px or upward stays", "Help", page());
		drag(100, 100, 100, 111);
		assertEquals("Main_Menu", page());
		// -7, -1 and 50 each also leave the About page.
		for (int keyCode : new int[] { -7, -1, 50 }) {
			tap(120, 270);
			key(keyCode);
			assertEquals("key " + keyCode, "Main_Menu", page());
		}
	}

	@Test
	public void theStoredRecordIsReadBack() throws Exception {
		RecordStore.deleteRecordStore("DualPong");
		// Building a MainCanvas loads Score_Player_DB and Score_Enemy_DB from the store. With the
		// store deleted both read 0, and a record "12|7" gives 12 and 7.
		new MainCanvas();
		assertEquals(0, MainCanvas.Score_Player_DB);
		assertEquals(0, MainCanvas.Score_Enemy_DB);
		RecordStore store = RecordStore.openRecordStore("DualPong", true);
		store.addRecord("12|7".getBytes(), 0, 4);
		store.closeRecordStore();
		new MainCanvas();
		assertEquals(12, MainCanvas.Score_Player_DB);
		assertEquals(7, MainCanvas.Score_Enemy_DB);
	}
}
