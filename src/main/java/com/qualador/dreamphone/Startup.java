/*
 * The launch activity. It loads and stores four user settings in the package-named shared
 * preferences, sets up Parse push, users and analytics, copies the bundled SQLite database into
 * the app's databases directory, loads the native libraries and finally shows a splash fragment.
 * Each setter updates its field and then saves all four settings. Push changes also subscribe to
 * or unsubscribe from the configured Parse channel. The lifecycle hooks stop or pause music, open
 * and close Flurry sessions, and register the purchase observer.
 */
package com.qualador.dreamphone;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.flurry.android.FlurryAgent;
import com.fenvodex.autogen.CustomApplication;
import com.fenvodex.autogen.GeneratedActivityBase;
import com.fenvodex.genclasses.SplashScreen;
import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseAnalytics;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.parse.PushService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Startup extends GeneratedActivityBase {
	/**
	 * These defaults are the same ones ReadPreferences falls back to when a key is missing.
	 */
	private int MusicVolume = 100;
	private int SFXVolume = 100;
	private String DefaultName = "PLAYER";
	private boolean PushEnabled = false;

	/**
	 * On first run push is enabled, the channel subscribed and the flag stored as true before it
	 * is read below; later runs keep the saved choice.
	 */
	private void ReadPreferences(){
		SharedPreferences settings = CustomApplication.getAppContext().getSharedPreferences(CustomApplication.getAppContext().getPackageName(), Context.MODE_PRIVATE);
	    if (!settings.contains("PushEnabled")) {
	    	PushEnabled = true;
	    	UpdatePush();
	        SharedPreferences.Editor editor = settings.edit();
	        editor.putBoolean("PushEnabled", true);
	        editor.commit();
		}
	    MusicVolume = settings.getInt("MusicVolume", 100);
	    SFXVolume = settings.getInt("SFXVolume", 100);
	    DefaultName = settings.getString("DefaultName", "PLAYER");
	    PushEnabled = settings.getBoolean("PushEnabled",false);
	}
	
	/**
	 * All four fields are written together, so each setter also saves the current values of the
	 * other three settings. commit writes synchronously.
	 */
	private void SavePreferences(){
	    SharedPreferences settings = CustomApplication.getAppContext().getSharedPreferences(CustomApplication.getAppContext().getPackageName(), Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt("MusicVolume", MusicVolume);
	    editor.putInt("SFXVolume", SFXVolume);
	    editor.putString("DefaultName", DefaultName);
	    editor.putBoolean("PushEnabled", PushEnabled);
	    editor.commit();
	}
	
	private void UpdatePush(){
		String channel = getString(R.string.parseChannel);
		if(PushEnabled){
			// This activity's class is passed as the one to open when a push arrives on this
			// channel.
			PushService.subscribe(this, channel, this.getClass());
		}
		else{
			PushService.unsubscribe(this, channel);
		}
	}
	
	public boolean getPushEnabled(){
		return PushEnabled;
	}
	
	public void setPushEnabled(boolean enabled){
		// The subscription is updated before the new value is saved.
		PushEnabled = enabled;
		UpdatePush();
		SavePreferences();
	}
	
	public int getMusicVolume(){
		return MusicVolume;
	}
	
	public void setMusicVolume(int volume){
		MusicVolume = volume;
		SavePreferences();
	}
	
	public int getSFXVolume(){
		return SFXVolume;
	}
	
	public void setSFXVolume(int volume){
		SFXVolume = volume;
		SavePreferences();
	}
	
	public String getDefaultName(){
		return DefaultName;
	}
	
	public void setDefaultName(String name){
		DefaultName = name;
		SavePreferences();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_layout);
		Functions.StopMusic();
		m_SaveBackStack = false;
		// Parse must be initialized before ReadPreferences updates push on the first run, and
		// before the user, ACL and installation calls below.
		Parse.initialize(this, getString(R.string.parseID), getString(R.string.parseClientKey));
		ReadPreferences();
		
		/* Copy Database */
		String destPath = "/data/data/" + CustomApplication.getAppContext().getPackageName() + "/databases/";
		File f = new File(destPath);
		// mkdirs creates the databases directory if it is missing, so the FileOutputStream can
		// open its file.
		f.mkdirs();
		String[] dbNameList = {"Dreamphone.sqlite"};
		for(String s : dbNameList){
	      try {
	        InputStream inputStream = getAssets().open(s);
	        OutputStream outputStream = new FileOutputStream(destPath+s);
	        byte[] buffer = new byte[1024];
	        int length;
	        // The asset is copied in 1024-byte chunks until read returns -1 at end of stream.
	        while ((length = inputStream.read(buffer))>0){
	        	outputStream.write(buffer, 0, length);
	        }
	        outputStream.flush();
	        outputStream.close();
	        inputStream.close();
	      } 
	      catch (Exception e) {
	        // A failure is only printed, and the loop moves on to the next name.
	        e.printStackTrace();
	      }
		}
	    // The three native libraries are loaded in this order, before Functions.Init is called.
	    System.loadLibrary("angelscript");
    	System.loadLibrary("NativeLayout");
		System.loadLibrary("Dreamphone");
		Functions.Init();
		ParseUser.enableAutomaticUser();
		ParseACL defaultACL = new ParseACL();
		ParseACL.setDefaultACL(defaultACL, true);
		// Pushes that name no activity open Startup.
		PushService.setDefaultPushCallback(this, Startup.class);
		ParseInstallation.getCurrentInstallation().saveInBackground();
		ParseAnalytics.trackAppOpened(getIntent());
	    SplashScreen frag = new SplashScreen();
	    // The splash fragment is pushed only after all of the setup above has run.
	    pushFragment(frag, false, true);
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		Functions.StopMusic();
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, getString(R.string.flurryID));
		// A new PurchaseObserver is registered on every onStart.
		PurchasingManager.registerObserver(new Functions.PurchaseObserver(this));
	}
	
    @Override	
    public void onResume() {
		// The user-id request is sent before super.onResume runs.
		PurchasingManager.initiateGetUserIdRequest();
        super.onResume();
    }
	
	@Override
	protected void onPause(){
		super.onPause();
		// Music is paused whenever the activity leaves the foreground, and it is stopped outright
		// in onDestroy.
		Functions.PauseMusic();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Ends the Flurry session opened in onStart.
		FlurryAgent.onEndSession(this);
	}
}
