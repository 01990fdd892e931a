/*
 * Builds a fixed 320 by 480 screen in code and hands its setup and button clicks to a script
 * runtime. The screen holds background, header and footer art, a title image, help, confirm and
 * cancel buttons, an empty image area and a full-size overlay container. onCreateView builds the
 * tree and attaches a pre-draw listener. On the first frame, that listener calls the script's
 * setup function and setupViews once. Each button click calls its own script function. The
 * lifecycle callbacks register the fragment in CustomApplication under the name ChosenImage from
 * start or resume until pause.
 */
package com.fenvodex.autogen;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class ChosenImage_Gen extends GeneratedFragmentBase
{
    /**
     * Kept so onDestroyView can remove the exact listener instance that was registered; it stays
     * null until onCreateView runs.
     */
    FragmentPreDrawListener m_PreDrawListener;

    /**
     * Builds the tree from hard-coded rects given as left, top, right, bottom in a 320 by 480
     * space, so Rect(0, 341, 320, 480) is a footer 320 wide and 139 tall. Each image comes from a
     * key that AppendLanguage turns into a name, which is then looked up among the app's drawables
     * at runtime.
     */
    protected View createView(ChosenImage_Gen controller)
    {
	// The root spans the whole design area with the full flag set; Background and MovieContainer,
	// the other two full-size views, reuse that same set.
	ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "RootView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
	// ColorDrawable reads the int as ARGB, and 0xffffff has a zero alpha byte, so every background
	// set this way is fully transparent.
	RootView.setBackgroundDrawable(new ColorDrawable(0xffffff));
	RootView.setPadding(0, 0, 0, 0);
	ImageView Background = new ImageView(controller.getContext());
	    String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_sparkly");
	    // getIdentifier returns 0 when no drawable has that name, so a missing resource is not
	    // reported here.
	    int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString , "drawable", controller.getContext().getPackageName());
	Background.setImageResource(BackgroundID);
	Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
	Background.setBackgroundDrawable(new ColorDrawable(0xffffff));
	Background.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
	Background.setLayoutParams(Background_layoutParams);
	RootView.addSubview(Background, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Background");
	ImageView Header = new ImageView(controller.getContext());
	    String HeaderString = AppendLanguage.languageSelectedStringForKey("headerbar");
	    int HeaderID = controller.getContext().getResources().getIdentifier(HeaderString , "drawable", controller.getContext().getPackageName());
	Header.setImageResource(HeaderID);
	Header.setScaleType(ImageView.ScaleType.CENTER_CROP);
	Header.setBackgroundDrawable(new ColorDrawable(0xffffff));
	Header.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams Header_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 94));
	Header.setLayoutParams(Header_layoutParams);
	// Header and Footer each get a single fixed-edge flag, top and bottom respectively, instead of
	// the full set used by the full-size views.
	RootView.addSubview(Header, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "Header");
	ImageView Footer = new ImageView(controller.getContext());
	    String FooterString = AppendLanguage.languageSelectedStringForKey("footerbar");
	    int FooterID = controller.getContext().getResources().getIdentifier(FooterString , "drawable", controller.getContext().getPackageName());
	Footer.setImageResource(FooterID);
	Footer.setScaleType(ImageView.ScaleType.CENTER_CROP);
	Footer.setBackgroundDrawable(new ColorDrawable(0xffffff));
	Footer.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams Footer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 341, 320, 480));
	Footer.setLayoutParams(Footer_layoutParams);
	RootView.addSubview(Footer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom), "Footer");
	// Info is a 39 by 39 box at the top-right corner, 281 to 320 across; HelpButton inside it gets
	// a rect of the same size starting at 0, 0.
	ContainerView Info = new ContainerView(controller.getContext(), new Rect(281, 0, 320, 39), "Info", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
	Info.setBackgroundDrawable(new ColorDrawable(0xffffff));
	Info.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams Info_layoutParams = new ContainerView.LayoutParams(new Rect(281, 0, 320, 39));
	Info.setLayoutParams(Info_layoutParams);
	RootView.addSubview(Info, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Info");
	ButtonWithInfo HelpButton = new ButtonWithInfo(controller.getContext());
	    String HelpButtonString = AppendLanguage.languageSelectedStringForKey("button_help");
	    int HelpButtonID = controller.getContext().getResources().getIdentifier(HelpButtonString , "drawable", controller.getContext().getPackageName());
	HelpButton.setImageResource(HelpButtonID);
	// The listeners are static nested classes, so they hold no reference to this fragment.
	HelpButton.setOnClickListener(new HelpButton_pressed());
	HelpButton.setScaleType(ImageView.ScaleType.CENTER);
	HelpButton.setBackgroundDrawable(new ColorDrawable(0xffffff));
	HelpButton.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams HelpButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 39, 39));
	HelpButton.setLayoutParams(HelpButton_layoutParams);
	Info.addSubview(HelpButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
	ImageView HeaderTitle = new ImageView(controller.getContext());
	    String HeaderTitleString = AppendLanguage.languageSelectedStringForKey("header_chosenimage");
	    int HeaderTitleID = controller.getContext().getResources().getIdentifier(HeaderTitleString , "drawable", controller.getContext().getPackageName());
	HeaderTitle.setImageResource(HeaderTitleID);
	HeaderTitle.setScaleType(ImageView.ScaleType.CENTER);
	HeaderTitle.setBackgroundDrawable(new ColorDrawable(0xffffff));
	HeaderTitle.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams HeaderTitle_layoutParams = new ContainerView.LayoutParams(new Rect(24, 7, 297, 47));
	HeaderTitle.setLayoutParams(HeaderTitle_layoutParams);
	RootView.addSubview(HeaderTitle, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
	// Confirm spans -5 to 169 across and Cancel 149 to 323, each 174 by 84 to match its button's
	// rect 0, 0, 174, 84, so the two boxes overlap by 20 pixels.
	ContainerView Confirm = new ContainerView(controller.getContext(), new Rect(-5, 395, 169, 479), "Confirm", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
	Confirm.setBackgroundDrawable(new ColorDrawable(0xffffff));
	Confirm.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams Confirm_layoutParams = new ContainerView.LayoutParams(new Rect(-5, 395, 169, 479));
	Confirm.setLayoutParams(Confirm_layoutParams);
	RootView.addSubview(Confirm, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Confirm");
	ButtonWithInfo ConfirmButton = new ButtonWithInfo(controller.getContext());
	    String ConfirmButtonString = AppendLanguage.languageSelectedStringForKey("button_confirm");
	    int ConfirmButtonID = controller.getContext().getResources().getIdentifier(ConfirmButtonString , "drawable", controller.getContext().getPackageName());
	ConfirmButton.setImageResource(ConfirmButtonID);
	ConfirmButton.setOnClickListener(new ConfirmButton_pressed());
	ConfirmButton.setScaleType(ImageView.ScaleType.CENTER);
	ConfirmButton.setBackgroundDrawable(new ColorDrawable(0xffffff));
	ConfirmButton.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams ConfirmButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 174, 84));
	ConfirmButton.setLayoutParams(ConfirmButton_layoutParams);
	Confirm.addSubview(ConfirmButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
	ContainerView Cancel = new ContainerView(controller.getContext(), new Rect(149, 395, 323, 479), "Cancel", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None));
	Cancel.setBackgroundDrawable(new ColorDrawable(0xffffff));
	Cancel.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams Cancel_layoutParams = new ContainerView.LayoutParams(new Rect(149, 395, 323, 479));
	Cancel.setLayoutParams(Cancel_layoutParams);
	RootView.addSubview(Cancel, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Cancel");
	ButtonWithInfo CancelButton = new ButtonWithInfo(controller.getContext());
	    String CancelButtonString = AppendLanguage.languageSelectedStringForKey("button_cancel");
	    int CancelButtonID = controller.getContext().getResources().getIdentifier(CancelButtonString , "drawable", controller.getContext().getPackageName());
	CancelButton.setImageResource(CancelButtonID);
	CancelButton.setOnClickListener(new CancelButton_pressed());
	CancelButton.setScaleType(ImageView.ScaleType.CENTER);
	CancelButton.setBackgroundDrawable(new ColorDrawable(0xffffff));
	CancelButton.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams CancelButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 174, 84));
	CancelButton.setLayoutParams(CancelButton_layoutParams);
	Cancel.addSubview(CancelButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
	// Image gets no drawable in this method, only a CENTER_INSIDE scale type and a 275 by 280
	// area, 22 to 297 across and 80 to 360 down.
	ImageView Image = new ImageView(controller.getContext());
	Image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	Image.setBackgroundDrawable(new ColorDrawable(0xffffff));
	Image.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams Image_layoutParams = new ContainerView.LayoutParams(new Rect(22, 80, 297, 360));
	Image.setLayoutParams(Image_layoutParams);
	RootView.addSubview(Image, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Image");
	// MovieContainer covers the whole screen and is added last. It is made non-clickable so it
	// does not itself take taps.
	ContainerView MovieContainer = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 480), "MovieContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
	MovieContainer.setBackgroundDrawable(new ColorDrawable(0xffffff));
	MovieContainer.setPadding(0, 0, 0, 0);
	MovieContainer.setClickable(false);
	    ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 480));
	MovieContainer.setLayoutParams(MovieContainer_layoutParams);
	RootView.addSubview(MovieContainer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");
	return RootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	// createView builds a new tree on every call, so a recreated view starts again from the
	// generated layout.
	View rootView = createView(this);
	// The id lets onDestroyView find this root again through getView().
	rootView.setId(k_RootViewID);
	FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
	m_PreDrawListener = newObserver;
	// Attached to the root's tree observer, the listener fires before each draw of that tree until
	// it is removed.
	rootView.getViewTreeObserver().addOnPreDrawListener(newObserver);
	return rootView;
    }

    @Override
    public void onDestroyView()
    {
	// getView() is this root, and findViewById matches a view's own id, so this yields the same
	// view.
	View rootView = getView().findViewById(k_RootViewID);
	if (m_PreDrawListener != null)
	{
	    rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
	}
	// Listener removal and clearCallbacks run before super.onDestroyView, while the fragment still
	// holds its view.
	clearCallbacks(rootView);
	super.onDestroyView();
    }

    @Override
    public void onStart()
    {
	super.onStart();
	    // Registering in both onStart and onResume is harmless: put under the same name replaces
	    // the entry rather than adding a second one.
	    CustomApplication.AddRunningFragment(this, "ChosenImage");
    }

    @Override
    public void onResume()
    {
	CustomApplication.AddRunningFragment(this, "ChosenImage");
	super.onResume();
    }

    @Override
    public void onPause()
    {
	// Removed on pause and put back by onResume, so the entry is absent only between pause and
	// resume.
	CustomApplication.RemoveRunningFragment(this, "ChosenImage");
	super.onPause();
    }

    /**
     * Holds the fragment weakly, so the view tree's observer does not keep the fragment alive.
     */
    private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
    {
	WeakReference<GeneratedFragmentBase> m_Fragment;

	public FragmentPreDrawListener(GeneratedFragmentBase fragment)
	{
	    m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
	}

	/**
	 * Does work only while setup is pending and the fragment still has a view. The fragment is
	 * read through the weak reference, and if it has been collected the frame draws normally.
	 */
	public boolean onPreDraw()
	{
	    boolean shouldDraw = true;
	    if (m_Fragment.get() != null)
	    {
		GeneratedFragmentBase fragment = m_Fragment.get();
		if (!fragment.m_HasDoneSetup && fragment.getView() != null)
		{
		    // The script function is named by its full signature string and runs before
		    // setupViews. The flag is set after both, so neither runs again.
		    ScriptState.CallFunction("void SetupChosenImage()");
		    fragment.setupViews();
		    fragment.m_HasDoneSetup = true;

		    fragment.getView().requestLayout();
		    // Returning false cancels this one frame, so the views are never drawn before setup.
		    // The requestLayout just above makes another pass follow, and every later call returns
		    // true.
		    shouldDraw = false;
		}
	    }
	    return shouldDraw;
	}
    }

    private static class HelpButton_pressed implements View.OnClickListener
    {
	public void onClick(View view)
	{
	    // isAssignableFrom also accepts subclasses of ButtonWithInfo; a click from any other view
	    // type goes straight to the script call.
	    if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
	    {
		((ButtonWithInfo)view).setupScriptInfo();
	    }
	    ScriptState.CallFunction("void ChosenImage_Gen_view_5_pressed()");
	}
    }

    private static class ConfirmButton_pressed implements View.OnClickListener
    {
	public void onClick(View view)
	{
	    // Same pattern as HelpButton_pressed, but calls the confirm button's script function.
	    if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
	    {
		((ButtonWithInfo)view).setupScriptInfo();
	    }
	    ScriptState.CallFunction("void ChosenImage_Gen_view_8_pressed()");
	}
    }

    private static class CancelButton_pressed implements View.OnClickListener
    {
	public void onClick(View view)
	{
	    // Same pattern again, calling the cancel button's script function.
	    if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
	    {
		((ButtonWithInfo)view).setupScriptInfo();
	    }
	    ScriptState.CallFunction("void ChosenImage_Gen_view_10_pressed()");
	}
    }


}
