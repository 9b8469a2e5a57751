/*
 * Plays real games in the headless emulator and checks motion, scoring, bounces, enemy and ball
 * speeds, controls, pausing, results, high scores and the backlight. Tests share one MIDlet, so
 * each one starts from the main menu and leaveGame returns there afterwards. Most setups pause the
 * loop, rewrite fields by reflection, set gameState to "Play" and poll until the loop thread
 * changes what is watched. They then pause again so the values hold still for the asserts.
 */
package package1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static package1.Emulator.current;
import static package1.Emulator.drag;
import static package1.Emulator.get;
import static package1.Emulator.key;
import static package1.Emulator.menu;
import static package1.Emulator.set;
import static package1.Emulator.tap;
import static package1.Emulator.waitFor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.nokia.mid.ui.DeviceControl;

public class GamePlayTest {

	private GamePlayCanvas game;

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	/** Start game is the menu's first entry. */
	private void startGame() throws Exception {
		menu();
		// -5 picks the highlighted entry, so this works only while the menu pointer is on its
		// first entry.
		key(-5);
		waitFor(() -> current() instanceof GamePlayCanvas);
		game = (GamePlayCanvas) current();
	}

	@After
	public void leaveGame() throws Exception {
		// A finished game leaves its result screen with -5. A running one is paused first, and the
		// pause menu entry at (100, 160) then ends the loop, as pauseMenu checks.
		if (game != null && game.GameLoop && game.gameState == "Result") {
			key(-5);
		} else if (game != null && game.GameLoop) {
			pause();
			tap(100, 160);
		}
		menu();
	}

	/** Stops the loop thread after the frame it is drawing. */
	private void pause() throws Exception {
		game.gameState = "Pause";
		waitFor(() -> get(game, "img_Transparent") != null);
	}

	private int integer(String name) throws Exception {
		return (Integer) get(game, name);
	}

	private double value(String name) throws Exception {
		return (Double) get(game, name);
	}

	/** Puts the ball, with its sprite, still in the middle of the court, where no paddle is. */
	private void center() throws Exception {
		ball(120, 180, 0, 0);
		double time = value("Time");
		game.gameState = "Play";
		// Time counts down, so a drop of more than 0.1 means frames have run and the sprite now
		// sits where ballX and ballY say. The second ball call below undoes any change those
		// frames made.
		waitFor(() -> value("Time") < time - 0.1);
		pause();
		ball(120, 180, 0, 0);
	}

	private void ball(int x, int y, double xVel, double yVel) throws Exception {
		set(game, "ballX", x);
		set(game, "ballY", y);
		set(game, "ballXVel", xVel);
		set(game, "ballYVel", yVel);
	}

	/** Counts down when the named sound has played to its end. */
	private CountDownLatch sound(String player) throws Exception {
		CountDownLatch played = new CountDownLatch(1);
		((Player) get(game, player)).addPlayerListener((p, event, data) -> played.countDown());
		return played;
	}

	@Test
	public void playMovesTheBallAndRunsTheTimer() throws Exception {
		startGame();
		int x = integer("ballX");
		waitFor(() -> value("Time") < 98 && integer("ballX") != x);
		assertEquals("Play", game.gameState);
	}

	@Test
	public void wallsScoreForTheSideThatDefendsThem() throws Exception {
		startGame();
		pause();
		CountDownLatch scoreSound = sound("player_Score");
		// Each shot starts beside a wall heading into it: the left (x 2) and top (y 42) walls
		// score for the enemy, and the right (x 238) and bottom (y 318) walls score for the
		// player.
		goal(2, 100, -4.4, 0, 0, 1);
		goal(238, 100, 4.4, 0, 1, 0);
		goal(120, 42, 0, -4.4, 0, 1);
		goal(120, 318, 0, 4.4, 1, 0);
		assertTrue(scoreSound.await(10, TimeUnit.SECONDS));
	}

	private void goal(int x, int y, double xVel, double yVel, int player, int enemy) throws Exception {
		int scorePlayer = integer("Score_Player");
		int scoreEnemy = integer("Score_Enemy");
		center();
		ball(x, y, xVel, yVel);
		game.gameState = "Play";
		waitFor(() -> integer("Score_Player") + integer("Score_Enemy") > scorePlayer + scoreEnemy);
		pause();
		assertEquals(scorePlayer + player, integer("Score_Player"));
		assertEquals(scoreEnemy + enemy, integer("Score_Enemy"));
		// A negative dot product of the new and old velocity means the ball reversed: for xVel
		// -4.4 coming back at +4.4 it is -19.36.
		assertTrue("the ball turns back", value("ballXVel") * xVel + value("ballYVel") * yVel < 0);
	}

