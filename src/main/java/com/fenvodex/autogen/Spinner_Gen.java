/*
 * Builds and runs a spinner screen as a fragment. createView assembles a fixed 320x480 tree of
 * containers, images, labels and two buttons in code, and onCreateView attaches a pre-draw
 * listener to it. On the first pre-draw with a view present, the listener runs the script's
 * SetupSpinner, calls setupViews, starts the update timer and sets m_HasDoneSetup, so setup
 * happens once per fragment. After that a java.util.Timer ticks every 10 ms on its own thread and
 * posts message 1 to a Handler on the main thread, which calls the script's UpdateSpinner and then
 * onUpdate, each with a fixed 0.01. Pausing or hiding the screen cancels the timer, and resuming
 * or showing it again after setup starts a new one.
 */
package com.fenvodex.autogen;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.fenvodex.genclasses.PlayerNames;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each instance keeps at most one Timer and one Handler at a time, and both are null whenever no
 * updates are running.
 */
public class Spinner_Gen extends GeneratedFragmentBase {
		/**
		 * Kept so onDestroyView can unregister the same listener instance from the root view's
		 * tree observer.
		 */
		FragmentPreDrawListener m_PreDrawListener;
	
	/**
	 * Non-null only between createTimer and clearTimer, and createTimer tests it so that a second
	 * timer is never started.
	 */
	private Timer	m_Timer 	= null;
	/**
	 * Set together with m_Timer in createTimer and cleared together with it in clearTimer, which
	 * relies on it being non-null whenever m_Timer is.
	 */
	private Handler	m_Handler 	= null;
	
		/**
		 * Builds the whole view tree by hand on a 320x480 design grid, where each Rect is left,
		 * top, right, bottom. For example, Rect(281, 0, 320, 39) is a 39x39 box in the top-right
		 * corner. Child rects are given relative to their container, which is why the help button
		 * sits at (0, 0, 39, 39) inside Info.
		 */
		protected View createView(Spinner_Gen controller)
		{
						
			final ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "RootView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
			// An alpha of 0 makes the background fully transparent, and every view here uses that
			// same transparent colour.
			RootView.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
			RootView.setPadding(0, 0, 0, 0);
		
			final ImageView Background = new ImageView(controller.getContext());	    
	 		// Each image name first goes through AppendLanguage and is then resolved by name at
	 		// run time. getIdentifier returns 0 if the package has no drawable with that name.
	 		String BackgroundString          = AppendLanguage.languageSelectedStringForKey("bg_green");
	 		int BackgroundID               = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
			Background.setImageResource(BackgroundID);
			Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Background.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
			Background.setPadding(0, 0, 0, 0);
			ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
			Background.setLayoutParams(Background_layoutParams);
	 		RootView.addSubview(Background, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Background");	
		
			final ContainerView Info = new ContainerView(controller.getContext(), new Rect(281, 0, 320, 39), "Info", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
			Info.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
			Info.setPadding(0, 0, 0, 0);
			ContainerView.LayoutParams Info_layoutParams = new ContainerView.LayoutParams(new Rect(281, 0, 320, 39));
			Info.setLayoutParams(Info_layoutParams);
		 	RootView.addSubview(Info, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Info");	
		
				// Help button that fills the Info box. Its click handler prepares script info on
				// the button and then calls a script function.
				final ButtonWithInfo view_3 = new ButtonWithInfo(controller.getContext());
				view_3.setOnClickListener(new view_3_pressed());
	 			String view_3String          = AppendLanguage.languageSelectedStringForKey("button_help");
	 			int view_3ID               = controller.getContext().getResources().getIdentifier(view_3String, "drawable", controller.getContext().getPackageName());
				view_3.setImageResource(view_3ID);
				view_3.setScaleType(ImageView.ScaleType.CENTER);
				view_3.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
				view_3.setPadding(0, 0, 0, 0);
				ContainerView.LayoutParams view_3_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 39, 39));
				view_3.setLayoutParams(view_3_layoutParams);
	 			Info.addSubview(view_3, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");	
		
			// A 32x32 box in the top-left corner that holds the back button at the same size.
			final ContainerView Back = new ContainerView(controller.getContext(), new Rect(0, 0, 32, 32), "Back", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop));
			Back.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
			Back.setPadding(0, 0, 0, 0);
			ContainerView.LayoutParams Back_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 32, 32));
			Back.setLayoutParams(Back_layoutParams);
		 	RootView.addSubview(Back, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "Back");	
		
