/*
 * Drives the app under Robolectric. launch builds and sets up Startup, then runs the main looper
 * so its first screen appears, and every other helper acts on the one activity held in launched.
 * Screens are opened through the script's GoToScreen and found through the current activity's
 * displayed screen. Tests call close after each test so that one activity's screen timers stop
 * before the next launch.
 */
package com.qualador.dreamphone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenvodex.autogen.CustomApplication;
import com.fenvodex.autogen.GeneratedActivityBase;
import com.fenvodex.autogen.GeneratedFragmentBase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import scriptlayer.ScriptLayer;

/** Drives the app as Android does: launches Startup and lets its main thread run. */
final class App {
	/**
	 * Null before the first launch and after close; returnResult and relaunch's close need it set.
	 */
	private static ActivityController<Startup> launched;

	private App() {
	}

	/** Launches Startup as the launcher does and runs the main thread until its first screen is set up. */
	static Startup launch() {
		// Resets the script layer before the new activity starts, so calls from earlier tests
		// don't show.
		ScriptLayer.reset();
		launched = Robolectric.buildActivity(Startup.class).setup();
		run(100);
		return launched.get();
	}

	/** Closes the running Startup as Android does, then launches a new one. */
	static Startup relaunch() {
		close();
		return launch();
	}

	/** Closes the running Startup as Android does, so that its screens' timers stop. */
	static void close() {
		if (launched != null) {
			launched.pause().stop().destroy();
			launched = null;
		}
	}

	/**
	 * Answers the activity that Startup started for a result as Android does: Startup is paused
	 * and stopped while it runs, gets the result, then restarts and resumes.
	 */
	static void returnResult(int resultCode, Intent data) {
		Startup startup = launched.get();
		// Read before pausing, so the request that Startup made is the one answered.
		Intent started = shadowOf(startup).getNextStartedActivityForResult().intent;
		launched.pause().stop();
		shadowOf(startup).receiveResult(started, resultCode, data);
		// The result arrives while stopped, and restart then resume follow, as on a device.
		launched.restart().resume();
		run(50);
	}

	/** Opens a screen the way the script does. */
	static Fragment open(String screen) {
		Functions.GoToScreen(screen);
		run(50);
		return shown();
	}

	/** The view of the shown screen with this name in its layout. */
	static View view(String name) {
		return ((GeneratedFragmentBase) shown()).findViewByName(name);
	}

	/**
	 * Runs the main looper for about this many milliseconds of real and of Robolectric's time, so
	 * that posted work, frames and the screens' update timers all go on.
	 */
	static void run(long millis) {
		// Loops at least once, even for zero. Each pass advances Robolectric's clock by 10 ms and
		// sleeps about 5 ms of real time, so 100 ms of wall time gives roughly 200 ms of looper
		// time.
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				// Restores the interrupt flag instead of dropping it.
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
	}

	/** The screen shown on top. */
	static Fragment shown() {
		// Casts the current activity to GeneratedActivityBase.
		return ((GeneratedActivityBase) CustomApplication.GetCurrentActivity()).GetDisplayedScreen();
	}
}
