/*
 * Builds the in-game screen as a fragment whose whole view tree is made in code. The root holds a
 * background, a turn label, four stacked action buttons, help, cancel and save corner buttons, two
 * confirmation popups, an empty container, and keypad and phonebook panels; the popups and panels
 * start hidden. onCreateView calls createView, tags the root with k_RootViewID and registers a
 * pre-draw listener. On the first draw while setup is still pending, that listener runs the script
 * function "void SetupInGame()" and then setupViews, once. Each button gets its own static click
 * listener: most name a "void InGame_Gen_..._pressed()" script function, one pushes a MainMenu
 * fragment, and the rest only call setupScriptInfo.
 */
package com.fenvodex.autogen;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.fenvodex.genclasses.MainMenu;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

/**
 * Fragment for the in-game screen. Its view tree comes from createView, and its one-time script
 * setup is run by the nested pre-draw listener rather than by onCreateView itself, so setup
 * happens only once a view exists and is about to be drawn.
 */
public class InGame_Gen extends GeneratedFragmentBase
{
	/**
	 * The pre-draw listener registered on the root view in onCreateView, kept so onDestroyView can
	 * remove the same instance from the view tree observer. It stays null until onCreateView runs,
	 * which is why onDestroyView tests it before use.
	 */
	FragmentPreDrawListener m_PreDrawListener;
	
