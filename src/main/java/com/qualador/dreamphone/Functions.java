/*
 * Static helpers that act on the app's UI, media, storage and purchases, and hand results back to
 * a script layer through ScriptState.CallFunction with a callback name or, for database rows,
 * through native dictionary builders. Most view methods follow one path: find the running fragment
 * for a screen name, take its root ContainerView, look a child up by name, then change that child
 * according to its widget type. Screens are switched by building a class from
 * com.fenvodex.genclasses by reflection and pushing it on the current GeneratedActivityBase.
 * Shared static state holds the one playing movie, one music player and one sound player each with
 * a one-name queue, purchase data from the in-app purchasing observer, and the camera with its
 * preview overlay. Plain settings live in a SharedPreferences file named after the package, while
 * purchase flags use a file named after the package plus the user ID.
 */
package com.qualador.dreamphone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseResponse.PurchaseRequestStatus;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;
import com.fenvodex.autogen.AppendLanguage;
import com.fenvodex.autogen.ContainerView;
import com.fenvodex.autogen.CustomApplication;
import com.fenvodex.autogen.GeneratedActivityBase;
import com.fenvodex.autogen.GeneratedFragmentBase;
import com.fenvodex.autogen.HorizontalScroller;
import com.fenvodex.autogen.LabelWithInfo;
import com.fenvodex.autogen.ScriptState;
import com.fenvodex.autogen.TextEntryWithInfo;
import com.fenvodex.genclasses.Info;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import rsg.mailchimp.api.Constants;
import rsg.mailchimp.api.MailChimpApiException;
import rsg.mailchimp.api.lists.ListMethods;
import rsg.mailchimp.api.lists.MergeFieldListUtil;

@SuppressWarnings("deprecation")
public class Functions
{
	static final String k_TwitterConsumerKey = "";
	static final String k_TwitterConsumerSecret = "";

	/**
	 * Implemented in native code, and Init only forwards to it; calling it before the library
	 * holding it is loaded throws UnsatisfiedLinkError.
	 */
	native private static void InitNative();

	public static void Init()
	{
		InitNative();
	}

	/**
	 * The movie view now on screen, or null. PlayMovie sets it; the overridden stopPlayback, the
	 * completion listener and SkipMovie clear it, and SkipMovie uses it to stop a movie early.
	 */
	private static VideoView CurrentVideoView = null;
	/**
	 * Created when the class is initialized, so it posts to the looper of the thread that first
	 * touches Functions; SkipMovie uses it for its delayed stop.
	 */
	private static Handler Handler = new Handler();

