/*
 * Builds a fragment whose view tree is a 320x480 root holding a full-size background image, a
 * top-right help button, a bottom continue button, a centered "MY TURN!" label and a full-size
 * overlay container. onCreateView builds the tree and attaches a pre-draw listener. On the first
 * draw after the view exists, that listener calls the script's SetupPlayerTurn, then setupViews,
 * requests a new layout and skips that frame. Setup and button taps reach script functions through
 * ScriptState by signature string. The fragment registers itself with CustomApplication as
 * "PlayerTurn" while started or resumed and unregisters on pause.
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

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class PlayerTurn_Gen extends GeneratedFragmentBase
{
	/**
	 * Kept so onDestroyView can detach the same listener instance that onCreateView attached; it
	 * is null until onCreateView runs.
	 */
	FragmentPreDrawListener m_PreDrawListener;

	/**
	 * Builds the whole tree in fixed 320x480 coordinates and returns the root without attaching
	 * it. Each child is placed by a Rect (left, top, right, bottom) relative to its parent and
	 * resized according to its AutosizeFlags set.
	 */
	protected View createView(PlayerTurn_Gen controller) {
		ContainerView RootView;
		ImageView Background;
		ContainerView Info;
		ButtonWithInfo view_3;
		ContainerView Continue;
		ButtonWithInfo view_5;
		LabelWithInfo Turn;
		ContainerView MovieContainer;
		final ContainerView.LayoutParams Background_layoutParams;
		final ContainerView.LayoutParams Turn_layoutParams;
		final ContainerView.LayoutParams view_3_layoutParams;
		final ContainerView.LayoutParams view_5_layoutParams;
		final ContainerView.LayoutParams Info_layoutParams;
		final ContainerView.LayoutParams Continue_layoutParams;
		final ContainerView.LayoutParams MovieContainer_layoutParams;

		// The root spans the full design area with every fixed and variable flag set, so it
		// follows its parent on all sides.
		RootView = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480),"RootView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		// ColorDrawable takes an ARGB int, and 0xFFFFFF has alpha 0, so this background is fully
		// transparent; the same value is used for every view here.
		RootView.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		RootView.setPadding(0,0,0,0);

		Background = new ImageView(controller.getContext());
		// The drawable name comes from AppendLanguage for this key and is then resolved by name at
		// runtime; getIdentifier returns 0 when no drawable has that name.
		String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_playersturn");
		int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
		Background.setImageResource(BackgroundID);
		Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
		Background.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		Background.setPadding(0,0,0,0);
		Background_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
		Background.setLayoutParams(Background_layoutParams);
		RootView.addSubview(Background, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Background");

		// A 39x39 box pinned to the top-right corner: x 281 to 320, y 0 to 39.
		Info = new ContainerView(controller.getContext(), new Rect(281, 0, 320, 39),"Info", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
		Info.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		Info.setPadding(0,0,0,0);
		Info_layoutParams = new ContainerView.LayoutParams(new Rect(281, 0, 320, 39));
		Info.setLayoutParams(Info_layoutParams);
		RootView.addSubview(Info, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Info");

		view_3 = new ButtonWithInfo(controller.getContext());
		String view_3String = AppendLanguage.languageSelectedStringForKey("button_help");
		int view_3ID = controller.getContext().getResources().getIdentifier(view_3String, "drawable", controller.getContext().getPackageName());
		view_3.setImageResource(view_3ID);
		view_3.setOnClickListener(new view_3_pressed());
		view_3.setScaleType(ImageView.ScaleType.CENTER);
		view_3.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		view_3.setPadding(0,0,0,0);
		// This Rect is relative to Info, so the help button fills Info's 39x39 exactly.
		view_3_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 39, 39));
		view_3.setLayoutParams(view_3_layoutParams);
		Info.addSubview(view_3, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");

		// A 238x84 area near the bottom, from x 51 to 289 and y 390 to 474, which leaves 6 units
		// below it.
		Continue = new ContainerView(controller.getContext(), new Rect(51, 390, 289, 474),"Continue", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		Continue.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		Continue.setPadding(0,0,0,0);
		Continue_layoutParams = new ContainerView.LayoutParams(new Rect(51, 390, 289, 474));
		Continue.setLayoutParams(Continue_layoutParams);
		RootView.addSubview(Continue, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Continue");

		view_5 = new ButtonWithInfo(controller.getContext());
		String view_5String = AppendLanguage.languageSelectedStringForKey("button_continue");
		int view_5ID = controller.getContext().getResources().getIdentifier(view_5String, "drawable", controller.getContext().getPackageName());
		view_5.setImageResource(view_5ID);
		view_5.setOnClickListener(new view_5_pressed());
		view_5.setScaleType(ImageView.ScaleType.CENTER);
		view_5.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		view_5.setPadding(0,0,0,0);
		// Fills Continue exactly: 289 - 51 = 238 wide and 474 - 390 = 84 tall.
		view_5_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 238, 84));
		view_5.setLayoutParams(view_5_layoutParams);
		Continue.addSubview(view_5, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");

		Turn = new LabelWithInfo(controller.getContext());
		Turn.setText("MY TURN!");
		Turn.setTextColor(Color.argb(255,165,46,140));
		GeneratedFragmentBase.FontInfo fontInfo_Turn;
		// Both the typeface and the text size come from this one named font entry, so changing
		// "Massive" changes both.
		fontInfo_Turn = controller.getFont("Massive");
		Turn.setTypeface(fontInfo_Turn.Font);
		Turn.setTextSize(fontInfo_Turn.Size);
		Turn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		Turn.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		Turn.setPadding(0,0,0,0);
		// Full width and 259 tall (y 115 to 374), with the text centered on both axes inside that
		// band.
		Turn_layoutParams = new ContainerView.LayoutParams(new Rect(0, 115, 320, 374));
		Turn.setLayoutParams(Turn_layoutParams);
		RootView.addSubview(Turn, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Turn");

		// Uses the same full-area bounds and flags as RootView, so it covers the area of every
		// other child.
		MovieContainer = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480),"MovieContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		MovieContainer.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		MovieContainer.setPadding(0,0,0,0);
		MovieContainer.setClickable(false);
		MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
		MovieContainer.setLayoutParams(MovieContainer_layoutParams);
		RootView.addSubview(MovieContainer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");

		return RootView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The id lets onDestroyView find this root again through getView().
		View v = createView(this);
		v.setId(k_RootViewID);

		FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
		m_PreDrawListener = newObserver;
		// Setup is deferred to the first pre-draw, by which time getView() returns this root.
		v.getViewTreeObserver().addOnPreDrawListener(newObserver);

		return v;
	}
	
	@Override
	public void onDestroyView() {
		// The listener is removed before clearCallbacks and super.onDestroyView, so it cannot fire
		// on a view that is being torn down.
		View rootView = this.getView().findViewById(k_RootViewID);
		if( m_PreDrawListener != null )
		{
			rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
		}
				
		clearCallbacks(rootView);
		super.onDestroyView();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Registration happens in both onStart and onResume, while onPause removes it, so the
		// fragment registers again each time it resumes after a pause.
		CustomApplication.AddRunningFragment(this, "PlayerTurn");
	}

	@Override
	public void onResume() {
		CustomApplication.AddRunningFragment(this, "PlayerTurn");

		super.onResume();
	}
	
	@Override
	public void onPause() {
		CustomApplication.RemoveRunningFragment(this, "PlayerTurn");

		super.onPause();
	}
	
	/**
	 * A static nested class holding only a weak reference, so the view tree's observer does not
	 * keep the fragment alive once it is otherwise unreachable.
	 */
	private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
	{
		WeakReference<GeneratedFragmentBase> m_Fragment;
		
		public FragmentPreDrawListener(GeneratedFragmentBase fragment)
		{
			m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
		}
		
		@Override
		public boolean onPreDraw() 
		{
			// True lets the frame draw. It stays true once setup is done, before the view exists,
			// or after the fragment has been collected.
			boolean proceed = true;

			if( m_Fragment.get() != null )
			{
				GeneratedFragmentBase fragment = m_Fragment.get();
				
				// This flag limits setup to a single run per fragment, even though onPreDraw fires
				// before every frame.
				if( fragment.m_HasDoneSetup == false )
				{
					if( fragment.getView() != null )
					{
						// The script's setup runs before setupViews, so setupViews sees whatever
						// state the script has prepared.
						ScriptState.CallFunction("void SetupPlayerTurn()");
						
						fragment.setupViews();
						fragment.m_HasDoneSetup = true;
						
						fragment.getView().requestLayout();
						
						// Skip this frame so the views are drawn after the new layout pass
						proceed = false;
					}
				}
			}
		
			return proceed;
		}
	}

	/**
	 * Forwards taps on the help button to the script, which finds the handler by its signature
	 * string.
	 */
	private static class view_3_pressed implements View.OnClickListener 
	{
		@Override
		public void onClick(View view) 
		{
			// isAssignableFrom on the runtime class acts as an instanceof check. The cast runs
			// only for ButtonWithInfo views, and the script handler is called either way.
			if( ButtonWithInfo.class.isAssignableFrom(view.getClass()) )
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			ScriptState.CallFunction("void PlayerTurn_Gen_view_3_pressed()");
		}
	}

	/**
	 * Forwards taps on the continue button the same way as the help button handler.
	 */
	private static class view_5_pressed implements View.OnClickListener 
	{
		@Override
		public void onClick(View view) 
		{
			if( ButtonWithInfo.class.isAssignableFrom(view.getClass()) )
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			ScriptState.CallFunction("void PlayerTurn_Gen_view_5_pressed()");
		}
	}

}
