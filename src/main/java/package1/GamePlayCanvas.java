/*
 * Runs one timed four-paddle pong match in a court bounded by x 0 and 240 and y 40 and 320, where
 * the player guards the top and left edges and a computer opponent guards the bottom and right.
 * The constructor loads images and sounds, then starts a thread whose run loop branches on
 * gameState. "Play" moves the ball and paddles, draws the frame and counts Time down. "Pause"
 * draws a resume/menu overlay, and "Result" shows the outcome. Pointer and key callbacks on the
 * event thread change gameState and the player's paddle velocities, which the loop reads each
 * frame. A win that beats the stored best is written to MainCanvas's static fields and to a record
 * store, and stop() ends the loop and hands the display to a new MainCanvas.
 */
package package1;

import com.nokia.mid.ui.DeviceControl;
import com.utility.ImageButton;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * The game thread started in the constructor and the event-thread callbacks read and write the
 * same fields; only the pause overlay code is guarded, by synchronizing on this object.
 */
public final class GamePlayCanvas extends GameCanvas implements Runnable
{
    /**
     * Drops the pause overlay images and buttons so they can be collected; the Play loop calls it
     * every frame and stop() calls it on exit, while pause_Loading() recreates them. Being
     * synchronized on this object, it cannot run while the Pause branch holds the same lock.
     */
    private synchronized void Garbage_Collection_Pause()
    {
        img_Resume = null;
        btn_Resume = null;
        img_Menu = null;
        btn_Menu = null;
        img_Transparent = null;
        System.gc();
    }

    private Image img_Transparent = null;

    /**
     * Checked by the Pause branch before it draws the overlay; Play and Result set it true on
     * every pass.
     */
    private boolean pause_transparency = true;

    private Image img_Pause = null;
    private static ImageButton btn_Pause = null;

    private Image img_Resume = null;
    private static ImageButton btn_Resume = null;
    private Image img_Menu = null;
    private static ImageButton btn_Menu = null;

    private Image img_Court = null;

    private Image img_Ball = null;
    private Sprite sprite_Ball = null;
    private int ballX;
    private int ballY;
    /**
     * Ball velocity per frame in pixels; the sign gives the direction, and each bounce resets the
     * magnitude to ballSpeed.
     */
    private double ballXVel = 4.4;
    private double ballYVel = 4.4;
    /**
     * Bounce speed, raised by 0.2 at goals and at certain Time values whenever it is at most 7.0,
     * so it can end up to 0.2 above 7.0.
     */
    private double ballSpeed = 4.4;
    /**
     * True for the frame after the ball reaches an edge, which makes the court draw in the
     * highlight colour.
     */
    private boolean goal = false;

    private Image img_PlayerH = null;
    private Sprite sprite_PlayerH = null;
    /**
     * Field initializers run before the constructor body, so these getWidth()/getHeight() halves
     * are read before setFullScreenMode(true) is called.
     */
    private int playerH_X = (getWidth()/2);
    /**
     * Positions are the sprites' top-left corners, because their reference pixel stays at the
     * default (0, 0).
     */
    private int playerH_Y = 33;
    /**
     * Per-frame paddle velocity set by touches and keys; it persists until the next input, so the
     * paddle keeps sliding until it reaches its clamp.
     */
    private double playerX_Vel_Sensor = 0.0;

    private Image img_PlayerV = null;
    private Sprite sprite_PlayerV = null;
    private int playerV_X = -5;
    private int playerV_Y = (getHeight()/2);
    private double playerY_Vel_Sensor = 0.0;
    
    private Image img_EnemyH = null;
    private Sprite sprite_EnemyH = null;
    private int enemyH_X = (getWidth()/2);
    private int enemyH_Y = 301;
    /**
     * Opponent paddle speed; moveEnemy() raises it to 7.4 once ballSpeed reaches 6.0 and never
     * lowers it.
     */
    private double enemyX_Vel = 6.0;

    private Image img_EnemyV = null;
    private Sprite sprite_EnemyV = null;
    private int enemyV_X = 215;
    private int enemyV_Y = (getHeight()/2);
    private double enemyV_Vel = 6.0;

    /**
     * Match countdown: Play subtracts 0.05 per frame while it is above 0.2, so about (99 - 0.2) /
     * 0.05 ≈ 1976 frames pass before it stops.
     */
    private double Time = 99.0;

    /**
     * Set when the match ends: true for a player win and false for a loss; result_Update() reads
     * it.
     */
    private boolean result;

    private Player player_Score;
    private Player player_Paddle;
    private Player player_Lose;
    private Player player_Win;

    
    
