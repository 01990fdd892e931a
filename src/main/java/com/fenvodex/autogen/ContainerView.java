/*
 * Lays out child views from authored rectangles scaled to the size the container is given, or by
 * Android gravity, and lets containers nest. Children are registered through addSubview with a
 * name, autosize flags and, for rect-based LayoutParams, an original frame. onMeasure runs
 * measureView on each child to compute a frame into a shared map, and onLayout places children
 * from that map. When an image child grows past the container's edges, onMeasure enlarges the
 * container and records zero or negative offsets, which a parent container reads when framing it.
 * Names also drive the lookups and setupFromScript, which fills labels, buttons and images with
 * values from a native call.
 */
package com.fenvodex.autogen;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.EnumSet;
import java.util.HashMap;

public class ContainerView extends ViewGroup {

    /**
     * Native lookup of a string for a view name; a null result makes setupViewFromScript leave the
     * view unchanged.
     */
    private native String GetViewDataFromScript(String viewName);

    /**
     * Carries either an authored frame (x, y and size, with isRectBased true) or a gravity with a
     * size. addSubview requires every child to carry this type and copies the rect-based ones into
     * the original-frame map.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        public int x;
        public int y;
        public boolean isRectBased;
        public int androidGravity;
        
        /**
         * Takes position from the rect's top-left corner and size from its width and height; for
         * example, Rect(10, 20, 110, 70) gives x 10, y 20, width 100 and height 50.
         */
        public LayoutParams(Rect frame) {
            super(frame.width(), frame.height());
            this.x = frame.left;
            this.y = frame.top;
            this.isRectBased = true;
            androidGravity = 0;
        }
        
