/*
 * Tests the Functions calls through which the script shows, hides, fills, styles, moves and reads
 * views, plus screen changes, text helpers and outside links. Views are named by screen and view
 * name, almost all on the Newsletter screen, and the test holds the real view objects to compare
 * what each call did.
 */
package com.qualador.dreamphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvodex.genclasses.MainMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewCallsTest {
	private static final String SCREEN = "Newsletter";

	@After
	public void close() {
		App.close();
	}

	@Test
	public void goToScreenAfterScalingShowsTheViewThenOpensTheScreen() {
		App.launch();
		App.open(SCREEN);
		View header = App.view("Header");
		Functions.SetViewHidden(SCREEN, "Header", true);
		// The hidden Header is shown and animated at once, but the screen changes only after the
		// main loop has run, here for 700 ms.
		Functions.GoToScreenAfterScaling(SCREEN, "Header", "MainMenu");
		assertEquals(View.VISIBLE, header.getVisibility());
		assertTrue(header.getAnimation() != null);
		assertEquals(SCREEN, App.shown().getClass().getSimpleName());
		App.run(700);
		assertTrue(App.shown() instanceof MainMenu);
	}

	@Test
	public void scriptChangesAndReadsTheViewsOfTheOpenScreen() {
		Startup startup = App.launch();
		App.open(SCREEN);
		TextView label = (TextView) App.view("NameLabel");
		EditText entry = (EditText) App.view("NameEntry");
		ImageView header = (ImageView) App.view("Header");
		View enter = App.view("Enter");
		View help = App.view("View");

		Functions.SetViewHidden(SCREEN, "NameLabel", true);
		// Hiding uses GONE, so the view also gives up its layout space.
		assertEquals(View.GONE, label.getVisibility());
		Functions.SetViewHidden(SCREEN, "NameLabel", false);
		assertEquals(View.VISIBLE, label.getVisibility());

		Functions.SetupViewData(SCREEN, "NameLabel", "Your name");
		Functions.SetupViewData(SCREEN, "NameEntry", "Anna");
		// For an image view the data is a file name: Bg_Blue.png loads the drawable bg_blue,
		// lowercased and without the extension.
		Functions.SetupViewData(SCREEN, "Header", "Bg_Blue.png");
		assertEquals("Your name", Functions.GetLabelViewData(SCREEN, "NameLabel"));
		assertEquals("Anna", Functions.GetTextViewData(SCREEN, "NameEntry"));
		int blue = startup.getResources().getIdentifier("bg_blue", "drawable", startup.getPackageName());
		assertEquals(blue, shadowOf(header.getDrawable()).getCreatedFromResId());
		// GetLabelViewData gives null for the EditText, although EditText is a TextView.
		assertNull(Functions.GetLabelViewData(SCREEN, "NameEntry"));
		assertNull(Functions.GetTextViewData(SCREEN, "NoSuchView"));

		// Components 255, 0, 0 give Color.RED, the opaque red 0xFFFF0000.
		Functions.SetTextColour(SCREEN, "NameLabel", 255, 0, 0);
		assertEquals(Color.RED, label.getCurrentTextColor());
		Functions.SetViewAlpha(SCREEN, "NameLabel", 0.25f);
		assertEquals(0.25f, label.getAlpha(), 0.001f);

		// Disabling leaves the view unclickable; SetVewClickable and SetViewClickable both set
		// clickability, turning clicks off dims to alpha 0.5, and on View the same call switches
		// enabled, with alpha back at 1.
		Functions.SetViewEnabled(SCREEN, "Enter", false);
		assertFalse(enter.isClickable());
		Functions.SetVewClickable(SCREEN, "Enter", true);
		assertTrue(enter.isClickable());
		Functions.SetViewClickable(SCREEN, "Enter", false);
		assertFalse(enter.isClickable());
		assertEquals(0.5f, enter.getAlpha(), 0.001f);
		Functions.SetViewClickable(SCREEN, "View", false);
		assertFalse(help.isEnabled());
		Functions.SetViewClickable(SCREEN, "View", true);
		assertTrue(help.isEnabled());
		assertEquals(1f, help.getAlpha(), 0.001f);

		int width = ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth();
		// The bitmap itself is rescaled; a 301-pixel bitmap at 0.5 must become 150, the integer
		// half the assertion expects.
		Functions.SetViewScale(SCREEN, "Header", 0.5f);
		assertEquals(width / 2, ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth());
		Functions.SetViewRotation(SCREEN, "Header", (float) Math.PI);
		assertEquals(ImageView.ScaleType.MATRIX, header.getScaleType());
		assertTrue(header.getAnimation() != null);

		Functions.LayoutFrame frame = Functions.GetLayoutFrame(SCREEN, "Enter");
		assertEquals(28f, frame.x, 0f);
		assertEquals(254f, frame.width, 0f);
		assertEquals(84f, frame.height, 0f);
		frame.x = 10.7f;
		frame.width = 20.6f;
		Functions.SetLayoutFrame(SCREEN, "Enter", frame);
		frame = Functions.GetLayoutFrame(SCREEN, "Enter");
		// Fractions are not kept: x 10.7 reads back as 10 and width 20.6 as 21, and an unknown
		// view gives a frame of width 0 rather than null.
		assertEquals(10f, frame.x, 0f);
		assertEquals(21f, frame.width, 0f);
		assertEquals(0f, Functions.GetLayoutFrame(SCREEN, "NoSuchView").width, 0f);

		int[] location = new int[2];
		entry.getLocationInWindow(location);
		Functions.Position touch = new Functions.Position();
		touch.x = 200;
		touch.y = 300;
		// The touch is made view-relative by subtracting the view's window position: with
		// NameEntry at (16, 120), (200, 300) becomes (184, 180).
		Functions.Position inView = Functions.ConvertTouchPosToView(SCREEN, "NameEntry", touch);
		assertEquals(200f - location[0], inView.x, 0f);
		assertEquals(300f - location[1], inView.y, 0f);

		InputMethodManager keyboard = (InputMethodManager) startup.getSystemService(Context.INPUT_METHOD_SERVICE);
		Functions.SelectTextEntry(SCREEN, "NameEntry");
		assertTrue(entry.isFocused());
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		Functions.DismissSoftKeyboard();
		assertFalse(shadowOf(keyboard).isSoftInputVisible());

		DisplayMetrics metrics = startup.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, Functions.GetScreenWidth());
		assertEquals(metrics.heightPixels, Functions.GetScreenHeight());

		// A missing screen or view is ignored without an exception, and the label keeps its
		// visibility.
		Functions.SetViewHidden("NoSuchScreen", "NameLabel", true);
		Functions.SetupViewData(SCREEN, "NoSuchView", "x");
		assertEquals(View.VISIBLE, label.getVisibility());
	}

	@Test
	public void textHelpersWorkAsWritten() {
		// These helpers run without a launched app; the time has two-digit fields, a four-digit
		// year and a trailing dot, and Fmod keeps the dividend's sign, so -7.5 by 2 gives -1.5.
		assertTrue(Functions.GetTimeString().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d\\."));
		assertEquals("a-b-c", Functions.ReplaceString("a b c", " ", "-"));
		assertEquals(1.5f, Functions.Fmod(7.5f, 2f), 0f);
		assertEquals(-1.5f, Functions.Fmod(-7.5f, 2f), 0f);
	}

	@Test
	public void linksStartTheirIntents() {
		Startup startup = App.launch();
		Functions.OpenURL("http://localhost/rules");
		// getNextStartedActivity hands out the started intents in order, so the second call below
		// sees the e-mail chooser.
		Intent view = shadowOf(startup).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://localhost/rules"), view.getData());

		Functions.LaunchEmail("friend@example.com", "Dreamphone", "Come and play");
		Intent chooser = shadowOf(startup).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent sits inside the chooser as its EXTRA_INTENT, with the address in an
		// array.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("friend@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Dreamphone", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Come and play", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