    private Image img_Trans1;
    private Image img_Trans2;
    /**
     * The player scores when the ball reaches the right or bottom edge, and the opponent scores
     * when it reaches the left or top edge.
     */
    private int Score_Player = 0;
    private int Score_Enemy = 0;

    /**
     * Set only when this win replaced the stored best score, which switches the result screen to
     * the longer message.
     */
    private boolean highScore = false;

    //Ad Banner
    private Image img_Ad_Banner;
    private ImageButton btn_Ad_Banner;
    //Ad Banner

    //Key/pointer Touch Position - X,Y
    private static int press_X;
    /**
     * Where the last touch went down; pointerReleased() measures against it to detect swipes.
     */
    private static int press_Y;

    //Game States
    public String gameState = "";
    /**
     * Cleared only by stop(), after which the run loop exits at its next while check.
     */
    public boolean GameLoop;

    //Game Constructor
    public GamePlayCanvas()
    {
        // false leaves key events delivered to keyPressed() instead of suppressing the game-action
        // keys.
        super(false);
        setFullScreenMode(true);

        // Resets the static pause-menu selection to Resume (index 1), with the pointer at (140,
        // 80), which is the x that Pointer_Position() uses for index 1.
        MenuIndex = 1;
        MainCanvas.Pointer_x = 140;
        MainCanvas.Pointer_y = 80;

        try
        {   //Buttons
            img_Pause = Image.createImage("/GamePlay/Buttons/btn_Pause.png");

            //Backgrounds
            img_Court = Image.createImage("/GamePlay/court.png");

            //Object Images
            img_Ball = Image.createImage("/GamePlay/ball.png");
            img_PlayerH = Image.createImage("/GamePlay/pad_PlayerH.png");
            img_PlayerV = Image.createImage("/GamePlay/pad_PlayerV.png");
            img_EnemyH = Image.createImage("/GamePlay/pad_EnemyH.png");
            img_EnemyV = Image.createImage("/GamePlay/pad_EnemyV.png");

            //Transparent Buttons
            img_Trans1 = Image.createImage("/GamePlay/30x20.png");
            img_Trans2 = Image.createImage("/GamePlay/50x40.png");
        }
        catch(IOException ioe)
        {
            System.out.println(ioe);
        }

        //Pause Button Allocation
        btn_Pause = new ImageButton(img_Pause.getWidth(), img_Pause.getHeight(), Graphics.TOP|Graphics.LEFT, img_Pause);
        btn_Pause.setXY(205, 45);

        
        //Objects Allocations
        Random ran = new Random();
        sprite_Ball = new Sprite(img_Ball, img_Ball.getWidth(), img_Ball.getHeight());
        // nextInt() can be negative, so % 40 gives -39..39 and Math.abs turns that into 0..39.
        // This places the ball at x 100..139 and y 140..179.
        ballX = Math.abs(ran.nextInt()%40) + 100;
        ballY = Math.abs(ran.nextInt()%40) + 140;
        System.out.println(""+ballX+"+"+ballY);

        sprite_PlayerH = new Sprite(img_PlayerH, img_PlayerH.getWidth(), img_PlayerH.getHeight());
        sprite_PlayerV = new Sprite(img_PlayerV, img_PlayerV.getWidth(), img_PlayerV.getHeight());
        sprite_EnemyH = new Sprite(img_EnemyH, img_EnemyH.getWidth(), img_EnemyH.getHeight());
        sprite_EnemyV = new Sprite(img_EnemyV, img_EnemyV.getWidth(), img_EnemyV.getHeight());

    //Sound
        try
        {
            // Players are only created here; each sound method realizes, prefetches and starts one
            // when it is needed. Any failure here is ignored.
            player_Score = Manager.createPlayer(getClass().getResourceAsStream("/com/audio/sfx_Score.wav"), "audio/x-wav");
            player_Paddle = Manager.createPlayer(getClass().getResourceAsStream("/com/audio/sfx_Paddle.wav"), "audio/x-wav");
            player_Lose = Manager.createPlayer(getClass().getResourceAsStream("/com/audio/sfx_Lose.wav"), "audio/x-wav");
            player_Win = Manager.createPlayer(getClass().getResourceAsStream("/com/audio/sfx_Win.wav"), "audio/x-wav");
        }
        catch(Exception e){}
    //Sound

        //Game States
        
        GameLoop = true;
        // gameState is compared with == throughout, so it must only ever hold these string
        // literals, which Java interns to single instances.
        gameState = "Play";

        // The loop thread starts only after every field above is set up, because run() uses them
        // from its first pass.
        new Thread(this).start();
    }
    //Game Constructor

