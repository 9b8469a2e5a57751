/*
 * MIDlet entry point that stores itself in a static field, shows a new MainCanvas on start, and on
 * pause hides a current GamePlayCanvas whose loop is running in the Play state.
 */
package package1;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class DualPong extends MIDlet {
	public Display display = null;
	public static DualPong instance;
	private MainCanvas obj_MainCanvas;

	@Override
	public final void startApp() {
		instance = this;
		display = Display.getDisplay(this);
		obj_MainCanvas = new MainCanvas();
		display.setCurrent(obj_MainCanvas);
	}

	/**
	 * Returns the object stored by startApp, or makes a new one if none is stored yet.
	 */
	public static DualPong getInstance() {
		if (instance == null) {
			instance = new DualPong();
		}
		return instance;
	}

	@Override
	public final void pauseApp() {
		// Hides the game that is showing only while its loop runs in the Play state.
		if (display.getCurrent() instanceof GamePlayCanvas) {
			GamePlayCanvas game = (GamePlayCanvas) display.getCurrent();
			if (game.GameLoop && game.gameState == "Play") {
				game.hideNotify();
			}
		}
	}

	@Override
	public final void destroyApp(boolean unconditional) {
		// Ends the MIDlet whatever the unconditional flag says.
		notifyDestroyed();
	}
}
