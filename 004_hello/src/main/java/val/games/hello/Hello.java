package val.games.hello;

import com.quanetra.Font;

import java.io.File;

import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;

import val.gp2x.GP2x;

public class Hello
{
	//Useful variables for GP2x
	private GP2x gp2x=null;

	//Various useful fonts:
	public Font gameFontBig=null;

	//Flag
	private boolean finished=false;


/**
* Constructor
* Builds the font used to display the text
*/
 public Hello(GP2x g) throws Exception
 {
 	gp2x=g;

	String directoryPath;
	String ROOT_PATH = System.getProperty("application.root.path");

	//Fall back to the current directory when no application root path is set
	if(null==ROOT_PATH)
	{
		directoryPath = "."+ File.separator;
	}
	else
	{
		// directoryPath is built but not used by anything shown; the font below does not take it.
		directoryPath = ROOT_PATH + File.separator;
	}

	//Load the font:
	gameFontBig = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
 }//end constructor



private void writeStringAt(Font f, String s, int x, int y, SDLColor textColor)
{
	// A failed draw is only printed, so the loop still runs and waits for a key.
	try
	{
		SDLSurface textSurface=f.writeString(s, textColor);
		gp2x.drawImage(textSurface, x, y);
		// Freed right after drawing because each call renders a new surface; if drawImage throws,
		// this line is skipped and the surface is not freed.
		textSurface.freeSurface();
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
}

/**
* This is the main game loop
* Shows the text and waits until a button state changes
*/
public void mainGameLoop()
{
	try
	{
		//Clear the screen to remove old prints:
		gp2x.clearScreen();

		// Opaque yellow (red 255, green 255, blue 0), shared by both lines.
		SDLColor textColor=new SDLColor(255, 255, 0);
		writeStringAt(gameFontBig, "Hello World !!11!!", 20, 20, textColor);

		writeStringAt(gameFontBig, "Press any key to exit...", 20, 100, textColor);

		// refresh screen:
		gp2x.repaint();

		//Repeat work on this next task until finished == true
		while(!finished)
		{
			//Listen for user action
			if(gp2x.getJoyButtonChanges())
			{
				// Any button change ends the loop, so the first press or release exits.
				finished=true;
			}

			//Sleep so the loop does not keep the CPU busy
			Thread.sleep(200);
		}
	}//end try
	catch(Exception e)
	{
		e.printStackTrace();
	}
}//end mainGameLoop




}//end public class Hello
