/*
 * Builds a phone keypad screen as an Android fragment, with every view placed at fixed design
 * coordinates, and forwards each button press to a script engine. createView assembles the whole
 * view tree in code on a 320 by 480 canvas: a full-screen background, a header image, a help
 * button, two text labels, a 3 by 4 grid of single-button key containers, a wide dial button and a
 * full-size top container. onCreateView installs a pre-draw listener. On the first frame that has
 * a view, it runs the script's SetupKeypad function and then the base class's setupViews before
 * anything is drawn. The lifecycle callbacks register and unregister the fragment with
 * CustomApplication under the name "Keypad", and each click handler calls one script function tied
 * to its button.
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
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

import static com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom;
import static com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft;
import static com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedRight;
import static com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop;
import static com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None;
import static com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight;
import static com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth;

/**
 * Keypad screen controller whose only instance state is the pre-draw listener; everything visible
 * lives in the views that createView returns.
 */
public class Keypad_Gen extends GeneratedFragmentBase {
    /**
     * Kept so onDestroyView removes exactly the listener object that onCreateView added; it stays
     * null until onCreateView runs.
     */
    FragmentPreDrawListener m_PreDrawListener;

    
    /**
     * Builds and returns a detached root view; nothing is attached to a window here. Every Rect is
     * given as left, top, right, bottom in design units. Child Rects use their parent's own
     * coordinates, as the 0,0,107,74 key buttons inside 107 by 74 key containers show. The
     * controller supplies only the Context and the fonts.
     */
    protected View createView(Keypad_Gen controller) {
        // The root spans the whole 320 by 480 canvas. AutosizeFlag_None appears in every flag set
        // in this file, alongside whichever edge and size flags apply.
        ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "RootView", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight));
        // ColorDrawable takes an ARGB int, so 0xFFFFFF has alpha 0 and paints a fully transparent
        // background; every view in this method uses that same value.
        RootView.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        RootView.setPadding(0,0,0,0);
        
        ImageView Background = new ImageView(controller.getContext());
        // Image names are looked up by key through AppendLanguage, so the drawable can differ per
        // selected language. getIdentifier then turns that name into a resource id in this package
        // and returns 0 when no drawable of that name exists.
        String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_green");
        int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
        Background.setImageResource(BackgroundID);
        // CENTER_CROP scales the picture to cover the whole frame and crops any overflow. The
        // buttons below use CENTER instead, which draws the image at its own size without scaling.
        Background.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Background.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Background.setPadding(0,0,0,0);
        
        
        // Same Rect as the root, so the background fills the full 320 by 480 canvas.
        ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
        Background.setLayoutParams(Background_layoutParams);

        // Added to the root before every other child, and it carries the same seven flags as the
        // root itself.
        RootView.addSubview(Background, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "Background");
        
        ImageView Header = new ImageView(controller.getContext());
        String HeaderString = AppendLanguage.languageSelectedStringForKey("dialsomeone_header");
        int HeaderID = controller.getContext().getResources().getIdentifier(HeaderString, "drawable", controller.getContext().getPackageName());
        Header.setImageResource(HeaderID);
        Header.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Header.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Header.setPadding(0,0,0,0);
        
        
        // 124 units tall, which matches the y = 124 where PhoneButtons begins, so the header and
        // the keypad meet without a gap.
        ContainerView.LayoutParams Header_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 124));
        Header.setLayoutParams(Header_layoutParams);

        // Unlike the background, the header gets only FixedTop besides None.
        RootView.addSubview(Header, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedTop), "Header");
        
        // Top-right corner holder for the help button: 281 + 39 = 320, so it touches the right
        // edge and is 39 by 39.
        ContainerView Info = new ContainerView(controller.getContext(), new Rect(281, 0, 320, 39), "Info", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight));
        Info.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Info.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Info_layoutParams = new ContainerView.LayoutParams(new Rect(281, 0, 320, 39));
        Info.setLayoutParams(Info_layoutParams);

        RootView.addSubview(Info, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight), "Info");
        
        // Help button; like every button here, it is a ButtonWithInfo with an image picked by
        // language key.
        ButtonWithInfo view_4 = new ButtonWithInfo(controller.getContext());
        String view_4String = AppendLanguage.languageSelectedStringForKey("button_help");
        int view_4ID = controller.getContext().getResources().getIdentifier(view_4String, "drawable", controller.getContext().getPackageName());
        view_4.setImageResource(view_4ID);
        // Each button gets its own handler instance. The handler classes are static and hold no
        // reference to this fragment.
        view_4.setOnClickListener(new view_4_pressed());
        view_4.setScaleType(ImageView.ScaleType.CENTER);

        view_4.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_4.setPadding(0,0,0,0);
        
        
        // Fills its 39 by 39 Info container exactly.
        ContainerView.LayoutParams view_4_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 39, 39));
        view_4.setLayoutParams(view_4_layoutParams);

        // Every button in this file is added under the name "View", each inside its own
        // single-child container; only the container's name differs from one button to the next.
        Info.addSubview(view_4, EnumSet.of(AutosizeFlag_None), "View");
        
        LabelWithInfo EnterNumber = new LabelWithInfo(controller.getContext());
        // This text is a fixed string and is not looked up through AppendLanguage, unlike the
        // images.
        EnterNumber.setText("ENTER THE NUMBER AND PRESS DIAL");
        // Alpha, red, green and blue all at 0xFF give opaque white text, which shows over the
        // transparent background.
        EnterNumber.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        // getFont returns a FontInfo by style name, and both its Font typeface and its Size are
        // applied to the label.
        FontInfo fontInfo_EnterNumber = controller.getFont("SmartSmall");
        EnterNumber.setTypeface(fontInfo_EnterNumber.Font);
        EnterNumber.setTextSize(fontInfo_EnterNumber.Size);
        EnterNumber.setGravity(Gravity.CENTER);
        EnterNumber.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        EnterNumber.setPadding(0,0,0,0);
        
        
        // 306 wide and 31 tall (7 to 313, 45 to 76), inside the header's 124-unit band, so the
        // prompt sits over the header image.
        ContainerView.LayoutParams EnterNumber_layoutParams = new ContainerView.LayoutParams(new Rect(7, 45, 313, 76));
        EnterNumber.setLayoutParams(EnterNumber_layoutParams);

        RootView.addSubview(EnterNumber, EnumSet.of(AutosizeFlag_None, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "EnterNumber");
        
        LabelWithInfo PhoneNumber = new LabelWithInfo(controller.getContext());
        // Starts empty, and nothing in this file changes it.
        PhoneNumber.setText("");
        PhoneNumber.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        // Uses the larger SmartBig style, while the prompt above uses SmartSmall.
        FontInfo fontInfo_PhoneNumber = controller.getFont("SmartBig");
        PhoneNumber.setTypeface(fontInfo_PhoneNumber.Font);
        PhoneNumber.setTextSize(fontInfo_PhoneNumber.Size);
        PhoneNumber.setGravity(Gravity.CENTER);
        PhoneNumber.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        PhoneNumber.setPadding(0,0,0,0);
        
        
        // 286 by 43 (14 to 300, 79 to 122), ending two units above the header's bottom edge at
        // 124.
        ContainerView.LayoutParams PhoneNumber_layoutParams = new ContainerView.LayoutParams(new Rect(14, 79, 300, 122));
        PhoneNumber.setLayoutParams(PhoneNumber_layoutParams);

        RootView.addSubview(PhoneNumber, EnumSet.of(AutosizeFlag_None, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "PhoneNumber");
        
        // Holds all keys and the dial in its own coordinates, spanning y 124 to 480, which makes
        // it 356 tall. For example, Five's Rect at 107,74 inside it lands at 107,198 on the root.
        ContainerView PhoneButtons = new ContainerView(controller.getContext(), new Rect(0, 124, 320, 480), "PhoneButtons", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight));
        PhoneButtons.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        PhoneButtons.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams PhoneButtons_layoutParams = new ContainerView.LayoutParams(new Rect(0, 124, 320, 480));
        PhoneButtons.setLayoutParams(PhoneButtons_layoutParams);

        RootView.addSubview(PhoneButtons, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "PhoneButtons");
        
        // Created first although it sits in the bottom row (y 222 to 296) of the middle column;
        // creation order does not follow grid position.
        ContainerView Zero = new ContainerView(controller.getContext(), new Rect(107, 222, 214, 296), "Zero", EnumSet.of(AutosizeFlag_None));
        Zero.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Zero.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Zero_layoutParams = new ContainerView.LayoutParams(new Rect(107, 222, 214, 296));
        Zero.setLayoutParams(Zero_layoutParams);

        PhoneButtons.addSubview(Zero, EnumSet.of(AutosizeFlag_None), "Zero");
        
        ButtonWithInfo view_9 = new ButtonWithInfo(controller.getContext());
        // The 0 key's image; the handler for this button is view_9_pressed.
        String view_9String = AppendLanguage.languageSelectedStringForKey("keypad_0");
        int view_9ID = controller.getContext().getResources().getIdentifier(view_9String, "drawable", controller.getContext().getPackageName());
        view_9.setImageResource(view_9ID);
        view_9.setOnClickListener(new view_9_pressed());
        view_9.setScaleType(ImageView.ScaleType.CENTER);

        view_9.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_9.setPadding(0,0,0,0);
        
        
        // Each key button is 107 by 74 at 0,0, filling the cell container it is added to.
        ContainerView.LayoutParams view_9_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_9.setLayoutParams(view_9_layoutParams);

        Zero.addSubview(view_9, EnumSet.of(AutosizeFlag_None), "View");
        
        // Grid cells are 107 by 74, with rows starting at 0, 74, 148 and 222. Left-column cells
        // add FixedLeft, right-column cells add FixedRight, and middle-column cells add no edge
        // flag.
        ContainerView One = new ContainerView(controller.getContext(), new Rect(0, 0, 107, 74), "One", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft));
        One.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        One.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams One_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        One.setLayoutParams(One_layoutParams);

        PhoneButtons.addSubview(One, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft), "One");
        
        ButtonWithInfo view_11 = new ButtonWithInfo(controller.getContext());
        String view_11String = AppendLanguage.languageSelectedStringForKey("keypad_1");
        int view_11ID = controller.getContext().getResources().getIdentifier(view_11String, "drawable", controller.getContext().getPackageName());
        view_11.setImageResource(view_11ID);
        view_11.setOnClickListener(new view_11_pressed());
        view_11.setScaleType(ImageView.ScaleType.CENTER);

        view_11.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_11.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_11_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_11.setLayoutParams(view_11_layoutParams);

        One.addSubview(view_11, EnumSet.of(AutosizeFlag_None), "View");
        
        // The middle column starts at x 107, one cell width from the left.
        ContainerView Two = new ContainerView(controller.getContext(), new Rect(107, 0, 214, 74), "Two", EnumSet.of(AutosizeFlag_None));
        Two.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Two.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Two_layoutParams = new ContainerView.LayoutParams(new Rect(107, 0, 214, 74));
        Two.setLayoutParams(Two_layoutParams);

        PhoneButtons.addSubview(Two, EnumSet.of(AutosizeFlag_None), "Two");
        
        ButtonWithInfo view_13 = new ButtonWithInfo(controller.getContext());
        String view_13String = AppendLanguage.languageSelectedStringForKey("keypad_2");
        int view_13ID = controller.getContext().getResources().getIdentifier(view_13String, "drawable", controller.getContext().getPackageName());
        view_13.setImageResource(view_13ID);
        view_13.setOnClickListener(new view_13_pressed());
        view_13.setScaleType(ImageView.ScaleType.CENTER);

        view_13.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_13.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_13_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_13.setLayoutParams(view_13_layoutParams);

        Two.addSubview(view_13, EnumSet.of(AutosizeFlag_None), "View");
        
        // The right column starts at x 213 and ends at 320, so it is 107 wide and reaches the
        // right edge.
        ContainerView Three = new ContainerView(controller.getContext(), new Rect(213, 0, 320, 74), "Three", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedRight));
        Three.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Three.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Three_layoutParams = new ContainerView.LayoutParams(new Rect(213, 0, 320, 74));
        Three.setLayoutParams(Three_layoutParams);

        PhoneButtons.addSubview(Three, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedRight), "Three");
        
        ButtonWithInfo view_15 = new ButtonWithInfo(controller.getContext());
        String view_15String = AppendLanguage.languageSelectedStringForKey("keypad_3");
        int view_15ID = controller.getContext().getResources().getIdentifier(view_15String, "drawable", controller.getContext().getPackageName());
        view_15.setImageResource(view_15ID);
        view_15.setOnClickListener(new view_15_pressed());
        view_15.setScaleType(ImageView.ScaleType.CENTER);

        view_15.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_15.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_15_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_15.setLayoutParams(view_15_layoutParams);

        Three.addSubview(view_15, EnumSet.of(AutosizeFlag_None), "View");
        
        // The second row starts at y 74 = 1 × 74.
        ContainerView Four = new ContainerView(controller.getContext(), new Rect(0, 74, 107, 148), "Four", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft));
        Four.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Four.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Four_layoutParams = new ContainerView.LayoutParams(new Rect(0, 74, 107, 148));
        Four.setLayoutParams(Four_layoutParams);

        PhoneButtons.addSubview(Four, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft), "Four");
        
        ButtonWithInfo view_17 = new ButtonWithInfo(controller.getContext());
        String view_17String = AppendLanguage.languageSelectedStringForKey("keypad_4");
        int view_17ID = controller.getContext().getResources().getIdentifier(view_17String, "drawable", controller.getContext().getPackageName());
        view_17.setImageResource(view_17ID);
        view_17.setOnClickListener(new view_17_pressed());
        view_17.setScaleType(ImageView.ScaleType.CENTER);

        view_17.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_17.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_17_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_17.setLayoutParams(view_17_layoutParams);

        Four.addSubview(view_17, EnumSet.of(AutosizeFlag_None), "View");
        
        ContainerView Five = new ContainerView(controller.getContext(), new Rect(107, 74, 214, 148), "Five", EnumSet.of(AutosizeFlag_None));
        Five.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Five.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Five_layoutParams = new ContainerView.LayoutParams(new Rect(107, 74, 214, 148));
        Five.setLayoutParams(Five_layoutParams);

        PhoneButtons.addSubview(Five, EnumSet.of(AutosizeFlag_None), "Five");
        
        ButtonWithInfo view_19 = new ButtonWithInfo(controller.getContext());
        String view_19String = AppendLanguage.languageSelectedStringForKey("keypad_5");
        int view_19ID = controller.getContext().getResources().getIdentifier(view_19String, "drawable", controller.getContext().getPackageName());
        view_19.setImageResource(view_19ID);
        view_19.setOnClickListener(new view_19_pressed());
        view_19.setScaleType(ImageView.ScaleType.CENTER);

        view_19.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_19.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_19_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_19.setLayoutParams(view_19_layoutParams);

        Five.addSubview(view_19, EnumSet.of(AutosizeFlag_None), "View");
        
        ContainerView Six = new ContainerView(controller.getContext(), new Rect(213, 74, 320, 148), "Six", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedRight));
        Six.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Six.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Six_layoutParams = new ContainerView.LayoutParams(new Rect(213, 74, 320, 148));
        Six.setLayoutParams(Six_layoutParams);

        PhoneButtons.addSubview(Six, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedRight), "Six");
        
        ButtonWithInfo view_21 = new ButtonWithInfo(controller.getContext());
        String view_21String = AppendLanguage.languageSelectedStringForKey("keypad_6");
        int view_21ID = controller.getContext().getResources().getIdentifier(view_21String, "drawable", controller.getContext().getPackageName());
        view_21.setImageResource(view_21ID);
        view_21.setOnClickListener(new view_21_pressed());
        view_21.setScaleType(ImageView.ScaleType.CENTER);

        view_21.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_21.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_21_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_21.setLayoutParams(view_21_layoutParams);

        Six.addSubview(view_21, EnumSet.of(AutosizeFlag_None), "View");
        
        // The third row starts at y 148 = 2 × 74.
        ContainerView Seven = new ContainerView(controller.getContext(), new Rect(0, 148, 107, 222), "Seven", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft));
        Seven.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Seven.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Seven_layoutParams = new ContainerView.LayoutParams(new Rect(0, 148, 107, 222));
        Seven.setLayoutParams(Seven_layoutParams);

        PhoneButtons.addSubview(Seven, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft), "Seven");
        
        ButtonWithInfo view_23 = new ButtonWithInfo(controller.getContext());
        String view_23String = AppendLanguage.languageSelectedStringForKey("keypad_7");
        int view_23ID = controller.getContext().getResources().getIdentifier(view_23String, "drawable", controller.getContext().getPackageName());
        view_23.setImageResource(view_23ID);
        view_23.setOnClickListener(new view_23_pressed());
        view_23.setScaleType(ImageView.ScaleType.CENTER);

        view_23.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_23.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_23_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_23.setLayoutParams(view_23_layoutParams);

        Seven.addSubview(view_23, EnumSet.of(AutosizeFlag_None), "View");
        
        ContainerView Eight = new ContainerView(controller.getContext(), new Rect(107, 148, 214, 222), "Eight", EnumSet.of(AutosizeFlag_None));
        Eight.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Eight.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Eight_layoutParams = new ContainerView.LayoutParams(new Rect(107, 148, 214, 222));
        Eight.setLayoutParams(Eight_layoutParams);

        PhoneButtons.addSubview(Eight, EnumSet.of(AutosizeFlag_None), "Eight");
        
        ButtonWithInfo view_25 = new ButtonWithInfo(controller.getContext());
        String view_25String = AppendLanguage.languageSelectedStringForKey("keypad_8");
        int view_25ID = controller.getContext().getResources().getIdentifier(view_25String, "drawable", controller.getContext().getPackageName());
        view_25.setImageResource(view_25ID);
        view_25.setOnClickListener(new view_25_pressed());
        view_25.setScaleType(ImageView.ScaleType.CENTER);

        view_25.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_25.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_25_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_25.setLayoutParams(view_25_layoutParams);

        Eight.addSubview(view_25, EnumSet.of(AutosizeFlag_None), "View");
        
        ContainerView Nine = new ContainerView(controller.getContext(), new Rect(213, 148, 320, 222), "Nine", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedRight));
        Nine.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Nine.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Nine_layoutParams = new ContainerView.LayoutParams(new Rect(213, 148, 320, 222));
        Nine.setLayoutParams(Nine_layoutParams);

        PhoneButtons.addSubview(Nine, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedRight), "Nine");
        
        ButtonWithInfo view_27 = new ButtonWithInfo(controller.getContext());
        String view_27String = AppendLanguage.languageSelectedStringForKey("keypad_9");
        int view_27ID = controller.getContext().getResources().getIdentifier(view_27String, "drawable", controller.getContext().getPackageName());
        view_27.setImageResource(view_27ID);
        view_27.setOnClickListener(new view_27_pressed());
        view_27.setScaleType(ImageView.ScaleType.CENTER);

        view_27.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_27.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_27_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_27.setLayoutParams(view_27_layoutParams);

        Nine.addSubview(view_27, EnumSet.of(AutosizeFlag_None), "View");
        
        // The bottom row at y 222 = 3 × 74 holds this key on the left, Zero in the middle and
        // Delete on the right.
        ContainerView Asterix = new ContainerView(controller.getContext(), new Rect(0, 222, 107, 296), "Asterix", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft));
        Asterix.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Asterix.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Asterix_layoutParams = new ContainerView.LayoutParams(new Rect(0, 222, 107, 296));
        Asterix.setLayoutParams(Asterix_layoutParams);

        PhoneButtons.addSubview(Asterix, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft), "Asterix");
        
        ButtonWithInfo view_29 = new ButtonWithInfo(controller.getContext());
        // The image key is spelled "keypad_asterix", and that is the name the resource lookup
        // uses.
        String view_29String = AppendLanguage.languageSelectedStringForKey("keypad_asterix");
        int view_29ID = controller.getContext().getResources().getIdentifier(view_29String, "drawable", controller.getContext().getPackageName());
        view_29.setImageResource(view_29ID);
        view_29.setOnClickListener(new view_29_pressed());
        view_29.setScaleType(ImageView.ScaleType.CENTER);

        view_29.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_29.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_29_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_29.setLayoutParams(view_29_layoutParams);

        Asterix.addSubview(view_29, EnumSet.of(AutosizeFlag_None), "View");
        
        // The bottom-right cell holds the backspace image rather than a digit.
        ContainerView Delete = new ContainerView(controller.getContext(), new Rect(213, 222, 320, 296), "Delete", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedRight));
        Delete.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Delete.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Delete_layoutParams = new ContainerView.LayoutParams(new Rect(213, 222, 320, 296));
        Delete.setLayoutParams(Delete_layoutParams);

        PhoneButtons.addSubview(Delete, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedRight), "Delete");
        
        ButtonWithInfo view_31 = new ButtonWithInfo(controller.getContext());
        String view_31String = AppendLanguage.languageSelectedStringForKey("keypad_backspace");
        int view_31ID = controller.getContext().getResources().getIdentifier(view_31String, "drawable", controller.getContext().getPackageName());
        view_31.setImageResource(view_31ID);
        view_31.setOnClickListener(new view_31_pressed());
        view_31.setScaleType(ImageView.ScaleType.CENTER);

        view_31.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_31.setPadding(0,0,0,0);
        
        
        ContainerView.LayoutParams view_31_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 107, 74));
        view_31.setLayoutParams(view_31_layoutParams);

        Delete.addSubview(view_31, EnumSet.of(AutosizeFlag_None), "View");
        
        // A full-width row directly below the four key rows, starting at y 296 = 4 × 74, 63 tall.
        // Besides the left, right and bottom edges, it gets VariableWidth but not VariableHeight.
        ContainerView Dial = new ContainerView(controller.getContext(), new Rect(0, 296, 320, 359), "Dial", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth));
        Dial.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        Dial.setPadding(0,0,0,0);
        
        ContainerView.LayoutParams Dial_layoutParams = new ContainerView.LayoutParams(new Rect(0, 296, 320, 359));
        Dial.setLayoutParams(Dial_layoutParams);

        PhoneButtons.addSubview(Dial, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth), "Dial");
        
        ButtonWithInfo view_33 = new ButtonWithInfo(controller.getContext());
        String view_33String = AppendLanguage.languageSelectedStringForKey("button_dial");
        int view_33ID = controller.getContext().getResources().getIdentifier(view_33String, "drawable", controller.getContext().getPackageName());
        view_33.setImageResource(view_33ID);
        view_33.setOnClickListener(new view_33_pressed());
        view_33.setScaleType(ImageView.ScaleType.CENTER);

        view_33.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        view_33.setPadding(0,0,0,0);
        
        
        // Fills the Dial container exactly: 320 by 63.
        ContainerView.LayoutParams view_33_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 63));
        view_33.setLayoutParams(view_33_layoutParams);

        Dial.addSubview(view_33, EnumSet.of(AutosizeFlag_None), "View");
        
        // Covers the whole root with the same Rect and flags as the root, and is added to the root
        // after every other child. Nothing is placed inside it here.
        ContainerView MovieContainer = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "MovieContainer", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight));
        MovieContainer.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        MovieContainer.setPadding(0,0,0,0);

        // Marked not clickable, so this full-screen view is not set up to take taps aimed at the
        // buttons laid out under the same area.
        MovieContainer.setClickable(false);
        
        ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
        MovieContainer.setLayoutParams(MovieContainer_layoutParams);

        RootView.addSubview(MovieContainer, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "MovieContainer");
        
        // Returned without an id; onCreateView assigns one.
        return RootView;
    }

    /**
     * Ignores the inflater, container and saved state: the view tree comes entirely from
     * createView, and setup is deferred to the first pre-draw pass.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        
        View rootView = createView(this);

        // The id lets onDestroyView find this same root through getView().findViewById.
        rootView.setId(k_RootViewID);
        
        // The listener is created, stored in m_PreDrawListener and then registered, so the stored
        // reference is the exact object that onDestroyView later removes.
        FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
        m_PreDrawListener = newObserver;
        rootView.getViewTreeObserver().addOnPreDrawListener(newObserver);
        
        return rootView;
    }
    
    /**
     * Removes the listener and clears callbacks before calling super, while getView still returns
     * this fragment's view.
     */
    @Override
    public void onDestroyView() {
        View rootView = getView().findViewById(k_RootViewID);
        
        // Skips removal if no listener was ever stored.
        if (m_PreDrawListener != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
        }
        
        // Base-class cleanup applied to the root view tree.
        clearCallbacks(rootView);
        
        super.onDestroyView();
    }
    
    /**
     * Registers the fragment as running under "Keypad" after the base start.
     */
    @Override
    public void onStart() {
        super.onStart();
        CustomApplication.AddRunningFragment(this, "Keypad");
    }
    
    /**
     * Registers again with the same arguments, this time before the base resume. onStart and
     * onResume both call AddRunningFragment, while onPause makes only one RemoveRunningFragment
     * call.
     */
    @Override
    public void onResume() {
        CustomApplication.AddRunningFragment(this, "Keypad");
        super.onResume();
    }
    
    /**
     * Unregisters before the base pause, the reverse of the order used in onResume.
     */
    @Override
    public void onPause() {
        CustomApplication.RemoveRunningFragment(this, "Keypad");
        super.onPause();
    }
    
    /**
     * Static, and holds the fragment only weakly, so the listener that the view tree keeps does
     * not by itself keep the fragment reachable.
     */
    private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        /**
         * Returns null once the fragment has been collected; onPreDraw checks for this on every
         * pass.
         */
        WeakReference<GeneratedFragmentBase> m_Fragment;
        
        public FragmentPreDrawListener(GeneratedFragmentBase fragment) {
            m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
        }
        
        /**
         * Runs before each frame is drawn. The first time the fragment is still reachable, has a
         * view and is not yet set up, it runs the setup and cancels that frame. Every other pass
         * returns true and draws normally. The listener stays registered after setup until
         * onDestroyView removes it.
         */
        public boolean onPreDraw() {
            boolean shouldDraw = true;
            
            // If the fragment is gone, shouldDraw stays true and the frame draws as usual.
            if (m_Fragment.get() != null) {
                GeneratedFragmentBase fragment = m_Fragment.get();
                
                // m_HasDoneSetup is a field on the fragment, not on the listener, so setup runs at
                // most once while that flag stays true.
                if (!fragment.m_HasDoneSetup && (fragment.getView() != null)) {
                    // The script's SetupKeypad runs first, then the base setupViews, and only then
                    // is the flag set.
                    ScriptState.CallFunction("void SetupKeypad()");
                    fragment.setupViews();
                    // Set after both setup calls, so later pre-draw passes skip straight to
                    // drawing.
                    fragment.m_HasDoneSetup = true;
                    
                    // Asks for a new layout pass, so the next frame is laid out after setup.
                    fragment.getView().requestLayout();
                    
                    // Returning false from onPreDraw cancels the current draw pass, so no frame is
                    // drawn before setup has run.
                    shouldDraw = false;
                }
            }
            
            return shouldDraw;
        }
    }
    
    /**
     * Handler for the button showing keypad_1, placed in One. Like every handler below, it first
     * calls setupScriptInfo when the clicked view is a ButtonWithInfo or a subclass, and only then
     * calls the script. The script function's name follows the button's variable name, not the
     * digit it shows.
     */
    private static class view_11_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            // The argument is the full signature string of the script function that CallFunction
            // runs for this button.
            ScriptState.CallFunction("void Keypad_Gen_view_11_pressed()");
        }
    }
    /**
     * Handler for the keypad_2 button inside Two.
     */
    private static class view_13_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_13_pressed()");
        }
    }
    /**
     * Handler for the keypad_3 button inside Three.
     */
    private static class view_15_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_15_pressed()");
        }
    }
    /**
     * Handler for the keypad_4 button inside Four.
     */
    private static class view_17_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_17_pressed()");
        }
    }
    /**
     * Handler for the keypad_5 button inside Five.
     */
    private static class view_19_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_19_pressed()");
        }
    }
    /**
     * Handler for the keypad_6 button inside Six.
     */
    private static class view_21_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_21_pressed()");
        }
    }
    /**
     * Handler for the keypad_7 button inside Seven.
     */
    private static class view_23_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_23_pressed()");
        }
    }
    /**
     * Handler for the keypad_8 button inside Eight.
     */
    private static class view_25_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_25_pressed()");
        }
    }
    /**
     * Handler for the keypad_9 button inside Nine.
     */
    private static class view_27_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_27_pressed()");
        }
    }
    /**
     * Handler for the keypad_asterix button inside Asterix.
     */
    private static class view_29_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_29_pressed()");
        }
    }
    /**
     * Handler for the keypad_backspace button inside Delete.
     */
    private static class view_31_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_31_pressed()");
        }
    }
    /**
     * Handler for the full-width button_dial button inside Dial.
     */
    private static class view_33_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_33_pressed()");
        }
    }
    /**
     * Handler for the button_help button inside the top-right Info container.
     */
    private static class view_4_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_4_pressed()");
        }
    }
    /**
     * Handler for the keypad_0 button inside Zero. The suffix is 9 because it comes from the
     * button's variable name.
     */
    private static class view_9_pressed implements OnClickListener {
        public void onClick(View view) {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass())) {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Keypad_Gen_view_9_pressed()");
        }
    }
}
