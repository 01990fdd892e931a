/*
 * Clicks every button on every screen, presses Back on each, and sends touches and a Done action.
 * Each is checked against the calls the script layer records or the screen App shows afterward.
 * Buttons are found by walking a screen's views for click listeners, skipping list views. Each
 * button is reached by its index after its screen is reopened, so every click starts from the same
 * state. JAVA_BUTTONS and BACK name the screens that Java opens without the script.
 */
package com.qualador.dreamphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.fenvodex.autogen.TextEntryWithInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import scriptlayer.ScriptLayer;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	@After
	public void close() {
		App.close();
	}

	/** The screens that the Java-only buttons of each screen open. */
	static final Map<String, Set<String>> JAVA_BUTTONS = new HashMap<String, Set<String>>();
	static {
		// Keys are screen names and values the sorted screens their buttons reach; a screen absent
		// here must open none.
		JAVA_BUTTONS.put("Settings", screens("MainMenu", "CustomiseRandomCaller", "SelectLanguage"));
		JAVA_BUTTONS.put("InGame", screens("MainMenu"));
		JAVA_BUTTONS.put("Phoning", screens("Text"));
		JAVA_BUTTONS.put("HowManyPlayers", screens("MainMenu"));
		JAVA_BUTTONS.put("PlayerNames", screens("HowManyPlayers"));
		JAVA_BUTTONS.put("Spinner", screens("PlayerNames"));
		JAVA_BUTTONS.put("Newsletter", screens("MainMenu"));
		JAVA_BUTTONS.put("CustomiseRandomCaller", screens("Settings"));
	}

	// InGame's own keypad keys and its help buttons (view_43 to view_76) only hand their
	// info over and call no script function, as their listeners are written.

	/** Where the Back key leads from each screen that overrides it. */
	static final Map<String, String> BACK = new HashMap<String, String>();
	static {
		// A screen missing from this map is expected to stay where it is on Back.
		BACK.put("Settings", "MainMenu");
		BACK.put("CustomiseRandomCaller", "Settings");
		BACK.put("HowManyPlayers", "MainMenu");
		BACK.put("Newsletter", "MainMenu");
		BACK.put("PlayerNames", "HowManyPlayers");
		BACK.put("Spinner", "PlayerNames");
	}

	@Test
	public void everyButtonHandsItsOwnFunctionToTheScriptOrOpensItsScreen() {
		App.launch();
		for (String[] row : ScreensTest.SCREENS) {
			String screen = row[0];
			// The count is taken once; before each click the screen is reopened and its buttons
			// are found again, since a click may have left it.
			int buttons = buttons(open(screen)).size();
			Set<String> functions = new HashSet<String>();
			Set<String> opened = new TreeSet<String>();
			int silent = 0;
			for (int i = 0; i < buttons; i++) {
				open(screen);
				View button = buttons(App.shown().getView()).get(i);
				// Reset just before the click, so only this click's calls are read.
				ScriptLayer.reset();
				button.performClick();
				App.run(20);
				String shown = App.shown().getClass().getSimpleName();
				List<String> pressed = new ArrayList<String>();
				for (String call : ScriptLayer.functions()) {
					// Only a no-argument call named like void X_pressed() or void XPressed()
					// counts as a button's own function.
					if (call.matches("void \\w+_?[pP]ressed\\(\\)")) {
						pressed.add(call);
					}
				}
				// A click that neither calls a pressed function nor leaves the screen is silent;
				// only InGame may have such buttons, and exactly 15 of them.
				if (pressed.isEmpty() && shown.equals(screen)) {
					silent++;
				}
				if (!shown.equals(screen)) {
					opened.add(shown);
				}
				if (!pressed.isEmpty()) {
					assertEquals(screen, 1, pressed.size());
					// Set.add returns false when two buttons on one screen share a function.
					assertTrue(screen + " repeats " + pressed.get(0), functions.add(pressed.get(0)));
				}
			}
			Set<String> expected = JAVA_BUTTONS.containsKey(screen) ? JAVA_BUTTONS.get(screen) : new TreeSet<String>();
			assertEquals(screen, expected, opened);
			assertEquals(screen + " buttons that call nothing", screen.equals("InGame") ? 15 : 0, silent);
		}
	}

	@Test
	public void backKeyNavigatesOrAsksTheScript() {
		App.launch();
		for (String[] row : ScreensTest.SCREENS) {
			String screen = row[0];
			open(screen);
			ScriptLayer.reset();
			App.shown().getActivity().onBackPressed();
			App.run(20);
			String shown = App.shown().getClass().getSimpleName();
			// Info and SelectLanguage hand Back to the script as void Back() and stay on their
			// screen.
			boolean asksScript = screen.equals("Info") || screen.equals("SelectLanguage");
			assertEquals(screen, BACK.containsKey(screen) ? BACK.get(screen) : screen, shown);
			assertEquals(screen, asksScript, ScriptLayer.functions().contains("void Back()"));
		}
	}

	@Test
	public void touchesOnAScreenReachTheScript() {
		App.launch();
		open("MainMenu");
		ScriptLayer.reset();
		View root = App.shown().getView();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			// All three events share one time and the point 160,60. The first call's args are the
			// screen name, then 0, then that point as floats.
			root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 160, 60, 0));
		}
		assertEquals(Arrays.asList("TouchBegan", "TouchMoved", "TouchEnded"), ScriptLayer.functions());
		assertEquals(Arrays.<Object>asList("MainMenu", 0, 160f, 60f), ScriptLayer.calls.get(0).args);
	}

	@Test
	public void doneOnTheCallerNameHandsTheTypedName() {
		App.launch();
		open("CustomiseRandomCaller");
		TextEntryWithInfo name = (TextEntryWithInfo) App.view("DefaultCallerName");
		name.setText("Bob");
		ScriptLayer.reset();
		// Done hands the typed text over exactly once.
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("void SaveRandomName(string name)", ScriptLayer.calls.get(0).function);
		assertEquals(Arrays.<Object>asList("Bob"), ScriptLayer.calls.get(0).args);
		assertFalse(ScriptLayer.calls.size() > 1);
	}

	private static View open(String screen) {
		return App.open(screen).getView();
	}

	private static List<View> buttons(View view) {
		List<View> found = new ArrayList<View>();
		if (view.hasOnClickListeners()) {
			found.add(view);
		}
		// List views are not searched, so buttons inside list rows are not counted.
		if (view instanceof ViewGroup && !(view instanceof ListView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(buttons(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	private static Set<String> screens(String... names) {
		// Sorted, so a failing comparison lists the screens in a stable order.
		return new TreeSet<String>(Arrays.asList(names));
	}
}
