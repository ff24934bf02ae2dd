/*
 * Shows a yellow two-line greeting on the GP2x screen once, then waits, checking every 200 ms,
 * until the buttons report a change. The constructor keeps the GP2x handle and loads a large bold
 * proportional font. writeStringAt turns a string into a surface and draws it onto the screen, and
 * mainGameLoop uses it before a single repaint.
 */
package val.games.hello;

import com.quanetra.Font;

import java.io.File;

import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;

import val.gp2x.GP2x;

public class Hello {

   private GP2x gp2x = null;

   public Font gameFontBig = null;

   private boolean finished = false;

   public Hello( GP2x gp2x ) throws Exception {
      this.gp2x = gp2x;
      String ApplicationRootPath = System.getProperty("application.root.path");
      if (ApplicationRootPath == null) {
         ApplicationRootPath = "." + File.separator;
      } else {
         ApplicationRootPath = ApplicationRootPath + File.separator;
      }
      gameFontBig = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
   }

   /**
    * Renders the text into a new surface, draws it at (x, y) and frees it. Any exception is
    * printed and the call returns, so a failed string does not stop the caller.
    */
   private void writeStringAt(Font font, String text, int x, int y, SDLColor color) {
      try {
         SDLSurface surface = font.writeString(text, color);
         gp2x.drawImage(surface, x, y);
         surface.freeSurface();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void mainGameLoop() {
      try {
         SDLColor color = new SDLColor(255, 255, 00);

         gp2x.clearScreen();
         writeStringAt(gameFontBig, "Hello World !!11!!", 20, 20, color);
         writeStringAt(gameFontBig, "Press any key to exit...", 20, 100, color);
         // All drawing happens before the loop, so this one repaint is the only screen update.
         gp2x.repaint();
         while (!finished) {

            if (gp2x.getJoyButtonChanges()) {
               // just one click on any GP2x button
               finished = true;
            }
            // The 200 ms pause between polls keeps the wait loop from spinning the CPU.
            Thread.sleep(200);

         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

}
