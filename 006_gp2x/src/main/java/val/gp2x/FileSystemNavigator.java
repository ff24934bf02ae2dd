/*
 * Full-screen file browser that lets the user walk directories and pick a launcher.properties
 * descriptor. initialize must run before mainLoop, which polls buttons, redraws about ten times a
 * second and returns EXITCODE_LOAD or EXITCODE_QUIT. After a load, getDescriptorFileName holds the
 * chosen file's canonical path. Each directory change rebuilds the sorted listing and reloads the
 * name and logo from any valid descriptor found in it.
 */
package val.gp2x;

import com.quanetra.Font;
import com.quanetra.FontBitmapped;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import sdljava.SDLException;
import sdljava.video.SDLColor;
import sdljava.video.SDLRect;
import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;

public class FileSystemNavigator {
	public static final int EXITCODE_LOAD = 0xE0;
	public static final int EXITCODE_QUIT = 0xE1;
	
	private GP2x gp2x;
	
	private String descriptorFileName = null;
	private boolean finished = false; 
	/**
	 * Stays QUIT unless B is pressed on a file, so any other way out of the loop reports quit.
	 */
	private int     exitCode = EXITCODE_QUIT;

	private Font         fontBig       = null; 
	private FontBitmapped fontSmall     = null; 
	private SDLColor     colorBlue     = null;
	private SDLColor     colorLightGray = null;
	private SDLColor     colorYellow    = null;
	private SDLColor     colorRed       = null;
	
	private SDLSurface   appLogo       = null;
	private String       appName       = null;

	private MyFileNameChecker myFileNameChecker = null;
	private File location = null;
	private File names[]  = null;
	// app properties
	private AppProperties ap = null;

	/**
	 * selectedItem is an index into names; firstVisibleItem is the first of at most maxListItems
	 * rows drawn.
	 */
	private int selectedItem = 0; 
	private int firstVisibleItem = 0; 
	private int maxListItems = 10;
	
