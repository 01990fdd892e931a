/*
 * Builds the "How Many Players?" screen in code as a fragment. createView assembles a 320x480 tree
 * of ContainerView boxes holding a background image, a title label, four player-count buttons, a
 * back button, a help button and an empty top-level container. onCreateView attaches a pre-draw
 * listener. On the first frame where the fragment has a view, that listener runs the script setup
 * function and setupViews once, then cancels that frame and asks for a new layout. Taps go to
 * static listener classes: most forward to a named script function, while the back button pushes a
 * MainMenu fragment. The fragment registers itself with CustomApplication under "HowManyPlayers"
 * on start and resume, and removes itself on pause.
 */
package com.fenvodex.autogen;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.fenvodex.genclasses.MainMenu;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class HowManyPlayers_Gen extends GeneratedFragmentBase
{
	/**
	 * Kept so onDestroyView can remove the exact listener instance that onCreateView added to the
	 * root view's tree observer.
	 */
	FragmentPreDrawListener m_PreDrawListener;
	
	/**
	 * Every context, font and child comes from the controller passed in. Coordinates are
	 * Rect(left, top, right, bottom) in a 320x480 design space, so each box's width is right minus
	 * left. Children are added in this order: background, title, button container, back, help, and
	 * the movie container last.
	 */
	protected View createView(final HowManyPlayers_Gen controller)
	{

		// Create the main view.
		
		ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "RootView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		// As an int, 0xffffff has a zero alpha byte, so this ColorDrawable is fully transparent;
		// the same value is used for every view's background below.
		RootView.setBackgroundDrawable(new ColorDrawable(0xffffff));
		RootView.setPadding(0, 0, 0, 0);
		
		// Create Background
		
		{
			// Calculate language-specific data.
			
			ImageView Background = new ImageView(controller.getContext());
			int Background_imageID;
			// The key is turned into a resource name, which getIdentifier then looks up among this
			// package's drawables; getIdentifier returns 0 when no drawable has that name.
			String Background_imageString = AppendLanguage.languageSelectedStringForKey("bg_mainmenu");
			Background_imageID = controller.getContext().getResources().getIdentifier(Background_imageString, "drawable", controller.getContext().getPackageName());
			Background.setImageResource(Background_imageID);
			// CENTER_CROP scales the image to fill the whole view and trims whatever overflows,
			// unlike the CENTER used for the buttons.
			Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Background.setBackgroundDrawable(new ColorDrawable(0xffffff));
			Background.setPadding(0, 0, 0, 0);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 321, 482));
			Background.setLayoutParams(Background_layoutParams);
			
			// Add View to RootView object.
			
			RootView.addSubview(Background, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Background");
		}
		
		// Create ManyPlayersText
		
		{
			LabelWithInfo ManyPlayersText = new LabelWithInfo(controller.getContext());
			ManyPlayersText.setText("How Many Players?");
			// argb(255, 255, 255, 255) is opaque white.
			ManyPlayersText.setTextColor(Color.argb(255, 255, 255, 255));
			// The typeface and the size both come from the "Default" entry the controller returns;
			// Size is passed straight to setTextSize.
			GeneratedFragmentBase.FontInfo fontInfo_ManyPlayersText = controller.getFont("Default");
			ManyPlayersText.setTypeface(fontInfo_ManyPlayersText.Font);
			ManyPlayersText.setTextSize(fontInfo_ManyPlayersText.Size);
			ManyPlayersText.setGravity(Gravity.CENTER);
			ManyPlayersText.setBackgroundDrawable(new ColorDrawable(0xffffff));
			ManyPlayersText.setPadding(0, 0, 0, 0);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams ManyPlayersText_layoutParams = new ContainerView.LayoutParams(new Rect(29, 114, 291, 154));
			// Rect(29, 114, 291, 154) gives a 262x40 label box, and Gravity.CENTER set above
			// centres the text in it. This label's flag set holds None and the two Variable flags
			// but no Fixed edge flags.
			ManyPlayersText.setLayoutParams(ManyPlayersText_layoutParams);
			
			// Add View to RootView object.
			
			RootView.addSubview(ManyPlayersText, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "ManyPlayersText");
		}
		
		// Create ButtonsContainer
		
		{
			// Uses the same 320x480 rect and flag set as the root, so it spans the whole screen
			// and groups the four player-count boxes.
			ContainerView ButtonsContainer = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "ButtonsContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
			ButtonsContainer.setBackgroundDrawable(new ColorDrawable(0xffffff));
			ButtonsContainer.setPadding(0, 0, 0, 0);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams ButtonsContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
			ButtonsContainer.setLayoutParams(ButtonsContainer_layoutParams);
			
			// Add View to RootView object.
			
			RootView.addSubview(ButtonsContainer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "ButtonsContainer");
			
			// Create One
			
			{
				// Each player-count box is 189x89: here 319 - 130 = 189 wide and 233 - 144 = 89
				// tall, which matches its button's Rect(0, 0, 189, 89). The four boxes share x =
				// 130, with tops at 144, 211, 276 and 340.
				ContainerView One = new ContainerView(controller.getContext(), new Rect(130, 144, 319, 233), "One", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
				One.setBackgroundDrawable(new ColorDrawable(0xffffff));
				One.setPadding(0, 0, 0, 0);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams One_layoutParams = new ContainerView.LayoutParams(new Rect(130, 144, 319, 233));
				One.setLayoutParams(One_layoutParams);
				
				// Add One to ButtonsContainer object.
				
				ButtonsContainer.addSubview(One, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "One");
				
				// Create view_5
				
				{
					// Calculate language-specific data.
					
					ButtonWithInfo view_5 = new ButtonWithInfo(controller.getContext());
					int view_5_imageID;
					// Same name lookup as the background; the keys button_noplayer_1 to
					// button_noplayer_4 pick the image for each player-count box.
					String view_5_imageString = AppendLanguage.languageSelectedStringForKey("button_noplayer_1");
					view_5_imageID = controller.getContext().getResources().getIdentifier(view_5_imageString, "drawable", controller.getContext().getPackageName());
					view_5.setImageResource(view_5_imageID);
					// Each button gets its own listener instance; the static listener classes
					// below hold no reference to this fragment.
					view_5.setOnClickListener(new view_5_pressed());
					// CENTER draws the image at its own size, centred, without scaling it.
					view_5.setScaleType(ImageView.ScaleType.CENTER);
					view_5.setBackgroundDrawable(new ColorDrawable(0xffffff));
					view_5.setPadding(0, 0, 0, 0);
					
					
					// Create View layout parameters.
					
					ContainerView.LayoutParams view_5_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 189, 89));
					view_5.setLayoutParams(view_5_layoutParams);
					
					// Add View to One object.
					
					One.addSubview(view_5, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
				}
			}
			
			// Create Two
			
			{
				// Second box: 319 - 130 = 189 wide and 300 - 211 = 89 tall, with its top 67 below
				// the first box's top.
				ContainerView Two = new ContainerView(controller.getContext(), new Rect(130, 211, 319, 300), "Two", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
				Two.setBackgroundDrawable(new ColorDrawable(0xffffff));
				Two.setPadding(0, 0, 0, 0);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams Two_layoutParams = new ContainerView.LayoutParams(new Rect(130, 211, 319, 300));
				Two.setLayoutParams(Two_layoutParams);
				
				// Add Two to ButtonsContainer object.
				
				ButtonsContainer.addSubview(Two, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Two");
				
				// Create view_7
				
				{
					// Calculate language-specific data.
					
					ButtonWithInfo view_7 = new ButtonWithInfo(controller.getContext());
					int view_7_imageID;
					String view_7_imageString = AppendLanguage.languageSelectedStringForKey("button_noplayer_2");
					view_7_imageID = controller.getContext().getResources().getIdentifier(view_7_imageString, "drawable", controller.getContext().getPackageName());
					view_7.setImageResource(view_7_imageID);
					view_7.setOnClickListener(new view_7_pressed());
					view_7.setScaleType(ImageView.ScaleType.CENTER);
					view_7.setBackgroundDrawable(new ColorDrawable(0xffffff));
					view_7.setPadding(0, 0, 0, 0);
					
					
					// Create View layout parameters.
					
					ContainerView.LayoutParams view_7_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 189, 89));
					view_7.setLayoutParams(view_7_layoutParams);
					
					// Add View to Two object.
					
					Two.addSubview(view_7, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
				}
			}
			
			// Create Three
			
			{
				// Third box, with its top at 276 (65 below the second) and the same 189x89 size.
				ContainerView Three = new ContainerView(controller.getContext(), new Rect(130, 276, 319, 365), "Three", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
				Three.setBackgroundDrawable(new ColorDrawable(0xffffff));
				Three.setPadding(0, 0, 0, 0);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams Three_layoutParams = new ContainerView.LayoutParams(new Rect(130, 276, 319, 365));
				Three.setLayoutParams(Three_layoutParams);
				
				// Add Three to ButtonsContainer object.
				
				ButtonsContainer.addSubview(Three, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Three");
				
				// Create view_9
				
				{
					// Calculate language-specific data.
					
					ButtonWithInfo view_9 = new ButtonWithInfo(controller.getContext());
					int view_9_imageID;
					String view_9_imageString = AppendLanguage.languageSelectedStringForKey("button_noplayer_3");
					view_9_imageID = controller.getContext().getResources().getIdentifier(view_9_imageString, "drawable", controller.getContext().getPackageName());
					view_9.setImageResource(view_9_imageID);
					view_9.setOnClickListener(new view_9_pressed());
					view_9.setScaleType(ImageView.ScaleType.CENTER);
					view_9.setBackgroundDrawable(new ColorDrawable(0xffffff));
					view_9.setPadding(0, 0, 0, 0);
					
					
					// Create View layout parameters.
					
					ContainerView.LayoutParams view_9_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 189, 89));
					view_9.setLayoutParams(view_9_layoutParams);
					
					// Add View to Three object.
					
					Three.addSubview(view_9, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
				}
			}
			
			// Create Four
			
			{
				// Fourth box, with its top at 340 (64 below the third) and its bottom at 429.
				ContainerView Four = new ContainerView(controller.getContext(), new Rect(130, 340, 319, 429), "Four", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
				Four.setBackgroundDrawable(new ColorDrawable(0xffffff));
				Four.setPadding(0, 0, 0, 0);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams Four_layoutParams = new ContainerView.LayoutParams(new Rect(130, 340, 319, 429));
				Four.setLayoutParams(Four_layoutParams);
				
				// Add Four to ButtonsContainer object.
				
				ButtonsContainer.addSubview(Four, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Four");
				
				// Create view_11
				
				{
					// Calculate language-specific data.
					
					ButtonWithInfo view_11 = new ButtonWithInfo(controller.getContext());
					int view_11_imageID;
					String view_11_imageString = AppendLanguage.languageSelectedStringForKey("button_noplayer_4");
					view_11_imageID = controller.getContext().getResources().getIdentifier(view_11_imageString, "drawable", controller.getContext().getPackageName());
					view_11.setImageResource(view_11_imageID);
					view_11.setOnClickListener(new view_11_pressed());
					view_11.setScaleType(ImageView.ScaleType.CENTER);
					view_11.setBackgroundDrawable(new ColorDrawable(0xffffff));
					view_11.setPadding(0, 0, 0, 0);
					
					
					// Create View layout parameters.
					
					ContainerView.LayoutParams view_11_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 189, 89));
					view_11.setLayoutParams(view_11_layoutParams);
					
					// Add View to Four object.
					
					Four.addSubview(view_11, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
				}
			}
		}
		
		// Create Back
		
		{
			// A 32x32 box in the top-left corner whose flags name only the left and top edges; its
			// button fills it with Rect(0, 0, 32, 32).
			ContainerView Back = new ContainerView(controller.getContext(), new Rect(0, 0, 32, 32), "Back", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop));
			Back.setBackgroundDrawable(new ColorDrawable(0xffffff));
			Back.setPadding(0, 0, 0, 0);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams Back_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 32, 32));
			Back.setLayoutParams(Back_layoutParams);
			
			// Add View to RootView object.
			
			RootView.addSubview(Back, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "Back");
			
			// Create view_13
			
			{
				// Calculate language-specific data.
				
				ButtonWithInfo view_13 = new ButtonWithInfo(controller.getContext());
				int view_13_imageID;
				String view_13_imageString = AppendLanguage.languageSelectedStringForKey("button_back");
				view_13_imageID = controller.getContext().getResources().getIdentifier(view_13_imageString, "drawable", controller.getContext().getPackageName());
				view_13.setImageResource(view_13_imageID);
				// Unlike the other buttons, this listener changes screens in Java rather than
				// calling a script function.
				view_13.setOnClickListener(new view_13_pressed());
				view_13.setScaleType(ImageView.ScaleType.CENTER);
				view_13.setBackgroundDrawable(new ColorDrawable(0xffffff));
				view_13.setPadding(0, 0, 0, 0);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams view_13_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 32, 32));
				view_13.setLayoutParams(view_13_layoutParams);
				
				// Add View to Back object.
				
				Back.addSubview(view_13, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
			}
		}
		
		// Create Info
		
		{
			// 320 - 281 = 39 wide and 39 tall, in the top-right corner; its flags name the top and
			// right edges, the mirror of Back's left and top.
			ContainerView Info = new ContainerView(controller.getContext(), new Rect(281, 0, 320, 39), "Info", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
			Info.setBackgroundDrawable(new ColorDrawable(0xffffff));
			Info.setPadding(0, 0, 0, 0);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams Info_layoutParams = new ContainerView.LayoutParams(new Rect(281, 0, 320, 39));
			Info.setLayoutParams(Info_layoutParams);
			
			// Add View to RootView object.
			
			RootView.addSubview(Info, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Info");
			
			// Create view_15
			
			{
				// Calculate language-specific data.
				
				ButtonWithInfo view_15 = new ButtonWithInfo(controller.getContext());
				int view_15_imageID;
				String view_15_imageString = AppendLanguage.languageSelectedStringForKey("button_help");
				view_15_imageID = controller.getContext().getResources().getIdentifier(view_15_imageString, "drawable", controller.getContext().getPackageName());
				view_15.setImageResource(view_15_imageID);
				view_15.setOnClickListener(new view_15_pressed());
				view_15.setScaleType(ImageView.ScaleType.CENTER);
				view_15.setBackgroundDrawable(new ColorDrawable(0xffffff));
				view_15.setPadding(0, 0, 0, 0);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams view_15_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 39, 39));
				view_15.setLayoutParams(view_15_layoutParams);
				
				// Add View to Info object.
				
				Info.addSubview(view_15, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
			}
		}
		
		// Create MovieContainer
		
		{
			// Spans the full 320x480 like the root and is added last; nothing is placed inside it
			// here.
			ContainerView MovieContainer = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "MovieContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
			MovieContainer.setBackgroundDrawable(new ColorDrawable(0xffffff));
			MovieContainer.setPadding(0, 0, 0, 0);
			// No click listener is set on it, and this turns off its clickable flag.
			MovieContainer.setClickable(false);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
			MovieContainer.setLayoutParams(MovieContainer_layoutParams);
			
			// Add View to RootView object.
			
			RootView.addSubview(MovieContainer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");
		}
		return RootView;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
	{
		// Builds the whole tree on each call; the inflater, container and saved state are not
		// used.
		View rootView = createView(this);
		// The fixed ID is how onDestroyView finds this root again through findViewById.
		rootView.setId(k_RootViewID);
		FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
		m_PreDrawListener = newObserver;
		// The listener stays registered until onDestroyView removes it; its onPreDraw does the
		// one-time setup.
		rootView.getViewTreeObserver().addOnPreDrawListener(newObserver);
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		// Finds the root by k_RootViewID under getView(). The listener is removed and callbacks
		// cleared before super.onDestroyView() runs.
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
		// Here registration happens after super.onStart(), while onResume does it before
		// super.onResume(); all three lifecycle methods pass the same name, "HowManyPlayers".
		CustomApplication.AddRunningFragment(this, "HowManyPlayers");
	}
	
	@Override
	public void onResume()
	{
		CustomApplication.AddRunningFragment(this, "HowManyPlayers");
		super.onResume();
	}
	
	@Override
	public void onPause()
	{
		// Removed before super.onPause(), pairing with the add in onResume.
		CustomApplication.RemoveRunningFragment(this, "HowManyPlayers");
		super.onPause();
	}
	
	/**
	 * Holds the fragment only through a WeakReference, so the view tree observer holding this
	 * listener does not keep the fragment from being garbage collected.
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
			boolean shouldDraw = true;
			// Once the fragment has been collected, the listener does nothing and lets every frame
			// draw.
			if (m_Fragment.get() != null)
			{
				GeneratedFragmentBase fragment = m_Fragment.get();
				// m_HasDoneSetup makes this block run once per fragment, and getView() must be
				// non-null because requestLayout below is called on it.
				if (!fragment.m_HasDoneSetup && fragment.getView() != null)
				{
					// Order: the script setup function runs first, then setupViews, then the flag
					// is set so that later frames skip this block.
					ScriptState.CallFunction("void SetupHowManyPlayers()");
					fragment.setupViews();
					fragment.m_HasDoneSetup = true;
					fragment.getView().requestLayout();
					// Returning false cancels this one draw, so the first frame shown comes after
					// the layout requested above.
					shouldDraw = false;
				}
			}
			return shouldDraw;
		}
	}

	
	private static class view_5_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// The check lets the listener take any View: only ButtonWithInfo views get
			// setupScriptInfo, which runs before the script function is called.
			if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((ButtonWithInfo)v).setupScriptInfo();
			}
			// The script function's name joins this screen's class name and the button's view
			// name; view_5 is the button in the first box.
			ScriptState.CallFunction("void HowManyPlayers_Gen_view_5_pressed()");
		}
	}
	
	private static class view_7_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((ButtonWithInfo)v).setupScriptInfo();
			}
			// view_7 is the button in the second box.
			ScriptState.CallFunction("void HowManyPlayers_Gen_view_7_pressed()");
		}
	}
	
	private static class view_9_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((ButtonWithInfo)v).setupScriptInfo();
			}
			// view_9 is the button in the third box.
			ScriptState.CallFunction("void HowManyPlayers_Gen_view_9_pressed()");
		}
	}
	
	private static class view_11_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((ButtonWithInfo)v).setupScriptInfo();
			}
			// view_11 is the button in the fourth box.
			ScriptState.CallFunction("void HowManyPlayers_Gen_view_11_pressed()");
		}
	}
	
	private static class view_13_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((ButtonWithInfo)v).setupScriptInfo();
			}
			// Casts the view's context, so this works only when the button lives in a
			// GeneratedActivityBase; any other context throws ClassCastException.
			GeneratedActivityBase activity = (GeneratedActivityBase)v.getContext();
			// Each tap creates a new MainMenu and hands it to the activity with the flags false
			// and true.
			MainMenu fragment = new MainMenu();
			activity.pushFragment(fragment, false, true);
		}
	}
	
	private static class view_15_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((ButtonWithInfo)v).setupScriptInfo();
			}
			// view_15 is the help button in the top-right Info box.
			ScriptState.CallFunction("void HowManyPlayers_Gen_view_15_pressed()");
		}
	}
}
