/*
 * Builds and runs the Info screen as a fragment. createView assembles a view tree in a 320x480
 * design space: a full-size background, a header strip, a back button, a title image and two
 * containers, each image picked by a language-dependent drawable name. onCreateView registers a
 * pre-draw listener. Just before the first frame, that listener calls the script's SetupInfo, runs
 * setupViews once and cancels the frame so layout runs again first. onDestroyView removes the
 * listener and clears callbacks. onStart/onResume and onPause add and remove the fragment from the
 * application's running-fragment registry under the name "Info".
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

public class Info_Gen extends GeneratedFragmentBase
{
    /**
     * Kept so onDestroyView can unregister the same listener instance that onCreateView added; it
     * stays null until onCreateView runs.
     */
    FragmentPreDrawListener m_PreDrawListener = null;

    /**
     * Builds the view tree in code, with frames given as android Rects in (left, top, right,
     * bottom) order within a 320x480 design space. Each view gets the same Rect in its layout
     * params, and its parent receives an autosize flag set for it through addSubview.
     */
    protected View createView(Info_Gen controller)
    {
        ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0,0, 320, 480), "RootView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight) );
        // The colour's alpha byte is 00, so this background is fully transparent; every view here
        // uses the same transparent colour, so only the images show.
        RootView.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        RootView.setPadding(0, 0, 0, 0);

        ImageView Background = new ImageView(controller.getContext());
        // Image names go through AppendLanguage so the drawable chosen can depend on the selected
        // language; getIdentifier then maps that name to a resource id at runtime and returns 0
        // when the package has no drawable of that name.
        String BackgroundString = AppendLanguage.languageSelectedStringForKey("bg_blue");
        int BackgroundID = controller.getContext().getResources().getIdentifier(BackgroundString, "drawable", controller.getContext().getPackageName());
        Background.setImageResource(BackgroundID);
        // CENTER_CROP scales the image to cover the whole 320x480 frame and crops whatever
        // overflows.
        Background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Background.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        Background.setPadding(0, 0, 0, 0);
        ContainerView.LayoutParams Background_layoutParams = new ContainerView.LayoutParams(new Rect(0,0, 320, 480));
        Background.setLayoutParams(Background_layoutParams);
        RootView.addSubview(Background, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Background");

        ImageView Header = new ImageView(controller.getContext());
        String HeaderString = AppendLanguage.languageSelectedStringForKey("headerbar");
        int HeaderID = controller.getContext().getResources().getIdentifier(HeaderString, "drawable", controller.getContext().getPackageName());
        Header.setImageResource(HeaderID);
        Header.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Header.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        Header.setPadding(0, 0, 0, 0);
        // Rect(0,0,320,94) is a strip 94 high across the top; only FixedTop is set for it, unlike
        // the full-size background.
        ContainerView.LayoutParams Header_layoutParams = new ContainerView.LayoutParams(new Rect(0,0, 320, 94));
        Header.setLayoutParams(Header_layoutParams);
        RootView.addSubview(Header, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "Header");

        // A 32x32 container in the top-left corner that holds the back button, which sits at 0,0
        // inside it.
        ContainerView Back = new ContainerView(controller.getContext(), new Rect(0,0, 32, 32), "Back", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop) );
        Back.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        Back.setPadding(0, 0, 0, 0);
        ContainerView.LayoutParams Back_layoutParams = new ContainerView.LayoutParams(new Rect(0,0, 32, 32));
        Back.setLayoutParams(Back_layoutParams);
        RootView.addSubview(Back, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "Back");

        ButtonWithInfo view_4 = new ButtonWithInfo(controller.getContext());
        String view_4String = AppendLanguage.languageSelectedStringForKey("button_back");
        int view_4ID = controller.getContext().getResources().getIdentifier(view_4String, "drawable", controller.getContext().getPackageName());
        view_4.setImageResource(view_4ID);
        // The listener is a static class with no fields, so the button holds no reference to this
        // fragment.
        view_4.setOnClickListener(new view_4_pressed());
        // CENTER draws the image unscaled in the middle of the 32x32 frame.
        view_4.setScaleType(ImageView.ScaleType.CENTER);
        view_4.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        view_4.setPadding(0, 0, 0, 0);
        ContainerView.LayoutParams view_4_layoutParams = new ContainerView.LayoutParams(new Rect(0,0, 32, 32));
        view_4.setLayoutParams(view_4_layoutParams);
        Back.addSubview(view_4, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");

        ImageView view_5 = new ImageView(controller.getContext());
        String view_5String = AppendLanguage.languageSelectedStringForKey("header_info");
        int view_5ID = controller.getContext().getResources().getIdentifier(view_5String, "drawable", controller.getContext().getPackageName());
        view_5.setImageResource(view_5ID);
        view_5.setScaleType(ImageView.ScaleType.CENTER);
        view_5.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        view_5.setPadding(0, 0, 0, 0);
        // Rect(24,7,297,47) is 273 wide and 40 high, so it lies inside the 94-high header strip.
        ContainerView.LayoutParams view_5_layoutParams = new ContainerView.LayoutParams(new Rect(24,7, 297, 47));
        view_5.setLayoutParams(view_5_layoutParams);
        RootView.addSubview(view_5, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "View");

        ContainerView MovieContainer = new ContainerView(controller.getContext(), new Rect(0,0, 320, 480), "MovieContainer", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight) );
        MovieContainer.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        MovieContainer.setPadding(0, 0, 0, 0);
        MovieContainer.setClickable(false);
        ContainerView.LayoutParams MovieContainer_layoutParams = new ContainerView.LayoutParams(new Rect(0,0, 320, 480));
        MovieContainer.setLayoutParams(MovieContainer_layoutParams);
        RootView.addSubview(MovieContainer, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");

        // Rect(0,80,320,480) starts at top 80 and is 400 high, so it overlaps the lowest 14 units
        // of the header; its flags omit FixedTop, which the other full-size views have.
        ContainerView ScrollInfo = new ContainerView(controller.getContext(), new Rect(0,80, 320, 480), "ScrollInfo", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight) );
        ScrollInfo.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        ScrollInfo.setPadding(0, 0, 0, 0);
        ContainerView.LayoutParams ScrollInfo_layoutParams = new ContainerView.LayoutParams(new Rect(0,80, 320, 480));
        ScrollInfo.setLayoutParams(ScrollInfo_layoutParams);
        RootView.addSubview(ScrollInfo, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None, ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "ScrollInfo");

        return RootView;
    }

    /**
     * Static and holding only a WeakReference, so the view tree's observer does not keep the
     * fragment reachable; once the fragment is collected, onPreDraw just lets every frame draw.
     */
    private static class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
    {
        WeakReference<GeneratedFragmentBase> m_Fragment;

        public FragmentPreDrawListener(GeneratedFragmentBase fragment)
        {
            m_Fragment = new WeakReference<GeneratedFragmentBase>(fragment);
        }

        @Override
        public boolean onPreDraw()
        {
            // Returning false from onPreDraw cancels the current draw, so drawFrame stays true
            // except on the single setup pass.
            boolean drawFrame = true;
            if (m_Fragment.get() != null)
            {
                GeneratedFragmentBase fragment = m_Fragment.get();
                // m_HasDoneSetup makes setup run at most once per fragment even though the
                // listener stays registered for every later frame; while getView() is still null,
                // setup waits for a later frame.
                if (!fragment.m_HasDoneSetup && fragment.getView() != null)
                {
                        // The order is script setup first, then setupViews, then marking the
                        // fragment done.
                        ScriptState.CallFunction("void SetupInfo()");
                    fragment.setupViews();
                    fragment.m_HasDoneSetup = true;
                    // Layout is requested and this frame cancelled, so the next frame is measured
                    // and drawn with whatever setupViews changed.
                    fragment.getView().requestLayout();
                    drawFrame = false;
                }
            }

            return drawFrame;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = createView(this);

        // The fixed id lets onDestroyView find this same root again through findViewById.
        rootView.setId(k_RootViewID);

        // Script connections are set up in an OnPreDraw listener, once the first draw is about to happen.
        FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
        m_PreDrawListener = newObserver;
        rootView.getViewTreeObserver().addOnPreDrawListener(newObserver);

        return rootView;
    }

	@Override
	public void onDestroyView()
	{
        // getView() returns the view made in onCreateView, whose own id is k_RootViewID, so this
        // lookup yields that root itself.
        View rootView = getView().findViewById(k_RootViewID);
        if (m_PreDrawListener != null)
        {
            rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
        }

		// Callbacks are cleared on the root before super.onDestroyView, while the view tree still
		// exists.
		this.clearCallbacks(rootView);
		super.onDestroyView();
	}

	public void onStart() {
		super.onStart();

		// The fragment is added in both onStart and onResume but removed only in onPause, so a
		// resume after a pause registers it under "Info" again.
		CustomApplication.AddRunningFragment(this, "Info");
	}

	public void onResume() {
		// Registration happens before super.onResume here, and removal happens before
		// super.onPause below.
		CustomApplication.AddRunningFragment(this, "Info");
		super.onResume();
	}

	public void onPause() {
		CustomApplication.RemoveRunningFragment(this, "Info");
		super.onPause();
	}


    private static class view_4_pressed implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The type check lets the cast happen only for a ButtonWithInfo, so this listener can
            // be attached to any view; the script function is called either way.
            if (ButtonWithInfo.class.isAssignableFrom(v.getClass()))
            {
                ((ButtonWithInfo)v).setupScriptInfo();
            }

            ScriptState.CallFunction("void Info_Gen_view_4_pressed()");
        }
    }
}
