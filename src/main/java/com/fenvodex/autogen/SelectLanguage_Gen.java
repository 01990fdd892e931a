/*
 * Builds a language-selection screen as a fragment whose view tree is assembled in code from fixed
 * rectangles on a 320 by 480 frame: a background image, a prompt label, five language image
 * buttons, a hidden back button, an info button and full-frame containers. onCreateView calls
 * createView, tags the root with k_RootViewID and registers a pre-draw listener. On the first
 * pre-draw with a view present, that listener runs the script function SetupSelectLanguage, calls
 * setupViews, sets m_HasDoneSetup and cancels the frame so a fresh layout follows. Each button's
 * click class forwards the tap to a script function whose name is built from the class name and
 * the view number. The fragment registers itself as running in onStart and onResume and
 * unregisters in onPause, while onDestroyView detaches the listener by finding the root through
 * its saved id.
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

/**
 * Fragment screen whose layout, click routing and one-time setup are defined here; m_HasDoneSetup,
 * k_RootViewID, getFont, setupViews and clearCallbacks come from GeneratedFragmentBase.
 */
public class SelectLanguage_Gen extends GeneratedFragmentBase
{  
   /**
    * Pre-draw hook that performs the deferred setup once the fragment's view exists and is about
    * to be drawn, since the script call and setupViews run here rather than in onCreateView.
    */
   private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener 
   { 
      /**
       * Held weakly so a listener still registered on a view tree does not by itself keep the
       * fragment reachable; get() returns null once the fragment has been collected.
       */
      WeakReference<GeneratedFragmentBase> m_Fragment;
      
      public FragmentPreDrawListener(GeneratedFragmentBase fragment)
      {
         m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
      }
      
      /**
       * Per the OnPreDrawListener contract, returning false cancels the current draw and true lets
       * it proceed. Setup runs at most once per fragment instance here, because m_HasDoneSetup is
       * set in this method and cleared nowhere in this class.
       */
      public boolean onPreDraw() 
      { 
         // Once the fragment has been collected the listener does nothing and lets every draw
         // proceed.
         if (m_Fragment.get() !=  null)
         {
            GeneratedFragmentBase fragment = m_Fragment.get();
            // Both checks matter: the flag stops setup repeating on later frames, and getView() is
            // null before onCreateView returns, in which case drawing simply continues. The script
            // call receives the signature string void SetupSelectLanguage(), and it runs before
            // setupViews.
            if (!fragment.m_HasDoneSetup && fragment.getView() != null)
            {
			   // call script to set up the fragment
			   ScriptState.CallFunction("void Setup" + "SelectLanguage" + "()");
               
               // set up the views
               fragment.setupViews();
               
               // set flag
               fragment.m_HasDoneSetup = true;
               
               // we need to do another layout. so suppress this layout and request one immediately
               fragment.getView().requestLayout();
               // Because m_HasDoneSetup is already true, the pre-draw that follows the requested
               // layout skips this block and returns true, so this setup drops exactly one frame.
               return false;
            }
            
            // Setup already done, or no view yet: let this draw go ahead.
            return true;
         }
         return true;
      }
   }
   
   /**
    * Click handler for the French button; each handler class below has the same body apart from
    * the view number in the function it calls.
    */
   private static class view_5_pressed implements View.OnClickListener 
   {
      public void onClick(View v) 
      {
         // Equivalent to an instanceof test: when the clicked view is a ButtonWithInfo,
         // setupScriptInfo is called on it, always before the script function is invoked.
         if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
         {
            ((ButtonWithInfo)v).setupScriptInfo();
         }
         // The concatenation yields the signature void SelectLanguage_Gen_view_5_pressed(); this
         // string is the only link between the button and its script handler.
         ScriptState.CallFunction("void " + "SelectLanguage_Gen" + "_view_5_pressed()");
      }
   }

   /**
    * Click handler for the Dutch button, view_7 inside the Netherlands control.
    */
   private static class view_7_pressed implements View.OnClickListener 
   {
      public void onClick(View v) 
      {
         if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
         {
            ((ButtonWithInfo)v).setupScriptInfo();
         }
         // Calls void SelectLanguage_Gen_view_7_pressed().
         ScriptState.CallFunction("void " + "SelectLanguage_Gen" + "_view_7_pressed()");
      }
   }

