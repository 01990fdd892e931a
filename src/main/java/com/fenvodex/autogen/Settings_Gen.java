/*
 * Builds the Settings screen as a fragment. createView lays out a fixed 320x480 design of nested
 * ContainerViews, images, buttons and labels, each placed by a Rect and given autosize flags, with
 * image names resolved through AppendLanguage and then looked up as drawables by name.
 * onCreateView tags the root with k_RootViewID and attaches a pre-draw listener that runs the
 * script function SetupSettings and setupViews before the first frame; onDestroyView finds the
 * root by that id to detach the listener. The lifecycle hooks register the fragment under
 * "Settings" while it is visible. Each button listener calls setupScriptInfo and then runs a
 * script function, pushes another fragment, or both.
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
import android.widget.ImageView.ScaleType;

import com.fenvodex.autogen.ContainerView.AutosizeFlags;
import com.fenvodex.genclasses.CustomiseRandomCaller;
import com.fenvodex.genclasses.MainMenu;
import com.fenvodex.genclasses.SelectLanguage;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

/**
 * Every view is a local of createView and only the root is returned, so later code has to reach
 * the others through the root view; the one field exists so onDestroyView can unregister the same
 * listener instance it added.
 */
public class Settings_Gen extends GeneratedFragmentBase
{
	/**
	 * Assigned in onCreateView and checked for null in onDestroyView, because
	 * removeOnPreDrawListener needs the exact instance that was added.
	 */
	FragmentPreDrawListener m_PreDrawListener;
	
