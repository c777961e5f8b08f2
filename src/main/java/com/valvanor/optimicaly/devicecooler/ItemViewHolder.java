package com.valvanor.optimicaly.devicecooler;

import android.widget.TextView;

/**
 * Holds the three text views of SecondScreen's temperature readout: the value, its unit sign and
 * a label.
 */
public class ItemViewHolder
{
	TextView valueView;
	TextView signView;
	TextView labelView;
}
