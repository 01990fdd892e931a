/*
 * Builds a phone-book screen as a fragment: a 320x480 tree of views with a background, a header, a
 * help button, a prompt label, a list fed by an SQLite query, an empty overlay container and a
 * hidden yes/no confirmation popup. onCreateView builds the tree, tags its root with k_RootViewID
 * and attaches a pre-draw listener. On the first draw that listener runs the script function
 * SetupPhonebook and then setupViews, once per fragment. Each button click forwards to a script
 * function named by its signature string. The lifecycle callbacks add and remove the fragment from
 * CustomApplication's running list under the name "Phonebook".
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
import android.widget.ListView;

import com.fenvodex.autogen.ContainerView.AutosizeFlags;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

/**
 * Fragment whose whole layout is built in code by createView, with no XML inflation; the inflater
 * and container passed to onCreateView are ignored.
 */
public class Phonebook_Gen extends GeneratedFragmentBase
{
	/**
	 * Kept so onDestroyView can detach the same listener instance that onCreateView attached; it
	 * stays null until onCreateView runs.
	 */
	FragmentPreDrawListener m_PreDrawListener;
	
	/**
	 * Builds the full view tree from the controller's context and returns the root without
	 * attaching it. Every Rect is Android's (left, top, right, bottom), so a child's size is right
	 * minus left by bottom minus top in its parent's coordinates. Script-driven setup is not done
	 * here; it waits for the first pre-draw.
	 */
	protected View createView(final Phonebook_Gen controller)
	{
		// Root container covering the full 320x480 design area, with every fixed-edge and
		// variable-size flag set; the same flag set is reused for each full-screen child below.
		ContainerView RootView_3 = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "RootView", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight));
		// Alpha 0 makes the background fully transparent; each view below uses this same
		// transparent fill.
		RootView_3.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		RootView_3.setPadding(0, 0, 0, 0);
		// The key is turned into a drawable resource name by AppendLanguage, and that name is
		// looked up at runtime. Resources.getIdentifier returns 0 when no drawable of that name
		// exists in the package.
		String background_file_8 = AppendLanguage.languageSelectedStringForKey("bg_sparkly");
		ImageView Background_2 = new ImageView(controller.getContext());
		//This line sets up your image from the Resources. If it does not work correctly when you run your
		//game, make sure your image is in the correct directory under Resources and is the correct format
		Background_2.setImageResource(controller.getContext().getResources().getIdentifier(background_file_8, "drawable", controller.getContext().getPackageName()));
		Background_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		Background_2.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Background_2.setPadding(0, 0, 0, 0);
		// Same 320x480 rectangle as the root, so the background image fills it, cropped by
		// CENTER_CROP to keep its aspect ratio.
		ContainerView.LayoutParams BackgroundParams_2 = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		Background_2.setLayoutParams(BackgroundParams_2);
		RootView_3.addSubview(Background_2, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "Background");
		String header_file_9 = AppendLanguage.languageSelectedStringForKey("headerbar_logo");
		ImageView Header_4 = new ImageView(controller.getContext());
		//This line sets up your image from the Resources. If it does not work correctly when you run your
		//game, make sure your image is in the correct directory under Resources and is the correct format
		Header_4.setImageResource(controller.getContext().getResources().getIdentifier(header_file_9, "drawable", controller.getContext().getPackageName()));
		Header_4.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		Header_4.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Header_4.setPadding(0, 0, 0, 0);
		// Header strip 320 wide and 94 tall at the top; it is anchored only by FixedTop, unlike
		// the full-screen views.
		ContainerView.LayoutParams HeaderParams_4 = new ContainerView.LayoutParams(new Rect(0,0,320,94));
		Header_4.setLayoutParams(HeaderParams_4);
		RootView_3.addSubview(Header_4, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedTop), "Header");
		// Holder for the help button in the top-right corner: x 281 to 320 and y 0 to 39 gives a
		// 39x39 square, anchored to the top and right edges.
		ContainerView InfoParams_6 = new ContainerView(controller.getContext(), new Rect(281,0,320,39), "Info", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight));
		InfoParams_6.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		InfoParams_6.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams InfoParamsParams_6 = new ContainerView.LayoutParams(new Rect(281,0,320,39));
		InfoParams_6.setLayoutParams(InfoParamsParams_6);
		RootView_3.addSubview(InfoParams_6, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight), "Info");
		String button_file_16 = AppendLanguage.languageSelectedStringForKey("button_help");
		ButtonWithInfo View_7 = new ButtonWithInfo(controller.getContext());
		//This line sets up your image from the Resources. If it does not work correctly when you run your
		//game, make sure your image is in the correct directory under Resources and is the correct format
		View_7.setImageResource(controller.getContext().getResources().getIdentifier(button_file_16, "drawable", controller.getContext().getPackageName()));
		// A click hands the work to HelpPressed, which calls a script function.
		View_7.setOnClickListener(new HelpPressed());
		View_7.setScaleType(ImageView.ScaleType.CENTER);
		
		View_7.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		View_7.setPadding(0, 0, 0, 0);
		// Placed at 0,0 inside the Info container, so on screen the button covers 281..320 by
		// 0..39.
		ContainerView.LayoutParams ViewParams_7 = new ContainerView.LayoutParams(new Rect(0,0,39,39));
		View_7.setLayoutParams(ViewParams_7);
		InfoParams_6.addSubview(View_7, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
		LabelWithInfo GuessText_8 = new LabelWithInfo(controller.getContext());
		GuessText_8.setText("Select someone to call");
		GuessText_8.setTextColor(Color.argb(255, 255, 255, 255));
		// Looks up the font registered as "Smart"; the returned FontInfo supplies both the
		// typeface and the text size.
		GeneratedFragmentBase.FontInfo guesstext = controller.getFont("Smart");
		GuessText_8.setTypeface(guesstext.Font);
		GuessText_8.setTextSize(guesstext.Size);
		GuessText_8.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		GuessText_8.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		GuessText_8.setPadding(0, 0, 0, 0);
		// 145 wide (289 - 144) and 40 tall (43 - 3); it overlaps the header area, which ends at y
		// 94.
		ContainerView.LayoutParams GuessTextParams_8 = new ContainerView.LayoutParams(new Rect(144,3,289,43));
		GuessText_8.setLayoutParams(GuessTextParams_8);
		RootView_3.addSubview(GuessText_8, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "GuessText");
		ListView ListView_9 = new ListView(controller.getContext());
		// Describes where the list rows come from: a database file, a row template name, an empty
		// header template and an SQL query that selects every row of the Characters table.
		GeneratedFragmentBase.ListSource phonebooksource = new GeneratedFragmentBase.ListSource();
		phonebooksource.databaseFile = "Dreamphone.sqlite";
		phonebooksource.listItemTemplate = "Contact";
		phonebooksource.headerItemTemplate = "";
		phonebooksource.dataSourceString = "SELECT * FROM Characters";
		// The key "ListView" must match across this put, registerListView and the name given to
		// addSubview below, since each refers to the same list.
		controller.listSources().put("ListView", phonebooksource);
		controller.registerListView(ListView_9, "ListView");
		// Set after the source is registered; the string is the signature of a script function
		// given the queried rows as an array of dictionaries.
		phonebooksource.processingFunction = "array<dictionary> ProcessPhonebook(array<dictionary> items)";
		// A transparent cache colour hint stops ListView from painting a solid colour behind rows
		// while scrolling, so the background image stays visible.
		ListView_9.setCacheColorHint(Color.TRANSPARENT);
		ListView_9.setClipChildren(true);
		ListView_9.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		ListView_9.setPadding(0, 0, 0, 0);
		// Starts at y 100, just below the 94-pixel header, and runs to the bottom: 320 wide and
		// 380 tall.
		ContainerView.LayoutParams ListView_9Params_10 = new ContainerView.LayoutParams(new Rect(0,100,320,480));
		ListView_9.setLayoutParams(ListView_9Params_10);
		RootView_3.addSubview(ListView_9, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "ListView");
		// Empty full-screen container with nothing added to it in this method.
		ContainerView MovieContainerParams_10 = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "MovieContainer", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight));
		MovieContainerParams_10.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		MovieContainerParams_10.setPadding(0, 0, 0, 0);
		// Not clickable, so a tap on this layer is not handled by it as a click.
		MovieContainerParams_10.setClickable(false);
		ContainerView.LayoutParams MovieContainerParamsParams_10 = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		MovieContainerParams_10.setLayoutParams(MovieContainerParamsParams_10);
		RootView_3.addSubview(MovieContainerParams_10, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");
		// Full-screen confirmation layer that holds a touch-blocking backdrop and the popup panel.
		ContainerView ConfirmPopupParams_11 = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "ConfirmPopup", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight));
		ConfirmPopupParams_11.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		ConfirmPopupParams_11.setPadding(0, 0, 0, 0);
		// GONE hides the popup and removes it from layout until something sets it visible again.
		ConfirmPopupParams_11.setVisibility(View.GONE);
		ContainerView.LayoutParams ConfirmPopupParamsParams_11 = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		ConfirmPopupParams_11.setLayoutParams(ConfirmPopupParamsParams_11);
		RootView_3.addSubview(ConfirmPopupParams_11, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "ConfirmPopup");
		// Backdrop filling the whole popup layer, so touches outside the panel land on it.
		ContainerView View_13 = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "View", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight));
		View_13.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		View_13.setPadding(0, 0, 0, 0);
		// Swallow touches so nothing behind the popup reacts
		View_13.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{return true;}
			});
		ContainerView.LayoutParams View_13Params_13 = new ContainerView.LayoutParams(new Rect(0,0,320,480));
		View_13.setLayoutParams(View_13Params_13);
		ConfirmPopupParams_11.addSubview(View_13, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft, AutosizeFlags.AutosizeFlag_FixedTop, AutosizeFlags.AutosizeFlag_FixedRight, AutosizeFlags.AutosizeFlag_FixedBottom, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "View");
		// Popup panel 291 wide (305 - 14) and 280 tall (400 - 120), with no autosize flags, so it
		// keeps this fixed rectangle.
		ContainerView View_15 = new ContainerView(controller.getContext(), new Rect(14,120,305,400), "View", EnumSet.of(AutosizeFlags.AutosizeFlag_None));
		View_15.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		View_15.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams View_15Params_15 = new ContainerView.LayoutParams(new Rect(14,120,305,400));
		View_15.setLayoutParams(View_15Params_15);
		ConfirmPopupParams_11.addSubview(View_15, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
		String popup_file_18 = AppendLanguage.languageSelectedStringForKey("popup_frame_medium");
		ImageView View_16 = new ImageView(controller.getContext());
		//This line sets up your image from the Resources. If it does not work correctly when you run your
		//game, make sure your image is in the correct directory under Resources and is the correct format
		View_16.setImageResource(controller.getContext().getResources().getIdentifier(popup_file_18, "drawable", controller.getContext().getPackageName()));
		View_16.setScaleType(ImageView.ScaleType.CENTER);
		
		View_16.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		View_16.setPadding(0, 0, 0, 0);
		// 291x280 at the panel's origin, exactly the panel size from the rectangle above, so the
		// frame image covers the whole panel.
		ContainerView.LayoutParams ViewParams_16 = new ContainerView.LayoutParams(new Rect(0,0,291,280));
		View_16.setLayoutParams(ViewParams_16);
		View_15.addSubview(View_16, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
		// The thumbnail starts from this fixed key; any per-contact image has to be set elsewhere.
		String thumb_file_18 = AppendLanguage.languageSelectedStringForKey("boy_thumb_alex");
		ImageView Thumbnail_18 = new ImageView(controller.getContext());
		//This line sets up your image from the Resources. If it does not work correctly when you run your
		//game, make sure your image is in the correct directory under Resources and is the correct format
		Thumbnail_18.setImageResource(controller.getContext().getResources().getIdentifier(thumb_file_18, "drawable", controller.getContext().getPackageName()));
		Thumbnail_18.setScaleType(ImageView.ScaleType.CENTER);
		
		Thumbnail_18.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Thumbnail_18.setPadding(0, 0, 0, 0);
		// 70 wide (110 - 40) and 68 tall (108 - 40), in the panel's upper-left area.
		ContainerView.LayoutParams ThumbnailParams_18 = new ContainerView.LayoutParams(new Rect(40,40,110,108));
		Thumbnail_18.setLayoutParams(ThumbnailParams_18);
		View_15.addSubview(Thumbnail_18, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "Thumbnail");
		LabelWithInfo CallName_18 = new LabelWithInfo(controller.getContext());
		CallName_18.setText("CALL ME?");
		CallName_18.setTextColor(Color.argb(255, 255, 255, 255));
		// Uses the "Default" font, unlike the "Smart" font of the prompt and confirmation text.
		GeneratedFragmentBase.FontInfo normal = controller.getFont("Default");
		CallName_18.setTypeface(normal.Font);
		CallName_18.setTextSize(normal.Size);
		CallName_18.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		CallName_18.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		CallName_18.setPadding(0, 0, 0, 0);
		// Sits to the right of the thumbnail: x 115 to 264 and the same y range 40 to 108.
		ContainerView.LayoutParams CallNameParams_18 = new ContainerView.LayoutParams(new Rect(115,40,264,108));
		CallName_18.setLayoutParams(CallNameParams_18);
		View_15.addSubview(CallName_18, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "CallName");
		LabelWithInfo ConfirmText_18 = new LabelWithInfo(controller.getContext());
		ConfirmText_18.setText("DO YOU REALLY WANT TO?");
		ConfirmText_18.setTextColor(Color.argb(255, 255, 255, 255));
		GeneratedFragmentBase.FontInfo smart = controller.getFont("Smart");
		ConfirmText_18.setTypeface(smart.Font);
		ConfirmText_18.setTextSize(smart.Size);
		ConfirmText_18.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		ConfirmText_18.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		ConfirmText_18.setPadding(0, 0, 0, 0);
		// 210 wide (250 - 40) and 60 tall (180 - 120), below the thumbnail and name label.
		ContainerView.LayoutParams ConfirmTextParams_18 = new ContainerView.LayoutParams(new Rect(40,120,250,180));
		ConfirmText_18.setLayoutParams(ConfirmTextParams_18);
		View_15.addSubview(ConfirmText_18, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableWidth, AutosizeFlags.AutosizeFlag_VariableHeight), "ConfirmText");
		// Holder for the No button: x 10 to 154 and y 175 to 264 gives 144x89, the exact size of
		// the button placed at 0,0 inside it.
		ContainerView No_18 = new ContainerView(controller.getContext(), new Rect(10,175,154,264), "No", EnumSet.of(AutosizeFlags.AutosizeFlag_None));
		No_18.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		No_18.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams No_18Params_18 = new ContainerView.LayoutParams(new Rect(10,175,154,264));
		No_18.setLayoutParams(No_18Params_18);
		View_15.addSubview(No_18, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "No");
		String no_file_20 = AppendLanguage.languageSelectedStringForKey("button_callno");
		ButtonWithInfo View_21 = new ButtonWithInfo(controller.getContext());
		//This line sets up your image from the Resources. If it does not work correctly when you run your
		//game, make sure your image is in the correct directory under Resources and is the correct format
		View_21.setImageResource(controller.getContext().getResources().getIdentifier(no_file_20, "drawable", controller.getContext().getPackageName()));
		// A click hands the work to CallNoPressed.
		View_21.setOnClickListener(new CallNoPressed());
		View_21.setScaleType(ImageView.ScaleType.CENTER);
		
		View_21.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		View_21.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams View_21Params_21 = new ContainerView.LayoutParams(new Rect(0,0,144,89));
		View_21.setLayoutParams(View_21Params_21);
		No_18.addSubview(View_21, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
		// Holder for the Yes button: x 136 to 280 is again 144 wide and y 175 to 264 is 89 tall,
		// matching its button.
		ContainerView Yes_21 = new ContainerView(controller.getContext(), new Rect(136,175,280,264), "Yes", EnumSet.of(AutosizeFlags.AutosizeFlag_None));
		Yes_21.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		Yes_21.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams Yes_21Params_21 = new ContainerView.LayoutParams(new Rect(136,175,280,264));
		Yes_21.setLayoutParams(Yes_21Params_21);
		View_15.addSubview(Yes_21, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "Yes");
		String yes_file_23 = AppendLanguage.languageSelectedStringForKey("button_callyes");
		ButtonWithInfo View_23 = new ButtonWithInfo(controller.getContext());
		//This line sets up your image from the Resources. If it does not work correctly when you run your
		//game, make sure your image is in the correct directory under Resources and is the correct format
		View_23.setImageResource(controller.getContext().getResources().getIdentifier(yes_file_23, "drawable", controller.getContext().getPackageName()));
		// A click hands the work to CallYesPressed.
		View_23.setOnClickListener(new CallYesPressed());
		View_23.setScaleType(ImageView.ScaleType.CENTER);
		
		View_23.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
		View_23.setPadding(0, 0, 0, 0);
		ContainerView.LayoutParams View_23Params_23 = new ContainerView.LayoutParams(new Rect(0,0,144,89));
		View_23.setLayoutParams(View_23Params_23);
		Yes_21.addSubview(View_23, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
		
		// The caller attaches this root; the popup child stays GONE until something shows it.
		return RootView_3;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Builds the tree with this fragment as the controller.
		View contents = createView(this);
		// The fixed id lets onDestroyView find this same root again via findViewById.
		contents.setId(k_RootViewID);
		// The listener is stored in the field before it is attached, so onDestroyView can remove
		// it.
		FragmentPreDrawListener listener = new FragmentPreDrawListener(this);
		m_PreDrawListener = listener;
		// Runs before each draw of the tree; the first draw triggers the one-time script setup in
		// FragmentPreDrawListener.
		contents.getViewTreeObserver().addOnPreDrawListener(listener);
		return contents;
	}
	
	@Override
	public void onDestroyView()
	{
		// Finds the root by the id set in onCreateView; this has to happen before
		// super.onDestroyView.
		View contents = getView().findViewById(k_RootViewID);
		// Null when onCreateView never stored a listener; then there is nothing to detach.
		if (m_PreDrawListener != null)
		{
			contents.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
		}
		// Runs after the listener is detached, so no further setup can start during teardown.
		clearCallbacks(contents);
		super.onDestroyView();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		// Registers after the base class has started, under the same name that onPause removes.
		CustomApplication.AddRunningFragment(this, "Phonebook");
	}
	
	@Override
	public void onResume()
	{
		// Registers again here because a fragment resumed after a pause comes back through
		// onResume without onStart, while onPause has already removed it.
		CustomApplication.AddRunningFragment(this, "Phonebook");
		super.onResume();
	}
	
	@Override
	public void onPause()
	{
		// Removed before the base class pauses, so the running list drops this fragment as soon as
		// it pauses.
		CustomApplication.RemoveRunningFragment(this, "Phonebook");
		super.onPause();
	}
	
	/**
	 * Static, so the listener holds no reference to the enclosing fragment.
	 */
	private static class CallNoPressed implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// isAssignableFrom on the view's runtime class works like instanceof for a non-null
			// view: it matches ButtonWithInfo and any subclass.
			if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			// The string must match the script function's signature exactly; it runs after
			// setupScriptInfo, or straight away for other view types.
			ScriptState.CallFunction("void Phonebook_Gen_view_16_pressed()");
		}
	}
	
	/**
	 * Same shape as CallNoPressed, but it calls a different script function.
	 */
	private static class CallYesPressed implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			// Signature string for the Yes button's script handler; renaming the script function
			// means updating this string.
			ScriptState.CallFunction("void Phonebook_Gen_view_18_pressed()");
		}
	}
	
	/**
	 * Performs the fragment's deferred setup on the first pre-draw after its view exists.
	 */
	private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
	{
		/**
		 * A weak reference, so this listener does not keep the fragment alive while still attached
		 * to the tree's observer.
		 */
		WeakReference<GeneratedFragmentBase> m_Fragment;
		
		public FragmentPreDrawListener(GeneratedFragmentBase fragment)
		{
			m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
		}
		
		/**
		 * Returning true lets the pending draw go ahead; false cancels it.
		 */
		public boolean onPreDraw()
		{
			// Defaults to allowing the draw, which covers a collected fragment and every pass
			// after setup.
			boolean retVal = true;
			// The fragment may already have been garbage collected, since only a weak reference is
			// held.
			if (m_Fragment.get() != null)
			{
				GeneratedFragmentBase fragment = m_Fragment.get();
				// Setup runs once per fragment: the flag stops repeats, and a null view means no
				// tree to set up yet.
				if (!fragment.m_HasDoneSetup && (fragment.getView() != null))
				{
					// The script setup function runs before setupViews, so the views are set up
					// after the script's own setup.
					ScriptState.CallFunction("void SetupPhonebook()");
					fragment.setupViews();
					// The flag is set only after both calls return without throwing.
					fragment.m_HasDoneSetup = true;
					// The setup may change view content, so a new layout pass is requested.
					fragment.getView().requestLayout();
					// Cancels this draw, which was measured before setup; the next pass draws the
					// updated layout.
					retVal = false;
				}
			}
			
			return retVal;
		}
	}
	
	/**
	 * Static like the other click listeners, holding no reference to the fragment.
	 */
	private static class HelpPressed implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
			{
				((ButtonWithInfo)view).setupScriptInfo();
			}
			// Script handler for the help button, run after setupScriptInfo when the view is a
			// ButtonWithInfo.
			ScriptState.CallFunction("void Phonebook_Gen_view_4_pressed()");
		}
	}
	
}