	/**
	 * Plays a movie inside a named container view of the running fragment, then moves to
	 * screenName. The file name is lowercased, split at its first dot and given a density postfix,
	 * so "Intro.MP4" on a high-density screen becomes intro_hdpi.mp4 under k_MediaPath on external
	 * storage. If that file is missing it is first copied out of a raw resource with the same base
	 * name, and the copy stays for later calls.
	 */
	public static void PlayMovie(final String screenName,final String containerView,final String completedCallback,final String movieFilename)
	{
		String baseFilename = movieFilename.toLowerCase();

		int extensionIndex = baseFilename.indexOf('.');

		String extension = "";

		// Only a dot after the first character counts; a name that starts with a dot or has none
		// keeps an empty extension. Because indexOf finds the first dot, "a.b.mp4" gives base "a"
		// and extension ".b.mp4".
		if(extensionIndex > 0)
		{
			extension = baseFilename.substring(extensionIndex);
			baseFilename = baseFilename.substring(0,extensionIndex);
		}

		Context context = CustomApplication.getAppContext();

		String postfix = "mdpi";
		// Low and medium densities map to mdpi; high, extra-high and every other density map to
		// hdpi, so only two file variants are ever looked up.
		switch(context.getResources().getDisplayMetrics().densityDpi)
		{
		case DisplayMetrics.DENSITY_HIGH:
			postfix = "hdpi";
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			postfix = "hdpi";
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			postfix = "mdpi";
			break;
		case DisplayMetrics.DENSITY_LOW:
			postfix = "mdpi";
			break;
		default:
			postfix = "hdpi";
			break;
		}

		final String fileName = baseFilename + "_" + postfix;


		// The switch has only a default branch, so every screen size takes the same path.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		switch(size)
		{

		default:
		{ // find the movie identifier
			// The current activity must be a GeneratedActivityBase and, below, the running
			// fragment a GeneratedFragmentBase, or the casts throw.
			final GeneratedActivityBase activity = (GeneratedActivityBase) CustomApplication.GetCurrentActivity();

			File root = Environment.getExternalStorageDirectory();

			File f = new File(root.getAbsolutePath() + k_MediaPath + fileName + extension);

			// The raw resource is copied only when the file is absent; an existing file is used as
			// it is, whatever it holds.
			if(!f.exists())
			{
				File p = new File(f.getParent());
				p.mkdirs();

				try
				{
					// With no matching resource the id is 0, nothing is copied, and the view is
					// still pointed at the absent file.
					int id = activity.getResources().getIdentifier("raw/" + fileName, "id", activity.getPackageName());

					if ( id != 0 )
					{
						InputStream ins = activity.getResources().openRawResource(id);

						FileOutputStream fos= new FileOutputStream(f);

						// Copies in 1 KB chunks until read returns -1 at the end of the resource.
						byte[] buffer = new byte[1024];

						while(true)
						{
							int bytesRead = ins.read(buffer);
							if(bytesRead == -1)
							{
								break;
							}
							fos.write(buffer,0,bytesRead);
						}
						ins.close();
						fos.close();
					}
				}
				catch(FileNotFoundException e)
				{
					e.printStackTrace();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}

			// The container is looked up on the running fragment, not on one tied to screenName,
			// which names only the screen shown afterwards.
			GeneratedFragmentBase fragment = (GeneratedFragmentBase)CustomApplication.GetRunningFragment();

			ViewGroup containerV = (ViewGroup)fragment.findViewByName(containerView);

			// Lets the video draw outside the container's bounds.
			containerV.setClipChildren(false);

			// Stopping playback, as SkipMovie does, also runs the completion callback, takes the
			// view off its parent and clears CurrentVideoView. A movie that ends on its own goes
			// through the completion listener instead, which pushes the next screen before the
			// callback.
			VideoView videoView = new VideoView(activity){ public void stopPlayback()
			{ super.stopPlayback(); ScriptState.CallFunction(completedCallback); if ( CurrentVideoView != null ){ ((ViewGroup)CurrentVideoView.getParent()).removeView(CurrentVideoView);} CurrentVideoView = null;} };

			// Returning false leaves the error unhandled here, so VideoView's own error handling
			// runs.
			videoView.setOnErrorListener(new MediaPlayer.OnErrorListener()
			{
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra)
				{
					return false;
				}
			});

			videoView.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {

					// Any failure here, including the Startup cast, is printed and the movie is
					// left unstarted.
					try {

						if(mp.isPlaying())
						{
							mp.stop();
							mp.release();
							mp = new MediaPlayer();
						}

						// Volume follows the music setting of the Startup activity divided by 100,
						// so a setting of 60 gives 0.6 on both channels.
						float volume = ((Startup) CustomApplication.GetCurrentActivity()).getMusicVolume()/100.0f;
						mp.setVolume(volume, volume);

						mp.setLooping(false);
						mp.start();
					}
					catch ( Exception e )
					{
						e.printStackTrace();
					}

				}
			});

			// A movie that plays to its end hides the keyboard, pushes screenName built by
			// reflection (a failed lookup only skips the push), then runs the script callback.
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				public void onCompletion(MediaPlayer mp) {
					Functions.DismissSoftKeyboard();
					GeneratedFragmentBase fragment = null;
				    try {
				        fragment = (GeneratedFragmentBase)Class.forName("com.fenvodex.genclasses." + screenName).newInstance();
				    } catch (InstantiationException e) {
				        e.printStackTrace();
				    } catch (IllegalAccessException e) {
				        e.printStackTrace();
				    } catch (ClassNotFoundException e) {
				        e.printStackTrace();
				    }
				    if(fragment != null)
					{
						((GeneratedActivityBase) CustomApplication.GetCurrentActivity()).pushFragment(fragment, false,true);
					}
					ScriptState.CallFunction(completedCallback);
					CurrentVideoView = null;
				}
			});

			// The plain absolute path is used as the URI, with no file scheme added.
			Uri videoURI = Uri.parse(f.getAbsolutePath());

			videoView.setVideoURI(videoURI);
			videoView.requestFocus();
			// Adding the view puts it in the container's layout; a clickable container consumes
			// taps that land on it.
			containerV.addView(videoView);
			containerV.setClickable(true);
			CurrentVideoView = videoView;

		}
		break;

		}

	}

	/**
	 * Stops the current movie 100 ms later on Handler. The null check is repeated inside the
	 * runnable because the movie may have ended or been stopped in the meantime. The overridden
	 * stopPlayback still runs the completion callback, but no screen is pushed on this path.
	 */
	static void SkipMovie()
	{
		System.out.println("SkipMovie-Java called");

		if ( CurrentVideoView != null )
		{
			Handler.postDelayed(new Runnable() {
			    public void run()
			    {
			        if (CurrentVideoView != null)
			        {
			            CurrentVideoView.stopPlayback();
				        CurrentVideoView = null;
			        }

			    }
			}, 100L);
		}
	}

	/**
	 * One player per channel: a sound and music can play at the same time, but a new sound stops
	 * the previous sound and new music stops the previous music.
	 */
	private static MediaPlayer SoundMediaPlayer = null;
	private static MediaPlayer MusicMediaPlayer = null;

	/**
	 * Volume given to SetPlayingVolume while no music was playing; doPlayAudio applies it to the
	 * next music track once and then clears MusicVolumeChanged.
	 */
	private static float MusicVolume = 0;
	private static boolean MusicVolumeChanged = false;

	/**
	 * Music always starts looping and plays until stopped or until QueueMusic turns looping off.
	 */
	public static void PlayMusic(String audioFile)
	{
		doPlayAudio(audioFile,null,true);
	}

	/**
	 * Names are lowercased before the digit check, so "7Ring.ogg" becomes sound_7ring.ogg and is
	 * looked up as the raw resource sound_7ring. An empty name throws at charAt(0).
	 */
	static void PlaySound(String audioFile)
	{
		audioFile = audioFile.toLowerCase();
		char first = audioFile.charAt(0);
		if(first >= '0' && first <= '9')
		{
			// Identifiers can't start with a digit, so prepend something.
			audioFile = "sound_" + audioFile;
		}

		doPlayAudio(audioFile,null,false);
	}

	/**
	 * Pausing keeps the player and its position, so ResumeMusic continues from there; both do
	 * nothing while no music exists.
	 */
	public static void PauseMusic()
	{
		if ( MusicMediaPlayer != null )
		{
			MusicMediaPlayer.pause();
		}
	}

	public static void ResumeMusic()
	{
		if ( MusicMediaPlayer != null )
		{
			MusicMediaPlayer.start();
		}
	}
	/**
	 * Names waiting to play when the current sound or music finishes; an empty string means
	 * nothing is queued, and the stop methods reset them to that.
	 */
	static private String QueuedSound = "";
	static private String QueuedMusic = "";
	/**
	 * With no music playing the track simply starts at once, looping.
	 */
	static void QueueMusic( String audioFile )
	{
		if(MusicMediaPlayer != null)
		{
			// One queued track at most. A later call replaces the waiting name. The playing track
			// stops looping, so it ends and the queued one starts.
			QueuedMusic = audioFile;
			MusicMediaPlayer.setLooping(false);
		}
		else
		{
			PlayMusic(audioFile);
		}
	}

	/**
	 * Resolves audioFile to a raw resource and starts it on the music channel when looping is
	 * true, else on the sound channel. The name is lowercased and cut at its first dot, so
	 * "Theme.Mp3" looks up raw/theme; an unknown name gives id 0 and nothing plays, leaving the
	 * current track untouched. callback, if not null, runs after the track completes; PlayMusic
	 * and PlaySound both pass null.
	 */
	private static void doPlayAudio(String audioFile, final String callback, boolean looping)
	{
		String baseFilename = audioFile.toLowerCase();

		int extensionIndex = baseFilename.indexOf('.');

		if(extensionIndex > 0)
		{
			baseFilename = baseFilename.substring(0,extensionIndex);
		}

		Context context = CustomApplication.getAppContext();

		int id = context.getResources().getIdentifier(baseFilename,"raw", context.getPackageName());

		if(id != 0)
		{
			if(looping)
			{
				// Stopping first releases the old player and also empties QueuedMusic.
				StopMusic();
				MusicMediaPlayer = MediaPlayer.create(context, id );
				// On completion the finished player is released and cleared before any queued
				// track starts. A looping track never completes, so this runs only after
				// QueueMusic has turned looping off.
				MusicMediaPlayer.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						MusicMediaPlayer.release();
						MusicMediaPlayer = null;
						if(callback != null)
						{
							ScriptState.CallFunction(callback);
						}
						// PlayMusic goes through StopMusic, which empties QueuedMusic, but the
						// name has already been passed as the argument, so the queued track still
						// plays.
						if(!QueuedMusic.equals(""))
						{
							PlayMusic(QueuedMusic);
							QueuedMusic = "";
						}
					}
				});

				// A volume stored by SetPlayingVolume wins once; later tracks use the Startup
				// music setting again, where 80 gives 0.8.
				if(MusicVolumeChanged)
				{
					MusicMediaPlayer.setVolume(MusicVolume, MusicVolume);
					MusicVolumeChanged = false;
				}
				else
				{
					float volume = ((Startup) CustomApplication.GetCurrentActivity()).getMusicVolume()/100.0f;
					MusicMediaPlayer.setVolume(volume, volume);
				}

				MusicMediaPlayer.setLooping(looping);
				MusicMediaPlayer.start();
			}
			else
			{
				// As with music, a new sound first stops and releases the old one and drops any
				// queued sound.
				StopSound();
				SoundMediaPlayer = MediaPlayer.create(context, id );
				SoundMediaPlayer.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						SoundMediaPlayer.release();
						SoundMediaPlayer = null;
						if(callback != null)
						{
							ScriptState.CallFunction(callback);
						}
						if(!QueuedSound.equals(""))
						{
							PlaySound(QueuedSound);
							QueuedSound = "";
						}
					}
				});
				SoundMediaPlayer.setLooping(looping);
				
				// Sound effects use the separate SFX setting of Startup, scaled the same way;
				// SetPlayingVolume does not touch them.
				float volume = ((Startup) CustomApplication.GetCurrentActivity()).getSFXVolume()/100.0f;
				SoundMediaPlayer.setVolume(volume, volume);

				SoundMediaPlayer.start();
			}
		}
	}

	/**
	 * Only one name is kept: a second call while the same sound plays replaces the first. Unlike
	 * QueueMusic nothing changes on the current player, since sounds are created without looping
	 * and end by themselves.
	 */
	static void QueueSound( String audioFile )
	{
		if(SoundMediaPlayer != null)
		{
			QueuedSound = audioFile;
		}
		else
		{
			PlaySound(audioFile);
		}
	}

	/**
	 * Reports only the sound channel, so music playing alone gives false. The player is cleared in
	 * its completion listener, so this turns false as soon as the sound ends.
	 */
	static boolean IsAudioPlaying()
	{
		if(SoundMediaPlayer != null)
			return true;
		else
			return false;
	}

	/**
	 * Touches no player when none exists, but always clears the music queue.
	 */
	public static void StopMusic()
	{
		if(MusicMediaPlayer != null)
		{
			MusicMediaPlayer.stop();
			MusicMediaPlayer.release();
			MusicMediaPlayer = null;
		}
		QueuedMusic = "";
	}

	public static void StopSound()
	{
		if(SoundMediaPlayer != null)
		{
			SoundMediaPlayer.stop();
			SoundMediaPlayer.release();
			SoundMediaPlayer = null;
		}
		QueuedSound = "";
	}

	/**
	 * Hiding uses GONE, so the view also gives up its layout space. An unknown screen, a root that
	 * is not a ContainerView or an unknown view name is ignored without any report.
	 */
	public static void SetViewHidden( String screenName, String viewName, boolean qHide )
	{
		Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if(theView != null)
				{
					if(qHide)
					{
						theView.setVisibility(View.GONE);
					}
					else
					{
						theView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

   /**
    * Hides the keyboard using the window token of the current activity's root view, then clears
    * focus from whichever view holds it so no text field keeps the cursor.
    */
   public static void DismissSoftKeyboard()
   {
		View rootView = CustomApplication.GetCurrentActivity().findViewById(GeneratedFragmentBase.k_RootViewID);
		if(rootView != null)
		{
			InputMethodManager in = (InputMethodManager) CustomApplication.getAppContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

			in.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		View currentFocus = CustomApplication.GetCurrentActivity().getCurrentFocus();
		if(currentFocus != null)
		{
			currentFocus.clearFocus();
		}

	}

   /**
    * Looks up a string resource named language, an underscore, then str with every character
    * outside A-Z, a-z and 0-9 turned into an underscore: "Play now!" in "de" becomes de_Play_now_.
    * If no such resource exists the input comes back unchanged, so a missing translation shows the
    * source text.
    */
   public static String GetLanguageString(String str, String language)
	{
		String identifierStr = str.replaceAll("[^A-Za-z0-9]", "_");

		Context context = CustomApplication.getAppContext();
		Resources resources = context.getResources();

		identifierStr = language+"_"+identifierStr;

		int identifier = resources.getIdentifier(identifierStr, "string", context.getPackageName());

		if(identifier != 0)
		{
			return resources.getString(identifier);
		}

		return str;
	}

   /**
    * Shows an image file from k_MediaPath on external storage. ImageButton is tested first because
    * it is a subclass of ImageView; it gets the path as a URI with no rotation, while a plain
    * ImageView has its EXIF orientation applied.
    */
   public static void LoadImage(String screenName, String viewName, String filename)
   {
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if(theView != null)
				{
					if(theView instanceof ImageButton)
					{
						ImageButton imageButton = (ImageButton)theView;


						File root = Environment.getExternalStorageDirectory();

						File f = new File(root.getAbsolutePath() + k_MediaPath + filename);

						Uri imageURI = Uri.parse(f.getAbsolutePath());

						imageButton.setImageURI(imageURI);
					}
					else if(theView instanceof ImageView)
					{
						ImageView imageView = (ImageView)theView;


						File root = Environment.getExternalStorageDirectory();

						File f = new File(root.getAbsolutePath() + k_MediaPath + filename);

						Uri imageURI = Uri.parse(f.getAbsolutePath());

						int rotate = 0;

						try
						{

							Context context = CustomApplication.getAppContext();
							context.getContentResolver().notifyChange(imageURI, null);

							ExifInterface exif = new ExifInterface(f.getAbsolutePath());

							// Only the three plain rotations are handled; mirrored orientations
							// and a missing tag leave rotate at 0. A failed EXIF read is printed
							// and the image is shown unrotated.
							int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

							switch (exifOrientation)
							{
								case ExifInterface.ORIENTATION_ROTATE_90:
									rotate = 90;
									break;
								case ExifInterface.ORIENTATION_ROTATE_180:
									rotate = 180;
									break;
								case ExifInterface.ORIENTATION_ROTATE_270:
									rotate = 270;
									break;
							}

							Log.i("RotateImage","Exif orientation: " + exifOrientation);
							Log.i("RotateImage","Rotate value: " + rotate);
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}

						try (FileInputStream in = new FileInputStream(f))
						{
							// Only a missing or unreadable file is caught. The bitmap is rebuilt with
							// filtering, and a 90 or 270 degree rotation swaps its width and height.
							Bitmap bm = BitmapFactory.decodeStream(in);

							Matrix matrix = new Matrix();
							matrix.postRotate(rotate);

							Bitmap rotatedBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

							imageView.setImageBitmap(rotatedBm);
						}
						catch(IOException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		}
   }

   /**
    * Alert dialog whose text, button labels and script callbacks are set on the public fields
    * before show, since onCreateDialog reads them when the dialog is built. buttons[0] becomes the
    * positive button and buttons[1], if present, the negative one; callbacks needs at least as
    * many entries as buttons, and an empty callback name means the button only closes the dialog.
    */
   public static class CustomDialogFragment extends DialogFragment
	{

	    public String[] callbacks;
	    public String text;
	    public String[] buttons;

 		public Dialog onCreateDialog(Bundle savedInstanceState)
 		{
 		    // Use the Builder class for convenient dialog construction
 		    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
 		    builder.setMessage(text)
 		           .setPositiveButton(buttons[0], new DialogInterface.OnClickListener() {
 		               public void onClick(DialogInterface dialog, int id) {
 		                   if(!callbacks[0].equals(""))
				    	   {
 		                	   ScriptState.CallFunction(callbacks[0]);
				    	   }
 		               }
 		           });

 		    // A one-entry buttons array gives a single-button dialog, as TakePhoto uses.
 		    if(buttons.length > 1)
 		    {
				builder.setNegativeButton(buttons[1], new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int id) {
					   if(!callbacks[1].equals(""))
					   {
						   ScriptState.CallFunction(callbacks[1]);
					   }
				   }
 		           });
			}


 		    // Create the AlertDialog object and return it
 		    return builder.create();
 		}
	}

   /**
    * Puts str into a named view by type: text for LabelWithInfo and EditText, and for ImageButton
    * or ImageView a drawable named after str. That name gets an image_ prefix when it starts with
    * a digit, is lowercased, loses everything from its last dot, and is then mapped through
    * AppendLanguage.languageSelectedStringForKey, so "3Boys.PNG" becomes image_3boys before the
    * mapping. ImageButton is checked before ImageView as it is a subclass, and an empty str throws
    * in either image branch.
    */
   @SuppressWarnings("deprecation")
public static void SetupViewData(String screenName, String viewName, String str)
   {
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if(theView != null)
				{
					if(theView instanceof LabelWithInfo)
					{
						LabelWithInfo textView = (LabelWithInfo)theView;
						textView.setText(str);
					}
					else if(theView instanceof ImageButton)
					{
						ImageButton imageButton = (ImageButton)theView;

						String useStr = str;

						if(Character.isDigit(useStr.charAt(0)))
						{
							useStr = "image_" + useStr;
						}

						useStr = useStr.toLowerCase();

						int extensionIndex = useStr.lastIndexOf('.');

						if(extensionIndex > 0)
						{
							useStr = useStr.substring(0,extensionIndex);
						}

						String localString = AppendLanguage.languageSelectedStringForKey(useStr);

                        Context context = CustomApplication.getAppContext();
                        Resources resources = context.getResources();

                        int identifier = resources.getIdentifier(localString, "drawable", context.getPackageName());

                        // An unknown drawable leaves the button's current image in place.
                        if(identifier != 0)
                        {
                        	imageButton.setImageResource(identifier);
                        }
					}
					else if(theView instanceof ImageView)
					{
						ImageView imageView = (ImageView)theView;

						String useStr = str;

						if(Character.isDigit(useStr.charAt(0)))
						{
							useStr = "image_" + useStr;
						}

						useStr = useStr.toLowerCase();

						int extensionIndex = useStr.lastIndexOf('.');

						if(extensionIndex > 0)
						{
							useStr = useStr.substring(0,extensionIndex);
						}

						String localString = AppendLanguage.languageSelectedStringForKey(useStr);

                        Context context = CustomApplication.getAppContext();
                        Resources resources = context.getResources();
                        int identifier = resources.getIdentifier(localString, "drawable", context.getPackageName());

                        // Skip reloading when the view already shows this image
                        boolean qSet = true;
						// The tag holds the last resource id this method set; if a tag is present
						// it must be an Integer for the cast to work.
						if(imageView.getTag() != null)
						{
							 Integer object = (Integer)imageView.getTag();
							 if(object.intValue() == identifier)
							 {
								 qSet = false;
							 }
						}
						
						if(qSet)
						{
							// The old image is cleared first, so an unknown name (id 0) leaves the
							// view empty; id 0 is still stored as the tag, so repeating the same
							// unknown name later changes nothing.
							imageView.setImageDrawable(null);
							if(identifier != 0)
	                        {
								imageView.setImageResource(identifier);
	                        }
							imageView.setTag(new Integer(identifier));
						}
					}
					else if(theView instanceof EditText)
					{
						EditText textEntry = (EditText)theView;
						textEntry.setText(str);
					}
				}
			}
		}
   }

   /**
    * Changes only clickability; unlike SetViewClickable the view keeps its look and its enabled
    * state.
    */
   public static void SetViewEnabled( String screenName, String viewName, boolean qEnable )
	    {
	    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
			if ( runningFragment != null )
			{
				View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
				if ( rootView instanceof ContainerView )
				{
					ContainerView containerView = (ContainerView) rootView;
					View theView = containerView.findViewByName(viewName);
					if ( theView != null )
					{
						theView.setClickable(qEnable);
					}
				}

			}
	    }

   /**
    * ImageButtons are enabled or disabled, other views only made clickable or not. Either way the
    * view is then dimmed to alpha 0.5 when turned off and restored to 1 when turned on, through
    * SetViewAlpha, which finds the view again by the same names.
    */
   public static void SetViewClickable( String screenName, String viewName, boolean qEnable )
    {
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if ( theView != null )
				{
					if(theView instanceof ImageButton)
					{
						theView.setEnabled(qEnable);
					}
					else
					{
						theView.setClickable(qEnable);
					}
					if(qEnable)
					{
						SetViewAlpha(screenName, viewName, 1);
					}
					else
					{
						SetViewAlpha(screenName, viewName, 0.5f);
					}
				}
			}

		}
    }

   /**
    * Sets an opaque text colour from 0–255 channels, so 255, 128, 0 gives 0xFFFF8000; views other
    * than LabelWithInfo and EditText are left alone.
    */
   public static void SetTextColour( String screenName, String viewName, int r, int g, int b )
    {
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if ( theView != null )
				{
					int fontColor = Color.argb(255, r, g, b);
					if(theView instanceof LabelWithInfo)
					{
						LabelWithInfo textView = (LabelWithInfo)theView;
						textView.setTextColor(fontColor);
					}
					else if(theView instanceof EditText)
					{
						EditText textView = (EditText)theView;
						textView.setTextColor(fontColor);
					}
				}
			}

		}
    }

   /**
    * Scrolls a HorizontalScroller straight to page startIndex: with a page width of 320, index 2
    * scrolls to x 640, the float product truncated to an int. The view is cast without a type
    * check, so any other view type throws ClassCastException.
    */
   @SuppressLint("NewApi")