        /**
         * Gravity-based children get no original frame, so measureView sizes them against the
         * whole container and places them by the gravity bits; a WRAP_CONTENT width or height
         * measures at most the container size.
         */
        public LayoutParams(int androidGravity, int width, int height)
        {
            super(width, height);
            this.androidGravity = androidGravity;
            this.isRectBased = false;
            this.x = 0;
            this.y = 0;
        }
        
    }
    
    /**
     * Resize rules for children and containers. On a child, the Fixed flags pin an edge at its
     * authored margin, the Variable flags scale a dimension by the container's scale, and Variable
     * or Lock flags stop image content from growing the frame. On a container, the Fixed flags
     * choose which way it grows when a child overflows, and Variable or Lock flags stop that
     * growth.
     */
    public enum AutosizeFlags
    {
        AutosizeFlag_None,
        AutosizeFlag_FixedLeft,
        AutosizeFlag_FixedTop,
        AutosizeFlag_FixedRight,
        AutosizeFlag_FixedBottom,
        AutosizeFlag_VariableWidth,
        AutosizeFlag_VariableHeight,
        AutosizeFlag_LockWidth,
        AutosizeFlag_LockHeight,
        /**
         * Without these flags a fixed margin is multiplied by display density; with them the
         * authored margin is used as is.
         */
        AutosizeFlag_DensityIndependentLeftRightMargin,
        AutosizeFlag_DensityIndependentTopBottomMargin,
    }
    
    /**
     * Authored frames keyed by child, in the coordinates of m_OriginalFrame; only rect-based
     * children added through addSubview have an entry.
     */
    HashMap<View, Rect> m_OriginalViewFrames;
    /**
     * Registered names and autosize flags keyed by child, both filled by addSubview and read by
     * the lookups and measureView.
     */
    HashMap<View, String> m_ViewNames;
    HashMap<View, EnumSet<AutosizeFlags> > m_ViewAutosizeFlag;
    /**
     * The container's authored frame; its width and height are what measureView divides the
     * offered size by to get the scale.
     */
    Rect m_OriginalFrame;
    String m_Name;
    EnumSet<AutosizeFlags> m_AutosizeFlags;
    /**
     * Frames computed by measureView or set by setChildFrame, in this container's coordinates, and
     * read by onLayout.
     */
    HashMap<View, Rect> m_CalculatedViewFrames;
    
    /**
     * Size of the last full measure pass. When the offered size matches it, onMeasure reuses
     * earlier results; every add resets these to zero so the next pass recomputes.
     */
    int m_LastMeasuredWidth = 0;
    int m_LastMeasuredHeight = 0;
    /**
     * Left and top of the grown container frame after the last full pass, always zero or negative.
     * A parent container's measureView reads them to shift this container's frame.
     */
    int m_XOffset;
    int m_YOffset;
    
    public int getXOffset()
    {
        return m_XOffset;
    }
    
    public int getYOffset()
    {
        return m_YOffset;
    }
    
    public EnumSet<AutosizeFlags> getAutosizeFlags()
    {
        return m_AutosizeFlags;
    }
    
    public ContainerView(Context context) {
        super(context);
        // measureView can put children at negative positions or past the right and bottom edges,
        // so every constructor turns off child clipping.
        setClipChildren(false);
    }
    
    /**
     * Only this constructor creates the maps, the name and the flags that addSubview, the name
     * lookups and measuring use; the other constructors leave them null.
     */
    public ContainerView(Context context, Rect frame, String name, EnumSet<AutosizeFlags> autosizeFlags) {
        super(context);
        setClipChildren(false);
        m_OriginalFrame = frame;
        m_OriginalViewFrames = new HashMap<View, Rect>();
        m_ViewNames = new HashMap<View, String>();
        m_ViewAutosizeFlag = new HashMap<View, EnumSet<AutosizeFlags> >();
        m_Name = name;
        m_AutosizeFlags = autosizeFlags;
        m_CalculatedViewFrames = new HashMap<View, Rect>();
    }

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }
    
    public ContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipChildren(false);
    }
    
    /**
     * Depth-first search: this container's own name first, then each child's registered name in
     * child order, recursing into a child container before moving to the next child. Returns the
     * first match, or null.
     */
    public View findViewByName(String name)
    {
        if (m_Name.equals(name))
        {
            return this;
        }
        View subview;
        int numChildren = this.getChildCount();
        for (int childIndex = 0; childIndex < numChildren; childIndex++)
        {
            subview = this.getChildAt(childIndex);
            if (m_ViewNames.containsKey(subview))
            {
                String subviewName = m_ViewNames.get(subview);
                if (name.equals(subviewName))
                {
                    return subview;
                }
            }
            if (ContainerView.class.isAssignableFrom(subview.getClass()))
            {
                ContainerView subContainer = (ContainerView) subview;
                View foundChild = subContainer.findViewByName(name);
                if (foundChild != null)
                {
                    return foundChild;
                }
            }
        }
        return null;
    }
    
    /**
     * Returns the name registered by whichever container holds view as a direct child, searching
     * nested containers depth-first. This container's own name is not considered, and null means
     * no registration was found.
     */
    public String nameForView(View view)
    {
        String foundName;
        View subview;
        int numChildren = this.getChildCount();
        for (int childIndex = 0; childIndex < numChildren; childIndex++)
        {
            subview = this.getChildAt(childIndex);
            if ((subview == view) && m_ViewNames.containsKey(subview))
            {
                foundName = m_ViewNames.get(subview);
                return foundName;
            }
            else if (ContainerView.class.isAssignableFrom(subview.getClass()))
            {
                ContainerView container = (ContainerView) subview;
                foundName = container.nameForView(view);
                if (foundName != null)
                {
                    return foundName;
                }
            }
        }
        
        return null;
    }
    
    
    /**
     * Returns view's authored frame from the container that directly holds it: null for a
     * gravity-based child, and an empty 0,0,0,0 rect when no container in this subtree holds the
     * view.
     */
    Rect originalFrameForView(View view)
    {
        View subview;
        Rect foundFrame;
        int numChildren = this.getChildCount();
        for (int childIndex = 0; childIndex < numChildren; childIndex++)
        {
            subview = this.getChildAt(childIndex);
            if (subview == view)
            {
                foundFrame = m_OriginalViewFrames.get(subview);
                return foundFrame;
            }
            else if (ContainerView.class.isAssignableFrom(subview.getClass()))
            {
                ContainerView container = (ContainerView) subview;
                foundFrame = container.originalFrameForView(view);
                // A zero-size rect from a nested container means not found there, so the search
                // continues. Null means found there, placed by gravity with no authored frame.
                if ((foundFrame == null) || (foundFrame.width() != 0) || (foundFrame.height() != 0))
                {
                    return foundFrame;
                }
            }
        }
        foundFrame = new Rect(0, 0, 0, 0);
        return foundFrame;
    }
    
    /**
     * Also drops the names, flags and authored frames that addSubview registered, so removed views
     * no longer resolve by name.
     */
    public void removeAllViews()
    {
        super.removeAllViews();
        m_ViewNames.clear();
        m_ViewAutosizeFlag.clear();
        m_OriginalViewFrames.clear();
    }
    
    /**
     * Precondition: view already holds ContainerView.LayoutParams, or the cast throws. A
     * rect-based child gets its original frame from x, y, width and height. A gravity-based child
     * gets none and is placed by gravity in measureView.
     */
    public void addSubview(View view, EnumSet<AutosizeFlags> autosizeFlags, String name)
    {
        m_LastMeasuredWidth = 0;
        m_LastMeasuredHeight = 0;
        LayoutParams layout = (LayoutParams)view.getLayoutParams();
        if (layout.isRectBased)
        {
            Rect originalRect = new Rect(layout.x, layout.y, layout.x + layout.width, layout.y + layout.height);
            m_OriginalViewFrames.put(view, originalRect);
        }
        m_ViewNames.put(view, name);
        m_ViewAutosizeFlag.put(view, autosizeFlags);
        this.addView(view);
    }
    
    /**
     * Each addView overload zeroes the cached size, so the next onMeasure runs a full pass even if
     * the offered size is unchanged.
     */
    public void addView (View child)
    {
        m_LastMeasuredWidth = 0;
        m_LastMeasuredHeight = 0;
        super.addView(child);
    }
    
    public void addView (View child, int index)
    {
        m_LastMeasuredWidth = 0;
        m_LastMeasuredHeight = 0;
        super.addView(child, index);
    }
    
    public void addView (View child, int index, android.view.ViewGroup.LayoutParams params)
    {
        m_LastMeasuredWidth = 0;
        m_LastMeasuredHeight = 0;
        super.addView(child, index, params);
    }

    public void addView (View child, int width, int height)
    {
        m_LastMeasuredWidth = 0;
        m_LastMeasuredHeight = 0;
        super.addView(child, width, height);
    }

    public void addView (View child, android.view.ViewGroup.LayoutParams params)
    {
        m_LastMeasuredWidth = 0;
        m_LastMeasuredHeight = 0;
        super.addView(child, params);
    }

    /**
     * Uses only the sizes of the specs, not their modes. A full pass frames every child through
     * measureView against m_OriginalFrame. When a child's image growth makes it cross an edge it
     * is not pinned to, the container grows in the direction its own Fixed flags allow, and the
     * pass restarts so every child is framed against the larger size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width;
        int height;
        int xOffset;
        int yOffset;
        int numChildren = getChildCount();
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        
        // Same size as last pass: reuse the previously measured sizes
        if ((m_LastMeasuredWidth == width) && (m_LastMeasuredHeight == height))
        {
            // setMeasuredDimension must still be called, so the earlier sizes are set again and
            // each child is re-measured exactly at its last measured size. The stored size is the
            // possibly grown one, so this path is also taken when the parent offers that grown
            // size.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
            for (int subviewIndex = 0; subviewIndex < numChildren; subviewIndex++)
            {
                View child = getChildAt(subviewIndex);
                // Or-ing EXACTLY with a size builds the same spec as makeMeasureSpec while the
                // size fits in the low bits.
                child.measure(MeasureSpec.EXACTLY | child.getMeasuredWidth(),
                        MeasureSpec.EXACTLY | child.getMeasuredHeight());
            }
            return;
        }
        // Offsets start at zero and only ever move down, as the container grows left or upward.
        xOffset = 0;
        yOffset = 0;
        m_LastMeasuredWidth = width;
        m_LastMeasuredHeight = height;
        // Set now so that a pass with no growth reports the offered size; grown sizes are set
        // again inside the loop.
        setMeasuredDimension(width, height);
        // The loop index is reset inside the body whenever the container grows, restarting from
        // the first child.
        for (int subviewIndex = 0; subviewIndex < numChildren; subviewIndex++)
        {
            View subview = getChildAt(subviewIndex);
            Log.d("Container", "Measuring view " + subviewIndex + "(" + subview.getClass().toString() + ")");
            // True only when an image child's frame was enlarged to fit its drawn image; gravity
            // children and frames that only scale return false.
            if (measureView(subview, m_OriginalFrame, width, height))
            {
                int newWidth = width;
                int newHeight = height;
                // The container's current extent in its own coordinates, including growth already
                // recorded in the offsets and sizes.
                Rect newFrame = new Rect(xOffset, yOffset, xOffset + newWidth, yOffset + newHeight);
                
                Rect subviewFrame = m_CalculatedViewFrames.get(subview);
                boolean frameUpdated = false;
                Log.d("Container", "View has resized to "
                        + subviewFrame.left + ", "
                        + subviewFrame.top + ", "
                        + subviewFrame.width() + ", "
                        + subviewFrame.height());
                EnumSet<AutosizeFlags> childAutosizeFlags = m_ViewAutosizeFlag.get(subview);
                if (!m_AutosizeFlags.contains(AutosizeFlags.AutosizeFlag_VariableWidth) && !m_AutosizeFlags.contains(AutosizeFlags.AutosizeFlag_LockWidth))
                {
                    // A child overflows horizontally when its left is negative and it is not
                    // pinned left, or when its right edge passes the width and it is not pinned
                    // right.
                    if (((subviewFrame.left < 0) && !childAutosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedLeft)) ||
                        ((subviewFrame.left + subviewFrame.width() > newWidth) && !childAutosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedRight)))
                    {                        
                        int extraWidth = 0;
                        int originalCentre;
                        
                        // extraWidth is the overflow on one side; when both sides overflow, the
                        // right-side amount replaces the left-side one.
                        if (subviewFrame.left < 0)
                        {
                            extraWidth = subviewFrame.left * -1;
                        }
                        
                        if (subviewFrame.right > newFrame.width())
                        {
                            extraWidth = subviewFrame.right - newFrame.width();
                        }
                        
                        // The container's own flags choose the growth side: FixedLeft extends the
                        // right edge, FixedRight moves the left edge into negative space, and
                        // otherwise it grows evenly about its centre.
                        if (m_AutosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedLeft))
                        {
                            newFrame.right = newFrame.left + newFrame.width() + extraWidth;
                        }
                        else if (m_AutosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedRight))
                        {
                            newFrame.left = newFrame.right - (newFrame.width() + extraWidth);
                        }
                        else
                        {
                            // Example: width 100, offset 0 and extraWidth 15 give centre 50 and
                            // expandedWidth 115. Halving loses a pixel to integer division and
                            // gives -7 to 107 (114 wide), so the right edge is bumped to 108.
                            originalCentre = (int)(newFrame.left + 0.5f * newFrame.width());
                            int expandedWidth = newFrame.width() + extraWidth;
                            newFrame.right = originalCentre + (expandedWidth / 2);
                            newFrame.left = originalCentre - (expandedWidth / 2);
                            if (newFrame.width() < expandedWidth)
                            {
                               newFrame.right++; 
                            }
                        }
                        frameUpdated = true;
                    }
                }
                // Same test and growth as the horizontal case, using the top, bottom and height
                // flags.
                if (!m_AutosizeFlags.contains(AutosizeFlags.AutosizeFlag_VariableHeight) && !m_AutosizeFlags.contains(AutosizeFlags.AutosizeFlag_LockHeight))
                {
                    if (((subviewFrame.top < 0) && !childAutosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedTop)) ||
                        ((subviewFrame.top + subviewFrame.height() > newHeight) && !childAutosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedBottom)))
                    {
                        int extraHeight = 0;
                        int originalCentre;
                        if (subviewFrame.top < 0)
                        {
                            extraHeight = subviewFrame.top * -1;
                        }
                        
                        if (subviewFrame.bottom > newFrame.height())
                        {
                            extraHeight = subviewFrame.bottom - newFrame.height();
                        }
                        
                        if (m_AutosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedTop))
                        {
                            newFrame.bottom = newFrame.top + newFrame.height() + extraHeight;
                        }
                        else if (m_AutosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedBottom))
                        {
                            newFrame.top = newFrame.bottom - (newFrame.height() + extraHeight);
                        }
                        else
                        {
                            originalCentre = (int)(newFrame.top + 0.5f * newFrame.height());
                            int expandedHeight = newFrame.height() + extraHeight;
                            newFrame.bottom = originalCentre + (expandedHeight / 2);
                            newFrame.top = originalCentre - (expandedHeight / 2);
                            if (newFrame.height() < expandedHeight)
                            {
                               newFrame.bottom++; 
                            }
                        }
                        frameUpdated = true;
                    }
                }
                if (frameUpdated)
                {
                    Log.d("Container", "Container has been pushed out to "
                            + newFrame.left + ", "
                            + newFrame.top + ", "
                            + newFrame.width() + ", "
                            + newFrame.height());
                    // Sizes only grow and offsets only fall, so a later restart never shrinks what
                    // an earlier child required.
                    width = Math.max(newFrame.width(), width);
                    height = Math.max(newFrame.height(), height);
                    xOffset = Math.min(newFrame.left, xOffset);
                    yOffset = Math.min(newFrame.top, yOffset);
                    setMeasuredDimension(width, height);
                    // Restart so every child is measured against the enlarged size
                    subviewIndex = -1;
                }
            }
            else
            {
                Rect subviewFrame = m_CalculatedViewFrames.get(subview);
                Log.d("Container", "View has sized at "
                        + subviewFrame.left + ", "
                        + subviewFrame.top + ", "
                        + subviewFrame.width() + ", "
                        + subviewFrame.height());
            }
        }
        // Saved for a parent container's measureView, which shifts this container's frame by these
        // offsets after measuring it.
        m_XOffset = xOffset;
        m_YOffset = yOffset;
        m_LastMeasuredWidth = width;
        m_LastMeasuredHeight = height;
    }
    
    /**
     * Computes view's frame for an offered size of newWidth by newHeight, stores it in
     * m_CalculatedViewFrames and measures the view. The scale is the offered size over
     * originalFrame's size; for example, a 320-wide authored container offered 640 gives xScale 2.
     */
    public boolean measureView(View view, Rect originalFrame, int newWidth, int newHeight)
    {
         float xScale = (float)newWidth / originalFrame.width();
         float yScale = (float)newHeight / originalFrame.height();
         float density = getResources().getDisplayMetrics().density;
         boolean hasChanged = false;
         
         // Children without an authored frame are measured against the whole offered size. The
         // mode is EXACTLY unless the layout size is WRAP_CONTENT, which becomes AT_MOST, so a
         // fixed pixel size in the layout params is not used here.
         if (!m_OriginalViewFrames.containsKey(view))
         {
             int measureWidth = newWidth;
             int measureHeight = newHeight;
             ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
             int widthMode = MeasureSpec.EXACTLY;
             int heightMode = MeasureSpec.EXACTLY;
             int xPos = 0;
             int yPos = 0;

             if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT)
             {
                 widthMode = MeasureSpec.AT_MOST;
             }
             if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)
             {
                 heightMode = MeasureSpec.AT_MOST;
             }
             view.measure(measureWidth | widthMode, measureHeight | heightMode);
             measureWidth = view.getMeasuredWidth();
             measureHeight = view.getMeasuredHeight();
             if (layoutParams instanceof ContainerView.LayoutParams)
             {
                 ContainerView.LayoutParams containerLayout = (ContainerView.LayoutParams)layoutParams;
                 // Gravity.LEFT's and Gravity.RIGHT's bits include those of
                 // Gravity.CENTER_HORIZONTAL, so the centre is told by the whole horizontal axis.
                 if ((containerLayout.androidGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL)
                 {
                     // Example: newWidth 400 and a measured width of 100 give xPos 150 when
                     // centred and 300 when right-aligned; left gravity, or none, leaves 0.
                     xPos = (newWidth - measureWidth)/2;
                 }
                 if ((containerLayout.androidGravity & Gravity.RIGHT) == Gravity.RIGHT)
                 {
                     xPos = newWidth - measureWidth;
                 }
                 // Likewise Gravity.TOP's and Gravity.BOTTOM's bits include those of
                 // Gravity.CENTER_VERTICAL.
                 if ((containerLayout.androidGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL)
                 {
                     yPos = (newHeight - measureHeight)/2;
                 }
                 if ((containerLayout.androidGravity & Gravity.BOTTOM) == Gravity.BOTTOM)
                 {
                     yPos = newHeight - measureHeight;
                 }
             }
             
             // This branch never sets hasChanged, so gravity children cannot make the container
             // grow.
             Rect childFrame = new Rect(xPos, yPos, xPos + measureWidth, yPos + measureHeight);
             m_CalculatedViewFrames.put(view, childFrame);
         }
         else
         {
             int originalRight;
             int originalBottom;
             int originalCentre;
             Rect childOriginalFrame = m_OriginalViewFrames.get(view);
             // A copy, so the authored rect in m_OriginalViewFrames stays unchanged across passes.
             Rect childFrame = new Rect(childOriginalFrame.left, childOriginalFrame.top, childOriginalFrame.right, childOriginalFrame.bottom);
             originalRight = childOriginalFrame.left + childOriginalFrame.width();
             originalBottom = childOriginalFrame.top + childOriginalFrame.height();
             EnumSet<AutosizeFlags> autosizeFlags = m_ViewAutosizeFlag.get(view);
             // VariableWidth scales the authored width, so 100 wide at xScale 2 becomes 200; the
             // position rules below then set the left edge.
             if (autosizeFlags.contains(AutosizeFlags.AutosizeFlag_VariableWidth))
             {
                 childFrame.right = childFrame.left + (int)(childOriginalFrame.width() * xScale);
             }
             if (autosizeFlags.contains(AutosizeFlags.AutosizeFlag_VariableHeight))
             {
                 childFrame.bottom = childFrame.top + (int)(childOriginalFrame.height() * yScale);
             }
             // FixedLeft keeps the authored left margin, multiplied by display density unless the
             // density-independent margin flag is set; for example, left 10 at density 2 lands at
             // 20.
             if (autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedLeft))
             {
                 float leftPos = childOriginalFrame.left;
                 
                 if (!autosizeFlags.contains(AutosizeFlags.AutosizeFlag_DensityIndependentLeftRightMargin))
                 {
                     leftPos *= density;
                 }
                 childFrame.offsetTo((int) leftPos, childFrame.top);
             }
             // FixedRight keeps the authored gap to originalFrame's right edge. Example: a
             // 320-wide container and child right 300 give a gap of 20, which is 40 at density 2;
             // offered 640 with the child 100 wide puts its left at 500. With FixedLeft and
             // VariableWidth as well, only the right edge moves, stretching the child between both
             // margins.
             if (autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedRight))
             {
                 int offsetFromRight = originalFrame.width() - originalRight;
                 if (!autosizeFlags.contains(AutosizeFlags.AutosizeFlag_DensityIndependentLeftRightMargin))
                 {
                     offsetFromRight = (int)(offsetFromRight * density);
                 }
                 if (autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedLeft) && autosizeFlags.contains(AutosizeFlags.AutosizeFlag_VariableWidth))
                 {
                     childFrame.right = childFrame.left + (newWidth - childFrame.left - offsetFromRight);
                 }
                 else
                 {
                     childFrame.offsetTo(newWidth - offsetFromRight - childFrame.width(), childFrame.top);
                 }
             }
             // Vertical counterpart of the left and right rules, using the top and bottom margins
             // and the density-independent top-bottom flag.
             if (autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedTop))
             {
                 float topPos = childOriginalFrame.top;
                 if (!autosizeFlags.contains(AutosizeFlags.AutosizeFlag_DensityIndependentTopBottomMargin))
                     topPos *= density;
                 childFrame.offsetTo(childFrame.left, (int)topPos);
             }
             if (autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedBottom))
             {
                 int offsetFromBottom = originalFrame.height() - originalBottom;
                 if (!autosizeFlags.contains(AutosizeFlags.AutosizeFlag_DensityIndependentTopBottomMargin))
                     offsetFromBottom = (int)(offsetFromBottom * density);
                 if (autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedTop) && autosizeFlags.contains(AutosizeFlags.AutosizeFlag_VariableHeight))
                 {
                     childFrame.bottom = childFrame.top + (newHeight - childFrame.top - offsetFromBottom);
                 }
                 else
                 {
                     childFrame.offsetTo(childFrame.left, newHeight - offsetFromBottom - childFrame.height());
                 }
             }
             // With neither horizontal edge pinned, the authored centre is scaled and the frame is
             // recentred with rounding. Example: left 100 and width 60 give centre 130, which is
             // 260 at xScale 2, so left becomes (int)(260 - 30 + 0.5) = 230.
             if (!autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedLeft) &&
                 !autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedRight))
             {
                 originalCentre = childOriginalFrame.left + childOriginalFrame.width() / 2;
                 childFrame.offsetTo((int)((float)originalCentre * xScale - childFrame.width() * 0.5f + 0.5f), childFrame.top);
             }
             if (!autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedBottom) &&
                 !autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedTop))
             {
                 originalCentre = childOriginalFrame.top + childOriginalFrame.height() / 2;
                 childFrame.offsetTo(childFrame.left, (int)((float)originalCentre * yScale - childFrame.height() * 0.5f + 0.5f));
             }
  
             Drawable childImage = null;
             ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
             
             if (view instanceof ImageView)
             {
                 ImageView childImageView = (ImageView)view;
                 childImage = childImageView.getDrawable();
                 scaleType = childImageView.getScaleType();
             }
             // ImageButton is an ImageView, so for a button both checks run and read the same
             // drawable and scale type.
             if (view instanceof ImageButton)
             {
                 ImageButton childButtonView = (ImageButton)view;
                 childImage = childButtonView.getDrawable();
                 scaleType = childButtonView.getScaleType();
             }
             
             // Grow the frame until the drawn image fits, repeating while the drawn size changes
             if (childImage != null)
             {
                 boolean remeasure;
                 float lastMeasuredWidth = 0.0f;
                 float lastMeasuredHeight = 0.0f;
                 
                 do
                 {
                     float drawnImageWidth, drawnImageHeight, imageXScale, imageYScale, scale;
                     
                     remeasure = false;
                     
                     drawnImageWidth = childImage.getIntrinsicWidth();
                     drawnImageHeight = childImage.getIntrinsicHeight();
                     // Each case yields the size the image would be drawn at, never below its
                     // intrinsic size; any other scale type uses the intrinsic size as is.
                     switch (scaleType)
                     {
                         case CENTER_CROP:
                             // Example: a 100 by 50 frame and an 80 by 80 image give scales 1.25
                             // and 0.625; the larger one, 1.25, draws the image 100 by 100.
                             imageXScale = (float)childFrame.width() / childImage.getIntrinsicWidth();
                             imageYScale = (float)childFrame.height() / childImage.getIntrinsicHeight();
                             scale = Math.max(imageXScale, imageYScale);
                             if (scale < 1.0f)
                                 scale = 1.0f;
                             drawnImageWidth = childImage.getIntrinsicWidth() * scale;
                             drawnImageHeight = childImage.getIntrinsicHeight() * scale;
                             break;
                         case CENTER_INSIDE:
                             imageXScale = (float)childFrame.width() / childImage.getIntrinsicWidth();
                             imageYScale = (float)childFrame.height() / childImage.getIntrinsicHeight();
                             scale = Math.min(imageXScale, imageYScale);
                             if (scale < 1.0f)
                                 scale = 1.0f;
                             drawnImageWidth = childImage.getIntrinsicWidth() * scale;
                             drawnImageHeight = childImage.getIntrinsicHeight() * scale;
                             break;
                         case FIT_XY:
                             // The drawn size is the frame size, raised to the intrinsic size on
                             // any axis where the frame is smaller.
                             imageXScale = (float)childFrame.width() / childImage.getIntrinsicWidth();
                             imageYScale = (float)childFrame.height() / childImage.getIntrinsicHeight();
                             drawnImageWidth = Math.max(childImage.getIntrinsicWidth() * imageXScale, childImage.getIntrinsicWidth());
                             drawnImageHeight = Math.max(childImage.getIntrinsicHeight() * imageYScale, childImage.getIntrinsicHeight());
                             break;
                         default:
                             break;
                     }
                     
                     // The frame widens only on an axis that is neither variable nor locked. When
                     // the left edge is not pinned it moves: FixedRight keeps the right edge, and
                     // otherwise the growth is split about the centre. FixedLeft keeps the left
                     // edge.
                     if (!autosizeFlags.contains(AutosizeFlags.AutosizeFlag_VariableWidth) &&
                             !autosizeFlags.contains(AutosizeFlags.AutosizeFlag_LockWidth) &&
                         (childFrame.width() < drawnImageWidth))
                     {
                         if (!autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedLeft))
                         {
                             if (autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedRight))
                             {
                                 childFrame.left = (int)(childFrame.left + childFrame.width() - drawnImageWidth);
                             }
                             else
                             {
                                 childFrame.left = (int)(childFrame.left + (0.5f * (childFrame.width() - drawnImageWidth)));
                             }
                         }
                
                         childFrame.right = (int)(childFrame.left + drawnImageWidth + 0.5f);
                         hasChanged = true;
                     }
                     // Continuing the CENTER_CROP example, the 50-high frame is shorter than 100,
                     // so with neither top nor bottom pinned the top moves up by 25 and the bottom
                     // is set 100 below it.
                     if (!autosizeFlags.contains(AutosizeFlags.AutosizeFlag_VariableHeight) &&
                             !autosizeFlags.contains(AutosizeFlags.AutosizeFlag_LockHeight) &&
                         (childFrame.height() < drawnImageHeight))
                     {
                         if (!autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedTop))
                         {
                             if (autosizeFlags.contains(AutosizeFlags.AutosizeFlag_FixedBottom))
                             {
                                 childFrame.top = (int)(childFrame.top + childFrame.height() - drawnImageHeight);
                             }
                             else
                             {
                                 childFrame.top = (int)(childFrame.top + (0.5f * (childFrame.height() - drawnImageHeight)));
                             }
                         }
                
                         childFrame.bottom = (int)(childFrame.top + drawnImageHeight + 0.5f);
                         hasChanged = true;
                     }

                     // The loop ends once a pass yields the same drawn size as the pass before, so
                     // the first pass always repeats once. In the example, the second pass sees a
                     // 100 by 100 frame, gets scale 1.25 again and stops.
                     if ((drawnImageWidth != lastMeasuredWidth) || (drawnImageHeight != lastMeasuredHeight))
                     {
                         remeasure = true;
                         lastMeasuredWidth = drawnImageWidth;
                         lastMeasuredHeight = drawnImageHeight;
                     }
                 } while (remeasure);
             }
             
             // The image-fitted frame is stored and the view is measured exactly at it; a child
             // container's onMeasure then runs at this size and may grow.
             m_CalculatedViewFrames.put(view, childFrame);
             view.measure(View.MeasureSpec.EXACTLY | childFrame.width(), View.MeasureSpec.EXACTLY | childFrame.height());
             // Shifts the frame by the child container's zero or negative offsets and takes its
             // measured size, so the frame covers the area the child grew into. Example: a frame
             // from 10 to 110 with offset -7 and measured width 115 becomes 3 to 118. The rect is
             // already in the map, so it is updated in place.
             if (view instanceof ContainerView)
             {
                 ContainerView childContainer = (ContainerView) view;
                 childFrame.left += childContainer.getXOffset();
                 childFrame.right += childContainer.getXOffset();
                 childFrame.top += childContainer.getYOffset();
                 childFrame.bottom += childContainer.getYOffset();
                 childFrame.right = childFrame.left + view.getMeasuredWidth();
                 childFrame.bottom = childFrame.top + view.getMeasuredHeight();
                 m_CalculatedViewFrames.put(view, childFrame);
             }
         }
         return hasChanged;
    }
    
    /**
     * Places each child at its frame in m_CalculatedViewFrames, so it relies on a measure pass
     * having framed the child; a child with no frame gets the bounds passed to onLayout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child;
        int childLeft, childTop, childRight, childBottom;
        int numChildren = getChildCount();
        
        for (int childIndex = 0; childIndex < numChildren; childIndex++)
        {
            child = getChildAt(childIndex);
            if (m_CalculatedViewFrames.containsKey(child))
            {
                Rect childFrame = m_CalculatedViewFrames.get(child);
                
                if (child instanceof EditText)
                {
                    EditText edit = (EditText) child;
                    // The EditText's minimum and maximum sizes are pinned to the frame so its own
                    // measuring matches the frame.
                    edit.setMaxWidth(childFrame.width());
                    edit.setMinWidth(childFrame.width());
                    edit.setMaxHeight(childFrame.height());
                    edit.setMinHeight(childFrame.height());
                }
               
                childLeft = childFrame.left;
                childTop = childFrame.top;
                childRight = childFrame.right;
                childBottom = childFrame.bottom;
                child.layout(childLeft, childTop, childRight, childBottom);
            }
            else
            {
                child.layout(l, t, r, b);
            }
        }
    }
    
    Rect getOriginalFrame()
    {
        // Returns the stored authored frame object itself.
        return m_OriginalFrame;
    }
    
    
    /**
     * Fetches the script value for viewName through the native call and applies it by view type:
     * as label text, or as a drawable resource looked up by name in the application's package. A
     * zero identifier means no such resource and leaves the view unchanged.
     */
    private void setupViewFromScript(View view, String viewName)
    {
        String viewData = GetViewDataFromScript(viewName);
        int resourceID;
        
        if (viewData == null)
            return;
        
        if (view instanceof LabelWithInfo)
        {
            LabelWithInfo label = (LabelWithInfo)view;
            label.setText(viewData);
        }
        else if (view instanceof ButtonWithInfo)
        {
            // Checked before the ImageView case, so a view that matches both uses the value as a
            // resource name without the normalisation below.
            ButtonWithInfo button = (ButtonWithInfo)view;
            resourceID = getResources().getIdentifier(viewData, "drawable", CustomApplication.getAppContext().getPackageName());
            if (resourceID != 0)
            {
                button.setImageDrawable(null);
                button.setImageResource(resourceID);
            }
        }
        else if (view instanceof ImageView)
        {
            // Turn the script value into a drawable resource name
            if (viewData.length() > 0)
            {
                // Android resource names cannot begin with a digit, so such a value gets a prefix;
                // the name is then lowercased and cut at its first period. Example: "2Logo.PNG"
                // becomes "image_2logo". A period at index 0 is left in place.
                if (Character.isDigit(viewData.charAt(0)))
                    viewData = "image_" + viewData;
                viewData = viewData.toLowerCase();
                int periodPos = viewData.indexOf('.');
                if (periodPos > 0)
                    viewData = viewData.substring(0, periodPos);
            }
            ImageView image = (ImageView) view;
            resourceID = getResources().getIdentifier(viewData, "drawable", CustomApplication.getAppContext().getPackageName());
            if (resourceID != 0)
            {
                image.setImageDrawable(null);
                image.setImageResource(resourceID);
            }
        }
    }
    
    /**
     * Walks the tree depth-first: each direct child's registered name is looked up and, if
     * present, its script value is applied; then each child container repeats this for its own
     * children. Children without a name are skipped but still recursed into.
     */
    void setupFromScript()
    {
        View view;
        int numChildren = this.getChildCount();
        
        for (int childIndex = 0; childIndex < numChildren; childIndex++)
        {
            String viewName;
            view = this.getChildAt(childIndex);
            viewName = this.nameForView(view);
            if (viewName != null)
            {
                this.setupViewFromScript(view, viewName);
            }
            if (ContainerView.class.isAssignableFrom(view.getClass()))
            {
                ContainerView container = (ContainerView) view;
                container.setupFromScript();
            }
        }
    }
    
    /**
     * Overrides the frame for view and measures it exactly at that size. The cached measure path
     * keeps this frame, but the next full onMeasure pass recomputes every child's frame through
     * measureView and replaces it.
     */
    public void setChildFrame(View view, Rect frame)
    {
        m_CalculatedViewFrames.put(view, frame);
        view.measure(
                MeasureSpec.makeMeasureSpec(frame.width(), MeasureSpec.EXACTLY), 
            MeasureSpec.makeMeasureSpec(frame.height(), MeasureSpec.EXACTLY));
        view.requestLayout();
    }
    
    /**
     * Returns the stored Rect itself, or null when the child has not been framed; changing the
     * returned rect changes where onLayout places the child.
     */
    public Rect getChildFrame(View view)
    {
        if (m_CalculatedViewFrames.containsKey(view))
        {
            return m_CalculatedViewFrames.get(view);
        }
        return null;
    }
}
