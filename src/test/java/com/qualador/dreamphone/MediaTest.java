/*
 * Exercises the music, sound and movie functions of Functions against Robolectric's media players.
 * Setup gives each raw sound a one-second length so players can start and finish. It then plays
 * and stops music to clear what earlier tests left in Functions' static players. Tests read those
 * players by field name through reflection, so renaming MusicMediaPlayer or SoundMediaPlayer
 * breaks them. Volume settings are percentages and reach the player as fractions, for example 40
 * becomes 0.4.
 */
package com.qualador.dreamphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.fenvodex.genclasses.MainMenu;
import com.fenvodex.genclasses.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;

import scriptlayer.ScriptLayer;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	@After
	public void close() {
		App.close();
	}

	private Startup startup;

	@Before
	public void launchWithMedia() {
		startup = App.launch();
		for (String name : new String[] {"win", "text", "confirm", "guess"}) {
			int id = startup.getResources().getIdentifier(name, "raw", startup.getPackageName());
			// The URI matches the one built from the resource id, so the shadow knows the file;
			// MediaInfo(1000, 0) gives a 1000 ms length with no preparation delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + startup.getPackageName() + "/" + id),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		// Functions keeps its players and a pending volume in statics that outlive a test: one
		// player takes up what an earlier test left.
		Functions.PlayMusic("win");
		Functions.StopMusic();
		Functions.StopSound();
	}

	@Test
	public void musicLoopsAtItsVolumeAndPausesResumesAndStops() throws Exception {
		startup.setMusicVolume(40);
		// Win.mp3 plays the raw win, so a name's case and extension don't matter.
		Functions.PlayMusic("Win.mp3");
		MediaPlayer music = player("MusicMediaPlayer");
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		assertEquals(0.4f, shadowOf(music).getLeftVolume(), 0.001f);

		Functions.SetPlayingVolume(0.7f);
		// SetPlayingVolume changes the playing player at once.
		assertEquals(0.7f, shadowOf(music).getLeftVolume(), 0.001f);
		Functions.PauseMusic();
		assertFalse(music.isPlaying());
		Functions.ResumeMusic();
		assertTrue(music.isPlaying());

		Functions.QueueMusic("text");
		// The unknown track is ignored, so the current player keeps playing and the queued track
		// waits until it ends.
		Functions.PlayMusic("nosuchtrack");
		App.run(50);
		assertSame(music, player("MusicMediaPlayer"));
		assertTrue(music.isPlaying());
		// 1100 ms passes the 1000 ms length, so the queued track takes over on a new looping
		// player.
		App.run(1100);
		MediaPlayer queued = player("MusicMediaPlayer");
		assertNotSame(music, queued);
		assertTrue(queued.isPlaying());
		assertTrue(queued.isLooping());

		Functions.StopMusic();
		assertNull(player("MusicMediaPlayer"));
		// With nothing playing, the volume is held and given to the next queued player (0.2), but
		// PlayMusic goes back to the music setting of 0.4.
		Functions.SetPlayingVolume(0.2f);
		Functions.QueueMusic("text");
		MediaPlayer next = player("MusicMediaPlayer");
		assertEquals(0.2f, shadowOf(next).getLeftVolume(), 0.001f);
		Functions.StopMusic();
		Functions.PlayMusic("text");
		assertEquals(0.4f, shadowOf(player("MusicMediaPlayer")).getLeftVolume(), 0.001f);
		Functions.StopMusic();
	}

	@Test
	public void soundsPlayOnceAtTheirVolumeAndQueueBehindEachOther() throws Exception {
		// 60 gives a sound volume of 0.6.
		startup.setSFXVolume(60);
		assertFalse(Functions.IsAudioPlaying());
		Functions.PlaySound("confirm.wav");
		MediaPlayer first = player("SoundMediaPlayer");
		assertTrue(Functions.IsAudioPlaying());
		assertFalse(first.isLooping());
		assertEquals(0.6f, shadowOf(first).getLeftVolume(), 0.001f);

		Functions.QueueSound("guess");
		// An unknown name leaves the first sound playing, not replaced.
		Functions.PlaySound("1nosuchsound");
		assertSame(first, player("SoundMediaPlayer"));
		App.run(1100);
		MediaPlayer queued = player("SoundMediaPlayer");
		assertNotNull(queued);
		assertNotSame(first, queued);
		// After the queued sound's own second has passed, nothing is playing.
		App.run(1100);
		assertFalse(Functions.IsAudioPlaying());

		Functions.PlaySound("win");
		Functions.StopSound();
		assertFalse(Functions.IsAudioPlaying());
	}

	@Test
	public void movieCopiesPlaysInItsContainerThenOpensItsScreen() {
		ViewGroup container = (ViewGroup) App.view("MovieContainer");
		// The movie is copied to external storage under a density-named file, here intro_mdpi.mp4,
		// and its VideoView is added as the container's last child.
		Functions.GoToScreenWithMovie("MainMenu", "MovieContainer", "void IntroDone()", "Intro.mp4");
		File copy = new File(Environment.getExternalStorageDirectory(), "dreamphone/media/intro_mdpi.mp4");
		assertTrue(copy.length() > 0);
		VideoView video = (VideoView) container.getChildAt(container.getChildCount() - 1);
		assertEquals(copy.getAbsolutePath(), shadowOf(video).getVideoURIString());

		// Completing the video opens MainMenu and hands the callback to the script.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		App.run(50);
		assertTrue(App.shown() instanceof MainMenu);
		assertTrue(ScriptLayer.functions().contains("void IntroDone()"));
	}

	@Test
	public void skippedMovieHandsOverItsCallbackWithoutNavigating() {
		ViewGroup container = (ViewGroup) App.view("MovieContainer");
		int before = container.getChildCount();
		Functions.PlayMovie("MainMenu", "MovieContainer", "void IntroDone()", "intro.mp4");
		assertEquals(before + 1, container.getChildCount());
		// Skipping removes the VideoView and calls back, but PlayMovie doesn't change screen, so
		// SplashScreen stays.
		Functions.SkipMovie();
		App.run(150);
		assertEquals(before, container.getChildCount());
		assertTrue(ScriptLayer.functions().contains("void IntroDone()"));
		assertTrue(App.shown() instanceof SplashScreen);
	}

	private static MediaPlayer player(String name) throws Exception {
		// Reads a private static field of Functions; it is null when that player isn't set.
		Field field = Functions.class.getDeclaredField(name);
		field.setAccessible(true);
		return (MediaPlayer) field.get(null);
	}
}
