/*
 * Runs an interactive GP2x demo that redraws a status and help screen on every pass and maps
 * button clicks to hardware calls through VMGp2x: red LED, backlight, CPU clock, battery reading,
 * and font scale and smoothing. mainGameLoop alternates fullRepaint and events until Start sets
 * finished. The fields are shared state: events changes them and the next fullRepaint shows them.
 * All text is drawn onto the framebuffer surface pointer that the constructor captures.
 */
package val.jamtest;

import garrilix.VMGp2x;

import sdljava.x.swig.SDL_Surface;

import val.gp2x.GP2x;

public class JamTest {

    private GP2x gp2x = null;
    private boolean finished = false;
    /**
     * Native pointer of the framebuffer's SWIG surface, cast to int; every sFont_Write call draws
     * onto it.
     */
    private int internalSurface = 0;
    /**
     * Measures only the time taken by one fullRepaint, not the whole loop pass.
     */
    private int framerate = 0;
    /**
     * Starts at the lower clamp of upDownCPU and stays within 50 to 300 in steps of 10.
     */
    private int cpuSpeed = 50;
    private int battery = 0;

    /**
     * These flags are never read back from hardware, so they track only the last command sent. The
     * LED is never set at startup, so the first L press sends BATT_LED_ON.
     */
    private boolean redLedStatus = false;
    private boolean backLightStatus = true;
    /**
     * fontSmooth is either 0 or 1, and fontZoom is passed as both scale arguments; 100 is the
     * value B restores.
     */
    private int fontSmooth = 0;
    private int fontZoom = 100;

    String[] keys = {
        "Keys are: ",
        "  L = red led on/off",
        "  R = back light on/off",
        "  Y = update battery",
        "  VOL +/- = CPU Speed",
        "  Up/Down = Font bigger/smaller",
        "  A = Font smooth on/off",
        "  B = Font reset",
        "Start = Quit"
    };

    public JamTest(GP2x gp2x) throws Exception {
        this.gp2x = gp2x;
        this.internalSurface = (int) SDL_Surface.getCPtr(gp2x.getFramebuffer().getSwigSurface());
        VMGp2x.cpuClockControl(cpuSpeed);
        battery = VMGp2x.getBatteryStatus();
        gp2x.resetButtons();
    }

    private void setRedLed(boolean on) {
        if (on) {
            VMGp2x.gpioControl(VMGp2x.BATT_LED_ON);
        } else {
            VMGp2x.gpioControl(VMGp2x.BATT_LED_OFF);
        }
    }

    private void setBackLight(boolean on) {
        if (on) {
            VMGp2x.gpioControl(VMGp2x.BACK_LIGHT_ON);
        } else {
            VMGp2x.gpioControl(VMGp2x.BACK_LIGHT_OFF);
        }
    }

    private void upDownCPU(boolean up) {
        if (up) {
            cpuSpeed += 10;
        } else {
            cpuSpeed -= 10;
        }
        // For example, VOL+ at 300 gives 310, which is clamped back to 300. The clock command is
        // still sent again.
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

    private void writeStrings(int x, int y, String[] lines) {
        for (int i = 0; i < lines.length; i++) {
            VMGp2x.sFont_Write(x, y, lines[i], internalSurface);
            // With a 15-pixel step, the nine key lines starting at y=50 end at y=170, above the
            // battery line at 210.
            y+=15;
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

        try{
            gp2x.clearScreen();
            while (!finished) {
                long startTime = System.currentTimeMillis();
                fullRepaint();
                long endTime = System.currentTimeMillis();
                // Skips the division when the repaint took under 1 ms, so framerate keeps its
                // previous value. A 25 ms repaint gives 40.
                if (endTime > startTime) {
                    framerate = (int)(1000.0 / (endTime - startTime));
                }
                events();
                Thread.sleep(1);
            }
        } catch (Exception e) {
            // Any exception from a repaint or from events ends the loop after printing the trace.
            e.printStackTrace();
        }
    }

    public void events()
            throws Exception {

        // Polls the joystick once, before all the isButtonClicked checks below, which read the
        // result of this poll.
        gp2x.getJoyButtonChanges();

        // Up: font bigger
        if (gp2x.isButtonClicked(GP2x.VK_UP)) {
            fontZoom += 10;
            fontZoomAndSmooth();
        }

        // Down: font smaller
        if (gp2x.isButtonClicked(GP2x.VK_DOWN)) {
            // Down stops at 10, but Up has no upper limit.
            fontZoom -= 10;
            if (fontZoom < 10) {
                fontZoom = 10;
            }
            fontZoomAndSmooth();
        }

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

        // A: font smooth on/off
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
            // Restores the initial font values and calls sFont_ResetFont instead of
            // fontZoomAndSmooth.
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
            // Only sets the flag, so the remaining checks still run and the loop exits after this
            // pass.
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
