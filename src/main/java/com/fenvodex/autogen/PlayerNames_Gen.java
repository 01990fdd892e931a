/*
 * Builds the player-names screen as a view tree made in code, and wires it to the app's script
 * layer and fragment stack. onCreateView calls createView to assemble a 320 by 480 layout of
 * images, four labelled one-line text entries and three image buttons. It then attaches a pre-draw
 * listener that runs the script setup function and the base class's setupViews once, on the first
 * draw pass after the view exists, guarded by m_HasDoneSetup. Continue and help clicks call named
 * script functions, while back pushes a new HowManyPlayers fragment onto the hosting activity.
 * onStart, onResume and onPause register and unregister the fragment with CustomApplication under
 * "PlayerNames", and onDestroyView detaches the listener before calling the base class.
 */
package com.fenvodex.autogen;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.fenvodex.autogen.ContainerView.AutosizeFlags;
import com.fenvodex.autogen.ContainerView.LayoutParams;
import com.fenvodex.autogen.TextEntryWithInfo.CaseOverride;
import com.fenvodex.genclasses.HowManyPlayers;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

/**
 * No widget is kept in a field, so once createView returns, views are reached only through the
 * tree or the names given to addSubview.
 */
public class PlayerNames_Gen extends GeneratedFragmentBase
{
	/**
	 * Set in onCreateView and read in onDestroyView, which removes it only when non-null; nothing
	 * here resets it to null.
	 */
	FragmentPreDrawListener m_PreDrawListener;
		
