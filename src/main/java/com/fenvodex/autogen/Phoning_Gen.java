/*
 * Builds a fixed 320 by 480 calling screen out of image, label, button and container views, and
 * drives it from a script through named functions. onCreateView builds the view tree and registers
 * a pre-draw listener. On the first frame that listener calls SetupPhoning, sets up the views and
 * starts a repeating timer. Each timer tick runs on the Timer's background thread and posts one
 * message to a Handler. The Handler calls UpdatePhoning and the fragment's onUpdate on the
 * Handler's thread. The lifecycle callbacks stop the timer on pause or hide and start it again on
 * resume or show, but only once setup has run.
 */
package com.fenvodex.autogen;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.fenvodex.autogen.ContainerView.AutosizeFlags;
import com.fenvodex.autogen.ContainerView.LayoutParams;
import com.fenvodex.genclasses.Text;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Setup runs once per fragment instance, because m_HasDoneSetup is set by the pre-draw listener
 * and is never reset in the code shown. Only m_Timer and m_Handler are created and dropped each
 * time the screen pauses and resumes.
 */
public class Phoning_Gen extends GeneratedFragmentBase
{
    /**
     * Defers script and view setup to the first pre-draw pass, because getView() returns null
     * until onCreateView has returned its root view.
     */
    private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
    {
        /**
         * The listener holds the fragment weakly, so an observer that is never cleaned up does not
         * keep the fragment in memory.
         */
        WeakReference<GeneratedFragmentBase> m_Fragment;
        
        public FragmentPreDrawListener(GeneratedFragmentBase fragment)
        {
            m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
        }
        
        @Override
        public boolean onPreDraw()
        {
            // If the fragment has been collected, returning true lets the draw proceed with
            // nothing else done.
            if(null == m_Fragment.get())
            {
                return true;
            }
            
            GeneratedFragmentBase fragment = m_Fragment.get();
            // The flag check limits setup to one run, even though the listener stays registered
            // and fires before every draw.
            if(!fragment.m_HasDoneSetup && null != fragment.getView())
            {
                // SetupPhoning must run before createTimer, so the script is set up before the
                // first UpdatePhoning tick reaches it.
                ScriptState.CallFunction("void SetupPhoning()");
                fragment.setupViews();
                
                // The cast holds because onCreateView constructs this listener only with a
                // Phoning_Gen.
                Phoning_Gen thisTyped = (Phoning_Gen)fragment;
                thisTyped.createTimer();
                
                // The flag is set after createTimer, so an onResume during setup cannot start a
                // second timer path; createTimer's null check also guards against that.
                fragment.m_HasDoneSetup = true;
                fragment.getView().requestLayout();
                // Returning false cancels this draw pass. requestLayout schedules a new layout and
                // draw, so the first frame shown reflects the setup views.
                return false;
            }
            
            return true;
        }
    }
    
    /**
     * new Handler() binds to the Looper of the thread that constructs it. createTimer is called
     * from the pre-draw listener and from fragment lifecycle callbacks, so ticks are handled on
     * the UI thread and may touch views.
     */
    private static class UpdateHandler extends Handler 
    {
        WeakReference<GeneratedFragmentBase> m_Fragment;
        
        public UpdateHandler(GeneratedFragmentBase fragment)
        {
            m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
        }
        
        @Override
        public void handleMessage(Message msg)
        {
            if(null != m_Fragment.get())
            {
                // call the update function in the script
                ScriptState.FloatFunctionArg[] arg = new ScriptState.FloatFunctionArg[1];
                arg[0] = new ScriptState.FloatFunctionArg();
                // The delta is the fixed 0.01 seconds of the timer period, not measured elapsed
                // time. Dropped or late ticks therefore slow the script's clock rather than
                // enlarging the step.
                arg[0].Value = 0.01f;
                ScriptState.CallFunction("void UpdatePhoning(float deltaTime)", arg);

                 // update the fragment itself
                m_Fragment.get().onUpdate(0.01f);
             }
        }
    }
    
    /**
     * Runs on the java.util.Timer thread, which must not touch views, so it only posts message 1
     * to the Handler.
     */
    private static class UpdateTimerTask extends TimerTask
    {
        /**
         * The task holds the handler weakly. After clearTimer nulls m_Handler, this reference may
         * clear and the task becomes a no-op.
         */
        WeakReference<Handler> m_Handler;
        
        public UpdateTimerTask(Handler handler)
        {
            m_Handler = new WeakReference<Handler>(handler);
        }
        
