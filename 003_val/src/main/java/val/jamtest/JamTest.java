/*
 * Interactive test screen for GP2x hardware reached through VMGp2x native calls: CPU clock,
 * battery reading, red LED, backlight and a scalable font. The constructor takes the framebuffer's
 * native address for the sFont drawing calls, sets the clock to 50 and reads the battery.
 * mainGameLoop alternates two steps until Start sets finished. fullRepaint redraws the status
 * lines and key help from the fields, and events applies button clicks to those same fields.
 */
package val.jamtest;

import garrilix.VMGp2x;

import sdljava.x.swig.SDL_Surface;

import val.gp2x.GP2x;

public class JamTest {

   private GP2x gp2x = null;

   private boolean finished = false;

   /**
    * Native address of the framebuffer surface, cast to int, that every sFont_Write call draws
    * into.
    */
   private int internalSurface = 0;

   /**
    * Frames per second estimated from the duration of the latest fullRepaint only.
    */
   private int framerate = 0;

   /**
    * CPU clock in MHz. upDownCPU keeps it in 50..300.
    */
   private int cpuSpeed = 50;

   private int battery = 0;

   private boolean redLedStatus = false;

   private boolean backLightStatus = true;

   /**
    * Smoothing flag (0 or 1) and zoom value passed to sFont_ScaleFont. Zoom has a floor of 10 and
    * no ceiling.
    */
   private int fontSmooth = 0;

   private int fontZoom = 100;

   public JamTest( GP2x gp2x ) throws Exception {
      this.gp2x = gp2x;
      SDL_Surface surface = gp2x.getFramebuffer().getSwigSurface();
      internalSurface = (int)SDL_Surface.getCPtr(surface);
      VMGp2x.cpuClockControl(cpuSpeed);
      battery = VMGp2x.getBatteryStatus();
      gp2x.resetButtons();
   }

   private void setRedLed( boolean status ) {
      if (status) {
         VMGp2x.gpioControl(VMGp2x.BATT_LED_ON);
      } else {
         VMGp2x.gpioControl(VMGp2x.BATT_LED_OFF);
      }
   }

   private void setBackLight( boolean status ) {
      if (status) {
         VMGp2x.gpioControl(VMGp2x.BACK_LIGHT_ON);
      } else {
         VMGp2x.gpioControl(VMGp2x.BACK_LIGHT_OFF);
      }
   }

   /**
    * Steps by 10, then clamps. For example, 50 - 10 = 40 is clamped back to 50, and the clock is
    * re-applied even when the value is unchanged.
    */
   private void upDownCPU( boolean upOrDown ) {
      if (upOrDown) {
         cpuSpeed += 10;
      } else {
         cpuSpeed -= 10;
      }
      if (cpuSpeed < 50) {
         cpuSpeed = 50;
      }
      if (cpuSpeed > 300) {
         cpuSpeed = 300;
      }
      VMGp2x.cpuClockControl(cpuSpeed);
   }

   private void fontZoomAndSmooth() {
      VMGp2x.sFont_ScaleFont(fontZoom, fontZoom, fontSmooth);
   }

   String[] keys = { "Keys are: ",

   "  L = red led on/off", "  R = back light on/off", "  Y = update battery", "  VOL +/- = CPU Speed",
         "  Up/Down = Font bigger/smaller", "  A = Font smooth on/off", "  B = Font reset", "Start = Quit" };

   /**
    * Each line goes 15 pixels lower. The nine key lines starting at 50 end at 170, above the
    * battery line at 210.
    */
   private void writeStrings( int x, int starty, String[] arr ) {
      for (int i = 0; i < arr.length; i++) {
         VMGp2x.sFont_Write(x, starty, arr[i], internalSurface);
         starty += 15;
      }
   }

