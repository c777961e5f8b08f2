package com.valvanor.optimicaly.devicecooler;

class ServiceUiUpdater implements Runnable
{
	final ScanTask task;

	ServiceUiUpdater( ScanTask task )
	{
		this.task = task;
	}

	/**
	 * Same check as ScanUiUpdater, but posted from collectProcesses.
	 */
	public void run()
	{
		if(task.screen.processNameView != null && task.currentProcess != null && task.currentProcess.getAppName() != null && task.currentProcess.getAppName().equalsIgnoreCase("null") == false)
			task.screen.processNameView.setText("" + task.currentProcess.getAppName());
	}
}
