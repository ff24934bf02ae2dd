/*
 * Wraps SDL for a 320x240 screen. The constructor picks a button-mapping table from the operating
 * system name and then sets up SDL video, fonts, an optional joystick and the audio mixer. Callers
 * draw into an off-screen surface through getFramebuffer, clearScreen and drawImage, and repaint
 * copies it to the screen. getJoyButtonChanges turns one SDL event per call into per-button
 * pressed and clicked flags, which isButtonPressed and isButtonClicked read. destroy shuts
 * everything down at exit.
 */
package val.gp2x;

import sdljava.SDLException;
import sdljava.SDLMain;
import sdljava.SDLVersion;
import sdljava.event.SDLEvent;
import sdljava.event.SDLEventState;
import sdljava.event.SDLJoyAxisEvent;
import sdljava.event.SDLJoyButtonEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.joystick.SDLJoystick;
import sdljava.mixer.MixerSpec;
import sdljava.mixer.SDLMixer;
import sdljava.ttf.SDLTTF;
import sdljava.video.SDLRect;
import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;
import sdljava.x.swig.SDLKeyValues;
import sdljava.x.swig.SDLPressedState;
import sdljava.x.swig.SWIG_SDLEvent;

/**
 * A class to manage GP2x hardware
 */
public class GP2x {
	
    /**
     * These values index the pressed and clicked state arrays; VK_NONE lies outside that range and
     * cannot be used as an index.
     */
    public final static int VK_NONE       = -1;
	public final static int VK_UP         = 0;
	public final static int VK_UP_LEFT    = 1;
	public final static int VK_LEFT       = 2;
	public final static int VK_DOWN_LEFT  = 3;
	public final static int VK_DOWN       = 4;
	public final static int VK_DOWN_RIGHT = 5;
	public final static int VK_RIGHT      = 6;
	public final static int VK_UP_RIGHT   = 7;	
	public final static int VK_START      = 8;
	public final static int VK_SELECT     = 9;
	public final static int VK_FL         = 10; 
	public final static int VK_FR         = 11;
	public final static int VK_FA         = 12;
	public final static int VK_FB         = 13;
	public final static int VK_FX         = 14;
	public final static int VK_FY         = 15;
    public final static int VK_VOL_UP     = 16;
	public final static int VK_VOL_DOWN   = 17;
    public final static int VK_TAT        = 18; //undefined key
	
	/**
	 * Names are kept parallel to GP2XJoyButtons, entry for entry.
	 */
	public final static String[] GP2XJoyButtonsNames = {
		"VK_UP",
	  	"VK_UP_LEFT",
		"VK_LEFT",
		"VK_DOWN_LEFT",	
		"VK_DOWN",
		"VK_DOWN_RIGHT",
		"VK_RIGHT",
		"VK_UP_RIGHT",
		"VK_START",
		"VK_SELECT",	
		"VK_FL",
		"VK_FR"	,
		"VK_FA"	,
		"VK_FB"	,
		"VK_FX"	,
		"VK_FY"	,
		"VK_VOL_UP",
		"VK_VOL_DOWN",
		"VK_TAT"
	};	

	public final static String[] MacOSXJoyButtonsNames = {
		"VK_FA"	,	
		"VK_FB"	,
	    "VK_VOL_UP",
		"VK_FX"	,
		"VK_FY"	,
		"VK_VOL_DOWN",		
		"VK_FL",
		"VK_FR"	,
    	"VK_START",
		"VK_SELECT",
		"VK_UP",
		"VK_UP_LEFT",
		"VK_LEFT",		
		"VK_DOWN_LEFT",	
		"VK_DOWN",
		"VK_DOWN_RIGHT",
		"VK_RIGHT",		
		"VK_UP_RIGHT",
		"VK_TAT"
	};	

	// Map GP2x buttons position to MacOSX ones
	public final static int MacOSXJoyButtons[] = {
		VK_FA,
		VK_FB,
		VK_VOL_UP,
		VK_FX,
		VK_FY,
		VK_VOL_DOWN,		
		VK_FL,
		VK_FR,
		VK_START,
		VK_SELECT,
		VK_UP,
		VK_UP_LEFT,
		VK_LEFT,		
		VK_DOWN_LEFT,
		VK_DOWN,
		VK_DOWN_RIGHT,
		VK_RIGHT,		
		VK_UP_RIGHT,
		VK_TAT
	};
	
