/*
 * Button handler for an InfoDialog opened from the Setting screen. Only the positive callback
 * acts, dismissing the dialog; the neutral and negative callbacks are empty.
 */
package com.valvanor.optimicaly.devicecooler;

import com.valvanor.optimicaly.devicecooler.dialogs.CustomDialogListener;
import com.valvanor.optimicaly.devicecooler.dialogs.InfoDialog;

class SettingDialogListener implements CustomDialogListener
{
	final Setting setting;
	final InfoDialog dialog;

	SettingDialogListener( Setting setting, InfoDialog dialog )
	{
		this.setting = setting;
		this.dialog = dialog;
	}

	public void onNeutral()
	{
	}

	public void onPositive()
	{
		dialog.dismiss();
	}

	public void onNegative()
	{
	}
}