    public final void run()
    {
        //Graphics Variables
        Graphics screen;

        //Display
        while(GameLoop)
        {
        //Play
            if(gameState == "Play")
            {
                //Keeps the backlight on
                    DeviceControl.setLights(0, 100);

                // Play clears the pause overlay on every frame, so each entry into Pause rebuilds
                // it through pause_Loading().
                Garbage_Collection_Pause();
                pause_transparency = true;
                // Shows the frame drawn in the previous pass before the off-screen buffer is
                // redrawn below.
                flushGraphics();

                screen = getGraphics();
                    //Clears Screen
                    screen.setColor(0x000000);
                    screen.fillRect(0, 0, getWidth(), getHeight());
                    //Clears Screen

                    //Court
                    //Highlights the court while a goal is scored
                    if(goal==false){screen.setColor(0x4F4FC7);}
                    else{screen.setColor(0xE2F544);}
                    // Fills from y 40 down; the band above it stays black from the clear.
                    screen.fillRect(0, 40, getWidth(), getHeight());
                    //Court-Lines-Goal
                    screen.drawImage(img_Court, 0, 0, Graphics.TOP|Graphics.LEFT);
                    //Court

                    //Pause Button
                    btn_Pause.drawButton(screen);

                    //Transparent(30x20 Px), For Scoring
                    screen.setColor(0xFFFFFF);
                    // Each label is drawn into a small mutable image and then blitted rotated 90
                    // degrees so it reads sideways like the court; a 30 by 20 image lands as 20 by
                    // 30.
                    Image Scoring_Trans1 = Image.createImage(30, 20);
                    Graphics temp = Scoring_Trans1.getGraphics();
                    temp.drawImage(img_Trans1, 0, 0, Graphics.TOP|Graphics.LEFT);
                    temp.drawString(Score_Player+"", 15, 0, Graphics.TOP|Graphics.HCENTER);
                    // The score reads rotated and is centred at (120, 144). The enemy score below is
                    // centred at (120, 219).
                    screen.drawRegion(Scoring_Trans1, 0, 0, 30, 20, Sprite.TRANS_ROT90, 120, 160-16, Graphics.VCENTER|Graphics.HCENTER);

                    Image Scoring_Trans2 = Image.createImage(30, 20);
                    temp = Scoring_Trans2.getGraphics();
                    temp.drawImage(img_Trans1, 0, 0, Graphics.TOP|Graphics.LEFT);
                    temp.drawString(Score_Enemy+"", 15, 0, Graphics.TOP|Graphics.HCENTER);
                    screen.drawRegion(Scoring_Trans2, 0, 0, 30, 20, Sprite.TRANS_ROT90, 120, 160+59, Graphics.VCENTER|Graphics.HCENTER);

                    //Time (Transparent) 
                    Image Time_Trans = Image.createImage(50, 40);
                    temp = Time_Trans.getGraphics();
                    temp.drawImage(img_Trans2, 0, 0, Graphics.TOP|Graphics.LEFT);
                    temp.drawString("Time", 25, 0, Graphics.TOP|Graphics.HCENTER);
                    // Below 15, the number turns red on even whole values and white on odd ones,
                    // so it blinks as each whole unit passes, which is every 20 frames at 0.05 per
                    // frame.
                    if(((int)Time)%2==0 && Time<15){temp.setColor(0xFF0000);}
                    else{temp.setColor(0xFFFFFF);}
                    temp.drawString(""+(int)Time, 25, 20, Graphics.TOP|Graphics.HCENTER);
                    temp.setColor(0x4F4FC7);
                    screen.drawRegion(Time_Trans, 0, 0, 50, 40, Sprite.TRANS_ROT90, 212, 160+126, Graphics.VCENTER|Graphics.HCENTER);
                    //Time
                    
                    //Gameplay

                        //Ball
                        ballX += ballXVel;
                        // Adding a double to an int truncates toward zero. At speed 4.4 from x 100
                        // the ball moves to (int)104.4 = 104, but at -4.4 it moves to (int)95.6 =
                        // 95, so leftward and upward moves are one pixel longer.
                        ballY += ballYVel;
                        // Reset before the edge checks, so the highlight lasts one frame per goal;
                        // this frame's court was already drawn with the previous value.
                        goal = false;

                        // Each window is 0.2 wide and Time falls 0.05 per frame, so Time sits
                        // inside it for several consecutive frames and each of those frames adds
                        // 0.2. The 7.0 check is what stops further additions.
                        if(ballSpeed<=7.0 && Time>69.8 && Time<70.0){ballSpeed += 0.2;}
                        if(ballSpeed<=7.0 && Time>59.8 && Time<60.0){ballSpeed += 0.2;}
                        if(ballSpeed<=7.0 && Time>49.8 && Time<50.0){ballSpeed += 0.2;}
                        if(ballSpeed<=7.0 && Time>39.8 && Time<40.0){ballSpeed += 0.2;}
                        if(ballSpeed<=7.0 && Time>29.8 && Time<30.0){ballSpeed += 0.2;}
                        if(ballSpeed<=7.0 && Time>19.8 && Time<20.0){ballSpeed += 0.2;}

                        // Edges are checked in the order left, right, top, bottom, and only the
                        // first match is handled in a frame. Velocity is set to point back inward
                        // rather than negated, so the ball heads back into the court.
                        if(ballX<=0)
                        {   //Left
                            ballXVel = ballSpeed;
                            goal = true;
                            Score_Enemy++;

                            scoreSound();
                            if(ballSpeed<=7.0){ballSpeed += 0.2;}
                        }
                        else if(ballX>=240)
                        {   //Right
                            ballXVel = -ballSpeed;
                            goal = true;
                            Score_Player++;

                            scoreSound();
                            if(ballSpeed<=7.0){ballSpeed += 0.2;}
                        }
                        else if(ballY<=40)
                        {   //Top
                            ballYVel = ballSpeed;
                            goal = true;
                            Score_Enemy++;

                            scoreSound();
                            if(ballSpeed<=7.0){ballSpeed += 0.2;}
                        }
                        else if(ballY>=320)
                        {   //Bottom
                            ballYVel = -ballSpeed;
                            goal = true;
                            Score_Player++;
                            
                            scoreSound();
                            if(ballSpeed<=7.0){ballSpeed += 0.2;}
                        }

                        //Collision Detection
                            //Enemy Horizontal
                            if(sprite_Ball.collidesWith(sprite_EnemyH, false) == true)
                            {paddleSound();
                                // Sprites were last positioned at the end of the previous frame,
                                // so these tests use where the ball and paddles were drawn, not
                                // the positions just computed. Only the first colliding paddle in
                                // this chain is handled; each one sends the ball away from that
                                // paddle's side and sets the other axis from the player's current
                                // paddle velocity.
                                ballYVel = -ballSpeed;
                                if(playerX_Vel_Sensor<0){ballXVel = -ballSpeed;}
                            }
                            //Enemy Vertical
                            else if(sprite_Ball.collidesWith(sprite_EnemyV, false) == true)
                            {paddleSound();
                                ballXVel = -ballSpeed;
                                if(playerY_Vel_Sensor>0){ballYVel = ballSpeed;}
                            }
                            //Player Vertical
                            else if(sprite_Ball.collidesWith(sprite_PlayerV, false) == true)
                            {paddleSound();
                                ballXVel = ballSpeed;
                                if(playerY_Vel_Sensor>0){ballYVel = ballSpeed;}
                            }
                            //Player Horizontal
                            else if(sprite_Ball.collidesWith(sprite_PlayerH, false) == true)
                            {paddleSound();
                                ballYVel = ballSpeed;
                                if(playerX_Vel_Sensor>0){ballXVel = ballSpeed;}
                            }
                        //Collision Detection
                    //Ball
                    
                        //Player
                        playerH_X += playerX_Vel_Sensor;
                        playerV_Y += playerY_Vel_Sensor;

                        // Keeps the top paddle between x 5 and 230 minus its width.
                        if(playerH_X<=5){playerH_X = 5;}
                        else if(playerH_X+sprite_PlayerH.getWidth()>=230)
                        {playerH_X = 230 - sprite_PlayerH.getWidth();}

                        // Keeps the left paddle between y 45 and 308 minus its height.
                        if(playerV_Y<=45){playerV_Y = 45;}
                        else if(playerV_Y+sprite_PlayerV.getHeight()>=308)
                        {playerV_Y = 308 - sprite_PlayerV.getHeight();}
                        //Player

                        //Enemy
                        moveEnemy();
                        //Enemy

                    //Gameplay
                    
                    //Player
                    sprite_PlayerH.setRefPixelPosition(playerH_X, playerH_Y);
                    // The collision box is the whole image, so the tests above work on full
                    // rectangles.
                    sprite_PlayerH.defineCollisionRectangle(0, 0, img_PlayerH.getWidth(), img_PlayerH.getHeight());
                    sprite_PlayerH.paint(screen);

                    sprite_PlayerV.setRefPixelPosition(playerV_X, playerV_Y);
                    sprite_PlayerV.defineCollisionRectangle(0, 0, img_PlayerV.getWidth(), img_PlayerV.getHeight());
                    sprite_PlayerV.paint(screen);
                    //Player

                    //Enemy
                    sprite_EnemyH.setRefPixelPosition(enemyH_X, enemyH_Y);
                    sprite_EnemyH.defineCollisionRectangle(0, 0, img_EnemyH.getWidth(), img_EnemyH.getHeight());
                    sprite_EnemyH.paint(screen);

                    sprite_EnemyV.setRefPixelPosition(enemyV_X, enemyV_Y);
                    sprite_EnemyV.defineCollisionRectangle(0, 0, img_EnemyV.getWidth(), img_EnemyV.getHeight());
                    sprite_EnemyV.paint(screen);
                    //Enemy

                    //Ball
                    sprite_Ball.setRefPixelPosition(ballX, ballY);
                    sprite_Ball.defineCollisionRectangle(0, 0, img_Ball.getWidth(), img_Ball.getHeight());
                    sprite_Ball.paint(screen);
                    //Ball

                    //Timer
                    if(Time>0.2){Time -= 0.05;}
                    
                    // A tie keeps the game in Play, with Time held at its floor, until either side
                    // scores.
                    if(Time<=0.2 && Score_Player!=Score_Enemy)
                    {
                        gameState = "Result";
                        if(Score_Player>Score_Enemy)
                        {
                            result = true;
                            
                            winSound();
                            // More player goals beats the stored best, and equal player goals
                            // beats it only with fewer opponent goals. For example, a stored 5|3
                            // is replaced by 5|2 but not by 4|0.
                            if(Score_Player>MainCanvas.Score_Player_DB || (Score_Player==MainCanvas.Score_Player_DB && Score_Enemy<MainCanvas.Score_Enemy_DB))
                            {
                                MainCanvas.Score_Player_DB = Score_Player;
                                MainCanvas.Score_Enemy_DB = Score_Enemy;
                                //Highest Score Bookmarked

                                highScore = true;

                                    //BookMark Score: Store in Database
                                    bookmarkScore(Score_Player+"|"+Score_Enemy);
                                    System.out.println("BookmarkSaved");
                                    //BookMark Score: Store in Database
                                //Highest Score Bookmarked
                            }
                        }
                        else if(Score_Player<Score_Enemy)
                        {
                            result = false;

                            loseSound();
                        }
                    }

                try
                {
                    // Yields the CPU briefly between frames, giving the event thread a chance to
                    // run.
                    Thread.sleep(1L);
                }
                catch(Exception e){}
            }
        //Play
            
        //Pause
            else if(gameState == "Pause")
            {
                // Each pass flushes what the previous pass drew, so the overlay appears one pass
                // after it is drawn.
                flushGraphics();
                // stop() drops the overlay on the event thread; the lock keeps it from doing so
                // between the loading and the drawing.
                synchronized(this)
                {
                // pause_Loading() rebuilds the overlay from resources on each pass, because Play
                // and stop() discard it.
                if(pause_transparency == true)
                {   pause_Loading();
                    screen = getGraphics();

                    //Transparency
                    screen.drawImage(img_Transparent, 0, 0, Graphics.TOP|Graphics.LEFT);
                    //Transparency
                    pause_Loading();btn_Resume.drawButton(screen);btn_Menu.drawButton(screen);
                    MainCanvas.btn_MenuPointer.drawButton(screen);
                }
                }
            }
        //Pause

        //Result
            else if(gameState == "Result")
            {
                // Result redraws the outcome screen on each pass until a tap or select calls
                // stop().
                pause_transparency = true;

                flushGraphics();
                screen = getGraphics();
                
                result_Update(screen);
            }
        //Result
        }
    }

