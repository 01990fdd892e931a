/*
 * Defers loading an image resource until draw time: setImageResource stores the ID and clears the
 * drawable, and onDraw loads it while nothing is shown.
 */
package com.fenvodex.autogen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewNew extends ImageView {
	private int m_ResourceID;
	
	public ImageViewNew(Context context) {
		super(context);
	}

	public ImageViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Only remembers the resource and drops the image shown; it is loaded lazily on the next draw.
	@Override
	public void setImageResource(int resId)
	{
		m_ResourceID = resId;
		super.setImageDrawable(null);
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
        if (getDrawable() == null)
        	super.setImageResource(m_ResourceID);
        
        // When loading leaves no drawable, this check skips super.onDraw entirely.
        if (getDrawable() != null)
        	super.onDraw(canvas);
    }
}