        @Override
        public void run()
        {
            if(null != m_Handler.get())
            {
                // only send the message off if we aren't pending one
                if(!m_Handler.get().hasMessages(1))
                    m_Handler.get().obtainMessage(1).sendToTarget();
            }
        }
    }
    
    /**
     * The same instance is kept so onDestroyView can remove exactly what onCreateView added.
     */
    FragmentPreDrawListener m_PreDrawListener;
    
    /**
     * m_Timer and m_Handler are set together in createTimer and cleared together in clearTimer, so
     * either both are null or neither is.
     */
    private Timer m_Timer = null;
    private Handler m_Handler = null;
    
    /**
     * Each Rect is left, top, right, bottom in the 320 by 480 design space. For example,
     * Rect(240,40,310,108) is a 70 by 68 box. Each frame is passed to LayoutParams, and for
     * containers also to the constructor. The AutosizeFlags set given to addSubview is
     * ContainerView's own type, so its effect is defined there.
     */
    protected View createView(Phoning_Gen controller)
    {
        ContainerView view_0 = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "RootView", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedTop,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight));
        // 0xFFFFFF as an ARGB int has an alpha byte of zero, so this background and every
        // identical one below is fully transparent.
        view_0.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        view_0.setPadding(0, 0, 0, 0);
        
        // Control 'Background'
        ImageView view_1 = new ImageView(controller.getContext());
        String drawableName_view_1 = "bg_green";
        // The drawable name goes through AppendLanguage before lookup, so the resource actually
        // loaded depends on its language selection.
        drawableName_view_1 = AppendLanguage.languageSelectedStringForKey(drawableName_view_1);
        // Resources are resolved by name at run time, so a renamed or missing drawable is not
        // caught at compile time; getIdentifier returns 0 when no drawable of that name exists.
        int drawableId_view_1 = controller.getContext().getResources().getIdentifier(drawableName_view_1, "drawable", controller.getContext().getPackageName());
        view_1.setImageResource(drawableId_view_1);
        view_1.setScaleType(ScaleType.CENTER_CROP);
        view_1.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        view_1.setPadding(0, 0, 0, 0);
        LayoutParams layoutParams_view_1 = new LayoutParams(new Rect(0,0,320,480));
        view_1.setLayoutParams(layoutParams_view_1);
        view_0.addSubview(view_1, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedTop,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight), "Background");
        
        // Control 'View'
        ImageView view_2 = new ImageView(controller.getContext());
        String drawableName_view_2 = "dialsomeone_header";
        drawableName_view_2 = AppendLanguage.languageSelectedStringForKey(drawableName_view_2);
        int drawableId_view_2 = controller.getContext().getResources().getIdentifier(drawableName_view_2, "drawable", controller.getContext().getPackageName());
        view_2.setImageResource(drawableId_view_2);
        view_2.setScaleType(ScaleType.CENTER_CROP);
        view_2.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        view_2.setPadding(0, 0, 0, 0);
        // The header covers y 0 to 124. Picture below starts at 124 and Ringing at 123, so Ringing
        // overlaps the header by one pixel.
        LayoutParams layoutParams_view_2 = new LayoutParams(new Rect(0,0,320,124));
        view_2.setLayoutParams(layoutParams_view_2);
        view_0.addSubview(view_2, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedTop), "View");
        
        // Control 'Thumbnail'
        ImageView thumbnail_3 = new ImageView(controller.getContext());
        String drawableName_thumbnail_3 = "boy_thumb_adam";
        drawableName_thumbnail_3 = AppendLanguage.languageSelectedStringForKey(drawableName_thumbnail_3);
        int drawableId_thumbnail_3 = controller.getContext().getResources().getIdentifier(drawableName_thumbnail_3, "drawable", controller.getContext().getPackageName());
        thumbnail_3.setImageResource(drawableId_thumbnail_3);
        thumbnail_3.setScaleType(ScaleType.CENTER_INSIDE);
        thumbnail_3.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        thumbnail_3.setPadding(0, 0, 0, 0);
        LayoutParams layoutParams_thumbnail_3 = new LayoutParams(new Rect(240,40,310,108));
        thumbnail_3.setLayoutParams(layoutParams_thumbnail_3);
        view_0.addSubview(thumbnail_3, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "Thumbnail");
        
        // Control 'Name'
        LabelWithInfo label_4 = new SingleLineLabelWithInfo(controller.getContext());
        label_4.setSingleLine();
        label_4.setText("NAME");
        // Color.argb with all components 0xFF is opaque white.
        label_4.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        // getFont returns a FontInfo whose Font and Size are applied together. setTextSize(float)
        // interprets Size in scaled pixels.
        FontInfo fontInfo_label_4 = controller.getFont("SmartBig");
        label_4.setTypeface(fontInfo_label_4.Font);
        label_4.setTextSize(fontInfo_label_4.Size);
        label_4.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        label_4.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        label_4.setPadding(0, 0, 0, 0);
        LayoutParams layoutParams_label_4 = new LayoutParams(new Rect(9,63,146,103));
        label_4.setLayoutParams(layoutParams_label_4);
        view_0.addSubview(label_4, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight), "Name");
        
        // Control 'Picture'
        ImageView image_5 = new ImageView(controller.getContext());
        String drawableName_image_5 = "boy_image_adam";
        drawableName_image_5 = AppendLanguage.languageSelectedStringForKey(drawableName_image_5);
        int drawableId_image_5 = controller.getContext().getResources().getIdentifier(drawableName_image_5, "drawable", controller.getContext().getPackageName());
        image_5.setImageResource(drawableId_image_5);
        image_5.setScaleType(ScaleType.CENTER_CROP);
        image_5.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        image_5.setPadding(0, 0, 0, 0);
        LayoutParams layoutParams_image_5 = new LayoutParams(new Rect(0,124,320,480));
        image_5.setLayoutParams(layoutParams_image_5);
        view_0.addSubview(image_5, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight), "Picture");
        
        // Control 'Ringing'
        ImageView animation_6 = new ImageView(controller.getContext());
        String drawableName_animation_6 = "calling_01";
        drawableName_animation_6 = AppendLanguage.languageSelectedStringForKey(drawableName_animation_6);
        int drawableId_animation_6 = controller.getContext().getResources().getIdentifier(drawableName_animation_6, "drawable", controller.getContext().getPackageName());
        animation_6.setImageResource(drawableId_animation_6);
        animation_6.setScaleType(ScaleType.CENTER);
        animation_6.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        animation_6.setPadding(0, 0, 0, 0);
        // Rect(0,123,320,480) is 320 by 357, covering the same area as Picture plus one row.
        LayoutParams layoutParams_animation_6 = new LayoutParams(new Rect(0,123,320,480));
        animation_6.setLayoutParams(layoutParams_animation_6);
        view_0.addSubview(animation_6, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight), "Ringing");
        
        // Control 'Text'
        ContainerView view_7 = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "Text", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedTop,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight));
        view_7.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        view_7.setPadding(0, 0, 0, 0);
        view_7.setVisibility(View.GONE);
        // Create a invisible view over the text screen so clicks don't get through while it's showing
        
        LayoutParams layoutParams_view_7 = new LayoutParams(new Rect(0,0,320,480));
        view_7.setLayoutParams(layoutParams_view_7);
        view_0.addSubview(view_7, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedTop,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight), "Text");
        
        // Control 'View'
        ContainerView view_8 = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "View", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedTop,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight));
        view_8.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        view_8.setPadding(0, 0, 0, 0);
        view_8.setOnTouchListener(new OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks every event, including the initial down, as consumed, so
                // views beneath the overlay get no part of the gesture.
                return true;
            }
        });
        
        LayoutParams layoutParams_view_8 = new LayoutParams(new Rect(0,0,320,480));
        view_8.setLayoutParams(layoutParams_view_8);
        view_7.addSubview(view_8, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedTop,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight), "View");
        
        // Control 'TextAnimation'
        ImageView animation_9 = new ImageView(controller.getContext());
        String drawableName_animation_9 = "textreceived_01";
        drawableName_animation_9 = AppendLanguage.languageSelectedStringForKey(drawableName_animation_9);
        int drawableId_animation_9 = controller.getContext().getResources().getIdentifier(drawableName_animation_9, "drawable", controller.getContext().getPackageName());
        animation_9.setImageResource(drawableId_animation_9);
        animation_9.setScaleType(ScaleType.CENTER_INSIDE);
        animation_9.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        animation_9.setPadding(0, 0, 0, 0);
        LayoutParams layoutParams_animation_9 = new LayoutParams(new Rect(0,0,320,480));
        animation_9.setLayoutParams(layoutParams_animation_9);
        view_7.addSubview(animation_9, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedTop,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight), "TextAnimation");
        
        // Control 'ViewTextMessage'
        ContainerView view_10 = new ContainerView(controller.getContext(), new Rect(85,250,239,339), "ViewTextMessage", EnumSet.of(AutosizeFlags.AutosizeFlag_None));
        view_10.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        view_10.setPadding(0, 0, 0, 0);
        view_10.setVisibility(View.GONE);
        LayoutParams layoutParams_view_10 = new LayoutParams(new Rect(85,250,239,339));
        view_10.setLayoutParams(layoutParams_view_10);
        view_7.addSubview(view_10, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "ViewTextMessage");
        
        // Control 'View'
        ButtonWithInfo button_11 = new ButtonWithInfo(controller.getContext());
        String drawableName_button_11 = "button_viewtext";
        drawableName_button_11 = AppendLanguage.languageSelectedStringForKey(drawableName_button_11);
        int drawableId_button_11 = controller.getContext().getResources().getIdentifier(drawableName_button_11, "drawable", controller.getContext().getPackageName());
        button_11.setImageResource(drawableId_button_11);
        // A press of this button opens the Text fragment directly instead of calling a script
        // function.
        button_11.setOnClickListener(new view_11_pressed());
        button_11.setScaleType(ScaleType.CENTER);
        button_11.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        button_11.setPadding(0, 0, 0, 0);
        LayoutParams layoutParams_button_11 = new LayoutParams(new Rect(0,0,154,89));
        button_11.setLayoutParams(layoutParams_button_11);
        view_10.addSubview(button_11, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
        
        // Control 'Continue'
        ContainerView view_12 = new ContainerView(controller.getContext(), new Rect(40,390,278,474), "Continue", EnumSet.of(AutosizeFlags.AutosizeFlag_None));
        view_12.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        view_12.setPadding(0, 0, 0, 0);
        view_12.setVisibility(View.GONE);
        LayoutParams layoutParams_view_12 = new LayoutParams(new Rect(40,390,278,474));
        view_12.setLayoutParams(layoutParams_view_12);
        view_0.addSubview(view_12, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "Continue");
        
        // Control 'View'
        ButtonWithInfo button_13 = new ButtonWithInfo(controller.getContext());
        String drawableName_button_13 = "button_continue";
        drawableName_button_13 = AppendLanguage.languageSelectedStringForKey(drawableName_button_13);
        int drawableId_button_13 = controller.getContext().getResources().getIdentifier(drawableName_button_13, "drawable", controller.getContext().getPackageName());
        button_13.setImageResource(drawableId_button_13);
        button_13.setOnClickListener(new view_13_pressed());
        button_13.setScaleType(ScaleType.CENTER);
        button_13.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        button_13.setPadding(0, 0, 0, 0);
        LayoutParams layoutParams_button_13 = new LayoutParams(new Rect(0,0,238,84));
        button_13.setLayoutParams(layoutParams_button_13);
        view_12.addSubview(button_13, EnumSet.of(AutosizeFlags.AutosizeFlag_None), "View");
        
        // Control 'Congratulations'
        ImageView view_14 = new ImageView(controller.getContext());
        String drawableName_view_14 = "congratulations_38";
        drawableName_view_14 = AppendLanguage.languageSelectedStringForKey(drawableName_view_14);
        int drawableId_view_14 = controller.getContext().getResources().getIdentifier(drawableName_view_14, "drawable", controller.getContext().getPackageName());
        view_14.setImageResource(drawableId_view_14);
        view_14.setScaleType(ScaleType.CENTER);
        view_14.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        view_14.setPadding(0, 0, 0, 0);
        // Congratulations covers the whole screen but starts GONE.
        view_14.setVisibility(View.GONE);
        LayoutParams layoutParams_view_14 = new LayoutParams(new Rect(0,0,320,480));
        view_14.setLayoutParams(layoutParams_view_14);
        view_0.addSubview(view_14, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedTop,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight), "Congratulations");
        
        // Control 'Congrandroid'
        ImageView view_15 = new ImageView(controller.getContext());
        // No image is set on Congrandroid here, so it shows nothing until code elsewhere gives it
        // one.
        view_15.setScaleType(ScaleType.CENTER_INSIDE);
        view_15.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        view_15.setPadding(0, 0, 0, 0);
        view_15.setVisibility(View.GONE);
        LayoutParams layoutParams_view_15 = new LayoutParams(new Rect(105,258,217,317));
        view_15.setLayoutParams(layoutParams_view_15);
        view_0.addSubview(view_15, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight), "Congrandroid");
        
        // Control 'MovieContainer'
        ContainerView view_16 = new ContainerView(controller.getContext(), new Rect(0,0,320,480), "MovieContainer", EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedTop,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight));
        view_16.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        view_16.setPadding(0, 0, 0, 0);
        view_16.setClickable(false);
        LayoutParams layoutParams_view_16 = new LayoutParams(new Rect(0,0,320,480));
        view_16.setLayoutParams(layoutParams_view_16);
        view_0.addSubview(view_16, EnumSet.of(AutosizeFlags.AutosizeFlag_None, AutosizeFlags.AutosizeFlag_FixedLeft,AutosizeFlags.AutosizeFlag_FixedTop,AutosizeFlags.AutosizeFlag_FixedRight,AutosizeFlags.AutosizeFlag_FixedBottom,AutosizeFlags.AutosizeFlag_VariableWidth,AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");
        
        // The root has no id yet; onCreateView assigns k_RootViewID after this returns.
        return view_0;
    }    
    
    /**
     * Hands the press to the script. setupScriptInfo runs first, so the script can read the
     * pressed button's data inside the called function.
     */
    private static class view_13_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // This is a class-based form of an instanceof check; it skips setupScriptInfo if the
            // listener is ever attached to a view that is not a ButtonWithInfo.
            if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            ScriptState.CallFunction("void Phoning_Gen_view_13_pressed()");
        }
    }
    
    private static class view_11_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if(ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ((ButtonWithInfo)view).setupScriptInfo();
            }
            // Requires the button's context to be a GeneratedActivityBase; any other context
            // throws ClassCastException here.
            GeneratedActivityBase activity = (GeneratedActivityBase)view.getContext();
            
            // A new Text fragment is created on each press, so repeated presses push separate
            // instances.
            Text fragment = new Text();
            
            activity.pushFragment(fragment, false, true);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = createView(this);
        
        // The id lets onDestroyView find this root again through getView().findViewById.
        rootView.setId(k_RootViewID);
        
        // The listener is stored so onDestroyView can unregister it. Until the first pre-draw
        // fires, no script call or timer exists.
        m_PreDrawListener = new FragmentPreDrawListener(this);
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnPreDrawListener(m_PreDrawListener);
        
        return rootView;
    }
    
    @Override
    public void onDestroyView()
    {
        // remove the listener
        View rootView = getView().findViewById(k_RootViewID);
        // This guard skips only a listener that was never created; the root lookup runs either
        // way.
        if(null != m_PreDrawListener)
        {
            ViewTreeObserver observer = rootView.getViewTreeObserver();
            observer.removeOnPreDrawListener(m_PreDrawListener);
        }
        
        // Cleanup runs while the view hierarchy still exists, before the superclass tears the view
        // down.
        clearCallbacks(rootView);

        super.onDestroyView();
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
        // The fragment is registered under "Phoning" in both onStart and onResume and removed only
        // in onPause, so it is registered again after every pause and resume.
        CustomApplication.AddRunningFragment(this, "Phoning");
    }
    
    @Override 
    public void onResume()
    {
        CustomApplication.AddRunningFragment(this, "Phoning");
        
        // Before the first setup, the pre-draw listener starts the timer instead. Starting it here
        // too early would send UpdatePhoning before SetupPhoning has run. A hidden screen gets no
        // updates.
        if(m_HasDoneSetup && !isHidden())
        {
            createTimer();
        }
        
        super.onResume();
    }

    @Override
    public void onPause()
    {
        // Unregistering here and stopping the timer means a paused screen receives neither lookups
        // through CustomApplication nor update ticks.
        CustomApplication.RemoveRunningFragment(this, "Phoning");
        
        clearTimer();
        
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        // A hidden fragment gets no updates; showing it again restarts the ticks once set up.
        if(hidden)
        {
            clearTimer();
        }
        else if(m_HasDoneSetup)
        {
            createTimer();
        }
    }
    
    /**
     * Calling this more than once is harmless: while m_Timer is set, nothing new is created. Each
     * start creates a fresh handler, so messages from an earlier handler cannot reach this one.
     */
    public void createTimer()
    {
        if(null == m_Timer)
        {
            m_Handler = new UpdateHandler(this);
            m_Timer = new Timer();
            // 0.01 seconds times 1000 gives a 10 ms period. A delay of 0 makes the first tick fire
            // immediately, and fixed-rate scheduling keeps the start times on that 10 ms grid.
            m_Timer.scheduleAtFixedRate(new UpdateTimerTask(m_Handler), 0, (long)(0.01f * 1000));
        }
    }
    
    public void clearTimer()
    {
        if(null != m_Timer)
        {
            // cancel stops the Timer's future runs and ends its thread once no task is running.
            m_Timer.cancel();
            m_Timer = null;
            // Dropping the pending tick keeps an UpdatePhoning from reaching the script after the
            // screen has paused or been hidden.
            m_Handler.removeMessages(1);
            // Nulling the handler lets the next createTimer build a new pair, because createTimer
            // checks only m_Timer.
            m_Handler = null;
        }
    }
}