    //moveEnemy()
    private void moveEnemy()
    {
        //Difficulty
            if(ballSpeed>=6.0){enemyX_Vel = 7.4; enemyV_Vel = 7.4;}
        //Difficulty

        //enemyH_X
        if(ballX<enemyH_X + sprite_EnemyH.getWidth()/2 && ballY>60)
        {
            // The bottom paddle moves to centre itself on the ball's x once the ball is below y
            // 60. Enemy positions are ints, so 7.4 steps truncate like the ball's: 100 - 7.4 gives
            // 92, while 100 + 7.4 gives 107.
            enemyH_X -= enemyX_Vel;
        }
        if(ballX>enemyH_X + sprite_EnemyH.getWidth()/2 && ballY>60)
        {
            enemyH_X += enemyX_Vel;
        }

        //enemyV_Y
        if(ballY<enemyV_Y && ballX>20)
        {
            // The right paddle compares the ball's y against its own top edge rather than its
            // centre, and moves only once the ball is right of x 20.
            enemyV_Y -= enemyV_Vel;
        }
        if(ballY>enemyV_Y && ballX>20)
        {
            enemyV_Y += enemyV_Vel;
        }

        //Boundary
        if(enemyH_X<=12){enemyH_X = 12;}
        else if(enemyH_X+sprite_EnemyH.getWidth()>=235)
        {enemyH_X = 235 - sprite_EnemyH.getWidth();}

        // Clamps the right paddle to y 48 through 315 minus its height, just as the bottom paddle
        // was clamped to x 12 through 235 minus its width.
        if(enemyV_Y<=48){enemyV_Y = 48;}
        else if(enemyV_Y+sprite_EnemyV.getHeight()>=315)
        {enemyV_Y = 315 - sprite_EnemyV.getHeight();}
        //Boundary
    }
    //moveEnemy()