	@Test
	public void paddlesBounceTheBall() throws Exception {
		startGame();
		pause();
		CountDownLatch paddleSound = sound("player_Paddle");
		center();
		// Each shot starts just in front of one paddle and moves toward it: first the player's
		// horizontal and vertical paddles near the top and left, then the enemy's near the bottom
		// and right.
		bounce(integer("playerH_X") + 20, 62, 0, -4.4);
		bounce(24, integer("playerV_Y") + 20, -4.4, 0);
		bounce(integer("enemyH_X") + 25, 280, 0, 4.4);
		bounce(195, integer("enemyV_Y") + 20, 4.4, 0);
		assertTrue(paddleSound.await(10, TimeUnit.SECONDS));
	}

	private void bounce(int x, int y, double xVel, double yVel) throws Exception {
		int scores = integer("Score_Player") + integer("Score_Enemy");
		ball(x, y, xVel, yVel);
		game.gameState = "Play";
		waitFor(() -> value("ballXVel") * xVel + value("ballYVel") * yVel < 0);
		pause();
		// With no score added, the reversal came from the paddle and not from the wall behind it.
		assertEquals("no goal", scores, integer("Score_Player") + integer("Score_Enemy"));
		center();
	}

	@Test
	public void enemyFollowsTheBallFasterOnceItIsFast() throws Exception {
		startGame();
		pause();
		center();
		set(game, "enemyH_X", 12);
		set(game, "enemyV_Y", 48);
		game.gameState = "Play";
		waitFor(() -> integer("enemyH_X") > 12 && integer("enemyV_Y") > 48);
		assertEquals(6.0, value("enemyX_Vel"), 0);
		set(game, "ballSpeed", 6.0);
		// Raising ballSpeed to 6.0 lifts both enemy paddle speeds from 6.0 to 7.4 while the loop
		// runs.
		waitFor(() -> value("enemyX_Vel") == 7.4 && value("enemyV_Vel") == 7.4);
	}

	@Test
	public void ballSpeedsUpAtTheMarksUntilItPassesSeven() throws Exception {
		startGame();
		pause();
		speedUp(4.4);
		assertTrue(value("ballSpeed") > 4.5);
		speedUp(7.1);
		assertEquals(7.1, value("ballSpeed"), 0);
	}

	private void speedUp(double speed) throws Exception {
		center();
		set(game, "ballSpeed", speed);
		set(game, "Time", 70.1);
		game.gameState = "Play";
		// Starting at 70.1 and running until below 69.7 makes the timer cross 70. A ball at 4.4
		// gains speed there, while one already at 7.1 keeps it.
		waitFor(() -> value("Time") < 69.7);
		pause();
	}

	@Test
	public void keysTapsAndDragsSteerThePlayersPaddles() throws Exception {
		startGame();
		int x = integer("playerH_X");
		key(-3);
		waitFor(() -> integer("playerH_X") < x);
		key(Canvas.KEY_NUM8);
		assertEquals(6.0, value("playerY_Vel_Sensor"), 0);
		key(-4);
		assertEquals(6.0, value("playerX_Vel_Sensor"), 0);
		key(-1);
		assertEquals(-6.0, value("playerY_Vel_Sensor"), 0);
		// Keys set a paddle speed of 6 and taps one of 4. A tap on the bottom edge gives +4 on the
		// vertical paddle and one on the left edge gives -4 on the horizontal one. A 50 px drag
		// acts like a key.
		tap(20, 319);
		assertEquals(4.0, value("playerY_Vel_Sensor"), 0);
		drag(100, 200, 100, 185);
		assertEquals("a drag of 15 px is too short", 4.0, value("playerY_Vel_Sensor"), 0);
		tap(1, 60);
		assertEquals(-4.0, value("playerX_Vel_Sensor"), 0);
		drag(100, 200, 100, 150);
		assertEquals(-6.0, value("playerY_Vel_Sensor"), 0);
		drag(100, 200, 150, 200);
		assertEquals(6.0, value("playerX_Vel_Sensor"), 0);
	}

	@Test
	public void pauseMenu() throws Exception {
		startGame();
		tap(220, 60);
		assertEquals("Pause", game.gameState);
		key(-7);
		assertEquals("Play", game.gameState);
		key(-7);
		assertEquals("Pause", game.gameState);
		// In the pause menu, 52 moves the pointer to x 100, the entry that ends the game, and 54
		// moves it back to 140, which resumes. 53 picks the highlighted entry. Pointer_x is a
		// static of MainCanvas shared with the main menu.
		key(52);
		assertEquals(100, MainCanvas.Pointer_x);
		key(54);
		assertEquals(140, MainCanvas.Pointer_x);
		key(53);
		assertEquals("Play", game.gameState);
		key(-7);
		tap(140, 160);
		assertEquals("Resume", "Play", game.gameState);
		key(-7);
		tap(100, 160);
		assertFalse(game.GameLoop);
		menu();
	}

