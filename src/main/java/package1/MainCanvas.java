/*
 * Runs the start screens of the game: a two-image splash, a row of five menu buttons, and Score,
 * Help and About pages, all painted on one full-screen canvas. One static string, Page, selects
 * what paint, pointerPressed, pointerReleased and keyPressed do; each handler branches on it and
 * ends with a repaint. Each page's images and buttons are loaded by its *_Loading method when the
 * page is painted or touched, and are dropped again by the Garbage_Collection methods or the Back
 * handler when it is left. The constructor reads the saved score pair from a record store and
 * starts a thread that moves Page from Splash to Main_Menu after two one-second pauses. Choosing
 * Start Game hands the display to a new GamePlayCanvas.
 */
package package1;

import com.utility.ImageButton;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

/**
 * Page, the menu buttons, the pointer position, press_Y and the score pair are static, so every
 * instance shares them and they outlive any one canvas.
 */
public final class MainCanvas extends Canvas
{
    protected final void showNotify()
    {
        
    }
    
    protected final void hideNotify()
    {
        
    }
    
    /**
     * Sets the pointer on the first menu item, loads the saved score pair, loads the splash and
     * Back images, and starts the splash timer thread; the constructor returns before that thread
     * finishes.
     */
    public MainCanvas()
    {
    	setFullScreenMode(true);
    	
    	// These values match what Pointer_Position gives for index 1, so the pointer starts over
    	// Start Game at x 165.
    	MenuIndex = 1;
    	Pointer_x = 165;
    	Pointer_y = 215;

    	
    	//RECORD STORE STREAM
		//**************************************************
		Bookmark = getBookMarkedData();
		// The stored value has the form "player|enemy"; the default "0" from getBookMarkedData has
		// length 1 and leaves both scores at 0. Example: "12|7" gives separator 2, Score_Player_DB
		// 12 and Score_Enemy_DB 7.
		if(Bookmark.length() > 2)
		{
			int separator = Bookmark.indexOf('|');
			Score_Player_DB	=	Integer.parseInt(Bookmark.substring(0,separator));
			Score_Enemy_DB	=	Integer.parseInt(Bookmark.substring(separator+1,Bookmark.length()));
		}
		
		//**************************************************
    	
         if(Page == "Splash")
        {
        	try 
            {
        		imgSplashScreen = Image.createImage("/Splash.png");
			} 
            catch (IOException e)
			{
				e.printStackTrace();
			}
        }
         
         try
 		{
         	img_Back = Image.createImage("/MainMenu/btn_Back.png");
 		}
         catch (IOException e)
 		{
        	  System.out.println(e);
         }
         // The Back button is sized from its image, so img_Back must have loaded before this line.
         btn_Back = new ImageButton(img_Back.getWidth(), img_Back.getHeight(), Graphics.TOP|Graphics.LEFT, img_Back);
         
         // The same Back button at (205,5) is drawn and tested on the Score, Help and About pages.
         btn_Back.setXY(205,5);
         
        
     	//Thread for Splash Time
        (new Thread(new Runnable()
		{
			// Runs off the event thread so the sleeps do not block painting: Splash.png shows for
			// one second and Splash2.png for another, then Page becomes Main_Menu, the splash
			// image is released, and the menu is loaded and repainted.
			public final void run()
			{
				if(Page == "Splash")
				{
					try 
					{
						Thread.sleep(1000);
					}
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
					
					try 
		            {
		        		imgSplashScreen = Image.createImage("/Splash2.png");
					} 
		            catch (IOException e)
					{
						e.printStackTrace();
					}
					
					// Repaints so the second splash image is shown during the second pause.
					repaint();
					
					try 
					{
						Thread.sleep(1000);
					}
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
		        	
		            // Page must change before the splash image is released, because paint draws
		            // imgSplashScreen only while Page is Splash; this way no paint draws the
		            // released image.
		            Page = "Main_Menu";
		        	Garbage_Collection_Splash();
				}
				
				if(Page == "Main_Menu")
				{
					Main_Menu_Loading();
				}
				
	        	// Runs whatever Page is at this point, so the menu buttons exist before the
	        	// repaint that follows.
	        	Main_Menu_Loading();
	        	repaint();
			}
	        		
		})).start();	//Thread for Splash Time Ends
    }
    
    
    /**
     * Loads the seven menu images, rebuilds the pointer and the five item buttons (each sized to
     * its image), and places them. It is called on every menu paint and menu press, so it also
     * restores the buttons after Garbage_Collection_Menu has cleared them.
     */
    final boolean Main_Menu_Loading()
    {
    	   try
      		{
      			img_Background = Image.createImage("/MainMenu/background.png");
      	        	    		
      			img_MenuPointer = Image.createImage("/MainMenu/MenuPointer.png");
      		
      			img_StartGame = Image.createImage("/MainMenu/btn_StartGame.png");
      	        	    		
      			img_Score = Image.createImage("/MainMenu/btn_Score.png");
    	    		
      			img_About = Image.createImage("/MainMenu/btn_About.png");
    	    		
      			img_Help = Image.createImage("/MainMenu/btn_Help.png");
    	    		
      			img_Exit = Image.createImage("/MainMenu/btn_Exit.png");
      		}
      		catch(IOException ioex)
      		{
      			System.out.println(ioex);
      		}
    		
      		btn_MenuPointer = new ImageButton(img_MenuPointer.getWidth(), img_MenuPointer.getHeight(), Graphics.TOP|Graphics.LEFT, img_MenuPointer);
    		btn_StartGame = new ImageButton(img_StartGame.getWidth(), img_StartGame.getHeight(), Graphics.TOP|Graphics.LEFT, img_StartGame);
    		btn_Score = new ImageButton(img_Score.getWidth(), img_Score.getHeight(), Graphics.TOP|Graphics.LEFT, img_Score);
    		btn_About = new ImageButton(img_About.getWidth(), img_About.getHeight(), Graphics.TOP|Graphics.LEFT, img_About);
    		btn_Help = new ImageButton(img_Help.getWidth(), img_Help.getHeight(), Graphics.TOP|Graphics.LEFT, img_Help);
    		btn_Exit = new ImageButton(img_Exit.getWidth(), img_Exit.getHeight(), Graphics.TOP|Graphics.LEFT, img_Exit);
    		
    		// Pointer_x and Pointer_y are static and set by Pointer_Position, so the pointer keeps
    		// its place across reloads.
    		btn_MenuPointer.setXY(Pointer_x, Pointer_y);
    		
    		// The items sit on one row at y 231, 25 apart, from x 160 (Start Game) down to x 60
    		// (Exit); the pointer x from Pointer_Position is always its item's x plus 5.
    		btn_StartGame.setXY(160,231);
    		btn_Score.setXY(135,231);
    		btn_About.setXY(110,231);
    		btn_Help.setXY(85,231);
    		btn_Exit.setXY(60,231);
    		
    		return true;
    }
    
    
    /**
     * Loads the Score page background; paint draws the score text itself from Score_Player_DB and
     * Score_Enemy_DB.
     */
    private boolean Score_Loading()
    {
    	try
		{
    		imgScoreScreen = Image.createImage("/MainMenu/Score/Score.png");
		}
		catch(IOException ioex)
		{
			System.out.println(ioex);
		}
		return true;
    }
    
    
    /**
     * Loads the About background and four link images, builds a button from each, and places the
     * buttons at fixed points; the press handler opens a web address for whichever button is hit.
     */
    private boolean About_Loading()
    {
    	try
		{
    		
    		imgAboutScreen = Image.createImage("/MainMenu/About/About.png");
    		
    		img_Fb_Mess = Image.createImage("/MainMenu/About/fbBig.png");
    		img_Twit_Mess = Image.createImage("/MainMenu/About/twitBig.png");
    		img_Fb_SR = Image.createImage("/MainMenu/About/fbSmall.png");
    		img_Twit_SR = Image.createImage("/MainMenu/About/twitSmall.png");
    		
		}
		catch(IOException ioex)
		{
			System.out.println(ioex);
		}
		btn_Fb_Mess = new ImageButton(img_Fb_Mess.getWidth(), img_Fb_Mess.getHeight(), Graphics.TOP|Graphics.LEFT, img_Fb_Mess);
		btn_Twit_Mess = new ImageButton(img_Twit_Mess.getWidth(), img_Twit_Mess.getHeight(), Graphics.TOP|Graphics.LEFT, img_Twit_Mess);
		btn_Fb_SR = new ImageButton(img_Fb_SR.getWidth(), img_Fb_SR.getHeight(), Graphics.TOP|Graphics.LEFT, img_Fb_SR);
		btn_Twit_SR = new ImageButton(img_Twit_SR.getWidth(), img_Twit_SR.getHeight(), Graphics.TOP|Graphics.LEFT, img_Twit_SR);
		
		// The two large buttons sit at x 54, at y 213 and 245; the two small ones sit at x 7, at y
		// 270 and 295.
		btn_Fb_Mess.setXY(54,213);
		btn_Twit_Mess.setXY(54,245);
		btn_Fb_SR.setXY(7,270);
		btn_Twit_SR.setXY(7,295);
		
    	return true;
    }
    
    
     /**
      * Loads the Help page image; Back is the page's only control.
      */
     private boolean Help_Loading()
    {
    	try
		{
    		imgHelpScreen = Image.createImage("/MainMenu/Help/Help.png");
		}
		catch(IOException ioex)
		{
			System.out.println(ioex);
		}
		return true;
    }
     
//************************************************************************  
//_________________________['PointerPressed']_________________________    
    