	/**
	 * The controller supplies both the Context and the fonts, and onCreateView passes this
	 * fragment as the controller. Rects are android.graphics.Rect(left, top, right, bottom) in the
	 * 320x480 design space: for example, Rect(281, 0, 320, 39) is a 39x39 square in the top-right
	 * corner.
	 */
	protected View createView( Settings_Gen controller )
	{
		// Same 0,0,320,480 rect as Background and MovieContainer, so those three cover the whole
		// design area.
		ContainerView RootView = new ContainerView( controller.getContext(),
				new Rect( 0, 0, 320, 480 ),
				"RootView", 
				EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
							AutosizeFlags.AutosizeFlag_FixedLeft, 
							AutosizeFlags.AutosizeFlag_FixedTop, 
							AutosizeFlags.AutosizeFlag_FixedRight, 
							AutosizeFlags.AutosizeFlag_FixedBottom, 
							AutosizeFlags.AutosizeFlag_VariableWidth, 
							AutosizeFlags.AutosizeFlag_VariableHeight ) );
		// 0x00FFFFFF is ARGB with a zero alpha byte, which makes it fully transparent; every view
		// here uses it, so only images and text are visible.
		RootView.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		RootView.setPadding(0, 0, 0, 0);
		ImageView Background = new ImageView( controller.getContext() );
		String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_green");
		// getIdentifier returns 0 when no drawable has that name, and setImageResource(0) leaves
		// the view without an image instead of throwing. The same lookup pattern repeats for every
		// image below.
		int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
		Background.setImageResource(BackgroundID);
		// CENTER_CROP scales the image until it fills the whole 320x480 box and crops whatever
		// overflows.
		Background.setScaleType(ScaleType.CENTER_CROP);
		Background.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		Background.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams( new Rect(0, 0, 320, 480 ) );
		Background.setLayoutParams(Background_layoutParams);
		RootView.addSubview(Background, EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
												AutosizeFlags.AutosizeFlag_FixedLeft, 
												AutosizeFlags.AutosizeFlag_FixedTop, 
												AutosizeFlags.AutosizeFlag_FixedRight, 
												AutosizeFlags.AutosizeFlag_FixedBottom, 
												AutosizeFlags.AutosizeFlag_VariableWidth, 
												AutosizeFlags.AutosizeFlag_VariableHeight ), 
						"Background");
		ImageView Header = new ImageView( controller.getContext() );
		String HeaderString = AppendLanguage.languageSelectedStringForKey("headerbar");
		int HeaderID = controller.getContext().getResources().getIdentifier(HeaderString, "drawable", controller.getContext().getPackageName());
		Header.setImageResource(HeaderID);
		Header.setScaleType(ScaleType.CENTER_CROP);
		Header.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		Header.setPadding(0, 0, 0, 0);
		// A 320x94 strip across the top whose only flag besides None is FixedTop.
		ContainerView.LayoutParams Header_layoutParams = new ContainerView.LayoutParams( new Rect(0, 0, 320, 94 ) );
		Header.setLayoutParams(Header_layoutParams);
		RootView.addSubview(Header, EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
												AutosizeFlags.AutosizeFlag_FixedTop ), 
						"Header");
		// A 39x39 holder at x 281 to 320, so its right edge meets the 320-wide root; its flags pin
		// it to the top and right.
		ContainerView Info = new ContainerView( controller.getContext(),
				new Rect( 281, 0, 320, 39 ),
				"Info", 
				EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
							AutosizeFlags.AutosizeFlag_FixedTop, 
							AutosizeFlags.AutosizeFlag_FixedRight ) );
		Info.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		Info.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams Info_layoutParams = new ContainerView.LayoutParams( new Rect(281, 0, 320, 39 ) );
		Info.setLayoutParams(Info_layoutParams);
		RootView.addSubview(Info, EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
												AutosizeFlags.AutosizeFlag_FixedTop, 
												AutosizeFlags.AutosizeFlag_FixedRight ), 
						"Info");
		// Its 0,0,39,39 rect matches Info's full size, so the help button fills its holder.
		// Pressing it only runs a script function and does not navigate.
		ButtonWithInfo view_4 = new ButtonWithInfo( controller.getContext() );
		String view_4String = AppendLanguage.languageSelectedStringForKey("button_help");
		int view_4ID = controller.getContext().getResources().getIdentifier(view_4String, "drawable", controller.getContext().getPackageName());
		view_4.setImageResource(view_4ID);
		view_4.setOnClickListener(new view_4_pressed());
		view_4.setScaleType(ScaleType.CENTER);
		view_4.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		view_4.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams view_4_layoutParams = new ContainerView.LayoutParams( new Rect(0, 0, 39, 39 ) );
		view_4.setLayoutParams(view_4_layoutParams);
		Info.addSubview(view_4, EnumSet.of( AutosizeFlags.AutosizeFlag_None ), 
						"View");
		// A 32x32 holder in the top-left corner, pinned to the left and top.
		ContainerView Back = new ContainerView( controller.getContext(),
				new Rect( 0, 0, 32, 32 ),
				"Back", 
				EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
							AutosizeFlags.AutosizeFlag_FixedLeft, 
							AutosizeFlags.AutosizeFlag_FixedTop ) );
		Back.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		Back.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams Back_layoutParams = new ContainerView.LayoutParams( new Rect(0, 0, 32, 32 ) );
		Back.setLayoutParams(Back_layoutParams);
		RootView.addSubview(Back, EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
												AutosizeFlags.AutosizeFlag_FixedLeft, 
												AutosizeFlags.AutosizeFlag_FixedTop ), 
						"Back");
		// Fills Back exactly (32x32). Unlike the help button, its listener calls no script
		// function and goes straight to MainMenu.
		ButtonWithInfo view_6 = new ButtonWithInfo( controller.getContext() );
		String view_6String = AppendLanguage.languageSelectedStringForKey("button_back");
		int view_6ID = controller.getContext().getResources().getIdentifier(view_6String, "drawable", controller.getContext().getPackageName());
		view_6.setImageResource(view_6ID);
		view_6.setOnClickListener(new view_6_pressed());
		view_6.setScaleType(ScaleType.CENTER);
		view_6.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		view_6.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams view_6_layoutParams = new ContainerView.LayoutParams( new Rect(0, 0, 32, 32 ) );
		view_6.setLayoutParams(view_6_layoutParams);
		Back.addSubview(view_6, EnumSet.of( AutosizeFlags.AutosizeFlag_None ), 
						"View");
		// The title image box is 273x40 starting at (22, 6). ScaleType.CENTER centres the image
		// without scaling it, so any part larger than the box is clipped.
		ImageView view_7 = new ImageView( controller.getContext() );
		String view_7String = AppendLanguage.languageSelectedStringForKey("header_settings");
		int view_7ID = controller.getContext().getResources().getIdentifier(view_7String, "drawable", controller.getContext().getPackageName());
		view_7.setImageResource(view_7ID);
		view_7.setScaleType(ScaleType.CENTER);
		view_7.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		view_7.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams view_7_layoutParams = new ContainerView.LayoutParams( new Rect(22, 6, 295, 46 ) );
		view_7.setLayoutParams(view_7_layoutParams);
		RootView.addSubview(view_7, EnumSet.of( AutosizeFlags.AutosizeFlag_None ), 
						"View");
		// Inside this method this local ContainerView hides the imported CustomiseRandomCaller
		// class name. Its 254x84 size (286-32 by 469-385) matches the button placed inside it.
		ContainerView CustomiseRandomCaller = new ContainerView( controller.getContext(),
				new Rect( 32, 385, 286, 469 ),
				"CustomiseRandomCaller", 
				EnumSet.of( AutosizeFlags.AutosizeFlag_None ) );
		CustomiseRandomCaller.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		CustomiseRandomCaller.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams CustomiseRandomCaller_layoutParams = new ContainerView.LayoutParams( new Rect(32, 385, 286, 469 ) );
		CustomiseRandomCaller.setLayoutParams(CustomiseRandomCaller_layoutParams);
		RootView.addSubview(CustomiseRandomCaller, EnumSet.of( AutosizeFlags.AutosizeFlag_None ), 
						"CustomiseRandomCaller");
		ButtonWithInfo view_9 = new ButtonWithInfo( controller.getContext() );
		String view_9String = AppendLanguage.languageSelectedStringForKey("button_customiserandomcaller");
		int view_9ID = controller.getContext().getResources().getIdentifier(view_9String, "drawable", controller.getContext().getPackageName());
		view_9.setImageResource(view_9ID);
		view_9.setOnClickListener(new view_9_pressed());
		view_9.setScaleType(ScaleType.CENTER);
		view_9.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		view_9.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams view_9_layoutParams = new ContainerView.LayoutParams( new Rect(0, 0, 254, 84 ) );
		view_9.setLayoutParams(view_9_layoutParams);
		CustomiseRandomCaller.addSubview(view_9, EnumSet.of( AutosizeFlags.AutosizeFlag_None ), 
						"View");
		// Also 254x84, placed at y 305 to 389, directly above the CustomiseRandomCaller holder.
		ContainerView ChangeLanguage = new ContainerView( controller.getContext(),
				new Rect( 32, 305, 286, 389 ),
				"ChangeLanguage", 
				EnumSet.of( AutosizeFlags.AutosizeFlag_None ) );
		ChangeLanguage.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		ChangeLanguage.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams ChangeLanguage_layoutParams = new ContainerView.LayoutParams( new Rect(32, 305, 286, 389 ) );
		ChangeLanguage.setLayoutParams(ChangeLanguage_layoutParams);
		RootView.addSubview(ChangeLanguage, EnumSet.of( AutosizeFlags.AutosizeFlag_None ), 
						"ChangeLanguage");
		ButtonWithInfo view_11 = new ButtonWithInfo( controller.getContext() );
		String view_11String = AppendLanguage.languageSelectedStringForKey("button_changelanguage");
		int view_11ID = controller.getContext().getResources().getIdentifier(view_11String, "drawable", controller.getContext().getPackageName());
		view_11.setImageResource(view_11ID);
		view_11.setOnClickListener(new view_11_pressed());
		view_11.setScaleType(ScaleType.CENTER);
		view_11.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		view_11.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams view_11_layoutParams = new ContainerView.LayoutParams( new Rect(0, 0, 254, 84 ) );
		view_11.setLayoutParams(view_11_layoutParams);
		ChangeLanguage.addSubview(view_11, EnumSet.of( AutosizeFlags.AutosizeFlag_None ), 
						"View");
		// Declared as LabelWithInfo but built as SingleLineLabelWithInfo, so the cast is needed to
		// reach setSingleLine. Its text is a literal and does not go through AppendLanguage,
		// unlike the images.
		LabelWithInfo PushLabel = new SingleLineLabelWithInfo( controller.getContext() );
		((SingleLineLabelWithInfo)(PushLabel)).setSingleLine();
		PushLabel.setText("Push Messages");
		PushLabel.setTextColor(Color.argb(255, 255, 255, 255));
		// A single FontInfo lookup supplies both the typeface and the size, so both label styles
		// follow the "Default" entry.
		FontInfo fontInfo_PushLabel = controller.getFont("Default");
		PushLabel.setTypeface(fontInfo_PushLabel.Font);
		PushLabel.setTextSize(fontInfo_PushLabel.Size);
		PushLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		PushLabel.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		PushLabel.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams PushLabel_layoutParams = new ContainerView.LayoutParams( new Rect( 32, 107, 185, 147 ) );
		PushLabel.setLayoutParams(PushLabel_layoutParams);
		RootView.addSubview(PushLabel, EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
													AutosizeFlags.AutosizeFlag_VariableWidth, 
													AutosizeFlags.AutosizeFlag_VariableHeight ), 
							"PushLabel");
		// A 75x30 box at (205, 110). SwitchButton is later added to RootView at nearly the same
		// place, not inside this container.
		ContainerView PushContainer = new ContainerView( controller.getContext(),
				new Rect( 205, 110, 280, 140 ),
				"PushContainer", 
				EnumSet.of( AutosizeFlags.AutosizeFlag_None,
							AutosizeFlags.AutosizeFlag_VariableWidth, 
							AutosizeFlags.AutosizeFlag_VariableHeight ) );
		PushContainer.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		PushContainer.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams PushContainer_layoutParams = new ContainerView.LayoutParams( new Rect(205, 110, 280, 140 ) );
		PushContainer.setLayoutParams(PushContainer_layoutParams);
		RootView.addSubview(PushContainer, EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
													AutosizeFlags.AutosizeFlag_VariableWidth, 
													AutosizeFlags.AutosizeFlag_VariableHeight ), 
							"PushContainer");
		LabelWithInfo VolumeLabel = new LabelWithInfo( controller.getContext() );
		// The runs of spaces push the minus and plus signs toward the two ends of the 268-wide
		// box, since Gravity.CENTER centres the whole string.
		VolumeLabel.setText("-           Volume           +");
		VolumeLabel.setTextColor(Color.argb(255, 255, 255, 255));
		FontInfo fontInfo_VolumeLabel = controller.getFont("Default");
		VolumeLabel.setTypeface(fontInfo_VolumeLabel.Font);
		VolumeLabel.setTextSize(fontInfo_VolumeLabel.Size);
		VolumeLabel.setGravity(Gravity.CENTER);
		VolumeLabel.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		VolumeLabel.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams VolumeLabel_layoutParams = new ContainerView.LayoutParams( new Rect( 24, 196, 292, 236 ) );
		VolumeLabel.setLayoutParams(VolumeLabel_layoutParams);
		RootView.addSubview(VolumeLabel, EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
													AutosizeFlags.AutosizeFlag_VariableWidth, 
													AutosizeFlags.AutosizeFlag_VariableHeight ), 
							"VolumeLabel");
		// Nothing is added to this container in this method.
		ContainerView VolumeContainer = new ContainerView( controller.getContext(),
				new Rect( 30, 246, 290, 286 ),
				"VolumeContainer", 
				EnumSet.of( AutosizeFlags.AutosizeFlag_None,
							AutosizeFlags.AutosizeFlag_VariableWidth, 
							AutosizeFlags.AutosizeFlag_VariableHeight ) );
		VolumeContainer.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		VolumeContainer.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams VolumeContainer_layoutParams = new ContainerView.LayoutParams( new Rect(30, 246, 290, 286 ) );
		VolumeContainer.setLayoutParams(VolumeContainer_layoutParams);
		RootView.addSubview(VolumeContainer, EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
													AutosizeFlags.AutosizeFlag_VariableWidth, 
													AutosizeFlags.AutosizeFlag_VariableHeight ), 
							"VolumeContainer");
		// A full-screen container added after the menu buttons. setClickable(false) stops it from
		// claiming taps itself, so under standard view dispatch touches can still reach the views
		// laid out before it.
		ContainerView MovieContainer = new ContainerView( controller.getContext(),
				new Rect( 0, 0, 320, 480 ),
				"MovieContainer", 
				EnumSet.of( AutosizeFlags.AutosizeFlag_None,
							AutosizeFlags.AutosizeFlag_FixedLeft, 
							AutosizeFlags.AutosizeFlag_FixedTop, 
							AutosizeFlags.AutosizeFlag_FixedRight, 
							AutosizeFlags.AutosizeFlag_FixedBottom, 
							AutosizeFlags.AutosizeFlag_VariableWidth,
							AutosizeFlags.AutosizeFlag_VariableHeight ) );
		MovieContainer.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		MovieContainer.setPadding(0, 0, 0, 0);
		MovieContainer.setClickable(false);
		ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams( new Rect(0, 0, 320, 480 ) );
		MovieContainer.setLayoutParams(MovieContainer_layoutParams);
		RootView.addSubview(MovieContainer, EnumSet.of( AutosizeFlags.AutosizeFlag_None, 
													AutosizeFlags.AutosizeFlag_FixedLeft, 
													AutosizeFlags.AutosizeFlag_FixedTop, 
													AutosizeFlags.AutosizeFlag_FixedRight, 
													AutosizeFlags.AutosizeFlag_FixedBottom, 
													AutosizeFlags.AutosizeFlag_VariableWidth,
													AutosizeFlags.AutosizeFlag_VariableHeight ), 
							"MovieContainer");
		// It starts with the "onoffswitch_on" image. Its listener only calls the script function,
		// and nothing in this file swaps the image afterwards.
		ButtonWithInfo SwitchButton = new ButtonWithInfo( controller.getContext() );
		String SwitchButtonString = AppendLanguage.languageSelectedStringForKey("onoffswitch_on");
		int SwitchButtonID = controller.getContext().getResources().getIdentifier(SwitchButtonString, "drawable", controller.getContext().getPackageName());
		SwitchButton.setImageResource(SwitchButtonID);
		SwitchButton.setOnClickListener(new SwitchButton_pressed());
		SwitchButton.setScaleType(ScaleType.CENTER);
		SwitchButton.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
		SwitchButton.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams SwitchButton_layoutParams = new ContainerView.LayoutParams( new Rect( 210, 109, 287, 136 ) );
		SwitchButton.setLayoutParams(SwitchButton_layoutParams);
		// This is the last subview added to RootView, and it overlaps PushContainer's area.
		RootView.addSubview(SwitchButton, EnumSet.of( AutosizeFlags.AutosizeFlag_None ), 
							"SwitchButton");
		// Only the root is returned. Apart from the names passed to addSubview, no ids are set
		// here.
		return RootView;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View rootView = createView( this );
		// The fixed id is what lets onDestroyView find this root again.
		rootView.setId(k_RootViewID);

		// The listener holds the fragment only weakly. It returns false on the first pre-draw
		// after the view exists, so setup runs before anything is shown.
		m_PreDrawListener = new FragmentPreDrawListener(this);
    	rootView.getViewTreeObserver().addOnPreDrawListener(m_PreDrawListener);

		return rootView;
	}
	
	@Override
	public void onDestroyView()
	{
		// View.findViewById also matches the view it is called on, so this returns the root
		// itself, because getView() is that root.
		View rootView = getView().findViewById(k_RootViewID);
		if( null != m_PreDrawListener )
		{
			rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
		}
		// Called before super.onDestroyView, while the fragment still holds the view.
		clearCallbacks(rootView);
		super.onDestroyView();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Registers after super.onStart, whereas onResume registers before super.onResume.
		CustomApplication.AddRunningFragment(this, "Settings");
	}

	@Override
	public void onResume() 
	{
		// Both onStart and onResume register, but only onPause removes, so a normal start calls
		// AddRunningFragment twice with the same fragment and name.
		CustomApplication.AddRunningFragment(this, "Settings");
		super.onResume();
	}

	@Override
	public void onPause() 
	{
		// Unregisters before super.onPause runs.
		CustomApplication.RemoveRunningFragment(this, "Settings");
		super.onPause();
	}
	
	/**
	 * Static and weakly referenced, so the listener attached to the view tree does not by itself
	 * keep the fragment reachable.
	 */
	private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
    {
		WeakReference<GeneratedFragmentBase> m_Fragment;
    	
		public FragmentPreDrawListener( GeneratedFragmentBase fragment )
    	{
    		m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
    	}
    	
        /**
         * Returns false at most once per fragment: only when the fragment still exists, has
         * m_HasDoneSetup false and has a view. In every other case it returns true and the frame
         * draws normally. If the view is still null, setup is retried on the next pre-draw.
         */
        @Override
		public boolean onPreDraw()
		{
			// Runs the setup once and skips that frame so the new layout gets drawn
			boolean proceed = true;
        	if( null != m_Fragment.get() ) 
        	{
        		GeneratedFragmentBase fragment = (GeneratedFragmentBase)m_Fragment.get();
        		if( !fragment.m_HasDoneSetup ) 
        		{
        			if( null != fragment.getView() ) 
        			{
	        			// The script's SetupSettings runs before setupViews. The flag is set only
	        			// after both, so the requestLayout that follows leads to a normal draw.
	        			ScriptState.CallFunction("void SetupSettings()");
		        		fragment.setupViews();
		        		fragment.m_HasDoneSetup = true;
		        		fragment.getView().requestLayout();
		        		proceed = false;
        			}
        		}
        	}
        	return proceed;
		}
    };
	/**
	 * Each listener first calls setupScriptInfo when the clicked view is a ButtonWithInfo or a
	 * subclass of it, which every button in createView is, so that step runs before any script
	 * call or navigation.
	 */
	private static class SwitchButton_pressed implements View.OnClickListener
	{
		public void onClick( View view )
		{
			if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
					((ButtonWithInfo)view).setupScriptInfo();
			}
			// The switch's behaviour lives entirely in this script function.
			ScriptState.CallFunction("void Settings_Gen_SwitchButton_pressed()");
		}
	};
	/**
	 * Runs the script function first and then pushes SelectLanguage, so the script runs before the
	 * screen changes.
	 */
	private static class view_11_pressed implements View.OnClickListener
	{
		public void onClick( View view )
		{
			if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
					((ButtonWithInfo)view).setupScriptInfo();
			}
			ScriptState.CallFunction("void Settings_Gen_view_11_pressed()");
			// The view's Context must be a GeneratedActivityBase, or this cast throws
			// ClassCastException; the same holds in every navigating listener.
			GeneratedActivityBase activity = (GeneratedActivityBase)view.getContext();
			SelectLanguage fragment = new SelectLanguage();
			activity.pushFragment(fragment, false, true);
		}
	};
	private static class view_4_pressed implements View.OnClickListener
	{
		public void onClick( View view )
		{
			if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
					((ButtonWithInfo)view).setupScriptInfo();
			}
			// Help only runs the script; the screen stays on Settings.
			ScriptState.CallFunction("void Settings_Gen_view_4_pressed()");
		}
	};
	private static class view_6_pressed implements View.OnClickListener
	{
		public void onClick( View view )
		{
			if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
					((ButtonWithInfo)view).setupScriptInfo();
			}
			// The back button navigates without running any script function.
			GeneratedActivityBase activity = (GeneratedActivityBase)view.getContext();
			MainMenu fragment = new MainMenu();
			activity.pushFragment(fragment, false, true);
		}
	};
	private static class view_9_pressed implements View.OnClickListener
	{
		public void onClick( View view )
		{
			if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
					((ButtonWithInfo)view).setupScriptInfo();
			}
			GeneratedActivityBase activity = (GeneratedActivityBase)view.getContext();
			// Here CustomiseRandomCaller is the imported fragment class, because the ContainerView
			// local with the same name exists only inside createView.
			CustomiseRandomCaller fragment = new CustomiseRandomCaller();
			activity.pushFragment(fragment, false, true);
		}
	};
}
