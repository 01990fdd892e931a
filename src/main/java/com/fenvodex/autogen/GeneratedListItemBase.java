/*
 * Base FrameLayout for generated list rows: direct ContainerView children are measured at their
 * original frame height scaled by screen density and then stretched to the row's full bounds,
 * while other children are measured normally and placed by FrameLayout-style gravity and margins.
 * The row is as tall as its tallest child. getFont builds a typeface and size from a fonts table
 * that is loaded on first use and kept on the instance. setupViews affects only the children
 * present when it runs.
 */
package com.fenvodex.autogen;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class GeneratedListItemBase extends FrameLayout {		

	public GeneratedListItemBase(Context context) {
		super(context);
	}
	public GeneratedListItemBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public GeneratedListItemBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	

	/**
	 * Runs script setup on direct ContainerView children only; nested containers are not visited,
	 * and children added after this call are not set up.
	 */
	protected void setupViews() {
		int numChildren = getChildCount();
		for (int child = 0; child < numChildren; ++child) {
			Class<?> containerClass = ContainerView.class;			
			View childView = getChildAt(child);
			if (containerClass.isAssignableFrom(childView.getClass())) {
				ContainerView containerView = (ContainerView)childView;
				containerView.setupFromScript();
			}
		}
	}
		
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {		
		int numChildren = getChildCount();
		int maxY = 0;
		
		for (int child = 0; child < numChildren; ++child)
		{
			View childView = getChildAt(child);
			if (childView instanceof ContainerView)
			{
				ContainerView childContainer = (ContainerView)childView;
				// Treats the container's original height as density-independent units and rounds
				// to pixels: 50 at density 2.0 gives 100.5, cast to 100. Because heightMeasureSpec
				// is reassigned here, non-container children later in the order are measured with
				// this UNSPECIFIED spec instead of the parent's.
				int originalPixelHeight = childContainer.getOriginalFrame().height();
				
				DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
				int sizeInPixels = (int)((originalPixelHeight * metrics.density) + 0.5f);
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(sizeInPixels, MeasureSpec.UNSPECIFIED);

				childView.measure(widthMeasureSpec, heightMeasureSpec);
				maxY = Math.max(childView.getMeasuredHeight(), maxY);
			}
			else
			{
				measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
				maxY = Math.max(childView.getMeasuredHeight(), maxY);
			}
		}
		
		// Width is whatever size the width spec offers, regardless of children; height is the
		// tallest child's measured height, or 0 with no children.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxY);		
	}	
	
	@Override		
	protected void onLayout (boolean changed, int l, int t, int r, int b) 
	{
		int numChild = getChildCount();
		for (int i = 0; i < numChild; ++i)
		{
			View child = getChildAt(i);
			if (child instanceof ContainerView)
			{
				// Containers fill the row's whole bounds, ignoring their measured size.
				child.layout(0,0, r - l, b - t);
			}
			else
			{
			    LayoutParams lp = (LayoutParams)child.getLayoutParams();

				int gravity = lp.gravity;
			    int childLeft = 0;
			    int childTop = 0;
			    int width = r - l;
			    int height = b - t;
			    int childWidth = child.getMeasuredWidth();
			    int childHeight = child.getMeasuredHeight();

			    // A gravity of -1 means unset, which leaves the child at 0,0 with its margins
			    // ignored. Centering example: width 300, child 100 and leftMargin 10 give a left
			    // edge of 110.
			    if (gravity != -1) {
			        final int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
			        final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

			        switch (horizontalGravity) {
			            case Gravity.CENTER_HORIZONTAL:
			                childLeft = (width - childWidth) / 2 +
			                lp.leftMargin - lp.rightMargin;
			                break;
			            case Gravity.RIGHT:
			                childLeft = width - childWidth - lp.rightMargin;
			                break;
			            case Gravity.LEFT:
			            default:
			                childLeft = lp.leftMargin;
			        }

			        switch (verticalGravity) {
			            case Gravity.CENTER_VERTICAL:
			                childTop = (height - childHeight) / 2 +
			                lp.topMargin - lp.bottomMargin;
			                break;
			            case Gravity.BOTTOM:
			                childTop = height - childHeight - lp.bottomMargin;
			                break;
			            case Gravity.TOP:
			            default:
			                childTop = lp.topMargin;
			        }
			    }

			    child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);        
			}
		}
	}	
	
		
	public static class FontInfo
	{
		public FontInfo() { }
		public FontInfo(Typeface font, int size) { Font = font; Size = size; }
		
		public Typeface Font;
		public int Size;
	}
	
	
	public void setupFromDictionary(HashMap dictionary)
	{
		
	}
	
	public void updateItem(ContainerView rootView, HashMap properties, int height)
	{
		
	}
	
	/**
	 * Returns null when fonts.xml cannot be loaded or has no entry for the style; the load is
	 * retried on each call until it succeeds. An entry needs a FontName, loaded as that name plus
	 * .ttf from the current activity's assets, and an Integer FontSize.
	 */
	FontInfo getFont(String fontStyle)
	{
		FontInfo retFont = null;

		if (m_FontsDictionary == null) {
			m_FontsDictionary = JNIUtils.loadFontsFromXMLFile("fonts.xml");
		}

		if (m_FontsDictionary != null)
		{
			HashMap fontDictionary = (HashMap) m_FontsDictionary.get(fontStyle);
			if (fontDictionary != null)
			{
				String fontName = (String) fontDictionary.get("FontName");
				Typeface returnFont = Typeface.createFromAsset(CustomApplication.GetCurrentActivity().getAssets(), fontName + ".ttf");
				
				int fontSize = (Integer)fontDictionary.get("FontSize");				
				retFont = new FontInfo(returnFont, fontSize);
			}
			else
			{
				Log.d("GGR", "Font " + fontStyle + " not found");
			}
		}

		return retFont;
	}
	
	HashMap m_FontsDictionary;
	/**
	 * Id of the root ContainerView inside each item view; HorizontalScroller finds its page
	 * template's root by this id.
	 */
	static final int k_RootViewID = 0x54321234;

}
