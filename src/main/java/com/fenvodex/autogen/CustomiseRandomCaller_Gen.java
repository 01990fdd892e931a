/*
 * Builds a fixed 320x480 screen in code. It shows a background, header and footer images, two
 * purple labels, a caller image, and a one-line name entry over a field image. It also has help,
 * back, change-image and reset buttons, plus two hidden full-screen popups and an empty top-level
 * container. Most buttons forward a tap to a script function through ScriptState by its signature
 * string, while the back button pushes a new Settings fragment. A pre-draw listener registered in
 * onCreateView runs the script's setup and setupViews once, just before the first frame, and
 * onDestroyView unregisters it. The fragment adds itself to CustomApplication's running list in
 * onStart and onResume and removes itself in onPause.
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
import android.widget.ImageView.ScaleType;

import com.fenvodex.genclasses.Settings;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

/**************************/
// Generated Class
/**************************/

public class CustomiseRandomCaller_Gen extends GeneratedFragmentBase
{
    /**
     * Holds the pre-draw listener registered on the root view in onCreateView, so onDestroyView
     * can unregister that same instance. It stays null until onCreateView assigns it, which is why
     * onDestroyView checks it before removing.
     */
    FragmentPreDrawListener m_PreDrawListener;
	
	/**
	 * Builds the whole view tree in code and returns its root; no layout XML or inflater is
	 * involved. Every frame is a Rect of left, top, right and bottom in a 320x480 space, so width
	 * is right minus left and height is bottom minus top. Each child is configured, given layout
	 * params holding its rect, and then attached with addSubview along with an autosize flag set
	 * and a name. The controller argument supplies the context and fonts, and it is the fragment
	 * itself when onCreateView calls this.
	 */
	protected View createView(CustomiseRandomCaller_Gen controller)
	{
        // The root covers the full 320x480 space and carries every Fixed and Variable flag besides
        // AutosizeFlag_None. The same flag set is given again when full-screen children are
        // attached below.
        ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "RootView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
        // Alpha 0 makes this white fill fully transparent. The same transparent background is
        // applied to every view in this method, so only images and text are visible.
        RootView.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        RootView.setPadding(0, 0, 0, 0);
        
        ImageView Background = new ImageView(controller.getContext());
        
        // Images are looked up by name rather than through a compiled resource constant. The key
        // is turned into a drawable name by AppendLanguage, and getIdentifier then searches this
        // package's drawable resources for that name.
        String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_sparkly");
        // getIdentifier returns 0 when no drawable of that name exists, so a resolved name that is
        // missing yields id 0 here rather than an exception.
        int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
        
        Background.setImageResource(BackgroundID);
        // CENTER_CROP scales the image uniformly until it covers the whole frame and crops
        // whatever overflows, so the background leaves no empty bands whatever the image's aspect
        // ratio.
        Background.setScaleType(ScaleType.CENTER_CROP);
        Background.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        Background.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams Background_layoutParams;
        // The rect equals the root's own 320x480 frame, so the background spans the whole screen.
        Background_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
        
        Background.setLayoutParams(Background_layoutParams);
        
        // The background is the first child attached to the root and shares the root's full flag
        // set.
        RootView.addSubview(Background, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Background");
        ImageView Header = new ImageView(controller.getContext());
        
        String HeaderString = AppendLanguage.languageSelectedStringForKey("headerbar");
        // Same name-based lookup as the background; every image in this method follows this
        // pattern with its own key.
        int HeaderID = controller.getContext().getResources().getIdentifier(HeaderString, "drawable", controller.getContext().getPackageName());
        
        Header.setImageResource(HeaderID);
        Header.setScaleType(ScaleType.CENTER_CROP);
        Header.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        Header.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams Header_layoutParams;
        // The header strip is 94 tall (94 - 0) across the full 320 width.
        Header_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 94));
        
        Header.setLayoutParams(Header_layoutParams);
        
        // Only FixedTop accompanies AutosizeFlag_None here, unlike the background's full set.
        RootView.addSubview(Header, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "Header");
        ImageView Footer = new ImageView(controller.getContext());
        
        String FooterString = AppendLanguage.languageSelectedStringForKey("footerbar");
        int FooterID = controller.getContext().getResources().getIdentifier(FooterString, "drawable", controller.getContext().getPackageName());
        