    //scoreSound()
    private void scoreSound()
    {
        // Realizing or prefetching an already prepared player returns at once, so each call
        // effectively restarts playback. Any exception, including one from a player that was never
        // created, is ignored.
        try
        {
            player_Score.realize();
            player_Score.prefetch();
            player_Score.start();
        }
        catch(Exception e){}
    }
    //scoreSound()

    //paddleSound()
    private void paddleSound()
    {
        try
        {
            player_Paddle.realize();
            player_Paddle.prefetch();
            player_Paddle.start();
        }
        catch(Exception e){}
    }
    //paddleSound()

    //loseSound()
    private void loseSound()
    {
        try
        {
            player_Lose.realize();
            player_Lose.prefetch();
            player_Lose.start();
        }
        catch(Exception e){}
    }
    //loseSound()

    //winSound()
    private void winSound()
    {
        try
        {
            player_Win.realize();
            player_Win.prefetch();
            player_Win.start();
        }
        catch(Exception e){}
    }
    //winSound()

    private boolean pause_Loading()
    {
        try
        {
            // Called from the Pause loop on every pass and from pointerPressed(), so these
            // resources are reread often; Garbage_Collection_Pause() is what drops them.
            img_Transparent = Image.createImage("/GamePlay/Buttons/Transparent.png");

            img_Resume = Image.createImage("/GamePlay/Buttons/btn_Resume.png");
            img_Menu = Image.createImage("/GamePlay/Buttons/btn_Menu.png");
        }
        catch(IOException ioe){System.out.println(ioe);}

        // Places the shared menu pointer at the x chosen by Pointer_Position(), so key moves show
        // on the next pass.
        MainCanvas.btn_MenuPointer.setXY(MainCanvas.Pointer_x, MainCanvas.Pointer_y);
        // Resume sits at x 130 and Menu at x 90, next to the pointer's x of 140 for index 1 and
        // 100 for index 2.
        btn_Resume = new ImageButton(img_Resume.getWidth(), img_Resume.getHeight(), Graphics.TOP|Graphics.LEFT, img_Resume);
        btn_Resume.setXY(130, 120);

        btn_Menu = new ImageButton(img_Menu.getWidth(), img_Menu.getHeight(), Graphics.TOP|Graphics.LEFT, img_Menu);
        btn_Menu.setXY(90, 120);

        return true;
    }

