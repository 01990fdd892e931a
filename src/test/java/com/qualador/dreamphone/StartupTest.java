/*
 * Checks one launch end to end: after 100 ms of the main loop the splash screen shows and is the
 * running fragment, the script was called in order, and push starts enabled in the saved settings.
 */
package com.qualador.dreamphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.fenvodex.autogen.CustomApplication;
import com.fenvodex.genclasses.SplashScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import scriptlayer.ScriptLayer;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	@After
	public void close() {
		App.close();
	}

	@Test
	public void launchShowsSplashSetsItUpAndTicksIt() {
		Startup startup = App.launch();
		App.run(100);

		assertTrue(App.shown() instanceof SplashScreen);
		assertSame(App.shown(), CustomApplication.GetRunningFragment("SplashScreen"));
		List<String> calls = ScriptLayer.functions();
		assertEquals("Init", calls.get(0));
		// Init must be the first recorded call and SetupSplash must come later, with UpdateSplash
		// after it, so ticking starts only after setup.
		int setup = calls.indexOf("void SetupSplash()");
		assertTrue(calls.toString(), setup > 0);
		assertTrue(calls.subList(setup, calls.size()).contains("void UpdateSplash(float deltaTime)"));

		SharedPreferences settings = startup.getSharedPreferences(startup.getPackageName(), 0);
		assertTrue(settings.getBoolean("PushEnabled", false));
	}
}
