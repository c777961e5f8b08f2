/*
 * Ticks once a second on AlreadyClean: calls addPoint, shows the current time as h:mm:ss, and
 * reposts itself to the screen's handler, repeating until removed.
 */
package com.valvanor.optimicaly.devicecooler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class ClockUpdater implements Runnable
{
	final AlreadyClean screen;

	ClockUpdater( AlreadyClean screen )
	{
		this.screen = screen;
	}

	public void run()
	{
		screen.addPoint();

		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("h:mm:ss");
		screen.sectionLabel.setText(df.format(c.getTime()));
		screen.handler.postDelayed(this, 1000);
	}
}