    /**
     * Draws black text on white, rotated 90 degrees and centred at (120, 160). A high-score win
     * uses a 240 by 40 image that holds both lines.
     */
    private void result_Update(Graphics screen)
    {
        screen.setColor(0xFFFFFF);
        screen.fillRect(0, 0, getWidth(), getHeight());

        screen.setColor(0x000000);
        if(result==true)
        {
            if(highScore==false)
            {
                Image img_Result = Image.createImage(80, 20);
                Graphics temp = img_Result.getGraphics();
                temp.drawString("YOU WIN", 40, 0, Graphics.TOP|Graphics.HCENTER);
                screen.drawRegion(img_Result, 0, 0, 80, 20, Sprite.TRANS_ROT90, 120, 160, Graphics.VCENTER|Graphics.HCENTER);
            }
            else
            {
                Image img_Result = Image.createImage(240, 40);
                Graphics temp = img_Result.getGraphics();
                temp.drawString("YOU WIN", 120, 0, Graphics.TOP|Graphics.HCENTER);
                temp.drawString("NEW HIGH SCORE IS "+Score_Player+" : "+Score_Enemy, 120, 20, Graphics.TOP|Graphics.HCENTER);
                
                screen.drawRegion(img_Result, 0, 0, 240, 40, Sprite.TRANS_ROT90, 120, 160, Graphics.VCENTER|Graphics.HCENTER);
            }
        }
        else
        {
            Image img_Result = Image.createImage(80, 20);
            Graphics temp = img_Result.getGraphics();
            temp.drawString("YOU LOSE", 40, 0, Graphics.TOP|Graphics.HCENTER);
            screen.drawRegion(img_Result, 0, 0, 80, 20, Sprite.TRANS_ROT90, 120, 160, Graphics.VCENTER|Graphics.HCENTER);
        }
    }