public static void SetScrollViewStart( String screenName, String viewName, int startIndex, int pageCount )
    {
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if ( theView != null )
				{
					HorizontalScroller horzScroll = (HorizontalScroller)theView;
					float pageWidth = horzScroll.getPageWidth();
					float offsetToScroll = startIndex * pageWidth;
					horzScroll.setScrollX((int) offsetToScroll);

				}
			}

		}
    }

   /**
    * Hides the keyboard before the switch so it does not stay open over the new screen.
    */
   public static void GoToScreen( String screenName )
	{
   	DismissSoftKeyboard();
	GeneratedFragmentBase fragment = null;
    try
    {
        // screenName must be the simple name of a class in com.fenvodex.genclasses with a public
        // no-argument constructor. Any failure is printed, and no navigation happens.
        fragment = (GeneratedFragmentBase)Class.forName("com.fenvodex.genclasses." + screenName).newInstance();
    }
    catch (InstantiationException e)
    {
        e.printStackTrace();
    }
    catch (IllegalAccessException e)
    {
        e.printStackTrace();
    }
    catch (ClassNotFoundException e)
    {
        e.printStackTrace();
    }
    if(fragment != null)
	{
		((GeneratedActivityBase) CustomApplication.GetCurrentActivity()).pushFragment(fragment, false,true);
	}
	}

   /**
    * Navigation happens only when the movie ends: PlayMovie's completion listener pushes
    * screenName. Stopping the movie early runs the callback but pushes no screen.
    */
   public static void GoToScreenWithMovie( String screenName, String containerView, String completedCallback, String movieFilename )
	{
	PlayMovie(screenName, containerView, completedCallback, movieFilename);
	}

   /**
    * Makes the view visible and grows it from almost nothing to full size around its centre over
    * 500 ms, then switches to newScreen the same way GoToScreen does. screenName names the screen
    * holding the view, newScreen the one to show. The pivot uses the view's current size, so a
    * view not yet laid out has width and height 0 and grows from its top-left corner.
    */
   public static void GoToScreenAfterScaling( String screenName, String viewName, String newScreen )
	{
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				final View theView = containerView.findViewByName(viewName);
				if ( theView != null )
				{
					theView.setVisibility(View.VISIBLE);
					ScaleAnimation scaleAnimation = new ScaleAnimation(0.0001f,1.0f,0.0001f,1.0f, theView.getWidth()/2.0f, theView.getHeight()/2.0f);
					scaleAnimation.setDuration(500);
					scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							DismissSoftKeyboard();
							GeneratedFragmentBase fragment = null;
							try
							{
								fragment = (GeneratedFragmentBase)Class.forName("com.fenvodex.genclasses." + newScreen).newInstance();
							}
							catch (InstantiationException e)
							{
								e.printStackTrace();
							}
							catch (IllegalAccessException e)
							{
								e.printStackTrace();
							}
							catch (ClassNotFoundException e)
							{
								e.printStackTrace();
							}
							if(fragment != null)
							{
								((GeneratedActivityBase) CustomApplication.GetCurrentActivity()).pushFragment(fragment, false,true);
							}
						}
					});
					theView.startAnimation(scaleAnimation);
				}
			}

		}
	}

   /**
    * Replaces an ImageView's bitmap with a copy scaled by newScale. The current bitmap is the
    * input, so calls compound: two calls with 0.5 leave a quarter-size image, and a later 2 cannot
    * bring back lost detail. The drawable must be a BitmapDrawable or the cast throws; views of
    * other types are only made visible.
    */
   public static void SetViewScale( String screenName, String viewName, float newScale )
	{
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if ( theView != null )
				{
					theView.setVisibility(View.VISIBLE);

					if(theView instanceof ImageView)
					{
						ImageView imageView = (ImageView)theView;
						BitmapDrawable drawable = (BitmapDrawable)imageView.getDrawable();
						Bitmap bm = drawable.getBitmap();
						Matrix matrix = new Matrix();

						matrix.setScale(newScale, newScale);

						Bitmap scaledBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

						imageView.setImageBitmap(scaledBm);
					}
				}
			}

		}
	}

   /**
    * Opens the address with whatever app handles ACTION_VIEW; with no such app, startActivity
    * throws ActivityNotFoundException.
    */
   public static void OpenURL( String urlAddress )
 {
	Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(urlAddress));
	CustomApplication.GetCurrentActivity().startActivity(intent);
 }


  // InApp purchasing
	public static class PurchaseObserver extends BasePurchasingObserver
	{
		/**
		 * Static so that IsItemPurchased, PriceForProduct, RefreshInAppPurchases and BuyProduct
		 * reach them without an observer instance. userID stays null until a successful user ID
		 * response.
		 */
		static String userID;
		static Map<String, Item> items;
		/**
		 * Name of the script function to run after the next item-data, purchase or
		 * purchase-updates response; each of those runs it once and clears it, so only the first
		 * response after a request uses it.
		 */
		static String callback;
		public PurchaseObserver(Context context) {
			super(context);
		}

		@Override
		public void onSdkAvailable(boolean isSandboxMode) {
			super.onSdkAvailable(isSandboxMode);
			Log.d("GGR","In app purchase SDK available");

		}

		/**
		 * A failed request clears userID, so IsItemPurchased then reports nothing as bought.
		 */
		@Override
		public void onGetUserIdResponse(GetUserIdResponse response) {
			super.onGetUserIdResponse(response);

			Log.d("GGR","User ID response");
			if(response.getUserIdRequestStatus() == GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL)
			{
				userID = response.getUserId();
				Log.d("GGR","User is: " + userID);
			}
			else
			{
				userID = null;
			}
		}

		@Override
		public void onItemDataResponse(ItemDataResponse response) {
			Log.d("GGR","Item data response");
			super.onItemDataResponse(response);

			// Replaces the whole item map with this response's data, which PriceForProduct then
			// reads.
			items = response.getItemData();

			if(callback != null)
			{
				ScriptState.CallFunction(callback);
				callback = null;
			}

		}


		@Override
		public void onPurchaseResponse(PurchaseResponse response)
		{
			Log.d("GGR","Purchase response");
			super.onPurchaseResponse(response);

			PurchaseRequestStatus status = response.getPurchaseRequestStatus();
			// Both outcomes open this user's SharedPreferences file, but only a new purchase
			// writes the SKU flag; ALREADY_ENTITLED commits nothing new. The file name is the
			// package name plus userID, so with a null userID it ends in the text "null".
			if(status == PurchaseRequestStatus.SUCCESSFUL || status == PurchaseRequestStatus.ALREADY_ENTITLED)
			{
				Context context = CustomApplication.getAppContext();
				SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName()+userID, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPrefs.edit();

				if(status == PurchaseRequestStatus.SUCCESSFUL)
				{
					editor.putBoolean(response.getReceipt().getSku(),true);
				}
				editor.commit();
			}

			// The empty background task exists only for onPostExecute, which runs the callback on
			// the UI thread; it runs whatever the purchase status was, failures included.
			new AsyncTask<Void,Void,Void>() {
				@Override
				protected Void doInBackground(Void... params)
				{
					return null;
				}

				@Override
				protected void onPostExecute(Void result)
				{
					if(callback != null)
					{
						ScriptState.CallFunction(callback);
						callback = null;
					}
				}
			}.execute();
		}

		@Override
		public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response)
		{
			Log.d("GGR","Purchase updates response");
			super.onPurchaseUpdatesResponse(response);


			PurchaseUpdatesRequestStatus status = response.getPurchaseUpdatesRequestStatus();
			// Every receipt in a successful update is flagged as owned for this user; entries are
			// only added here, never removed.
			if(status == PurchaseUpdatesRequestStatus.SUCCESSFUL)
			{
				Context context = CustomApplication.getAppContext();
				SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName()+userID, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPrefs.edit();

				Receipt[] receipts = response.getReceipts().toArray(new Receipt[response.getReceipts().size()]);

				for(int i = 0; i < receipts.length; ++i)
				{
					editor.putBoolean(receipts[i].getSku(),true);
				}


				editor.commit();
			}

			new AsyncTask<Void,Void,Void>() {
				@Override
				protected Void doInBackground(Void... params)
				{
					return null;
				}

				@Override
				protected void onPostExecute(Void result)
				{
					if(callback != null)
					{
						ScriptState.CallFunction(callback);
						callback = null;
					}
				}
			}.execute();
		}
	}

	/**
	 * Folder under the external storage root used for movies, loaded images and the camera and
	 * library copies; it begins and ends with a slash so it joins directly onto the root path and
	 * a file name.
	 */
	public static final String k_MediaPath = "/dreamphone/media/";



	/**
	 * An empty item id always counts as purchased, and without a user ID nothing else does.
	 * Otherwise only the presence of the key in this user's file matters, not the value stored
	 * under it.
	 */
	public static boolean IsItemPurchased(String item)
	{
		boolean qReturn = true;

		if(item.length() == 0)
		{
			return true;

		}

		if(PurchaseObserver.userID == null)
		{
			return false;
		}

		Context context = CustomApplication.getAppContext();
		SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName()+PurchaseObserver.userID, Context.MODE_PRIVATE);

		if(!sharedPrefs.contains(item))
		{
			qReturn = false;
		}

		return qReturn;
	}



   /**
    * Asks for item data for the given ids, then for all purchase updates from the beginning. The
    * observer runs callback after the first of those responses and clears it; in addition, a
    * non-empty callback is run by a timer 500 ms after the request, so the script function can run
    * from the timer and again from the observer.
    */
   public static void RefreshInAppPurchases(String[] itemIDs, String callback)
	{
		PurchaseObserver.callback = callback;

		final Set<String> itemSet = new TreeSet<String>();

		// TreeSet drops duplicate ids and sorts the rest.
		for(String item : itemIDs)
		{
			itemSet.add(item);
		}


		// The request id is only logged.
		String requestId = PurchasingManager.initiateItemDataRequest(itemSet);

		Log.d("GGR",requestId);

		// The timer's Handler is built on the calling thread, which therefore needs a looper.
		if(callback.length() > 0)
		{
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
			    @Override
			    public void run() { ScriptState.CallFunction(callback);
			    }}, 500);
		}

		// Purchase updates from Offset.BEGINNING replay every receipt, so the current user's flags
		// are filled in again.
		PurchasingManager.initiatePurchaseUpdatesRequest(Offset.BEGINNING);
	}




   /**
    * Starts a purchase; the observer later records the SKU and runs callback. As in
    * RefreshInAppPurchases, a non-empty callback also runs from a 500 ms timer.
    */
   public static void BuyProduct(String productID, String callback)
   {
	   PurchaseObserver.callback = callback;

	   PurchasingManager.initiatePurchaseRequest(productID);

	   if(callback.length() > 0)
	   {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					ScriptState.CallFunction(callback);
				}
			}, 500);
	   }
   }


   /**
    * Empty until item data has arrived, or when the id was not in the last response; otherwise the
    * price string exactly as the item data reports it.
    */
   public static String PriceForProduct(String productID)
   {
	   String qReturn = "";

	   if(PurchaseObserver.items != null && PurchaseObserver.items.containsKey(productID))
	   {
		   Item item = PurchaseObserver.items.get(productID);
		   qReturn = item.getPrice();
	   }

	   return qReturn;
   }


   /**
    * Rectangle in the parent's coordinates in pixels, held as floats; GetLayoutFrame fills it and
    * SetLayoutFrame truncates it to ints.
    */
   public static class LayoutFrame
   {
	   public float x;
	   public float y;
	   public float width;
	   public float height;
   }

   public static class Position
   {
	   public float x;
	   public float y;
   }

	/**
	 * Turns a window-space point into one relative to the named view's top-left by subtracting the
	 * view's window location: (300, 500) for a view at (100, 200) gives (200, 300). The input is
	 * not changed, and when the view cannot be found the copy comes back unconverted.
	 */
	public static Position ConvertTouchPosToView(String screenName, String viewName, Position position)
	{
		Position retPos = new Position();

		retPos.x = position.x;
		retPos.y = position.y;

		Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if (runningFragment != null)
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if (rootView instanceof ContainerView)
			{
				ContainerView containerView = (ContainerView) rootView;

				View theView = containerView.findViewByName(viewName);
				if ( theView != null )
				{
					int[] theLocation = new int[2];

					theView.getLocationInWindow(theLocation);

					retPos.x -= theLocation[0];
					retPos.y -= theLocation[1];
				}

			}

		}

		return retPos;
	}

   /**
    * Returns an all-zero frame if the view is not found. A view whose parent is a ContainerView
    * reports the frame its parent stores for it; otherwise, or when no frame is stored, its left,
    * top and measured size, which are 0 before the first layout.
    */
   public static LayoutFrame GetLayoutFrame(String screenName, String viewName)
	{
	   LayoutFrame retFrame = new LayoutFrame();

	   retFrame.x = 0;
	   retFrame.y = 0;
	   retFrame.width = 0;
	   retFrame.height = 0;

		Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if(theView != null)
				{
					if(	theView.getParent() != null &&
						theView.getParent() instanceof ContainerView)
					{
						ContainerView parent = (ContainerView)theView.getParent();
						Rect rect = parent.getChildFrame(theView);
						if(rect != null)
						{
							retFrame.x = rect.left;
							retFrame.y = rect.top;
							retFrame.width = rect.width();
							retFrame.height = rect.height();
						}
						else
						{
							retFrame.x = theView.getLeft();
							retFrame.y = theView.getTop();
							retFrame.width = theView.getMeasuredWidth();
							retFrame.height = theView.getMeasuredHeight();
						}
					}
					else
					{
						retFrame.x = theView.getLeft();
						retFrame.y = theView.getTop();
						retFrame.width = theView.getMeasuredWidth();
						retFrame.height = theView.getMeasuredHeight();
					}
				}
			}

		}




		return retFrame;
	}

	/**
	 * Stores a new frame in the parent ContainerView and redraws. Edges are cut to ints
	 * separately: x 10.7 and width 20.6 give left 10 and right 31, so the width becomes 21. The
	 * parent must be a ContainerView or the cast throws.
	 */
	public static void SetLayoutFrame(String screenName, String viewName, Functions.LayoutFrame layoutFrame)
	{
		Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if(theView != null)
				{
					ContainerView parent = (ContainerView)theView.getParent();

					Rect r = new Rect((int)layoutFrame.x,(int)layoutFrame.y,(int)(layoutFrame.x + layoutFrame.width),(int)(layoutFrame.y + layoutFrame.height));

					parent.setChildFrame(theView,r);
					parent.invalidate();
				}
			}
		}
	}

	/**
	 * Alpha runs from 0, transparent, to 1, opaque. Before Honeycomb views have no setAlpha, so a
	 * zero-length AlphaAnimation with fillAfter holds the value instead, until another animation
	 * replaces it.
	 */
	@SuppressWarnings("unused")
	@SuppressLint("NewApi")
	public static void SetViewAlpha( String screenName, String viewName, float alpha )
	{
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if ( theView != null )
				{
					if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
					{
						AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
						alphaAnimation.setDuration(0);
						alphaAnimation.setFillAfter(true);
						theView.startAnimation(alphaAnimation);
					}
					else
					{
						theView.setAlpha(alpha);
					}


				}
			}

		}
	}

	/**
	 * Sends a broadcast carrying the list name; receivers registered for this action decide what
	 * to reload, and nothing happens if none is registered.
	 */
	public static void ReloadList( String listName )
	{
		Intent broadcast = new Intent("com.fenvodex.autogen.UPDATELIST");
		broadcast.putExtra("ListName", listName);
		CustomApplication.getAppContext().sendBroadcast(broadcast);
	}

	/**
	 * Same effect as SetViewEnabled: only clickability changes.
	 */
	public static void SetVewClickable( String screenName, String viewName, boolean clickable )
	{

    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if ( theView != null )
				{
					theView.setClickable(clickable);
				}
			}

		}
	}

	/**
	 * Opens a chooser of apps that handle plain-text sends, prefilled with one recipient, the
	 * subject and the body.
	 */
	public static void LaunchEmail( String to, String subject, String body)
	{

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");

		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, body);

		Activity currentActivity = CustomApplication.GetCurrentActivity();

		currentActivity.startActivity(Intent.createChooser(sendIntent, "Send your email in:"));

	}

	/**
	 * Starts the system camera with request code 100, telling it to write the photo to
	 * SavedImage.jpg in k_MediaPath. The result handler is registered before the camera starts so
	 * it is in place when the camera returns; RESULT_OK pushes the ChosenImage screen and any
	 * other result CustomiseRandomCaller. Results with other request codes are ignored.
	 */
	public static void OpenCamera()
	{
    	final String screenName = "ChosenImage";
    	((GeneratedActivityBase) CustomApplication.GetCurrentActivity()).SetOnActivityResult(new GeneratedActivityBase.OnActivityResult()
    	{
			@Override
			public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
			{
				String function = "";
				if (requestCode == 100)
				{
				    if (resultCode == Activity.RESULT_OK)
				    {
						function = screenName;
				    }
				    else if (resultCode == Activity.RESULT_CANCELED)
				    {
						function = "CustomiseRandomCaller";
				    }
				    else
				    {
						function = "CustomiseRandomCaller";
				    }

					DismissSoftKeyboard();
					GeneratedFragmentBase fragment = null;
					try
					{
						fragment = (GeneratedFragmentBase)Class.forName("com.fenvodex.genclasses." + function).newInstance();
					}
					catch (InstantiationException e)
					{
						e.printStackTrace();
					}
					catch (IllegalAccessException e)
					{
						e.printStackTrace();
					}
					catch (ClassNotFoundException e)
					{
						e.printStackTrace();
					}
					if(fragment != null)
					{
						((GeneratedActivityBase) CustomApplication.GetCurrentActivity()).pushFragment(fragment, false,true);
					}
				}
			}
		});


		// With EXTRA_OUTPUT the camera app writes the full image to that file instead of returning
		// it in the result intent.
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String imageFileName = "SavedImage";
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + Functions.k_MediaPath, imageFileName + ".jpg")));
		CustomApplication.GetCurrentActivity().startActivityForResult(cameraIntent, 100);
	}

	/**
	 * Lets the user pick an image (request code 200), resolves it to a file path through the
	 * MediaStore DATA column, and copies that file to SavedImage.jpg in k_MediaPath, the same file
	 * OpenCamera fills, before showing ChosenImage. A cancel or any other result goes to
	 * CustomiseRandomCaller.
	 */
	public static void OpenLibrary()
	{
    	final String screenName = "ChosenImage";
    	((GeneratedActivityBase) CustomApplication.GetCurrentActivity()).SetOnActivityResult(new GeneratedActivityBase.OnActivityResult()
		{
			@SuppressLint("NewApi")
			@Override
			public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
			{
				if (requestCode == 200)
				{
					String function = "";
				    if (resultCode == Activity.RESULT_OK)
				    {
						function = screenName;

				        // The picked image arrives as a content URI, which the query below maps to
				        // a file path.
				        Uri fileUri = data.getData();
				        String[] proj = { MediaStore.Images.Media.DATA };
				        Cursor cursor = null;

				        String selectedImagePath  = "";

				        // CursorLoader exists from Honeycomb on; loadInBackground is called
				        // directly, so the query runs on the calling thread. Older versions use
				        // the activity's managedQuery.
				        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				        {
				        	CursorLoader loader = new CursorLoader(CustomApplication.getAppContext(), fileUri, proj, null, null, null);
					        cursor = loader.loadInBackground();
				        }
				        else
				        {
				        	cursor = activity.managedQuery(fileUri, proj, null, null, null);
				        }

				        if (cursor != null)
				        {
				            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				            //selectedImagePath is the string path of your image, where the
				            //provider keeps a file for it.
				            if (cursor.moveToFirst() && !cursor.isNull(column_index))
				            {
				                selectedImagePath = cursor.getString(column_index);
				            }
				            cursor.close();
				        }

				        // If no path was found the source is an empty path; opening it fails, the
				        // error is printed, and ChosenImage is still pushed with whatever
				        // SavedImage.jpg held before.
				        File sourceLocation = new File(selectedImagePath);
				        String imageFileName = "SavedImage";
				        File destinationLocation = new File(Environment.getExternalStorageDirectory() + Functions.k_MediaPath, imageFileName + ".jpg");

				        try (InputStream in = new FileInputStream(sourceLocation);
				             OutputStream out = new FileOutputStream(destinationLocation)) {

				            // Copy the bits from input stream to output stream
				            byte[] buf = new byte[1024];
				            int len;
				            while ((len = in.read(buf)) > 0) {
				                out.write(buf, 0, len);
				            }
				        }
				         catch (Exception e) {
				            e.printStackTrace();
				        }
				    }
				    else if (resultCode == Activity.RESULT_CANCELED)
				    {
						function = "CustomiseRandomCaller";
				    }
				    else
				    {
						function = "CustomiseRandomCaller";
				    }

					DismissSoftKeyboard();
					GeneratedFragmentBase fragment = null;
					try
					{
						fragment = (GeneratedFragmentBase)Class.forName("com.fenvodex.genclasses." + function).newInstance();
					}
					catch (InstantiationException e)
					{
						e.printStackTrace();
					}
					catch (IllegalAccessException e)
					{
						e.printStackTrace();
					}
					catch (ClassNotFoundException e)
					{
						e.printStackTrace();
					}
					if(fragment != null)
					{
						GeneratedActivityBase currentActivity = (GeneratedActivityBase) CustomApplication.GetCurrentActivity();
						currentActivity.pushFragment(fragment, false,true);
					}
				}
			}
		});

		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		CustomApplication.GetCurrentActivity().startActivityForResult(Intent.createChooser(intent, "Select Picture"), 200);
	}

	// ================ GAME CENTER ============================================

	public static void ShowLeaderboard( String categoryID )
	{

	}

	public static void SaveScoreOnline( String categoryID, int score )
	{

	}

	public static void ShowAchievements()
	{

	}

	public static void UnlockAchievement( String achievementID )
	{

	}

	// ================ NETWORKING =============================================

	public static void CreateGame( String callbackFunction )
	{

	}

	public static void SearchForGame( String callbackFunction )
	{

	}

	public static void CancelMultiplayer()
	{

	}

	public static void LeaveMultiplayer()
	{

	}

	/**
	 * Always reports offline; GetOpponentName and GetLocalNetworkName likewise return fixed empty
	 * strings.
	 */
	public static boolean IsOnline()
	{
		return false;
	}

	public static void SendNetworkDataInt( String name, int value )
	{

	}

	public static String GetOpponentName()
	{
		return "";
	}

	static String GetLocalNetworkName()
	{
		return "";
	}

    /**
     * Row-building calls into native code: PrepareScriptDictionaryNative starts a new dictionary,
     * each Add*Native call puts one named value into it, and
     * AddPreparedScriptDictionaryToArrayNative appends it to the result array. ReadFromDatabase
     * keeps that order for every row.
     */
    private static native void PrepareScriptDictionaryNative();
	private static native void AddScriptInfoLongNative(String name, long value);
	private static native void AddScriptInfoStringNative(String name, String value);
	private static native void AddScriptInfoFloatNative(String name, float value);
	private static native void AddPreparedScriptDictionaryToArrayNative();


	/**
	 * Runs a query on a read-only database and hands every row to native code as a dictionary of
	 * column name to string value. Each column is read with getString, so numbers arrive as text
	 * and NULL as an empty string. A query that throws is logged and produces no rows.
	 */
	public static void ReadFromDatabase(String filename, String query)
	{
		int databaseFlags = SQLiteDatabase.NO_LOCALIZED_COLLATORS|SQLiteDatabase.OPEN_READONLY;
		// The path is built from the package name, so the file must already be in the app's
		// databases folder; nothing here puts it there.
		SQLiteDatabase database = SQLiteDatabase.openDatabase("/data/data/" + CustomApplication.getAppContext().getPackageName() + "/databases/" + filename, null, databaseFlags);

		if(database == null)
		{
			Log.d("GGR","Unable to open database " + filename);
		}

		Cursor cursor = null;

		try
		{
			cursor = database.rawQuery(query, null);
		}
		catch (Exception e)
		{
			Log.d("GGR","Error getting results with SQL string: " + query);
		}

		// Closing here keeps the database from staying open when the query failed.
		if(cursor == null)
		{
			database.close();
			return;
		}

		while (cursor.moveToNext())
		{
			PrepareScriptDictionaryNative();

			int columns = cursor.getColumnCount();
			String outputFieldName;
			String outputFieldValue;

			for (int i = 0; i < columns; i++)
			{
				outputFieldName = cursor.getColumnName(i);

				outputFieldValue = cursor.getString(i);
				if(outputFieldValue == null)
				{
					outputFieldValue = "";
				}
				AddScriptInfoStringNative(outputFieldName, outputFieldValue);
			}

			AddPreparedScriptDictionaryToArrayNative();
		}

		cursor.close();


		// Cleanup
		database.close();
	}

	/**
	 * Returns the typed text of a named EditText, or null when the screen, root or view is missing
	 * or the view is of another type.
	 */
	public static String GetTextViewData( String screenName, String viewName )
	{
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if ( theView != null && theView instanceof EditText)
				{
					EditText textEntry = (EditText) theView;
					return textEntry.getText().toString();
				}
			}

		}

		return null;
	}

	/**
	 * Same lookup as GetTextViewData, but for a LabelWithInfo; null in the same cases.
	 */
	public static String GetLabelViewData( String screenName, String viewName )
	{
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if ( theView != null && theView instanceof LabelWithInfo)
				{
					LabelWithInfo textEntry = (LabelWithInfo) theView;
					return textEntry.getText().toString();

				}
			}

		}
		return null;
	}

	/**
	 * Width of the current activity's default display in pixels, read afresh on each call.
	 */
	public static int GetScreenWidth()
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
	    Activity activity = CustomApplication.GetCurrentActivity();
	    activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    int width = displaymetrics.widthPixels;

	    return width;
	}

	public static int GetScreenHeight()
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
	    Activity activity = CustomApplication.GetCurrentActivity();
	    activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    int height = displaymetrics.heightPixels;

	    return height;
	}

	/**
	 * Rotates images to a fixed angle given in radians: π/2 becomes 90 degrees. A zero-length
	 * RotateAnimation with fillAfter holds the angle around the image centre; for a ContainerView
	 * the same is done to each direct ImageView child, while deeper children are untouched. Each
	 * call sets an absolute angle, not one added to the last.
	 */
	static void SetViewRotation( String screenName, String viewName, float radians )
	{
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if ( theView != null && theView instanceof ContainerView)
				{
					containerView = (ContainerView)theView;

					for(int i = 0; i < containerView.getChildCount(); ++i)
					{
						View childView = containerView.getChildAt(i);
						if(childView instanceof ImageView)
						{
				            ImageView imageView = (ImageView)childView;

				            float degrees = (float) (radians / Math.PI * 180.0);
				            Animation animation = new RotateAnimation(degrees, degrees, imageView.getWidth()/2.0f, imageView.getHeight()/2.0f);
				            animation.setFillAfter(true);
				            animation.setDuration(0);
				    		imageView.setAnimation(animation);


							imageView.setScaleType(ScaleType.MATRIX);
				    		imageView.invalidate();
						}
					}

				}
				else if ( theView != null && theView instanceof ImageView)
				{
					ImageView imageView = (ImageView)theView;

		            float degrees = (float) (radians / Math.PI * 180.0);
		            Animation animation = new RotateAnimation(degrees, degrees, imageView.getWidth()/2.0f, imageView.getHeight()/2.0f);
		            animation.setFillAfter(true);
		            animation.setDuration(0);
		    		imageView.setAnimation(animation);


					imageView.setScaleType(ScaleType.MATRIX);
		    		imageView.invalidate();
				}
			}

		}
	}

	/**
	 * Focuses a named TextEntryWithInfo and asks for the keyboard; SHOW_IMPLICIT leaves it to the
	 * system whether the keyboard actually appears.
	 */
	static void SelectTextEntry( String screenName, String viewName )
	{
    	Fragment runningFragment = CustomApplication.GetRunningFragment(screenName);
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName(viewName);
				if ( theView != null && theView instanceof TextEntryWithInfo)
				{
					theView.requestFocus();
	                InputMethodManager imm = (InputMethodManager)CustomApplication.GetCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(theView,InputMethodManager.SHOW_IMPLICIT);
				}
			}

		}
	}

	/**
	 * The name is kept by the Startup activity; the cast fails if another activity is current.
	 */
	public static void SaveDefaultName(String name)
	{
		((Startup) CustomApplication.GetCurrentActivity()).setDefaultName(name);
	}

	public static String GetDefaultName()
	{
		return ((Startup) CustomApplication.GetCurrentActivity()).getDefaultName();
	}




	/**
	 * Plain settings share one SharedPreferences file named after the package, separate from the
	 * per-user purchase file. commit writes synchronously, so the value is on disk when this
	 * returns.
	 */
	public static void SaveInt(String key, int newInt)
	{
		Context context = CustomApplication.getAppContext();
		SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();

		editor.putInt(key, newInt);
		editor.commit();

	}

	/**
	 * A missing key reads as 0, the same as a stored 0.
	 */
	public static int LoadInt(String key)
	{
		Context context = CustomApplication.getAppContext();

		SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

		return sharedPrefs.getInt(key, 0);

	}

	public static void SaveBool(String key, boolean newBool)
	{
		Context context = CustomApplication.getAppContext();
		SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();

		editor.putBoolean(key, newBool);
		editor.commit();
	}

	/**
	 * A missing key reads as false, the same as a stored false.
	 */
	public static boolean LoadBool(String key)
	{
		Context context = CustomApplication.getAppContext();

		SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

		return sharedPrefs.getBoolean(key,false);
	}

	/**
	 * A missing key reads as the text ERROR, which a caller cannot tell apart from a stored
	 * "ERROR".
	 */
	public static String LoadString(String key)
	{
		Context context = CustomApplication.getAppContext();

		SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

		return sharedPrefs.getString(key,"ERROR");
	}

	public static void SaveString(String key,String newString)
	{
		Context context = CustomApplication.getAppContext();
		SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();

		editor.putString(key, newString);
		editor.commit();
	}

	/**
	 * Literal replacement of every occurrence, not a regular expression: replacing "." in "a.b.c"
	 * with "-" gives "a-b-c".
	 */
	public static String ReplaceString(String source, String searchFor, String replaceWith)
	{
		String updatedString = source.replace(searchFor,replaceWith);

		return updatedString;
	}

	/**
	 * The language code SetLanguage stores under CurrentLanguage, or "en" if none has been saved.
	 */
	public static String GetLanguage()
	{

		Context context = CustomApplication.getAppContext();

		SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

		String language = sharedPrefs.getString("CurrentLanguage","en");

		return language;
	}

	public static void SetLanguage(String language)
	{
		Context context = CustomApplication.getAppContext();
		SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();

		editor.putString("CurrentLanguage", language);
		editor.commit();
	}

	/**
	 * Formats the current local time as two-digit day, two-digit month and four-digit year
	 * separated by slashes, then 24-hour hour and minute, ending with a period.
	 */
	public static String GetTimeString()
	{
		//get our current time
		Calendar cal = Calendar.getInstance();

		SimpleDateFormat df = new SimpleDateFormat("dd'/'MM'/'yyyy HH:mm.");
		return df.format(cal.getTime());
	}

	/**
	 * Java float remainder of the first argument by the second, the sign following the first:
	 * Fmod(7.5f, 2) gives 1.5 and Fmod(-7.5f, 2) gives -1.5. A second argument of 0 gives NaN.
	 */
	public static float Fmod(float max,float value)
	{
		return max % value;
	}

	/**
	 * With music playing the volume changes at once; otherwise it is kept and applied to the next
	 * music track only. The value goes to MediaPlayer.setVolume unscaled, unlike the Startup
	 * setting that doPlayAudio divides by 100.
	 */
	public static void SetPlayingVolume(float vol)
	{
		if(MusicMediaPlayer == null)
		{
			MusicVolume = vol;
			MusicVolumeChanged = true;
		}
		else
		{
			MusicMediaPlayer.setVolume(vol, vol);
		}

	}

	public static boolean GetPushState()
	{
		boolean push = ((Startup) CustomApplication.GetCurrentActivity()).getPushEnabled();
		return push;
	}

	/**
	 * Flips the push setting on the Startup activity and returns the value it had before the flip:
	 * enabled before gives true back, and push is then off.
	 */
	public static boolean ChangePush()
	{
		boolean push = ((Startup) CustomApplication.GetCurrentActivity()).getPushEnabled();
		if(push == true) {
			((Startup) CustomApplication.GetCurrentActivity()).setPushEnabled(false);
		} else {
			((Startup) CustomApplication.GetCurrentActivity()).setPushEnabled(true);
		}
		return push;
	}

	/**
	 * Subscribes an address to a mailing list with the name as FNAME and an empty LNAME, in HTML
	 * mail format. An API error is only logged.
	 */
	public static void MailChimpEmail(String name, String email)
	{
		MergeFieldListUtil oneMergeField = new MergeFieldListUtil();
		oneMergeField.addField("FNAME", name);
		oneMergeField.addField("LNAME", "");

		ListMethods listMethods = new ListMethods("YOUR_MAILCHIMP_API_KEY");
		try
		{
			listMethods.listSubscribe("YOUR_MAILCHIMP_LIST_ID", email,
					oneMergeField,
					Constants.EmailType.html,
					true, true, true, false);
		}
		catch (MailChimpApiException e)
		{
			Log.e("MailChimp", "Exception subscribing person: " + e.getMessage());
		}
	}

	/**
	 * Fills the ScrollInfo container of the running Info screen with a scroll view of nine
	 * children: four text blocks in the chosen language with the three special-card images after
	 * the first three, then a logo image and a closing text that is the same in every language.
	 * Each call adds a new scroll view and removes none, and the running fragment must be an Info
	 * or the cast throws.
	 */
	public static void SetInfoList(String language)
	{
		Fragment runningFragment = CustomApplication.GetRunningFragment("Info");
		if ( runningFragment != null )
		{
			View rootView = runningFragment.getView().findViewById(GeneratedFragmentBase.k_RootViewID);
			if ( rootView instanceof ContainerView )
			{
				ContainerView containerView = (ContainerView) rootView;
				View theView = containerView.findViewByName("ScrollInfo");

				if(theView != null)
				{
					Info info = (Info)runningFragment;

					// Every label uses the screen's SmartSmall font and size, white text and 20 px
					// padding.
					GeneratedFragmentBase.FontInfo fontInfo = info.getFont("SmartSmall");

					ScrollView scrollInfo = new ScrollView(info.getContext());

					LinearLayout scrollLayout = new LinearLayout(info.getContext());
					scrollLayout.setOrientation(LinearLayout.VERTICAL);
					scrollLayout.setGravity(Gravity.CENTER);

					String deInfo1 = "Ziel des Spiels:\nSei die Erste, die die Identit\u0160t des heimlichen Verehrers aufdeckt!\n\nVorbereitung:\n- Lade die Dreamphone App auf dein Smartphone und installiere sie. Du bekommst sie kostenlos im App Store\u00a8 oder Google Play Store \u00a8 oder kannst sie auf www.gamemaker.example/app herunterladen.\n- Starte die App und befolge die Anweisungen.\n\nKurzanleitung:\nBevor das Spiel anf\u0160ngt, erh\u0160lt jede Spielerin 4 Karten, ein Hinweisblatt in deiner Sprache, einen Halter f\u0178r das Blatt und einen Stift.\nDas Spiel wird im Uhrzeigersinn gespielt. Wenn du dran bist, f\u0178hre folgende Schritte durch:\n- Nehme eine Traumjungen-Karte von deiner Hand und zeige sie den anderen Spielerinnen. (Wenn du keine Traumjungen-Karte auf der Hand hast, lege eine Karte weg und ziehe eine Neue.)\n- Benutze das Dreamphone, um den Traumjungen deiner Wahl anzurufen.  Er wird etwas sagen (was kein Hinweis ist!) und dir dann eine SMS mit einem Hinweis auf den heimlichen Verehrer schicken (halte deinen Hinweis geheim!).\n- Schaue genau auf das Spielfeld, um Namen von deiner Traumjungen-Liste auf dem Hinweisblatt auszuschlie\u00a7en. Beispiel: Wenn der Hinweis \u00e3er tr\u0160gt keine Kappe\u00d2 ist, kannst du alle Traumjungen mit Kappe von deinem Hinweisblatt streichen.\n- Nach jedem Spielzug sollten die Spielerinnen wieder so viele Karten ziehen, dass sie 4 Karten auf der Hand haben.\n\nSpezialkarten:\nSpiele deine Spezialkarten aus, wenn eine Mitspielerin an der Reihe ist.\nBevor sie ihren Traumjungen anruft, legst du deine Karte vor die Mitspielerin.\n\n- Versteckte Kopie: Die Spielerin muss ihre SMS der Mitspielerin zeigen, die die Spezialkarte ausgespielt hat.";
					String deInfo2 = "- Gruppenmail:  Die Spielerin muss ihre SMS allen Mitspielerinnen zeigen.";
					String deInfo3 = "- Dein Akku wird schwach: Die Spielerin muss aussetzen.";
					String deInfo4 = "Einen Anruf klauen:\nWenn jemand einen Jungen anrufen will, dessen Karte du auch hast, kannst du den Anruf klauen! Spiele schnell deine Traumjungen-Karte, bevor der Anruf gemacht wird. Auf die Art kannst du den Jungen anrufen anstatt der Mitspielerin.\n\nVermutung:\nWenn du zu wissen glaubst, wer der heimliche Verehrer ist, kannst du, wenn du dran bist, eine Vermutung \u0160u\u00a7ern (wenn du das tun m\u0161chtest, kannst du keine weiteren Anrufe t\u0160tigen). K\u0178ndige an, dass du eine Vermutung \u0160u\u00a7ern m\u0161chtest, wer der heimliche Verehrer ist, aber sage noch nicht seinen Namen. Die anderen Spielerinnen k\u0161nnen immer noch die \u00d2dein Akku wird schwach\u00d3 Spezialkarte ausspielen. Wenn keine eine Spezialkarte ausspielen m\u0161chte, kannst du sagen, wer deiner Meinung nach der heimliche Verehrer ist.\n\n-W\u0160hle \u00d2Raten\u00d2 im Men\u0178 und rufe den Traumjungen an.\n-Wenn der Traumjunge sich mit dir verabreden m\u0161chte, hast du richtig geraten und gewinnst das Spiel!\n-Wenn der Traumjunge sagt, dass er nicht der heimliche Verehrer ist, ist die n\u0160chste Spielerin dran. Reiche das Dreamphone der n\u0160chsten Spielerin und das Spiel geht weiter. Alle Spielerinnen k\u0161nnen diesen Traumjungen von ihren Listenstreichen.\n\nWas du wissen musst:\n- Es gibt pro Spiel nur einen heimlichen Verehrer, bei jedem Spiel ist es ein anderer. \n- Wenn du mehr Erkl\u0160rungen brauchst, klicke einfach > ? < in der App.\n- Es hat keinen Sinn, denselben Traumjungen zwei Mal anzurufen: Er wird dir jedes Mal denselben Hinweis geben.\n-Dein heimlicher Verehrer kann jeder der 24 Traumjungen sein. Sogar die Jungs, die du angerufen hast und die dir einen Hinweis gegeben haben, k\u0161nnten dein heimlicher Verehrer sein.\n- Die Hinweise, die dir auf dem Spielfeld helfen, sind immer farbig.\nSie betreffen Kleidung, Sport, Essen und Orte.\n- Wenn du 4 Karten von Traumjungen auf der Hand hast, die du schon angerufen hast, kannst du sie wegwerfen und 4 neue Karten nehmen.";
					String ptInfo1 = "Objetivo do Jogo:\nSer a primeira garota a descobrir quem \u00e9 o seu admirador secreto!\n\nSet up:\n- Fa\u00e7a o download do aplicativo Dreamphone no seu Smartphone. Baixe gr\u00e1tis na App Store\u00ae ou Android Market\u00ae, ou ainda no site www.gamemaker.example/app\n- Instale o app e siga as instru\u00e7\u00f5es no seu smathphone.\n\nRegras do Jogo\nAntes de o jogo come\u00e7ar, cada jogadora recebe 4 cartas, uma folha de pistas, uma prancheta e uma caneta.\nO jogo segue em sentido hor\u00e1rio. Quando for sua vez, siga os seguintes passos:\n- Pegue uma Carta Garoto dos Sonhos de sua m\u00e3o e mostre-a para as outras jogadoras. (Se voc\u00ea n\u00e3o tiver nenhuma Carta Garoto dos Sonhos em sua m\u00e3o, descarte uma carta e pegue uma nova.)\n- Use o Dream Phone para ligar para o Garoto dos Sonhos que voc\u00ea escolheu. Ele dir\u00e1 algo (que ainda n\u00e3o \u00e9 uma pista!) e depois lhe enviar\u00e1 uma mensagem de texto com uma pista sobre o seu admirador secreto. (Mantenha suas pistas em segredo!)\n- Olhe cuidadosamente no tabuleiro para eliminar alguns nomes da sua Lista de Garotos, na Folha de Pistas. Exemplo: se a pista for \u201cEle n\u00e3o est\u00e1 usando bon\u00e9\u201d, voc\u00ea pode riscar todos os nomes dos garotos que est\u00e3o usando bon\u00e9 em sua Folha de Pistas.\n- Depois de cada rodada, todas as jogadoras devem completar sua m\u00e3o com 4 cartas, pegando novas cartas da pilha.\n\nCartas Especiais:\nJogue suas cartas especiais durante a vez das outras jogadoras.\nAntes de elas ligarem para seus Garotos dos Sonhos, coloque a carta especial na frente de uma jogadora.\n- C\u00f3pia Secreta: A jogadora deve mostrar a mensagem de texto que receber para a jogadora que usou a carta especial.";
					String ptInfo2 = "- Mensagem compartilhada: A jogadora tem de mostrar a mensagem de texto que receber para todas as outras jogadoras.";
					String ptInfo3 = "- Sem Bateria: A jogadora perde a vez.";
					String ptInfo4 = "Roubando uma liga\u00e7\u00e3o:\nQuando algu\u00e9m estiver prestes a ligar para um garoto, do qual voc\u00ea tamb\u00e9m tem uma carta, voc\u00ea pode roubar a liga\u00e7\u00e3o! Rapidamente jogue sua Carta Garoto dos Sonhos antes de a liga\u00e7\u00e3o ser feita. Dessa forma voc\u00ea liga para o garoto em vez da outra jogadora.\n\nPalpite:\nSe voc\u00ea acha que sabe quem \u00e9 o seu admirador secreto, aguarde sua vez para dar seu palpite (se voc\u00ea escolhe Palpite, voc\u00ea n\u00e3o pode realizar outras liga\u00e7\u00f5es). Anuncie que voc\u00ea quer dar um palpite sobre quem \u00e9 o seu admirador secreto, mas n\u00e3o revele o nome dele por enquanto. As outras jogadoras ainda podem jogar a carta especial \u201cSem Bateria\u201d. Se ningu\u00e9m quiser jogar a carta especial, voc\u00ea pode dizer o nome de quem voc\u00ea acha que \u00e9 o seu admirador secreto.\n- Selecione \u201cPalpite\u201d no menu e ligue para o Garoto.\n- Se o Garoto cham\u00e1-la para sair, seu palpite est\u00e1 certo e voc\u00ea ganhou a partida!\n- Se o Garoto disser que n\u00e3o \u00e9 seu admirador secreto, sua vez terminou. Passe o Dream Phone para a pr\u00f3xima jogadora e a partida continua. Todas as jogadoras podem eliminar esse garoto de suas listas.\n\nCoisas que voc\u00ea precisa saber:\n-S\u00f3 h\u00e1 um admirador secreto por partida. Sua identidade muda a cada novo jogo.\n- Quando voc\u00ea precisar de quaisquer instru\u00e7\u00f5es, clique no >?< no aplicativo.\n- \u00c9 in\u00fatil ligar duas vezes para o mesmo garoto: ele sempre lhe dar\u00e1 a mesma dica.\n- As pistas que ajudam voc\u00ea no tabuleiro s\u00e3o sempre coloridas, destacadas. Elas representam roupas, esportes, alimentos e lugares.\n- Se voc\u00ea tiver em suas m\u00e3os 4 cartas Garotos dos Sonhos para os quais voc\u00ea j\u00e1 ligou, descarte-as e pegue 4 novas.";
					String enInfo1 = "Goal of the game:\nBe the first girl to discover the secret admirer\u00d5s identity!\n\nSet up:\n- Download and launch the Dreamphone application on your Smartphone. Get it for free on App Store\u00a8 or Android Market\u00a8 or download on www.gamemaker.example/app\n- Launch the app and follow the instructions on the app.\n\nQuick game rules:\nBefore the game starts, every player receives 4 cards, a clue sheet of your language, a clue sheet holder and a pencil.\nThe game continues clockwise. When it\u00d5s your turn, take the following steps:\n- Pick a dream boy card from your hand and show it to the other players. (If you don\u00d5t have any dream boy cards in your hands, discard one card and pick a new card.)\n- Use the Dreamphone to call the dream boy that you choose.  He will say something (which is not a clue!) and then send you a text message with a clue about the secret admirer (keep your clue a secret!).\n- Look carefully at the game board to eliminate some names from your dream boy list on the clue sheet. Example: if the clue is \u00d2he\u00d5s not wearing a cap\u00d3, you can cross out all the dream boys that are wearing a cap on your clue sheet.\n- After each turn, every player should complete her hand to 4 cards by taking new cards from the pile.\n\nSpecial cards:\nPlay your special cards during the turn of another player.\nBefore they call their dream boy, place your card in front of the player.\n\n- Hidden copy: The player has to show her text message to the player that played the special card.";
					String enInfo2 = "- Grouped sending:  The player has to show her text message to all the other players.";
					String enInfo3 = "- You run out of battery: The player has to pass her turn.";
					String enInfo4 = "Stealing a call:\nWhen someone is about to call a boy whose card you have as well, you can steal the call! Quickly play your dream boy card before the call is made. This way you get to call the boy instead of the other player.\n\nGuess:\nIf you think you know who the secret admirer is, wait for your turn to make a guess (if you choose to guess, you cannot make other calls). Announce that you want to guess the secret admirer but do not reveal his name yet. The other players can still play the \u00d2you\u00d5re out of battery\u00d3 special card. If no one wants to play a special card, you can say who you think the secret admirer is.\n\n- Select \u00d2Guess\u00d3 in the menu and call the dream boy.\n- If the dream boy asks you for a date, you guessed right and you win the game!\n- If the dream boy says that he\u00d5s not the secret admirer, your turn is over. Pass the Dreamphone to the next player and the game goes on. All players can eliminate this dream boy from their list.\n\nThings you need to know:\n- There is only one secret admirer per game, his identity changes every game.\n- When you need any further instructions, just click > ? < in the app.\n- It is useless to call the same dream boy two times: he will always give you the same clue.\n- Your secret admirer can be any of the 24 dream boys. Even the guys that you\u00d5ve called and gave you a clue could be your secret admirer.\n- The clues that help you on the board are always in color.\nThey concern clothes, sport, food and place.\n- If you have 4 cards of dream boys you already called in your hands, discard them and pick 4 new cards.";
					String frInfo1 = "But du jeu :\n\ufffdtre la premi\ufffdre \u02c6 d\u017dcouvrir l\u00d5identit\u017d de l\u00d5admirateur secret.\n\nMise en place :\n- T\u017dl\u017dcharger et installer l\u00d5application Dreamphone sur un Smartphone, disponible gratuitement sur l\u00d5Apple Store\u00a8 et l\u00d5Andro\u2022d Market\u00a8.\n- Lancer l\u00d5application et suivre les instructions.\n\nD\ufffdroulement de la partie :\nAvant le d\u017dbut de la partie, chaque joueuse re\ufffdoit 4 cartes, une feuille d\u00d5indices, un support et un crayon. La premi\ufffdre joueuse est d\u017dsign\u017de par la Dream Roulette.\nLa partie se d\u017droule ensuite dans le sens des aiguilles d\u00d5une montre. Lors de ton tour, tu dois toujours suivre les \u017dtapes suivantes :\n-  Choisis un Dream Boy parmi tes 4 cartes et montre-la aux autres joueuses. Si tu n\u00d5as pas de carte Dream Boy, d\u017dfausse-toi d\u00d5une carte et pioche-en une nouvelle (r\u017dp\ufffdte cette action jusqu\u00d5\u02c6 l\u00d5obtention d\u00d5une carte Dream Boy).\n- Utilise le Dreamphone pour appeler ton Dream Boy. Ecoute son message puis lis l\u00d5indice qu\u00d5il t\u00d5envoie par SMS.\n-  Observe attentivement le plateau de jeu. Avec un peu de d\u017dduction tu vas pouvoir \u017dliminer certains noms de ta liste. Exemple : Si l\u00d5indice est \u00c7 il ne porte pas de casquette \u00c8, tu peux barrer de ta liste tous les Dream Boy qui portent une casquette.\n-  Compl\ufffdte ta fiche au fur et \u02c6 mesure de la partie pour \u017dliminer des pr\u017dtendants. Apr\ufffds chaque tour, chaque joueuse doit avoir 4 cartes en main (pioche autant de cartes que n\u017dcessaire pour compl\u017dter ta main).\n\nFin de la partie :\nSi tu penses avoir trouv\u017d ton admirateur secret, attends ton tour pour faire une proposition.\n\n- Annonce que tu es pr\ufffdte \u02c6 faire une proposition mais ne r\u017dv\ufffdle pas son nom. Les autres participantes peuvent alors jouer la carte \u00c7 Plus de batterie \u00c8 qui t\u00d5oblige \u02c6 passer ton tour. Sinon tu peux annoncer qui est, pour toi, l\u00d5admirateur secret.\n- S\u017dlectionne l\u00d5ic\u2122ne \u00c7 Tu penses avoir trouv\u017d ? \u00c8 et appelle le Dream Boy. Si le gar\ufffdon te propose de sortir avec lui, c\u00d5est que tu as vu juste et tu gagnes la partie ! Si le gar\ufffdon te dit qu\u00d5il n\u00d5est pas l\u00d5admirateur secret, ton tour est termin\u017d. Passe le t\u017dl\u017dphone \u02c6 la joueuse sur ta gauche et la partie continue.\nLes joueuses peuvent \u017dliminer ce Dream Boy de la liste des pr\u017dtendants.\n\nLes cartes sp\u017dciales :\nTu peux jouer des cartes sp\u017dciales pendant le tour de tes adversaires.\nAvant qu\u00d5elle ne passe son appel, pose ta carte devant la joueuse, puis applique son effet. (La carte sp\u017dciale doit ensuite \ufffdtre d\u017dfauss\u017de et la joueuse qui l\u00d5a pos\u017de doit en piocher une nouvelle).\n\n- Copie cach\u017de : La joueuse victime de cette carte doit montrer son SMS \u02c6 celle qui a jou\u017d la carte sp\u017dciale.";
					String frInfo2 = "- Envoi group\u017d : La joueuse victime de cette carte doit montrer son SMS \u02c6 tout le monde.";
					String frInfo3 = "- Plus de batterie : La joueuse victime de cette carte doit passer son tour.";
					String frInfo4 = "Jalousie :\nSi tu poss\ufffddes la m\ufffdme carte Dream Boy que celle qui vient d\u00d5\ufffdtre pos\u017de, joue la tienne par-dessus. Tu voles alors son tour et c\u00d5est toi qui a le droit de lire l\u00d5indice. La partie reprend ensuite normalement. Il est aussi possible de jouer une carte sp\u017dciale sur la voleuse.\n\nPr\ufffdcisions :\n- Il n\u00d5y a qu\u00d5un seul admirateur secret par partie et son identit\u017d change \u02c6 chaque fois.\n- Inutile de rappeler un m\ufffdme gar\ufffdon 2 fois car il te donnera toujours le m\ufffdme indice.\n- Ton admirateur secret peut \ufffdtre n\u00d5importe lequel des 24 Dream Boys. Ce n\u00d5est pas parce qu\u00d5un Dream Boy te donne un indice qu\u00d5il n\u00d5est pas ton admirateur secret.\n- Les indices qui t\u00d5aident sur le plateau de jeu sont toujours en couleur.\nIls concernent les v\ufffdtements, le sport, la nourriture, le lieu.\nSi tu as besoin de plus de pr\u017dcisions sur les r\ufffdgles, appuie sur l\u00d5ic\u2122ne \u00c7 ? \u00c8 dans l\u00d5application.";
					String nlInfo1 = "Doel van het spel:\nOntdek als eerste wie de geheime aanbidder is!\n\nSet up:\n- Download en open de Dreamphone applicatie op je Smartphone. Je kan de App gratis downloaden in de App Store\u00a8 of/en Google Play\u00a8, of download het via: www.gamemaker.example/app\n- Open de App en volg de instructies\n\nSpelregels:\nVoor het spel begint, krijgt iedere speler 4 kaarten, een aanwijzingenvel (let op dat je een Nederlandse pakt), een aanwijzingenvelhouder en een potlood.\nHet spel verloopt kloksgewijs. Als het jouw beurt is, neem dan de volgende stappen:\n- Kies een kaart met een droomjongen uit je hand en laat deze aan de andere spelers zien. Als je geen  droomjongen-kaarten in je hand hebt, leg dan 1 kaart weg en pak een nieuwe.\n- Gebruik de Dreamphone om de droomjongen te bellen die jij hebt gekozen. Hij zal iets tegen je zeggen (dit is geen aanwijzing) en zal je daarna een sms bericht sturen met een aanwijzing over de geheime aanbidder (houd je aanwijzing geheim!).\n- Bekijk zorgvuldig het speelbord en probeer enkele namen van je lijst op je aanwijzingenvel weg te strepen. Voorbeeld: als de aanwijzing is \u00d2hij draagt geen petje\u00d3, dan kan je alle droomjongens met een petje op je aanwijzingenvel wegstrepen.\n- Na iedere beurt vul je de kaarten in je hand aan tot 4, door nieuwe kaarten van de stapel te pakken.\n\nSpeciale kaarten:\nDe speciale kaarten kun je gebruiken tijdens de beurt van een andere speler.\nVoordat ze hun droomjongen gaan bellen, plaats je de speciale kaart op tafel voor die speler:\n\n- Envelop: de speler moet het sms bericht laten zien aan de speler die de speciale kaart heeft gespeeld.";
					String nlInfo2 = "- Envelop met 3 pijlen: de speler moet het sms bericht aan alle andere spelers laten zien.";
					String nlInfo3 = "- De batterij is bijna op: de speler moet een beurt overslaan.";
					String nlInfo4 = "Het belletje afpakken:\nals iemand van plan is een jongen te bellen waarvan jij ook de kaart hebt, kan je het belletje afpakken. Je moet dan heel snel de droomjongen-kaart spelen voor het belletje wordt gemaakt.  Op deze manier mag JIJ de jongen bellen in plaats van de andere speler.\n\nRaden:\nAls je denkt te weten wie de geheime aanbidder is, wacht je op jouw beurt om een gokje te wagen. Als je ervoor kiest een gokje te wagen, mag je geen andere telefoontjes meer plegen in die beurt. Geef aan dat je de geheime aanbidder wil raden, maar zeg zijn naam nog niet hardop. De andere spelers kunnen nog steeds de speciale kaart \u00d2Batterij is (bijna) op\u00d3 spelen. Als niemand een speciale kaart wil spelen, dan moet je zeggen wie jij denkt dat de geheime aanbidder is.\n\n- Selecteer \u00d2Raden\u00d3 in het menu en bel de droomjongen.\n- Als hij je mee uitvraagt, dan heb je juist geraden en win je het spel!\n- Als hij zegt dat hij niet de geheime aanbidder is, dan is je beurt voorbij. Geef de Dreamphone aan de volgende speler en het spel gaat verder. Alle spelers kunnen deze droomjongen van hun aanwijzingenvel strepen.\n\nDingen die je moet weten:\n- Er is slechts 1 geheime aanbidder per spel, zijn identiteit wisselt ieder spel .\n- Als je meer instructies nodig hebt, klik dan >?< in de App\n- Het heeft geen zin dezelfde droomjongen twee keer te bellen: hij zal je altijd dezelfde aanwijzing geven.\n- De geheime aanbidder kan elke van de 24 droomjongens zijn. Zelfs de jongens die je al hebt gebeld en jou een aanwijzing hebben gegeven, kunnen de geheime aanbidder zijn. \n- De aanwijzingen op het speelbord die je op weg helpen zijn altijd in kleur. \nHet gaat om kleren, sport, eten en locatie.\n- Als alle 4 kaarten in je hand droomjongens zijn die je al hebt gebeld, pak dan 4 nieuwe kaarten van de stapel en maak je beurt af.";
					String info5 = "\u00a9 2013 Acme Play NV. All rights reserved.\nUnder License from Northwind Licensing Corp. \u00a9 2013\nDream Phone is a registered trademark.";

					LabelWithInfo tempLabel = new LabelWithInfo(info.getContext());
					tempLabel.setTextColor(Color.argb(255, 255, 255, 255));
					tempLabel.setTypeface(fontInfo.Font);
					tempLabel.setTextSize(fontInfo.Size);
					tempLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					tempLabel.setPadding(20, 20, 20, 20);
					// Language codes are matched exactly, so "fr", "de", "nl" and "pt" pick their
					// texts while any other code, "FR" included, falls back to English.
					if(language.equals("fr")) { tempLabel.setText(frInfo1); } else if(language.equals("de")) { tempLabel.setText(deInfo1); } else if(language.equals("nl")) { tempLabel.setText(nlInfo1); } else if(language.equals("pt")) { tempLabel.setText(ptInfo1); } else { tempLabel.setText(enInfo1); }
					tempLabel.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
					scrollLayout.addView(tempLabel,0);

					ImageView tempImage = new ImageView(info.getContext());
					// Image resource names are passed through AppendLanguage before the drawable
					// lookup; an unknown name gives id 0.
					String imageName = AppendLanguage.languageSelectedStringForKey("info_specialcard_1");
					int imageID = info.getContext().getResources().getIdentifier(imageName, "drawable",info.getContext().getPackageName());
					tempImage.setImageResource(imageID);
					tempImage.setScaleType(ScaleType.CENTER);
					tempImage.setPadding(0, 0, 0, 0);
					tempImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
					scrollLayout.addView(tempImage,1);

					tempLabel = new LabelWithInfo(info.getContext());
					tempLabel.setTextColor(Color.argb(255, 255, 255, 255));
					tempLabel.setTypeface(fontInfo.Font);
					tempLabel.setTextSize(fontInfo.Size);
					tempLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					tempLabel.setPadding(20, 20, 20, 20);
					if(language.equals("fr")) { tempLabel.setText(frInfo2); } else if(language.equals("de")) { tempLabel.setText(deInfo2); } else if(language.equals("nl")) { tempLabel.setText(nlInfo2); } else if(language.equals("pt")) { tempLabel.setText(ptInfo2); } else { tempLabel.setText(enInfo2); }
					tempLabel.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
					scrollLayout.addView(tempLabel,2);

					tempImage = new ImageView(info.getContext());
					imageName = AppendLanguage.languageSelectedStringForKey("info_specialcard_2");
					imageID = info.getContext().getResources().getIdentifier(imageName, "drawable",info.getContext().getPackageName());
					tempImage.setImageResource(imageID);
					tempImage.setScaleType(ScaleType.CENTER);
					tempImage.setPadding(0, 0, 0, 0);
					tempImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
					scrollLayout.addView(tempImage,3);

					tempLabel = new LabelWithInfo(info.getContext());
					tempLabel.setTextColor(Color.argb(255, 255, 255, 255));
					tempLabel.setTypeface(fontInfo.Font);
					tempLabel.setTextSize(fontInfo.Size);
					tempLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					tempLabel.setPadding(20, 20, 20, 20);
					if(language.equals("fr")) { tempLabel.setText(frInfo3); } else if(language.equals("de")) { tempLabel.setText(deInfo3); } else if(language.equals("nl")) { tempLabel.setText(nlInfo3); } else if(language.equals("pt")) { tempLabel.setText(ptInfo3); }  else { tempLabel.setText(enInfo3); }
					tempLabel.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
					scrollLayout.addView(tempLabel,4);

					tempImage = new ImageView(info.getContext());
					imageName = AppendLanguage.languageSelectedStringForKey("info_specialcard_3");
					imageID = info.getContext().getResources().getIdentifier(imageName, "drawable",info.getContext().getPackageName());
					tempImage.setImageResource(imageID);
					tempImage.setScaleType(ScaleType.CENTER);
					tempImage.setPadding(0, 0, 0, 0);
					tempImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
					scrollLayout.addView(tempImage,5);

					tempLabel = new LabelWithInfo(info.getContext());
					tempLabel.setTextColor(Color.argb(255, 255, 255, 255));
					tempLabel.setTypeface(fontInfo.Font);
					tempLabel.setTextSize(fontInfo.Size);
					tempLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					tempLabel.setPadding(20, 20, 20, 20);
					if(language.equals("fr")) { tempLabel.setText(frInfo4); } else if(language.equals("de")) { tempLabel.setText(deInfo4); } else if(language.equals("nl")) { tempLabel.setText(nlInfo4); } else if(language.equals("pt")) { tempLabel.setText(ptInfo4); }  else { tempLabel.setText(enInfo4); }
					tempLabel.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
					scrollLayout.addView(tempLabel,6);

					tempImage = new ImageView(info.getContext());
					imageName = AppendLanguage.languageSelectedStringForKey("goliath_logo");
					imageID = info.getContext().getResources().getIdentifier(imageName, "drawable",info.getContext().getPackageName());
					tempImage.setImageResource(imageID);
					tempImage.setScaleType(ScaleType.CENTER);
					tempImage.setPadding(0, 0, 0, 0);
					tempImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
					scrollLayout.addView(tempImage,7);

					tempLabel = new LabelWithInfo(info.getContext());
					tempLabel.setTextColor(Color.argb(255, 255, 255, 255));
					tempLabel.setTypeface(fontInfo.Font);
					tempLabel.setTextSize(fontInfo.Size);
					tempLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					tempLabel.setPadding(20, 20, 20, 20);
					tempLabel.setText(info5);
					tempLabel.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
					scrollLayout.addView(tempLabel,8);

					scrollLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));

					scrollInfo.addView(scrollLayout);

					scrollInfo.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));

					((ContainerView)theView).addView(scrollInfo);
				}
			}
		}
	}

    /**
     * Opens camera id into g_Camera and turns its preview display 180 degrees. Any exception is
     * logged and gives false; a null camera also gives false.
     */
    private static boolean safeCameraOpen(int id)
    {
        boolean qOpened = false;

        try
        {
            g_Camera = Camera.open(id);
            g_Camera.setDisplayOrientation(180);
            qOpened = (g_Camera != null);
        }
        catch (Exception e)
        {
            Log.e("GGR", "failed to open Camera");
            e.printStackTrace();
        }

        return qOpened;
    }

    /**
     * Camera state shared by TakePhoto, PhotoOverlay and releaseCameraAndPreview; at most one
     * camera and one preview exist at a time because TakePhoto releases the old ones first.
     */
    static View g_CameraOverlay = null;
    static PhotoOverlay g_CameraPreview = null;
    static Camera g_Camera = null;

    /**
     * Frame holding a full-size SurfaceView for the camera preview. It drives g_Camera through the
     * surface callbacks: the preview starts once the surface has a size and stops when the surface
     * is destroyed. m_Callback is the script function told about a taken picture.
     */
    public static class PhotoOverlay extends FrameLayout implements SurfaceHolder.Callback
    {
    	String m_Callback;
    	SurfaceView mSurfaceView;
    	SurfaceHolder mHolder;

    	public PhotoOverlay(Context context,String callback)
    	{
    		super(context);

    		m_Callback = callback;

            // FILL_PARENT makes the surface cover the whole overlay.
            mSurfaceView = new SurfaceView(context);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            mSurfaceView.setLayoutParams(lp);
            addView(mSurfaceView);

            //Get the holder and set this class to be the callback handler
            mHolder = mSurfaceView.getHolder();
            mHolder.addCallback(this);
            // Push buffers are what older platform versions need for a camera preview surface;
            // newer versions set the type by themselves.
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    	}

    	/**
    	 * Takes a picture with g_Camera, which must be open and previewing. The frame is blocked,
    	 * the preview stopped and the bytes written to SavedPhoto.jpg in k_MediaPath; two seconds
    	 * later the frame is unblocked and the callback runs with true, even if writing failed.
    	 */
    	public void TakePicture()
    	{
    		// The third argument of takePicture is the JPEG callback, so data holds the compressed
    		// image.
    		g_Camera.takePicture(null, null, new PictureCallback()
            {
                public void onPictureTaken(byte[] data, Camera camera)
                {

                    try
                    {
    					((GeneratedActivityBase)CustomApplication.GetCurrentActivity()).blockFrame();

                    	Functions.g_Camera.stopPreview();

             	       // Each picture overwrites the same file, so SavePhoto must run before the
             	       // next picture to keep this one.
             	       String pathOfImage = Environment.getExternalStorageDirectory().toString() + Functions.k_MediaPath;

             	       File pictureFile = new File(pathOfImage , "SavedPhoto.jpg");

             		   FileOutputStream outStream = new FileOutputStream(pictureFile);

             		   outStream.write(data);
             		   outStream.close();
             	    }
                    catch (FileNotFoundException e)
                    {
             		   e.printStackTrace();
             	    }
                    catch (IOException e)
                    {
             		   e.printStackTrace();
             	    }

                    // Report the taken photo to the script after a short delay
                    AsyncTask<Void,Void,Void> task = new AsyncTask<Void,Void,Void>() {
                    	@Override
                		protected Void doInBackground(Void... params)
                    	{
                    		// The wait runs in the background so the UI thread stays free;
                    		// onPostExecute then runs on the UI thread.
                    		try {Thread.sleep(2000);} catch(Exception e){}
            				return null;
            			}

                    	@Override
            			protected void onPostExecute(Void result)
            			{
                    		((GeneratedActivityBase)CustomApplication.GetCurrentActivity()).unblockFrame();

            				ScriptState.FunctionArg[] arg = new ScriptState.FunctionArg[1];

            				arg[0] = new ScriptState.BoolFunctionArg(true);
            				ScriptState.CallFunction(m_Callback, arg);
            			}
            		};
            		task.execute();
                }
            });
    	}

        /**
         * Switching to another camera, or to null, first stops and releases the current g_Camera;
         * passing the same camera does nothing. releaseCameraAndPreview frees the camera through
         * setCamera(null).
         */
        public void setCamera(Camera camera)
        {
            if (g_Camera != camera)
            {
                stopPreviewAndFreeCamera();
                g_Camera = camera;
            }
        }

    	/**
    	 * Runs on every size change, so the parameters are set and the preview restarted each
    	 * time.
    	 */
    	@Override
    	public void surfaceChanged(SurfaceHolder holder, int format, int w,
    			int h)
    	{
            // Now that the size is known, set up the camera parameters and begin
            // the preview.
            Camera.Parameters parameters = g_Camera.getParameters();

            // setRotation turns the saved JPEG by 180 degrees, in line with the 180-degree display
            // orientation set in safeCameraOpen.
            parameters.setRotation(180);


            // The preview size is set to the camera's current preview size, not to the surface
            // size.
            Size size = parameters.getPreviewSize();

            parameters.setPreviewSize(size.width, size.height);

            List<Size> pictureSizes = parameters.getSupportedPictureSizes();

            // Picture size is 1024x768 where the camera supports it, else the first size it
            // supports: setParameters throws if the camera rejects a value.
            Size bestSize = g_Camera.new Size(1024,768);
            // Camera.Size compares by width and height, so contains finds an equal supported size.
            if (!pictureSizes.contains(bestSize))
            {
                bestSize = pictureSizes.get(0);
            }

            parameters.setPictureSize(bestSize.width, bestSize.height);

            requestLayout();

            g_Camera.setParameters(parameters);


    		try
    		{
    			g_Camera.setPreviewDisplay(holder);
    			g_Camera.startPreview();
    		}
    		catch (IOException e)
    		{
    			e.printStackTrace();
    		}
    	}

    	@Override
    	public void surfaceCreated(SurfaceHolder holder)
    	{



    	}

    	/**
    	 * Stops the preview but keeps the camera open; releasing it is left to
    	 * releaseCameraAndPreview.
    	 */
    	@Override
    	public void surfaceDestroyed(SurfaceHolder holder)
    	{
            if (g_Camera != null)
            {
                g_Camera.stopPreview();
            }
    	}

        /**
         * The preview is stopped before release, and g_Camera is nulled so the other methods see
         * no camera.
         */
        private void stopPreviewAndFreeCamera()
        {
            if (g_Camera != null)
            {
                // Call stopPreview() to stop updating the preview surface.
                g_Camera.stopPreview();

                // Release the camera for use by other applications.
                g_Camera.release();

                g_Camera = null;
            }
        }

    }

    /**
     * Tears down in order: removes the overlay view, frees the camera through the preview's
     * setCamera(null) and removes the preview from its parent, then stops and releases any camera
     * still held without a preview. Each step checks for null, so with nothing open the call does
     * nothing.
     */
    static void releaseCameraAndPreview()
    {
        if (g_CameraOverlay != null)
        {
            if (g_CameraOverlay.getParent() != null)
            {
                ViewGroup group = (ViewGroup)g_CameraOverlay.getParent();

                group.removeView(g_CameraOverlay);
            }

            g_CameraOverlay = null;
        }

        if (g_CameraPreview != null)
        {
            g_CameraPreview.setCamera(null);

            if (g_CameraPreview.getParent() != null)
            {
                ViewGroup group = (ViewGroup)g_CameraPreview.getParent();

                group.removeView(g_CameraPreview);
            }

            g_CameraPreview = null;
        }

        if (g_Camera != null)
        {
            g_Camera.stopPreview();
            g_Camera.release(); 
            g_Camera = null;
        }
    }

    /**
     * Drops the camera and preview without saving anything further; a photo already written stays
     * on disk.
     */
    public static void CancelPhoto()
    {
        releaseCameraAndPreview();
    }

    /**
     * Copies SavedPhoto.jpg from k_MediaPath into the Pictures folder of external storage, under
     * SavedPhoto followed by year, month, day, hour, minute and second joined by underscores.
     * Locale.US keeps the digits ASCII. A missing photo or a failed write is printed.
     */
    public static void SavePhoto()
    {
        try
        {
     	   String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + Functions.k_MediaPath;

     	   File localFile = new File(extStorageDirectory , "SavedPhoto.jpg");

     	   FileInputStream ins = new FileInputStream(localFile);

		   String pathOfImage = Environment.getExternalStorageDirectory().toString() + "/Pictures/";

		   SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss",Locale.US);

		   File pictureFile = new File(pathOfImage , "SavedPhoto" + df.format(new Date()) + ".jpg");

		   FileOutputStream outStream = new FileOutputStream(pictureFile);

		   byte[] buffer = new byte[1024];

		   while(true)
		   {
		       int bytesRead = ins.read(buffer);
		       if(bytesRead == -1)
		       {
		           break;
		       }
		        outStream.write(buffer,0,bytesRead);
		   }
		   ins.close();
		   outStream.close();
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }

    }

    /**
     * Replaces any earlier camera session, builds a preview overlay for the current activity, and
     * opens camera 0. On success addContentView lays it over the activity's content, the surface
     * callbacks start the preview, and TakePicture on g_CameraPreview later takes the shot.
     */
    public static void TakePhoto(final String callback)
    {
        releaseCameraAndPreview();

        g_CameraPreview = new PhotoOverlay(CustomApplication.GetCurrentActivity(), callback);

        // The overlay is 1024 by 768 pixels, the same as the preferred picture size in
        // surfaceChanged, and sits centred at the top.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(1024, 768);
        lp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;

        g_CameraPreview.setLayoutParams(lp);

        boolean somethingOpen = safeCameraOpen(0);


        // On failure: show a one-button dialog, clear the globals, and after 1 s call the callback
        // with false. On success, the preview goes on the screen and the callback runs only after
        // TakePicture.
        if(!somethingOpen)
        {
 			Functions.CustomDialogFragment newDialog = new Functions.CustomDialogFragment();
			newDialog.text = "Your device does not have a camera.";

			String[] buttons = new String[1];

			buttons[0] = "OK";

			newDialog.buttons = buttons;

			String[] callbacks = new String[1];

			callbacks[0] = "";

			newDialog.callbacks = callbacks;
			newDialog.show(CustomApplication.GetFragmentManager(), "Dialog");


	        g_CameraOverlay = null;
            g_CameraPreview = null;

            AsyncTask<Void,Void,Void> task = new AsyncTask<Void,Void,Void>() {
            	@Override
        		protected Void doInBackground(Void... params)
            	{
            		try {Thread.sleep(1000);} catch(Exception e){}
    				return null;
    			}

            	@Override
    			protected void onPostExecute(Void result)
    			{
    				ScriptState.FunctionArg[] arg = new ScriptState.FunctionArg[1];

    				arg[0] = new ScriptState.BoolFunctionArg(false);
    				ScriptState.CallFunction(callback, arg);
    			}
    		};
    		task.execute();
        }
        else
        {
            CustomApplication.GetCurrentActivity().addContentView(g_CameraPreview, lp);
        }

    }

}
