/*
 * Keeps process-wide static state: the application context, a name-to-fragment map of running
 * screens, the fragment manager of the most recently registered fragment, and an activity stored
 * by callers. onCreate must run before the fragment methods, because it creates the map they use.
 */
package com.fenvodex.autogen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Collection;
import java.util.HashMap;

public class CustomApplication extends Application{

	private static Context context;
	private static HashMap<String,Fragment> runningFragments;
	private static FragmentManager fragmentManager;
	private static Activity currentActivity;
	
	public void onCreate(){
        super.onCreate();
        context = getApplicationContext();
        runningFragments= new HashMap<String,Fragment>();
    } 
	
	public static Context getAppContext() {
        return CustomApplication.context;
    }
	
	public static void AddRunningFragment(Fragment fragment, String name)
	{
		// put replaces any earlier fragment under this name, and the stored manager always comes
		// from the latest call.
		runningFragments.put(name, fragment);
		fragmentManager = fragment.getFragmentManager();
	}
	
	public static void RemoveRunningFragment(Fragment fragment, String name)
	{
		Fragment existing = runningFragments.get(name);
		// Identity check: if an old ChosenImage fragment pauses after a new one registered, its
		// call leaves the new entry in place.
		if(existing == fragment)
		{
			runningFragments.remove(name);
		}
	}
	
	public static Fragment GetRunningFragment(String name)
	{
		Fragment existing = runningFragments.get(name);
		return existing;
	}
	
	public static Fragment GetRunningFragment()
	{
		// Returns the first fragment found among the running fragments.
		Collection<Fragment> fragments = runningFragments.values();
		// Which one comes first follows HashMap iteration order, which is unspecified. With an
		// empty map the zero-length array makes this index throw ArrayIndexOutOfBoundsException.
		return fragments.toArray(new Fragment[0])[0];
	}
	
	public static FragmentManager GetFragmentManager()
	{
		return fragmentManager;
	}
	
	public static void SetCurrentActivity(Activity activity)
	{
		currentActivity = activity;
	}
	
	public static Activity GetCurrentActivity()
	{
		return currentActivity;
	}
}
