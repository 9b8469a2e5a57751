package package1;

import static package1.Emulator.waitFor;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitEndsTheMidlet() throws Exception {
		Emulator.start();
		// Not through Emulator.tap: ending the MIDlet also ends the event thread it would wait on.
		Emulator.display().pointerPressed(70, 270);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != DualPong.instance);
	}
}
