/*
 * Starts the program and runs its input loop. startApp builds an Environment from a GP2x device
 * and empty Properties, hands it to SynclastManager and shows the chat screen. main then polls the
 * device, turning button clicks into key presses on the current canvas. Commands the canvas raises
 * come back through commandAction, which passes them to the current screen and switches screens or
 * exits as its EventResult says.
 */
package com.quanetra.test;

import com.quanetra.BaseCanvas;
import com.quanetra.Command;
import com.quanetra.CommandListener;
import com.quanetra.Environment;
import com.quanetra.SynclastManager;
import com.quanetra.ui.SynclastCanvas;

import java.util.Properties;

import val.gp2x.GP2x;

public class TestMain implements com.quanetra.CommandListener {
    /**
     * The libraries are loaded in the constructor, before startApp creates the GP2x device.
     */
    public TestMain() {
        System.loadLibrary("sdljava");
        System.loadLibrary("sdljava_image");
        System.loadLibrary("sdljava_ttf");
    }

    public static void main(String[] args) throws Exception {
        TestMain test=new TestMain();
        test.startApp();
        // Polls input about every 33 ms, roughly 30 per second, until Quit ends the program.
        while (true) {
            test.updateEvents();
            Thread.sleep(33);
        }
    }
    public void startApp() {
       try {
           GP2x gp2x = new GP2x();
           Properties config=new Properties();
           myConfig=new Environment(gp2x,config);
           // Must come before switchToCanvas and polling: events reads the device through
           // SynclastManager.getGP2x, which needs this Environment.
           SynclastManager.init(myConfig);
           switchToCanvas(ScreenChat.myName);
       } catch (Exception anException) {
           anException.printStackTrace();
           // Without a device and a screen there is nothing to poll.
           System.exit(1);
       }
   }
    /* **** Private stuff **** */
    private Environment myConfig=null;

    /**
     * Current screen (logic controller)
     */
    private BaseScreen currentScreen =null;
    /**
     * Reference to the current Canvas for the current logic controller.
     */
    private BaseCanvas currentCanvas=null;

    /**
     * A canvas is built only once per screen name, with this as its command listener, and is then
     * cached; a name that getInstanceOf does not know leaves the current screen and canvas
     * unchanged.
     */
    public void switchToCanvas(String requestedCanvas) {
        BaseCanvas whatsNext=null;
        BaseScreen whatsNextObj=null;
        whatsNext=BaseScreen.getMyCanvas(requestedCanvas);
        whatsNextObj=BaseScreen.getInstanceOf(requestedCanvas);
        if (whatsNext==null && whatsNextObj!=null) {
            whatsNext = whatsNextObj.createScreen(myConfig,0,0);
            whatsNext.setCommandListener(this);
            BaseScreen.setMyCanvas(requestedCanvas,(SynclastCanvas) whatsNext);
        }
        if (whatsNextObj != null && whatsNext !=null) {
            currentScreen = whatsNextObj;
            currentCanvas = whatsNext;
        }
    }

    public boolean events() {
        GP2x g=SynclastManager.getGP2x();
        boolean ret=false;
        try {
            ret=g.getJoyButtonChanges();

            // With no change since the last poll, nothing is forwarded and no repaint follows.
            if (!ret) return ret;

            // The five buttons are tested independently, so several clicks in one poll become
            // several key presses in this order.
            if (g.isButtonClicked(GP2x.VK_UP)) {
                    currentCanvas.keyPressed(BaseCanvas.UP);
              }

            if (g.isButtonClicked(GP2x.VK_DOWN)) {
                  currentCanvas.keyPressed(BaseCanvas.DOWN);
              }


            if (g.isButtonClicked(GP2x.VK_LEFT)) {
                    currentCanvas.keyPressed(BaseCanvas.LEFT);
              }

            if (g.isButtonClicked(GP2x.VK_RIGHT)) {
                  currentCanvas.keyPressed(BaseCanvas.RIGHT);
              }

            if (g.isButtonClicked(GP2x.VK_FX)) {
                  currentCanvas.keyPressed(BaseCanvas.FIRE);
              }

          } catch (Exception anException) {
              // An exception counts as no change.
              anException.printStackTrace();
              ret=false;
          }
        return ret;
    }

    private void updateEvents() {
        if (events()) {
           currentCanvas.repaint();
       }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) { }

    public void commandAction(Command c, BaseCanvas d) {
        System.out.println("WOW: command: "+c);
        // The screen's EventResult may ask for another screen or for the end of the program.
        EventResult result=currentScreen.handleEvent(c);
        if (result.nextStep==EventResult.CHANGE_SCREEN) switchToCanvas(result.nextStepAdditional);
        // QUIT runs destroyApp before exiting with status 0.
        if (result.nextStep==EventResult.QUIT) {
            destroyApp(true);
            System.exit(0);
        }
    }

}
