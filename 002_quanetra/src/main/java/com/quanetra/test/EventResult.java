package com.quanetra.test;

/***
    Just a simple class to return the handled/unhandled status and
    the next screen to show (if >0)
 */
public class EventResult {
    public static final int NO_STEP=0;
    /**
     * CHANGE_SCREEN uses nextStepAdditional as the target screen name.
     */
    public static final int CHANGE_SCREEN=1;
    public static final int QUIT=2;
    
    /** If this result has been handled or not */
    public boolean handled=false;
    /** If >0 this is the screen type (logic screen) */
    public int nextStep=NO_STEP;
    /** If nextStep is > NO_STEP then this field could have *another* piece of info (i.e. the name of the next screen) */
    public String nextStepAdditional=null;
}
