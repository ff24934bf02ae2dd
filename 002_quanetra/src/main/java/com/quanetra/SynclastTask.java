package com.quanetra;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 *  This class abstracts scheduling Tasks for automated execution.
 */
public class SynclastTask extends TimerTask {
    /**
     * Each task owns its own Timer thread, a daemon that ends with cancel, and the task is scheduled
     * from the constructor itself.
     */
    private Timer TIMER = new Timer(true);
    private Runnable runnable;

    public SynclastTask(Runnable runnable,Date date) {
        this.runnable=runnable;
        TIMER.schedule(this,date);
    }

    /**
     * With fixed_rate true, late runs are caught up against the start time; otherwise each run is
     * timed from the previous one.
     */
    public SynclastTask(Runnable runnable,Date date, long period, boolean fixed_rate) {
        this.runnable=runnable;
        if (fixed_rate) TIMER.scheduleAtFixedRate(this,date,period);
        else            TIMER.schedule(this,date,period);
    }

    public SynclastTask(Runnable runnable,long delay, long period, boolean fixed_rate) {
        this.runnable=runnable;
        if (fixed_rate) TIMER.scheduleAtFixedRate(this,delay,period);
        else            TIMER.schedule(this,delay,period);
    }

    /**
     * The Runnable runs on this task's Timer thread, not the caller's.
     */
    public void run()   {
        runnable.run();
    }

    public boolean cancel() {
        TIMER.cancel();
        return super.cancel();
    }
}
