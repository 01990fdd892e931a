/*
 * Launching without failure is all it checks; its real output is the printed name and the PNG,
 * both named after the screen that shows once the run ends, which need not be the one asked for.
 */
package com.qualador.dreamphone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app (README: mvn test -Dtest=StartApp [-Dscreen=Name]): launches Startup under
 * Robolectric as Android does, opens the named screen the way the script does, runs the main
 * thread for a few seconds, then prints the screen that shows and saves a screenshot of it under
 * target/. Each call the script stand-in receives is printed as it comes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws IOException {
		Startup startup = App.launch();
		String screen = System.getProperty("screen", "SplashScreen");
		if (!screen.equals(App.shown().getClass().getSimpleName())) {
			Functions.GoToScreen(screen);
		}
		// The seconds property defaults to 3, giving 3000 ms; -Dseconds=10 gives 10000, and a
		// value that is not a number falls back to 3.
		App.run(Long.getLong("seconds", 3) * 1000);

		String shown = App.shown().getClass().getSimpleName();
		View root = startup.getWindow().getDecorView();
		// The qualifiers give a 320 by 480 dp screen at mdpi, where one dp is one pixel, and
		// NATIVE graphics mode makes draw paint real pixels into the bitmap.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target", "screen-" + shown + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Showing: " + shown);
		System.out.println("Screenshot: " + png.getPath());
	}
}
