/*
 * A TextView whose text can be forced to upper or lower case: setCaseOverride stores the mode and
 * recases the text already shown, and setText(String) applies the stored mode to each new string.
 */
package com.fenvodex.autogen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelWithInfo extends TextView
{
	public enum CaseOverride
	{
		None,
		Upper,
		Lower
	}

	private CaseOverride m_CaseOverride = CaseOverride.None;

	public LabelWithInfo(Context context)
	{
		super(context);
	}

	public LabelWithInfo(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public LabelWithInfo(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void setCaseOverride(CaseOverride newCaseOverride)
	{
		// Only the recased text is kept, so switching back to None leaves the current case as it
		// is rather than restoring the earlier text.
		m_CaseOverride = newCaseOverride;

		String newText = getText().toString();

		switch (m_CaseOverride)
		{
			case Upper:
				newText = newText.toUpperCase();
				break;

			case Lower:
				newText = newText.toLowerCase();
				break;
		}

		super.setText(newText);
	}

	public void setText(String text)
	{
		String newText = text;

		// Null clears the text, as TextView's does.
		switch ((text == null) ? CaseOverride.None : m_CaseOverride)
		{
			case Upper:
				newText = newText.toUpperCase();
				break;

			case Lower:
				newText = newText.toLowerCase();
				break;
		}

		super.setText(newText);
	}
}
