/*
 * Builds a chat screen and reacts to its buttons. createScreen lays out a name label, a transcript
 * label, a text input and Send and close buttons, then wraps them in a canvas through
 * finalizeCanvas. handleEvent appends the typed text to the transcript on Send and asks for a
 * change to the "screenbuddylist" screen on close. The transcript lives in conversation and is
 * rewritten whole into the label after each send.
 */
package com.quanetra.test;

import com.quanetra.BaseCanvas;
import com.quanetra.Command;
import com.quanetra.Environment;
import com.quanetra.Event;
import com.quanetra.Graphics;
import com.quanetra.ui.Button;
import com.quanetra.ui.Label;
import com.quanetra.ui.SynclastCanvas;
import com.quanetra.ui.Widget;
import com.quanetra.ui.containers.Container;
import com.quanetra.ui.extra.MultilineLabel;
import com.quanetra.ui.extra.SuperInput;

public class ScreenChat extends BaseScreen {
    public static final String myName="screenchat";

    private Label labelName=null;
    private MultilineLabel labelChatWindow=null;
    private SuperInput chatMessage=null;

    private Button sendButton=null;
    private Button closeButton=null;

    private String conversation="";
    /**
     * Method to return the reference name for this screen.
     *
     * @return the name
     */
    public String getMyName() {
        return myName;
    }

    /**
     * Removing first keeps a widget from being added twice when it is placed again.
     */
    private void placeBlock(Container container,Widget widget,int x,int y) {
        widget.setPosition(x,y,Graphics.TOP | Graphics.LEFT);
        container.remove(widget);
        container.add(widget).validate();
    }

    public BaseCanvas createScreen(Environment config,int nextScreenType,int nextScreenAdditional) {
        Container blocks=getDefaultContainer(this);
        sendButton=new Button("Send");
        closeButton=new Button(TestRuntimeData.getInstance().getImage("x.gif"));
        closeButton.set(Button.IMAGE_MODE, Button.CENTERED);
        closeButton.set(Button.BORDER_WIDTH, 0);
        closeButton.set(Button.INSET_WIDTH, 1);
        labelName=new Label("XXXXXXXXXXXXX");
        labelName.set(Label.FOREGROUND_COLOR,TestRuntimeData.getInstance().getVOAdditionalstyle()[1]);
        labelChatWindow=new MultilineLabel("XXXXXXXXXXXXXXXX\nXXXXXXXXXXXXXXXX\nXXXXXXXXXXXXXXXX\nXXXXXXXXXXXXXXXX\n");
        labelChatWindow.set(MultilineLabel.BORDER_WIDTH, 1);
        labelChatWindow.set(MultilineLabel.BORDER_COLOR,TestRuntimeData.getInstance().getVOAdditionalstyle()[6]);
        chatMessage=new SuperInput();
        chatMessage.set(SuperInput.MAX_SIZE,1024);
        chatMessage.set(SuperInput.WIDTH,100);
        chatMessage.setAdapters("Tap-Upper,Tap-Lower,Numeric");

        // Each row is placed from the baseline of the one above it, so these calls must stay in
        // this order; Send sits at 12 plus the input width, 2 pixels right of the input at x=10.
        placeBlock(blocks,closeButton,10,60);
        placeBlock(blocks,labelName,25,60);
        placeBlock(blocks,labelChatWindow,10,2+closeButton.getBaseline());
        placeBlock(blocks,chatMessage,10,2+labelChatWindow.getBaseline());
        placeBlock(blocks,sendButton,12+chatMessage.getWidth(),2+labelChatWindow.getBaseline());

        SynclastCanvas canvas = finalizeCanvas(this,blocks);
        // put data in the fields...

        labelName.setText("DeMo");
        // Resets the transcript each time the screen is built.
        conversation="";
        labelChatWindow.setText(conversation);
        chatMessage.setString("Test Test");
        return canvas;
    }


    public EventResult handleEvent(Command cmd) {
         // Quit is checked by the base class first.
         EventResult result=super.handleEvent(cmd);
         if (result.handled) return result;
         if (Event.getSource(cmd)== sendButton) {
             showMessage(getMyName(),"Send");
             // Sending "hi" adds "*1*demo says:\nhi\n" to conversation, and the input is emptied
             // afterwards.
             conversation=conversation+"*1*demo says:\n"+chatMessage.getString()+"\n";
             labelChatWindow.setText(conversation);
             labelChatWindow.repaint();
             chatMessage.setString("");
             result.handled=true;
         }

         if (Event.getSource(cmd)== closeButton) {
            result.handled=true;
            result.nextStep=EventResult.CHANGE_SCREEN;
            result.nextStepAdditional="screenbuddylist";
             // show a sign that i'm doing something
             getNetworkActivityImage().setVisible(true);
             // getMyCanvas finds the canvas only because TestMain registered it under this
             // screen's name; the activity image exists because createScreen ran
             // getDefaultContainer.
             getMyCanvas(getMyName()).repaint();
             getNetworkActivityImage().showNotify();
         }
         return result;


    }
}
