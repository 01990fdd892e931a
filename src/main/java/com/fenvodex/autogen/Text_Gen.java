/*
 * Builds this fragment's view tree in code, placing every view by fixed rectangles on a 320x480
 * canvas and wiring it to a script runtime. createView adds the following to the root container in
 * order: full-screen background, header and footer images, a 39x39 help button at the top right, a
 * 254x84 button near the bottom, a text box holding a bubble image and a centred label, and an
 * empty full-screen container. Each image is found by a drawable name that AppendLanguage returns
 * for a key. onCreateView adds a pre-draw listener that runs script and view setup once on the
 * first frame; onDestroyView removes it. Clicks go to ScriptState, and lifecycle changes register
 * or unregister the fragment with CustomApplication under the name "Text".
 */
package com.fenvodex.autogen;

import static com.fenvodex.autogen.ContainerView.AutosizeFlags.*;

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

public class Text_Gen extends GeneratedFragmentBase {

	protected View createView(Text_Gen controller){
	
		// Rect takes left, top, right, bottom, so every child below is sized and placed by the
		// difference of those edges within the 320x480 root. The same autosize flags go to the
		// constructor and to addSubview for each container.
		ContainerView RootView =  new ContainerView(controller.getContext(), new Rect(0,0,320,480), "RootView",EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight));
		// 0xffffff has a zero alpha byte, so every ColorDrawable of this value in the file is
		// fully transparent rather than white.
		RootView.setBackgroundDrawable(new ColorDrawable(0xffffff));
		RootView.setPadding(0, 0, 0, 0);
			
		//Begin CreateBackground
			ImageView Background =  new ImageView(controller.getContext());
				// The returned string is used as a drawable resource name. If no drawable of that
				// name exists, getIdentifier returns 0, and that is the value handed to
				// setImageResource.
				String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_sparkly"); 

				int BackgroundID = controller.getContext().getResources ().getIdentifier (BackgroundString, "drawable",controller.getContext ().getPackageName ());
				Background.setImageResource (BackgroundID);

			// CENTER_CROP scales the image to cover the whole rectangle, keeping its aspect ratio
			// and cropping any overflow.
			Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Background.setBackgroundDrawable (new ColorDrawable (0xffffff));
		Background.setPadding (0, 0, 0, 0);

			ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams (new Rect(0,0,320,480));
			Background.setLayoutParams(Background_layoutParams);
 

			RootView.addSubview(Background, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "Background");
		//End CreateBackground
		
		//Begin CreateHeader
			ImageView Header =  new ImageView(controller.getContext());
				String HeaderString = AppendLanguage.languageSelectedStringForKey("headerbar_logo"); 

				int HeaderID = controller.getContext().getResources ().getIdentifier (HeaderString, "drawable",controller.getContext ().getPackageName ());
				Header.setImageResource (HeaderID);

			Header.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Header.setBackgroundDrawable (new ColorDrawable (0xffffff));
		Header.setPadding (0, 0, 0, 0);

			// This rectangle is 320 wide and 94 tall. Its bottom edge at 94 overlaps the text box,
			// which starts at y 84.
			ContainerView.LayoutParams Header_layoutParams = new ContainerView.LayoutParams (new Rect(0,0,320,94));
			Header.setLayoutParams(Header_layoutParams);
 

