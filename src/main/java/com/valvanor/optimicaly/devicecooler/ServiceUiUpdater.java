/*
 * Posted by collectProcesses; shows the current entry's label in appTitle unless the view or label
 * is absent or the label reads "null".
 */
package com.valvanor.optimicaly.devicecooler;

class ServiceUiUpdater implements Runnable
{
	final ScanTask task;

	ServiceUiUpdater( ScanTask task )
	{
		this.task = task;
	}

	public void run()
	{
		if(task.screen.appTitle != null && task.currentProcess != null && task.currentProcess.getLabel() != null && task.currentProcess.getLabel().equalsIgnoreCase("null") == false)
			task.screen.appTitle.setText("" + task.currentProcess.getLabel());
	}
}
