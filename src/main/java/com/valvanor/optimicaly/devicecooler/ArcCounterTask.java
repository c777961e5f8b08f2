/*
 * Counts a TextView and a SeekArc up to a target on a Timer. Timer calls run on the Timer's own
 * thread, and run passes the work to the activity's UI thread through ArcCounterUpdater. That
 * updater reads and advances current, sets the text and arc progress, and cancels timer once the
 * target is reached.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.widget.TextView;

import com.valvanor.optimicaly.devicecooler.dialogs.SeekArc;

import java.util.Timer;
import java.util.TimerTask;

final class ArcCounterTask extends TimerTask {
    final int startValue, step;
    /**
     * This is the only value that changes after construction; ArcCounterUpdater adds step to it on
     * each tick.
     */
    int current;
    final double target;
    final String suffix;
    String unit;
    final Activity activity;
    final TextView textView;
    final Timer timer;
    final SeekArc arc;


    ArcCounterTask(int start, String suffix, Activity activity, double target, TextView textView, SeekArc arc, Timer timer, int step){
        this.current = start;
        this.startValue = start;
        this.unit = suffix;
        this.suffix = suffix;
        this.activity = activity;
        this.target = target;
        this.textView = textView;
        this.timer = timer;
        this.step = step;
        this.arc = arc;
    }

    @Override
    public void run() {
        // Views must be changed on the UI thread, so the text and arc updates are posted there
        // instead of running on the Timer thread.
        activity.runOnUiThread(new ArcCounterUpdater(this));
    }
}