			RootView.addSubview(Header, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedTop), "Header");
		//End CreateHeader
		
		//Begin CreateFooter
			ImageView Footer =  new ImageView(controller.getContext());
				String FooterString = AppendLanguage.languageSelectedStringForKey("footerbar"); 

				int FooterID = controller.getContext().getResources ().getIdentifier (FooterString, "drawable",controller.getContext ().getPackageName ());
				Footer.setImageResource (FooterID);

			Footer.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Footer.setBackgroundDrawable (new ColorDrawable (0xffffff));
		Footer.setPadding (0, 0, 0, 0);

			// The footer runs from y 341 to 480, so it is 139 tall and sits against the bottom
			// edge.
			ContainerView.LayoutParams Footer_layoutParams = new ContainerView.LayoutParams (new Rect(0,341,320,480));
			Footer.setLayoutParams(Footer_layoutParams);
 

			RootView.addSubview(Footer, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedBottom), "Footer");
		//End CreateFooter
		
		//Begin CreateInfo
			ContainerView Info =  new ContainerView(controller.getContext(), new Rect(281,0,320,39), "Info",EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight));
			Info.setBackgroundDrawable(new ColorDrawable(0xffffff));
			Info.setPadding(0, 0, 0, 0);
			ContainerView.LayoutParams Info_layoutParams = new ContainerView.LayoutParams(new Rect(281,0,320,39));
			Info.setLayoutParams(Info_layoutParams);
			RootView.addSubview(Info, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight), "Info");
		//Begin CreateView 5
		
			ButtonWithInfo helpButton =  new ButtonWithInfo(controller.getContext());
				String helpButtonString = AppendLanguage.languageSelectedStringForKey("button_help"); 

				int helpButtonID = controller.getContext().getResources ().getIdentifier (helpButtonString, "drawable",controller.getContext ().getPackageName ());
				helpButton.setImageResource (helpButtonID);

		// The listener classes are static and keep no fragment reference, so a listener held by
		// the view does not keep the fragment alive.
		helpButton.setOnClickListener(new view_5_pressed());

		
			// CENTER draws the image at its own size, centred, with no scaling.
			helpButton.setScaleType(ImageView.ScaleType.CENTER);
			helpButton.setBackgroundDrawable (new ColorDrawable (0xffffff));
		helpButton.setPadding (0, 0, 0, 0);

			ContainerView.LayoutParams helpButton_layoutParams = new ContainerView.LayoutParams (new Rect(0,0,39,39));
			helpButton.setLayoutParams(helpButton_layoutParams);
 

			Info.addSubview(helpButton, EnumSet.of(AutosizeFlag_None), "View");
		//End CreateView 5
		
		//End CreateInfo
		
		//Begin CreatePassToNextPlayer
			ContainerView PassToNextPlayer =  new ContainerView(controller.getContext(), new Rect(35,390,289,474), "PassToNextPlayer",EnumSet.of(AutosizeFlag_None));
			PassToNextPlayer.setBackgroundDrawable(new ColorDrawable(0xffffff));
			PassToNextPlayer.setPadding(0, 0, 0, 0);
			ContainerView.LayoutParams PassToNextPlayer_layoutParams = new ContainerView.LayoutParams(new Rect(35,390,289,474));
			PassToNextPlayer.setLayoutParams(PassToNextPlayer_layoutParams);
			RootView.addSubview(PassToNextPlayer, EnumSet.of(AutosizeFlag_None), "PassToNextPlayer");
		//Begin CreateView 7
		
			ButtonWithInfo passButton =  new ButtonWithInfo(controller.getContext());
				String passButtonString = AppendLanguage.languageSelectedStringForKey("button_passtonextplayer"); 

				int passButtonID = controller.getContext().getResources ().getIdentifier (passButtonString, "drawable",controller.getContext ().getPackageName ());
				passButton.setImageResource (passButtonID);

		passButton.setOnClickListener(new view_7_pressed());

		
			passButton.setScaleType(ImageView.ScaleType.CENTER);
			passButton.setBackgroundDrawable (new ColorDrawable (0xffffff));
		passButton.setPadding (0, 0, 0, 0);

			ContainerView.LayoutParams passButton_layoutParams = new ContainerView.LayoutParams (new Rect(0,0,254,84));
			passButton.setLayoutParams(passButton_layoutParams);
 

			PassToNextPlayer.addSubview(passButton, EnumSet.of(AutosizeFlag_None), "View");
		//End CreateView 7
		
		//End CreatePassToNextPlayer
		
		//Begin CreateTextBox
			ContainerView TextBox =  new ContainerView(controller.getContext(), new Rect(0,84,320,267), "TextBox",EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedRight, AutosizeFlag_VariableWidth));
			TextBox.setBackgroundDrawable(new ColorDrawable(0xffffff));
			TextBox.setPadding(0, 0, 0, 0);
			ContainerView.LayoutParams TextBox_layoutParams = new ContainerView.LayoutParams(new Rect(0,84,320,267));
			TextBox.setLayoutParams(TextBox_layoutParams);
			RootView.addSubview(TextBox, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedRight, AutosizeFlag_VariableWidth), "TextBox");
		//Begin CreateView 9
		
			ImageView textBubble =  new ImageView(controller.getContext());
				String textBubbleString = AppendLanguage.languageSelectedStringForKey("textbubble"); 

				int textBubbleID = controller.getContext().getResources ().getIdentifier (textBubbleString, "drawable",controller.getContext ().getPackageName ());
				textBubble.setImageResource (textBubbleID);

			textBubble.setScaleType(ImageView.ScaleType.CENTER);
			textBubble.setBackgroundDrawable (new ColorDrawable (0xffffff));
		textBubble.setPadding (0, 0, 0, 0);

			ContainerView.LayoutParams textBubble_layoutParams = new ContainerView.LayoutParams (new Rect(0,0,320,183));
			textBubble.setLayoutParams(textBubble_layoutParams);
 

			TextBox.addSubview(textBubble, EnumSet.of(AutosizeFlag_None), "View");
		//End CreateView 9
		
		//Begin CreateClueText
		LabelWithInfo ClueText = new LabelWithInfo(controller.getContext());
		// "ERROR" is the label's initial text until it is set again.
		ClueText.setText("ERROR");
		ClueText.setTextColor(Color.argb(255,168,10,85));
		// getFont must return a non-null FontInfo for the key "Text", because its Font and Size
		// fields are read straight away.
		FontInfo fontInfo_ClueText = controller.getFont("Text");

		ClueText.setTypeface(fontInfo_ClueText.Font);
		ClueText.setTextSize(fontInfo_ClueText.Size);
		ClueText.setGravity(Gravity.CENTER);
		ClueText.setBackgroundDrawable(new ColorDrawable(0xffffff));
		ClueText.setPadding(0, 0, 0, 0);
		// Inside the text box, 30 to 289 and 15 to 161 give the label a 259x146 area with an inset
		// on every side of the bubble.
		ContainerView.LayoutParams ClueText_layoutParams = new ContainerView.LayoutParams(new Rect(30,15,289,161));
		ClueText.setLayoutParams(ClueText_layoutParams);
		TextBox.addSubview(ClueText, EnumSet.of(AutosizeFlag_None, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "ClueText");
		//End CreateClueText
		
		//End CreateTextBox
		
		//Begin CreateMovieContainer
			ContainerView MovieContainer =  new ContainerView(controller.getContext(), new Rect(0,0,320,480), "MovieContainer",EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight));
			MovieContainer.setBackgroundDrawable(new ColorDrawable(0xffffff));
			MovieContainer.setPadding(0, 0, 0, 0);
			// Marking it non-clickable stops this full-screen container from acting as a clickable
			// view over the area it covers.
			MovieContainer.setClickable(false);
			ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
			MovieContainer.setLayoutParams(MovieContainer_layoutParams);
			RootView.addSubview(MovieContainer, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "MovieContainer");
		//End CreateMovieContainer
		
		return RootView; 
	}
	
	private static class view_5_pressed implements View.OnClickListener {
		public void onClick(View v) {
            // The check makes the cast safe. setupScriptInfo runs before the script call whenever
            // the clicked view is a ButtonWithInfo.
            if(ButtonWithInfo.class.isAssignableFrom(v.getClass())){
                ((ButtonWithInfo)v).setupScriptInfo();
            }
			 // The script function is named by its full signature string. Each button calls its
			 // own function.
			 ScriptState.CallFunction("void Text_Gen_view_5_pressed()" );
		}
	
	}
	
	private static class view_7_pressed implements View.OnClickListener {
		public void onClick(View v) {
            if(ButtonWithInfo.class.isAssignableFrom(v.getClass())){
                ((ButtonWithInfo)v).setupScriptInfo();
            }
			 ScriptState.CallFunction("void Text_Gen_view_7_pressed()" );
		}
	
	}
	

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
		// The root gets the fixed ID k_RootViewID so that onDestroyView can find it again through
		// getView().
		View rootView = createView(this);
		rootView.setId(k_RootViewID);
		FragmentPreDrawListener newObserver = new  FragmentPreDrawListener(this);
		// The listener is kept in a field because the same instance has to be removed from the
		// view tree observer in onDestroyView.
		m_PreDrawListener = newObserver;
		rootView.getViewTreeObserver().addOnPreDrawListener(newObserver);
		return rootView;
	}
	
		@Override
		public void onDestroyView()
		{
			// findViewById also checks the view it is called on, so this returns the root itself
			// when the root carries k_RootViewID.
			View rootView = getView().findViewById(k_RootViewID);
			if(m_PreDrawListener != null)
			rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
			// The listener is removed and clearCallbacks runs before super.onDestroyView, while
			// the fragment still has its view.
			clearCallbacks(rootView);
			super.onDestroyView();
		}
		

	
		private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
			 /**
			  * A weak reference lets the fragment be collected even though the view tree observer
			  * still holds this listener. Once the fragment is gone, onPreDraw returns true and
			  * lets drawing go ahead.
			  */
			 WeakReference<GeneratedFragmentBase> m_Fragment;
	         public FragmentPreDrawListener(GeneratedFragmentBase fragment)
	         {
	        	 m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
	         }
	         @Override
	         public boolean onPreDraw () {
	        	if(m_Fragment.get() != null){
					GeneratedFragmentBase fragment = m_Fragment.get();
					boolean isVisible = true;
					// Setup runs only while m_HasDoneSetup is false and the fragment has a view.
					// The flag is set right after, so later pre-draw passes skip this block.
					if(!fragment.m_HasDoneSetup && fragment.getView() != null){
						// The script's SetupText runs before the base class's setupViews.
						ScriptState.CallFunction("void SetupText()");
						fragment.setupViews();
						fragment.m_HasDoneSetup = true;
		 				// Returning false cancels the current frame. The requested layout then
		 				// gives a new pass in which views changed by setup are measured and drawn,
		 				// and that pass returns true.
		 				fragment.getView().requestLayout(); 
		 				isVisible = false;
					}
					return isVisible;
				}

				return true;
	         }
	}
	
	FragmentPreDrawListener m_PreDrawListener;



	@Override
	public void onStart() {
		super.onStart();
		
		// Registration happens after super.onStart().
		CustomApplication.AddRunningFragment(this, "Text");
	}
	@Override
	public void onResume() {
		// onPause removes the registration, and a pause followed by a resume does not go through
		// onStart again. Adding again here registers the fragment once more; registration happens
		// before super.onResume().
		CustomApplication.AddRunningFragment(this, "Text");

		super.onResume();
	}
	
	@Override
	public void onPause() {
		// The fragment is unregistered before super.onPause() runs.
		CustomApplication.RemoveRunningFragment(this, "Text");

		super.onPause();
	}
	
}
