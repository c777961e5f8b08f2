package com.valvanor.optimicaly.devicecooler;

/**
 * One row of the settings list; only its title is shown.
 */
class SettingItem
{
	final String title;

	SettingItem( String title, String summary, boolean checkable, boolean checked, boolean enabled )
	{
		this.title = title;
	}
}
