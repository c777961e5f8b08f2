/*
 * Each run adds a temperature sample on MainActivity, shows the current time as 12-hour "h:mm:ss"
 * with no AM/PM, and schedules itself again one second later on the activity's handler.
 */
package com.valvanor.optimicaly.devicecooler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class ClockTicker implements Runnable {
    final MainActivity activity;

    ClockTicker(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.addTemperatureSample();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("h:mm:ss");
        String formattedDate = df.format(c.getTime());
        activity.sectionLabel.setText(formattedDate);

        // Reposting this same instance keeps the one-second cycle running.
        activity.handler.postDelayed(this, 1000);
    }
}