    //Show-Hide Game Canvas
    protected final void showNotify() {}
    /**
     * Anything that hides the canvas drops the match into Pause, and showNotify() does not resume
     * it.
     */
    protected final void hideNotify() {gameState="Pause";}
    //Show-Hide Game Canvas

    //Pointer
    protected final void pointerPressed(int x, int y)
    {
        // The state blocks below are separate ifs, so one tap can pass through several: a tap that
        // hits Pause is also tested against the pause buttons in the same call.
        if(gameState == "Play")
        {
            System.out.println("Play");
            if(btn_Pause.isPressed(x, y)== true){gameState = "Pause";}

            // A tap in the left strip (x 1 to 39) starts the left paddle moving at 4 toward the
            // tap's y, and the strip from y 41 to 79 does the same for the top paddle along x.
            // Taps elsewhere keep the current velocities.
            if(x>0 && x<40)
            {
                if(y>playerV_Y){playerY_Vel_Sensor = 4.0;}
                else {playerY_Vel_Sensor = -4.0;}
            }

            if(y>40 && y<80)
            {
                if(x>playerH_X){playerX_Vel_Sensor = 4.0;}
                else {playerX_Vel_Sensor = -4.0;}
            }
        }

        // pause_Loading() runs first so that btn_Menu and btn_Resume exist for the hit tests,
        // since the Play loop may have nulled them.
        if(gameState == "Pause")
        {
            //Reloads the pause buttons
            pause_Loading();

            if(GameLoop == true)
            {
                if(btn_Menu.isPressed(x, y) == true){stop();}
                else if(btn_Resume.isPressed(x, y) == true)
                {flushGraphics();gameState = "Play";}
            }
        }

        if(gameState == "Result")
        {
            if(GameLoop == true){stop();}
        }

        // Recorded in every state so the next release can be measured against it.
        press_X = x;
        press_Y = y;
    }

    protected final void pointerReleased(int x, int y)
    {
        if(gameState == "Play")
        {
                // A drag longer than 15 pixels sets a paddle moving at 6 in the drag's direction:
                // vertical drags drive the left paddle and horizontal ones the top paddle. For
                // example, press (100, 100) and release (100, 130) gives 30 > 15, so the left
                // paddle moves down at 6.
                if(Math.abs(y-press_Y)>15)
                {
                    if(press_Y<y)
                    {
                        playerY_Vel_Sensor = 6.0;
                        repaint();
                    }
                    else if(press_Y>y)
                    {
                        playerY_Vel_Sensor = -6.0;
                        repaint();
                    }
                }

                if(Math.abs(x-press_X)>15)
                {
                    if(press_X<x)
                    {
                        playerX_Vel_Sensor = 6.0;
                        repaint();
                    }
                    else if(press_X>x)
                    {
                        playerX_Vel_Sensor = -6.0;
                        repaint();
                    }
                }
       }
    }
    //Pointer

    //Key-Pressed-Moving Key Pressed
        private static int MenuIndex = 1;
        /**
         * MenuIndex 1 selects Resume and 2 selects Menu; it is static and the constructor resets
         * it to 1.
         */
        private RecordStore recordStore;