   /**
    * Click handler for the German button, view_9.
    */
   private static class view_9_pressed implements View.OnClickListener 
   {
      public void onClick(View v) 
      {
         if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
         {
            ((ButtonWithInfo)v).setupScriptInfo();
         }
         ScriptState.CallFunction("void " + "SelectLanguage_Gen" + "_view_9_pressed()");
      }
   }

   /**
    * Click handler for the English button, view_11 inside the England control.
    */
   private static class view_11_pressed implements View.OnClickListener 
   {
      public void onClick(View v) 
      {
         if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
         {
            ((ButtonWithInfo)v).setupScriptInfo();
         }
         ScriptState.CallFunction("void " + "SelectLanguage_Gen" + "_view_11_pressed()");
      }
   }

   /**
    * Click handler for the Portuguese button, view_13.
    */
   private static class view_13_pressed implements View.OnClickListener 
   {
      public void onClick(View v) 
      {
         if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
         {
            ((ButtonWithInfo)v).setupScriptInfo();
         }
         ScriptState.CallFunction("void " + "SelectLanguage_Gen" + "_view_13_pressed()");
      }
   }

   /**
    * Click handler for view_15 in the Back control, which starts out hidden.
    */
   private static class view_15_pressed implements View.OnClickListener 
   {
      public void onClick(View v) 
      {
         if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
         {
            ((ButtonWithInfo)v).setupScriptInfo();
         }
         ScriptState.CallFunction("void " + "SelectLanguage_Gen" + "_view_15_pressed()");
      }
   }

   /**
    * Click handler for view_17 in the Info control.
    */
   private static class view_17_pressed implements View.OnClickListener 
   {
      public void onClick(View v) 
      {
         if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
         {
            ((ButtonWithInfo)v).setupScriptInfo();
         }
         ScriptState.CallFunction("void " + "SelectLanguage_Gen" + "_view_17_pressed()");
      }
   }

   /**
    * Kept so onDestroyView can remove the same listener instance that onCreateView registered.
    */
   FragmentPreDrawListener m_PreDrawListener;
   