    protected final void pointerPressed(int x, int y)
    {
    	
        // Page is compared with ==, which matches only because every value assigned to it is a
        // string literal and equal literals share one instance; a string built at run time would
        // never match.
        if(Page == "Main_Menu")
		{
        	// Reloads first, because an earlier selection may have nulled these buttons.
        	Main_Menu_Loading();
        	
           if(btn_StartGame.isPressed(x, y))
           {
        	   // Start Game hands the display to a new GamePlayCanvas, and the menu assets are
        	   // released afterwards because this canvas is no longer shown.
        	   obj_GamePlayCanvas = new GamePlayCanvas();
               DualPong.instance.display.setCurrent(obj_GamePlayCanvas);
        
               Garbage_Collection_Menu();
           }
        	   
           else if(btn_Score.isPressed(x, y))
           {
        	   Page = "Score";
           
        	   Garbage_Collection_Menu();
           }
           
           else if(btn_About.isPressed(x, y))
           {	 
        	   Page = "About";
           
        	   Garbage_Collection_Menu();
           }
           
           else if(btn_Help.isPressed(x, y))
           {
        	   Page = "Help";
        	   System.out.println("Help");
        	   
               Garbage_Collection_Menu();
           }
           
           else if(btn_Exit.isPressed(x, y))
           {
        	 	   Page = "";
               // Exit clears Page so that no page branch below runs, then asks the MIDlet to
               // destroy itself.
               DualPong.getInstance().destroyApp(true);
               
               Garbage_Collection_Menu();
           }
        			
		}
        
        // These checks are not else branches, so a press that just switched Page to About in the
        // menu branch also loads About here and tests its buttons at the same point.
        if(Page == "About")
        {
        	About_Loading();
        	
        	if(btn_Fb_Mess.isPressed(x, y))
        	{
        		try
                {
        			// Each link button passes its address to platformRequest; a true result means
        			// the device needs the MIDlet to exit before it can open the address, so
        			// notifyDestroyed follows. Any exception is only printed.
        			if(DualPong.getInstance().platformRequest("http://www.facebook.com/sample.studio"))
        			{
        				DualPong.getInstance().notifyDestroyed();
        			}
                }
                catch (Exception e)
                {
                    System.out.println(e);
                }
        	}
        	else if(btn_Twit_Mess.isPressed(x, y))
        	{
        		try
                {
        			if(DualPong.getInstance().platformRequest("http://twitter.com/sample_studio"))
        			{
        				DualPong.getInstance().notifyDestroyed();
        			}
                }
        		catch (Exception e)
                {
                    System.out.println(e);
                }
        	}
        	else if(btn_Fb_SR.isPressed(x, y))
        	{
        		try
                {
        			if(DualPong.getInstance().platformRequest("http://www.facebook.com/jdoe.example"))
        			{
        				DualPong.getInstance().notifyDestroyed();
        			}
        			
                }
        		catch (Exception e)
                {
                    System.out.println(e);
                }
        	}
        	else if(btn_Twit_SR.isPressed(x, y))
        	{
        		try
                {
        			if(DualPong.getInstance().platformRequest("http://twitter.com/jdoe_example"))
        			{
        				DualPong.getInstance().notifyDestroyed();
        			}
        			
                    
                }
        		catch (Exception e)
                {
                    System.out.println(e);
                }
        	}
        }
         
        if(Page == "Help")
        {
        	Help_Loading();
        }
        
        if(Page == "Score")
        {
        	Score_Loading();
        }
        
        // Back is tested on every page; leaving About, Help or Score drops that page's images so
        // the collector can reclaim them before Page returns to Main_Menu.
        if(btn_Back.isPressed(x, y))
        {
    		if(Page == "About")
    		{
    			imgAboutScreen = null;
    			img_Fb_Mess = null;
    			btn_Fb_Mess = null;
    			img_Twit_Mess = null;
    			btn_Fb_Mess = null;
    			img_Fb_SR = null;
    			btn_Fb_SR = null;
    			img_Twit_SR = null;
    			btn_Twit_SR = null;
    			
    				System.gc();
    		}
    		
    		
    		if(Page == "Help")
    		{
    			imgHelpScreen = null;
    			
    			System.gc();
    		}
    		
    		if(Page == "Score")
    		{
    			imgScoreScreen = null;
    			System.gc();
    		}
    		
    		// This line is also reached when Back is hit on the menu itself, where it leaves Page
    		// unchanged.
    		Page = "Main_Menu";
        }
       
        repaint();
        // Saved for pointerReleased, which compares the release point with this press.
        press_Y = y;
    }
//________________________________________________________________________    
//*************************************************************************	
	
