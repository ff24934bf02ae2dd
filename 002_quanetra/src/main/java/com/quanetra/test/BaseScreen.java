package com.quanetra.test;

import com.quanetra.BaseCanvas;
import com.quanetra.Command;
import com.quanetra.Environment;
import com.quanetra.Event;
import com.quanetra.Font;
import com.quanetra.Graphics;
import com.quanetra.ui.Button;
import com.quanetra.ui.Color;
import com.quanetra.ui.Label;
import com.quanetra.ui.Popup;
import com.quanetra.ui.SynclastCanvas;
import com.quanetra.ui.containers.Container;
import com.quanetra.ui.extra.AnimatedImage;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Screens are per-name singletons that pair logic with a cached canvas, and each can run one
 * worker thread through run().
 */
public abstract class BaseScreen implements Runnable{
    /**
     * Every screen can show a I'm "doing something" image.
     * This is the referene to the image.
     * At initalization this variable is set to null.
     * If you want to show this image on certain actions check against null...
     */
    private AnimatedImage networkActivityImage=null;
    /**
     * Every screen has a quit button.
     * This is its reference.
     * At initalization this variable is set to null.
     * On placeQuitButton it will be created.
     */
    private Button quitButton=null;

    /** This is a list of all the screens (the actual Canvas version, not the screen designer) */
    private static Hashtable allMyCanvas=new Hashtable();
    /**
     * Subclass run() loops should poll shouldStopThread, because stopThread waits on join until
     * the thread exits.
     */
    protected Thread myThread = null;
    protected boolean shouldStopThread = false;
    // there is only a single object for each screen, it is created when
    // called for the first time, then is not destroyed until the program ends.
    private static Hashtable allMyScreen=new Hashtable();
    /** This is the unique name of my screen, something like the "id" of my current object.
     *  It is equivalen to a Class.getName() bu for my data objects... */
    public abstract String getMyName();

    public AnimatedImage getNetworkActivityImage() {
        return networkActivityImage;
    }

    public void setNetworkActivityImage(AnimatedImage networkActivityImage) {
        this.networkActivityImage = networkActivityImage;
    }

    /* single common functions for everybody*/
    protected static String getBackgroundImageName(String canvasName) {
        // Only the chat screen has a background, and every other name gets null.
        if(canvasName.equals(ScreenChat.myName))
            return "sfondi/s_chatwith.gif";
        return null;
    }

    /**
     * Every screen's container starts with a hidden, stopped animation that is registered as its
     * activity image, so getNetworkActivityImage is non-null only after this runs.
     */
    protected static Container getDefaultContainer(BaseScreen originalObject) {
        Container conta = new Container();
        Vector vett_im = new Vector();

        vett_im.addElement(TestRuntimeData.getInstance().getImage("banana/bananarap1.gif"));
        vett_im.addElement(TestRuntimeData.getInstance().getImage("banana/bananarap2.gif"));
        vett_im.addElement(TestRuntimeData.getInstance().getImage("banana/bananarap3.gif"));
        vett_im.addElement(TestRuntimeData.getInstance().getImage("banana/bananarap4.gif"));
        AnimatedImage bananas = new AnimatedImage("bananarap", vett_im);

        conta.add(bananas).validate();
        bananas.setVisible(false); 

        // Anchors the image to the right edge of a 176-pixel-wide area.
        bananas.setPosition(176 - bananas.getWidth(), 0, Graphics.TOP | Graphics.LEFT);
        bananas.stopAnim();
        originalObject.setNetworkActivityImage(bananas);
        return conta;
    }


    protected static void placeQuitButton(BaseScreen originalObject,Container conta) {
        // create the quit button the first time this method is called
        if (originalObject.quitButton==null) {
            originalObject.quitButton = new Button("Quit");
        }
        // Removing before adding lets this run again on the same container without adding the
        // button twice.
        conta.remove(originalObject.quitButton);
        conta.add(originalObject.quitButton).validate();
        // Places the button at the bottom of a 208-pixel-high area.
        originalObject.quitButton.setPosition(0,208-originalObject.quitButton.getHeight(),Graphics.TOP | Graphics.LEFT);
    }

    protected static SynclastCanvas finalizeCanvas(BaseScreen originalObject,Container blocks) {
        placeQuitButton(originalObject,blocks);
        blocks.focus();

        SynclastCanvas canvas = new SynclastCanvas(blocks, TestRuntimeData.getInstance().getVOstyle());
        canvas.setBackgroundColor(Color.TRANSPARENT);
        return canvas;
    }
    /* end of the single common functions for everybody*/

    public static SynclastCanvas getMyCanvas(String name) {
        return (SynclastCanvas) allMyCanvas.get(name);
    }

    public static void setMyCanvas(String name,SynclastCanvas canvas) {
        allMyCanvas.put(name,canvas);
    }

    /**
     * Returns the cached screen, or creates it if the name is known; unknown names give null and
     * are not cached.
     */
    public static BaseScreen getInstanceOf(String name) {
        Object anObject = allMyScreen.get(name);
        if(anObject != null)
            return (BaseScreen)anObject;
        
        /* every known screen must be created here */
        if(name.equals(ScreenChat.myName))
            anObject = new ScreenChat();
        if(anObject != null)
            allMyScreen.put(name,anObject);
        return (BaseScreen)anObject;
    }

    /**
     * Every screen must implement this method.
     * Every screen will be created just once.
     * @param config the runtime data
     * @param nextScreenType the screen TYPE
     * @param nextScreenAdditional the screen ADDITIONAL info
     */
    public abstract BaseCanvas createScreen(Environment config, int nextScreenType, int nextScreenAdditional);

    /**
     * Default behaviour: the quit button asks to quit. Override to handle more events.
     * @param cmd
     */
    public EventResult  handleEvent(Command cmd) {
        EventResult result =new EventResult();
        result.handled=false;
        // Until placeQuitButton runs, quitButton is null and can match only an event whose source
        // is null.
        if (Event.getSource(cmd) == quitButton) {
            result.nextStep=EventResult.QUIT;
            result.handled=true;
        }
        return result;
    }


    public void showMessage(String canvasName,String text) {
        TestUtils.DEBUG("SM: "+text);
        showPopupMessage(canvasName,text);
    }

    public void showPopupMessage(String canvasName,String text) {
        Label label=new Label(text,com.quanetra.Font.getDefaultFont());
        label.set(Label.BACKGROUND_COLOR,0x00FFFFFF);
        Popup popup = new Popup(label,1500);
        popup.setPosition(0,0,Graphics.TOP | Graphics.LEFT);
        // Expects the canvas already registered under canvasName, otherwise it throws a
        // NullPointerException.
        getMyCanvas(canvasName).add(popup);
        getMyCanvas(canvasName).repaint();
    }
    protected void stopThread() {
        if (myThread != null) {
            // An interrupt during join is ignored and the reference is still dropped.
            try { shouldStopThread=true; myThread.join();} catch (InterruptedException ex) { }
        }
        myThread = null;
    }

    /**
     * Stopping first ensures at most one worker thread per screen.
     */
    protected void startThread() {
        // cleanup / stop the thread if it's active
        stopThread();
        // start my thread...
        shouldStopThread = false;
        myThread = new Thread(this);
        myThread.start();
    }

    public void run() { /* an empty run method for non-inheriting screens */ }


}