	/**
	 * Returns a new, unattached root on each call; every Rect is left, top, right, bottom.
	 * Children of nested containers use Rects starting near 0,0 (HelpButton 0,0-39,39 inside Info
	 * at 281,0), so read them against their container's box. The controller supplies only the
	 * Context and fonts; onCreateView passes this.
	 */
	protected View createView(PlayerNames_Gen controller)
	{
		// The root is 320 by 480 and every top-level Rect below is laid out against that size.
		ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "RootView", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight));
		// ColorDrawable takes an ARGB int, and 0xffffff has a zero alpha byte, so this and every
		// identical background call below gives a transparent background, not white.
		RootView.setBackgroundDrawable(new ColorDrawable(0xffffff));
		RootView.setPadding(0, 0, 0, 0);
			ImageView Background = new ImageView(controller.getContext());
			// The key goes through the language lookup first, then getIdentifier resolves the
			// returned string as a drawable name in this package; getIdentifier returns 0 when no
			// drawable of that name exists.
			String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_sparkly");
			int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
			Background.setImageResource(BackgroundID);
			// CENTER_CROP scales uniformly until the box is covered and trims the overflow; the
			// buttons and field images use CENTER, which draws at natural size without scaling.
			Background.setScaleType(ScaleType.CENTER_CROP);
			Background.setBackgroundDrawable(new ColorDrawable(0xffffff));
			Background.setPadding(0, 0, 0, 0);
			LayoutParams Background_layoutParams = new LayoutParams(new Rect(0, 0, 320, 480));
			Background.setLayoutParams(Background_layoutParams);
			RootView.addSubview(Background, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "Background");
			ImageView Header = new ImageView(controller.getContext());
			String HeaderString = AppendLanguage.languageSelectedStringForKey("headerbar");
			int HeaderID = controller.getContext().getResources().getIdentifier(HeaderString, "drawable", controller.getContext().getPackageName());
			Header.setImageResource(HeaderID);
			Header.setScaleType(ScaleType.CENTER_CROP);
			Header.setBackgroundDrawable(new ColorDrawable(0xffffff));
			Header.setPadding(0, 0, 0, 0);
			// A 320 by 94 strip at the top; Info, Back and EnterNamesHeader all end at y 45 or
			// less, so they sit inside this band.
			LayoutParams Header_layoutParams = new LayoutParams(new Rect(0, 0, 320, 94));
			Header.setLayoutParams(Header_layoutParams);
			// Unlike the background, the header gets only FixedTop besides None.
			RootView.addSubview(Header, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedTop), "Header");
			// A 39 by 39 box flush with the right edge (281 + 39 = 320). For this and every
			// ContainerView below, the constructor Rect and flags are repeated in the LayoutParams
			// and addSubview calls, so an edit must touch both.
			ContainerView Info = new ContainerView(controller.getContext(), new Rect(281, 0, 320, 39), "Info", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight));
			Info.setBackgroundDrawable(new ColorDrawable(0xffffff));
			Info.setPadding(0, 0, 0, 0);
			LayoutParams Info_layoutParams = new LayoutParams(new Rect(281, 0, 320, 39));
			Info.setLayoutParams(Info_layoutParams);
			RootView.addSubview(Info, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight), "Info");
				ButtonWithInfo HelpButton = new ButtonWithInfo(controller.getContext());
				String HelpButtonString = AppendLanguage.languageSelectedStringForKey("button_help");
				int HelpButtonID = controller.getContext().getResources().getIdentifier(HelpButtonString, "drawable", controller.getContext().getPackageName());
				HelpButton.setImageResource(HelpButtonID);
				// Each button gets a fresh listener; the listener classes are static and hold no
				// reference to this fragment.
				HelpButton.setOnClickListener(new HelpButton_pressed());
				HelpButton.setScaleType(ScaleType.CENTER);
				HelpButton.setBackgroundDrawable(new ColorDrawable(0xffffff));
				HelpButton.setPadding(0, 0, 0, 0);
				LayoutParams HelpButton_layoutParams = new LayoutParams(new Rect(0, 0, 39, 39));
				HelpButton.setLayoutParams(HelpButton_layoutParams);
				// Fills Info exactly. Like the other buttons, the field images and
				// EnterNamesHeader, it is added under the shared name "View", so that name does
				// not single out one child.
				Info.addSubview(HelpButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
			// A 32 by 32 box at the top-left corner, on the opposite side from Info.
			ContainerView Back = new ContainerView(controller.getContext(), new Rect(0, 0, 32, 32), "Back", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop));
			Back.setBackgroundDrawable(new ColorDrawable(0xffffff));
			Back.setPadding(0, 0, 0, 0);
			LayoutParams Back_layoutParams = new LayoutParams(new Rect(0, 0, 32, 32));
			Back.setLayoutParams(Back_layoutParams);
			RootView.addSubview(Back, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop), "Back");
				ButtonWithInfo BackButton = new ButtonWithInfo(controller.getContext());
				String BackButtonString = AppendLanguage.languageSelectedStringForKey("button_back");
				int BackButtonID = controller.getContext().getResources().getIdentifier(BackButtonString, "drawable", controller.getContext().getPackageName());
				BackButton.setImageResource(BackButtonID);
				// Unlike the other two buttons, this listener calls no script function and
				// navigates directly in Java.
				BackButton.setOnClickListener(new BackButton_pressed());
				BackButton.setScaleType(ScaleType.CENTER);
				BackButton.setBackgroundDrawable(new ColorDrawable(0xffffff));
				BackButton.setPadding(0, 0, 0, 0);
				LayoutParams BackButton_layoutParams = new LayoutParams(new Rect(0, 0, 32, 32));
				BackButton.setLayoutParams(BackButton_layoutParams);
				Back.addSubview(BackButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
			ImageView EnterNamesHeader = new ImageView(controller.getContext());
			String EnterNamesHeaderString = AppendLanguage.languageSelectedStringForKey("header_enteryournames");
			int EnterNamesHeaderID = controller.getContext().getResources().getIdentifier(EnterNamesHeaderString, "drawable", controller.getContext().getPackageName());
			EnterNamesHeader.setImageResource(EnterNamesHeaderID);
			EnterNamesHeader.setScaleType(ScaleType.CENTER);
			EnterNamesHeader.setBackgroundDrawable(new ColorDrawable(0xffffff));
			EnterNamesHeader.setPadding(0, 0, 0, 0);
			// 273 by 40 (x 22 to 295, y 5 to 45), inside the header strip; CENTER keeps the image
			// at natural size within that box.
			LayoutParams EnterNamesHeader_layoutParams = new LayoutParams(new Rect(22, 5, 295, 45));
			EnterNamesHeader.setLayoutParams(EnterNamesHeader_layoutParams);
			RootView.addSubview(EnterNamesHeader, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
			// First of four identical 310 by 39 rows, inset 5 from each side of the 320-wide root.
			// Later rows start at y 156, 207 and 258, so the vertical step is 52, then 51, then
			// 51. A layout change to one row must be repeated in all four.
			ContainerView PlayerOne = new ContainerView(controller.getContext(), new Rect(5, 104, 315, 143), "PlayerOne", EnumSet.of(AutosizeFlags.AutosizeFlag_None));
			PlayerOne.setBackgroundDrawable(new ColorDrawable(0xffffff));
			PlayerOne.setPadding(0, 0, 0, 0);
			LayoutParams PlayerOne_layoutParams = new LayoutParams(new Rect(5, 104, 315, 143));
			PlayerOne.setLayoutParams(PlayerOne_layoutParams);
			RootView.addSubview(PlayerOne, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "PlayerOne");
				ImageView PlayerOneFieldBackground = new ImageView(controller.getContext());
				String PlayerOneFieldBackgroundString = AppendLanguage.languageSelectedStringForKey("textfield");
				int PlayerOneFieldBackgroundID = controller.getContext().getResources().getIdentifier(PlayerOneFieldBackgroundString, "drawable", controller.getContext().getPackageName());
				PlayerOneFieldBackground.setImageResource(PlayerOneFieldBackgroundID);
				PlayerOneFieldBackground.setScaleType(ScaleType.CENTER);
				PlayerOneFieldBackground.setBackgroundDrawable(new ColorDrawable(0xffffff));
				PlayerOneFieldBackground.setPadding(0, 0, 0, 0);
				// The field image spans x 91 to 310, leaving a 6-pixel gap after the label's
				// 85-pixel column (85 + 6 = 91).
				LayoutParams PlayerOneFieldBackground_layoutParams = new LayoutParams(new Rect(91, 0, 310, 39));
				PlayerOneFieldBackground.setLayoutParams(PlayerOneFieldBackground_layoutParams);
				PlayerOne.addSubview(PlayerOneFieldBackground, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
				// Opaque black text; the entry starts empty and no hint is set here.
				TextEntryWithInfo PlayerOneTextEntry = new TextEntryWithInfo(controller.getContext());
				PlayerOneTextEntry.setTextColor(Color.argb(255, 0, 0, 0));
				// The text sits vertically centred against the left edge.
				PlayerOneTextEntry.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				// setMaxLines(1) and setSingleLine() both hold the entry to one line;
				// setSingleLine also switches the input to single-line mode.
				PlayerOneTextEntry.setMaxLines(1);
				PlayerOneTextEntry.setSingleLine();
				PlayerOneTextEntry.setCaseOverride(CaseOverride.None);
				PlayerOneTextEntry.setBackgroundDrawable(new ColorDrawable(0xffffff));
				PlayerOneTextEntry.setPadding(0, 0, 0, 0);
				// The span 96 to 306 sits 5 pixels inside each end of the 91 to 310 field image,
				// so typed text stays within the drawn field. The image is added before the entry.
				LayoutParams PlayerOneTextEntry_layoutParams = new LayoutParams(new Rect(96, 0, 306, 39));
				PlayerOneTextEntry.setLayoutParams(PlayerOneTextEntry_layoutParams);
				// Given its own name, unlike the "View" children, so each of the four entries has
				// a distinct name. It also gets VariableHeight and VariableWidth, which the field
				// image does not.
				PlayerOne.addSubview(PlayerOneTextEntry, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableHeight, AutosizeFlags.AutosizeFlag_VariableWidth), "PlayerOneTextEntry" );
				// The label text is a fixed English string and is not passed through the language
				// lookup used for the images.
				LabelWithInfo OneLabel = new LabelWithInfo(controller.getContext());
				OneLabel.setText("Player 1");
				OneLabel.setTextColor(Color.argb(255, 91, 54, 98));
				// Each label fetches the "Default" FontInfo separately; its Font and Size fields
				// are read at once, so getFont must not return null.
				FontInfo fontInfo_OneLabel = controller.getFont("Default");
				OneLabel.setTypeface(fontInfo_OneLabel.Font);
				OneLabel.setTextSize(fontInfo_OneLabel.Size);
				OneLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				OneLabel.setBackgroundDrawable(new ColorDrawable(0xffffff));
				OneLabel.setPadding(0, 0, 0, 0);
				// 35 pixels tall (y 2 to 37) in a 39-pixel row, leaving 2 pixels above and below.
				LayoutParams OneLabel_layoutParams = new LayoutParams(new Rect(0, 2, 85, 37));
				OneLabel.setLayoutParams(OneLabel_layoutParams);
				PlayerOne.addSubview(OneLabel, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableHeight, AutosizeFlags.AutosizeFlag_VariableWidth), "OneLabel");
			// Built the same way as PlayerOne; only the y span (156 to 195), the names and the
			// label text differ.
			ContainerView PlayerTwo = new ContainerView(controller.getContext(), new Rect(5, 156, 315, 195), "PlayerTwo", EnumSet.of(AutosizeFlags.AutosizeFlag_None));
			PlayerTwo.setBackgroundDrawable(new ColorDrawable(0xffffff));
			PlayerTwo.setPadding(0, 0, 0, 0);
			LayoutParams PlayerTwo_layoutParams = new LayoutParams(new Rect(5, 156, 315, 195));
			PlayerTwo.setLayoutParams(PlayerTwo_layoutParams);
			RootView.addSubview(PlayerTwo, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "PlayerTwo");
				ImageView PlayerTwoFieldBackground = new ImageView(controller.getContext());
				String PlayerTwoFieldBackgroundString = AppendLanguage.languageSelectedStringForKey("textfield");
				int PlayerTwoFieldBackgroundID = controller.getContext().getResources().getIdentifier(PlayerTwoFieldBackgroundString, "drawable", controller.getContext().getPackageName());
				PlayerTwoFieldBackground.setImageResource(PlayerTwoFieldBackgroundID);
				PlayerTwoFieldBackground.setScaleType(ScaleType.CENTER);
				PlayerTwoFieldBackground.setBackgroundDrawable(new ColorDrawable(0xffffff));
				PlayerTwoFieldBackground.setPadding(0, 0, 0, 0);
				LayoutParams PlayerTwoFieldBackground_layoutParams = new LayoutParams(new Rect(91, 0, 310, 39));
				PlayerTwoFieldBackground.setLayoutParams(PlayerTwoFieldBackground_layoutParams);
				PlayerTwo.addSubview(PlayerTwoFieldBackground, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
				TextEntryWithInfo PlayerTwoTextEntry = new TextEntryWithInfo(controller.getContext());
				PlayerTwoTextEntry.setTextColor(Color.argb(255, 0, 0, 0));
				PlayerTwoTextEntry.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				PlayerTwoTextEntry.setMaxLines(1);
				PlayerTwoTextEntry.setSingleLine();
				PlayerTwoTextEntry.setCaseOverride(CaseOverride.None);
				PlayerTwoTextEntry.setBackgroundDrawable(new ColorDrawable(0xffffff));
				PlayerTwoTextEntry.setPadding(0, 0, 0, 0);
				LayoutParams PlayerTwoTextEntry_layoutParams = new LayoutParams(new Rect(96, 0, 306, 39));
				PlayerTwoTextEntry.setLayoutParams(PlayerTwoTextEntry_layoutParams);
				PlayerTwo.addSubview(PlayerTwoTextEntry, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableHeight, AutosizeFlags.AutosizeFlag_VariableWidth), "PlayerTwoTextEntry" );
				LabelWithInfo TwoLabel = new LabelWithInfo(controller.getContext());
				TwoLabel.setText("Player 2");
				TwoLabel.setTextColor(Color.argb(255, 91, 54, 98));
				FontInfo fontInfo_TwoLabel = controller.getFont("Default");
				TwoLabel.setTypeface(fontInfo_TwoLabel.Font);
				TwoLabel.setTextSize(fontInfo_TwoLabel.Size);
				TwoLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				TwoLabel.setBackgroundDrawable(new ColorDrawable(0xffffff));
				TwoLabel.setPadding(0, 0, 0, 0);
				LayoutParams TwoLabel_layoutParams = new LayoutParams(new Rect(0, 2, 85, 37));
				TwoLabel.setLayoutParams(TwoLabel_layoutParams);
				PlayerTwo.addSubview(TwoLabel, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableHeight, AutosizeFlags.AutosizeFlag_VariableWidth), "TwoLabel");
			ContainerView PlayerThree = new ContainerView(controller.getContext(), new Rect(5, 207, 315, 246), "PlayerThree", EnumSet.of(AutosizeFlags.AutosizeFlag_None));
			PlayerThree.setBackgroundDrawable(new ColorDrawable(0xffffff));
			PlayerThree.setPadding(0, 0, 0, 0);
			LayoutParams PlayerThree_layoutParams = new LayoutParams(new Rect(5, 207, 315, 246));
			PlayerThree.setLayoutParams(PlayerThree_layoutParams);
			RootView.addSubview(PlayerThree, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "PlayerThree");
				ImageView PlayerThreeFieldBackground = new ImageView(controller.getContext());
				String PlayerThreeFieldBackgroundString = AppendLanguage.languageSelectedStringForKey("textfield");
				int PlayerThreeFieldBackgroundID = controller.getContext().getResources().getIdentifier(PlayerThreeFieldBackgroundString, "drawable", controller.getContext().getPackageName());
				PlayerThreeFieldBackground.setImageResource(PlayerThreeFieldBackgroundID);
				PlayerThreeFieldBackground.setScaleType(ScaleType.CENTER);
				PlayerThreeFieldBackground.setBackgroundDrawable(new ColorDrawable(0xffffff));
				PlayerThreeFieldBackground.setPadding(0, 0, 0, 0);
				LayoutParams PlayerThreeFieldBackground_layoutParams = new LayoutParams(new Rect(91, 0, 310, 39));
				PlayerThreeFieldBackground.setLayoutParams(PlayerThreeFieldBackground_layoutParams);
				PlayerThree.addSubview(PlayerThreeFieldBackground, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
				TextEntryWithInfo PlayerThreeTextEntry = new TextEntryWithInfo(controller.getContext());
				PlayerThreeTextEntry.setTextColor(Color.argb(255, 0, 0, 0));
				PlayerThreeTextEntry.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				PlayerThreeTextEntry.setMaxLines(1);
				PlayerThreeTextEntry.setSingleLine();
				PlayerThreeTextEntry.setCaseOverride(CaseOverride.None);
				PlayerThreeTextEntry.setBackgroundDrawable(new ColorDrawable(0xffffff));
				PlayerThreeTextEntry.setPadding(0, 0, 0, 0);
				LayoutParams PlayerThreeTextEntry_layoutParams = new LayoutParams(new Rect(96, 0, 306, 39));
				PlayerThreeTextEntry.setLayoutParams(PlayerThreeTextEntry_layoutParams);
				PlayerThree.addSubview(PlayerThreeTextEntry, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableHeight, AutosizeFlags.AutosizeFlag_VariableWidth), "PlayerThreeTextEntry" );
				LabelWithInfo ThreeLabel = new LabelWithInfo(controller.getContext());
				ThreeLabel.setText("Player 3");
				ThreeLabel.setTextColor(Color.argb(255, 91, 54, 98));
				FontInfo fontInfo_ThreeLabel = controller.getFont("Default");
				ThreeLabel.setTypeface(fontInfo_ThreeLabel.Font);
				ThreeLabel.setTextSize(fontInfo_ThreeLabel.Size);
				ThreeLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				ThreeLabel.setBackgroundDrawable(new ColorDrawable(0xffffff));
				ThreeLabel.setPadding(0, 0, 0, 0);
				LayoutParams ThreeLabel_layoutParams = new LayoutParams(new Rect(0, 2, 85, 37));
				ThreeLabel.setLayoutParams(ThreeLabel_layoutParams);
				PlayerThree.addSubview(ThreeLabel, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableHeight, AutosizeFlags.AutosizeFlag_VariableWidth), "ThreeLabel");
			// Last row, ending at y 297; nothing is placed between it and Continue at y 390.
			ContainerView PlayerFour = new ContainerView(controller.getContext(), new Rect(5, 258, 315, 297), "PlayerFour", EnumSet.of(AutosizeFlags.AutosizeFlag_None));
			PlayerFour.setBackgroundDrawable(new ColorDrawable(0xffffff));
			PlayerFour.setPadding(0, 0, 0, 0);
			LayoutParams PlayerFour_layoutParams = new LayoutParams(new Rect(5, 258, 315, 297));
			PlayerFour.setLayoutParams(PlayerFour_layoutParams);
			RootView.addSubview(PlayerFour, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "PlayerFour");
				ImageView PlayerFourFieldBackground = new ImageView(controller.getContext());
				String PlayerFourFieldBackgroundString = AppendLanguage.languageSelectedStringForKey("textfield");
				int PlayerFourFieldBackgroundID = controller.getContext().getResources().getIdentifier(PlayerFourFieldBackgroundString, "drawable", controller.getContext().getPackageName());
				PlayerFourFieldBackground.setImageResource(PlayerFourFieldBackgroundID);
				PlayerFourFieldBackground.setScaleType(ScaleType.CENTER);
				PlayerFourFieldBackground.setBackgroundDrawable(new ColorDrawable(0xffffff));
				PlayerFourFieldBackground.setPadding(0, 0, 0, 0);
				LayoutParams PlayerFourFieldBackground_layoutParams = new LayoutParams(new Rect(91, 0, 310, 39));
				PlayerFourFieldBackground.setLayoutParams(PlayerFourFieldBackground_layoutParams);
				PlayerFour.addSubview(PlayerFourFieldBackground, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
				TextEntryWithInfo PlayerFourTextEntry = new TextEntryWithInfo(controller.getContext());
				PlayerFourTextEntry.setTextColor(Color.argb(255, 0, 0, 0));
				PlayerFourTextEntry.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				PlayerFourTextEntry.setMaxLines(1);
				PlayerFourTextEntry.setSingleLine();
				PlayerFourTextEntry.setCaseOverride(CaseOverride.None);
				PlayerFourTextEntry.setBackgroundDrawable(new ColorDrawable(0xffffff));
				PlayerFourTextEntry.setPadding(0, 0, 0, 0);
				LayoutParams PlayerFourTextEntry_layoutParams = new LayoutParams(new Rect(96, 0, 306, 39));
				PlayerFourTextEntry.setLayoutParams(PlayerFourTextEntry_layoutParams);
				PlayerFour.addSubview(PlayerFourTextEntry, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableHeight, AutosizeFlags.AutosizeFlag_VariableWidth), "PlayerFourTextEntry" );
				LabelWithInfo FourLabel = new LabelWithInfo(controller.getContext());
				FourLabel.setText("Player 4");
				FourLabel.setTextColor(Color.argb(255, 91, 54, 98));
				FontInfo fontInfo_FourLabel = controller.getFont("Default");
				FourLabel.setTypeface(fontInfo_FourLabel.Font);
				FourLabel.setTextSize(fontInfo_FourLabel.Size);
				FourLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				FourLabel.setBackgroundDrawable(new ColorDrawable(0xffffff));
				FourLabel.setPadding(0, 0, 0, 0);
				LayoutParams FourLabel_layoutParams = new LayoutParams(new Rect(0, 2, 85, 37));
				FourLabel.setLayoutParams(FourLabel_layoutParams);
				PlayerFour.addSubview(FourLabel, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableHeight, AutosizeFlags.AutosizeFlag_VariableWidth), "FourLabel");
			// 238 by 84 (x 51 to 289, y 390 to 474), leaving 51 pixels on the left, 31 on the
			// right and 6 below within the 320 by 480 root.
			ContainerView Continue = new ContainerView(controller.getContext(), new Rect(51, 390, 289, 474), "Continue", EnumSet.of(AutosizeFlags.AutosizeFlag_None));
			Continue.setBackgroundDrawable(new ColorDrawable(0xffffff));
			Continue.setPadding(0, 0, 0, 0);
			LayoutParams Continue_layoutParams = new LayoutParams(new Rect(51, 390, 289, 474));
			Continue.setLayoutParams(Continue_layoutParams);
			RootView.addSubview(Continue, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "Continue");
				// Fills Continue exactly, from 0,0 to 238,84.
				ButtonWithInfo ContinueButton = new ButtonWithInfo(controller.getContext());
				String ContinueButtonString = AppendLanguage.languageSelectedStringForKey("button_continue");
				int ContinueButtonID = controller.getContext().getResources().getIdentifier(ContinueButtonString, "drawable", controller.getContext().getPackageName());
				ContinueButton.setImageResource(ContinueButtonID);
				ContinueButton.setOnClickListener(new ContinueButton_pressed());
				ContinueButton.setScaleType(ScaleType.CENTER);
				ContinueButton.setBackgroundDrawable(new ColorDrawable(0xffffff));
				ContinueButton.setPadding(0, 0, 0, 0);
				LayoutParams ContinueButton_layoutParams = new LayoutParams(new Rect(0, 0, 238, 84));
				ContinueButton.setLayoutParams(ContinueButton_layoutParams);
				Continue.addSubview(ContinueButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
			// Spans the full 320 by 480 like the root and is the last child added to it; nothing
			// is put into it here.
			ContainerView MovieContainer = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "MovieContainer", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight));
			MovieContainer.setBackgroundDrawable(new ColorDrawable(0xffffff));
			MovieContainer.setPadding(0, 0, 0, 0);
			MovieContainer.setClickable(false);
			LayoutParams MovieContainer_layoutParams = new LayoutParams(new Rect(0, 0, 320, 480));
			MovieContainer.setLayoutParams(MovieContainer_layoutParams);
			RootView.addSubview(MovieContainer, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");
		// Only the root is returned; the fragment framework attaches it after onCreateView hands
		// it back.
		return RootView;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The whole tree is built synchronously; inflater and container are unused because no XML
		// layout is inflated.
		View rootView = createView(this);
		// onDestroyView uses this id to find the root again through getView().
		rootView.setId(k_RootViewID);
		// The listener holds the fragment only weakly; the strong reference stored in
		// m_PreDrawListener is what allows it to be removed later.
		FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
		m_PreDrawListener = newObserver;
		{
			ViewTreeObserver vto = rootView.getViewTreeObserver();
			// The root is not attached yet, so this is the view's own observer; Android merges its
			// listeners into the window's observer on attach, and setup waits for the first
			// pre-draw pass instead of running here.
			vto.addOnPreDrawListener(newObserver);
		}
		
		return rootView;
	}
	
	@Override
	public void onDestroyView()
	{
		// getView() must be non-null here. findViewById also checks the view it is called on, so
		// this returns the root itself.
		View rootView = getView().findViewById(k_RootViewID);
		{
			// The observer is fetched again rather than reused, because the one seen at creation
			// may have been merged away on attach; the same listener instance added in
			// onCreateView is removed.
			if(m_PreDrawListener != null)
			{
				ViewTreeObserver vto = rootView.getViewTreeObserver();
				vto.removeOnPreDrawListener(m_PreDrawListener);
			}
		}
		// clearCallbacks gets the root before super.onDestroyView, while the tree can still be
		// reached through getView().
		clearCallbacks(rootView);
		super.onDestroyView();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		// Registers after super.onStart, whereas onResume below registers before its super call.
		CustomApplication.AddRunningFragment(this, "PlayerNames");
	}
	
	@Override
	public void onResume()
	{
		// Runs on every resume, including the one that follows onStart, so the register call is
		// made in both callbacks; onPause is the only place here that removes it.
		CustomApplication.AddRunningFragment(this, "PlayerNames");
		super.onResume();
	}
	
	@Override
	public void onPause()
	{
		// Unregistered before super.onPause; this class has no matching remove in any other
		// callback.
		CustomApplication.RemoveRunningFragment(this, "PlayerNames");
		super.onPause();
	}
	
	
	/**
	 * Static, so it carries no implicit reference to the enclosing fragment; the weak reference is
	 * its only link.
	 */
	private static class FragmentPreDrawListener implements OnPreDrawListener
	{
		/**
		 * Once the fragment has been garbage-collected, get() returns null and onPreDraw just
		 * returns true.
		 */
		WeakReference<GeneratedFragmentBase>m_Fragment;
		
		public FragmentPreDrawListener(GeneratedFragmentBase fragment)
		{
			m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
		}
		
		/**
		 * Called before each frame while registered. On the first pass where the fragment still
		 * exists, has a view and has not done setup, it runs the one-time setup and returns false,
		 * which cancels that draw; requestLayout schedules a fresh layout and draw with the
		 * prepared views. Every later call returns true.
		 */
		public boolean onPreDraw()
		{
			boolean result = true;
			
			if(m_Fragment.get() != null)
			{
				GeneratedFragmentBase fragment = m_Fragment.get();
				// m_HasDoneSetup makes the block one-shot per fragment instance, and the view
				// check skips passes where getView() is still null. The flag is set only after
				// setupViews returns, so a setup that throws leaves it false.
				if(!fragment.m_HasDoneSetup && (fragment.getView() != null))
				{
					// Order is script hook first, then setupViews, then the flag.
					ScriptState.CallFunction("void SetupPlayerNames()"); //View created event
					fragment.setupViews();
					fragment.m_HasDoneSetup = true;
					fragment.getView().requestLayout();
					// Returning false cancels only this draw pass; the listener stays registered
					// until onDestroyView removes it.
					result = false;
				}
			}
			
			return result;
		}
	}
	
	/**
	 * Stateless and static, like the other two click classes, so it holds nothing of the fragment.
	 */
	private static class ContinueButton_pressed implements OnClickListener
	{
		public void onClick(View v)
		{
			// isAssignableFrom accepts ButtonWithInfo and any subclass, so the cast below cannot
			// fail; any other view skips straight to the script call.
			if(ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				ButtonWithInfo button = (ButtonWithInfo)v;
				// setupScriptInfo runs before the script function is called, in every click
				// handler in this class.
				button.setupScriptInfo();
			}
			// The script function is named by a fixed string, so renaming it in the script means
			// changing this literal.
			ScriptState.CallFunction("void PlayerNames_Gen_view_25_pressed()");
		}
	}
	
	/**
	 * Same pattern as ContinueButton_pressed, with a different script function.
	 */
	private static class HelpButton_pressed implements OnClickListener
	{
		public void onClick(View v)
		{
			if(ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				ButtonWithInfo button = (ButtonWithInfo)v;
				button.setupScriptInfo();
			}
			ScriptState.CallFunction("void PlayerNames_Gen_view_4_pressed()");
		}
	}
	
	/**
	 * Does the same setupScriptInfo step as the other handlers, then pushes a new HowManyPlayers
	 * fragment instead of calling a script function.
	 */
	private static class BackButton_pressed implements OnClickListener
	{
		public void onClick(View v)
		{
			if(ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				ButtonWithInfo button = (ButtonWithInfo)v;
				button.setupScriptInfo();
			}
			// The button's Context must be a GeneratedActivityBase. It was taken from the
			// fragment's getContext(), which is the host activity; any other Context type makes
			// this cast throw ClassCastException.
			GeneratedActivityBase activity = (GeneratedActivityBase)v.getContext();
			// A new HowManyPlayers instance is created on each press, and no names entered on this
			// screen are handed to it here.
			HowManyPlayers fragment = new HowManyPlayers();
			activity.pushFragment(fragment, false, true);
		}
	}
}