	/**
	 * Builds and returns the complete view tree. controller supplies the Context for every view
	 * and the FontInfo lookups, and is not stored. Each child is placed with a
	 * ContainerView.LayoutParams built from a Rect of left, top, right and bottom inside its
	 * parent, on a 320 by 480 design frame. Each child is then attached with addSubview, together
	 * with an autosize flag set and a name. Views are visible unless they are set GONE below.
	 */
	protected View createView(InGame_Gen controller)
	{
		// The root is a 320 by 480 ContainerView. For each ContainerView child, the autosize set
		// is written out twice: once for its constructor and once for the addSubview call that
		// attaches it. The two copies are separate, so editing one does not change the other.
		ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "RootView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		// Color.argb with alpha 0 gives a fully transparent fill, so the root shows whatever lies
		// behind it. The same transparent white recurs throughout createView, which leaves the
		// images and labels as the visible content.
		RootView.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		RootView.setPadding(0, 0, 0, 0);
		
		
		// Full-screen background image, added to RootView ahead of every other child.
		ImageView Background = new ImageView(controller.getContext());
		// AppendLanguage.languageSelectedStringForKey turns the key "bg_mainmenu" into a resource
		// name. That name, not the key itself, is what gets looked up on the next line. The same
		// two-step lookup is repeated for every image and button below.
		String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_mainmenu");
		// getIdentifier searches the drawables of the app's own package for that name and returns
		// 0 when none matches. That 0 is then passed straight to setImageResource.
		int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
		Background.setImageResource(BackgroundID);
		// CENTER_CROP scales the image to cover the whole view while keeping its aspect ratio,
		// trimming whatever overflows, so the background fills the frame whatever the view's
		// shape.
		Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
		Background.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Background.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,321,482));
		Background.setLayoutParams(Background_layoutParams);
		RootView.addSubview(Background, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Background");
		// Declared as LabelWithInfo but built as SingleLineLabelWithInfo. The setSingleLine call
		// that follows is made on that instance.
		LabelWithInfo Turn = new SingleLineLabelWithInfo(controller.getContext());
		Turn.setSingleLine();
		// The text is set here as a literal, unlike the images, whose names go through
		// AppendLanguage.
		Turn.setText("My turn");
		Turn.setTextColor(Color.argb(255, 255, 255, 255));
		// getFont takes a font name and returns a FontInfo whose Font and Size are copied onto the
		// label. The labels in createView use "Default", "SmartSmall" or "Smart".
		FontInfo fontInfo_Turn = controller.getFont("Default");
		Turn.setTypeface(fontInfo_Turn.Font);
		Turn.setTextSize(fontInfo_Turn.Size);
		// Gravity.CENTER centres the text both horizontally and vertically within the label's 320
		// by 40 frame.
		Turn.setGravity(Gravity.CENTER);
		Turn.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Turn.setPadding(0, 0, 0, 0);
		
		// Spans the full width from y 112 to 152. The first action button begins at y 144 in
		// ButtonContainer, whose origin is the root's, so the two frames overlap by 8 pixels.
		ContainerView.LayoutParams Turn_layoutParams = new ContainerView.LayoutParams(new Rect(0,112,320,152));
		Turn.setLayoutParams(Turn_layoutParams);
		// Unlike the root's set, this one leaves out FixedTop and FixedBottom while keeping
		// FixedLeft and FixedRight and both variable sizes.
		RootView.addSubview(Turn, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Turn");
		// Groups the four action buttons under one full-frame parent. Because it sits at (0,0) in
		// RootView, the coordinates of its children equal root coordinates.
		ContainerView ButtonContainer = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "ButtonContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		ButtonContainer.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		ButtonContainer.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams ButtonContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		ButtonContainer.setLayoutParams(ButtonContainer_layoutParams);
		RootView.addSubview(ButtonContainer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "ButtonContainer");
		// Each action-button wrapper takes only AutosizeFlag_None. DialSomeone is 189 by 89 (319 −
		// 130 and 233 − 144), exactly the size of the button placed at (0,0) inside it.
		ContainerView DialSomeone = new ContainerView(controller.getContext(), new Rect(130,144,319,233), "DialSomeone", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		DialSomeone.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		DialSomeone.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams DialSomeone_layoutParams = new ContainerView.LayoutParams(new Rect(130,144,319,233));
		DialSomeone.setLayoutParams(DialSomeone_layoutParams);
		ButtonContainer.addSubview(DialSomeone, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "DialSomeone");
		// ButtonWithInfo is given an image resource and a scale type, so it is drawn from the
		// "button_dialsomeone" image rather than from text.
		ButtonWithInfo view_5 = new ButtonWithInfo(controller.getContext());
		String view_5String = AppendLanguage.languageSelectedStringForKey("button_dialsomeone");
		int view_5ID = controller.getContext().getResources().getIdentifier(view_5String, "drawable", controller.getContext().getPackageName());
		view_5.setImageResource(view_5ID);
		// Each button gets a fresh instance of its own static nested listener class. Because the
		// classes are static, the listeners hold no reference to this fragment.
		View.OnClickListener view_5_onClicker = new view_5_pressed();
		view_5.setOnClickListener(view_5_onClicker);
		// CENTER draws the image at its own size in the middle of the 189 by 89 frame without
		// scaling. Any part larger than the frame falls outside the view's bounds.
		view_5.setScaleType(ImageView.ScaleType.CENTER);
		view_5.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_5.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_5_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,189,89));
		view_5.setLayoutParams(view_5_layoutParams);
		// Many children are added under the name "View", so that name does not single out one view
		// in the tree.
		DialSomeone.addSubview(view_5, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// UsePhonebook runs from y 211 to 300, starting 22 pixels before DialSomeone ends at 233,
		// so the two 89-pixel-tall frames overlap.
		ContainerView UsePhonebook = new ContainerView(controller.getContext(), new Rect(130,211,319,300), "UsePhonebook", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		UsePhonebook.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		UsePhonebook.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams UsePhonebook_layoutParams = new ContainerView.LayoutParams(new Rect(130,211,319,300));
		UsePhonebook.setLayoutParams(UsePhonebook_layoutParams);
		ButtonContainer.addSubview(UsePhonebook, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "UsePhonebook");
		ButtonWithInfo view_7 = new ButtonWithInfo(controller.getContext());
		String view_7String = AppendLanguage.languageSelectedStringForKey("button_usephonebook");
		int view_7ID = controller.getContext().getResources().getIdentifier(view_7String, "drawable", controller.getContext().getPackageName());
		view_7.setImageResource(view_7ID);
		View.OnClickListener view_7_onClicker = new view_7_pressed();
		view_7.setOnClickListener(view_7_onClicker);
		view_7.setScaleType(ImageView.ScaleType.CENTER);
		view_7.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_7.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_7_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,189,89));
		view_7.setLayoutParams(view_7_layoutParams);
		UsePhonebook.addSubview(view_7, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Guess runs from y 276 to 365, overlapping UsePhonebook's bottom edge at 300 by 24
		// pixels. The column's tops step by 67, 65 and 64 pixels (144, 211, 276, 340).
		ContainerView Guess = new ContainerView(controller.getContext(), new Rect(130,276,319,365), "Guess", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		Guess.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Guess.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Guess_layoutParams = new ContainerView.LayoutParams(new Rect(130,276,319,365));
		Guess.setLayoutParams(Guess_layoutParams);
		ButtonContainer.addSubview(Guess, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Guess");
		ButtonWithInfo view_9 = new ButtonWithInfo(controller.getContext());
		String view_9String = AppendLanguage.languageSelectedStringForKey("button_guess");
		int view_9ID = controller.getContext().getResources().getIdentifier(view_9String, "drawable", controller.getContext().getPackageName());
		view_9.setImageResource(view_9ID);
		View.OnClickListener view_9_onClicker = new view_9_pressed();
		view_9.setOnClickListener(view_9_onClicker);
		view_9.setScaleType(ImageView.ScaleType.CENTER);
		view_9.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_9.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_9_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,189,89));
		view_9.setLayoutParams(view_9_layoutParams);
		Guess.addSubview(view_9, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// SkipTurn ends at y 429, while the bottom corner boxes for cancel and save begin at y
		// 422.
		ContainerView SkipTurn = new ContainerView(controller.getContext(), new Rect(130,340,319,429), "SkipTurn", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		SkipTurn.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		SkipTurn.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams SkipTurn_layoutParams = new ContainerView.LayoutParams(new Rect(130,340,319,429));
		SkipTurn.setLayoutParams(SkipTurn_layoutParams);
		ButtonContainer.addSubview(SkipTurn, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "SkipTurn");
		// Named SkipTurnButton rather than with a view_ number; its listener class,
		// SkipTurnButton_pressed, follows the same name.
		ButtonWithInfo SkipTurnButton = new ButtonWithInfo(controller.getContext());
		String SkipTurnButtonString = AppendLanguage.languageSelectedStringForKey("button_skipturn");
		int SkipTurnButtonID = controller.getContext().getResources().getIdentifier(SkipTurnButtonString, "drawable", controller.getContext().getPackageName());
		SkipTurnButton.setImageResource(SkipTurnButtonID);
		View.OnClickListener SkipTurnButton_onClicker = new SkipTurnButton_pressed();
		SkipTurnButton.setOnClickListener(SkipTurnButton_onClicker);
		SkipTurnButton.setScaleType(ImageView.ScaleType.CENTER);
		SkipTurnButton.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		SkipTurnButton.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams SkipTurnButton_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,189,89));
		SkipTurnButton.setLayoutParams(SkipTurnButton_layoutParams);
		SkipTurn.addSubview(SkipTurnButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "SkipTurnButton");
		// A 39 by 39 box in the top-right corner (281 to 320 across, 0 to 39 down), flagged
		// FixedTop and FixedRight.
		ContainerView Info = new ContainerView(controller.getContext(), new Rect(281,0,320,39), "Info", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
		Info.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Info.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Info_layoutParams = new ContainerView.LayoutParams(new Rect(281,0,320,39));
		Info.setLayoutParams(Info_layoutParams);
		RootView.addSubview(Info, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Info");
		// Help button for the main layer, keyed "button_help". The keypad and phonebook panels
		// each build their own help button from the same key, each with its own listener class.
		ButtonWithInfo view_13 = new ButtonWithInfo(controller.getContext());
		String view_13String = AppendLanguage.languageSelectedStringForKey("button_help");
		int view_13ID = controller.getContext().getResources().getIdentifier(view_13String, "drawable", controller.getContext().getPackageName());
		view_13.setImageResource(view_13ID);
		View.OnClickListener view_13_onClicker = new view_13_pressed();
		view_13.setOnClickListener(view_13_onClicker);
		view_13.setScaleType(ImageView.ScaleType.CENTER);
		view_13.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_13.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_13_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,39,39));
		view_13.setLayoutParams(view_13_layoutParams);
		Info.addSubview(view_13, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Bottom-left box of 112 by 58 (0 to 112 across, 422 to 480 down), flagged FixedLeft and
		// FixedBottom. Its button fills it from (0,0).
		ContainerView CancelCurrentGame = new ContainerView(controller.getContext(), new Rect(0,422,112,480), "CancelCurrentGame", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom));
		CancelCurrentGame.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		CancelCurrentGame.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams CancelCurrentGame_layoutParams = new ContainerView.LayoutParams(new Rect(0,422,112,480));
		CancelCurrentGame.setLayoutParams(CancelCurrentGame_layoutParams);
		RootView.addSubview(CancelCurrentGame, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom), "CancelCurrentGame");
		ButtonWithInfo view_15 = new ButtonWithInfo(controller.getContext());
		String view_15String = AppendLanguage.languageSelectedStringForKey("button_cancelcurrentgame");
		int view_15ID = controller.getContext().getResources().getIdentifier(view_15String, "drawable", controller.getContext().getPackageName());
		view_15.setImageResource(view_15ID);
		View.OnClickListener view_15_onClicker = new view_15_pressed();
		view_15.setOnClickListener(view_15_onClicker);
		view_15.setScaleType(ImageView.ScaleType.CENTER);
		view_15.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_15.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_15_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,112,58));
		view_15.setLayoutParams(view_15_layoutParams);
		CancelCurrentGame.addSubview(view_15, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Mirrors the cancel box on the right: 208 + 112 = 320 puts its right edge on the frame's
		// edge. It is flagged FixedRight and FixedBottom.
		ContainerView SaveCurrentGame = new ContainerView(controller.getContext(), new Rect(208,422,320,480), "SaveCurrentGame", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom));
		SaveCurrentGame.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		SaveCurrentGame.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams SaveCurrentGame_layoutParams = new ContainerView.LayoutParams(new Rect(208,422,320,480));
		SaveCurrentGame.setLayoutParams(SaveCurrentGame_layoutParams);
		RootView.addSubview(SaveCurrentGame, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom), "SaveCurrentGame");
		ButtonWithInfo view_17 = new ButtonWithInfo(controller.getContext());
		String view_17String = AppendLanguage.languageSelectedStringForKey("button_savecurrentgame");
		int view_17ID = controller.getContext().getResources().getIdentifier(view_17String, "drawable", controller.getContext().getPackageName());
		view_17.setImageResource(view_17ID);
		View.OnClickListener view_17_onClicker = new view_17_pressed();
		view_17.setOnClickListener(view_17_onClicker);
		view_17.setScaleType(ImageView.ScaleType.CENTER);
		view_17.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_17.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_17_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,112,58));
		view_17.setLayoutParams(view_17_layoutParams);
		SaveCurrentGame.addSubview(view_17, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Full-frame overlay for the save confirmation. It holds a full-screen touch trap and,
		// after it, a 291 by 280 dialog.
		ContainerView SavePopup = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "SavePopup", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		SavePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		SavePopup.setPadding(0, 0, 0, 0);
		// GONE hides the popup and removes it from layout, so it neither draws nor receives
		// touches until its visibility is changed.
		SavePopup.setVisibility(View.GONE);
		
		ContainerView.LayoutParams SavePopup_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		SavePopup.setLayoutParams(SavePopup_layoutParams);
		RootView.addSubview(SavePopup, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "SavePopup");
		// First child of SavePopup, covering the same 320 by 480 area as its parent.
		ContainerView view_19 = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		view_19.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_19.setPadding(0, 0, 0, 0);
		
		// Trap any touch events
		view_19.setOnTouchListener(new View.OnTouchListener()
		{	// onTouch
			// Returning true marks each touch that reaches this view as consumed. While the popup
			// is showing, taps on the trap therefore stop here instead of reaching the main
			// buttons underneath.
			public boolean onTouch(View v, MotionEvent event)
			{
				return true;
			}	// onTouch
	
		});
		
		ContainerView.LayoutParams view_19_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		view_19.setLayoutParams(view_19_layoutParams);
		SavePopup.addSubview(view_19, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "View");
		// The dialog box is 291 by 280 (306 − 15 and 390 − 110). It is added to SavePopup after
		// view_19.
		ContainerView view_20 = new ContainerView(controller.getContext(), new Rect(15,110,306,390), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		view_20.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_20.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_20_layoutParams = new ContainerView.LayoutParams(new Rect(15,110,306,390));
		view_20.setLayoutParams(view_20_layoutParams);
		SavePopup.addSubview(view_20, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// The frame image from "popup_frame_medium" matches the dialog's 291 by 280 size. The
		// cancel popup reuses the same key and geometry.
		ImageView view_21 = new ImageView(controller.getContext());
		String view_21String = AppendLanguage.languageSelectedStringForKey("popup_frame_medium");
		int view_21ID = controller.getContext().getResources().getIdentifier(view_21String, "drawable", controller.getContext().getPackageName());
		view_21.setImageResource(view_21ID);
		view_21.setScaleType(ImageView.ScaleType.CENTER);
		view_21.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_21.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_21_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,291,280));
		view_21.setLayoutParams(view_21_layoutParams);
		view_20.addSubview(view_21, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Built as a plain LabelWithInfo, without the setSingleLine call made on Turn. Its box is
		// 198 by 55 (48 to 246 across, 15 to 70 down).
		LabelWithInfo SavedHeader = new LabelWithInfo(controller.getContext());
		SavedHeader.setText("Saved!");
		SavedHeader.setTextColor(Color.argb(255, 255, 255, 255));
		FontInfo fontInfo_SavedHeader = controller.getFont("Default");
		SavedHeader.setTypeface(fontInfo_SavedHeader.Font);
		SavedHeader.setTextSize(fontInfo_SavedHeader.Size);
		SavedHeader.setGravity(Gravity.CENTER);
		SavedHeader.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		SavedHeader.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams SavedHeader_layoutParams = new ContainerView.LayoutParams(new Rect(48,15,246,70));
		SavedHeader.setLayoutParams(SavedHeader_layoutParams);
		view_20.addSubview(SavedHeader, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "SavedHeader");
		// Body text in a 235 by 116 box (28 to 263, 72 to 188). Its bottom at 188 reaches 15
		// pixels into the button row, which starts at 173.
		LabelWithInfo SavedBody = new LabelWithInfo(controller.getContext());
		SavedBody.setText("Would you like to continue with your current game or go to the main menu?");
		SavedBody.setTextColor(Color.argb(255, 255, 255, 255));
		FontInfo fontInfo_SavedBody = controller.getFont("SmartSmall");
		SavedBody.setTypeface(fontInfo_SavedBody.Font);
		SavedBody.setTextSize(fontInfo_SavedBody.Size);
		SavedBody.setGravity(Gravity.CENTER);
		SavedBody.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		SavedBody.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams SavedBody_layoutParams = new ContainerView.LayoutParams(new Rect(28,72,263,188));
		SavedBody.setLayoutParams(SavedBody_layoutParams);
		view_20.addSubview(SavedBody, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "SavedBody");
		// Left button slot of the dialog, 144 by 89 at (10,173). Its button is keyed
		// "button_popup_continue".
		ContainerView Continue = new ContainerView(controller.getContext(), new Rect(10,173,154,262), "Continue", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		Continue.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Continue.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Continue_layoutParams = new ContainerView.LayoutParams(new Rect(10,173,154,262));
		Continue.setLayoutParams(Continue_layoutParams);
		view_20.addSubview(Continue, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Continue");
		ButtonWithInfo view_25 = new ButtonWithInfo(controller.getContext());
		String view_25String = AppendLanguage.languageSelectedStringForKey("button_popup_continue");
		int view_25ID = controller.getContext().getResources().getIdentifier(view_25String, "drawable", controller.getContext().getPackageName());
		view_25.setImageResource(view_25ID);
		View.OnClickListener view_25_onClicker = new view_25_pressed();
		view_25.setOnClickListener(view_25_onClicker);
		view_25.setScaleType(ImageView.ScaleType.CENTER);
		view_25.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_25.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_25_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,144,89));
		view_25.setLayoutParams(view_25_layoutParams);
		Continue.addSubview(view_25, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// This local ContainerView shares its name with the imported MainMenu fragment class; the
		// class itself is used only in view_27_pressed. Its 144 by 89 slot starts at x 136, 18
		// pixels before Continue ends at 154.
		ContainerView MainMenu = new ContainerView(controller.getContext(), new Rect(136,173,280,262), "MainMenu", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		MainMenu.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		MainMenu.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams MainMenu_layoutParams = new ContainerView.LayoutParams(new Rect(136,173,280,262));
		MainMenu.setLayoutParams(MainMenu_layoutParams);
		view_20.addSubview(MainMenu, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "MainMenu");
		// Main-menu button of the save popup. Its listener switches screens in Java instead of
		// naming a script function.
		ButtonWithInfo view_27 = new ButtonWithInfo(controller.getContext());
		String view_27String = AppendLanguage.languageSelectedStringForKey("button_popup_mainmenu");
		int view_27ID = controller.getContext().getResources().getIdentifier(view_27String, "drawable", controller.getContext().getPackageName());
		view_27.setImageResource(view_27ID);
		View.OnClickListener view_27_onClicker = new view_27_pressed();
		view_27.setOnClickListener(view_27_onClicker);
		view_27.setScaleType(ImageView.ScaleType.CENTER);
		view_27.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_27.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_27_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,144,89));
		view_27.setLayoutParams(view_27_layoutParams);
		MainMenu.addSubview(view_27, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Repeats SavePopup's structure: GONE at start, a full-screen trap first, then a 291 by
		// 280 dialog at (15,110) with the same frame image and two 144 by 89 button slots.
		ContainerView CancelPopup = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "CancelPopup", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		CancelPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		CancelPopup.setPadding(0, 0, 0, 0);
		CancelPopup.setVisibility(View.GONE);
		
		ContainerView.LayoutParams CancelPopup_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		CancelPopup.setLayoutParams(CancelPopup_layoutParams);
		RootView.addSubview(CancelPopup, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "CancelPopup");
		// Plays the same role for this popup as view_19 does for the save popup.
		ContainerView view_29 = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		view_29.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_29.setPadding(0, 0, 0, 0);
		
		// Trap any touch events
		view_29.setOnTouchListener(new View.OnTouchListener()
		{	// onTouch
			// Consuming the event here keeps taps from falling through to the main screen while
			// the cancel question is shown.
			public boolean onTouch(View v, MotionEvent event)
			{
				return true;
			}	// onTouch
	
		});
		
		ContainerView.LayoutParams view_29_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		view_29.setLayoutParams(view_29_layoutParams);
		CancelPopup.addSubview(view_29, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "View");
		ContainerView view_30 = new ContainerView(controller.getContext(), new Rect(15,110,306,390), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		view_30.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_30.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_30_layoutParams = new ContainerView.LayoutParams(new Rect(15,110,306,390));
		view_30.setLayoutParams(view_30_layoutParams);
		CancelPopup.addSubview(view_30, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		ImageView view_31 = new ImageView(controller.getContext());
		String view_31String = AppendLanguage.languageSelectedStringForKey("popup_frame_medium");
		int view_31ID = controller.getContext().getResources().getIdentifier(view_31String, "drawable", controller.getContext().getPackageName());
		view_31.setImageResource(view_31ID);
		view_31.setScaleType(ImageView.ScaleType.CENTER);
		view_31.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_31.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_31_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,291,280));
		view_31.setLayoutParams(view_31_layoutParams);
		view_30.addSubview(view_31, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// The header box spans 48 to 246 across and 16 to 71 down, one pixel lower than
		// SavedHeader's 15 to 70.
		LabelWithInfo CancelHeader = new LabelWithInfo(controller.getContext());
		CancelHeader.setText("Cancel Current Game?");
		CancelHeader.setTextColor(Color.argb(255, 255, 255, 255));
		FontInfo fontInfo_CancelHeader = controller.getFont("Default");
		CancelHeader.setTypeface(fontInfo_CancelHeader.Font);
		CancelHeader.setTextSize(fontInfo_CancelHeader.Size);
		CancelHeader.setGravity(Gravity.CENTER);
		CancelHeader.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		CancelHeader.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams CancelHeader_layoutParams = new ContainerView.LayoutParams(new Rect(48,16,246,71));
		CancelHeader.setLayoutParams(CancelHeader_layoutParams);
		view_30.addSubview(CancelHeader, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "CancelHeader");
		LabelWithInfo CancelBody = new LabelWithInfo(controller.getContext());
		// The two newline characters put one blank line between the question and the warning.
		CancelBody.setText("Are you sure?\n\nAll game data will be lost.");
		CancelBody.setTextColor(Color.argb(255, 255, 255, 255));
		FontInfo fontInfo_CancelBody = controller.getFont("SmartSmall");
		CancelBody.setTypeface(fontInfo_CancelBody.Font);
		CancelBody.setTextSize(fontInfo_CancelBody.Size);
		CancelBody.setGravity(Gravity.CENTER);
		CancelBody.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		CancelBody.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams CancelBody_layoutParams = new ContainerView.LayoutParams(new Rect(28,72,263,188));
		CancelBody.setLayoutParams(CancelBody_layoutParams);
		view_30.addSubview(CancelBody, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "CancelBody");
		// No takes the left slot and Yes the right, at the same coordinates as Continue and
		// MainMenu in the save popup.
		ContainerView No = new ContainerView(controller.getContext(), new Rect(10,173,154,262), "No", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		No.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		No.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams No_layoutParams = new ContainerView.LayoutParams(new Rect(10,173,154,262));
		No.setLayoutParams(No_layoutParams);
		view_30.addSubview(No, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "No");
		// Shows "button_popup_no"; its listener calls "void InGame_Gen_view_35_pressed()".
		ButtonWithInfo view_35 = new ButtonWithInfo(controller.getContext());
		String view_35String = AppendLanguage.languageSelectedStringForKey("button_popup_no");
		int view_35ID = controller.getContext().getResources().getIdentifier(view_35String, "drawable", controller.getContext().getPackageName());
		view_35.setImageResource(view_35ID);
		View.OnClickListener view_35_onClicker = new view_35_pressed();
		view_35.setOnClickListener(view_35_onClicker);
		view_35.setScaleType(ImageView.ScaleType.CENTER);
		view_35.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_35.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_35_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,144,89));
		view_35.setLayoutParams(view_35_layoutParams);
		No.addSubview(view_35, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		ContainerView Yes = new ContainerView(controller.getContext(), new Rect(136,173,280,262), "Yes", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		Yes.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Yes.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Yes_layoutParams = new ContainerView.LayoutParams(new Rect(136,173,280,262));
		Yes.setLayoutParams(Yes_layoutParams);
		view_30.addSubview(Yes, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Yes");
		// Shows "button_popup_yes"; its listener calls "void InGame_Gen_view_37_pressed()".
		ButtonWithInfo view_37 = new ButtonWithInfo(controller.getContext());
		String view_37String = AppendLanguage.languageSelectedStringForKey("button_popup_yes");
		int view_37ID = controller.getContext().getResources().getIdentifier(view_37String, "drawable", controller.getContext().getPackageName());
		view_37.setImageResource(view_37ID);
		View.OnClickListener view_37_onClicker = new view_37_pressed();
		view_37.setOnClickListener(view_37_onClicker);
		view_37.setScaleType(ImageView.ScaleType.CENTER);
		view_37.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_37.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_37_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,144,89));
		view_37.setLayoutParams(view_37_layoutParams);
		Yes.addSubview(view_37, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// A full-frame container that createView gives no children. It is added after both popups
		// and before the keypad and phonebook panels.
		ContainerView MovieContainer = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "MovieContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		MovieContainer.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		MovieContainer.setPadding(0, 0, 0, 0);
		// Click handling on the container itself is turned off. Unlike view_19 and view_29, it
		// gets no touch listener.
		MovieContainer.setClickable(false);
		
		ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		MovieContainer.setLayoutParams(MovieContainer_layoutParams);
		RootView.addSubview(MovieContainer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");
		// Covers the frame, but its flag set leaves out FixedTop, whereas PhonebookView's set
		// includes it.
		ContainerView KeypadView = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "KeypadView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		KeypadView.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		KeypadView.setPadding(0, 0, 0, 0);
		// Starts GONE like the popups. It holds a background, a header image, a help button, an
		// instruction label and the key grid.
		KeypadView.setVisibility(View.GONE);
		
		ContainerView.LayoutParams KeypadView_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		KeypadView.setLayoutParams(KeypadView_layoutParams);
		RootView.addSubview(KeypadView, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "KeypadView");
		// Keypad background keyed "bg_green", cropped to fill 320 by 480 in the same way as the
		// main background.
		ImageView view_40 = new ImageView(controller.getContext());
		String view_40String = AppendLanguage.languageSelectedStringForKey("bg_green");
		int view_40ID = controller.getContext().getResources().getIdentifier(view_40String, "drawable", controller.getContext().getPackageName());
		view_40.setImageResource(view_40ID);
		view_40.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view_40.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_40.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_40_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		view_40.setLayoutParams(view_40_layoutParams);
		KeypadView.addSubview(view_40, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "View");
		// Header image of 320 by 124, flagged only FixedTop. The key area view_45 starts at y 124,
		// directly beneath it.
		ImageView KeypadHeader = new ImageView(controller.getContext());
		String KeypadHeaderString = AppendLanguage.languageSelectedStringForKey("dialsomeone_header");
		int KeypadHeaderID = controller.getContext().getResources().getIdentifier(KeypadHeaderString, "drawable", controller.getContext().getPackageName());
		KeypadHeader.setImageResource(KeypadHeaderID);
		KeypadHeader.setScaleType(ImageView.ScaleType.CENTER_CROP);
		KeypadHeader.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		KeypadHeader.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams KeypadHeader_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,124));
		KeypadHeader.setLayoutParams(KeypadHeader_layoutParams);
		KeypadView.addSubview(KeypadHeader, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "KeypadHeader");
		// The same top-right 39 by 39 help box as Info, built again inside the keypad panel so the
		// panel has its own help button.
		ContainerView view_42 = new ContainerView(controller.getContext(), new Rect(281,0,320,39), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
		view_42.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_42.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_42_layoutParams = new ContainerView.LayoutParams(new Rect(281,0,320,39));
		view_42.setLayoutParams(view_42_layoutParams);
		KeypadView.addSubview(view_42, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "View");
		// Its listener, view_43_pressed, calls setupScriptInfo on the button and names no script
		// function.
		ButtonWithInfo view_43 = new ButtonWithInfo(controller.getContext());
		String view_43String = AppendLanguage.languageSelectedStringForKey("button_help");
		int view_43ID = controller.getContext().getResources().getIdentifier(view_43String, "drawable", controller.getContext().getPackageName());
		view_43.setImageResource(view_43ID);
		View.OnClickListener view_43_onClicker = new view_43_pressed();
		view_43.setOnClickListener(view_43_onClicker);
		view_43.setScaleType(ImageView.ScaleType.CENTER);
		view_43.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_43.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_43_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,39,39));
		view_43.setLayoutParams(view_43_layoutParams);
		view_42.addSubview(view_43, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Instruction strip from (7,45) to (313,76), 306 by 31, lying within the 124-pixel band
		// that the header image occupies.
		LabelWithInfo EnterNumber = new LabelWithInfo(controller.getContext());
		EnterNumber.setText("ENTER THE NUMBER AND PRESS DIAL");
		EnterNumber.setTextColor(Color.argb(255, 255, 255, 255));
		FontInfo fontInfo_EnterNumber = controller.getFont("SmartSmall");
		EnterNumber.setTypeface(fontInfo_EnterNumber.Font);
		EnterNumber.setTextSize(fontInfo_EnterNumber.Size);
		EnterNumber.setGravity(Gravity.CENTER);
		EnterNumber.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		EnterNumber.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams EnterNumber_layoutParams = new ContainerView.LayoutParams(new Rect(7,45,313,76));
		EnterNumber.setLayoutParams(EnterNumber_layoutParams);
		KeypadView.addSubview(EnterNumber, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "EnterNumber");
		// Holds the key grid. It starts at y 124, so its children's y values are offsets from
		// there; Zero's top of 222, for example, lands at 124 + 222 = 346 within KeypadView.
		ContainerView view_45 = new ContainerView(controller.getContext(), new Rect(0,124,320,480), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		view_45.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_45.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_45_layoutParams = new ContainerView.LayoutParams(new Rect(0,124,320,480));
		view_45.setLayoutParams(view_45_layoutParams);
		KeypadView.addSubview(view_45, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "View");
		// The middle cell of the bottom row (107 to 214 across, 222 to 296 down), set by its Rect
		// even though it is the first key added.
		ContainerView Zero = new ContainerView(controller.getContext(), new Rect(107,222,214,296), "Zero", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		Zero.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Zero.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Zero_layoutParams = new ContainerView.LayoutParams(new Rect(107,222,214,296));
		Zero.setLayoutParams(Zero_layoutParams);
		view_45.addSubview(Zero, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Zero");
		// Digit button keyed "keypad_0". Each key button is 107 by 74 and fills its cell from
		// (0,0).
		ButtonWithInfo view_47 = new ButtonWithInfo(controller.getContext());
		String view_47String = AppendLanguage.languageSelectedStringForKey("keypad_0");
		int view_47ID = controller.getContext().getResources().getIdentifier(view_47String, "drawable", controller.getContext().getPackageName());
		view_47.setImageResource(view_47ID);
		View.OnClickListener view_47_onClicker = new view_47_pressed();
		view_47.setOnClickListener(view_47_onClicker);
		view_47.setScaleType(ImageView.ScaleType.CENTER);
		view_47.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_47.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_47_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_47.setLayoutParams(view_47_layoutParams);
		Zero.addSubview(view_47, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Grid cells are 107 wide and 74 tall. Rows start at y 0, 74, 148 and 222, and columns at
		// x 0, 107 and 213. Left-column cells take FixedLeft, right-column cells FixedRight, and
		// middle cells only None.
		ContainerView One = new ContainerView(controller.getContext(), new Rect(0,0,107,74), "One", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft));
		One.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		One.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams One_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		One.setLayoutParams(One_layoutParams);
		view_45.addSubview(One, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft), "One");
		ButtonWithInfo view_49 = new ButtonWithInfo(controller.getContext());
		String view_49String = AppendLanguage.languageSelectedStringForKey("keypad_1");
		int view_49ID = controller.getContext().getResources().getIdentifier(view_49String, "drawable", controller.getContext().getPackageName());
		view_49.setImageResource(view_49ID);
		View.OnClickListener view_49_onClicker = new view_49_pressed();
		view_49.setOnClickListener(view_49_onClicker);
		view_49.setScaleType(ImageView.ScaleType.CENTER);
		view_49.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_49.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_49_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_49.setLayoutParams(view_49_layoutParams);
		One.addSubview(view_49, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		ContainerView Two = new ContainerView(controller.getContext(), new Rect(107,0,214,74), "Two", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		Two.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Two.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Two_layoutParams = new ContainerView.LayoutParams(new Rect(107,0,214,74));
		Two.setLayoutParams(Two_layoutParams);
		view_45.addSubview(Two, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Two");
		ButtonWithInfo view_51 = new ButtonWithInfo(controller.getContext());
		String view_51String = AppendLanguage.languageSelectedStringForKey("keypad_2");
		int view_51ID = controller.getContext().getResources().getIdentifier(view_51String, "drawable", controller.getContext().getPackageName());
		view_51.setImageResource(view_51ID);
		View.OnClickListener view_51_onClicker = new view_51_pressed();
		view_51.setOnClickListener(view_51_onClicker);
		view_51.setScaleType(ImageView.ScaleType.CENTER);
		view_51.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_51.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_51_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_51.setLayoutParams(view_51_layoutParams);
		Two.addSubview(view_51, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// The right column starts at 213 = 320 − 107, so its cells end on the frame's edge. The
		// middle column ends at 214, so the two columns share one pixel.
		ContainerView Three = new ContainerView(controller.getContext(), new Rect(213,0,320,74), "Three", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
		Three.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Three.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Three_layoutParams = new ContainerView.LayoutParams(new Rect(213,0,320,74));
		Three.setLayoutParams(Three_layoutParams);
		view_45.addSubview(Three, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Three");
		ButtonWithInfo view_53 = new ButtonWithInfo(controller.getContext());
		String view_53String = AppendLanguage.languageSelectedStringForKey("keypad_3");
		int view_53ID = controller.getContext().getResources().getIdentifier(view_53String, "drawable", controller.getContext().getPackageName());
		view_53.setImageResource(view_53ID);
		View.OnClickListener view_53_onClicker = new view_53_pressed();
		view_53.setOnClickListener(view_53_onClicker);
		view_53.setScaleType(ImageView.ScaleType.CENTER);
		view_53.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_53.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_53_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_53.setLayoutParams(view_53_layoutParams);
		Three.addSubview(view_53, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Second row, y 74 to 148, holds keys 4, 5 and 6.
		ContainerView Four = new ContainerView(controller.getContext(), new Rect(0,74,107,148), "Four", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft));
		Four.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Four.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Four_layoutParams = new ContainerView.LayoutParams(new Rect(0,74,107,148));
		Four.setLayoutParams(Four_layoutParams);
		view_45.addSubview(Four, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft), "Four");
		ButtonWithInfo view_55 = new ButtonWithInfo(controller.getContext());
		String view_55String = AppendLanguage.languageSelectedStringForKey("keypad_4");
		int view_55ID = controller.getContext().getResources().getIdentifier(view_55String, "drawable", controller.getContext().getPackageName());
		view_55.setImageResource(view_55ID);
		View.OnClickListener view_55_onClicker = new view_55_pressed();
		view_55.setOnClickListener(view_55_onClicker);
		view_55.setScaleType(ImageView.ScaleType.CENTER);
		view_55.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_55.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_55_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_55.setLayoutParams(view_55_layoutParams);
		Four.addSubview(view_55, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		ContainerView Five = new ContainerView(controller.getContext(), new Rect(107,74,214,148), "Five", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		Five.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Five.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Five_layoutParams = new ContainerView.LayoutParams(new Rect(107,74,214,148));
		Five.setLayoutParams(Five_layoutParams);
		view_45.addSubview(Five, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Five");
		ButtonWithInfo view_57 = new ButtonWithInfo(controller.getContext());
		String view_57String = AppendLanguage.languageSelectedStringForKey("keypad_5");
		int view_57ID = controller.getContext().getResources().getIdentifier(view_57String, "drawable", controller.getContext().getPackageName());
		view_57.setImageResource(view_57ID);
		View.OnClickListener view_57_onClicker = new view_57_pressed();
		view_57.setOnClickListener(view_57_onClicker);
		view_57.setScaleType(ImageView.ScaleType.CENTER);
		view_57.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_57.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_57_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_57.setLayoutParams(view_57_layoutParams);
		Five.addSubview(view_57, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		ContainerView Six = new ContainerView(controller.getContext(), new Rect(213,74,320,148), "Six", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
		Six.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Six.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Six_layoutParams = new ContainerView.LayoutParams(new Rect(213,74,320,148));
		Six.setLayoutParams(Six_layoutParams);
		view_45.addSubview(Six, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Six");
		ButtonWithInfo view_59 = new ButtonWithInfo(controller.getContext());
		String view_59String = AppendLanguage.languageSelectedStringForKey("keypad_6");
		int view_59ID = controller.getContext().getResources().getIdentifier(view_59String, "drawable", controller.getContext().getPackageName());
		view_59.setImageResource(view_59ID);
		View.OnClickListener view_59_onClicker = new view_59_pressed();
		view_59.setOnClickListener(view_59_onClicker);
		view_59.setScaleType(ImageView.ScaleType.CENTER);
		view_59.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_59.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_59_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_59.setLayoutParams(view_59_layoutParams);
		Six.addSubview(view_59, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Third row, y 148 to 222, holds keys 7, 8 and 9.
		ContainerView Seven = new ContainerView(controller.getContext(), new Rect(0,148,107,222), "Seven", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft));
		Seven.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Seven.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Seven_layoutParams = new ContainerView.LayoutParams(new Rect(0,148,107,222));
		Seven.setLayoutParams(Seven_layoutParams);
		view_45.addSubview(Seven, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft), "Seven");
		ButtonWithInfo view_61 = new ButtonWithInfo(controller.getContext());
		String view_61String = AppendLanguage.languageSelectedStringForKey("keypad_7");
		int view_61ID = controller.getContext().getResources().getIdentifier(view_61String, "drawable", controller.getContext().getPackageName());
		view_61.setImageResource(view_61ID);
		View.OnClickListener view_61_onClicker = new view_61_pressed();
		view_61.setOnClickListener(view_61_onClicker);
		view_61.setScaleType(ImageView.ScaleType.CENTER);
		view_61.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_61.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_61_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_61.setLayoutParams(view_61_layoutParams);
		Seven.addSubview(view_61, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		ContainerView Eight = new ContainerView(controller.getContext(), new Rect(107,148,214,222), "Eight", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
		Eight.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Eight.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Eight_layoutParams = new ContainerView.LayoutParams(new Rect(107,148,214,222));
		Eight.setLayoutParams(Eight_layoutParams);
		view_45.addSubview(Eight, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Eight");
		ButtonWithInfo view_63 = new ButtonWithInfo(controller.getContext());
		String view_63String = AppendLanguage.languageSelectedStringForKey("keypad_8");
		int view_63ID = controller.getContext().getResources().getIdentifier(view_63String, "drawable", controller.getContext().getPackageName());
		view_63.setImageResource(view_63ID);
		View.OnClickListener view_63_onClicker = new view_63_pressed();
		view_63.setOnClickListener(view_63_onClicker);
		view_63.setScaleType(ImageView.ScaleType.CENTER);
		view_63.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_63.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_63_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_63.setLayoutParams(view_63_layoutParams);
		Eight.addSubview(view_63, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		ContainerView Nine = new ContainerView(controller.getContext(), new Rect(213,148,320,222), "Nine", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
		Nine.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Nine.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Nine_layoutParams = new ContainerView.LayoutParams(new Rect(213,148,320,222));
		Nine.setLayoutParams(Nine_layoutParams);
		view_45.addSubview(Nine, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Nine");
		ButtonWithInfo view_65 = new ButtonWithInfo(controller.getContext());
		String view_65String = AppendLanguage.languageSelectedStringForKey("keypad_9");
		int view_65ID = controller.getContext().getResources().getIdentifier(view_65String, "drawable", controller.getContext().getPackageName());
		view_65.setImageResource(view_65ID);
		View.OnClickListener view_65_onClicker = new view_65_pressed();
		view_65.setOnClickListener(view_65_onClicker);
		view_65.setScaleType(ImageView.ScaleType.CENTER);
		view_65.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_65.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_65_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_65.setLayoutParams(view_65_layoutParams);
		Nine.addSubview(view_65, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Bottom-left cell, keyed "keypad_asterix". The bottom row holds this key, Zero and
		// Delete.
		ContainerView Asterix = new ContainerView(controller.getContext(), new Rect(0,222,107,296), "Asterix", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft));
		Asterix.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Asterix.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Asterix_layoutParams = new ContainerView.LayoutParams(new Rect(0,222,107,296));
		Asterix.setLayoutParams(Asterix_layoutParams);
		view_45.addSubview(Asterix, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft), "Asterix");
		ButtonWithInfo view_67 = new ButtonWithInfo(controller.getContext());
		String view_67String = AppendLanguage.languageSelectedStringForKey("keypad_asterix");
		int view_67ID = controller.getContext().getResources().getIdentifier(view_67String, "drawable", controller.getContext().getPackageName());
		view_67.setImageResource(view_67ID);
		View.OnClickListener view_67_onClicker = new view_67_pressed();
		view_67.setOnClickListener(view_67_onClicker);
		view_67.setScaleType(ImageView.ScaleType.CENTER);
		view_67.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_67.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_67_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_67.setLayoutParams(view_67_layoutParams);
		Asterix.addSubview(view_67, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Bottom-right cell, whose button shows "keypad_backspace".
		ContainerView Delete = new ContainerView(controller.getContext(), new Rect(213,222,320,296), "Delete", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
		Delete.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Delete.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Delete_layoutParams = new ContainerView.LayoutParams(new Rect(213,222,320,296));
		Delete.setLayoutParams(Delete_layoutParams);
		view_45.addSubview(Delete, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Delete");
		ButtonWithInfo view_69 = new ButtonWithInfo(controller.getContext());
		String view_69String = AppendLanguage.languageSelectedStringForKey("keypad_backspace");
		int view_69ID = controller.getContext().getResources().getIdentifier(view_69String, "drawable", controller.getContext().getPackageName());
		view_69.setImageResource(view_69ID);
		View.OnClickListener view_69_onClicker = new view_69_pressed();
		view_69.setOnClickListener(view_69_onClicker);
		view_69.setScaleType(ImageView.ScaleType.CENTER);
		view_69.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_69.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_69_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,107,74));
		view_69.setLayoutParams(view_69_layoutParams);
		Delete.addSubview(view_69, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Full-width strip below the grid, from y 296 to 359. Its height of 63 matches its
		// button's (0,0,320,63) frame, and its flags add FixedBottom and VariableWidth.
		ContainerView Dial = new ContainerView(controller.getContext(), new Rect(0,296,320,359), "Dial", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth));
		Dial.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Dial.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams Dial_layoutParams = new ContainerView.LayoutParams(new Rect(0,296,320,359));
		Dial.setLayoutParams(Dial_layoutParams);
		view_45.addSubview(Dial, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth), "Dial");
		// Dial button keyed "button_dial". Its listener, view_71_pressed, like those of the digit
		// keys, makes no script call.
		ButtonWithInfo view_71 = new ButtonWithInfo(controller.getContext());
		String view_71String = AppendLanguage.languageSelectedStringForKey("button_dial");
		int view_71ID = controller.getContext().getResources().getIdentifier(view_71String, "drawable", controller.getContext().getPackageName());
		view_71.setImageResource(view_71ID);
		View.OnClickListener view_71_onClicker = new view_71_pressed();
		view_71.setOnClickListener(view_71_onClicker);
		view_71.setScaleType(ImageView.ScaleType.CENTER);
		view_71.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_71.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_71_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,63));
		view_71.setLayoutParams(view_71_layoutParams);
		Dial.addSubview(view_71, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// The last panel added to RootView. It starts GONE and holds a background, a 94-pixel
		// header, a help button and a prompt label.
		ContainerView PhonebookView = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "PhonebookView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		PhonebookView.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		PhonebookView.setPadding(0, 0, 0, 0);
		PhonebookView.setVisibility(View.GONE);
		
		ContainerView.LayoutParams PhonebookView_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		PhonebookView.setLayoutParams(PhonebookView_layoutParams);
		RootView.addSubview(PhonebookView, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "PhonebookView");
		// Panel background keyed "bg_sparkly", cropped to fill 320 by 480.
		ImageView view_73 = new ImageView(controller.getContext());
		String view_73String = AppendLanguage.languageSelectedStringForKey("bg_sparkly");
		int view_73ID = controller.getContext().getResources().getIdentifier(view_73String, "drawable", controller.getContext().getPackageName());
		view_73.setImageResource(view_73ID);
		view_73.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view_73.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_73.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_73_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		view_73.setLayoutParams(view_73_layoutParams);
		PhonebookView.addSubview(view_73, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "View");
		// Header image of 320 by 94 keyed "headerbar_logo", flagged only FixedTop.
		ImageView PhonebookHeader = new ImageView(controller.getContext());
		String PhonebookHeaderString = AppendLanguage.languageSelectedStringForKey("headerbar_logo");
		int PhonebookHeaderID = controller.getContext().getResources().getIdentifier(PhonebookHeaderString, "drawable", controller.getContext().getPackageName());
		PhonebookHeader.setImageResource(PhonebookHeaderID);
		PhonebookHeader.setScaleType(ImageView.ScaleType.CENTER_CROP);
		PhonebookHeader.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		PhonebookHeader.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams PhonebookHeader_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,94));
		PhonebookHeader.setLayoutParams(PhonebookHeader_layoutParams);
		PhonebookView.addSubview(PhonebookHeader, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "PhonebookHeader");
		// The third copy of the top-right 39 by 39 help box, this one belonging to the phonebook
		// panel.
		ContainerView view_75 = new ContainerView(controller.getContext(), new Rect(281,0,320,39), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
		view_75.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_75.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_75_layoutParams = new ContainerView.LayoutParams(new Rect(281,0,320,39));
		view_75.setLayoutParams(view_75_layoutParams);
		PhonebookView.addSubview(view_75, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "View");
		ButtonWithInfo view_76 = new ButtonWithInfo(controller.getContext());
		String view_76String = AppendLanguage.languageSelectedStringForKey("button_help");
		int view_76ID = controller.getContext().getResources().getIdentifier(view_76String, "drawable", controller.getContext().getPackageName());
		view_76.setImageResource(view_76ID);
		View.OnClickListener view_76_onClicker = new view_76_pressed();
		view_76.setOnClickListener(view_76_onClicker);
		view_76.setScaleType(ImageView.ScaleType.CENTER);
		view_76.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		view_76.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams view_76_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,39,39));
		view_76.setLayoutParams(view_76_layoutParams);
		view_75.addSubview(view_76, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
		// Prompt label in the "Smart" font, from (144,3) to (289,43): a 145 by 40 box inside the
		// header's 94-pixel band.
		LabelWithInfo GuessText = new LabelWithInfo(controller.getContext());
		GuessText.setText("Select someone to call");
		GuessText.setTextColor(Color.argb(255, 255, 255, 255));
		FontInfo fontInfo_GuessText = controller.getFont("Smart");
		GuessText.setTypeface(fontInfo_GuessText.Font);
		GuessText.setTextSize(fontInfo_GuessText.Size);
		GuessText.setGravity(Gravity.CENTER);
		GuessText.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		GuessText.setPadding(0, 0, 0, 0);
		
		ContainerView.LayoutParams GuessText_layoutParams = new ContainerView.LayoutParams(new Rect(144,3,289,43));
		GuessText.setLayoutParams(GuessText_layoutParams);
		PhonebookView.addSubview(GuessText, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "GuessText");

		// Only the root is returned. Every other view is reachable only through it, since none is
		// kept in a field of this fragment.
		return RootView;
	}
	
	/**
	 * Android calls this to obtain the fragment's view. inflater, container and savedInstanceState
	 * go unused, because the whole tree comes from createView.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// setup ourselves
		View rootView = createView(this);
		// The id lets onDestroyView find the root again through getView().findViewById.
		rootView.setId(k_RootViewID);
		
		// run the load function and set up anything that uses script joiners
		FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
		// The listener is stored before it is registered, so that the same object can be removed
		// later.
		m_PreDrawListener = newObserver;
		// onPreDraw fires before each draw of the tree, after views have been measured and given
		// frames. The script setup therefore sees a laid-out tree.
		rootView.getViewTreeObserver().addOnPreDrawListener(newObserver);
		
		return rootView;	
	}
	
	/**
	 * Detaches the pre-draw listener and clears callbacks while the view still exists, then lets
	 * the base class tear the view down.
	 */
	@Override
    public void onDestroyView()
    {
		// Stop the on predraw listener
		View rootView = getView().findViewById(k_RootViewID);
		
		// m_PreDrawListener is null only if onCreateView never ran on this instance.
		if(m_PreDrawListener != null)
		{
			rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
		}
		
		// Runs before super.onDestroyView, while the root found above is still this fragment's
		// view.
		clearCallbacks(rootView);
		
		super.onDestroyView();
    }
	
	/**
	 * Registers this fragment with CustomApplication under the name "InGame", after the base
	 * onStart has run.
	 */
	public void onStart()
    {
		super.onStart();
		CustomApplication.AddRunningFragment(this, "InGame");
    }
    
	/**
	 * Runs after onStart on each start and again on each return from a pause, making the same
	 * "InGame" registration. Here the registration comes before super.onResume rather than after
	 * it.
	 */
	public void onResume()
	{
		CustomApplication.AddRunningFragment(this, "InGame");
		super.onResume();
	}

	/**
	 * Unregisters under the same "InGame" name before the base pause logic runs. onStop and
	 * onDestroy are not overridden here, so this is the file's only removal.
	 */
	public void onPause()
	{
		CustomApplication.RemoveRunningFragment(this, "InGame");
		super.onPause();
	}

	/**
	 * Drives the one-time setup. The first pre-draw that finds the fragment alive, its view
	 * present and m_HasDoneSetup false runs the setup and cancels that frame; every other pre-draw
	 * lets drawing go on.
	 */
	private static class FragmentPreDrawListener
		implements ViewTreeObserver.OnPreDrawListener
	{
		/**
		 * A weak reference, so the listener, which stays registered on the view tree until
		 * onDestroyView, does not keep the fragment from being garbage-collected.
		 */
		WeakReference<GeneratedFragmentBase> m_Fragment;
	
		/**
		 * Accepts the base type, so the listener depends only on GeneratedFragmentBase members,
		 * although InGame_Gen is the only creator shown here.
		 */
		public FragmentPreDrawListener(GeneratedFragmentBase fragment)
		{
			m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
		}
	
		@Override
		public boolean onPreDraw()
		{
			// After the fragment has been collected, get returns null and control falls through to
			// return true, letting the draw proceed.
			if(m_Fragment.get() != null)
			{
				// do setup of joiners/things that aren't controls like arrays/strings to the layout
				GeneratedFragmentBase fragment = m_Fragment.get();
				// m_HasDoneSetup makes setup run once. The getView check keeps setupViews from
				// running before the fragment has a view.
				if(fragment.m_HasDoneSetup == false && fragment.getView() != null)
				{
					// The screen's script setup function runs first, named by its declaration
					// text, and setupViews runs after it.
					ScriptState.CallFunction("void SetupInGame()");
					
					// setup onclickers etc
					fragment.setupViews();
					
					// stop the listener from firing again
					fragment.m_HasDoneSetup = true;
					// Requests a fresh layout once setup is done. Because m_HasDoneSetup is
					// already true, the pre-draw that follows does not run setup again.
					fragment.getView().requestLayout();
					// Returning false cancels the current draw, so the frame prepared before setup
					// is not shown; drawing resumes on a later pass.
					return false;
				}
			}
			// Reached when setup is already done, the fragment is gone, or it has no view. True
			// lets this draw go ahead.
			return true;
		}
	}
	
	
	/**
	 * Listener for the skip-turn button. It prepares the clicked button's script info, then calls
	 * the script function "void InGame_Gen_SkipTurnButton_pressed()".
	 */
	private static class SkipTurnButton_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			// isAssignableFrom is true when the clicked view is a ButtonWithInfo or a subclass of
			// it, so the cast below cannot fail. Any other view skips setupScriptInfo but still
			// reaches the script call.
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			// The target is named by its full declaration text, including the void return type and
			// the empty parameter list.
			String function = "void InGame_Gen_SkipTurnButton_pressed()";
			// Runs after setupScriptInfo, so whatever that call prepares on the button is in place
			// before the script function starts.
			ScriptState.CallFunction(function);
		}
	}
	/**
	 * Listener for the main screen's help button in the top-right Info box. It calls "void
	 * InGame_Gen_view_13_pressed()".
	 */
	private static class view_13_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			String function = "void InGame_Gen_view_13_pressed()";
			ScriptState.CallFunction(function);
		}
	}
	/**
	 * Listener for the bottom-left cancel-game button. It calls "void
	 * InGame_Gen_view_15_pressed()".
	 */
	private static class view_15_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			String function = "void InGame_Gen_view_15_pressed()";
			ScriptState.CallFunction(function);
		}
	}
	/**
	 * Listener for the bottom-right save-game button. It calls "void
	 * InGame_Gen_view_17_pressed()".
	 */
	private static class view_17_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			String function = "void InGame_Gen_view_17_pressed()";
			ScriptState.CallFunction(function);
		}
	}
	/**
	 * Listener for the save popup's Continue button. It calls "void InGame_Gen_view_25_pressed()".
	 */
	private static class view_25_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			String function = "void InGame_Gen_view_25_pressed()";
			ScriptState.CallFunction(function);
		}
	}
	/**
	 * Listener for the save popup's main-menu button. It is the one handler here that acts in Java
	 * instead of naming a script function: it pushes a new MainMenu fragment.
	 */
	private static class view_27_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			// The view's Context is cast to GeneratedActivityBase; if the Context were of any
			// other type, the cast would throw ClassCastException. createView builds each view
			// from controller.getContext().
			GeneratedActivityBase activity = (GeneratedActivityBase)view.getContext();
			MainMenu fragment = new MainMenu();
			// A fresh MainMenu is created on every press and passed to pushFragment with the
			// arguments false and true.
			activity.pushFragment(fragment, false, true);
		}
	}
	/**
	 * Listener for the cancel popup's No button. It calls "void InGame_Gen_view_35_pressed()".
	 */
	private static class view_35_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			String function = "void InGame_Gen_view_35_pressed()";
			ScriptState.CallFunction(function);
		}
	}
	/**
	 * Listener for the cancel popup's Yes button. It calls "void InGame_Gen_view_37_pressed()".
	 */
	private static class view_37_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			String function = "void InGame_Gen_view_37_pressed()";
			ScriptState.CallFunction(function);
		}
	}
	/**
	 * Listener for the keypad panel's help button. It calls setupScriptInfo on the button and
	 * nothing more.
	 */
	private static class view_43_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the keypad's 0 key in the Zero cell. Only the setupScriptInfo step runs.
	 */
	private static class view_47_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the keypad's 1 key in the One cell. Only the setupScriptInfo step runs.
	 */
	private static class view_49_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the keypad's 2 key in the Two cell. Only the setupScriptInfo step runs.
	 */
	private static class view_51_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the keypad's 3 key in the Three cell. Only the setupScriptInfo step runs.
	 */
	private static class view_53_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the keypad's 4 key in the Four cell. Only the setupScriptInfo step runs.
	 */
	private static class view_55_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the keypad's 5 key in the Five cell. Only the setupScriptInfo step runs.
	 */
	private static class view_57_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the keypad's 6 key in the Six cell. Only the setupScriptInfo step runs.
	 */
	private static class view_59_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the DialSomeone action button. It calls "void InGame_Gen_view_5_pressed()".
	 */
	private static class view_5_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			String function = "void InGame_Gen_view_5_pressed()";
			ScriptState.CallFunction(function);
		}
	}
	/**
	 * Listener for the keypad's 7 key in the Seven cell. Only the setupScriptInfo step runs.
	 */
	private static class view_61_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the keypad's 8 key in the Eight cell. Only the setupScriptInfo step runs.
	 */
	private static class view_63_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the keypad's 9 key in the Nine cell. Only the setupScriptInfo step runs.
	 */
	private static class view_65_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the bottom-left key of the keypad, keyed "keypad_asterix". Only the
	 * setupScriptInfo step runs.
	 */
	private static class view_67_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the bottom-right key of the keypad, keyed "keypad_backspace". Only the
	 * setupScriptInfo step runs.
	 */
	private static class view_69_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the full-width dial strip under the keypad. Only the setupScriptInfo step runs.
	 */
	private static class view_71_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the phonebook panel's help button. Only the setupScriptInfo step runs.
	 */
	private static class view_76_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
		}
	}
	/**
	 * Listener for the UsePhonebook action button. It calls "void InGame_Gen_view_7_pressed()".
	 */
	private static class view_7_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			String function = "void InGame_Gen_view_7_pressed()";
			ScriptState.CallFunction(function);
		}
	}
	/**
	 * Listener for the Guess action button. It calls "void InGame_Gen_view_9_pressed()".
	 */
	private static class view_9_pressed
		implements View.OnClickListener
	{
		public void onClick(View view)
		{
			if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			
			String function = "void InGame_Gen_view_9_pressed()";
			ScriptState.CallFunction(function);
		}
	}
}
