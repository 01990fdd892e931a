/*
 * Checks, under Robolectric, how the screen framework places views: gravity children inside a
 * ContainerView, plain children of a list row, a HorizontalScroller that scales its pages to the
 * width it is laid out at, and which content an image or label keeps. Each test builds its views
 * in code, runs measure and layout, and reads frames back through frame, which gives edges
 * relative to the parent. The scroller test drives touches through release, which idles the main
 * looper before computeScroll so a snap can finish.
 */
package com.fenvodex.autogen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.qualador.dreamphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.EnumSet;

/** The screen framework's placing of views, as the screens and lists use it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Holds only AutosizeFlag_None; it is passed to addSubview wherever a test wants no
	 * autosizing.
	 */
	private static final EnumSet<ContainerView.AutosizeFlags> NONE = EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None);

	@Test
	public void gravityChildrenSitAtTheirEdges() {
		// Root is authored and laid out at 320 by 480, so nothing is scaled and the box keeps its
		// 100 by 100 frame.
		ContainerView root = new ContainerView(context, new Rect(0, 0, 320, 480), "Root", NONE);
		ContainerView box = new ContainerView(context, new Rect(10, 10, 110, 110), "Box", NONE);
		box.setLayoutParams(new ContainerView.LayoutParams(new Rect(10, 10, 110, 110)));
		root.addSubview(box, NONE, "Box");
		View topLeft = sized(20, 10);
		View bottomRight = sized(20, 10);
		View centred = sized(20, 10);
		topLeft.setLayoutParams(new ContainerView.LayoutParams(Gravity.LEFT | Gravity.TOP, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bottomRight.setLayoutParams(new ContainerView.LayoutParams(Gravity.RIGHT | Gravity.BOTTOM, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		centred.setLayoutParams(new ContainerView.LayoutParams(Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		box.addSubview(topLeft, NONE, "TopLeft");
		box.addSubview(bottomRight, NONE, "BottomRight");
		box.addSubview(centred, NONE, "Centred");
		layout(root, 320, 480);

		// Each child is 20 by 10 inside the 100 by 100 box: bottom-right starts at 100-20=80 and
		// 100-10=90, and centred starts at (100-20)/2=40 and (100-10)/2=45.
		assertEquals(new Rect(0, 0, 20, 10), frame(topLeft));
		assertEquals(new Rect(80, 90, 100, 100), frame(bottomRight));
		assertEquals(new Rect(40, 45, 60, 55), frame(centred));
	}

	@Test
	public void listRowPlacesItsPlainChildrenInsideItself() {
		GeneratedListItemBase row = new GeneratedListItemBase(context);
		View child = sized(20, 10);
		row.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// OR-ing a mode with a size builds the measure spec directly: the row is offered exactly
		// 320 wide and at most 480 high.
		row.measure(View.MeasureSpec.EXACTLY | 320, View.MeasureSpec.AT_MOST | 480);
		// The row sits at y 50, but the child's frame is relative to the row, so it stays at 0,0.
		row.layout(0, 50, 320, 60);
		assertEquals(new Rect(0, 0, 20, 10), frame(child));
	}

	@Test
	public void scrollerScalesItsPagesAndSnapsOnlyWhenPaging() {
		ContainerView root = new ContainerView(context, new Rect(0, 0, 320, 480), "Root", NONE);
		HorizontalScroller scroller = new HorizontalScroller(context);
		scroller.setLayoutParams(new ContainerView.LayoutParams(new Rect(0, 0, 320, 100)));
		root.addSubview(scroller, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,
				ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth), "Pages");
		// Laying out at 240 wide is three quarters of the authored 320, and VariableWidth lets the
		// scroller stretch to 240.
		layout(root, 240, 480);
		scroller.setAdapter(new Pages());
		// The scroller is three quarters of its authored width, and so are its pages.
		assertEquals(120, scroller.getPageWidth());

		scroller.setPagingEnabled(false);
		// With paging off, a release leaves the scroll where it was put.
		scroller.scrollTo(100, 0);
		release(scroller);
		assertEquals(100, scroller.getScrollX());

		scroller.setPagingEnabled(true);
		release(scroller);
		// With paging on, the same release ends at 120, which is where the second 120-wide page
		// starts.
		assertEquals(120, scroller.getScrollX());
	}

	@Test
	public void imagesAndLabelsShowWhatTheyAreGivenLast() {
		ImageViewNew image = new ImageViewNew(context);
		image.setImageDrawable(new ColorDrawable(Color.RED));
		// The resource given after the ColorDrawable is the one kept, so the drawable ends as a
		// BitmapDrawable.
		image.setImageResource(R.drawable.boy_thumb_adam);
		image.draw(new Canvas(Bitmap.createBitmap(70, 68, Bitmap.Config.ARGB_8888)));
		assertTrue(image.getDrawable() instanceof BitmapDrawable);

		LabelWithInfo label = new LabelWithInfo(context);
		label.setCaseOverride(LabelWithInfo.CaseOverride.Upper);
		label.setText("Adam");
		assertEquals("ADAM", label.getText().toString());
		// Under the uppercase override, null text is shown as empty and does not fail.
		label.setText((String) null);
		assertEquals("", label.getText().toString());
	}

	/** Three pages, each a row whose root container is authored half as wide as the scroller. */
	private class Pages extends BaseAdapter {
		private final Object[] items = {new Object(), new Object(), new Object()};

		@Override
		public int getCount() {
			return items.length;
		}

		@Override
		public Object getItem(int position) {
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is built for every position and convertView is not used; its page is
			// authored 160 wide, so at three-quarter scale it becomes 120.
			GeneratedListItemBase row = new GeneratedListItemBase(context);
			ContainerView page = new ContainerView(context, new Rect(0, 0, 160, 100), "Page", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth));
			page.setId(GeneratedListItemBase.k_RootViewID);
			row.addView(page);
			return row;
		}
	}

	/** A view that wants this size whatever it is offered. */
	private View sized(final int width, final int height) {
		// Ignores the measure spec it is offered, so its size is always the given one and only the
		// parent's placing moves it.
		return new View(context) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				setMeasuredDimension(width, height);
			}
		};
	}

	private static void layout(View root, int width, int height) {
		// Measures the root at exactly this size, then places it at the origin.
		root.measure(View.MeasureSpec.EXACTLY | width, View.MeasureSpec.EXACTLY | height);
		root.layout(0, 0, width, height);
	}

	private static Rect frame(View view) {
		return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
	}

	/** Touches the scroller where it is and lets go, then lets a snap run its course. */
	private static void release(HorizontalScroller scroller) {
		long now = SystemClock.uptimeMillis();
		// Down and up share one point and time, so the touch has no drag and only the release
		// logic can move the scroll.
		scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
		scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 50, 0));
		// Robolectric's looper time has to pass for a snap to run its course; computeScroll is
		// then called once to take up where it ended.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		scroller.computeScroll();
	}
}