   private void fullRepaint() {
      gp2x.clearScreen();
      VMGp2x.sFont_Write(0, 0, "FPS = " + framerate + " CPU @" + cpuSpeed + " MHz", internalSurface);
      VMGp2x.sFont_Write(0, 20, "Font Zoom=" + fontZoom + " Smooth=" + fontSmooth, internalSurface);
      VMGp2x.sFont_WriteCenter(210, "Battery is at " + battery, internalSurface);
      writeStrings(10, 50, keys);
      gp2x.repaint();
   }

   public void mainGameLoop() {
      try {
         gp2x.clearScreen();
         while (!finished) {
            long start = System.currentTimeMillis();
            fullRepaint();
            long end = System.currentTimeMillis();
            // Without this guard, a repaint within the same millisecond would divide by zero,
            // giving Infinity and then Integer.MAX_VALUE. A 4 ms repaint gives 250.
            if (end > start) {
               framerate = (int)(1000.0 / (end - start));
            }
            events();
            Thread.sleep(1);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void events() throws Exception {
      // Called once per pass, before the click checks. Its return value is ignored here.
      gp2x.getJoyButtonChanges();
      // Up: bigger font
      if (gp2x.isButtonClicked(GP2x.VK_UP)) {
         fontZoom += 10;
         fontZoomAndSmooth();
      }
      // Down: smaller font
      if (gp2x.isButtonClicked(GP2x.VK_DOWN)) {
         fontZoom -= 10;
         // For example, 10 - 10 = 0 is clamped to 10.
         if (fontZoom < 10) {
            fontZoom = 10;
         }
         fontZoomAndSmooth();
      }
      // Left, Right, the diagonals, X, TAT and Select have no action.
      if (gp2x.isButtonClicked(GP2x.VK_LEFT)) {
      }
      if (gp2x.isButtonClicked(GP2x.VK_RIGHT)) {
      }
      if (gp2x.isButtonClicked(GP2x.VK_UP_LEFT)) {
      }
      if (gp2x.isButtonClicked(GP2x.VK_UP_RIGHT)) {
      }
      if (gp2x.isButtonClicked(GP2x.VK_DOWN_LEFT)) {
      }
      if (gp2x.isButtonClicked(GP2x.VK_DOWN_RIGHT)) {
      }
      // Y: update battery
      if (gp2x.isButtonClicked(GP2x.VK_FY)) {
         battery = VMGp2x.getBatteryStatus();
      }
      if (gp2x.isButtonClicked(GP2x.VK_FX)) {

      }
      // A: font smoothing on/off
      if (gp2x.isButtonClicked(GP2x.VK_FA)) {
         if (fontSmooth == 1) {
            fontSmooth = 0;
         } else {
            fontSmooth = 1;
         }
         fontZoomAndSmooth();
      }
      // B: font reset
      if (gp2x.isButtonClicked(GP2x.VK_FB)) {
         // The fields are set to match what sFont_ResetFont restores, so the status line stays
         // accurate.
         fontSmooth = 0;
         fontZoom = 100;
         VMGp2x.sFont_ResetFont();
      }
      // L: red led on/off
      if (gp2x.isButtonClicked(GP2x.VK_FL)) {
         redLedStatus = !redLedStatus;
         setRedLed(redLedStatus);
      }
      // R: back light on/off
      if (gp2x.isButtonClicked(GP2x.VK_FR)) {
         backLightStatus = !backLightStatus;
         setBackLight(backLightStatus);
      }
      if (gp2x.isButtonClicked(GP2x.VK_TAT)) {
      }
      // Start: quit
      if (gp2x.isButtonClicked(GP2x.VK_START)) {
         // The loop ends only after the rest of this pass's checks have run.
         finished = true;
      }
      if (gp2x.isButtonClicked(GP2x.VK_SELECT)) {
      }
      // VOL +/-: CPU speed
      if (gp2x.isButtonClicked(GP2x.VK_VOL_UP)) {
         upDownCPU(true);
      }
      if (gp2x.isButtonClicked(GP2x.VK_VOL_DOWN)) {
         upDownCPU(false);
      }
   }

}