	@Test
	public void menusStartAtTheirFirstEntryAgain() throws Exception {
		menu();
		key(52);
		tap(170, 270);
		waitFor(() -> current() instanceof GamePlayCanvas);
		game = (GamePlayCanvas) current();
		key(-7);
		key(52);
		key(53);
		assertFalse("Menu chosen by keys", game.GameLoop);
		// startGame selects with -5, so reaching the game again proves the main menu pointer went
		// back to its first entry. The 53 below resuming play proves the same for the pause menu.
		startGame();
		key(-7);
		key(53);
		assertEquals("Play", game.gameState);
	}

	@Test
	public void hostPausesTheGame() throws Exception {
		startGame();
		waitFor(() -> current() == game);
		DualPong.instance.pauseApp();
		assertEquals("Pause", game.gameState);
	}

	/** Plays on from just before time-out with these scores, the ball standing still. */
	private void timeOut(int player, int enemy) throws Exception {
		// Pauses first so the fields are rewritten between frames. The 0.3 left on the timer ends
		// the game after a few frames.
		pause();
		center();
		set(game, "Score_Player", player);
		set(game, "Score_Enemy", enemy);
		set(game, "Time", 0.3);
		game.gameState = "Play";
	}

	/** Ends a game; counts down when the win or lose sound, as the scores give, has played. */
	private CountDownLatch finish(int player, int enemy) throws Exception {
		startGame();
		CountDownLatch sound = sound(player > enemy ? "player_Win" : "player_Lose");
		timeOut(player, enemy);
		waitFor(() -> game.gameState == "Result");
		return sound;
	}

	@Test
	public void resultShowsWinOrLose() throws Exception {
		// A stored best of 50 points keeps a 2-1 win from counting as a high score.
		MainCanvas.Score_Player_DB = 50;
		assertTrue(finish(2, 1).await(10, TimeUnit.SECONDS));
		assertTrue((Boolean) get(game, "result"));
		assertFalse((Boolean) get(game, "highScore"));
		key(-7);
		assertEquals("the right soft key does nothing here", "Result", game.gameState);
		tap(120, 160);
		menu();
		assertTrue(finish(1, 2).await(10, TimeUnit.SECONDS));
		assertFalse((Boolean) get(game, "result"));
		key(-5);
		assertFalse(game.GameLoop);
	}

	@Test
	public void aTieAtTimeOutPlaysOn() throws Exception {
		startGame();
		timeOut(2, 2);
		// Once the tied game's timer has run down, the ball is set moving to show the loop still
		// plays. The enemy's third point then ends it as a loss.
		waitFor(() -> value("Time") <= 0.2);
		set(game, "ballXVel", 1.0);
		waitFor(() -> integer("ballX") > 125);
		assertEquals("Play", game.gameState);
		set(game, "Score_Enemy", 3);
		waitFor(() -> game.gameState == "Result");
		assertFalse((Boolean) get(game, "result"));
	}

	@Test
	public void newHighScoreIsStoredAndReadBack() throws Exception {
		MainCanvas.Score_Player_DB = 0;
		MainCanvas.Score_Enemy_DB = 0;
		finish(5, 2);
		assertTrue((Boolean) get(game, "highScore"));
		record("5|2");
		// Zeroing the statics before leaving shows that the menu refills them from the store, not
		// from what the game left there.
		MainCanvas.Score_Player_DB = 0;
		MainCanvas.Score_Enemy_DB = 0;
		key(-5);
		menu();
		assertEquals(5, MainCanvas.Score_Player_DB);
		assertEquals(2, MainCanvas.Score_Enemy_DB);
	}

	@Test
	public void onlyMorePointsOrFewerAgainstMakeANewHighScore() throws Exception {
		MainCanvas.Score_Player_DB = 3;
		MainCanvas.Score_Enemy_DB = 1;
		// Against a best of 3-1, 3-0 is better by fewer points against and replaces it. 3-2 and
		// 2-3 then beat neither part, so the record stays 3|0.
		finish(3, 0);
		record("3|0");
		key(-5);
		finish(3, 2);
		assertFalse((Boolean) get(game, "highScore"));
		key(-5);
		finish(2, 3);
		assertFalse((Boolean) get(game, "highScore"));
		record("3|0");
		assertEquals(3, MainCanvas.Score_Player_DB);
		assertEquals(0, MainCanvas.Score_Enemy_DB);
	}

	/** Waits for the store to hold this one record, written by the loop thread. */
	private static void record(String expected) throws Exception {
		waitFor(() -> {
			try {
				RecordStore store = RecordStore.openRecordStore("DualPong", false);
				String record = store.getNumRecords() == 1 ? new String(store.getRecord(1)) : null;
				store.closeRecordStore();
				return expected.equals(record);
			} catch (RecordStoreNotFoundException e) {
				return false;
			}
		});
	}

	@Test
	public void playAsksForTheBacklight() throws Exception {
		set(DeviceControl.class, "level", -1);
		// level is reset to -1 through reflection, so the awaited 100 must come from this game's
		// start, because DeviceControl.setLights stores only a changed level.
		startGame();
		waitFor(() -> (Integer) get(DeviceControl.class, "level") == 100);
	}
}
