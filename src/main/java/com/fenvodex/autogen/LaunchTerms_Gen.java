/*
 * Builds a 320 by 480 screen in code: a scrollable terms text over background, header and footer
 * images, a title image, a help button in a top-right container and an accept button in a lower
 * container. Both buttons pass their clicks to named script functions through
 * ScriptState.CallFunction. onCreateView builds the tree, tags the root with k_RootViewID and
 * attaches a pre-draw listener. On the first pass with a live view, that listener runs
 * SetupLaunchTerms and setupViews, cancels the draw and requests a new layout. onStart, onResume
 * and onPause register and unregister the fragment with CustomApplication as "LaunchTerms".
 */
package com.fenvodex.autogen;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class LaunchTerms_Gen extends GeneratedFragmentBase
{

    /**
     * Returns a new ContainerView root. Each child's frame is a Rect in the same 320 by 480 design
     * space, passed as its layout parameters, and a set of autosize flags goes to addSubview.
     * HelpButton and AgreeButton are framed relative to their own containers, not to the root.
     * controller supplies the Context and the fonts.
     */
    protected View createView(
            LaunchTerms_Gen controller )
    {
        // Create "RootView" [rootview]

            ContainerView                   RootView = new ContainerView(
                    controller.getContext(),
                    new Rect( 0, 0, 320, 480 ),
                    "RootView",
                    EnumSet.of(
                            ContainerView.AutosizeFlags.AutosizeFlag_None,
                            ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,
                            ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,
                            ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,
                            ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,
                            ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,
                            ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight
                    )
            );


            // Alpha 0 in Color.argb makes this background fully transparent; every view below gets
            // the same transparent fill, so only image and text content shows.
            RootView.setBackgroundDrawable(
                    new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
            RootView.setPadding( 0, 0, 0, 0 );


            // Create "Background" [view]
            
                ImageView                      Background = new ImageView(
                        controller.getContext()
                );
                    // Image lookup takes three steps. AppendLanguage.languageSelectedStringForKey
                    // maps a key to a drawable name, that name is resolved to a resource ID among
                    // this package's drawables, and the ID is set on the view. Every image on this
                    // screen uses the same pattern.
                    String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_blue");
                    // getIdentifier returns 0 when no drawable has the given name, so a key
                    // without a matching drawable yields ID 0 here.
                    int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
                    Background.setImageResource(BackgroundID);

                    // CENTER_CROP scales the image uniformly until it covers the whole frame,
                    // cutting off whatever overflows either edge.
                    Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
                
                
                Background.setBackgroundDrawable(
                        new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
                Background.setPadding( 0, 0, 0, 0 );

                // Rect takes left, top, right, bottom, so this frame covers the whole 320 by 480
                // root.
                ContainerView.LayoutParams     Background_layoutParams = new ContainerView.LayoutParams(
                        new Rect( 0, 0, 320, 480 )
                );

                Background.setLayoutParams( Background_layoutParams );
                RootView.addSubview(
                    Background,
                        EnumSet.of(
                                ContainerView.AutosizeFlags.AutosizeFlag_None,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,
                                ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,
                                ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight
                        ),
                    "Background"
                );

            // Create "Header" [view]
            
                ImageView                      Header = new ImageView(
                        controller.getContext()
                );
                    String HeaderString = AppendLanguage.languageSelectedStringForKey("headerbar_logo");
                    int HeaderID = controller.getContext().getResources().getIdentifier(HeaderString, "drawable", controller.getContext().getPackageName());
                    Header.setImageResource(HeaderID);

                    Header.setScaleType(ImageView.ScaleType.CENTER_CROP);
                
                
                Header.setBackgroundDrawable(
                        new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
                Header.setPadding( 0, 0, 0, 0 );

                // A band 320 wide and 94 high along the top edge; besides None, only FixedTop is
                // passed for it.
                ContainerView.LayoutParams     Header_layoutParams = new ContainerView.LayoutParams(
                        new Rect( 0, 0, 320, 94 )
                );

                Header.setLayoutParams( Header_layoutParams );
                RootView.addSubview(
                    Header,
                        EnumSet.of(
                                ContainerView.AutosizeFlags.AutosizeFlag_None,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedTop
                        ),
                    "Header"
                );

            // Create "Footer" [view]
            
                ImageView                      Footer = new ImageView(
                        controller.getContext()
                );
                    String FooterString = AppendLanguage.languageSelectedStringForKey("footerbar");
                    int FooterID = controller.getContext().getResources().getIdentifier(FooterString, "drawable", controller.getContext().getPackageName());
                    Footer.setImageResource(FooterID);

                    Footer.setScaleType(ImageView.ScaleType.CENTER_CROP);
                
                
                Footer.setBackgroundDrawable(
                        new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
                Footer.setPadding( 0, 0, 0, 0 );

                // Spans y 341 to 480, a band 139 high along the bottom edge, which overlaps the
                // lower part of the Terms frame (ending at 394).
                ContainerView.LayoutParams     Footer_layoutParams = new ContainerView.LayoutParams(
                        new Rect( 0, 341, 320, 480 )
                );

                Footer.setLayoutParams( Footer_layoutParams );
                RootView.addSubview(
                    Footer,
                        EnumSet.of(
                                ContainerView.AutosizeFlags.AutosizeFlag_None,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom
                        ),
                    "Footer"
                );

            // Create "Info" [uicontainer]

                ContainerView                   Info = new ContainerView(
                        controller.getContext(),
                        new Rect( 281, 0, 320, 39 ),
                        "Info",
                        EnumSet.of(
                                ContainerView.AutosizeFlags.AutosizeFlag_None,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedRight
                        )
                );

            
                Info.setBackgroundDrawable(
                    new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
            Info.setPadding( 0, 0, 0, 0 );

                // A 39 by 39 square at x 281 to 320, y 0 to 39, flush with the top-right corner;
                // the same Rect goes to both the constructor and the layout parameters.
                ContainerView.LayoutParams     Info_layoutParams = new ContainerView.LayoutParams(
                        new Rect( 281, 0, 320, 39 )
                );


                Info.setLayoutParams( Info_layoutParams );
            RootView.addSubview(
                Info,
                    EnumSet.of(
                            ContainerView.AutosizeFlags.AutosizeFlag_None,
                            ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,
                            ContainerView.AutosizeFlags.AutosizeFlag_FixedRight
                    ),
                "Info"
            );

                // Create "HelpButton" [buttonwithinfo]

                    ButtonWithInfo                 HelpButton = new ButtonWithInfo(
                            controller.getContext()
                    );

                    
                        
                            String HelpButtonString = AppendLanguage.languageSelectedStringForKey("button_help");
                            int HelpButtonID = controller.getContext().getResources().getIdentifier(HelpButtonString, "drawable", controller.getContext().getPackageName());
                            HelpButton.setImageResource(HelpButtonID);
                            // The listener is attached right after the image is set;
                            // view_5_pressed forwards each click to its script function.
                            HelpButton.setOnClickListener( new view_5_pressed() );

                        
                        
                        // CENTER draws the image centered at its own size, without scaling it to
                        // the frame.
                        HelpButton.setScaleType(ImageView.ScaleType.CENTER);
                        
                        

                    HelpButton.setBackgroundDrawable(
                        new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
                    HelpButton.setPadding( 0, 0, 0, 0 );

                    // This Rect is relative to Info, so the button fills that whole 39 by 39
                    // container.
                    ContainerView.LayoutParams     HelpButton_layoutParams = new ContainerView.LayoutParams(
                            new Rect( 0, 0, 39, 39 )
                    );


                    HelpButton.setLayoutParams( HelpButton_layoutParams );
                // Added to Info rather than RootView, with no flags besides None.
                Info.addSubview(
                    HelpButton,
                        EnumSet.of(
                                ContainerView.AutosizeFlags.AutosizeFlag_None
                        ),
                    "View"
                );


            // Create "Terms" [label]
            	
                LabelWithInfo                  Terms = new LabelWithInfo(
                        controller.getContext()
                );
                    
                    
                    Terms.setText( "TERMS AND CONDITIONS ..." );
                
                   	
                // Alpha 255 makes the white text fully opaque, unlike the transparent backgrounds
                // around it.
                Terms.setTextColor( Color.argb( 255, 255, 255, 255 ) );

                	
                // getFont returns a FontInfo by name, whose Font and Size fields set the typeface
                // and the text size on the next two lines.
                FontInfo fontInfo_Terms =  controller.getFont( "SmartSmall" );
                Terms.setTypeface( fontInfo_Terms.Font );
                Terms.setTextSize( fontInfo_Terms.Size );
                Terms.setGravity( Gravity.LEFT );

                	                
                    // ScrollingMovementMethod lets text longer than the fixed frame scroll within
                    // it instead of being cut off.
                    Terms.setMovementMethod(new ScrollingMovementMethod());
	     

                Terms.setBackgroundDrawable(
                        new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
                Terms.setPadding( 0, 0, 0, 0 );

                // Frame runs x 10 to 310 and y 79 to 394, i.e. 300 by 315. Its top at 79 lies
                // inside the header band (0 to 94), and its bottom at 394 lies just past the Agree
                // container's top at 392.
                ContainerView.LayoutParams     Terms_layoutParams = new ContainerView.LayoutParams(
                        new Rect( 10, 79, 310, 394 )
                );

                Terms.setLayoutParams( Terms_layoutParams );
                // Only VariableWidth and VariableHeight are passed besides None, with none of the
                // Fixed edge flags.
                RootView.addSubview(
                    Terms,
                        EnumSet.of(
                                ContainerView.AutosizeFlags.AutosizeFlag_None,
                                ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,
                                ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight
                        ),
                    "Terms"
                );

            // Create "Agree" [uicontainer]

                ContainerView                   Agree = new ContainerView(
                        controller.getContext(),
                        new Rect( 32, 392, 286, 476 ),
                        "Agree",
                        EnumSet.of(
                                ContainerView.AutosizeFlags.AutosizeFlag_None
                        )
                );

            
                Agree.setBackgroundDrawable(
                    new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
            Agree.setPadding( 0, 0, 0, 0 );

                // 254 by 84 at x 32 to 286 and y 392 to 476, inside the footer band that starts at
                // 341.
                ContainerView.LayoutParams     Agree_layoutParams = new ContainerView.LayoutParams(
                        new Rect( 32, 392, 286, 476 )
                );


                Agree.setLayoutParams( Agree_layoutParams );
            RootView.addSubview(
                Agree,
                    EnumSet.of(
                            ContainerView.AutosizeFlags.AutosizeFlag_None
                    ),
                "Agree"
            );

                // Create "AgreeButton" [buttonwithinfo]

                    ButtonWithInfo                 AgreeButton = new ButtonWithInfo(
                            controller.getContext()
                    );

                    
                        
                            String AgreeButtonString = AppendLanguage.languageSelectedStringForKey("button_accept");
                            int AgreeButtonID = controller.getContext().getResources().getIdentifier(AgreeButtonString, "drawable", controller.getContext().getPackageName());
                            AgreeButton.setImageResource(AgreeButtonID);
                            // AgreeButton_pressed forwards each click to the accept script
                            // function.
                            AgreeButton.setOnClickListener( new AgreeButton_pressed() );

                        
                        
                        AgreeButton.setScaleType(ImageView.ScaleType.CENTER);
                        
                        

                    AgreeButton.setBackgroundDrawable(
                        new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
                    AgreeButton.setPadding( 0, 0, 0, 0 );

                    // Relative to Agree, so the button fills that 254 by 84 container exactly.
                    ContainerView.LayoutParams     AgreeButton_layoutParams = new ContainerView.LayoutParams(
                            new Rect( 0, 0, 254, 84 )
                    );


                    AgreeButton.setLayoutParams( AgreeButton_layoutParams );
                Agree.addSubview(
                    AgreeButton,
                        EnumSet.of(
                                ContainerView.AutosizeFlags.AutosizeFlag_None
                        ),
                    "AgreeButton"
                );


            // Create "TitleImage" [view]
            
                ImageView                      TitleImage = new ImageView(
                        controller.getContext()
                );
                    String TitleImageString = AppendLanguage.languageSelectedStringForKey("header_launchterms");
                    int TitleImageID = controller.getContext().getResources().getIdentifier(TitleImageString, "drawable", controller.getContext().getPackageName());
                    TitleImage.setImageResource(TitleImageID);

                    TitleImage.setScaleType(ImageView.ScaleType.CENTER);
                
                
                TitleImage.setBackgroundDrawable(
                        new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
                TitleImage.setPadding( 0, 0, 0, 0 );

                // 130 by 39 at x 156 to 286 and y 8 to 47, which lies within the header band.
                ContainerView.LayoutParams     TitleImage_layoutParams = new ContainerView.LayoutParams(
                        new Rect( 156, 8, 286, 47 )
                );

                TitleImage.setLayoutParams( TitleImage_layoutParams );
                RootView.addSubview(
                    TitleImage,
                        EnumSet.of(
                                ContainerView.AutosizeFlags.AutosizeFlag_None
                        ),
                    "View"
                );

            // Create "MovieContainer" [uicontainer]

                ContainerView                   MovieContainer = new ContainerView(
                        controller.getContext(),
                        new Rect( 0, 0, 320, 480 ),
                        "MovieContainer",
                        EnumSet.of(
                                ContainerView.AutosizeFlags.AutosizeFlag_None,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,
                                ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,
                                ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,
                                ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight
                        )
                );

            
                MovieContainer.setBackgroundDrawable(
                    new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
            MovieContainer.setPadding( 0, 0, 0, 0 );
                // Turning clickability off keeps this full-size, childless container from being a
                // click target of its own.
                MovieContainer.setClickable( false );

                ContainerView.LayoutParams     MovieContainer_layoutParams = new ContainerView.LayoutParams(
                        new Rect( 0, 0, 320, 480 )
                );


                MovieContainer.setLayoutParams( MovieContainer_layoutParams );
            // Added as the root's last child, with the same full-size frame and full flag set as
            // Background.
            RootView.addSubview(
                MovieContainer,
                    EnumSet.of(
                            ContainerView.AutosizeFlags.AutosizeFlag_None,
                            ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,
                            ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,
                            ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,
                            ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,
                            ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,
                            ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight
                    ),
                "MovieContainer"
            );

            return RootView;

    } // createView()

    /**
     * Ignores inflater, container and savedInstanceState; the whole tree is rebuilt by createView
     * on each call.
     */
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View RootView = createView( this );
        // The ID lets onDestroyView locate this root again from getView().
        RootView.setId( k_RootViewID );


        FragmentPreDrawListener newObserver = new FragmentPreDrawListener( this );
        // Stored in a field so onDestroyView can remove exactly this listener instance.
        this.m_PreDrawListener = newObserver;
        RootView.getViewTreeObserver().addOnPreDrawListener( newObserver );

        return RootView;

    } // onCreateView()


    public void onDestroyView()
    {
        // findViewById also checks the view it is called on, so this returns the root itself when
        // that root carries k_RootViewID.
        View TeardownRootView = getView().findViewById( k_RootViewID );

        // The field is null when onCreateView has not stored a listener on this instance.
        if ( this.m_PreDrawListener != null )
        {
            TeardownRootView.getViewTreeObserver().removeOnPreDrawListener( this.m_PreDrawListener );
        }

        // clearCallbacks comes from the base class and runs before super.onDestroyView.
        clearCallbacks( TeardownRootView );

        super.onDestroyView();

    } // onDestroyView()


    /**
     * Static and holding the fragment only through a WeakReference, so the view tree's listener
     * list does not keep the fragment reachable.
     */
    private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
    {

        WeakReference<GeneratedFragmentBase> m_Fragment;
        public FragmentPreDrawListener( GeneratedFragmentBase fragment )
        {
            m_Fragment = new WeakReference<GeneratedFragmentBase>( fragment );

        } // constructor


        @Override
        public boolean onPreDraw()
        {
            // true lets the drawing pass proceed; it turns false only on the pass that runs setup.
            boolean RetVal = true;

            // A cleared reference means the fragment is gone, and the listener just returns true.
            if ( m_Fragment.get() != null )
            {
                GeneratedFragmentBase Fragment = m_Fragment.get();

                // Setup runs only while the flag is still false and the fragment has a view;
                // otherwise the pass draws normally.
                if ( !Fragment.m_HasDoneSetup && Fragment.getView() != null )
                {
                    // Run the script setup function once, before the first
                    // layout and draw, so the view hierarchy can be tweaked
                    ScriptState.CallFunction( "void SetupLaunchTerms()" );

                    // Runs after the script function, on the fragment taken from the weak
                    // reference.
                    Fragment.setupViews();

                    // Returning false from onPreDraw cancels this drawing pass, so the frame from
                    // before setup is not drawn.
                    RetVal = false;

                    // Once set, later passes skip this block and return true; nothing in this file
                    // sets the flag back.
                    Fragment.m_HasDoneSetup = true;

                    // Asks for a fresh layout so the next pass measures and draws the views as
                    // setup left them.
                    Fragment.getView().requestLayout();

                }

            }

            return RetVal;

        } // onPreDraw()

    } // class FragmentPreDrawListener

    @Override
    public void onStart()
    {
        super.onStart();
        // Registers after super.onStart; onResume registers again, so the fragment is listed from
        // start until pause.
        CustomApplication.AddRunningFragment( this, "LaunchTerms" );

    } // onStart()

    @Override
    public void onResume()
    {
        // Registration comes before super.onResume, so a fragment returning from a pause is listed
        // again here.
        CustomApplication.AddRunningFragment( this, "LaunchTerms" );
        super.onResume();
    }

    @Override
    public void onPause()
    {
        // Unregisters before super.onPause, so the fragment is not listed while paused until
        // onResume adds it back.
        CustomApplication.RemoveRunningFragment( this, "LaunchTerms" );
        super.onPause();
    }

    /**
     * Assigned in onCreateView and read in onDestroyView to detach the pre-draw listener.
     */
    FragmentPreDrawListener m_PreDrawListener;

    /**
     * Click handler attached to HelpButton.
     */
    private static class view_5_pressed implements View.OnClickListener
    {
        public void onClick( View view )
        {
            // isAssignableFrom on the clicked view's class is a type check, true for
            // ButtonWithInfo and any subclass of it.
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ButtonWithInfo ButtonWithInfoView = (ButtonWithInfo) view;
                // For a ButtonWithInfo, setupScriptInfo runs before the script call below; other
                // view types go straight to the script call.
                ButtonWithInfoView.setupScriptInfo();
            }
            // The script function is named by its full signature string.
            ScriptState.CallFunction( "void LaunchTerms_Gen_view_5_pressed()" );
        }
    }

    /**
     * Same two steps as view_5_pressed, for AgreeButton, ending in its own script function.
     */
    private static class AgreeButton_pressed implements View.OnClickListener
    {
        public void onClick( View view )
        {
            if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
            {
                ButtonWithInfo ButtonWithInfoView = (ButtonWithInfo) view;
                ButtonWithInfoView.setupScriptInfo();
            }
            ScriptState.CallFunction( "void LaunchTerms_Gen_AgreeButton_pressed()" );
        }
    }



} // class LaunchTerms_Gen
