/*
 * Builds a fixed 320-by-480 newsletter sign-up screen in code as a fragment: a background, header
 * and footer bars, help and back buttons, name and email entry fields with labels, a text block
 * and an enter button, each placed in a ContainerView by an explicit rectangle. onCreateView calls
 * createView, tags the root with k_RootViewID and attaches a pre-draw listener that runs the
 * script setup function and setupViews once, on the first draw after the view exists. The help and
 * enter buttons forward clicks to script functions, while the back button pushes a new MainMenu
 * fragment onto the hosting activity. onDestroyView detaches that listener and clears callbacks
 * from the same root, and the lifecycle methods register and unregister the fragment with
 * CustomApplication under the name Newsletter.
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

/**
 * Every view built here gets a ColorDrawable(0xffffff) background. Android reads that int as ARGB,
 * and its alpha byte is zero, so all these backgrounds are fully transparent and only image and
 * text content shows.
 */
public class Newsletter_Gen extends GeneratedFragmentBase {            
    
    /**
     * Creates every view from the controller's context and returns the root without attaching it
     * anywhere, so the caller must set its id and add it to a hierarchy. Children are added to
     * RootView in code order, which ends with the full-screen MovieContainer as the last child.
     */
    protected View createView(Newsletter_Gen controller) {
        // Android Rect takes left, top, right, bottom, so this root spans x 0 to 320 and y 0 to
        // 480. Nested containers below pass the same flag set both to their constructor and to
        // addSubview.
        ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "RootView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
        RootView.setBackgroundDrawable(new ColorDrawable(0xffffff));
        RootView.setPadding(0, 0, 0, 0);            
        
        ImageView Background = new ImageView(controller.getContext());
        // The key goes through AppendLanguage first, and the returned name is then resolved as a
        // drawable in this app's package at run time. getIdentifier returns 0 when no drawable has
        // that name, and that 0 goes straight to setImageResource. Every image and button below
        // follows the same lookup.
        String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_sparkly");        
        int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName()); 
        Background.setImageResource(BackgroundID);
        Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Background.setBackgroundDrawable(new ColorDrawable(0xffffff));
        Background.setPadding(0, 0, 0, 0);            
        // The background rectangle equals the root's full 320-by-480 area, so the image covers the
        // whole screen with CENTER_CROP.
        ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
        Background.setLayoutParams(Background_layoutParams);            
        RootView.addSubview(Background, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Background");
        
        ImageView Header = new ImageView(controller.getContext());
        String HeaderString = AppendLanguage.languageSelectedStringForKey("headerbar");        
        int HeaderID = controller.getContext().getResources().getIdentifier(HeaderString, "drawable", controller.getContext().getPackageName()); 
        Header.setImageResource(HeaderID);
        Header.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Header.setBackgroundDrawable(new ColorDrawable(0xffffff));
        Header.setPadding(0, 0, 0, 0);            
        // Top band from y 0 to 94, the full 320 width; the title image added later sits inside
        // this band.
        ContainerView.LayoutParams Header_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 94));
        Header.setLayoutParams(Header_layoutParams);            
        RootView.addSubview(Header, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "Header");
        
        ImageView Footer = new ImageView(controller.getContext());
        String FooterString = AppendLanguage.languageSelectedStringForKey("footerbar");        
        int FooterID = controller.getContext().getResources().getIdentifier(FooterString, "drawable", controller.getContext().getPackageName()); 
        Footer.setImageResource(FooterID);
        Footer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Footer.setBackgroundDrawable(new ColorDrawable(0xffffff));
        Footer.setPadding(0, 0, 0, 0);            
        // Bottom band from y 341 to 480, so 139 units tall, ending on the root's bottom edge at
        // 480.
        ContainerView.LayoutParams Footer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 341, 320, 480));
        Footer.setLayoutParams(Footer_layoutParams);            
        RootView.addSubview(Footer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom), "Footer");
        
        // A 39-by-39 box in the top-right corner: x 281 to 320, y 0 to 39.
        ContainerView Info = new ContainerView(controller.getContext(), new Rect(281, 0, 320, 39), "Info", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
        Info.setBackgroundDrawable(new ColorDrawable(0xffffff));
        Info.setPadding(0, 0, 0, 0);            
        ContainerView.LayoutParams Info_layoutParams = new ContainerView.LayoutParams(new Rect(281, 0, 320, 39));
        Info.setLayoutParams(Info_layoutParams);            
        RootView.addSubview(Info, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Info");
        
        ButtonWithInfo HelpButton = new ButtonWithInfo(controller.getContext());
        String HelpButtonString = AppendLanguage.languageSelectedStringForKey("button_help");        
        int HelpButtonID = controller.getContext().getResources().getIdentifier(HelpButtonString, "drawable", controller.getContext().getPackageName()); 
        HelpButton.setImageResource(HelpButtonID);
        // The listener is a static nested class with no fields, so it holds no reference to this
        // fragment.
        HelpButton.setOnClickListener(new HelpButton_pressed());
        HelpButton.setScaleType(ImageView.ScaleType.CENTER);
        HelpButton.setBackgroundDrawable(new ColorDrawable(0xffffff));
        HelpButton.setPadding(0, 0, 0, 0);            
        // The button rectangle is 0 to 39 on both axes, the same size as the Info container that
        // holds it.
        ContainerView.LayoutParams HelpButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 39, 39));
        HelpButton.setLayoutParams(HelpButton_layoutParams);            
        Info.addSubview(HelpButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        // A 32-by-32 box in the top-left corner; the back button inside it uses the same 0 to 32
        // rectangle.
        ContainerView Back = new ContainerView(controller.getContext(), new Rect(0, 0, 32, 32), "Back", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop));
        Back.setBackgroundDrawable(new ColorDrawable(0xffffff));
        Back.setPadding(0, 0, 0, 0);            
        ContainerView.LayoutParams Back_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 32, 32));
        Back.setLayoutParams(Back_layoutParams);            
        RootView.addSubview(Back, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "Back");
        
        ButtonWithInfo BackButton = new ButtonWithInfo(controller.getContext());
        String BackButtonString = AppendLanguage.languageSelectedStringForKey("button_back");        
        int BackButtonID = controller.getContext().getResources().getIdentifier(BackButtonString, "drawable", controller.getContext().getPackageName()); 
        BackButton.setImageResource(BackButtonID);
        BackButton.setOnClickListener(new BackButton_pressed());
        BackButton.setScaleType(ImageView.ScaleType.CENTER);
        BackButton.setBackgroundDrawable(new ColorDrawable(0xffffff));
        BackButton.setPadding(0, 0, 0, 0);            
        ContainerView.LayoutParams BackButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 32, 32));
        BackButton.setLayoutParams(BackButton_layoutParams);            
        Back.addSubview(BackButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        // x 28 to 282 and y 392 to 476 give a 254-by-84 box, which lies inside the footer band
        // that starts at y 341.
        ContainerView Enter = new ContainerView(controller.getContext(), new Rect(28, 392, 282, 476), "Enter", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        Enter.setBackgroundDrawable(new ColorDrawable(0xffffff));
        Enter.setPadding(0, 0, 0, 0);            
        ContainerView.LayoutParams Enter_layoutParams = new ContainerView.LayoutParams(new Rect(28, 392, 282, 476));
        Enter.setLayoutParams(Enter_layoutParams);            
        RootView.addSubview(Enter, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Enter");
        
        ButtonWithInfo EnterButton = new ButtonWithInfo(controller.getContext());
        String EnterButtonString = AppendLanguage.languageSelectedStringForKey("button_enter");        
        int EnterButtonID = controller.getContext().getResources().getIdentifier(EnterButtonString, "drawable", controller.getContext().getPackageName()); 
        EnterButton.setImageResource(EnterButtonID);
        EnterButton.setOnClickListener(new EnterButton_pressed());
        EnterButton.setScaleType(ImageView.ScaleType.CENTER);
        EnterButton.setBackgroundDrawable(new ColorDrawable(0xffffff));
        EnterButton.setPadding(0, 0, 0, 0);            
        // 254 by 84, exactly the size of the Enter container, so the button fills it.
        ContainerView.LayoutParams EnterButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 254, 84));
        EnterButton.setLayoutParams(EnterButton_layoutParams);            
        Enter.addSubview(EnterButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        ImageView HeaderImage = new ImageView(controller.getContext());
        // The title image spans x 23 to 296 and y 8 to 48, a 273-by-40 area inside the header
        // band; it is added straight to RootView, not to the Header view.
        String HeaderImageString = AppendLanguage.languageSelectedStringForKey("header_dreamphonenewsletter");        
        int HeaderImageID = controller.getContext().getResources().getIdentifier(HeaderImageString, "drawable", controller.getContext().getPackageName()); 
        HeaderImage.setImageResource(HeaderImageID);
        HeaderImage.setScaleType(ImageView.ScaleType.CENTER);
        HeaderImage.setBackgroundDrawable(new ColorDrawable(0xffffff));
        HeaderImage.setPadding(0, 0, 0, 0);            
        ContainerView.LayoutParams HeaderImage_layoutParams = new ContainerView.LayoutParams(new Rect(23, 8, 296, 48));
        HeaderImage.setLayoutParams(HeaderImage_layoutParams);            
        RootView.addSubview(HeaderImage, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        // x 94 to 313 and y 90 to 129 give a 219-by-39 row that holds the field image and the text
        // entry.
        ContainerView Name = new ContainerView(controller.getContext(), new Rect(94, 90, 313, 129), "Name", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        Name.setBackgroundDrawable(new ColorDrawable(0xffffff));
        Name.setPadding(0, 0, 0, 0);            
        ContainerView.LayoutParams Name_layoutParams = new ContainerView.LayoutParams(new Rect(94, 90, 313, 129));
        Name.setLayoutParams(Name_layoutParams);            
        RootView.addSubview(Name, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Name");
        
        ImageView NameFieldImage = new ImageView(controller.getContext());
        // The same "textfield" key is used for the email field image, so both rows show the same
        // drawable.
        String NameFieldImageString = AppendLanguage.languageSelectedStringForKey("textfield");        
        int NameFieldImageID = controller.getContext().getResources().getIdentifier(NameFieldImageString, "drawable", controller.getContext().getPackageName()); 
        NameFieldImage.setImageResource(NameFieldImageID);
        NameFieldImage.setScaleType(ImageView.ScaleType.CENTER);
        NameFieldImage.setBackgroundDrawable(new ColorDrawable(0xffffff));
        NameFieldImage.setPadding(0, 0, 0, 0);            
        ContainerView.LayoutParams NameFieldImage_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 219, 39));
        NameFieldImage.setLayoutParams(NameFieldImage_layoutParams);            
        Name.addSubview(NameFieldImage, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        TextEntryWithInfo NameEntry = new TextEntryWithInfo(controller.getContext());
        NameEntry.setTextColor(Color.argb(255, 0, 0, 0));
        NameEntry.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);            
        NameEntry.setMaxLines(1);
        // setSingleLine makes the entry a one-line, horizontally scrolling field, on top of the
        // one-line limit set just before.
        NameEntry.setSingleLine();
        NameEntry.setCaseOverride(TextEntryWithInfo.CaseOverride.None);            
        NameEntry.setBackgroundDrawable(new ColorDrawable(0xffffff));
        NameEntry.setPadding(0, 0, 0, 0);            
        // x 6 to 213 inside the 219-wide row leaves 6 units on each side, so the typed text stays
        // within the field image added before it.
        ContainerView.LayoutParams NameEntry_layoutParams = new ContainerView.LayoutParams(new Rect(6, 0, 213, 39));
        NameEntry.setLayoutParams(NameEntry_layoutParams);            
        Name.addSubview(NameEntry, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "NameEntry");
        
        // Same 219-by-39 size as the name row, moved down to y 161 to 200.
        ContainerView Email = new ContainerView(controller.getContext(), new Rect(94, 161, 313, 200), "Email", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        Email.setBackgroundDrawable(new ColorDrawable(0xffffff));
        Email.setPadding(0, 0, 0, 0);            
        ContainerView.LayoutParams Email_layoutParams = new ContainerView.LayoutParams(new Rect(94, 161, 313, 200));
        Email.setLayoutParams(Email_layoutParams);            
        RootView.addSubview(Email, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Email");
        
        ImageView EmailFieldImage = new ImageView(controller.getContext());
        String EmailFieldImageString = AppendLanguage.languageSelectedStringForKey("textfield");        
        int EmailFieldImageID = controller.getContext().getResources().getIdentifier(EmailFieldImageString, "drawable", controller.getContext().getPackageName()); 
        EmailFieldImage.setImageResource(EmailFieldImageID);
        EmailFieldImage.setScaleType(ImageView.ScaleType.CENTER);
        EmailFieldImage.setBackgroundDrawable(new ColorDrawable(0xffffff));
        EmailFieldImage.setPadding(0, 0, 0, 0);            
        ContainerView.LayoutParams EmailFieldImage_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 219, 39));
        EmailFieldImage.setLayoutParams(EmailFieldImage_layoutParams);            
        Email.addSubview(EmailFieldImage, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        TextEntryWithInfo EmailEntry = new TextEntryWithInfo(controller.getContext());
        EmailEntry.setTextColor(Color.argb(255, 0, 0, 0));
        EmailEntry.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);            
        EmailEntry.setMaxLines(1);
        EmailEntry.setSingleLine();
        EmailEntry.setCaseOverride(TextEntryWithInfo.CaseOverride.None);            
        EmailEntry.setBackgroundDrawable(new ColorDrawable(0xffffff));
        EmailEntry.setPadding(0, 0, 0, 0);            
        // x 5 to 214 inside the 219-wide row leaves 5 units on each side, one less than the name
        // entry's inset of 6.
        ContainerView.LayoutParams EmailEntry_layoutParams = new ContainerView.LayoutParams(new Rect(5, 0, 214, 39));
        EmailEntry.setLayoutParams(EmailEntry_layoutParams);            
        Email.addSubview(EmailEntry, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "EmailEntry");
        
        LabelWithInfo NameLabel = new LabelWithInfo(controller.getContext());
        // The label text is set directly, not resolved through AppendLanguage as the image names
        // are.
        NameLabel.setText("Name");            
        NameLabel.setTextColor(Color.argb(255, 0, 0, 0));
        // The Font and Size fields are read with no null check, so getFont must return a FontInfo
        // for "Smart".
        FontInfo fontInfo_NameLabel = controller.getFont("Smart");            
        NameLabel.setTypeface(fontInfo_NameLabel.Font);
        NameLabel.setTextSize(fontInfo_NameLabel.Size);
        NameLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);            
        NameLabel.setBackgroundDrawable(new ColorDrawable(0xffffff));
        NameLabel.setPadding(0, 0, 0, 0);            
        // x 7 to 85 ends left of the name row at x 94, and y 87 to 127 lines up roughly with that
        // row's y 90 to 129.
        ContainerView.LayoutParams NameLabel_layoutParams = new ContainerView.LayoutParams(new Rect(7, 87, 85, 127));
        NameLabel.setLayoutParams(NameLabel_layoutParams);            
        RootView.addSubview(NameLabel, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "NameLabel");
        
        LabelWithInfo EmailLabel = new LabelWithInfo(controller.getContext());
        EmailLabel.setText("Email");            
        EmailLabel.setTextColor(Color.argb(255, 0, 0, 0));
        FontInfo fontInfo_EmailLabel = controller.getFont("Smart");            
        EmailLabel.setTypeface(fontInfo_EmailLabel.Font);
        EmailLabel.setTextSize(fontInfo_EmailLabel.Size);
        EmailLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);            
        EmailLabel.setBackgroundDrawable(new ColorDrawable(0xffffff));
        EmailLabel.setPadding(0, 0, 0, 0);            
        // Same column as the name label, moved down to y 159 to 199 to line up with the email row.
        ContainerView.LayoutParams EmailLabel_layoutParams = new ContainerView.LayoutParams(new Rect(7, 159, 85, 199));
        EmailLabel.setLayoutParams(EmailLabel_layoutParams);            
        RootView.addSubview(EmailLabel, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "EmailLabel");
        
        LabelWithInfo NewsletterText = new LabelWithInfo(controller.getContext());
        NewsletterText.setText("NEWSLETTER TEXT");            
        NewsletterText.setTextColor(Color.argb(255, 0, 0, 0));
        // Uses the "SmartSmall" font entry; like "Smart", it must resolve to a non-null FontInfo.
        FontInfo fontInfo_NewsletterText = controller.getFont("SmartSmall");            
        NewsletterText.setTypeface(fontInfo_NewsletterText.Font);
        NewsletterText.setTextSize(fontInfo_NewsletterText.Size);
        NewsletterText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);            
        NewsletterText.setBackgroundDrawable(new ColorDrawable(0xffffff));
        NewsletterText.setPadding(0, 0, 0, 0);            
        // x 11 to 309 and y 212 to 365 give a 298-by-153 block below the email row, which ends at
        // 200, and overlapping the footer band from 341.
        ContainerView.LayoutParams NewsletterText_layoutParams = new ContainerView.LayoutParams(new Rect(11, 212, 309, 365));
        NewsletterText.setLayoutParams(NewsletterText_layoutParams);            
        RootView.addSubview(NewsletterText, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "NewsletterText");
        
        // A container the full size of the root, with the same flags as the root, added after
        // every other view.
        ContainerView MovieContainer = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "MovieContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
        MovieContainer.setBackgroundDrawable(new ColorDrawable(0xffffff));
        MovieContainer.setPadding(0, 0, 0, 0);            
        // Marked not clickable, so this full-screen container does not take clicks itself.
        MovieContainer.setClickable(false);
        ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
        MovieContainer.setLayoutParams(MovieContainer_layoutParams);            
        RootView.addSubview(MovieContainer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");
        
        return RootView;
    }
    
    /**
     * Runs the view's own script setup when the view is a ButtonWithInfo, then calls the named
     * script function.
     */
    private static class HelpButton_pressed implements View.OnClickListener {             
        public void onClick(View v) {
            // Only ButtonWithInfo views get this listener in createView, so the check passes here,
            // but the guard keeps the cast from failing if the listener is reused on another view
            // type.
            if (ButtonWithInfo.class.isAssignableFrom(v.getClass())) {
                ButtonWithInfo this_button = (ButtonWithInfo)v;
                this_button.setupScriptInfo();
            }
            // The function is named by its full signature string, which must match a function
            // known to ScriptState.
            ScriptState.CallFunction("void Newsletter_Gen_view_5_pressed()");
        }
    }            
    private static class BackButton_pressed implements View.OnClickListener {             
        public void onClick(View v) {
            if (ButtonWithInfo.class.isAssignableFrom(v.getClass())) {
                ButtonWithInfo this_button = (ButtonWithInfo)v;
                this_button.setupScriptInfo();
            }
            // The view's context is cast without a check, so this fragment must be hosted by a
            // GeneratedActivityBase or the click throws ClassCastException.
            GeneratedActivityBase activity = (GeneratedActivityBase)v.getContext();
            // Each press creates a new MainMenu instance rather than reusing one.
            MainMenu fragment = new MainMenu();
            activity.pushFragment(fragment, false, true);
        }
    }            
    private static class EnterButton_pressed implements View.OnClickListener {             
        public void onClick(View v) {
            if (ButtonWithInfo.class.isAssignableFrom(v.getClass())) {
                ButtonWithInfo this_button = (ButtonWithInfo)v;
                this_button.setupScriptInfo();
            }
            ScriptState.CallFunction("void Newsletter_Gen_view_9_pressed()");
        }
    }            
    
    /**
     * Holds off the first frame until the fragment's one-time setup has run, then lets every later
     * frame draw normally.
     */
    private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        /**
         * The view tree observer keeps a strong reference to this listener, so the fragment is
         * held only weakly to stay collectable after its view is gone.
         */
        WeakReference<GeneratedFragmentBase> m_Fragment;

        public FragmentPreDrawListener(GeneratedFragmentBase fragment) {
            m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
        }            

        public boolean onPreDraw() {
            boolean shouldDraw = true;
            // If the fragment has been collected, the listener does nothing and returns true, so
            // drawing continues.
            if (m_Fragment.get() != null) {
                GeneratedFragmentBase fragment = m_Fragment.get();
                // Setup runs only once per fragment, guarded by m_HasDoneSetup, and only after
                // getView returns the attached root.
                if (fragment.m_HasDoneSetup == false && fragment.getView() != null) {
                    // The script setup function runs before setupViews, and the flag is set before
                    // requestLayout, so the pass that layout triggers skips this branch.
                    ScriptState.CallFunction("void SetupNewsletter()");
                    fragment.setupViews();
                    fragment.m_HasDoneSetup = true;
                    fragment.getView().requestLayout();
                    // Returning false cancels the current draw, and requestLayout schedules a new
                    // layout and draw that show the configured views.
                    shouldDraw = false;
                }
            }
            return shouldDraw;
        }
    }
    
    /**
     * Kept so onDestroyView can remove the exact listener instance added in onCreateView.
     */
    FragmentPreDrawListener m_PreDrawListener;
    
    @Override
        public void onDestroyView() {
        // findViewById also checks the view it is called on, so this finds the root that
        // onCreateView tagged with k_RootViewID. getView must still be non-null here.
        View rootView = getView().findViewById(k_RootViewID);
        if (m_PreDrawListener != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
        }
        // Clears callbacks before super.onDestroyView runs, while the root is still reachable.
        clearCallbacks(rootView);
        super.onDestroyView();
    }            
    
    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment passes itself as the controller, so createView reads its context and fonts
        // from this instance.
        View rootView = createView(this);
        // The id set here is what onDestroyView later searches for to find this same root.
        rootView.setId(k_RootViewID);
        
        FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
        m_PreDrawListener = newObserver;
        // Registered on the new root's observer; it stays there until onDestroyView removes it.
        rootView.getViewTreeObserver().addOnPreDrawListener(newObserver);
        
        return rootView;
    }            
    
    @Override
    public void onStart() {
        super.onStart();
        
        // Registers under the name "Newsletter" after super.onStart completes.
        CustomApplication.AddRunningFragment(this, "Newsletter");
    }            
    
    @Override
    public void onResume() {
        // Registers again before super.onResume, so returning from a pause, which removed the
        // entry, restores it.
        CustomApplication.AddRunningFragment(this, "Newsletter");
        
        super.onResume();
    }            
    
    @Override
    public void onPause() {
        // Unregisters before super.onPause runs, the counterpart of the registration in onResume.
        CustomApplication.RemoveRunningFragment(this, "Newsletter");
        super.onPause();
    }            
}
