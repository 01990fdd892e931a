/*
 * Drives the photo functions of Functions from the CustomiseRandomCaller screen. It covers the
 * system camera and picture chooser, answered through App.returnResult, and the in-app camera with
 * its preview overlay. Gallery is a content provider that answers every query with one row holding
 * the path of Gallery.picture. After a result from another activity, ChosenImage must be the only
 * screen left. The in-app camera answers the script from a background thread, so those tests poll
 * with waitForScript.
 */
package com.qualador.dreamphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvodex.autogen.CustomApplication;
import com.fenvodex.genclasses.ChosenImage;
import com.fenvodex.genclasses.CustomiseRandomCaller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import scriptlayer.ScriptLayer;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
	@After
	public void close() {
		App.close();
	}

	/** The device's picture gallery: each picture's row gives the file it is stored in. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static so a test can set it before the provider is made; null gives a row whose path is
		 * null.
		 */
		static File picture;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			// Gives one row whatever the uri, projection or selection.
			cursor.addRow(new Object[] {picture == null ? null : picture.getAbsolutePath()});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private Startup startup;
	private File media;

	@Before
	public void launchOnTheCallerScreen() {
		startup = App.launch();
		media = new File(Environment.getExternalStorageDirectory(), "dreamphone/media");
		// The intro movie makes the media folder on a device's first start.
		media.mkdirs();
		App.open("CustomiseRandomCaller");
	}

	@Test
	public void cameraResultOpensChosenImageAndACancelGoesBack() {
		Functions.OpenCamera();
		ShadowActivity.IntentForResult started = shadowOf(startup).peekNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
		Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The camera is told to write into the media folder as SavedImage.jpg.
		assertEquals(new File(media, "SavedImage.jpg").getAbsolutePath(), output.getPath());

		App.returnResult(Activity.RESULT_OK, null);
		// An OK result opens ChosenImage in place of the caller screen, even with no data intent.
		assertOnlyScreen(ChosenImage.class, "CustomiseRandomCaller");

		App.open("CustomiseRandomCaller");
		Functions.OpenCamera();
		App.returnResult(Activity.RESULT_CANCELED, null);
		// A cancel keeps the caller screen, and ChosenImage, left earlier, is not running.
		assertOnlyScreen(CustomiseRandomCaller.class, "ChosenImage");
	}

	@Test
	public void albumPictureIsCopiedAndShownOnChosenImage() throws IOException {
		Gallery.picture = new File(startup.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
			Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Robolectric.setupContentProvider(Gallery.class, "gallery");

		Functions.OpenLibrary();
		Intent chooser = shadowOf(startup).peekNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		App.returnResult(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
		assertOnlyScreen(ChosenImage.class, "CustomiseRandomCaller");
		File saved = new File(media, "SavedImage.jpg");
		// The saved file has the picked PNG's length, so the picture was copied as it was.
		assertEquals(Gallery.picture.length(), saved.length());

		Functions.LoadImage("ChosenImage", "Image", "SavedImage.jpg");
		ImageView image = (ImageView) App.view("Image");
		assertNotNull(image.getDrawable());
		// A width of 4 shows the drawable is the 4 by 3 picture made above.
		assertEquals(4, image.getDrawable().getIntrinsicWidth());

		// A picture the gallery keeps no file for leaves the saved one as it was.
		long before = saved.length();
		Gallery.picture = null;
		App.open("CustomiseRandomCaller");
		Functions.OpenLibrary();
		// With picture now null, this row's path is null.
		App.returnResult(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/2")));
		assertOnlyScreen(ChosenImage.class, "CustomiseRandomCaller");
		assertEquals(before, saved.length());
	}

	@Test
	public void withNoCameraTheInAppCameraSaysSoAndAnswersFalse() {
		// With no camera info registered, the device reports no camera.
		ShadowCamera.clearCameraInfo();
		ScriptLayer.reset();
		Functions.TakePhoto("void PhotoTaken(bool taken)");
		App.run(50);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Your device does not have a camera.", shadowOf(dialog).getMessage().toString());
		// No preview overlay is made without a camera.
		assertNull(Functions.g_CameraPreview);
		waitForScript();
		assertEquals("void PhotoTaken(bool taken)", ScriptLayer.calls.get(0).function);
		assertEquals(Arrays.<Object>asList(false), ScriptLayer.calls.get(0).args);
	}

	@Test
	public void inAppCameraShowsItsPreviewTakesBlocksSavesAndCancels() {
		// Registers camera 0 so that TakePhoto can open it.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		Functions.TakePhoto("void PhotoTaken(bool taken)");
		Functions.PhotoOverlay preview = Functions.g_CameraPreview;
		assertTrue(preview.isAttachedToWindow());
		SurfaceView surface = (SurfaceView) preview.getChildAt(0);
		// Reporting a 1024 by 768 surface starts the preview, and the picture size chosen is one
		// the camera lists.
		preview.surfaceChanged(surface.getHolder(), 0, 1024, 768);
		Camera camera = Functions.g_Camera;
		assertTrue(shadowOf(camera).isPreviewing());
		Camera.Parameters parameters = camera.getParameters();
		assertTrue(parameters.getSupportedPictureSizes().contains(parameters.getPictureSize()));

		preview.TakePicture();
		assertTrue(new File(media, "SavedPhoto.jpg").exists());
		ScriptLayer.reset();
		// Right after the picture, a touch reaches no script function; the answer true arrives
		// only once the main thread runs, and after it a touch reaches TouchBegan again.
		touch();
		assertTrue(ScriptLayer.calls.isEmpty());
		waitForScript();
		assertEquals("void PhotoTaken(bool taken)", ScriptLayer.calls.get(0).function);
		assertEquals(Arrays.<Object>asList(true), ScriptLayer.calls.get(0).args);
		ScriptLayer.reset();
		touch();
		assertEquals("TouchBegan", ScriptLayer.calls.get(0).function);

		File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
		pictures.mkdirs();
		Functions.SavePhoto();
		assertEquals(1, pictures.list().length);
		// SavePhoto puts one file in Pictures, named SavedPhoto followed by a four-digit group and
		// five two-digit groups joined by underscores.
		assertTrue(pictures.list()[0].matches("SavedPhoto\\d{4}(_\\d\\d){5}\\.jpg"));

		// Cancelling releases the camera, detaches the overlay and clears g_Camera.
		Functions.CancelPhoto();
		assertTrue(shadowOf(camera).isReleased());
		assertNull(preview.getParent());
		assertNull(Functions.g_Camera);
	}

	/** Runs the main thread until the script is called: the photo calls answer from a background thread. */
	private static void waitForScript() {
		// Stops as soon as a call is recorded, or after 100 rounds of App.run(100).
		for (int wait = 0; wait < 100 && ScriptLayer.calls.isEmpty(); wait++) {
			App.run(100);
		}
	}

	private void touch() {
		long now = SystemClock.uptimeMillis();
		// Sent to the activity itself, so a touch starts where a user's tap would.
		startup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
		startup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 200, 0));
	}

	/**
	 * Checks that screen is shown and registered as running, that before no longer runs, and that
	 * the fragment container holds exactly one visible child.
	 */
	private static void assertOnlyScreen(Class<?> screen, String before) {
		assertSame(screen, App.shown().getClass());
		assertSame(App.shown(), CustomApplication.GetRunningFragment(screen.getSimpleName()));
		assertNull(CustomApplication.GetRunningFragment(before));
		ViewGroup container = (ViewGroup) App.shown().getActivity().findViewById(R.id.fragment_container);
		assertEquals(1, container.getChildCount());
		assertFalse(container.getChildAt(0).getVisibility() != View.VISIBLE);
	}
}
