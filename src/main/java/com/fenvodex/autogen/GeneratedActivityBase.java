/*
 * Hosts a stack of support-library fragments in one activity and keeps its own list, m_BackStack,
 * in step with the FragmentManager, so that the list's last element is the screen on display.
 * onCreate loads the default_layout resource and looks up the fragment_container id. It may also
 * build a first fragment from a class name passed in the launch intent. pushFragment and
 * popFragment then hide and add, or remove and show, fragments inside that container. A push made
 * while paused only updates the list, and onResume commits the top fragment later. The activity
 * also forwards activity results to one registered callback, passes Back to the running fragment,
 * and can swallow all touch and key input while blocked.
 */
package com.fenvodex.autogen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import junit.framework.Assert;

public class GeneratedActivityBase extends FragmentActivity {
	/**
	 * Holds Fragment objects in push order and is raw-typed, so every reader casts; index size()-1
	 * is always the fragment pushFragment added last.
	 */
	ArrayList m_BackStack;					// Keep track of the "back" stack
	protected int m_FragmentContainer;
	/**
	 * When false, each push replaces the current screen and the list is cut down to the newest
	 * fragment, so the next popFragment finds one entry and finishes the activity.
	 */
	protected boolean m_SaveBackStack = true;	// Should we save the back stack
	private OnActivityResult m_ActivityResultCallback; // Callback to handle the onActivityResult in the base layer.
	boolean m_IsPaused;						// Set to true when activity is paused
	boolean m_FrameBlocked;					// Set while the user's input is kept from the screen
	// Intent extra that names the class of the startup fragment
	public static final String k_StartFragmentName = "InitialFragment";		
		
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        m_BackStack = new ArrayList(); 
        
        FrameLayout mainLayout = new FrameLayout(this);
    	
    	// getIdentifier returns 0 when no resource has that name, so the assert stops startup at
    	// once rather than failing later in setContentView.
    	int layoutID = this.getResources().getIdentifier("default_layout", "layout", this.getPackageName());
    	Assert.assertTrue(layoutID != 0);

    	// Looked up by name rather than through a generated R field, so the base class works with
    	// whichever app package supplies a view called fragment_container.
    	m_FragmentContainer = this.getResources().getIdentifier("fragment_container", "id", this.getPackageName());
        
    	setContentView(layoutID);
    	
    	Intent intent = this.getIntent();
    	
