/*
 * Makes a LabelWithInfo that, once built, always shows its text on one line.
 */
package com.fenvodex.autogen;

import android.content.Context;

/**
 * A LabelWithInfo that keeps its text on one line.
 */
public class SingleLineLabelWithInfo extends LabelWithInfo
{
	public SingleLineLabelWithInfo(Context context)
	{
		super(context);
		setSingleLine();
	}
}