    protected final void pointerReleased(int x, int y) 
	{    
        // A drag on Score, Help or About returns to the menu when the release y is more than 10
        // pixels larger than the press y. Example: a press at y 100 and a release at 120 gives 20
        // > 10 and 100 < 120, so Page becomes Main_Menu; a release at 105 or at 80 does nothing.
        if(	(Page == "Score") ||
        	(Page == "Help") ||
        	(Page == "About")
        )
        {
        	if(Math.abs(y - press_Y) > 10 && press_Y < y )
        	{
        		Page = "Main_Menu";
        		repaint();
        	}
        }

	}
    //************************************************************************
//_____________________['KeyPressed()']_______________________________
    
    private static int MenuIndex = 1;
    /**
     * The start values match MenuIndex 1, and Pointer_y stays at 215 in this class. Both fields
     * are public static so other classes can read the pointer position.
     */
    public static int Pointer_x = 165;
    public static int Pointer_y = 215;
    
    /**
     * Set by getBookMarkedData to the opened store, and kept after the store is closed.
     */
    private RecordStore recordStore;
    private GamePlayCanvas obj_GamePlayCanvas;
    
    /**
     * On the menu, two key pairs move MenuIndex and a third activates the item under the pointer;
     * on Score, Help and About, the listed keys return to the menu. Every key press ends with a
     * repaint.
     */
    protected final void keyPressed(int keyCode)
    {
        System.out.println(keyCode);
        
               
        if(Page == "Main_Menu")
        {
        	 // Moving with 4 raises MenuIndex, which moves the pointer to a smaller x. MenuIndex
        	 // stays within 1 to 5.
        	 if(keyCode == -3 || keyCode == Canvas.KEY_NUM4)
           {
          	// Pointer_Position is called only when the index actually changes, so a press past
          	// either end leaves the pointer where it is.
          	if(MenuIndex < 5)
          	{
          		MenuIndex++;
          		Pointer_Position();
          	}
           }
           else if(keyCode == -4 || keyCode == Canvas.KEY_NUM6)
           {
          	if(MenuIndex > 1)
          	{
          		MenuIndex--;
          		Pointer_Position();
          	}
           }
           
           
           if(keyCode == -5 || keyCode == Canvas.KEY_NUM5)//FIRE
           {
	          	// MenuIndex 1 to 5 follows the item order Start Game, Score, About, Help, Exit,
	          	// and each index runs the same action as the matching button in pointerPressed.
	          	if(MenuIndex == 1)
	          	{	 
	          		obj_GamePlayCanvas = new GamePlayCanvas();
	                DualPong.instance.display.setCurrent(obj_GamePlayCanvas);
	               
	               Garbage_Collection_Menu();		
	          	}
	          	else if(MenuIndex == 2)
	          	{
	          		Page = "Score";
	          		
	                Garbage_Collection_Menu();
	               
	                
	          	}
	          	else if(MenuIndex == 3)
	          	{
	          		Page = "About";
	          		
	                Garbage_Collection_Menu();
	               
	                
	          	}
	          	else if(MenuIndex == 4)
	          	{
	          		Page = "Help";
	          		
	          		Garbage_Collection_Menu();
	          		
	          	}
	          	else if(MenuIndex == 5)
	          	{
	          		Page = "";
	          	    DualPong.getInstance().destroyApp(true);
	                
	                Garbage_Collection_Menu();
	            }	
           }
        }
       
        
        if(Page == "Score" ||
           Page == "Help" ||
           Page == "About"
           )
        {
        	// Any of these keys returns to the menu from Score, Help or About.
        	if(keyCode == -7 || keyCode == -1 || keyCode == Canvas.KEY_NUM2)
            {	
            	Page = "Main_Menu";
            }
        }

        
        repaint();
    }
    
