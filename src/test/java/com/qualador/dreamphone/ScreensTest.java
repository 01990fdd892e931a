/*
 * Opens every screen in SCREENS in turn, starting from MainMenu. Each must replace the last and
 * run its setup function in the script. The three that tick must call their update function after
 * setup. Every visible image outside a list must show art. ControlsTest also walks SCREENS, so
 * adding a screen there adds it to both tests.
 */
package com.qualador.dreamphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenvodex.autogen.CustomApplication;
import com.fenvodex.autogen.GeneratedFragmentBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import scriptlayer.ScriptLayer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@After
	public void close() {
		App.close();
	}

	// ChosenImage's Image shows the photo that LoadImage gives it, so it starts empty.

	/** Each screen with the script function that sets it up, and the one it ticks, if any. */
	static final String[][] SCREENS = {
		{"SplashScreen", "void SetupSplash()", "void UpdateSplash(float deltaTime)"},
		{"LaunchTerms", "void SetupLaunchTerms()"},
		{"SelectLanguage", "void SetupSelectLanguage()"},
		{"MainMenu", "void SetupMainMenu()"},
		{"Settings", "void SetupSettings()"},
		{"CustomiseRandomCaller", "void SetupRandomCaller()"},
		{"ChosenImage", "void SetupChosenImage()"},
		{"HowManyPlayers", "void SetupHowManyPlayers()"},
		{"PlayerNames", "void SetupPlayerNames()"},
		{"Spinner", "void SetupSpinner()", "void UpdateSpinner(float deltaTime)"},
		{"PlayerTurn", "void SetupPlayerTurn()"},
		{"InGame", "void SetupInGame()"},
		{"Phonebook", "void SetupPhonebook()"},
		{"Keypad", "void SetupKeypad()"},
		{"Phoning", "void SetupPhoning()", "void UpdatePhoning(float deltaTime)"},
		{"Text", "void SetupText()"},
		{"Info", "void SetupInfo()"},
		{"Newsletter", "void SetupNewsletter()"},
		{"MoviePlayer", "void SetupMoviePlayer()"},
	};

	@Test
	public void everyScreenOpensInPlaceOfTheLastWithItsArtAndRunsItsScript() {
		App.launch();
		App.open("MainMenu");
		String previous = "MainMenu";
		for (String[] screen : SCREENS) {
			String name = screen[0];
			ScriptLayer.reset();
			// Reset before opening, so only this screen's calls are checked.
			App.open(name);
			App.run(50);

			Fragment shown = App.shown();
			assertEquals(name, shown.getClass().getSimpleName());
			// Checks identity: the fragment running under this name is the very one shown.
			assertSame(name, shown, CustomApplication.GetRunningFragment(name));
			assertNull(name + " replaces " + previous, CustomApplication.GetRunningFragment(previous));
			// Only one child of the fragment container may be visible, so the old screen must be
			// gone or hidden.
			assertEquals(name, 1, shownScreens(shown));
			List<String> calls = ScriptLayer.functions();
			assertTrue(name + " " + calls, calls.contains(screen[1]));
			if (screen.length > 2) {
				// The update function is searched from the setup call's index to the end, so it
				// must come at or after setup.
				assertTrue(name + " ticks", calls.subList(calls.indexOf(screen[1]), calls.size()).contains(screen[2]));
			}
			for (ImageView image : images(shown.getView(), new ArrayList<ImageView>())) {
				// The exception is matched by identity with the view named Image.
				if (!(name.equals("ChosenImage") && image == ((GeneratedFragmentBase) shown).findViewByName("Image"))) {
					assertNotNull(name + " shows art in every image", image.getDrawable());
				}
			}
			previous = name;
		}
	}

	private static int shownScreens(Fragment shown) {
		ViewGroup container = (ViewGroup) shown.getActivity().findViewById(R.id.fragment_container);
		int count = 0;
		for (int i = 0; i < container.getChildCount(); i++) {
			// Invisible and gone children don't count.
			if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
				count++;
			}
		}
		return count;
	}

	private static List<ImageView> images(View view, List<ImageView> found) {
		// Hidden images are left out, and list views are not searched.
		if (view instanceof ImageView && view.getVisibility() == View.VISIBLE) {
			found.add((ImageView) view);
		}
		if (view instanceof ViewGroup && !(view instanceof ListView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				images(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}
}
