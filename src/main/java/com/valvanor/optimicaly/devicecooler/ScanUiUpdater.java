package com.valvanor.optimicaly.devicecooler;

class ScanUiUpdater implements Runnable
{
	final ScanTask task;

	ScanUiUpdater( ScanTask task )
	{
		this.task = task;
	}

	/**
	 * Shows the current app name. Skips it when it is null or is the literal "null" made from a
	 * missing label.
	 */
	public void run()
	{
		if(task.screen.processNameView != null && task.currentProcess != null && task.currentProcess.getAppName() != null && task.currentProcess.getAppName().equalsIgnoreCase("null") == false)
			task.screen.processNameView.setText("" + task.currentProcess.getAppName());
	}
}
