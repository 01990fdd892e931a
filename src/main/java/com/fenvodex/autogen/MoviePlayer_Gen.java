/*
 * Builds a 320 by 480 screen in code, holding a full-size background image and a full-size
 * container with no children, both with transparent backgrounds. onCreateView builds the tree,
 * tags the root with k_RootViewID and attaches a pre-draw listener. On the first pass with a live
 * view, that listener runs the script function SetupMoviePlayer and setupViews, cancels that draw
 * and requests a new layout. onDestroyView detaches the listener and clears callbacks, and
 * onStart, onResume and onPause register and unregister the fragment with CustomApplication as
 * "MoviePlayer".
 */
package com.fenvodex.autogen;

import android.graphics.Color;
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

public class MoviePlayer_Gen extends GeneratedFragmentBase
{

    /**
     * Returns a ContainerView root with two children. Each child is framed by a Rect covering the
     * whole 320 by 480 design space and gets the full autosize flag set.
     */
    protected View createView(
            MoviePlayer_Gen controller )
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


            // Alpha 0 makes the root's background fully transparent, as for both children.
            RootView.setBackgroundDrawable(
                    new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
            RootView.setPadding( 0, 0, 0, 0 );


            // Create "Background" [view]
            
                ImageView                      Background = new ImageView(
                        controller.getContext()
                );
                    // AppendLanguage maps the key to a drawable name, which is resolved to a
                    // resource ID in this package and set on the view; getIdentifier gives 0 when
                    // no drawable has that name.
                    String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_green");
                    int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
                    Background.setImageResource(BackgroundID);

                    // CENTER_CROP scales the image uniformly to cover the frame, cropping any
                    // overflow.
                    Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
                
                
                Background.setBackgroundDrawable(
                        new ColorDrawable( Color.argb( 0, 255, 255, 255 ) ));
                Background.setPadding( 0, 0, 0, 0 );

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

                ContainerView.LayoutParams     MovieContainer_layoutParams = new ContainerView.LayoutParams(
                        new Rect( 0, 0, 320, 480 )
                );


                MovieContainer.setLayoutParams( MovieContainer_layoutParams );
            // Added after Background and with the same frame; it starts with no children of its
            // own.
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
     * Ignores inflater, container and savedInstanceState and rebuilds the tree through createView.
     */
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View RootView = createView( this );
        // Lets onDestroyView find this root again from getView().
        RootView.setId( k_RootViewID );


        FragmentPreDrawListener newObserver = new FragmentPreDrawListener( this );
        // Kept in a field so onDestroyView can remove this exact listener.
        this.m_PreDrawListener = newObserver;
        RootView.getViewTreeObserver().addOnPreDrawListener( newObserver );

        return RootView;

    } // onCreateView()


    public void onDestroyView()
    {
        // findViewById includes the view it is called on, so this returns the root itself when the
        // root carries k_RootViewID.
        View TeardownRootView = getView().findViewById( k_RootViewID );

        if ( this.m_PreDrawListener != null )
        {
            TeardownRootView.getViewTreeObserver().removeOnPreDrawListener( this.m_PreDrawListener );
        }

        clearCallbacks( TeardownRootView );

        super.onDestroyView();

    } // onDestroyView()


    /**
     * Holds the fragment through a WeakReference, so the registered listener does not keep the
     * fragment reachable.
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
            boolean RetVal = true;

            if ( m_Fragment.get() != null )
            {
                GeneratedFragmentBase Fragment = m_Fragment.get();

                // Setup waits for a view and runs while the flag is still false; otherwise the
                // pass returns true and draws.
                if ( !Fragment.m_HasDoneSetup && Fragment.getView() != null )
                {
                    // Run the script setup function once, before the first
                    // layout and draw, so the view hierarchy can be tweaked
                    ScriptState.CallFunction( "void SetupMoviePlayer()" );

                    Fragment.setupViews();

                    // false cancels this drawing pass, so the frame from before setup is not
                    // drawn.
                    RetVal = false;

                    // Set after setup, so every later pass skips this block.
                    Fragment.m_HasDoneSetup = true;

                    // Requests a new layout so the next pass reflects the changes setup made.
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
        // Registered after super.onStart and again in onResume, then removed in onPause.
        CustomApplication.AddRunningFragment( this, "MoviePlayer" );

    } // onStart()

    @Override
    public void onResume()
    {
        CustomApplication.AddRunningFragment( this, "MoviePlayer" );
        super.onResume();
    }

    @Override
    public void onPause()
    {
        // Removed before super.onPause; onResume adds it back.
        CustomApplication.RemoveRunningFragment( this, "MoviePlayer" );
        super.onPause();
    }

    /**
     * Assigned in onCreateView and checked in onDestroyView before the listener is removed.
     */
    FragmentPreDrawListener m_PreDrawListener;



} // class MoviePlayer_Gen
