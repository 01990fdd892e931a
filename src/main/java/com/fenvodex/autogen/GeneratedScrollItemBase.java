/*
 * Scrolling variant of the list item base: each child is measured with the parent's specs
 * unchanged, and the view takes both spec sizes as its own, ignoring how big its children turn
 * out.
 */
package com.fenvodex.autogen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GeneratedScrollItemBase extends GeneratedListItemBase {
	public GeneratedScrollItemBase(Context context) {
		super(context);		
	}
	public GeneratedScrollItemBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public GeneratedScrollItemBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int numChildren = getChildCount();
		for (int child = 0; child < numChildren; ++child) {			
			View childView = getChildAt(child);
			// Unlike the base class, containers get no density-scaled height here.
			childView.measure(widthMeasureSpec, heightMeasureSpec);
		}
		
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));		
	}	
	
}