    //Device key codes: -1 up, -2 down, -3 left, -4 right, -5 select, -7 right soft key
    protected final void keyPressed(int keys)
    {
        // Keys set the same velocities as swipes, at 6, and nothing here resets them when a key is
        // released.
        if(gameState == "Play")
        {
            if(keys == -3 || keys == Canvas.KEY_NUM4)
            {
                playerX_Vel_Sensor = -6.0;
            }
            else if(keys == -4 || keys == Canvas.KEY_NUM6)
            {
                playerX_Vel_Sensor = 6.0;
            }

            if(keys == -1 || keys == Canvas.KEY_NUM2)
            {
                playerY_Vel_Sensor = -6.0;
            }
            else if(keys == -2 || keys == Canvas.KEY_NUM8)
            {
                playerY_Vel_Sensor = 6.0;
            }

        }

        if(gameState == "Pause")
        {

            // Left moves the selection to Menu (index 2) and right moves it back to Resume (index
            // 1); the bounds keep MenuIndex within 1 to 2.
            if(keys == Canvas.KEY_NUM4 || keys == -3)
            {
                if(MenuIndex<2)
                {
                    MenuIndex++;
                    Pointer_Position();
                }
            }
            else if(keys == Canvas.KEY_NUM6 || keys == -4)
            {
                if(MenuIndex>1)
                {
                    MenuIndex--;
                    Pointer_Position();
                }
            }

            // Select either resumes play or leaves the match through stop().
            if(keys == -5 || keys == Canvas.KEY_NUM5)
            {
                if(MenuIndex == 1){gameState = "Play";}
                else if(MenuIndex == 2) {stop();}
                
            }
        }

        if(gameState == "Result")
        {
            if(keys == -5 || keys == Canvas.KEY_NUM5)
            {
                if(GameLoop == true){stop();}
            }
        }

        // The right soft key toggles between Play and Pause; the Result state ignores it.
        if(keys == -7)
        {
            if(gameState == "Play")
            {gameState = "Pause";}
            else if(gameState == "Pause")
            {gameState = "Play";}
        }

        repaint();
    }

    /**
     * Only x changes; y stays at the 80 set by the constructor.
     */
    private static void Pointer_Position()
    {
        if(MenuIndex == 1)
        {
            MainCanvas.Pointer_x = 140;
        }
        else if(MenuIndex == 2)
        {
            MainCanvas.Pointer_x = 100;
        }
    }
    //Key-Pressed-Moving Key Pressed

    private void stop()
    {
        //Other Objects----------------------:
        GameLoop = false;
        // GameLoop is cleared first so the run loop exits at its next check, then the display
        // switches to a fresh MainCanvas.
        DualPong.instance.display.setCurrent(new MainCanvas());
        //Other Objects----------------------:

        //Garbage Collection-----------------------------------------------------:
        flushGraphics();

        //Sound-----------------------------------
            //Sound Deallocate
            // A player the device could not create is null, and so is every one after it.
            try
            {
            player_Score.deallocate();
            player_Score.close();

            player_Paddle.deallocate();
            player_Paddle.close();

            player_Lose.deallocate();
            player_Lose.close();

            player_Win.deallocate();
            player_Win.close();
            }
            catch(Exception e){}
            //Sound Deallocate
        //Sound-----------------------------------
            
        //Dispose Images-----------------------------:
            //main
            img_Pause = null;
            // The button fields are static, so they would otherwise keep their images reachable
            // after this canvas is gone.
            btn_Pause = null;

            //gamePlay
            img_Court = null;
            img_Ball = null;    sprite_Ball = null;
            img_PlayerH = null; img_PlayerV = null;
            sprite_PlayerH = null; sprite_PlayerV = null;
            img_EnemyH = null; img_EnemyV = null;
            sprite_EnemyH = null; sprite_EnemyV = null;

            img_Ad_Banner = null;
            btn_Ad_Banner = null;

            img_Trans1 = null;
            img_Trans2 = null;
        //Dispose Images-----------------------------:
        
        //Invoke Garbage Collection
        System.gc();Garbage_Collection_Pause();
        //Garbage Collection-----------------------------------------------------:
    }

/**
 * Keeps a single record: the store is deleted first, and a missing store only prints the
 * exception. It is then recreated and the score is added as the bytes of text such as "5|3".
 */
private void bookmarkScore(String Score)
{
    // Every exception here is printed rather than passed on, so a failed save still leaves the new
    // best score set in MainCanvas.
    try
    {   //Delete Bookmark
        try
        {
            RecordStore.deleteRecordStore("DualPong");
            System.out.println("Deleted");
        }
        catch(Exception clearException){System.out.println(clearException.toString());}
        //Delete Bookmark

        recordStore = RecordStore.openRecordStore("DualPong", true);

        byte[] data = Score.getBytes();
        recordStore.addRecord(data, 0, data.length);

        recordStore.closeRecordStore();
    }
    catch(Exception recordException){System.out.println(recordException.toString());}

    System.out.println(Score);
}

}
