/*
 * Horizontal pager that lays adapter pages side by side at a fixed width taken from the first
 * page, inside a RelativeLayout padded on both ends so the first and last pages can be centered.
 * Only pages overlapping the viewport are kept as children: each scroll or layout pass removes
 * off-screen pages, creates visible ones from the adapter, and reports page changes to a script
 * function and a listener. With paging on, releasing a touch starts a timed ease toward the
 * nearest page, which computeScroll drives frame by frame. Pages appear only once the view has a
 * nonzero size and an adapter, since reloadList waits for both and onLayout reruns it when bounds
 * change.
 */
package com.fenvodex.autogen;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;

public class HorizontalScroller extends HorizontalScrollView {
	public interface OnScrollChangedListener
	{
		public void UpdatedScrollPage(HorizontalScroller scroller);
	}
	
	
	boolean m_AnimatingScroll;
	long m_ScrollStartTime;
	int m_TargetScroll;
	int m_StartScroll;
	/**
	 * Starts at -1 so the first update always counts as a page change; the script then receives -1
	 * as the previous page.
	 */
	int m_LastPage = -1;	
	int m_PageWidth;
	int m_PaddingSize;
	BaseAdapter m_Adapter;
	RelativeLayout m_Content;
	String m_PageChangedFunction;
	/**
	 * Held weakly, so the scroller does not keep the listener alive.
	 */
	private WeakReference<OnScrollChangedListener> m_PageChangedListener;
	/**
	 * Duration in seconds of every snap, whatever the distance.
	 */
	static final float k_FullWidthScrollTime = 0.3f;
	
	boolean m_PagingEnabled = false;

	public HorizontalScroller(Context context) {
		super(context);
		Setup();
	}
	public HorizontalScroller(Context context, AttributeSet attrs) {
		super(context, attrs);
		Setup();
	}
	public HorizontalScroller(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Setup();
	}
	
	public void setOnScrollChangedListener(OnScrollChangedListener listener)
	{
		m_PageChangedListener = new WeakReference<OnScrollChangedListener> (listener);
	}
	
	/**
	 * On each flagged axis, scales the template's right or bottom edge by how far this scroller
	 * has grown from its original frame in its parent container; an edge equal to the original
	 * size snaps exactly to the current size. Example: original width 320, current width 640,
	 * right 200 becomes 400. The passed Rect is modified in place and returned, and it comes back
	 * unchanged without a ContainerView parent.
	 */
	Rect autosizeTemplateSize(Rect templateSize, EnumSet<ContainerView.AutosizeFlags> autosizeFlags)
	{
		Rect resultFrame = templateSize;
		
		ViewParent parent = getParent();
		if (parent != null && parent instanceof ContainerView)
		{
			ContainerView parentContainer = (ContainerView)parent;
			Rect scrollViewOriginalFrame = parentContainer.originalFrameForView(this);

			Rect scrollViewFrame = new Rect(0,0, getWidth(), getHeight());
			
			if (autosizeFlags.contains(ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth))
			{				
				if (templateSize.right == scrollViewOriginalFrame.width())
				{
					templateSize.right = scrollViewFrame.width();
				}
				else
				{
					templateSize.right *= ((float)scrollViewFrame.width() / scrollViewOriginalFrame.width());
				}
			}
			if (autosizeFlags.contains(ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight))
			{
				if (templateSize.bottom == scrollViewOriginalFrame.height())
				{
					templateSize.bottom = scrollViewFrame.height();
				}
				else
				{
					templateSize.bottom *= ((float)scrollViewFrame.height() / scrollViewOriginalFrame.height());
				}
			}
			
			templateSize.right = (int)(templateSize.right + 0.5f); 
			templateSize.bottom = (int)(templateSize.bottom + 0.5f);
		}
		
		return resultFrame;
	}
	
	
	public void setPagingEnabled(boolean pagingEnabled) {
		m_PagingEnabled = pagingEnabled;
	}

	public void setPageChangedFunction(String value) {
		m_PageChangedFunction = value;
	}
	
