/*
 * Robolectric tests of the settings screen and of the Functions helpers for volume, push, saved
 * values and language. Most tests change a value, call App.relaunch and check again, so a value
 * passes only if it survives a fresh start. The slider is driven with real touch events, and the
 * art is checked through Robolectric shadows that give the resource id an image was made from.
 */
package com.qualador.dreamphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.parse.PushService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * JUnit runs this after every test, even one whose assertion failed, so each launch gets its
	 * close.
	 */
	@After
	public void close() {
		App.close();
	}

	@Test
	public void volumeSliderShowsTheSavedVolumeAndSavesTheDraggedOne() {
		Startup startup = App.launch();
		App.open("Settings");
		SeekBar slider = (SeekBar) App.view("MusicSlideControl");
		assertEquals(100, slider.getProgress());

		long now = SystemClock.uptimeMillis();
		// Touches run along the vertical middle, and the track leaves out both paddings: a
		// 200-pixel slider padded 16 on each side is pressed at 16 + 84 = 100 and dragged to 16 +
		// 42 = 58.
		int y = slider.getHeight() / 2;
		int left = slider.getPaddingLeft();
		int track = slider.getWidth() - left - slider.getPaddingRight();
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left + track / 2, y, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, left + track / 4, y, 0));
		// While the finger is still down, the progress already equals the SFX volume, but the
		// music volume stays 100 until the release.
		assertEquals(startup.getSFXVolume(), slider.getProgress());
		assertEquals(100, startup.getMusicVolume());
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, left + track / 4, y, 0));
		int dragged = slider.getProgress();
		assertTrue("dragged to a quarter: " + dragged, dragged > 15 && dragged < 35);
		assertEquals(dragged, startup.getMusicVolume());

		// After a relaunch the music and the SFX volume both come back as the dragged value.
		Startup again = App.relaunch();
		assertEquals(dragged, again.getMusicVolume());
		assertEquals(dragged, again.getSFXVolume());
		App.open("Settings");
		assertEquals(dragged, ((SeekBar) App.view("MusicSlideControl")).getProgress());
	}

	@Test
	public void pushStartsSubscribedTogglesAndIsRemembered() {
		Startup startup = App.launch();
		String channel = startup.getString(R.string.parseChannel);
		assertTrue(Functions.GetPushState());
		assertTrue(PushService.getSubscriptions(startup).contains(channel));

		// ChangePush returns the state from before the toggle: true here while switching off, and
		// false after the relaunch while switching back on, when the channel is subscribed again.
		assertTrue(Functions.ChangePush());
		assertFalse(Functions.GetPushState());
		assertFalse(PushService.getSubscriptions(startup).contains(channel));

		startup = App.relaunch();
		assertFalse(Functions.GetPushState());
		assertFalse(Functions.ChangePush());
		assertTrue(PushService.getSubscriptions(startup).contains(channel));
	}

	@Test
	public void savedValuesHaveDefaultsAndSurviveANewLaunch() {
		App.launch();
		// Keys that were never saved give 0, false, the text ERROR and the default name PLAYER.
		assertEquals(0, Functions.LoadInt("Round"));
		assertFalse(Functions.LoadBool("SavedGame"));
		assertEquals("ERROR", Functions.LoadString("Caller"));
		assertEquals("PLAYER", Functions.GetDefaultName());

		Functions.SaveInt("Round", 3);
		Functions.SaveBool("SavedGame", true);
		Functions.SaveString("Caller", "Zack");
		Functions.SaveDefaultName("Anna");

		App.relaunch();
		assertEquals(3, Functions.LoadInt("Round"));
		assertTrue(Functions.LoadBool("SavedGame"));
		assertEquals("Zack", Functions.LoadString("Caller"));
		assertEquals("Anna", Functions.GetDefaultName());
	}

	@Test
	public void languageChoosesArtAndRulesText() {
		Startup startup = App.launch();
		assertEquals("en", Functions.GetLanguage());
		App.open("Settings");
		assertEquals(drawable(startup, "en_onoffswitch_on"), shownArt("SwitchButton"));

		Functions.SetLanguage("de");
		assertEquals("de", Functions.GetLanguage());
		// Settings is opened again after SetLanguage, and the switch then shows the de_ art.
		App.open("Settings");
		assertEquals(drawable(startup, "de_onoffswitch_on"), shownArt("SwitchButton"));
		assertEquals("Are you sure?", Functions.GetLanguageString("Are you sure?", "de"));

		App.open("Info");
		Functions.SetInfoList("fr");
		Functions.SetInfoList("xx");
		ViewGroup scroll = (ViewGroup) App.view("ScrollInfo");
		// The fr list is read from the second-to-last child of ScrollInfo and the xx list from the
		// last one; the unknown code xx gets the English text.
		ViewGroup french = (ViewGroup) ((ScrollView) scroll.getChildAt(scroll.getChildCount() - 2)).getChildAt(0);
		ViewGroup other = (ViewGroup) ((ScrollView) scroll.getChildAt(scroll.getChildCount() - 1)).getChildAt(0);
		assertEquals(9, french.getChildCount());
		assertTrue(((TextView) french.getChildAt(0)).getText().toString().startsWith("But du jeu"));
		assertTrue(((TextView) other.getChildAt(0)).getText().toString().startsWith("Goal of the game"));
		String[] images = {"info_specialcard_1", "info_specialcard_2", "info_specialcard_3", "goliath_logo"};
		for (int i = 0; i < images.length; i++) {
			// For i from 0 to 3 this reads children 1, 3, 5 and 7, the image slots between the
			// texts of the nine-child list.
			ImageView image = (ImageView) french.getChildAt(2 * i + 1);
			assertNotNull(images[i], image.getDrawable());
			assertEquals(images[i], drawable(startup, images[i]), shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	private static int shownArt(String view) {
		return shadowOf(((ImageView) App.view(view)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * getIdentifier gives 0 for a name with no drawable, so a missing resource compares as 0.
	 */
	private static int drawable(Startup startup, String name) {
		return startup.getResources().getIdentifier(name, "drawable", startup.getPackageName());
	}
}