	/**
	 * This is an identity table: entry i equals i, so a button number passes through unchanged as
	 * a state index.
	 */
	public final static int GP2XJoyButtons[] = {
		VK_UP,
		VK_UP_LEFT,
		VK_LEFT,
		VK_DOWN_LEFT,
		VK_DOWN,
		VK_DOWN_RIGHT,
		VK_RIGHT,		
		VK_UP_RIGHT,
		VK_START,
		VK_SELECT,
		VK_FL,
		VK_FR,		
		VK_FA,
		VK_FB,
		VK_FX,
		VK_FY,		
		VK_VOL_UP,
		VK_VOL_DOWN,
		VK_TAT
	};
	
    /**
     * Both fields are static and set by the constructor, so the last GP2x built decides the
     * mapping for all instances. The length of JoyButtons, 19 in either table, also sizes the
     * state arrays.
     */
    public static int[]    JoyButtons;
    public static String[] JoyButtonsNames;

	// the list of pressed keys
    private boolean[] joyButtonPressedStates;
    
    // the list of clicked keys, set when a key is released
    private boolean[] joyButtonClickedStates;
    
    // the screen, where the video is displayed
	private SDLSurface framebuffer;
	
	// the backbuffer for drawing ops
	private SDLSurface backbuffer;
	
	// the joystick/buttons handler
	private SDLJoystick joystick;

	
	/**
	 * Constructor
	 */
	public GP2x() throws Exception {
	    // Only names starting with "darwin" select the Mac tables; Windows and all other names get
	    // the identity GP2X tables.
	    String system = System.getProperty("os.name").toLowerCase();
	    System.out.println("System is " + system+"...");
	    if (system.startsWith("darwin")) {
		   System.out.println("Setting up for Darwin...");
		   JoyButtons = MacOSXJoyButtons;
		   JoyButtonsNames = MacOSXJoyButtonsNames;
	    } else if (system.startsWith("windows")) {
		   System.out.println("Setting up for Windows...");
		   JoyButtons = GP2XJoyButtons;
		   JoyButtonsNames = GP2XJoyButtonsNames;
	    } else {
		   // anything else => gp2x
		   System.out.println("Setting up for GP2X...");
		   JoyButtons = GP2XJoyButtons;
		   JoyButtonsNames = GP2XJoyButtonsNames;
	    }
	    framebuffer = null;
	    backbuffer = null;
	    joystick = null;
	    // init must run after the tables are chosen, because it sizes the state arrays from
	    // JoyButtons.length.
	    init();
	}