				final ButtonWithInfo view_5 = new ButtonWithInfo(controller.getContext());
				view_5.setOnClickListener(new view_5_pressed());
	 			String view_5String          = AppendLanguage.languageSelectedStringForKey("button_back");
	 			int view_5ID               = controller.getContext().getResources().getIdentifier(view_5String, "drawable", controller.getContext().getPackageName());
				view_5.setImageResource(view_5ID);
				view_5.setScaleType(ImageView.ScaleType.CENTER);
				view_5.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
				view_5.setPadding(0, 0, 0, 0);
				ContainerView.LayoutParams view_5_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 32, 32));
				view_5.setLayoutParams(view_5_layoutParams);
	 			Back.addSubview(view_5, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");	
		
			final ImageView view_6 = new ImageView(controller.getContext());	    
	 		String view_6String          = AppendLanguage.languageSelectedStringForKey("dreamphonelogo");
	 		int view_6ID               = controller.getContext().getResources().getIdentifier(view_6String, "drawable", controller.getContext().getPackageName());
			view_6.setImageResource(view_6ID);
			view_6.setScaleType(ImageView.ScaleType.CENTER);
			view_6.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
			view_6.setPadding(0, 0, 0, 0);
			// Spans x 42 to 278 and y 3 to 117, so it overlaps the top 28 pixels of view_7, which
			// starts at y 89.
			ContainerView.LayoutParams view_6_layoutParams = new ContainerView.LayoutParams(new Rect(42, 3, 278, 117));
			view_6.setLayoutParams(view_6_layoutParams);
	 		RootView.addSubview(view_6, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");	
		
			// Holds the spinner image, the four name labels and the arrow. It spans y 89 to 422, a
			// 320x333 area that the Spinner image fills exactly.
			final ContainerView view_7 = new ContainerView(controller.getContext(), new Rect(0, 89, 320, 422), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
			view_7.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
			view_7.setPadding(0, 0, 0, 0);
			ContainerView.LayoutParams view_7_layoutParams = new ContainerView.LayoutParams(new Rect(0, 89, 320, 422));
			view_7.setLayoutParams(view_7_layoutParams);
		 	RootView.addSubview(view_7, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");	
		
				final ImageView Spinner = new ImageView(controller.getContext());	    
	 			String SpinnerString          = AppendLanguage.languageSelectedStringForKey("spinner_4players");
	 			int SpinnerID               = controller.getContext().getResources().getIdentifier(SpinnerString, "drawable", controller.getContext().getPackageName());
				Spinner.setImageResource(SpinnerID);
				Spinner.setScaleType(ImageView.ScaleType.CENTER);
				Spinner.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
				Spinner.setPadding(0, 0, 0, 0);
				ContainerView.LayoutParams Spinner_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 333));
				Spinner.setLayoutParams(Spinner_layoutParams);
	 			view_7.addSubview(Spinner, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Spinner");	
		
				// First of four 72x72 labels placed at different spots over the spinner image, for
				// example 141..213 by 58..130 here. All four use white text and the "Default" font
				// from getFont.
				final LabelWithInfo Name1 = new LabelWithInfo(controller.getContext());
				Name1.setText("Text");
				Name1.setTextColor(Color.argb(255, 255, 255, 255));
				GeneratedFragmentBase.FontInfo fontInfo_Name1 = controller.getFont("Default");
				Name1.setTypeface(fontInfo_Name1.Font);
				Name1.setTextSize(fontInfo_Name1.Size);
				Name1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				Name1.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
				Name1.setPadding(0, 0, 0, 0);
				ContainerView.LayoutParams Name1_layoutParams = new ContainerView.LayoutParams(new Rect(141, 58, 213, 130));
				Name1.setLayoutParams(Name1_layoutParams);
	 			view_7.addSubview(Name1, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Name1");	
		
				final LabelWithInfo Name2 = new LabelWithInfo(controller.getContext());
				Name2.setText("Text");
				Name2.setTextColor(Color.argb(255, 255, 255, 255));
				GeneratedFragmentBase.FontInfo fontInfo_Name2 = controller.getFont("Default");
				Name2.setTypeface(fontInfo_Name2.Font);
				Name2.setTextSize(fontInfo_Name2.Size);
				Name2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				Name2.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
				Name2.setPadding(0, 0, 0, 0);
				ContainerView.LayoutParams Name2_layoutParams = new ContainerView.LayoutParams(new Rect(195, 145, 267, 217));
				Name2.setLayoutParams(Name2_layoutParams);
	 			view_7.addSubview(Name2, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Name2");	
		
				final LabelWithInfo Name3 = new LabelWithInfo(controller.getContext());
				Name3.setText("Text");
				Name3.setTextColor(Color.argb(255, 255, 255, 255));
				GeneratedFragmentBase.FontInfo fontInfo_Name3 = controller.getFont("Default");
				Name3.setTypeface(fontInfo_Name3.Font);
				Name3.setTextSize(fontInfo_Name3.Size);
				Name3.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				Name3.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
				Name3.setPadding(0, 0, 0, 0);
				ContainerView.LayoutParams Name3_layoutParams = new ContainerView.LayoutParams(new Rect(108, 203, 180, 275));
				Name3.setLayoutParams(Name3_layoutParams);
	 			view_7.addSubview(Name3, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Name3");	
		
				final LabelWithInfo Name4 = new LabelWithInfo(controller.getContext());
				Name4.setText("Text");
				Name4.setTextColor(Color.argb(255, 255, 255, 255));
				GeneratedFragmentBase.FontInfo fontInfo_Name4 = controller.getFont("Default");
				Name4.setTypeface(fontInfo_Name4.Font);
				Name4.setTextSize(fontInfo_Name4.Size);
				Name4.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				Name4.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
				Name4.setPadding(0, 0, 0, 0);
				ContainerView.LayoutParams Name4_layoutParams = new ContainerView.LayoutParams(new Rect(51, 115, 123, 187));
				Name4.setLayoutParams(Name4_layoutParams);
	 			view_7.addSubview(Name4, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Name4");	
		
				final ImageView Arrow = new ImageView(controller.getContext());	    
	 			String ArrowString          = AppendLanguage.languageSelectedStringForKey("spinner_arrow");
	 			int ArrowID               = controller.getContext().getResources().getIdentifier(ArrowString, "drawable", controller.getContext().getPackageName());
				Arrow.setImageResource(ArrowID);
				Arrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				Arrow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
				Arrow.setPadding(0, 0, 0, 0);
				// The arrow is 42 wide and 186 tall, with its horizontal centre at x 158 within
				// view_7. CENTER_INSIDE scales the image down only when it does not fit.
				ContainerView.LayoutParams Arrow_layoutParams = new ContainerView.LayoutParams(new Rect(137, 72, 179, 258));
				Arrow.setLayoutParams(Arrow_layoutParams);
	 			view_7.addSubview(Arrow, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Arrow");	
		
			// A 315x90 caption near the bottom of the screen that uses the separate "Spinner" font
			// entry.
			final LabelWithInfo SpinText = new LabelWithInfo(controller.getContext());
			SpinText.setText("Spin the Spinner!");
			SpinText.setTextColor(Color.argb(255, 255, 255, 255));
			GeneratedFragmentBase.FontInfo fontInfo_SpinText = controller.getFont("Spinner");
			SpinText.setTypeface(fontInfo_SpinText.Font);
			SpinText.setTextSize(fontInfo_SpinText.Size);
			SpinText.setGravity(Gravity.CENTER);
			SpinText.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
			SpinText.setPadding(0, 0, 0, 0);
			ContainerView.LayoutParams SpinText_layoutParams = new ContainerView.LayoutParams(new Rect(3, 387, 318, 477));
			SpinText.setLayoutParams(SpinText_layoutParams);
	 		RootView.addSubview(SpinText, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "SpinText");	
		
			// Covers the whole 320x480 root and is added after every other child of RootView.
			final ContainerView MovieContainer = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "MovieContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
			MovieContainer.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
			MovieContainer.setPadding(0, 0, 0, 0);
			MovieContainer.setClickable(false);
			ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
			MovieContainer.setLayoutParams(MovieContainer_layoutParams);
	 		RootView.addSubview(MovieContainer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");	
		
			return RootView;
		}
		/**
		 * Ignores the inflater and container and builds the tree with createView instead. The
		 * fixed id lets onDestroyView find the root again, and the pre-draw listener does the
		 * one-time setup before the first frame is drawn.
		 */
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View rootView = createView(this);
			rootView.setId(k_RootViewID);
			FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
			m_PreDrawListener = newObserver;
			rootView.getViewTreeObserver().addOnPreDrawListener(newObserver);
			
			return rootView;
		}
		
		/**
		 * Removes the pre-draw listener from the same root it was added to, then runs
		 * clearCallbacks on the tree before the base class tears the view down.
		 */
		public void onDestroyView()
		{
			View rootView = getView().findViewById(k_RootViewID);
			if(m_PreDrawListener != null)
			{
				rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
			}
			clearCallbacks(rootView);
			super.onDestroyView();
		}
		
		/**
		 * Registers the screen under the name "Spinner". onResume registers it again and onPause
		 * removes it.
		 */
		public void onStart()
		{
			super.onStart();
			CustomApplication.AddRunningFragment(this, "Spinner");
		}
		
		public void onResume()
		{
			CustomApplication.AddRunningFragment(this, "Spinner");
			// Before setup the timer is not started here. onPreDraw starts it right after
			// SetupSpinner, so the update script never runs ahead of setup. A hidden screen gets
			// no updates.
			if (m_HasDoneSetup && !isHidden())
			{
				createTimer();
			}
			super.onResume();
		}
		
		/**
		 * Stopping the timer here means no update message reaches the script while the screen is
		 * paused.
		 */
		public void onPause()
		{
			CustomApplication.RemoveRunningFragment(this, "Spinner");
			clearTimer();
			super.onPause();
		}

		/**
		 * Hiding stops updates at once. Showing again restarts them only once setup is done,
		 * because before that onPreDraw starts the timer itself.
		 */
		public void onHiddenChanged(boolean hidden)
		{
			if (hidden)
			{
				clearTimer();
			}
			else if (m_HasDoneSetup)
			{
				createTimer();
			}
		}
		
		/**
		 * Runs on the thread that called createTimer, because the Handler binds to that thread's
		 * Looper. It holds the fragment weakly so a pending message does not keep a destroyed
		 * screen alive, and if the fragment is gone the tick is dropped.
		 */
		private static class UpdateHandler extends Handler
		{
			WeakReference<GeneratedFragmentBase> m_Fragment;
			
			public UpdateHandler(GeneratedFragmentBase fragment)
			{
				m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
			}
			
			public void handleMessage(Message msg)
			{
				if (m_Fragment.get() != null)
				{
					// Every tick reports the same 0.01 seconds, matching the 10 ms timer period,
					// whatever time has really passed. A tick that UpdateTimerTask skips adds
					// nothing. The script update runs before onUpdate.
					ScriptState.FloatFunctionArg[] args = new ScriptState.FloatFunctionArg[1];
					args[0] = new ScriptState.FloatFunctionArg();
					args[0].Value = 0.01F;
					ScriptState.CallFunction("void UpdateSpinner(float deltaTime)", args);
					m_Fragment.get().onUpdate(0.01F);
				}
			}
		}
		
		/**
		 * Runs on the Timer's own background thread and touches no views. It only posts message 1,
		 * so the real work happens on the Handler's thread.
		 */
		private static class UpdateTimerTask extends TimerTask
		{			
			WeakReference<Handler> m_Handler;
			public UpdateTimerTask(Handler handler)
			{
				m_Handler = new WeakReference<Handler>(handler);
			}
			
			public void run()
			{
				if (m_Handler.get() != null)
				{
					// Keeps at most one update message queued. If the last one is still unread,
					// this tick is skipped rather than building a backlog, which matters because
					// scheduleAtFixedRate runs missed ticks in quick succession after a delay.
					if (!m_Handler.get().hasMessages(1))
					{
						Message msg = m_Handler.get().obtainMessage(1);
						msg.sendToTarget();
					}
				}
			}
		}
		
		/**
		 * Called from onResume, onHiddenChanged and onPreDraw, and the null check makes repeated
		 * calls start nothing new. The Handler is created here so that it binds to the calling
		 * thread's Looper.
		 */
		public void createTimer()
	    {
	    	if(m_Timer == null)
	    	{
	    		m_Handler = new UpdateHandler(this);
	    		
	            m_Timer = new Timer();
	            
	            // A delay of 0 and a period of 10 ms give the first tick at once and then up to
	            // 100 ticks per second.
	            m_Timer.scheduleAtFixedRate(new UpdateTimerTask(m_Handler), 0L, 10L);
	    	}
	    }
	    /**
	     * A cancelled Timer cannot be scheduled again, so the field is nulled and the next
	     * createTimer builds a new one. removeMessages drops an update already queued, so the
	     * script is not called after a pause or hide.
	     */
	    public void clearTimer()
	    {
	    	if(m_Timer != null)
	    	{
	    		m_Timer.cancel();
	    		m_Timer = null;
	    		m_Handler.removeMessages(1);
	    		m_Handler = null;
	    	}
	    }
		/**
		 * Does the one-time setup on the first draw pass that has a view, so the script setup runs
		 * after the tree exists and before anything is shown.
		 */
		private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
		{
			WeakReference<GeneratedFragmentBase> m_Fragment;
			
			public FragmentPreDrawListener(GeneratedFragmentBase fragment)
			{
				m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
			}
			
			public boolean onPreDraw()
			{
				if (m_Fragment.get() == null)
				{
					return true;
				}
				GeneratedFragmentBase fragment = m_Fragment.get();
				// m_HasDoneSetup makes this branch run only once, and every later pass simply
				// returns true.
				if(!fragment.m_HasDoneSetup && fragment.getView() != null)
				{
            		// The order matters: SetupSpinner runs before setupViews and before the timer
            		// starts, so the first UpdateSpinner call always comes after setup. The cast
            		// on the timer call holds only for fragments of this class.
            		ScriptState.CallFunction("void SetupSpinner()");
            		fragment.setupViews();
            		((Spinner_Gen)fragment).createTimer();
					fragment.m_HasDoneSetup = true;
					fragment.getView().requestLayout();	
					// Returning false cancels this draw pass, and the requestLayout call above
					// schedules a new pass that lays out the views as setupViews left them.
					return false;
				}
				return true;
			}
		}
	/**
	 * The type check skips setupScriptInfo when the clicked view is not a ButtonWithInfo, but the
	 * script function is called either way.
	 */
	private static class view_3_pressed implements View.OnClickListener
	{
		public view_3_pressed()
		{
		}
		
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				ButtonWithInfo bi = (ButtonWithInfo)view;
				bi.setupScriptInfo();
			}
	 		ScriptState.CallFunction("void Spinner_Gen_view_3_pressed()");	
		}
	}
	private static class view_5_pressed implements View.OnClickListener
	{
		public view_5_pressed()
		{
		}
		
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				ButtonWithInfo bi = (ButtonWithInfo)view;
				bi.setupScriptInfo();
			}
	 		// Requires the button's context to be a GeneratedActivityBase, since any other context
	 		// throws ClassCastException here. Unlike the help button, this handler calls no script
	 		// function and pushes a new PlayerNames fragment directly.
	 		GeneratedActivityBase activity = (GeneratedActivityBase)view.getContext();
			PlayerNames fragment = new PlayerNames();
			activity.pushFragment(fragment, false, true);
		}
	}
}