	// -------------------------------------------------------------------------------
	public void initialize(GP2x gp2x) throws Exception {
		this.gp2x = gp2x;
		
		fontBig       = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
		fontSmall     = FontBitmapped.getFont(FontBitmapped.FACE_SYSTEM, FontBitmapped.STYLE_NORMAL, 8);
		colorBlue     = new SDLColor(0x00, 0x00, 0xff);
		colorLightGray = new SDLColor(0xc8, 0xc8, 0xc8);
		colorYellow   = new SDLColor(0xff,0xff,0x00);
		colorRed      = new SDLColor(0xff,0x00,0x00);
		
		myFileNameChecker = new MyFileNameChecker();
		
		// Browsing begins in the process working directory.
		location = new File(".");
		updateFileList();
		// initialize variables for state change
		descriptorFileName = null;
		// Resets the loop state so the exit flags start cleared.
		finished = false;
		exitCode = EXITCODE_QUIT;
	}
	// -------------------------------------------------------------------------------
	private void updateFileList() {
		// listFiles returns null when the directory cannot be read; an empty array keeps later
		// length checks and indexing valid.
		names = location.listFiles(myFileNameChecker);
		if(names == null) {
			names = new File[0];
		}
		// The checker that filtered the listing also orders it, directories first.
		Arrays.sort(names,myFileNameChecker);
		
		// free old logo
		if(appLogo != null) {
			// The previous directory's logo surface is released before it may be replaced.
			try {
				appLogo.freeSurface();
			}
			catch (SDLException e) {
				// ignore
			}
			appLogo = null;
		}
		// purge app properties after directory change
		appName = null;
		// Only entries named launcher.properties are read; a valid one supplies the name shown and
		// an optional logo.
		for (int i = 0; i < names.length; i++) {
			if(names[i].getName().equals("launcher.properties") == true) {
				ap = new AppProperties(names[i].getAbsolutePath()); 
				if(!ap.isValid()) {
					ap = null;
				}
				else {
					if(ap.getAppLogo() != null) {
						// load logo file
						try {
							// The logo path is resolved relative to the descriptor's own
							// directory; a failed load leaves no logo.
							appLogo = SDLVideo.loadBMP(names[i].getParent()+File.separator+ap.getAppLogo());
						}
						catch (Exception e) {
							// ignore
						}
					}
					appName = ap.getAppName();
				}
			}
		}
	}
	// -------------------------------------------------------------------------------
	private void moveToLocation(String directory) {
		try {
			// Appends the entry name to the canonical current path, so ".." stays a literal
			// segment until the next canonicalization. On IOException the location is left
			// unchanged.
			location = new File(location.getCanonicalFile()+File.separator+directory);
		}
		catch(IOException ioe) {
			ioe.printStackTrace();
		}
		updateFileList();
	}
	// -------------------------------------------------------------------------------
	public void finish() throws Exception {
	}
	// -------------------------------------------------------------------------------
	public int mainLoop() {
		try {
			while (finished == false) {
				// A 100 ms pause per pass caps the loop at about ten frames a second.
				Thread.sleep(100);
				events();
				sounds();
				update();
				repaint();
			}
		}
		catch (Exception error) {
			// Any exception ends browsing and is reported as quit, whatever exitCode held.
			error.printStackTrace();
			// exit in case of exception
			return EXITCODE_QUIT;
		}
		
		return exitCode;
	}
	// -------------------------------------------------------------------------------
	private void sounds() {
	}
	// -------------------------------------------------------------------------------
	private void syncVisibleWindow() {
		// Selection wraps: with 5 entries, -1 becomes 4, and 5 becomes 0. With no entries both
		// cases settle on 0.
		if(selectedItem < 0) {
			selectedItem = Math.max(names.length-1, 0);
		}
		if(selectedItem >= names.length) {
			selectedItem = 0;
		}
		if(selectedItem < firstVisibleItem) {
			firstVisibleItem = selectedItem;
		}
		// Scrolling down jumps a page: with 15 entries, selecting 10 makes 10 the top row.
		if(selectedItem >= firstVisibleItem+maxListItems) {
			firstVisibleItem = selectedItem;
		}
	}
	// -------------------------------------------------------------------------------
	public void events() throws Exception {
		// Called once per pass, before any button is queried.
		gp2x.getJoyButtonChanges();

		// poll joy directions
		if (gp2x.isButtonPressed(GP2x.VK_UP)) {
			selectedItem--;
			syncVisibleWindow();
		}
		if (gp2x.isButtonPressed(GP2x.VK_DOWN)) {
			selectedItem++;
			syncVisibleWindow();
		}
		// remaining directions are not used
		if (gp2x.isButtonPressed(GP2x.VK_LEFT)) {
		}
		if (gp2x.isButtonPressed(GP2x.VK_RIGHT)) {
		}
		if (gp2x.isButtonPressed(GP2x.VK_UP_LEFT)) {
		}
		if (gp2x.isButtonPressed(GP2x.VK_UP_RIGHT)) {
		}
		if (gp2x.isButtonPressed(GP2x.VK_DOWN_LEFT)) {
		}
		if (gp2x.isButtonPressed(GP2x.VK_DOWN_RIGHT)) {
		}

		// poll buttons
		// Y: upper dir
		if (gp2x.isButtonClicked(GP2x.VK_FY)) {
			moveToLocation("..");
			firstVisibleItem = 0;
			selectedItem = 0;
			syncVisibleWindow();
		}
		// X: quit
		if (gp2x.isButtonClicked(GP2x.VK_FX)) {
			exitCode = EXITCODE_QUIT;
			finished = true;
		}
		if (gp2x.isButtonClicked(GP2x.VK_FA)) {
		}
		// B: down dir / launch
		if (gp2x.isButtonClicked(GP2x.VK_FB)) {
			// Guards the empty listing, where index 0 does not exist.
			if(selectedItem < names.length) {
				if(names[selectedItem].isDirectory()) {
					moveToLocation(names[selectedItem].getName());
					firstVisibleItem = 0;
					selectedItem = 0;
					syncVisibleWindow();
				}
				else {
					// The canonical path is kept so the caller can later take the descriptor's
					// parent as the application root.
					setDescriptorFileName(names[selectedItem].getCanonicalPath());
					exitCode = EXITCODE_LOAD;
					finished = true;
				}
			}
		}
	}
	// -------------------------------------------------------------------------------
	private void writeStringAt(Font font,String text,int x,int y,SDLColor color) {
		try {
			SDLSurface ts = font.writeString(text, color);
			gp2x.drawImage(ts, x, y);
			// Each text surface is freed right after drawing, so none outlives the frame.
			ts.freeSurface();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	// -------------------------------------------------------------------------------
	private void writeStringAt(FontBitmapped font,String text,int x,int y,SDLColor color) {
		try {
			SDLSurface ts = font.writeString(text, color);
			gp2x.drawImage(ts, x, y);
			ts.freeSurface();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	// -------------------------------------------------------------------------------
	public void repaint() {
		gp2x.clearScreen();

		// draw the labels
		writeStringAt(fontBig, "GP2X Java App Launcher", 2,  2, colorBlue);
		writeStringAt(fontSmall, "Y: upper dir   X: quit   B:down dir/launch", 2,  220, colorBlue);

		// draw directory content
		if(location.isDirectory()) {
			try {
				writeStringAt(fontSmall, location.getCanonicalPath(), 2,  22, colorYellow);
			}
			catch (Exception ex) {
				writeStringAt(fontSmall, "<<inaccessible>>", 2,  22, colorYellow);
				ex.printStackTrace();
			}
			// draw app name if any
			if(appName != null) {
				writeStringAt(fontSmall,appName,160,40,colorRed); 
			}
			// draw app logo if any
			if(appLogo != null) {
				try {
					// The logo is copied straight onto the framebuffer with its top-left corner at
					// (200,60).
					appLogo.blitSurface(gp2x.getFramebuffer(),new SDLRect(200,60,appLogo.getWidth(),appLogo.getHeight()));
				}
				catch (Exception itme) {} 
			}
			// start list display from top
			int screenY = 56;
			// Rows start at y 56, 16 pixels apart; ten rows reach y 200, above the footer at 220.
			for (int i = firstVisibleItem; i < firstVisibleItem+maxListItems && i < names.length; i++) {
				if(names[i].isFile()) {
					writeStringAt(fontSmall, names[i].getName(), 20, screenY, colorLightGray);
				}
				else {
					// A trailing separator marks directories.
					writeStringAt(fontSmall, names[i].getName()+File.separator, 20, screenY, colorLightGray);
				}
				
				if(i == selectedItem) {
					writeStringAt(fontSmall,">",5,screenY,colorRed); 
				}
				
				screenY += 16;
			}
		}
		
		// refresh screen
		gp2x.repaint();
	}
	// -------------------------------------------------------------------------------
	public void update() {
	}
	public String getDescriptorFileName() {
		return descriptorFileName;
	}
	public void setDescriptorFileName(String p_descriptorFileName) {
		this.descriptorFileName = p_descriptorFileName;
	}
}