    /**
     * Maps MenuIndex to the pointer x, which drops by 25 pixels per step: 165 - 25 × (MenuIndex -
     * 1). Example: index 3 gives 165 - 50 = 115. An index outside 1 to 5 leaves Pointer_x
     * unchanged.
     */
    private static void Pointer_Position()
	{
		if(MenuIndex == 1)
		{
			Pointer_x = 165;
		}
		else if(MenuIndex == 2)
		{
			Pointer_x = 140;
		}
    	else if(MenuIndex == 3)
		{
			Pointer_x = 115;
		}
    	else if(MenuIndex == 4)
		{
			Pointer_x = 90;
		}
    	else if(MenuIndex == 5)
		{
			Pointer_x = 65;
		}
	}
    
//***********************************************************************    
    
//-------------------['paint_Method']----------------------------    

    protected final void paint(Graphics g)
    {
    	if(Page == "Splash")
    	{
    		g.drawImage(imgSplashScreen, 0, 0, Graphics.TOP|Graphics.LEFT);
    	}
    	
        if(Page == "Main_Menu")
		{ 		
	    		// The menu assets are reloaded on every paint, so painting works right after they
	    		// were released.
	    		Main_Menu_Loading();

        	    	g.drawImage(img_Background, 0, 0, Graphics.TOP|Graphics.LEFT);
        	    	
        	    	btn_MenuPointer.drawButton(g);
        	    	
        	    	btn_StartGame.drawButton(g); 	 
        	    	
        	    	btn_Score.drawButton(g);
        	    	
        	    	btn_Help.drawButton(g);
        	    	
        	    	btn_About.drawButton(g);
        	    	
        	    	btn_Exit.drawButton(g);
		}
        
        if(Page == "Score")
        {
        	Score_Loading();
        	
        	//Graphics Code
        	g.setColor(0xFFFFFF);
        	// Clearing to white first covers any part of the screen that the page image does not
        	// reach.
        	g.fillRect(0, 0, this.getWidth(), this.getHeight());
        	g.drawImage(imgScoreScreen, 0, 0, Graphics.TOP|Graphics.LEFT);
        	
        	g.setColor(0x000000);
        	// The 250x40 buffer holds two lines centred on x 125 at y 0 and 20; drawRegion below
        	// turns it and centres it on (120,160).
        	Image imgScore = Image.createImage(250, 40);
        	
        	// Each string is drawn through a fresh Graphics object from the mutable image, and
        	// each such object starts with the default black colour rather than the colour set on
        	// g.
        	imgScore.getGraphics().drawString("YOUR HIGH SCORE IS", 125, 0, Graphics.TOP|Graphics.HCENTER);
        	imgScore.getGraphics().drawString(Score_Player_DB + " : " + Score_Enemy_DB, 125, 20, Graphics.TOP|Graphics.HCENTER);
        	
        	// Score text is drawn rotated onto the screen
        	g.drawRegion(imgScore, 0, 0, 250, 40, Sprite.TRANS_ROT90, 120, 160, Graphics.VCENTER|Graphics.HCENTER);
        
        	// Back is drawn last so it appears on top of the page image.
        	btn_Back.drawButton(g);
        }
        	
        if(Page == "About")
        {
        	// The About buttons are rebuilt on every paint, so they exist even after the Back
        	// handler has nulled them.
        	About_Loading();
        	
        	g.setColor(0xFFFFFF);
        	g.fillRect(0, 0, this.getWidth(), this.getHeight());
        		
        	g.drawImage(imgAboutScreen, 0, 0, Graphics.TOP|Graphics.LEFT);
        	
        	btn_Fb_Mess.drawButton(g);
        	btn_Twit_Mess.drawButton(g);
        	btn_Fb_SR.drawButton(g);
        	btn_Twit_SR.drawButton(g);
        	
        	btn_Back.drawButton(g);
       }
       

        if(Page == "Help")
        {
        	Help_Loading();
        	
        	g.setColor(0xFFFFFF);
        	g.fillRect(0, 0, this.getWidth(), this.getHeight());
        	
        	g.drawImage(imgHelpScreen, 0, 0, Graphics.TOP|Graphics.LEFT);
        	
        	btn_Back.drawButton(g);
        }
    }
    
//-------------------['Garbage_Collection']----------------------------------	
     	