   /**
    * Builds the whole hierarchy from absolute rectangles in a 320 by 480 frame and returns the
    * root; nothing is inflated from a layout resource. Children are added to their parents in the
    * order written here.
    */
   protected View createView(SelectLanguage_Gen controller)
   {
      // create any containers etc
      
      // SelectLanguage
      ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "RootView", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight));
      // An alpha byte of 0x00 makes this white fully transparent, so the container paints no
      // background; every view below uses the same value.
      RootView.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      RootView.setPadding(0,0,0,0);
      
      // image
      ImageView Background = new ImageView(controller.getContext());
      // The drawable name is looked up through AppendLanguage by key when the view is built, so
      // the image matches the language that is selected at that moment.
      String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_mainmenu");
      // getIdentifier returns 0 when no drawable of that name exists in this package, in which
      // case setImageResource gets no image instead of throwing.
      int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
      Background.setImageResource(BackgroundID);
      // CENTER_CROP scales the image, keeping its aspect ratio, until it fills the frame, and
      // crops whatever overflows.
      Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
      Background.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      Background.setPadding(0,0,0,0);
      ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,321,482));
      Background.setLayoutParams(Background_layoutParams);
      RootView.addSubview(Background, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "Background");
      
      // PleaseSelectLanguage
      LabelWithInfo PleaseSelectLanguage = new LabelWithInfo(controller.getContext());
      // The prompt text is a fixed literal and, unlike the images, is not looked up through
      // AppendLanguage.
      PleaseSelectLanguage.setText("Please select your language");
      // argb(255, 255, 255, 255) is opaque white.
      PleaseSelectLanguage.setTextColor(Color.argb(255, 255, 255, 255));
      // Typeface and size come together from the FontInfo for the "Default" style, so the label's
      // font and size always come from the same entry.
      GeneratedFragmentBase.FontInfo fontInfo_PleaseSelectLanguage = controller.getFont("Default");
      PleaseSelectLanguage.setTypeface(fontInfo_PleaseSelectLanguage.Font);
      // The one-argument TextView.setTextSize interprets the value in scaled pixels.
      PleaseSelectLanguage.setTextSize(fontInfo_PleaseSelectLanguage.Size);
      PleaseSelectLanguage.setGravity(Gravity.CENTER);
      PleaseSelectLanguage.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      PleaseSelectLanguage.setPadding(0,0,0,0);
      // The label frame is 293 by 40 (306 minus 13, 153 minus 113), with the text centred by
      // Gravity.CENTER.
      ContainerView.LayoutParams PleaseSelectLanguage_layoutParams = new ContainerView.LayoutParams(new Rect(13,113,306,153));
      PleaseSelectLanguage.setLayoutParams(PleaseSelectLanguage_layoutParams);
      RootView.addSubview(PleaseSelectLanguage, EnumSet.of(AutosizeFlag_None, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "PleaseSelectLanguage");
      
      // LanguageContainer
      ContainerView LanguageContainer = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "LanguageContainer", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight));
      // Full-frame container that holds the five language controls, so their rectangles are
      // positions inside it.
      LanguageContainer.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      LanguageContainer.setPadding(0,0,0,0);
      ContainerView.LayoutParams LanguageContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
      LanguageContainer.setLayoutParams(LanguageContainer_layoutParams);
      RootView.addSubview(LanguageContainer, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "LanguageContainer");
      
      // control
      ContainerView French = new ContainerView(controller.getContext(), new Rect(130,144,319,221), "French", EnumSet.of(AutosizeFlag_None));
      // The French frame is 189 by 77 (319 minus 130, 221 minus 144), and its button fills it from
      // the origin. The language frames' tops are 144, 200, 256, 312 and 368, which are 56 apart,
      // so vertically adjacent 77-high frames overlap by 21.
      French.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      French.setPadding(0,0,0,0);
      ContainerView.LayoutParams French_layoutParams = new ContainerView.LayoutParams(new Rect(130,144,319,221));
      French.setLayoutParams(French_layoutParams);
      LanguageContainer.addSubview(French, EnumSet.of(AutosizeFlag_None), "French");
      
      // view
      ButtonWithInfo view_5 = new ButtonWithInfo(controller.getContext());
      String view_5String = AppendLanguage.languageSelectedStringForKey("button_language_french");
      int view_5ID = controller.getContext().getResources().getIdentifier(view_5String, "drawable", controller.getContext().getPackageName());
      // CENTER draws the image at its own size in the middle of the button, without scaling.
      view_5.setImageResource(view_5ID);
      // Each button gets a fresh handler object; the handler classes are static and hold no
      // reference to the fragment.
      view_5.setOnClickListener(new view_5_pressed());
      view_5.setScaleType(ImageView.ScaleType.CENTER);
      view_5.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      view_5.setPadding(0,0,0,0);
      ContainerView.LayoutParams view_5_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,189,77));
      view_5.setLayoutParams(view_5_layoutParams);
      // Every button is registered under the name "View" inside its own container, so that name
      // repeats across containers.
      French.addSubview(view_5, EnumSet.of(AutosizeFlag_None), "View");
      
      // control
      ContainerView Netherlands = new ContainerView(controller.getContext(), new Rect(130,200,319,277), "Netherlands", EnumSet.of(AutosizeFlag_None));
      Netherlands.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      Netherlands.setPadding(0,0,0,0);
      ContainerView.LayoutParams Netherlands_layoutParams = new ContainerView.LayoutParams(new Rect(130,200,319,277));
      Netherlands.setLayoutParams(Netherlands_layoutParams);
      LanguageContainer.addSubview(Netherlands, EnumSet.of(AutosizeFlag_None), "Netherlands");
      
      // view
      ButtonWithInfo view_7 = new ButtonWithInfo(controller.getContext());
      // The Dutch button's image key; the frame above sits one step (56) below French.
      String view_7String = AppendLanguage.languageSelectedStringForKey("button_language_dutch");
      int view_7ID = controller.getContext().getResources().getIdentifier(view_7String, "drawable", controller.getContext().getPackageName());
      view_7.setImageResource(view_7ID);
      view_7.setOnClickListener(new view_7_pressed());
      view_7.setScaleType(ImageView.ScaleType.CENTER);
      view_7.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      view_7.setPadding(0,0,0,0);
      ContainerView.LayoutParams view_7_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,189,77));
      view_7.setLayoutParams(view_7_layoutParams);
      Netherlands.addSubview(view_7, EnumSet.of(AutosizeFlag_None), "View");
      
      // control
      ContainerView German = new ContainerView(controller.getContext(), new Rect(130,256,319,333), "German", EnumSet.of(AutosizeFlag_None));
      German.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      German.setPadding(0,0,0,0);
      ContainerView.LayoutParams German_layoutParams = new ContainerView.LayoutParams(new Rect(130,256,319,333));
      German.setLayoutParams(German_layoutParams);
      LanguageContainer.addSubview(German, EnumSet.of(AutosizeFlag_None), "German");
      
      // view
      ButtonWithInfo view_9 = new ButtonWithInfo(controller.getContext());
      // The German button's image key; its frame top is 256.
      String view_9String = AppendLanguage.languageSelectedStringForKey("button_language_german");
      int view_9ID = controller.getContext().getResources().getIdentifier(view_9String, "drawable", controller.getContext().getPackageName());
      view_9.setImageResource(view_9ID);
      view_9.setOnClickListener(new view_9_pressed());
      view_9.setScaleType(ImageView.ScaleType.CENTER);
      view_9.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      view_9.setPadding(0,0,0,0);
      ContainerView.LayoutParams view_9_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,189,77));
      view_9.setLayoutParams(view_9_layoutParams);
      German.addSubview(view_9, EnumSet.of(AutosizeFlag_None), "View");
      
      // control
      ContainerView England = new ContainerView(controller.getContext(), new Rect(130,368,319,445), "England", EnumSet.of(AutosizeFlag_None));
      // England is added before Portuguese even though its frame lies lower (top 368 against 312),
      // so the order of additions here does not follow the order on screen.
      England.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      England.setPadding(0,0,0,0);
      ContainerView.LayoutParams England_layoutParams = new ContainerView.LayoutParams(new Rect(130,368,319,445));
      England.setLayoutParams(England_layoutParams);
      LanguageContainer.addSubview(England, EnumSet.of(AutosizeFlag_None), "England");
      
      // view
      ButtonWithInfo view_11 = new ButtonWithInfo(controller.getContext());
      String view_11String = AppendLanguage.languageSelectedStringForKey("button_language_english");
      int view_11ID = controller.getContext().getResources().getIdentifier(view_11String, "drawable", controller.getContext().getPackageName());
      view_11.setImageResource(view_11ID);
      view_11.setOnClickListener(new view_11_pressed());
      view_11.setScaleType(ImageView.ScaleType.CENTER);
      view_11.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      view_11.setPadding(0,0,0,0);
      ContainerView.LayoutParams view_11_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,189,77));
      view_11.setLayoutParams(view_11_layoutParams);
      England.addSubview(view_11, EnumSet.of(AutosizeFlag_None), "View");
      
      // control
      ContainerView Portuguese = new ContainerView(controller.getContext(), new Rect(130,312,317,389), "Portuguese", EnumSet.of(AutosizeFlag_None));
      // The Portuguese frame is 187 wide (317 minus 130), and its button rectangle below is 189
      // wide.
      Portuguese.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      Portuguese.setPadding(0,0,0,0);
      ContainerView.LayoutParams Portuguese_layoutParams = new ContainerView.LayoutParams(new Rect(130,312,317,389));
      Portuguese.setLayoutParams(Portuguese_layoutParams);
      LanguageContainer.addSubview(Portuguese, EnumSet.of(AutosizeFlag_None), "Portuguese");
      
      // view
      ButtonWithInfo view_13 = new ButtonWithInfo(controller.getContext());
      String view_13String = AppendLanguage.languageSelectedStringForKey("button_language_portuguese");
      int view_13ID = controller.getContext().getResources().getIdentifier(view_13String, "drawable", controller.getContext().getPackageName());
      view_13.setImageResource(view_13ID);
      view_13.setOnClickListener(new view_13_pressed());
      view_13.setScaleType(ImageView.ScaleType.CENTER);
      view_13.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      view_13.setPadding(0,0,0,0);
      ContainerView.LayoutParams view_13_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,189,77));
      view_13.setLayoutParams(view_13_layoutParams);
      Portuguese.addSubview(view_13, EnumSet.of(AutosizeFlag_None), "View");
      
      // Back
      ContainerView Back = new ContainerView(controller.getContext(), new Rect(0,0,43,43), "Back", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop));
      Back.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      Back.setPadding(0,0,0,0);
      // GONE hides the back control and takes it out of layout; its button and click handler are
      // still created below.
      Back.setVisibility(ViewGroup.GONE);
      ContainerView.LayoutParams Back_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,43,43));
      Back.setLayoutParams(Back_layoutParams);
      RootView.addSubview(Back, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop), "Back");
      
      // view
      ButtonWithInfo view_15 = new ButtonWithInfo(controller.getContext());
      String view_15String = AppendLanguage.languageSelectedStringForKey("button_back");
      int view_15ID = controller.getContext().getResources().getIdentifier(view_15String, "drawable", controller.getContext().getPackageName());
      view_15.setImageResource(view_15ID);
      view_15.setOnClickListener(new view_15_pressed());
      view_15.setScaleType(ImageView.ScaleType.CENTER);
      view_15.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      view_15.setPadding(0,0,0,0);
      ContainerView.LayoutParams view_15_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,43,43));
      view_15.setLayoutParams(view_15_layoutParams);
      Back.addSubview(view_15, EnumSet.of(AutosizeFlag_None), "View");
      
      // Info
      ContainerView Info = new ContainerView(controller.getContext(), new Rect(281,0,320,39), "Info", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight));
      // The Info frame runs from 281 to 320 and from 0 to 39, so it is 39 by 39, the same size as
      // its button. Its flags name the top and right edges, whereas Back's name the top and left.
      Info.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      Info.setPadding(0,0,0,0);
      ContainerView.LayoutParams Info_layoutParams = new ContainerView.LayoutParams(new Rect(281,0,320,39));
      Info.setLayoutParams(Info_layoutParams);
      RootView.addSubview(Info, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight), "Info");
      
      // view
      ButtonWithInfo view_17 = new ButtonWithInfo(controller.getContext());
      String view_17String = AppendLanguage.languageSelectedStringForKey("button_help");
      int view_17ID = controller.getContext().getResources().getIdentifier(view_17String, "drawable", controller.getContext().getPackageName());
      view_17.setImageResource(view_17ID);
      view_17.setOnClickListener(new view_17_pressed());
      view_17.setScaleType(ImageView.ScaleType.CENTER);
      view_17.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      view_17.setPadding(0,0,0,0);
      ContainerView.LayoutParams view_17_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,39,39));
      view_17.setLayoutParams(view_17_layoutParams);
      Info.addSubview(view_17, EnumSet.of(AutosizeFlag_None), "View");
      
      // MovieContainer
      ContainerView MovieContainer = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "MovieContainer", EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight));
      MovieContainer.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
      MovieContainer.setPadding(0,0,0,0);
      // MovieContainer is added to the root last and covers the full frame; setClickable(false)
      // leaves it unmarked as clickable, so it is not set up as a tap target over the whole
      // screen.
      MovieContainer.setClickable(false);
      ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0,0,320,480));
      MovieContainer.setLayoutParams(MovieContainer_layoutParams);
      RootView.addSubview(MovieContainer, EnumSet.of(AutosizeFlag_None, AutosizeFlag_FixedLeft, AutosizeFlag_FixedTop, AutosizeFlag_FixedRight, AutosizeFlag_FixedBottom, AutosizeFlag_VariableWidth, AutosizeFlag_VariableHeight), "MovieContainer");
      
      // finished creating the views
      return RootView;
   }
   
   /**
    * The inflater, container and saved state are unused; the layout is rebuilt from code on every
    * call.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) 
   {
      // create the view
      View view = createView(this);
      // The id lets onDestroyView find this root again with findViewById, which returns the view
      // itself when its own id matches.
      view.setId(k_RootViewID);
      
      // assign the pre-draw listener
      m_PreDrawListener = new FragmentPreDrawListener(this);
      // Registered on the root's ViewTreeObserver, so setup waits for the first pre-draw; the
      // stored reference is what removal later uses.
      view.getViewTreeObserver().addOnPreDrawListener(m_PreDrawListener);
      
      return view;
   }
   
   @Override
   public void onDestroyView()
   {
      // detach the pre-draw listener and clear the view callbacks
      View RootView = getView().findViewById(k_RootViewID);
      // Removal uses the stored instance, and the null check skips it while the field has not been
      // assigned.
      if (m_PreDrawListener != null) RootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);      
      // clearCallbacks runs on the root before the superclass teardown.
      clearCallbacks(RootView);
      super.onDestroyView();
   }
   
   @Override
   public void onStart() 
   {
      super.onStart();
      // Registration comes after super.onStart, under the screen name "SelectLanguage".
      CustomApplication.AddRunningFragment(this, "SelectLanguage");
   }
   
   @Override
   public void onResume()
   {      
      // Called again with the same arguments after onStart already did so, and here the call comes
      // before super.onResume.
      CustomApplication.AddRunningFragment(this, "SelectLanguage");
      super.onResume();
   }
   
   @Override
   public void onPause()
   {
      // Unregistered before super.onPause; if the fragment resumes straight from a pause without
      // stopping, only onResume registers it again.
      CustomApplication.RemoveRunningFragment(this, "SelectLanguage");
      super.onPause();
   }
   
}