	private void Setup()
	{		
		m_Content = new RelativeLayout(this.getContext());		
		FrameLayout.LayoutParams lParams = 
        		new FrameLayout.LayoutParams(
        				FrameLayout.LayoutParams.MATCH_PARENT, 
        				FrameLayout.LayoutParams.MATCH_PARENT);
        lParams.gravity = Gravity.TOP | Gravity.LEFT;
        m_Content.setLayoutParams(lParams);
        
		addView(m_Content);
        
		this.setOnTouchListener(new OnTouchListener ()
		{			
			@Override
			public boolean onTouch(View view, MotionEvent event) {				
				// Any touch stops a running snap; returning false leaves normal scrolling to the
				// base view.
				m_AnimatingScroll = false;

				// With paging, on release, animate towards the nearest page so it ends up centered
				if (m_PagingEnabled && event.getAction() == MotionEvent.ACTION_UP)
				{
					int numViews = m_Adapter.getCount();
					// The target centers the chosen page: width 400, page 300, padding 50 and
					// index 2 give 50 + 600 + 150 - 200 = 600. Requires an adapter to be set.
					int pageIndex = (int)((float)getScrollX() / (float)m_PageWidth + 0.5f);

					if (pageIndex < 0)
						pageIndex = 0;
					if (pageIndex > numViews - 1)
						pageIndex = numViews - 1;
					
					float newScrollPos = (float)m_PaddingSize + (float)(m_PageWidth * pageIndex);
					newScrollPos += m_PageWidth * 0.5f;
					newScrollPos -= getWidth() * 0.5f;
					
			        m_ScrollStartTime = AnimationUtils.currentAnimationTimeMillis();
			        m_AnimatingScroll = true;
			        m_TargetScroll = (int)newScrollPos;
			        m_StartScroll = getScrollX();
				}
				
				return false;
			}
		});
		
	}
	
	@Override
	public void computeScroll()
	{
		if (m_AnimatingScroll)
		{
			// Elapsed time in seconds, clamped to the duration so the last frame lands exactly on
			// the target.
			float elapsedTime = (AnimationUtils.currentAnimationTimeMillis() - m_ScrollStartTime) / 1000.0f;
		    if (elapsedTime >= k_FullWidthScrollTime)
		    {
		    	elapsedTime = k_FullWidthScrollTime;
		    	m_AnimatingScroll = false;
		        
			    this.scrollTo(m_TargetScroll, 0);
		    }

		    // Ease out along a quarter sine wave
		    float interpAmount = (float)Math.sin((elapsedTime / k_FullWidthScrollTime) * 0.5 * Math.PI);
		    // Halfway, at 0.15 s, sin(pi/4) is about 0.707, so a snap from 0 to 600 sits at 424;
		    // postInvalidate requests another frame, which calls computeScroll again until the
		    // animation ends.
		    int newXOffset = (int)((float)(m_TargetScroll - m_StartScroll) * interpAmount) + m_StartScroll;
		    this.scrollTo(newXOffset, 0);
		    postInvalidate();
		}
		else if (!m_PagingEnabled)
		{
			// Paging replaces the base scroller's fling with the snap above.
			super.computeScroll();
		}
	}

	void setAdapter(BaseAdapter adapter)
	{
		m_Adapter = adapter;
		reloadList();
	}	
	