    final void Garbage_Collection_Splash()
    {
    	// Called by the splash thread after Page has left Splash, so no later paint needs this
    	// image.
    	imgSplashScreen = null;
		
		System.gc();
    }
    
    
    /**
     * Drops the menu images and item buttons before another page or the game takes over;
     * img_MenuPointer and btn_MenuPointer are kept. Main_Menu_Loading must run before these
     * buttons are used again.
     */
    private void Garbage_Collection_Menu()
    {
    	//Mainmenu imgs
    	img_Background = null;
    	img_StartGame = null;
    	btn_StartGame = null;
    	img_Score = null;
    	btn_Score = null;
    	img_Help = null;
    	btn_Help = null;
    	img_About = null;
    	btn_About = null;
    	img_Exit = null;
    	btn_Exit = null;
    	
    	System.gc();
    }
    
    
    //--------------------RECORD STORE----------------
 
    
    private String getBookMarkedData()
    {
	  // Returned unchanged when the store is empty or any record operation throws, and the
	  // constructor reads it as no saved score.
	  String BookMarked = "0";
	  int recordNum = 0;
	  try
	  {
		  // Opens the record store named DualPong, creating it if it does not exist.
		  recordStore = RecordStore.openRecordStore("DualPong", true);

		  // The last record read wins
		  for(int recId = 1; recId <= recordStore.getNumRecords(); recId++)
		  {
			  // Sizes the buffer to each record so that getRecord copies the whole record.
			  byte[] recData = new byte[recordStore.getRecordSize(recId)];
			  int len = recordStore.getRecord(recId, recData, 0);
			  System.out.println("Record : " + new String(recData, 0, len));
			  BookMarked = new String(recData, 0, len);
		  }
		  
		  recordStore.closeRecordStore();
	  }
	  catch(Exception exception)
	  {
		  
	  }
	  
	  // Holds the text of the last record read, or "0".
	  return BookMarked;
    }

    
    
//-----------------------------------------------------------------------------------   
    