	private void init()
		throws SDLException
	{
		// SDL has to be initialised for audio, video and joystick before any later video, joystick
		// or mixer call in this method.
		SDLMain.init( 
			  SDLMain.SDL_INIT_AUDIO         // 00000000000000000000000000010000L
			| SDLMain.SDL_INIT_VIDEO         // 00000000000000000000000000100000L
			| SDLMain.SDL_INIT_JOYSTICK      // 00000000000000000000001000000000L
			| SDLMain.SDL_INIT_NOPARACHUTE); // 00000000000100000000000000000000L
			
		SDLTTF.init();

		/// Check the SDL version
		SDLVersion version = SDLMain.getSDLVersion();
		System.out.println("SDL subsystem initialized: "+version.getMajor()+"."+version.getMinor()+"."+version.getPatch());

		// Create framebuffer window
		framebuffer = SDLVideo.setVideoMode(320,240,16,SDLVideo.SDL_HWSURFACE);
		   
		// make system's mouse cursor invisible
		SWIG_SDLEvent.SDL_ShowCursor(0);

		// Create backbuffer for offline drawing
		backbuffer = SDLVideo.createRGBSurface(
			SDLVideo.SDL_SWSURFACE,
		    framebuffer.getWidth(), 
		    framebuffer.getHeight(),
		    framebuffer.getFormat().getBitsPerPixel(), 
		    framebuffer.getFormat().getRMask(),
		    framebuffer.getFormat().getGMask(), 
		    framebuffer.getFormat().getBMask(),
		    framebuffer.getFormat().getAMask());
		
		// The backbuffer copied the framebuffer's width, height, depth and colour masks, so
		// repaint blits between identical pixel formats.
		System.out.println("framebuffer="+framebuffer);
		System.out.println("backbuffer="+backbuffer);
		
		// Enable joystick events processing
		try {
		  // Only joystick 0 is opened. Any failure is caught and printed, so startup continues
		  // with joystick left null.
		  if (SDLJoystick.numJoysticks()>0)
		  {
			SDLEvent.joystickEventState(SDLEventState.ENABLE);
			joystick = SDLJoystick.joystickOpen(0);
			System.out.println("joystick="+joystick);
		  } 
		  else
		  {
		  	System.out.println("No joystick available");
		  }
		} catch  (Exception e) {
		  	System.out.println("Exception initializing joystick");
		  	e.printStackTrace();
		}

		// init the keys status
		joyButtonPressedStates = new boolean[ GP2x.JoyButtons.length ];
		joyButtonClickedStates = new boolean[ GP2x.JoyButtons.length ];
		for (int i=0; i<GP2x.JoyButtons.length; i++) {
			joyButtonClickedStates[i] = joyButtonPressedStates[i] = false;
		}

        // Setup sound
	  	SDLMixer.openAudio( 
   			11050,
   			32784, // 0x8010, signed 16 bit little endian
  			2, 
  			64 );
  			
		// openAudio asked for 11050 Hz stereo with a 64-sample chunk; querySpec reports what the
		// device actually granted, which can differ.
		MixerSpec spec = SDLMixer.querySpec();
		System.out.println( spec ); 
		int channels = SDLMixer.allocateChannels(16);
		System.out.println("Mixer: allocated "+channels+ " channels");
	}

	
	/**
	 * Call this method in your application exit code
	 */
	public void destroy() {
		// Shutdown runs in the reverse of init's order. An exception from any step skips the
		// remaining steps and is only printed.
		try {
	          SDLMixer.close();
		   if (joystick!=null)
			joystick.joystickClose();
		   SDLTTF.quit();
		   SDLMain.quit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/** 
	 * Poll for event and updates button/keys states accordingly.
	 * @return  <b>true</b> if something has changed in the buttons states.
	 * @throws Exception
	 */	
    public boolean getJoyButtonChanges() throws Exception {
        // At most one queued event is read per call. False comes back for no event, for an
        // unmapped key or for any other event type, so a false result alone does not mean the
        // queue is empty.
        SDLEvent event = SDLEvent.pollEvent();
        if (event == null)
            return false;
        if (event instanceof SDLKeyboardEvent) {
            SDLKeyboardEvent key = (SDLKeyboardEvent) event;
            int i = 0;
            // A key first becomes a VK_ index, which then passes through JoyButtons like a
            // joystick button number; with the GP2X table the index is unchanged.
            SDLKeyValues k = SDLKeyValues.swigToEnum(key.getSym());
            if (k == SDLKeyValues.SDLK_UP)          i = VK_UP;
            else if (k == SDLKeyValues.SDLK_DOWN)   i = VK_DOWN;
            else if (k == SDLKeyValues.SDLK_LEFT)   i = VK_LEFT;
            else if (k == SDLKeyValues.SDLK_RIGHT)  i = VK_RIGHT;
			else if (k == SDLKeyValues.SDLK_a)      i = VK_FA;
			else if (k == SDLKeyValues.SDLK_b)      i = VK_FB;
			else if (k == SDLKeyValues.SDLK_x)      i = VK_FX;
			else if (k == SDLKeyValues.SDLK_y)      i = VK_FY;
			else if (k == SDLKeyValues.SDLK_RETURN) i = VK_START;
			else if (k == SDLKeyValues.SDLK_BACKSPACE) i = VK_SELECT;
			else if (k == SDLKeyValues.SDLK_l)      i = VK_FL;
			else if (k == SDLKeyValues.SDLK_r)      i = VK_FR;
			else if (k == SDLKeyValues.SDLK_PAGEDOWN) i = VK_VOL_DOWN;
			else if (k == SDLKeyValues.SDLK_PAGEUP) i = VK_VOL_UP;
            else {
		        return false;
            }
            // A press sets pressed and clears any pending click; a release clears pressed and
            // raises clicked, so a click means a completed press-and-release.
            if (key.getState() == SDLPressedState.PRESSED) {
                joyButtonPressedStates[ JoyButtons[i] ] = true;
                joyButtonClickedStates[ JoyButtons[i] ] = false;
            }
            else {
                joyButtonPressedStates[ JoyButtons[i] ] = false;
                joyButtonClickedStates[ JoyButtons[i] ] = true;
            }
            return true;
        }        
        if (event instanceof SDLJoyButtonEvent) {
            SDLJoyButtonEvent jbe = (SDLJoyButtonEvent) event;
            // The SDL button number indexes JoyButtons directly, so with the Mac table button 0
            // becomes VK_FA. A button number of 19 or more throws ArrayIndexOutOfBoundsException.
            int i = jbe.getButton();
            if (jbe.getState() == SDLPressedState.PRESSED) {
                joyButtonPressedStates[ JoyButtons[i] ] = true;
                joyButtonClickedStates[ JoyButtons[i] ] = false;
            }
            else {
                joyButtonPressedStates[ JoyButtons[i] ] = false;
                joyButtonClickedStates[ JoyButtons[i] ] = true;
            }            
            return true;
        }
        if (event instanceof SDLJoyAxisEvent) {
            SDLJoyAxisEvent jae = (SDLJoyAxisEvent) event;
            // Axis values span -32768 to 32767. Beyond ±32000 counts as a direction, and anything
            // in between counts as centred.
            int a = jae.getAxis();
            int v = jae.getValue();
            // Axis 1 drives up and down, and every other axis drives left and right. Both write
            // VK_ indices directly, bypassing JoyButtons.
            if (a == 1) {
            	if (v < -32000) {
            		// UP on joy axis 1
            		joyButtonPressedStates[VK_UP] = true;
                	joyButtonClickedStates[VK_UP] = false;
            	}
            	else if (v > 32000) {
            		// DOWN on joy axis 1
            		joyButtonPressedStates[VK_DOWN] = true;
                	joyButtonClickedStates[VK_DOWN] = false;
            	}
            	else {
            		// Returning to centre clicks whichever button of the pair was held, then
            		// releases both. For example, -32500 presses VK_UP, and a later 0 marks VK_UP
            		// clicked and releases it.
            		if (joyButtonPressedStates[VK_UP])
                		joyButtonClickedStates[VK_UP] = true;
                	if (joyButtonPressedStates[VK_DOWN])
                		joyButtonClickedStates[VK_DOWN] = true;
            		joyButtonPressedStates[VK_UP] = joyButtonPressedStates[VK_DOWN] = false;
            	}
            }
            else {
            	if (v < -32000) {
            		// LEFT on the other joy axes
            		joyButtonPressedStates[VK_LEFT] = true;
                	joyButtonClickedStates[VK_LEFT] = false;
            	}	
            	else if (v > 32000) {
            		// RIGHT on the other joy axes
            		joyButtonPressedStates[VK_RIGHT] = true;
                	joyButtonClickedStates[VK_RIGHT] = false;
            	}
            	else {
            		if (joyButtonPressedStates[VK_LEFT])
                		joyButtonClickedStates[VK_LEFT] = true;
                	if (joyButtonPressedStates[VK_RIGHT])
                		joyButtonClickedStates[VK_RIGHT] = true;
            		joyButtonPressedStates[VK_RIGHT] = joyButtonPressedStates[VK_LEFT] = false;
            	}
            }
            // True is returned even when a centred value changed nothing.
            return true;
        }        
        return false;
    }

	/**
	 * Test if a button is pressed
	 * @return true if a button is pressed
	 */
	public boolean isButtonPressed(int i) {
		// i is a VK_ value from 0 to 18; any other value throws.
		return joyButtonPressedStates[i];
	}

	/**
	 * Test if a button is clicked
	 * @return true if a button is clicked
	 */
	public boolean isButtonClicked(int i) {
		// Reading a click consumes it, so each release is reported once; later calls return false
		// until the next release.
		boolean ret = joyButtonClickedStates[i];
		joyButtonClickedStates[i] = false;
		return ret;
	}

	/**
	 * Reset all buttons state
	 */
	public void resetButtons()
	{
		// Held buttons are cleared too, so a button still down reads as released until its next
		// press event.
		for (int i=0;i<joyButtonClickedStates.length;i++)
		{
			joyButtonClickedStates[i] = false;
			joyButtonPressedStates[i] = false;
		}
	}

   /**
	* Return the backbuffer surface, for offline drawing ops.
	*/
	public SDLSurface getFramebuffer()
	{
		// This returns the off-screen surface, not the screen surface, so anything drawn here
		// appears only after repaint.
		return backbuffer;
	}
	
	public SDLJoystick getJoystick()
	{
		return joystick;
	}
   
	
	/**
	* Bring backbuffer onto framebuffer and update video display.
	*/
	public void repaint() {
		try {
		     // The whole backbuffer is copied to the screen surface and then flipped into view; on
		     // failure the error is printed and the frame is not shown.
		     backbuffer.blitSurface(framebuffer);
		     framebuffer.flip();
		}
		catch  (SDLException e) {
			e.printStackTrace();
		}
	}
		
	/**
	* Clear backbuffer
	*/
	public void clearScreen() {
	   try {
	 	  // The whole backbuffer is filled with pixel value 0, and the screen shows it after the
	 	  // next repaint.
	 	  getFramebuffer().fillRect(0L);
	   }
	   catch  (SDLException e) {
	   	 e.printStackTrace();
	   }
	}

	/**
	* Draw image to backbuffer
	*/
	public void drawImage(SDLSurface image, int x, int y)
	{
	   try {
	   	  // The rectangle supplies only the destination corner, so the whole image is copied with
	   	  // its top-left at x, y and clipped at the backbuffer's edges.
	   	  image.blitSurface(getFramebuffer(), new SDLRect(x,y));
	   }
	   catch  (SDLException e) {
	   	  e.printStackTrace();
	   }
	}

	
}
