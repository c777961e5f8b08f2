/*
 * Posted by collectServices to put the scanned entry's label in appTitle, skipping a missing view,
 * a missing label or the text "null".
 */
package com.valvanor.optimicaly.devicecooler;

class ScanUiUpdater implements Runnable
{
	final ScanTask task;

	ScanUiUpdater( ScanTask task )
	{
		this.task = task;
	}

	public void run()
	{
		if(task.screen.appTitle != null && task.currentProcess != null && task.currentProcess.getLabel() != null && task.currentProcess.getLabel().equalsIgnoreCase("null") == false)
			task.screen.appTitle.setText("" + task.currentProcess.getLabel());
	}
}
