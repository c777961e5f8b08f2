package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.widget.TextView;

import com.valvanor.optimicaly.devicecooler.dialogs.SeekArc;

import java.util.Timer;

/**
 * Runs count-up animations on a TextView. Each call makes its own Timer, and the updater cancels
 * it when the shown value equals the target.
 */
public class CounterScheduler {
    /**
     * Starts a counter
     *
     * @param textView The TextView to update in counter ticks
     * @param startValue The starting value
     * @param total The ending value
     * @param unit The unit eg. Ms
     * @param delay The delay between updates in Ms
     * @param context The context it's needed from
     */
    public static void startCounter(final TextView textView, final int startValue, double total, String unit, int delay,  final Activity context){
        Timer t = new Timer();
        int steps = 1;
        // Totals above 9 count in steps of 2 and smaller ones in steps of 1. For example, a total
        // of 40 from 0 shows 0, 2, 4 … 40.
        if (total > 9){
            steps = 2;
        }
        // The first tick fires after delay ms, and then one fires every delay ms.
        t.schedule(new CounterTask(startValue, unit, context, total, textView, t, steps), delay, delay);
    }

    /**
     * Starts a counter that also updates a SeekArc
     *
     * @param textView The TextView to update in counter ticks
     * @param startValue The starting value
     * @param total The ending value
     * @param unit The unit eg. Ms
     * @param delay The delay between updates in Ms
     * @param context The context it's needed from
     */
    public static void startCounterWithArc(final TextView textView, final int startValue, double total, String unit, int delay,  final Activity context, SeekArc arc){
        // Same as startCounter, but each tick also moves the SeekArc to the shown value.
        Timer t = new Timer();
        int steps = 1;
        if (total > 9){
            steps = 2;
        }
        t.schedule(new ArcCounterTask(startValue, unit, context, total, textView, arc, t, steps), delay, delay);
    }
}
