package com.valvanor.optimicaly.devicecooler;

import com.valvanor.optimicaly.devicecooler.dialogs.CustomDialogListener;

class AlreadyCleanDialogListener implements CustomDialogListener
{
	final com.valvanor.optimicaly.devicecooler.dialogs.InfoDialog dialog;
	final AlreadyClean screen;

	AlreadyCleanDialogListener( AlreadyClean screen, com.valvanor.optimicaly.devicecooler.dialogs.InfoDialog dialog )
	{
		this.screen = screen;
		this.dialog = dialog;
	}

	public void onNeutral()
	{
	}

	/**
	 * Positive closes both the dialog and the screen; negative closes only the dialog; neutral
	 * does nothing.
	 */
	public void onPositive()
	{
		dialog.cancel();
		screen.finish();
	}

	public void onNegative()
	{
		dialog.cancel();
	}
}