    private static String Page = "Splash";     //Main_Menu / Score / Help / About
    
    /**
     * Package-private; set in the constructor and by the splash thread, and cleared by
     * Garbage_Collection_Splash.
     */
    Image imgSplashScreen = null;
    
    //Main menu Screen
    private Image img_Background;
    private Image img_MenuPointer;
    /**
     * Public static so code outside this class can reach the pointer button; Main_Menu_Loading
     * replaces it on each call.
     */
    public static ImageButton btn_MenuPointer;

    private Image img_StartGame;
    private static ImageButton btn_StartGame;
    
    private Image img_Score;
    private static ImageButton btn_Score;
      
    private Image img_Help;
    private static ImageButton btn_Help;
    
    private Image img_About;
    private static ImageButton btn_About;

    private Image img_Exit;
    private static ImageButton btn_Exit;
    
    //Score Screen
    private Image imgScoreScreen;
    
    private Image imgHelpScreen;
    
    private Image imgAboutScreen;
    
    private Image img_Fb_Mess;
    private static ImageButton btn_Fb_Mess;
    
    private Image img_Twit_Mess;
    private static ImageButton btn_Twit_Mess;
    
    private Image img_Fb_SR;
    private static ImageButton btn_Fb_SR;
    
    private Image img_Twit_SR;
    private static ImageButton btn_Twit_SR;
    
    
    private Image img_Back;
    private static ImageButton btn_Back;
    
    /**
     * The y of the last press, kept from pointerPressed for pointerReleased.
     */
    private static int press_Y;
    
    
    //Global for highscores
    public static int Score_Player_DB = 0;
    /**
     * Public static high-score pair, read from the record store in the constructor and shown on
     * the Score page.
     */
    public static int Score_Enemy_DB = 0;
    /**
     * Raw record text from getBookMarkedData, used only for parsing in the constructor.
     */
    private String Bookmark;
    
}