    	// Process the startup fragment setting
        if (intent.hasExtra(k_StartFragmentName)) {
    		try {
    			// See if we can find and instantiate the startup fragment specified
    	    	Class fragmentClass = Class.forName(this.getIntent().getStringExtra(k_StartFragmentName));
    	    	Fragment frag = (Fragment) fragmentClass.newInstance();
	    		pushFragment(frag, false, true);
    		}
    		catch (Exception e) {
    			e.printStackTrace();
    		}
        }
    }
		
	// pushFragment pushes the specified fragment onto the stack
	// Fragments are added to the "back-stack" so it's easy to navigate between them using the "back" button
	public void pushFragment(Fragment frag, boolean animated, boolean addToStack)
	{
		// Only take action if we are not paused.  This makes sure we don't try to 
		// add a fragment after the activity has been paused and gone to the background.
		if(m_IsPaused == false) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			
			// Hide the currently running fragment.
			if(m_BackStack.size() > 0) {
				// Hiding rather than removing keeps the earlier fragment's view and state alive,
				// so popFragment can show it again unchanged.
				if (m_SaveBackStack == true) {
					fragmentTransaction.hide((Fragment) m_BackStack.get(m_BackStack.size() - 1));
				
				} else {
					// we are not saving the back stack, so we simply need to replace the current fragment
					// with the fragment we will be adding.  Hiding the previous one won't work in that situation
					// as it isn't in the bunch on the -back- stack we have.
					fragmentTransaction.replace(m_FragmentContainer, frag);
					
					// we are not saving the back stack so we had better clean it out...
					m_BackStack.clear();
				}
			}

			// if we are saving the back stack, we add to it and do hide above.
			if (m_SaveBackStack == true) {
				// Added on top of the hidden ones in the same transaction, so the hide and the add
				// commit together.
				fragmentTransaction.add(m_FragmentContainer, frag);
			}
		
			fragmentTransaction.commit();
		}

		// This block runs even while paused, so the fragment is still recorded; onResume then
		// finds it not added and commits it, for example a push arriving after onPause appears
		// when the activity returns.
		if (m_SaveBackStack == false) {
			m_BackStack.clear();
		}
		m_BackStack.add(frag);

		return;
	}
	
	public void popFragment(boolean animated)
	{
		// If we have a single fragment on the stack (ie, we're getting ready to remove the last one)
		// then just close the activity...
		if(m_BackStack.size() == 1) {
			// With one entry left, removing it would leave the container blank, so the whole
			// activity closes instead.
			finish();
		}
		else {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				
			// Remove the currently running fragment.
			fragmentTransaction.remove((Fragment) m_BackStack.get(m_BackStack.size() - 1));
			// The list entry is dropped after the remove is queued, which makes the new last
			// element the fragment to show.
			m_BackStack.remove(m_BackStack.size() - 1);
			Fragment topFragment = (Fragment) m_BackStack.get(m_BackStack.size() - 1);
			fragmentTransaction.show(topFragment);
			
			fragmentTransaction.commit();
		}
	}

    // Override onResume
    public void onResume() {
    	super.onResume();
	    	
    	// Mark this as the current activity visible to the user.
    	m_IsPaused = false;
    	
    	CustomApplication.SetCurrentActivity(this);
    	
    	// Bring the top fragment to the foreground
    	if(m_BackStack.size() > 0) {
    		Fragment topFragment = (Fragment) m_BackStack.get(m_BackStack.size() - 1);
    		
    		// If the topFragment isn't listed as "added" then we need to restart it via a fragment transaction, since
    		// the container for this activity has also been removed.
    		if(topFragment.isAdded() == false) {
    		
    			FragmentManager fragmentManager = getSupportFragmentManager();
    			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    			
    			// Every entry below the top is hidden, for example with three entries indices 0
    			// and 1 are hidden and index 2 is added or replaced, so only one screen is
    			// visible.
    			for(int i = 0; i < m_BackStack.size() - 1; i++) {
    				fragmentTransaction.hide((Fragment) m_BackStack.get(i));
    			}
    			
    			// Without a saved back stack, a screen pushed while paused takes the place of the one shown before.
    			if (m_SaveBackStack == true) {
    				fragmentTransaction.add(m_FragmentContainer, (Fragment) m_BackStack.get(m_BackStack.size() - 1));
    			} else {
    				fragmentTransaction.replace(m_FragmentContainer, (Fragment) m_BackStack.get(m_BackStack.size() - 1));
    			}
    			fragmentTransaction.commit();
    		}
    	}
    }
    
    // Override onPause
    protected void onPause() {
        super.onPause();

        // Mark that we are paused so that we don't try to add another fragment while we are in the background
       	m_IsPaused = true;
    }
    
    // Override onDestroy
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    @Override
    public void onBackPressed()
    {
    	// Back is delegated entirely and super.onBackPressed is never called;
    	// GeneratedFragmentBase.onBackPressed is empty, so Back does nothing unless the fragment
    	// subclass acts on it.
    	GeneratedFragmentBase frag = (GeneratedFragmentBase) CustomApplication.GetRunningFragment();
    	frag.onBackPressed();
    	
    }
	
    // SetOnActivityResult allows us to register a class as a listener for 
    // activity results.
    public void SetOnActivityResult(OnActivityResult callback) {
        // Only one listener is held; a new call replaces the previous one, and passing null turns
        // forwarding off.
        this.m_ActivityResultCallback = callback;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // The callback gets the result before the superclass hands it on to fragments.
        if (m_ActivityResultCallback != null) {
            m_ActivityResultCallback.onActivityResult(this, requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    
    // blockFrame keeps the user's touches and keys from the screen until unblockFrame gives them back
    public void blockFrame() {
    	m_FrameBlocked = true;
    }

    public void unblockFrame() {
    	m_FrameBlocked = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
    	// Because || short-circuits, a blocked frame returns true without calling super, so the
    	// event counts as handled and never reaches any view.
    	return m_FrameBlocked || super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    	return m_FrameBlocked || super.dispatchKeyEvent(event);
    }

    /**
     * The back stack must not be empty, since get(-1) throws on an empty list.
     */
    public Fragment GetDisplayedScreen() {
            
    	// returns the fragment that is currently displayed on the screen
    	return (Fragment) m_BackStack.get(m_BackStack.size() - 1);
    }
    
    
    public boolean GetSaveBackStack() {
    	return m_SaveBackStack;
    }
    
    public void SetSaveBackStack(boolean saveBS) {
    	m_SaveBackStack = saveBS;
    }
    
    /**
     * Returns the live list rather than a copy, so a caller's changes alter what push, pop and
     * onResume act on.
     */
    public ArrayList GetBackStack() {
    	return m_BackStack;
    }

    /**
     * Receives the activity itself plus the unchanged arguments of onActivityResult.
     */
    public interface OnActivityResult {
    	void onActivityResult(Activity activity, int requestCode, int resultCode,
                Intent data);
    }
	
}