        Footer.setImageResource(FooterID);
        Footer.setScaleType(ScaleType.CENTER_CROP);
        Footer.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        Footer.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams Footer_layoutParams;
        // The footer runs from y 341 down to 480, a height of 139, across the full width.
        Footer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 341, 320, 480));
        
        Footer.setLayoutParams(Footer_layoutParams);
        
        // Paired with FixedBottom, mirroring the header's FixedTop.
        RootView.addSubview(Footer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom), "Footer");
        
        // Info is a 39x39 container (320 - 281 wide, 39 - 0 tall) in the top-right corner and
        // holds only the help button. Its constructor and layout params carry the same rect.
        ContainerView Info = new ContainerView(controller.getContext(), new Rect(281, 0, 320, 39), "Info", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
        Info.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        Info.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams Info_layoutParams;
        Info_layoutParams = new ContainerView.LayoutParams(new Rect(281, 0, 320, 39));
        
        Info.setLayoutParams(Info_layoutParams);
        
        RootView.addSubview(Info, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Info");
        
        ButtonWithInfo HelpButton = new ButtonWithInfo(controller.getContext());
        
        String HelpButtonString = AppendLanguage.languageSelectedStringForKey("button_help");
        int HelpButtonID = controller.getContext().getResources().getIdentifier(HelpButtonString, "drawable", controller.getContext().getPackageName());
        
        HelpButton.setImageResource(HelpButtonID);
        // Each button gets a new instance of its own static listener class. These classes keep no
        // state, so the instance only decides which action a tap triggers.
        HelpButton.setOnClickListener(new HelpButtonPressed());
        // CENTER draws the image at its own size, centred and unscaled, so the button's frame
        // never stretches it.
        HelpButton.setScaleType(ScaleType.CENTER);
        HelpButton.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        HelpButton.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams HelpButton_layoutParams;
        // The button's 39x39 rect starts at 0,0 and matches the Info container's size, so the
        // button fills that container.
        HelpButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 39, 39));
        
        HelpButton.setLayoutParams(HelpButton_layoutParams);
        
        // Attached to Info rather than to the root, under the generic name View, like several
        // inner children below.
        Info.addSubview(HelpButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        ImageView HeaderTitle = new ImageView(controller.getContext());
        
        String HeaderTitleString = AppendLanguage.languageSelectedStringForKey("header_customiserandomcaller");
        int HeaderTitleID = controller.getContext().getResources().getIdentifier(HeaderTitleString, "drawable", controller.getContext().getPackageName());
        
        HeaderTitle.setImageResource(HeaderTitleID);
        HeaderTitle.setScaleType(ScaleType.CENTER);
        HeaderTitle.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        HeaderTitle.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams HeaderTitle_layoutParams;
        // The title frame is 273 wide (294 - 21) and 40 tall (47 - 7), inside the 94-tall header
        // band.
        HeaderTitle_layoutParams = new ContainerView.LayoutParams(new Rect(21, 7, 294, 47));
        
        HeaderTitle.setLayoutParams(HeaderTitle_layoutParams);
        
        // Attached straight to the root with only AutosizeFlag_None and no wrapping container.
        RootView.addSubview(HeaderTitle, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        LabelWithInfo NameLabel = new LabelWithInfo(controller.getContext());
        
        // Label text is a fixed literal and is not resolved through AppendLanguage as the images
        // are.
        NameLabel.setText("Name");
        // An opaque text colour (alpha 255, red 91, green 54, blue 98); the Image label uses the
        // same value.
        NameLabel.setTextColor(Color.argb(255, 91, 54, 98));
        
        // getFont returns a FontInfo whose Font and Size fields are copied onto the label. Default
        // is the key for every label in this method except the second popup's body.
        FontInfo fontInfo_NameLabel = controller.getFont("Default");
        NameLabel.setTypeface(fontInfo_NameLabel.Font);
        NameLabel.setTextSize(fontInfo_NameLabel.Size);
        NameLabel.setGravity(Gravity.CENTER);
        NameLabel.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        NameLabel.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams NameLabel_layoutParams;
        // The label is 67 wide (73 - 6) and 40 tall (116 - 76), left of the name field that starts
        // at x 83.
        NameLabel_layoutParams = new ContainerView.LayoutParams(new Rect(6, 76, 73, 116));
        
        NameLabel.setLayoutParams(NameLabel_layoutParams);
        
        RootView.addSubview(NameLabel, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "NameLabel");
        
        LabelWithInfo ImageLabel = new LabelWithInfo(controller.getContext());
        
        ImageLabel.setText("Image");
        ImageLabel.setTextColor(Color.argb(255, 91, 54, 98));
        
        FontInfo fontInfo_ImageLabel = controller.getFont("Default");
        ImageLabel.setTypeface(fontInfo_ImageLabel.Font);
        ImageLabel.setTextSize(fontInfo_ImageLabel.Size);
        ImageLabel.setGravity(Gravity.CENTER);
        ImageLabel.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        ImageLabel.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams ImageLabel_layoutParams;
        // The label is 77 wide (80 - 3) and 40 tall (179 - 139), left of the caller image that
        // starts at x 87.
        ImageLabel_layoutParams = new ContainerView.LayoutParams(new Rect(3, 139, 80, 179));
        
        ImageLabel.setLayoutParams(ImageLabel_layoutParams);
        
        RootView.addSubview(ImageLabel, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "ImageLabel");
        
        // Back is a 32x32 container in the top-left corner, the counterpart of Info in the top
        // right.
        ContainerView Back = new ContainerView(controller.getContext(), new Rect(0, 0, 32, 32), "Back", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop));
        Back.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        Back.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams Back_layoutParams;
        Back_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 32, 32));
        
        Back.setLayoutParams(Back_layoutParams);
        
        RootView.addSubview(Back, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "Back");
        
        ButtonWithInfo BackButton = new ButtonWithInfo(controller.getContext());
        
        String BackButtonString = AppendLanguage.languageSelectedStringForKey("button_back");
        int BackButtonID = controller.getContext().getResources().getIdentifier(BackButtonString, "drawable", controller.getContext().getPackageName());
        
        BackButton.setImageResource(BackButtonID);
        // Unlike the other buttons, this one's listener navigates in Java instead of calling a
        // script function.
        BackButton.setOnClickListener(new BackButtonPressed());
        BackButton.setScaleType(ScaleType.CENTER);
        BackButton.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        BackButton.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams BackButton_layoutParams;
        // The 32x32 button rect equals the Back container's size, so the button fills it.
        BackButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 32, 32));
        
        BackButton.setLayoutParams(BackButton_layoutParams);
        
        Back.addSubview(BackButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        ImageView DefaultCaller = new ImageView(controller.getContext());
        
        String DefaultCallerString = AppendLanguage.languageSelectedStringForKey("randomcaller_image");
        int DefaultCallerID = controller.getContext().getResources().getIdentifier(DefaultCallerString, "drawable", controller.getContext().getPackageName());
        
        DefaultCaller.setImageResource(DefaultCallerID);
        // CENTER_INSIDE shrinks an image larger than the frame uniformly until it fits, and leaves
        // a smaller image at its own size. The picture is therefore never cropped or enlarged.
        DefaultCaller.setScaleType(ScaleType.CENTER_INSIDE);
        DefaultCaller.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        DefaultCaller.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams DefaultCaller_layoutParams;
        // The caller image frame is 210 wide (297 - 87) and 231 tall (372 - 141).
        DefaultCaller_layoutParams = new ContainerView.LayoutParams(new Rect(87, 141, 297, 372));
        
        DefaultCaller.setLayoutParams(DefaultCaller_layoutParams);
        
        RootView.addSubview(DefaultCaller, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "DefaultCaller");
        // Name groups the field image and the text entry. Its size of 219x39 (302 - 83, 126 - 87)
        // equals the field image's rect below.
        ContainerView Name = new ContainerView(controller.getContext(), new Rect(83, 87, 302, 126), "Name", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        Name.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        Name.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams Name_layoutParams;
        Name_layoutParams = new ContainerView.LayoutParams(new Rect(83, 87, 302, 126));
        
        Name.setLayoutParams(Name_layoutParams);
        
        RootView.addSubview(Name, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Name");
        
        ImageView NameFieldBackground = new ImageView(controller.getContext());
        
        String NameFieldBackgroundString = AppendLanguage.languageSelectedStringForKey("textfield");
        int NameFieldBackgroundID = controller.getContext().getResources().getIdentifier(NameFieldBackgroundString, "drawable", controller.getContext().getPackageName());
        
        NameFieldBackground.setImageResource(NameFieldBackgroundID);
        NameFieldBackground.setScaleType(ScaleType.CENTER);
        NameFieldBackground.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        NameFieldBackground.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams NameFieldBackground_layoutParams;
        NameFieldBackground_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 219, 39));
        
        NameFieldBackground.setLayoutParams(NameFieldBackground_layoutParams);
        
        // The field image is added before the text entry, so the entry is the later sibling inside
        // Name.
        Name.addSubview(NameFieldBackground, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        TextEntryWithInfo DefaultCallerName = new TextEntryWithInfo(controller.getContext());
        
        // Opaque black text, unlike the purple labels on the main screen.
        DefaultCallerName.setTextColor(Color.argb(255, 0, 0, 0));
        DefaultCallerName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Both a one-line cap and single-line mode are set, so the entry neither wraps nor grows
        // past one line.
        DefaultCallerName.setMaxLines(1);
        DefaultCallerName.setSingleLine();
        DefaultCallerName.setCaseOverride(TextEntryWithInfo.CaseOverride.None);
        // The entry is given a script function signature as a plain string. Nothing in this method
        // invokes it.
        DefaultCallerName.setReturnScriptFunction("void SaveRandomName(string name)");
        DefaultCallerName.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        DefaultCallerName.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams DefaultCallerName_layoutParams;
        // The entry is inset 6 on the left and 4 on the right (219 - 215) inside the 219x39 Name
        // container, at full height.
        DefaultCallerName_layoutParams = new ContainerView.LayoutParams(new Rect(6, 0, 215, 39));
        
        DefaultCallerName.setLayoutParams(DefaultCallerName_layoutParams);
        
        Name.addSubview(DefaultCallerName, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "DefaultCallerName");
        // ChangeImage is 174 wide (169 - (-5)) and 84 tall (479 - 395), matching the 174x84 button
        // inside. The -5 left edge places five pixels of it beyond the root's left edge.
        ContainerView ChangeImage = new ContainerView(controller.getContext(), new Rect(-5, 395, 169, 479), "ChangeImage", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        ChangeImage.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        ChangeImage.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams ChangeImage_layoutParams;
        ChangeImage_layoutParams = new ContainerView.LayoutParams(new Rect(-5, 395, 169, 479));
        
        ChangeImage.setLayoutParams(ChangeImage_layoutParams);
        
        RootView.addSubview(ChangeImage, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "ChangeImage");
        
        ButtonWithInfo ChangeImageButton = new ButtonWithInfo(controller.getContext());
        
        String ChangeImageButtonString = AppendLanguage.languageSelectedStringForKey("button_changeimage");
        int ChangeImageButtonID = controller.getContext().getResources().getIdentifier(ChangeImageButtonString, "drawable", controller.getContext().getPackageName());
        
        ChangeImageButton.setImageResource(ChangeImageButtonID);
        ChangeImageButton.setOnClickListener(new ChangeImageButtonPressed());
        ChangeImageButton.setScaleType(ScaleType.CENTER);
        ChangeImageButton.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        ChangeImageButton.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams ChangeImageButton_layoutParams;
        ChangeImageButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 174, 84));
        
        ChangeImageButton.setLayoutParams(ChangeImageButton_layoutParams);
        
        ChangeImage.addSubview(ChangeImageButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        // Also 174x84 (323 - 149, 479 - 395). Its x range of 149 to 323 overlaps ChangeImage's -5
        // to 169 by 20 pixels and reaches 3 pixels past the 320 right edge.
        ContainerView ResetDefaultCaller = new ContainerView(controller.getContext(), new Rect(149, 395, 323, 479), "ResetDefaultCaller", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        ResetDefaultCaller.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        ResetDefaultCaller.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams ResetDefaultCaller_layoutParams;
        ResetDefaultCaller_layoutParams = new ContainerView.LayoutParams(new Rect(149, 395, 323, 479));
        
        ResetDefaultCaller.setLayoutParams(ResetDefaultCaller_layoutParams);
        
        RootView.addSubview(ResetDefaultCaller, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "ResetDefaultCaller");
        
        ButtonWithInfo ResetDefaultCallerButton = new ButtonWithInfo(controller.getContext());
        
        String ResetDefaultCallerButtonString = AppendLanguage.languageSelectedStringForKey("button_resetdefaultcaller");
        int ResetDefaultCallerButtonID = controller.getContext().getResources().getIdentifier(ResetDefaultCallerButtonString, "drawable", controller.getContext().getPackageName());
        
        ResetDefaultCallerButton.setImageResource(ResetDefaultCallerButtonID);
        // Taps go to the reset listener, which calls its own script function; no Java state is
        // changed here.
        ResetDefaultCallerButton.setOnClickListener(new ResetDefaultCallerButtonPressed());
        ResetDefaultCallerButton.setScaleType(ScaleType.CENTER);
        ResetDefaultCallerButton.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        ResetDefaultCallerButton.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams ResetDefaultCallerButton_layoutParams;
        ResetDefaultCallerButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 174, 84));
        
        ResetDefaultCallerButton.setLayoutParams(ResetDefaultCallerButton_layoutParams);
        
        ResetDefaultCaller.addSubview(ResetDefaultCallerButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        // This is the first of two full-screen popups. Each starts hidden and holds a full-size
        // touch blocker plus a frame with its controls.
        ContainerView SelectImagePopup = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "SelectImagePopup", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
        SelectImagePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        SelectImagePopup.setPadding(0, 0, 0, 0);
        // GONE hides the popup and removes it from layout. The only visibility calls in this file
        // hide the two popups; none makes them visible.
        SelectImagePopup.setVisibility(View.GONE);
        
        ContainerView.LayoutParams SelectImagePopup_layoutParams;
        SelectImagePopup_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
        
        SelectImagePopup.setLayoutParams(SelectImagePopup_layoutParams);
        
        RootView.addSubview(SelectImagePopup, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "SelectImagePopup");
        // The blocker spans the popup's full 320x480 area, so its touch listener covers the whole
        // screen while the popup is shown.
        ContainerView SelectImageBlocker = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
        SelectImageBlocker.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        SelectImageBlocker.setPadding(0, 0, 0, 0);
        // Consume all touches so the views behind the popup stay inactive
        SelectImageBlocker.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The result ignores both arguments and is true for every event type, including
                // ACTION_DOWN, so the blocker becomes the target for the rest of each gesture.
                return true;
            }
        }
                                              );
        
        ContainerView.LayoutParams SelectImageBlocker_layoutParams;
        SelectImageBlocker_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
        
        SelectImageBlocker.setLayoutParams(SelectImageBlocker_layoutParams);
        
        // The blocker is the first child of the popup, added before the frame and its controls.
        SelectImagePopup.addSubview(SelectImageBlocker, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "View");
        // The frame is 291x280 (306 - 15, 388 - 108), the same size as the frame image placed at
        // 0,0 inside it.
        ContainerView SelectImageFrame = new ContainerView(controller.getContext(), new Rect(15, 108, 306, 388), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        SelectImageFrame.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        SelectImageFrame.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams SelectImageFrame_layoutParams;
        SelectImageFrame_layoutParams = new ContainerView.LayoutParams(new Rect(15, 108, 306, 388));
        
        SelectImageFrame.setLayoutParams(SelectImageFrame_layoutParams);
        
        SelectImagePopup.addSubview(SelectImageFrame, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        ImageView SelectImageFrameBackground = new ImageView(controller.getContext());
        
        String SelectImageFrameBackgroundString = AppendLanguage.languageSelectedStringForKey("popup_frame_medium");
        int SelectImageFrameBackgroundID = controller.getContext().getResources().getIdentifier(SelectImageFrameBackgroundString, "drawable", controller.getContext().getPackageName());
        
        SelectImageFrameBackground.setImageResource(SelectImageFrameBackgroundID);
        SelectImageFrameBackground.setScaleType(ScaleType.CENTER);
        SelectImageFrameBackground.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        SelectImageFrameBackground.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams SelectImageFrameBackground_layoutParams;
        SelectImageFrameBackground_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 291, 280));
        
        SelectImageFrameBackground.setLayoutParams(SelectImageFrameBackground_layoutParams);
        
        SelectImageFrame.addSubview(SelectImageFrameBackground, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        // The close container sits at 16,12 inside the frame and is 32x32 (48 - 16, 44 - 12),
        // matching its button.
        ContainerView ClosePopup = new ContainerView(controller.getContext(), new Rect(16, 12, 48, 44), "ClosePopup", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        ClosePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        ClosePopup.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams ClosePopup_layoutParams;
        ClosePopup_layoutParams = new ContainerView.LayoutParams(new Rect(16, 12, 48, 44));
        
        ClosePopup.setLayoutParams(ClosePopup_layoutParams);
        
        SelectImageFrame.addSubview(ClosePopup, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "ClosePopup");
        
        ButtonWithInfo ClosePopupButton = new ButtonWithInfo(controller.getContext());
        
        // Reuses the button_back key, so the close control shows the same image as the screen's
        // back button.
        String ClosePopupButtonString = AppendLanguage.languageSelectedStringForKey("button_back");
        int ClosePopupButtonID = controller.getContext().getResources().getIdentifier(ClosePopupButtonString, "drawable", controller.getContext().getPackageName());
        
        ClosePopupButton.setImageResource(ClosePopupButtonID);
        ClosePopupButton.setOnClickListener(new ClosePopupButtonPressed());
        ClosePopupButton.setScaleType(ScaleType.CENTER);
        ClosePopupButton.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        ClosePopupButton.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams ClosePopupButton_layoutParams;
        ClosePopupButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 32, 32));
        
        ClosePopupButton.setLayoutParams(ClosePopupButton_layoutParams);
        
        ClosePopup.addSubview(ClosePopupButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        LabelWithInfo SelectImage = new LabelWithInfo(controller.getContext());
        
        SelectImage.setText("SELECT IMAGE");
        // White text over the popup frame, in contrast to the purple labels on the main screen.
        SelectImage.setTextColor(Color.argb(255, 255, 255, 255));
        
        FontInfo fontInfo_SelectImage = controller.getFont("Default");
        SelectImage.setTypeface(fontInfo_SelectImage.Font);
        SelectImage.setTextSize(fontInfo_SelectImage.Size);
        SelectImage.setGravity(Gravity.CENTER);
        SelectImage.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        SelectImage.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams SelectImage_layoutParams;
        // The title spans 185 by 53 (241 - 56, 66 - 13), to the right of the close control that
        // ends at x 48.
        SelectImage_layoutParams = new ContainerView.LayoutParams(new Rect(56, 13, 241, 66));
        
        SelectImage.setLayoutParams(SelectImage_layoutParams);
        
        SelectImageFrame.addSubview(SelectImage, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "SelectImage");
        // UseCamera and FromPhotoAlbum are stacked 254x84 rows at x 18. UseCamera covers y 85 to
        // 169 and FromPhotoAlbum begins at 170, one pixel lower.
        ContainerView UseCamera = new ContainerView(controller.getContext(), new Rect(18, 85, 272, 169), "UseCamera", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        UseCamera.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        UseCamera.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams UseCamera_layoutParams;
        UseCamera_layoutParams = new ContainerView.LayoutParams(new Rect(18, 85, 272, 169));
        
        UseCamera.setLayoutParams(UseCamera_layoutParams);
        
        SelectImageFrame.addSubview(UseCamera, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "UseCamera");
        
        ButtonWithInfo UseCameraButton = new ButtonWithInfo(controller.getContext());
        
        String UseCameraButtonString = AppendLanguage.languageSelectedStringForKey("button_usecamera");
        int UseCameraButtonID = controller.getContext().getResources().getIdentifier(UseCameraButtonString, "drawable", controller.getContext().getPackageName());
        
        UseCameraButton.setImageResource(UseCameraButtonID);
        UseCameraButton.setOnClickListener(new UseCameraButtonPressed());
        UseCameraButton.setScaleType(ScaleType.CENTER);
        UseCameraButton.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        UseCameraButton.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams UseCameraButton_layoutParams;
        UseCameraButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 254, 84));
        
        UseCameraButton.setLayoutParams(UseCameraButton_layoutParams);
        
        UseCamera.addSubview(UseCameraButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        ContainerView FromPhotoAlbum = new ContainerView(controller.getContext(), new Rect(18, 170, 272, 254), "FromPhotoAlbum", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        FromPhotoAlbum.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        FromPhotoAlbum.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams FromPhotoAlbum_layoutParams;
        FromPhotoAlbum_layoutParams = new ContainerView.LayoutParams(new Rect(18, 170, 272, 254));
        
        FromPhotoAlbum.setLayoutParams(FromPhotoAlbum_layoutParams);
        
        SelectImageFrame.addSubview(FromPhotoAlbum, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "FromPhotoAlbum");
        
        ButtonWithInfo FromPhotoAlbumButton = new ButtonWithInfo(controller.getContext());
        
        // Same lookup pattern as the others, using this key exactly as written.
        String FromPhotoAlbumButtonString = AppendLanguage.languageSelectedStringForKey("buttonomphotoalbum");
        int FromPhotoAlbumButtonID = controller.getContext().getResources().getIdentifier(FromPhotoAlbumButtonString, "drawable", controller.getContext().getPackageName());
        
        FromPhotoAlbumButton.setImageResource(FromPhotoAlbumButtonID);
        FromPhotoAlbumButton.setOnClickListener(new FromPhotoAlbumButtonPressed());
        FromPhotoAlbumButton.setScaleType(ScaleType.CENTER);
        FromPhotoAlbumButton.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        FromPhotoAlbumButton.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams FromPhotoAlbumButton_layoutParams;
        FromPhotoAlbumButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 254, 84));
        
        FromPhotoAlbumButton.setLayoutParams(FromPhotoAlbumButton_layoutParams);
        
        FromPhotoAlbum.addSubview(FromPhotoAlbumButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        
        // The second popup is built like the first: hidden, full-screen, with its blocker added
        // first.
        ContainerView NotSetupPopup = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "NotSetupPopup", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
        NotSetupPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        NotSetupPopup.setPadding(0, 0, 0, 0);
        NotSetupPopup.setVisibility(View.GONE);
        
        ContainerView.LayoutParams NotSetupPopup_layoutParams;
        NotSetupPopup_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
        
        NotSetupPopup.setLayoutParams(NotSetupPopup_layoutParams);
        
        RootView.addSubview(NotSetupPopup, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "NotSetupPopup");
        ContainerView NotSetupBlocker = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "View", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
        NotSetupBlocker.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        NotSetupBlocker.setPadding(0, 0, 0, 0);
        // Consume all touches so the views behind the popup stay inactive
        NotSetupBlocker.setOnTouchListener(new View.OnTouchListener()
                                           {
                                               @Override
                                               public boolean onTouch(View v, MotionEvent event)
                                               {
                                                   return true;
                                               }
                                           }
                                           );
        
        ContainerView.LayoutParams NotSetupBlocker_layoutParams;
        NotSetupBlocker_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
        
        NotSetupBlocker.setLayoutParams(NotSetupBlocker_layoutParams);
        
        NotSetupPopup.addSubview(NotSetupBlocker, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "View");
        // Here the frame image is a direct child of the popup with no inner container. Its rect of
        // 12,77 to 303,357 (291x280) is given directly, and the buttons and text views below are
        // its siblings rather than its children.
        ImageView NotSetupFrame = new ImageView(controller.getContext());
        
        String NotSetupFrameString = AppendLanguage.languageSelectedStringForKey("popup_frame_medium");
        int NotSetupFrameID = controller.getContext().getResources().getIdentifier(NotSetupFrameString, "drawable", controller.getContext().getPackageName());
        
        NotSetupFrame.setImageResource(NotSetupFrameID);
        NotSetupFrame.setScaleType(ScaleType.CENTER);
        NotSetupFrame.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        NotSetupFrame.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams NotSetupFrame_layoutParams;
        NotSetupFrame_layoutParams = new ContainerView.LayoutParams(new Rect(12, 77, 303, 357));
        
        NotSetupFrame.setLayoutParams(NotSetupFrame_layoutParams);
        
        NotSetupPopup.addSubview(NotSetupFrame, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        // Continue is 144x89 (300 - 156, 344 - 255), the size of its button.
        ContainerView Continue = new ContainerView(controller.getContext(), new Rect(156, 255, 300, 344), "Continue", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        Continue.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        Continue.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams Continue_layoutParams;
        Continue_layoutParams = new ContainerView.LayoutParams(new Rect(156, 255, 300, 344));
        
        Continue.setLayoutParams(Continue_layoutParams);
        
        NotSetupPopup.addSubview(Continue, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Continue");
        
        ButtonWithInfo ContinueButton = new ButtonWithInfo(controller.getContext());
        
        String ContinueButtonString = AppendLanguage.languageSelectedStringForKey("button_popup_continue");
        int ContinueButtonID = controller.getContext().getResources().getIdentifier(ContinueButtonString, "drawable", controller.getContext().getPackageName());
        
        ContinueButton.setImageResource(ContinueButtonID);
        ContinueButton.setOnClickListener(new ContinueButtonPressed());
        ContinueButton.setScaleType(ScaleType.CENTER);
        ContinueButton.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        ContinueButton.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams ContinueButton_layoutParams;
        ContinueButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 144, 89));
        
        ContinueButton.setLayoutParams(ContinueButton_layoutParams);
        
        Continue.addSubview(ContinueButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        LabelWithInfo NotSetupHeader = new LabelWithInfo(controller.getContext());
        
        // Header and body text are fixed literals; the body holds two line breaks between its two
        // sentences.
        NotSetupHeader.setText("RANDOM CALLER NOT FULLY SET UP");
        NotSetupHeader.setTextColor(Color.argb(255, 255, 255, 255));
        
        FontInfo fontInfo_NotSetupHeader = controller.getFont("Default");
        NotSetupHeader.setTypeface(fontInfo_NotSetupHeader.Font);
        NotSetupHeader.setTextSize(fontInfo_NotSetupHeader.Size);
        // Left-aligned and vertically centred, unlike the centred labels elsewhere in this method.
        NotSetupHeader.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        NotSetupHeader.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        NotSetupHeader.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams NotSetupHeader_layoutParams;
        NotSetupHeader_layoutParams = new ContainerView.LayoutParams(new Rect(37, 91, 283, 155));
        
        NotSetupHeader.setLayoutParams(NotSetupHeader_layoutParams);
        
        NotSetupPopup.addSubview(NotSetupHeader, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "NotSetupHeader");
        
        LabelWithInfo NotSetupBody = new LabelWithInfo(controller.getContext());
        
        NotSetupBody.setText("YOU HAVE NOT ATTRIBUTED ALL RANDOM CALLER SETTINGS.\n\nDEFAULT SETTINGS WILL BE APPLIED.");
        NotSetupBody.setTextColor(Color.argb(255, 255, 255, 255));
        
        // The body uses the SmartSmall font key, the only label in this method that does not use
        // Default.
        FontInfo fontInfo_NotSetupBody = controller.getFont("SmartSmall");
        NotSetupBody.setTypeface(fontInfo_NotSetupBody.Font);
        NotSetupBody.setTextSize(fontInfo_NotSetupBody.Size);
        NotSetupBody.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        NotSetupBody.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        NotSetupBody.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams NotSetupBody_layoutParams;
        NotSetupBody_layoutParams = new ContainerView.LayoutParams(new Rect(38, 153, 280, 270));
        
        NotSetupBody.setLayoutParams(NotSetupBody_layoutParams);
        
        NotSetupPopup.addSubview(NotSetupBody, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "NotSetupBody");
        // Cancel is 144x89 (172 - 28, 343 - 254) and sits one pixel higher than Continue's 255 to
        // 344.
        ContainerView Cancel = new ContainerView(controller.getContext(), new Rect(28, 254, 172, 343), "Cancel", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
        Cancel.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        Cancel.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams Cancel_layoutParams;
        Cancel_layoutParams = new ContainerView.LayoutParams(new Rect(28, 254, 172, 343));
        
        Cancel.setLayoutParams(Cancel_layoutParams);
        
        NotSetupPopup.addSubview(Cancel, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Cancel");
        
        ButtonWithInfo CancelButton = new ButtonWithInfo(controller.getContext());
        
        String CancelButtonString = AppendLanguage.languageSelectedStringForKey("button_popup_cancel");
        int CancelButtonID = controller.getContext().getResources().getIdentifier(CancelButtonString, "drawable", controller.getContext().getPackageName());
        
        CancelButton.setImageResource(CancelButtonID);
        CancelButton.setOnClickListener(new CancelButtonPressed());
        CancelButton.setScaleType(ScaleType.CENTER);
        CancelButton.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        CancelButton.setPadding(0, 0, 0, 0);
        
        ContainerView.LayoutParams CancelButton_layoutParams;
        CancelButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 144, 89));
        
        CancelButton.setLayoutParams(CancelButton_layoutParams);
        
        Cancel.addSubview(CancelButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
        // The last child added to the root. It spans the full 320x480 area with the full flag set
        // and gets no children in this method.
        ContainerView MovieContainer = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "MovieContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
        MovieContainer.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        MovieContainer.setPadding(0, 0, 0, 0);
        // Being non-clickable, its default touch handling does not consume the touches that land
        // on it, so they can still reach the views beneath.
        MovieContainer.setClickable(false);
        
        ContainerView.LayoutParams MovieContainer_layoutParams;
        MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
        
        MovieContainer.setLayoutParams(MovieContainer_layoutParams);
        
        RootView.addSubview(MovieContainer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");
        
        // Only the root is returned. No child view is kept in a field, so other code must find
        // children through the view tree.
        return RootView;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflater, container and saved state are unused; the tree comes from createView,
        // which builds everything in code.
        View rootView = createView(this);
        // The fixed id lets onDestroyView find this root again through getView().
        rootView.setId(k_RootViewID);
        FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
        
        m_PreDrawListener = newObserver;
        // The listener is registered on the root's ViewTreeObserver, so the one-time setup runs in
        // the first pre-draw, after layout and before anything is drawn.
        rootView.getViewTreeObserver().addOnPreDrawListener(newObserver);
        
        return rootView;
    }
	
    @Override
    public void onDestroyView()
    {
        // findViewById checks the view itself first, so when getView() is the root from
        // onCreateView, this returns that same root.
        View rootView = getView().findViewById(k_RootViewID);
        
        // m_PreDrawListener is null until onCreateView assigns it; the check skips removal in that
        // case.
        if (m_PreDrawListener != null)
        {
            // Removes the exact instance added in onCreateView, since the observer unregisters by
            // object identity.
            rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
        }
        
        // Callbacks on the tree are cleared before super.onDestroyView runs, keeping the teardown
        // order: listener, callbacks, then the base class.
        clearCallbacks(rootView);
        super.onDestroyView();
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // Registers the fragment with CustomApplication under the name CustomiseRandomCaller, the
        // same name used in onResume and onPause.
        CustomApplication.AddRunningFragment(this, "CustomiseRandomCaller");
    }
	
    @Override
    public void onResume()
    {
        // Added again on resume, before super.onResume, so a fragment removed in onPause is
        // registered once more. On a fresh start this follows the onStart call with the same
        // arguments, and CustomApplication decides how a repeated add is handled.
        CustomApplication.AddRunningFragment(this, "CustomiseRandomCaller");
        super.onResume();
    }
	
    @Override
    public void onPause()
    {
        // Removed before super.onPause, so the fragment stays off the running list while paused or
        // stopped until onResume adds it again.
        CustomApplication.RemoveRunningFragment(this, "CustomiseRandomCaller");
        super.onPause();
    }
    
    /**
     * Being static, this class holds no implicit reference to the fragment; it reaches the
     * fragment only through the weak reference below.
     */
    private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
    {
        /**
         * A WeakReference does not keep the fragment reachable. Once the fragment is collected,
         * get() returns null and the listener simply lets drawing proceed.
         */
        WeakReference<GeneratedFragmentBase> m_Fragment;
        
        public FragmentPreDrawListener(GeneratedFragmentBase fragment)
        {
            m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
        }
        
        @Override
        public boolean onPreDraw()
        {
            // Defaults to true, which lets the current frame draw; only the setup branch sets it
            // to false.
            boolean shouldDraw = true;
            
            if (m_Fragment.get() != null)
            {
                GeneratedFragmentBase fragment = m_Fragment.get();
                
                // Run the one-time setup before the first frame and skip drawing it
                if (!fragment.m_HasDoneSetup && fragment.getView() != null)
                {
                    // The script's setup function runs first and the base class's setupViews
                    // second, so setupViews sees whatever state that script call left behind.
                    ScriptState.CallFunction("void SetupRandomCaller()");
                    
                    fragment.setupViews();
                    // Setting the flag makes later pre-draws skip this branch while it stays true,
                    // even though the listener remains registered until onDestroyView.
                    fragment.m_HasDoneSetup = true;
                    // A new layout is requested so that view changes made by the script or
                    // setupViews are measured before the next draw.
                    fragment.getView().requestLayout();
                    // Returning false from onPreDraw cancels the current drawing pass, so the
                    // frame laid out before setup is never shown.
                    shouldDraw = false;
                }
            }
            
            // True in every case except the single pass that ran setup, including when the
            // fragment is gone or has no view yet.
            return shouldDraw;
        }
        
    }
    
    /**
     * Every listener class in this file starts the same way: a ButtonWithInfo first prepares its
     * script info. All of them except the back listener then call one script function by its
     * signature string.
     */
    private static class HelpButtonPressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // isAssignableFrom accepts ButtonWithInfo and any subclass, so the cast inside cannot
            // fail; other view types skip straight to the action below.
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            
            // The script call runs for every tap, whether or not the check above matched.
            ScriptState.CallFunction("void CustomiseRandomCaller_Gen_view_5_pressed()");
        }
    }
	
    private static class BackButtonPressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            
            // The view's context is cast to GeneratedActivityBase, so this button must live in
            // such an activity; otherwise the cast throws ClassCastException.
            GeneratedActivityBase activity = (GeneratedActivityBase)view.getContext();
            // A new Settings fragment is created on every tap, and the activity receives it with
            // the arguments false and true.
            Settings fragment = new Settings();
            activity.pushFragment(fragment, false, true);
        }
    }
    
    /**
     * Attached to ChangeImageButton in createView; it has the same shape as the help listener but
     * calls a different script function.
     */
    private static class ChangeImageButtonPressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            
            // The info is prepared before this call, so the script runs after the button has set
            // up its info.
            ScriptState.CallFunction("void CustomiseRandomCaller_Gen_view_16_pressed()");
        }
    }
    
    /**
     * Attached to ResetDefaultCallerButton in createView.
     */
    private static class ResetDefaultCallerButtonPressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            
            // Only the script call reacts to the tap; nothing in this listener touches the caller
            // image or the name entry.
            ScriptState.CallFunction("void CustomiseRandomCaller_Gen_view_18_pressed()");
        }
    }
    
    /**
     * Attached to the close button inside the select-image popup frame.
     */
    private static class ClosePopupButtonPressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            
            // This listener only calls the script; it does not change the popup's visibility
            // itself.
            ScriptState.CallFunction("void CustomiseRandomCaller_Gen_view_24_pressed()");
        }
    }
    
    /**
     * Attached to the upper of the two 254x84 buttons in the select-image popup.
     */
    private static class UseCameraButtonPressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            
            ScriptState.CallFunction("void CustomiseRandomCaller_Gen_view_27_pressed()");
        }
    }
    
    /**
     * Attached to the lower of the two 254x84 buttons in the select-image popup.
     */
    private static class FromPhotoAlbumButtonPressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            
            ScriptState.CallFunction("void CustomiseRandomCaller_Gen_view_29_pressed()");
        }
    }
    
    /**
     * Attached to ContinueButton in the second popup.
     */
    private static class ContinueButtonPressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            
            // Like the others, this passes nothing but its fixed signature to the script.
            ScriptState.CallFunction("void CustomiseRandomCaller_Gen_view_34_pressed()");
        }
    }
    
    /**
     * Attached to CancelButton in the second popup, the sibling of Continue.
     */
    private static class CancelButtonPressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            
            // The last listener in the file; it follows the same prepare-then-call order as the
            // rest.
            ScriptState.CallFunction("void CustomiseRandomCaller_Gen_view_38_pressed()");
        }
    }
}
