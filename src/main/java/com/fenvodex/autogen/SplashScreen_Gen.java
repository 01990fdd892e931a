/*
 * Shows a splash screen whose background drawable is chosen by the language-selected "splash" key,
 * over an empty, non-clickable container, and drives it from a script. On the first pre-draw after
 * the view exists, the listener calls the script's SetupSplash, runs setupViews and starts the
 * update timer. The timer ticks every 10 ms on its own thread and posts message 1 to a Handler,
 * which calls the script's UpdateSplash and onUpdate with a fixed 0.01 s delta. Pause and hide
 * stop the timer, while resume and unhide restart it once setup has run. m_Timer and m_Handler are
 * always set and cleared together.
 */
package com.fenvodex.autogen;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen_Gen extends GeneratedFragmentBase
{	private Timer m_Timer=null;
 	private Handler m_Handler=null;
    FragmentPreDrawListener m_PreDrawListener;
     
	protected View createView(final SplashScreen_Gen controller)
    {
        ContainerView RootView = new ContainerView(controller.getContext(),new Rect(0,0,320,480),"RootView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
        // Alpha 0x00 makes the colour fully transparent, so only the child views show.
        RootView.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
		RootView.setPadding(0,0,0,0);

        ImageView Background = new ImageView(controller.getContext());
        String BackgroundString = AppendLanguage.languageSelectedStringForKey("splash");
    	// getIdentifier returns 0 when no drawable has the looked-up name.
    	int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
    	Background.setImageResource(BackgroundID);
    	// Fills the view while keeping the image's aspect ratio, cropping whatever overflows.
    	Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Background.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
		Background.setPadding(0,0,0,0);
        ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
        Background.setLayoutParams(Background_layoutParams);
        RootView.addSubview(Background,EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight),"Background");

        ContainerView MovieContainer = new ContainerView(controller.getContext(),new Rect(0,0,320,480),"MovieContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
        MovieContainer.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
		MovieContainer.setPadding(0,0,0,0);
		MovieContainer.setClickable(false);
        ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
        MovieContainer.setLayoutParams(MovieContainer_layoutParams);
        RootView.addSubview(MovieContainer,EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight),"MovieContainer");

		return RootView;
    }
   
   	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	View view = createView(this);
    	// onDestroyView finds the root again through this id.
    	view.setId(k_RootViewID);
        FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
		// The listener is kept so onDestroyView can unregister the same instance.
		m_PreDrawListener = newObserver;
	 	view.getViewTreeObserver().addOnPreDrawListener(newObserver);

        return view;
    }
    
	private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
	{
		/**
		 * A weak reference keeps the listener from holding the fragment alive.
		 */
		WeakReference<GeneratedFragmentBase> m_Fragment;
		
		public FragmentPreDrawListener(GeneratedFragmentBase fragment)
		{
			m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
		}
		
    	public boolean onPreDraw()
    	{
    		if (m_Fragment.get()==null)
    		{
    			// Returning true lets the frame draw normally when there is nothing to set up.
    			return true; 
    		}
    		
    		GeneratedFragmentBase fragment = m_Fragment.get();
    		
    		// Setup runs at most once, and only once the view is attached.
    		if (fragment.m_HasDoneSetup || (fragment.getView()==null))
    		{
    			return true;
    		}
    		
    		String setupFunction = "void SetupSplash()";
		 	ScriptState.CallFunction(setupFunction); 
	
			fragment.setupViews(); 
	
			((SplashScreen_Gen)fragment).createTimer();
	    		
			fragment.m_HasDoneSetup = true; 
			fragment.getView().requestLayout();
			
			// Returning false cancels this frame, so the first frame drawn comes from the layout
			// requested above, with the set-up views.
			return false;
    	}
	}
    
	@Override
	public void onDestroyView()
	{
		// The root view carries k_RootViewID itself, so this lookup can return getView().
		View rootView = getView().findViewById(k_RootViewID); 
        if (m_PreDrawListener != null)
        {
        	rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
        }
		clearCallbacks(rootView);
		
		super.onDestroyView();
	}
 
	@Override
	public void onStart()
	{
		super.onStart();
		CustomApplication.AddRunningFragment(this,"SplashScreen");
	}
	
	@Override
	public void onResume()
	{
		CustomApplication.AddRunningFragment(this,"SplashScreen");
		// Before setup, the pre-draw listener starts the timer, so resume only restarts it after
		// setup has run, and only while shown.
		if (m_HasDoneSetup && !isHidden())
		{ 			 
			createTimer();
		}
		super.onResume();
	}
	
	@Override 
	public void onPause()
	{	
		CustomApplication.RemoveRunningFragment(this,"SplashScreen");
		// With no timer while paused, no script updates run in the background.
		clearTimer();
		super.onPause();
	}

	@Override
	public void onHiddenChanged (boolean hidden)
	{
		if (hidden==true)
		{
			clearTimer();
		}
		else if (m_HasDoneSetup)
		{
			createTimer();
		}
	}
		
	public void createTimer()
	{		
		// The null check means repeated calls from resume, unhide and pre-draw create only one
		// timer.
		if (m_Timer==null)
		{
			// The Handler binds to the calling thread's Looper, so updates run on that thread, not
			// on the Timer thread.
			m_Handler = new UpdateHandler(this);
			m_Timer = new Timer();
			// No initial delay and a 10 ms period; the timer thread only posts messages.
			m_Timer.scheduleAtFixedRate(new UpdateTimerTask(m_Handler),0, 10);
		}
	}

	public void clearTimer()
	{
		if (m_Timer!=null)
		{
			m_Timer.cancel();
			m_Timer=null;
			// Drops an update that is queued but not yet handled, so none runs after the timer is
			// cleared.
			m_Handler.removeMessages(1);
			m_Handler=null;
		}
	}

	private static class UpdateHandler extends Handler
	{
		WeakReference<GeneratedFragmentBase> m_Fragment;
		
		public UpdateHandler(GeneratedFragmentBase fragment)
		{
			m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
		}
		
        @Override
        public void handleMessage(Message msg)
        {    
        	// A collected fragment makes the tick a no-op.
        	if (m_Fragment.get()!=null)
        	{    		    
		     	ScriptState.FloatFunctionArg[] arguments = new ScriptState.FloatFunctionArg[1];
				arguments[0] = new ScriptState.FloatFunctionArg();
		    	// The delta is always 10/1000 = 0.01 s, not the measured time since the last tick.
		    	arguments[0].Value = 10.0f/1000.0f;

		     	String updateFunction = "void UpdateSplash(float deltaTime)";
			 	ScriptState.CallFunction(updateFunction, arguments);

		    	m_Fragment.get().onUpdate(10.0f/1000.0f);
        	}   	
        }
	};
      
	private static class UpdateTimerTask extends TimerTask
	{
		WeakReference<Handler> m_Handler;
		
		public UpdateTimerTask(Handler handler)
		{
			m_Handler = new WeakReference<Handler>(handler);
		}
		
        @Override
        public void run()
        {
        	// A message is posted only when none is pending, so a slow main thread skips ticks
        	// instead of building a backlog. For example, a 35 ms stall yields one update, not
        	// three.
        	if ((m_Handler.get()!= null) && (m_Handler.get().hasMessages(1)==false))
        	{
        		m_Handler.get().obtainMessage(1).sendToTarget();
        	}
        }
	};

}
