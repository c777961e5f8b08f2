/*
 * Handles the buttons of an InfoDialog shown on AlreadyClean: positive cancels the dialog and
 * finishes the screen, negative only cancels it, and neutral does nothing.
 */
package com.valvanor.optimicaly.devicecooler;

import com.valvanor.optimicaly.devicecooler.dialogs.CustomDialogListener;
import com.valvanor.optimicaly.devicecooler.dialogs.InfoDialog;

class AlreadyCleanDialogListener implements CustomDialogListener
{
	final InfoDialog dialog;
	final AlreadyClean screen;

	AlreadyCleanDialogListener( AlreadyClean screen, InfoDialog dialog )
	{
		this.screen = screen;
		this.dialog = dialog;
	}

	public void onNeutral()
	{
	}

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
