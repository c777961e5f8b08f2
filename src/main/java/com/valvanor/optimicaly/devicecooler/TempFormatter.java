/*
 * Label formatter for a GraphView chart on AlreadyClean. X labels use the default format; y labels
 * get a degree sign and the unit from TempUnit, read on every call and defaulting to "C". The
 * value is not converted: a default label of 35 becomes 35°C or 35°F.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.jjoe64.graphview.DefaultLabelFormatter;

class TempFormatter extends DefaultLabelFormatter
{
	final AlreadyClean screen;

	TempFormatter( AlreadyClean screen )
	{
		this.screen = screen;
	}

	public String formatLabel( double value, boolean isValueX )
	{
		String s = "";
		if(isValueX)
			s = super.formatLabel(value, isValueX);
		else
		{
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(screen);
			String tempUnit = pref.getString("TempUnit", "C");
			if(tempUnit.equalsIgnoreCase("C"))
			{
				Log.i("Value",""+value);
				s = super.formatLabel(value, isValueX);
				s = s + "\u00B0" + "C";
			}
			else
			{
				s = super.formatLabel(value, isValueX);
				s = s + "\u00B0" + "F";
			}
		}

		return s;
	}
}