	/**
	 * Drops every page before resizing; returns with no children while the view has no size or the
	 * adapter is empty, so it has to run again once bounds exist.
	 */
	void reloadList()
	{		
		m_Content.removeAllViews();
		
		if (this.getWidth() == 0 || this.getHeight() == 0 ||
				m_Adapter == null || m_Adapter.getCount() <= 0)
		{
			return;
		}

		// Position 0 serves as the size template for all pages, and its view must contain a
		// ContainerView with k_RootViewID.
		View v = m_Adapter.getView(0, null, m_Content);
		
	    ContainerView sampleRoot = (ContainerView) v.findViewById(GeneratedListItemBase.k_RootViewID);
	    Rect newFrame = sampleRoot.getOriginalFrame();
	    newFrame = autosizeTemplateSize(newFrame, sampleRoot.getAutosizeFlags());
	    // OR-ing a size with AT_MOST builds the same spec as makeMeasureSpec does for in-range
	    // sizes.
	    v.measure(newFrame.width() | MeasureSpec.AT_MOST, newFrame.height() | MeasureSpec.AT_MOST);
	    
		m_PageWidth = v.getMeasuredWidth();
		// Half the space left beside one page: width 400 and page 300 give 50, and five pages then
		// need a content width of 1500 + 100 = 1600.
		m_PaddingSize = (getWidth() - m_PageWidth) / 2;
		
		int height = this.getHeight();
		FrameLayout.LayoutParams lParams = 
        		new FrameLayout.LayoutParams(
        				m_PageWidth * m_Adapter.getCount() + (m_PaddingSize * 2),
        				height);
		lParams.gravity = Gravity.TOP | Gravity.LEFT;
        m_Content.setLayoutParams(lParams);
		// Measures and lays out the content at once so its size is in place before the visible
		// pages are attached.
		m_Content.measure(MeasureSpec.makeMeasureSpec(lParams.width, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
		m_Content.layout(0, 0, lParams.width, height);
		
		updateVisibleViews();
	}
	
	@Override		
	protected void onLayout (boolean changed, int l, int t, int r, int b) 
	{		
		super.onLayout(changed, l, t, r, b);
		
		// Changed bounds need new page sizes; otherwise only the visible set is refreshed.
		if (changed)
		{
			reloadList();
		}
		else
		{
			updateVisibleViews();
		}
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {		
		super.onScrollChanged(l, t, oldl, oldt);
		updateVisibleViews();
		m_Content.invalidate();
	}
	
	public int getNumPages() {
		return m_Adapter.getCount();
	}
	
	public int getPageIndex() {
		int numViews = getNumPages();
		// Rounds to the nearest page: scroll 449 with page width 300 gives 1.497 + 0.5, truncated
		// to 1, while 450 gives 2; the result is then clamped to the valid range.
		int pageIndex = (int)((float)getScrollX() / (float)m_PageWidth + 0.5f);
		
		if (pageIndex < 0)
			pageIndex = 0;
					
		if (pageIndex > numViews - 1)
			pageIndex = numViews - 1;			
		
		return pageIndex;
	}
	
	private void updateVisibleViews()
	{		
		if (m_Adapter == null || m_Adapter.getCount() == 0) return;
		final int numViews = m_Adapter.getCount();
		final int numchildren = m_Content.getChildCount();
		// Screen x of page 0; each later page sits one page width further right.
		int xOffset = m_PaddingSize - getScrollX();
		final int displayWidth = getWidth();
		ArrayList<View> viewsToRemove = new ArrayList<View>();


		for (int source = 0; source < numViews; ++source)
		{
			Object item = m_Adapter.getItem(source);
			boolean removeView = false;
			
			int fullWidth = xOffset + m_PageWidth;
			if (xOffset > displayWidth)
			{
				removeView = true;
			}
			else if (fullWidth < 0)
			{				
				removeView = true;
			}
			
			if (removeView)
			{
				for (int index = 0; index < numchildren; ++index)
				{
					View child = m_Content.getChildAt(index);
					// Children are matched to positions by reference equality of their tag with
					// the adapter item, so each position needs its own distinct item object.
					if (child.getTag() == item)
					{						
						viewsToRemove.add(child);
					}
				}
			}
			
			xOffset += m_PageWidth;
		}

		//Remove anything old.
		int numToRemove = viewsToRemove.size();
		// Removal waits until the scan is done so the child indices read above stay valid.
		for (int index = 0; index < numToRemove; ++index)
		{
			View viewToRemove = viewsToRemove.get(index);
			m_Content.removeView(viewToRemove);
		}
		viewsToRemove.clear();


		
		int pageIndex = (int)((float)getScrollX() / (float)m_PageWidth + 0.5f);
		
		if (pageIndex < 0)
		{
			pageIndex = 0;
		}
		if (pageIndex > numViews - 1)
		{
			pageIndex = numViews - 1;
		}

		boolean pageChanged = false;
		
		if (m_LastPage != pageIndex)
		{
			//Handle page change
			if (m_PageChangedFunction != null && m_PageChangedFunction.length() > 0) 
			{
				ScriptState.IntFunctionArg prevArg = new ScriptState.IntFunctionArg();
				prevArg.Value = m_LastPage;

				ScriptState.IntFunctionArg currentArg = new ScriptState.IntFunctionArg();
				currentArg.Value = pageIndex;

				// The script receives the current page first, then the previous one.
				ScriptState.FunctionArg[] args = { currentArg, prevArg };
				ScriptState.CallFunction(m_PageChangedFunction, args);				
			}
						
			m_LastPage = pageIndex;
			pageChanged = true;
		}
		
		
	
		int xScroll = -(this.getScrollX());
		xScroll += m_PaddingSize;
		int currentLeft = m_PaddingSize;
		for (int source = 0; source < numViews; ++source)
		{
			if (xScroll + m_PageWidth >= 0 && xScroll < this.getWidth())
			{					
				Object item = m_Adapter.getItem(source);
				View existingChild = null;
				for (int index = 0; index < m_Content.getChildCount(); ++index)
				{
					View child = m_Content.getChildAt(index);
					if (child.getTag() == item)
					{
						existingChild = child;
						// A child found here that has not been laid out yet is asked to lay out
						// again.
						if (child.getWidth() == 0 || child.getHeight() == 0)
						{
							child.requestLayout();
						}
						break;
					}
				}

				if (existingChild == null)
				{
					existingChild = m_Adapter.getView(source, null, m_Content);
					existingChild.setTag(item);
					
					// New pages sit at the padding plus position times page width, at full content
					// height.
					RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(m_PageWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
					newParams.topMargin = 0;
					newParams.leftMargin = currentLeft;
					existingChild.setLayoutParams(newParams);
					
					m_Content.addView(existingChild);
				}		
			}
			
			currentLeft += m_PageWidth;
			xScroll += m_PageWidth;
		}		
		
		// The listener is told last, after the new page's child has been added.
		if (pageChanged)
		{
			if (m_PageChangedListener != null && m_PageChangedListener.get() != null)
			{
				m_PageChangedListener.get().UpdatedScrollPage(this);
			}
		}
	}	
	
	public int getPageWidth()
	{
		return m_PageWidth;
	}
	@Override
	public int computeHorizontalScrollRange() {
		return super.computeHorizontalScrollRange();
	}
	@Override
	public int computeHorizontalScrollOffset() {
		return super.computeHorizontalScrollOffset();
	}
	
}
