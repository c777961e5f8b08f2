package com.valvanor.optimicaly.devicecooler;

import android.widget.TextView;

/**
 * Holds the three text views of one list row so they can be reused.
 */
public class ItemViewHolder
{
	TextView titleView;
	TextView valueView;
	TextView unitView;
}
