package com.qualador.dreamphone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.fenvodex.autogen.CustomApplication;
import com.fenvodex.autogen.GeneratedActivityBase;

import org.robolectric.Robolectric;

import java.time.Duration;

import scriptlayer.ScriptLayer;

/** Drives the app as Android does: launches Startup and lets its main thread run. */
final class App {
	private App() {
	}

	/** Launches Startup as the launcher does and runs the main thread until its first screen is set up. */
	static Startup launch() {
		ScriptLayer.reset();
		Startup startup = Robolectric.buildActivity(Startup.class).setup().get();
		run(100);
		return startup;
	}

	/**
	 * Runs the main looper for about this many milliseconds of real and of Robolectric's time, so
	 * that posted work, frames and the screens' update timers all go on.
	 */
	static void run(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
	}

	/** The screen shown on top. */
	static Fragment shown() {
		return ((GeneratedActivityBase) CustomApplication.GetCurrentActivity()).GetDisplayedScreen();
	}
}
