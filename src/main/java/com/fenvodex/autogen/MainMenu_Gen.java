/*
 * Builds the main-menu screen of a fragment in code and passes its button presses to a script
 * layer. createView assembles a fixed 320 by 480 tree: a background image, four stacked menu
 * buttons, a help button, a settings button, a hidden popup with its own buttons and labels, and a
 * full-size container added last. Every image name is looked up through AppendLanguage.
 * onCreateView installs that tree with a pre-draw listener, which on the first frame runs the
 * script's "void SetupMainMenu()" and then setupViews before anything is drawn. Each button's
 * click listener primes the pressed ButtonWithInfo and calls one named script function, while the
 * lifecycle methods register the fragment with CustomApplication under "MainMenu".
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

import com.fenvodex.autogen.ContainerView.AutosizeFlags;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

/**
 * Extends GeneratedFragmentBase and uses k_RootViewID, m_HasDoneSetup, setupViews, getFont and
 * clearCallbacks from it; this class adds only the view tree, the first-draw hook and the click
 * handlers.
 */
public class MainMenu_Gen extends GeneratedFragmentBase
{
    // Returns the root view for the fragment
    protected View createView( MainMenu_Gen controller )
    {
        // Every Rect here is (left, top, right, bottom) in a 320 by 480 design space, so width is
        // right minus left: here 320 - 0 = 320 and height 480 - 0 = 480. Each ContainerView gets
        // the same rect in its constructor and in its LayoutParams, and the same autosize set at
        // construction and in addSubview; every view in this method keeps those pairs equal. The
        // controller supplies the Context, so it must be attached when this runs, as it is when
        // onCreateView calls it.
        ContainerView RootView = new ContainerView( controller.getContext(), new Rect( 0, 0, 320, 480 ), "RootView", EnumSet.of(AutosizeFlags.AutosizeFlag_None,AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight) );

        // 0x00FFFFFF is ARGB with an alpha of 0, so this and every matching ColorDrawable below
        // gives a fully transparent background; only the images and label text are visible.
        RootView.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        RootView.setPadding( 0, 0, 0, 0 );

        ImageView Background = new ImageView( controller.getContext() );
        // The drawable name comes from the language-selected lookup and is resolved once, when the
        // view is built. A later language change shows only in a newly created view.
        String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_mainmenu");
        // getIdentifier maps the looked-up name to a drawable id in this app's package and returns
        // 0 when no drawable has that name, so a missing language variant yields id 0 instead of
        // an exception.
        int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString,"drawable", controller.getContext().getPackageName());
        Background.setImageResource( BackgroundID );
        // CENTER_CROP scales the image to cover the whole view while keeping its aspect ratio and
        // crops whatever overflows; the buttons below use CENTER instead, which does not scale.
        Background.setScaleType( ImageView.ScaleType.CENTER_CROP );
        Background.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        Background.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 321, 482 ) );
        Background.setLayoutParams( Background_layoutParams );

        // Background is RootView's first child, added before ButtonContainer, Info, Settings,
        // Popup and MovieContainer, and it gets the same seven-flag autosize set as RootView.
        RootView.addSubview( Background, EnumSet.of(AutosizeFlags.AutosizeFlag_None,AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "Background" );

        // ButtonContainer spans the full 320 by 480 at the origin, so the four menu slots placed
        // in it use the same coordinates as RootView.
        ContainerView ButtonContainer = new ContainerView( controller.getContext(), new Rect( 0, 0, 320, 480 ), "ButtonContainer", EnumSet.of(AutosizeFlags.AutosizeFlag_None,AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight) );

        ButtonContainer.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        ButtonContainer.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams ButtonContainer_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 320, 480 ) );
        ButtonContainer.setLayoutParams( ButtonContainer_layoutParams );

        RootView.addSubview( ButtonContainer, EnumSet.of(AutosizeFlags.AutosizeFlag_None,AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "ButtonContainer" );

        // Each menu slot is 319 - 130 = 189 wide and 233 - 144 = 89 tall, which matches its
        // button's 189 by 89 rect. The slot tops run 144, 211, 276 and 340, so each slot starts
        // before the previous one ends; for example 211 is less than StartNewGame's bottom of 233.
        ContainerView StartNewGame = new ContainerView( controller.getContext(), new Rect( 130, 144, 319, 233 ), "StartNewGame", EnumSet.of(AutosizeFlags.AutosizeFlag_None) );

        StartNewGame.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        StartNewGame.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams StartNewGame_layoutParams = new ContainerView.LayoutParams(new Rect( 130, 144, 319, 233 ) );
        StartNewGame.setLayoutParams( StartNewGame_layoutParams );

        ButtonContainer.addSubview( StartNewGame, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "StartNewGame" );

        // The same four steps repeat for every button: look up the language-selected image name,
        // resolve it to a drawable id, attach a click listener, and size the button to its slot
        // with a rect at 0,0.
        ButtonWithInfo startNewGameButton = new ButtonWithInfo( controller.getContext() );
        String startNewGameButtonImageName = AppendLanguage.languageSelectedStringForKey("button_startnewgame");
        int startNewGameButtonImageId = controller.getContext().getResources().getIdentifier( startNewGameButtonImageName, "drawable", controller.getContext().getPackageName());
        startNewGameButton.setImageResource( startNewGameButtonImageId );
        // Each listener is a new instance of a static nested class, so it holds no reference back
        // to this fragment.
        startNewGameButton.setOnClickListener( new startNewGameButton_pressed() );
        // CENTER draws the image at its own size, centred in the view, without scaling.
        startNewGameButton.setScaleType( ImageView.ScaleType.CENTER );
        startNewGameButton.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        startNewGameButton.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams startNewGameButton_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 189, 89 ) );
        startNewGameButton.setLayoutParams( startNewGameButton_layoutParams );

        // Every button inside a slot is added under the name "View"; only the slot containers
        // carry distinct names.
        StartNewGame.addSubview( startNewGameButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None),"View" );

        // Same size as the slot above: 319 - 130 = 189 wide and 300 - 211 = 89 tall.
        ContainerView ContinueSavedGame = new ContainerView( controller.getContext(), new Rect( 130, 211, 319, 300 ), "ContinueSavedGame", EnumSet.of(AutosizeFlags.AutosizeFlag_None) );

        ContinueSavedGame.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        ContinueSavedGame.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams ContinueSavedGame_layoutParams = new ContainerView.LayoutParams(new Rect( 130, 211, 319, 300 ) );
        ContinueSavedGame.setLayoutParams( ContinueSavedGame_layoutParams );

        ButtonContainer.addSubview( ContinueSavedGame, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "ContinueSavedGame" );

        ButtonWithInfo continueSavedGameButton = new ButtonWithInfo( controller.getContext() );
        // The same key is used again for the popup's continue button, so both show the same
        // drawable.
        String continueSavedGameButtonImageName = AppendLanguage.languageSelectedStringForKey("button_continuesavedgame");
        int continueSavedGameButtonImageId = controller.getContext().getResources().getIdentifier( continueSavedGameButtonImageName, "drawable", controller.getContext().getPackageName());
        continueSavedGameButton.setImageResource( continueSavedGameButtonImageId );
        continueSavedGameButton.setOnClickListener( new continueSavedGameButton_pressed() );
        continueSavedGameButton.setScaleType( ImageView.ScaleType.CENTER );
        continueSavedGameButton.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        continueSavedGameButton.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams continueSavedGameButton_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 189, 89 ) );
        continueSavedGameButton.setLayoutParams( continueSavedGameButton_layoutParams );

        ContinueSavedGame.addSubview( continueSavedGameButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None),"View" );

        // Again 189 wide and 365 - 276 = 89 tall, matching dreamphoneInfoButton's rect.
        ContainerView DreamphoneInfo = new ContainerView( controller.getContext(), new Rect( 130, 276, 319, 365 ), "DreamphoneInfo", EnumSet.of(AutosizeFlags.AutosizeFlag_None) );

        DreamphoneInfo.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        DreamphoneInfo.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams DreamphoneInfo_layoutParams = new ContainerView.LayoutParams(new Rect( 130, 276, 319, 365 ) );
        DreamphoneInfo.setLayoutParams( DreamphoneInfo_layoutParams );

        ButtonContainer.addSubview( DreamphoneInfo, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "DreamphoneInfo" );

        ButtonWithInfo dreamphoneInfoButton = new ButtonWithInfo( controller.getContext() );
        String dreamphoneInfoButtonImageName = AppendLanguage.languageSelectedStringForKey("button_dreamphoneinfo");
        int dreamphoneInfoButtonImageId = controller.getContext().getResources().getIdentifier( dreamphoneInfoButtonImageName, "drawable", controller.getContext().getPackageName());
        dreamphoneInfoButton.setImageResource( dreamphoneInfoButtonImageId );
        dreamphoneInfoButton.setOnClickListener( new dreamphoneInfoButton_pressed() );
        dreamphoneInfoButton.setScaleType( ImageView.ScaleType.CENTER );
        dreamphoneInfoButton.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        dreamphoneInfoButton.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams dreamphoneInfoButton_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 189, 89 ) );
        dreamphoneInfoButton.setLayoutParams( dreamphoneInfoButton_layoutParams );

        DreamphoneInfo.addSubview( dreamphoneInfoButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None),"View" );

        // The last slot is 429 - 340 = 89 tall and ends at 429, leaving 51 units above the 480
        // bottom where Settings begins at 422.
        ContainerView DreamphoneNewsletter = new ContainerView( controller.getContext(), new Rect( 130, 340, 319, 429 ), "DreamphoneNewsletter", EnumSet.of(AutosizeFlags.AutosizeFlag_None) );

        DreamphoneNewsletter.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        DreamphoneNewsletter.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams DreamphoneNewsletter_layoutParams = new ContainerView.LayoutParams(new Rect( 130, 340, 319, 429 ) );
        DreamphoneNewsletter.setLayoutParams( DreamphoneNewsletter_layoutParams );

        ButtonContainer.addSubview( DreamphoneNewsletter, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "DreamphoneNewsletter" );

        ButtonWithInfo dreamphoneNewsletterButton = new ButtonWithInfo( controller.getContext() );
        String dreamphoneNewsletterButtonImageName = AppendLanguage.languageSelectedStringForKey("button_dreamphonenewsletter");
        int dreamphoneNewsletterButtonImageId = controller.getContext().getResources().getIdentifier( dreamphoneNewsletterButtonImageName, "drawable", controller.getContext().getPackageName());
        dreamphoneNewsletterButton.setImageResource( dreamphoneNewsletterButtonImageId );
        dreamphoneNewsletterButton.setOnClickListener( new dreamphoneNewsletterButton_pressed() );
        dreamphoneNewsletterButton.setScaleType( ImageView.ScaleType.CENTER );
        dreamphoneNewsletterButton.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        dreamphoneNewsletterButton.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams dreamphoneNewsletterButton_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 189, 89 ) );
        dreamphoneNewsletterButton.setLayoutParams( dreamphoneNewsletterButton_layoutParams );

        DreamphoneNewsletter.addSubview( dreamphoneNewsletterButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None),"View" );

        // Info sits in the top-right corner, 320 - 281 = 39 wide and 39 tall, the same as
        // helpButton's rect. Besides None, its autosize set holds FixedTop and FixedRight, while
        // the menu slots hold only None.
        ContainerView Info = new ContainerView( controller.getContext(), new Rect( 281, 0, 320, 39 ), "Info", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight) );

        Info.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        Info.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams Info_layoutParams = new ContainerView.LayoutParams(new Rect( 281, 0, 320, 39 ) );
        Info.setLayoutParams( Info_layoutParams );

        RootView.addSubview( Info, EnumSet.of(AutosizeFlags.AutosizeFlag_None,AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight), "Info" );

        ButtonWithInfo helpButton = new ButtonWithInfo( controller.getContext() );
        String helpButtonImageName = AppendLanguage.languageSelectedStringForKey("button_help");
        int helpButtonImageId = controller.getContext().getResources().getIdentifier( helpButtonImageName, "drawable", controller.getContext().getPackageName());
        helpButton.setImageResource( helpButtonImageId );
        helpButton.setOnClickListener( new helpButton_pressed() );
        helpButton.setScaleType( ImageView.ScaleType.CENTER );
        helpButton.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        helpButton.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams helpButton_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 39, 39 ) );
        helpButton.setLayoutParams( helpButton_layoutParams );

        Info.addSubview( helpButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None),"View" );

        // Settings sits at the bottom-left, 112 wide and 480 - 422 = 58 tall, matching
        // settingsButton's 112 by 58 rect; its set names FixedLeft and FixedBottom.
        ContainerView Settings = new ContainerView( controller.getContext(), new Rect( 0, 422, 112, 480 ), "Settings", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedBottom) );

        Settings.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        Settings.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams Settings_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 422, 112, 480 ) );
        Settings.setLayoutParams( Settings_layoutParams );

        RootView.addSubview( Settings, EnumSet.of(AutosizeFlags.AutosizeFlag_None,AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedBottom), "Settings" );

        ButtonWithInfo settingsButton = new ButtonWithInfo( controller.getContext() );
        String settingsButtonImageName = AppendLanguage.languageSelectedStringForKey("button_settings");
        int settingsButtonImageId = controller.getContext().getResources().getIdentifier( settingsButtonImageName, "drawable", controller.getContext().getPackageName());
        settingsButton.setImageResource( settingsButtonImageId );
        settingsButton.setOnClickListener( new settingsButton_pressed() );
        settingsButton.setScaleType( ImageView.ScaleType.CENTER );
        settingsButton.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        settingsButton.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams settingsButton_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 112, 58 ) );
        settingsButton.setLayoutParams( settingsButton_layoutParams );

        Settings.addSubview( settingsButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None),"View" );

        // Popup covers the full 320 by 480 area, and each of its children uses coordinates inside
        // that area.
        ContainerView Popup = new ContainerView( controller.getContext(), new Rect( 0, 0, 320, 480 ), "Popup", EnumSet.of(AutosizeFlags.AutosizeFlag_None) );

        Popup.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        Popup.setPadding( 0, 0, 0, 0 );

        // GONE means the popup takes no space, draws nothing and receives no touches; nothing in
        // this class changes its visibility, so it is shown from elsewhere.
        Popup.setVisibility( View.GONE );

        ContainerView.LayoutParams Popup_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 320, 480 ) );
        Popup.setLayoutParams( Popup_layoutParams );

        RootView.addSubview( Popup, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "Popup" );

        // The touch blocker fills the whole popup and is the first child added to it, before the
        // frame, the buttons and the labels.
        ContainerView popupTouchBlocker = new ContainerView( controller.getContext(), new Rect( 0, 0, 320, 480 ), "View", EnumSet.of(AutosizeFlags.AutosizeFlag_None,AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight) );

        popupTouchBlocker.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        popupTouchBlocker.setPadding( 0, 0, 0, 0 );

        // Returning true from onTouch marks every touch event that reaches the blocker as
        // consumed, so a tap on the popup's empty area stops here instead of being offered to the
        // menu underneath.
        popupTouchBlocker.setOnTouchListener(new View.OnTouchListener()
        {
             @Override
             public boolean onTouch(View v, MotionEvent event)
             {
                 // The view and event are ignored; only the true return value matters.
                 return true;
             }
        });

        ContainerView.LayoutParams popupTouchBlocker_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 320, 480 ) );
        popupTouchBlocker.setLayoutParams( popupTouchBlocker_layoutParams );

        Popup.addSubview( popupTouchBlocker, EnumSet.of(AutosizeFlags.AutosizeFlag_None,AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight),"View" );

        // The frame image spans the full popup and, with CENTER, is shown unscaled at its own
        // size.
        ImageView popupFrame = new ImageView( controller.getContext() );
        String popupFrameImageName = AppendLanguage.languageSelectedStringForKey("popup_frame_large");
        int popupFrameImageId = controller.getContext().getResources().getIdentifier( popupFrameImageName, "drawable", controller.getContext().getPackageName());
        popupFrame.setImageResource( popupFrameImageId );
        popupFrame.setScaleType( ImageView.ScaleType.CENTER );
        popupFrame.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        popupFrame.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams popupFrame_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 320, 480 ) );
        popupFrame.setLayoutParams( popupFrame_layoutParams );

        Popup.addSubview( popupFrame, EnumSet.of(AutosizeFlags.AutosizeFlag_None),"View" );

        // The popup's continue slot is 284 - 30 = 254 wide and 374 - 290 = 84 tall, matching its
        // button's 254 by 84 rect.
        ContainerView ContinueSavedGamePopup = new ContainerView( controller.getContext(), new Rect( 30, 290, 284, 374 ), "ContinueSavedGamePopup", EnumSet.of(AutosizeFlags.AutosizeFlag_None) );

        ContinueSavedGamePopup.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        ContinueSavedGamePopup.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams ContinueSavedGamePopup_layoutParams = new ContainerView.LayoutParams(new Rect( 30, 290, 284, 374 ) );
        ContinueSavedGamePopup.setLayoutParams( ContinueSavedGamePopup_layoutParams );

        Popup.addSubview( ContinueSavedGamePopup, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "ContinueSavedGamePopup" );

        ButtonWithInfo continueSavedGamePopupButton = new ButtonWithInfo( controller.getContext() );
        // This reuses "button_continuesavedgame", and the start button below reuses
        // "button_startnewgame", so each shows the same drawable as its main-menu counterpart but
        // calls a different script function.
        String continueSavedGamePopupButtonImageName = AppendLanguage.languageSelectedStringForKey("button_continuesavedgame");
        int continueSavedGamePopupButtonImageId = controller.getContext().getResources().getIdentifier( continueSavedGamePopupButtonImageName, "drawable", controller.getContext().getPackageName());
        continueSavedGamePopupButton.setImageResource( continueSavedGamePopupButtonImageId );
        continueSavedGamePopupButton.setOnClickListener( new continueSavedGamePopupButton_pressed() );
        continueSavedGamePopupButton.setScaleType( ImageView.ScaleType.CENTER );
        continueSavedGamePopupButton.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        continueSavedGamePopupButton.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams continueSavedGamePopupButton_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 254, 84 ) );
        continueSavedGamePopupButton.setLayoutParams( continueSavedGamePopupButton_layoutParams );

        ContinueSavedGamePopup.addSubview( continueSavedGamePopupButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None),"View" );

        // Also 254 by 84, placed one unit to the left of the continue slot, with a top of 356
        // against that slot's bottom of 374.
        ContainerView StartNewGamePopup = new ContainerView( controller.getContext(), new Rect( 29, 356, 283, 440 ), "StartNewGamePopup", EnumSet.of(AutosizeFlags.AutosizeFlag_None) );

        StartNewGamePopup.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        StartNewGamePopup.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams StartNewGamePopup_layoutParams = new ContainerView.LayoutParams(new Rect( 29, 356, 283, 440 ) );
        StartNewGamePopup.setLayoutParams( StartNewGamePopup_layoutParams );

        Popup.addSubview( StartNewGamePopup, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "StartNewGamePopup" );

        ButtonWithInfo startNewGamePopupButton = new ButtonWithInfo( controller.getContext() );
        String startNewGamePopupButtonImageName = AppendLanguage.languageSelectedStringForKey("button_startnewgame");
        int startNewGamePopupButtonImageId = controller.getContext().getResources().getIdentifier( startNewGamePopupButtonImageName, "drawable", controller.getContext().getPackageName());
        startNewGamePopupButton.setImageResource( startNewGamePopupButtonImageId );
        startNewGamePopupButton.setOnClickListener( new startNewGamePopupButton_pressed() );
        startNewGamePopupButton.setScaleType( ImageView.ScaleType.CENTER );
        startNewGamePopupButton.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        startNewGamePopupButton.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams startNewGamePopupButton_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 254, 84 ) );
        startNewGamePopupButton.setLayoutParams( startNewGamePopupButton_layoutParams );

        StartNewGamePopup.addSubview( startNewGamePopupButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None),"View" );

        // The close slot is a 60 - 28 = 32 by 67 - 35 = 32 square at (28, 35), matching
        // closePopupButton's 32 by 32 rect.
        ContainerView ClosePopup = new ContainerView( controller.getContext(), new Rect( 28, 35, 60, 67 ), "ClosePopup", EnumSet.of(AutosizeFlags.AutosizeFlag_None) );

        ClosePopup.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        ClosePopup.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams ClosePopup_layoutParams = new ContainerView.LayoutParams(new Rect( 28, 35, 60, 67 ) );
        ClosePopup.setLayoutParams( ClosePopup_layoutParams );

        Popup.addSubview( ClosePopup, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "ClosePopup" );

        ButtonWithInfo closePopupButton = new ButtonWithInfo( controller.getContext() );
        // The close button's image comes from the "button_back" key rather than from a
        // popup-specific one.
        String closePopupButtonImageName = AppendLanguage.languageSelectedStringForKey("button_back");
        int closePopupButtonImageId = controller.getContext().getResources().getIdentifier( closePopupButtonImageName, "drawable", controller.getContext().getPackageName());
        closePopupButton.setImageResource( closePopupButtonImageId );
        closePopupButton.setOnClickListener( new closePopupButton_pressed() );
        closePopupButton.setScaleType( ImageView.ScaleType.CENTER );
        closePopupButton.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        closePopupButton.setPadding( 0, 0, 0, 0 );

        ContainerView.LayoutParams closePopupButton_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 32, 32 ) );
        closePopupButton.setLayoutParams( closePopupButton_layoutParams );

        ClosePopup.addSubview( closePopupButton, EnumSet.of(AutosizeFlags.AutosizeFlag_None),"View" );

        // Unlike every image here, the label text is a fixed English string that does not pass
        // through AppendLanguage, so it stays the same in every selected language.
        LabelWithInfo PopupTitle = new LabelWithInfo( controller.getContext() );
        String PopupTitleText = "CONTINUE GAME";
        PopupTitle.setText( PopupTitleText );

        // argb(255, 255, 255, 255) is opaque white; both labels use it, and they are the only
        // views here with a non-transparent colour.
        PopupTitle.setTextColor( Color.argb( 255, 255, 255, 255 ) );

        // getFont returns a FontInfo whose Font and Size fields are copied onto the label; the
        // title asks for "Default" and the body text asks for "SmartSmall".
        FontInfo fontInfo_PopupTitle = controller.getFont("Default");
        PopupTitle.setTypeface(fontInfo_PopupTitle.Font);
        PopupTitle.setTextSize(fontInfo_PopupTitle.Size);

        PopupTitle.setGravity(Gravity.CENTER);
        PopupTitle.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        PopupTitle.setPadding( 0, 0, 0, 0 );

        // The title is 260 - 56 = 204 wide and 81 - 36 = 45 tall.
        ContainerView.LayoutParams PopupTitle_layoutParams = new ContainerView.LayoutParams(new Rect( 56, 36, 260, 81 ) );
        PopupTitle.setLayoutParams( PopupTitle_layoutParams );

        // Both labels get VariableWidth and VariableHeight in addition to None, while the popup's
        // buttons and frame get only None.
        Popup.addSubview( PopupTitle, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "PopupTitle" );

        LabelWithInfo PopupText = new LabelWithInfo( controller.getContext() );
        String PopupTextText = "SAVED GAME INFORMATION";
        PopupText.setText( PopupTextText );

        PopupText.setTextColor( Color.argb( 255, 255, 255, 255 ) );

        FontInfo fontInfo_PopupText = controller.getFont("SmartSmall");
        PopupText.setTypeface(fontInfo_PopupText.Font);
        PopupText.setTextSize(fontInfo_PopupText.Size);

        PopupText.setGravity(Gravity.CENTER);
        PopupText.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        PopupText.setPadding( 0, 0, 0, 0 );

        // The body text is 284 - 33 = 251 wide and 303 - 82 = 221 tall, centred within that area
        // by its gravity.
        ContainerView.LayoutParams PopupText_layoutParams = new ContainerView.LayoutParams(new Rect( 33, 82, 284, 303 ) );
        PopupText.setLayoutParams( PopupText_layoutParams );

        Popup.addSubview( PopupText, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "PopupText" );

        // MovieContainer is RootView's last child and spans the full 320 by 480 with the
        // seven-flag set; this method puts nothing inside it.
        ContainerView MovieContainer = new ContainerView( controller.getContext(), new Rect( 0, 0, 320, 480 ), "MovieContainer", EnumSet.of(AutosizeFlags.AutosizeFlag_None,AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight) );

        MovieContainer.setBackgroundDrawable( new ColorDrawable(0x00FFFFFF) );
        MovieContainer.setPadding( 0, 0, 0, 0 );
        // Being non-clickable and without listeners, this container does not claim taps the way a
        // clickable view would, even though it covers the whole screen.
        MovieContainer.setClickable( false );

        ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect( 0, 0, 320, 480 ) );
        MovieContainer.setLayoutParams( MovieContainer_layoutParams );

        RootView.addSubview( MovieContainer, EnumSet.of(AutosizeFlags.AutosizeFlag_None,AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer" );

        // The caller sets the id; this method only builds the tree.
        return RootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The fragment passes itself as controller, and createView reads only getContext() and
        // getFont() from it.
        View rootView = createView( this );
        // With this id, onDestroyView can find the root again; View.findViewById also matches the
        // view it is called on, so a lookup on getView() returns this root.
        rootView.setId( k_RootViewID );

        // A new listener is made for each created view and kept in m_PreDrawListener so that
        // onDestroyView can remove the same instance.
        FragmentPreDrawListener newObserver = new FragmentPreDrawListener( this );
        m_PreDrawListener = newObserver;
        // Once registered on the root's ViewTreeObserver, the listener runs before every draw of
        // this tree until it is removed.
        rootView.getViewTreeObserver().addOnPreDrawListener( newObserver );
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // getView() still returns the root built in onCreateView, because this runs before
        // super.onDestroyView.
        View rootView = getView().findViewById( k_RootViewID );
        // Removal needs the same instance that was added, which only m_PreDrawListener holds.
        if ( m_PreDrawListener != null )
        {
            // Without this removal the listener would stay on the observer; its weak reference is
            // what keeps it from also holding on to the fragment.
            rootView.getViewTreeObserver().removeOnPreDrawListener( m_PreDrawListener );
        }
        // clearCallbacks gets the root while the base class has not yet torn the view down.
        clearCallbacks( rootView );
        super.onDestroyView();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The fragment is registered after super.onStart, and again in onResume, both times under
        // "MainMenu".
        CustomApplication.AddRunningFragment( this, "MainMenu" );
    }

    @Override
    public void onResume()
    {
        // Added before super.onResume. A pause followed by a resume does not call onStart again,
        // so only this call puts the fragment back after onPause removed it.
        CustomApplication.AddRunningFragment( this, "MainMenu" );
        super.onResume();
    }

    @Override
    public void onPause()
    {
        // Removed before super.onPause, so from the start of a pause the fragment is not listed
        // until onResume or onStart adds it again.
        CustomApplication.RemoveRunningFragment( this, "MainMenu" );
        super.onPause();
    }
    /**
     * Runs the one-time setup before the first frame is drawn. It holds the fragment only weakly,
     * so while registered on the view tree it does not keep the fragment alive, and once the
     * fragment is collected it simply lets every frame draw.
     */
    private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
    {
        WeakReference<GeneratedFragmentBase> m_Fragment;

        public FragmentPreDrawListener( GeneratedFragmentBase fragment )
        {
            m_Fragment = new WeakReference<GeneratedFragmentBase>( fragment );
        }

        @Override
        public boolean onPreDraw()
        {
            // The default of true lets the frame draw; only the single setup pass returns false.
            boolean shouldDraw = true;
            if ( m_Fragment.get() != null )
            {
                GeneratedFragmentBase fragment = m_Fragment.get();
                // Setup runs on the first pre-draw that finds m_HasDoneSetup false and a view
                // present. The flag lives on the fragment, not on the view, and nothing in this
                // class clears it.
                if ( fragment.m_HasDoneSetup == false && fragment.getView() != null )
                {
                    // The script's setup function runs first, then setupViews, in that order on
                    // the one setup pass.
                    ScriptState.CallFunction( "void SetupMainMenu()" );
                    fragment.setupViews();
                    // The flag is set before requestLayout, so the pass that the request triggers
                    // finds it true and draws normally.
                    fragment.m_HasDoneSetup = true;
                    // requestLayout schedules a new layout and draw, so the frame cancelled here
                    // is replaced by one that includes the setup.
                    fragment.getView().requestLayout();
                    // Returning false from onPreDraw cancels the current drawing pass, so the
                    // screen is never shown in its state from before setup.
                    shouldDraw = false;
                }
            }
            // After setup, or with no fragment or no view, this returns true and the frame
            // proceeds.
            return shouldDraw;
        }
    }
    /**
     * Attached only to continueSavedGameButton on the main menu.
     */
    private static class continueSavedGameButton_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // isAssignableFrom(view.getClass()) holds when the clicked view is a ButtonWithInfo or
            // a subclass of it; createView attaches these listeners only to ButtonWithInfo
            // instances, so the cast succeeds for every press routed here.
            if( ButtonWithInfo.class.isAssignableFrom( view.getClass() ) )
            {
                ( (ButtonWithInfo)view ).setupScriptInfo();
            }
            // setupScriptInfo runs before the script call on every press. The handlers differ only
            // in this string, so swapping two strings would swap which script runs for which
            // button.
            ScriptState.CallFunction("void MainMenu_Gen_view_6_pressed()");
        }
    }
    /**
     * Attached only to dreamphoneInfoButton; same prime-then-call sequence as the handler above.
     */
    private static class dreamphoneInfoButton_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if( ButtonWithInfo.class.isAssignableFrom( view.getClass() ) )
            {
                ( (ButtonWithInfo)view ).setupScriptInfo();
            }
            ScriptState.CallFunction("void MainMenu_Gen_view_8_pressed()");
        }
    }
    /**
     * Attached only to dreamphoneNewsletterButton.
     */
    private static class dreamphoneNewsletterButton_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if( ButtonWithInfo.class.isAssignableFrom( view.getClass() ) )
            {
                ( (ButtonWithInfo)view ).setupScriptInfo();
            }
            ScriptState.CallFunction("void MainMenu_Gen_view_10_pressed()");
        }
    }
    /**
     * Attached only to helpButton in the top-right Info slot.
     */
    private static class helpButton_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if( ButtonWithInfo.class.isAssignableFrom( view.getClass() ) )
            {
                ( (ButtonWithInfo)view ).setupScriptInfo();
            }
            ScriptState.CallFunction("void MainMenu_Gen_view_12_pressed()");
        }
    }
    /**
     * Attached only to settingsButton in the bottom-left Settings slot.
     */
    private static class settingsButton_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if( ButtonWithInfo.class.isAssignableFrom( view.getClass() ) )
            {
                ( (ButtonWithInfo)view ).setupScriptInfo();
            }
            ScriptState.CallFunction("void MainMenu_Gen_view_14_pressed()");
        }
    }
    /**
     * Attached only to the popup's continue button, which shares its image with the main-menu one
     * but calls its own function.
     */
    private static class continueSavedGamePopupButton_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if( ButtonWithInfo.class.isAssignableFrom( view.getClass() ) )
            {
                ( (ButtonWithInfo)view ).setupScriptInfo();
            }
            ScriptState.CallFunction("void MainMenu_Gen_view_19_pressed()");
        }
    }
    /**
     * Attached only to the popup's start button, which likewise has a function separate from the
     * main-menu start button.
     */
    private static class startNewGamePopupButton_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if( ButtonWithInfo.class.isAssignableFrom( view.getClass() ) )
            {
                ( (ButtonWithInfo)view ).setupScriptInfo();
            }
            ScriptState.CallFunction("void MainMenu_Gen_view_21_pressed()");
        }
    }
    /**
     * Attached only to closePopupButton. It calls a script function like the others and does not
     * itself change Popup's visibility.
     */
    private static class closePopupButton_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if( ButtonWithInfo.class.isAssignableFrom( view.getClass() ) )
            {
                ( (ButtonWithInfo)view ).setupScriptInfo();
            }
            ScriptState.CallFunction("void MainMenu_Gen_view_23_pressed()");
        }
    }
    /**
     * Attached only to startNewGameButton, the first button created in createView, although this
     * handler is declared last.
     */
    private static class startNewGameButton_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if( ButtonWithInfo.class.isAssignableFrom( view.getClass() ) )
            {
                ( (ButtonWithInfo)view ).setupScriptInfo();
            }
            ScriptState.CallFunction("void MainMenu_Gen_view_4_pressed()");
        }
    }

    /**
     * Set by every onCreateView and read by onDestroyView; it is null until the first view is
     * created.
     */
    FragmentPreDrawListener m_PreDrawListener;
}
