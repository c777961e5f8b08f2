/*
 * Counts a TextView up to a target on a Timer. run is called on the Timer's thread and posts a
 * CounterUpdater to the activity's UI thread. That updater shows current with unit, cancels timer
 * at the target and adds step to current.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

final class CounterTask extends TimerTask {
    final int startValue, step;
    int current;
    final double target;
    final String suffix;
    String unit;
    final Activity activity;
    final TextView textView;
    final Timer timer;
    CounterTask(int start, String suffix, Activity activity, double target, TextView textView, Timer timer, int step){
        this.current = start;
        this.startValue = start;
        this.unit = suffix;
        this.suffix = suffix;
        this.activity = activity;
        this.target = target;
        this.textView = textView;
        this.timer = timer;
        this.step = step;
    }

    @Override
    public void run() {
        // The TextView may only be changed on the UI thread, so the update is posted there.
        activity.runOnUiThread(new CounterUpdater(this));
    }
}
