package com.fenvodex.autogen;

import android.view.View;
import android.widget.ImageView;

/**
 * Fragment for the player-count screen, built in code on a 320 by 480 layout grid. The count, help
 * and background images are chosen per language, the count and help buttons call script functions,
 * and Back pushes the main menu.
 */
public class HowManyPlayers_Gen extends GeneratedFragmentBase
{
	/**
	 * Kept so onDestroyView can remove the same listener instance that was added; null until
	 * onCreateView runs.
	 */
	FragmentPreDrawListener m_PreDrawListener;
	
	/**
	 * Builds the whole view tree. Every Rect is (left, top, right, bottom) in that grid, so
	 * Rect(130, 144, 319, 233) is 189 wide and 89 high. Each container's constructor and its
	 * addSubview call take the same flag set, so the two must change together.
	 */
	protected android.view.View createView(final HowManyPlayers_Gen controller)
	{

		// Create the main view.
		
		ContainerView RootView = new com.fenvodex.autogen.ContainerView(controller.getContext(), new android.graphics.Rect(0, 0, 320, 480), "RootView", java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
		((ContainerView)RootView).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
		// Like every ColorDrawable(0xffffff) in this method, the background just set has a zero
		// alpha byte and is fully transparent; padding is zero throughout.
		android.graphics.Rect init_RootView_padding = new android.graphics.Rect(0, 0, 0, 0);
		((ContainerView)RootView).setPadding(init_RootView_padding.left, init_RootView_padding.top, init_RootView_padding.right, init_RootView_padding.bottom);
		
		// Create Background
		
		{
			// Calculate language-specific data.
			
			ImageView Background = new ImageView(controller.getContext());
			// The key names a drawable for the selected language, which is then looked up by name
			// at run time.
			int Background_imageID;
			String Background_imageString = com.fenvodex.autogen.AppendLanguage.languageSelectedStringForKey("bg_mainmenu");
			// getIdentifier returns 0 when no drawable of that name exists; the image is then left
			// empty and nothing fails here.
			Background_imageID = controller.getContext().getResources().getIdentifier(Background_imageString, "drawable", controller.getContext().getPackageName());
			((ImageView)Background).setImageResource(Background_imageID);
			((ImageView)Background).setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
			((ImageView)Background).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
			// The layout rect below is 321 by 482, one unit wider and two units taller than the
			// 320 by 480 root.
			android.graphics.Rect init_Background_padding = new android.graphics.Rect(0, 0, 0, 0);
			((ImageView)Background).setPadding(init_Background_padding.left, init_Background_padding.top, init_Background_padding.right, init_Background_padding.bottom);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams Background_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(0, 0, 321, 482));
			((ImageView)Background).setLayoutParams(Background_layoutParams);
			
			// Add View to RootView object.
			
			((ContainerView)RootView).addSubview(Background, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "Background");
		}
		
		// Create ManyPlayersText
		
		{
			// The label sits at Rect(29, 114, 291, 154), a 262 by 40 box, in opaque white text.
			// Its flags list VariableWidth and VariableHeight but no fixed edge.
			com.fenvodex.autogen.LabelWithInfo ManyPlayersText = new com.fenvodex.autogen.LabelWithInfo(controller.getContext());
			((LabelWithInfo)ManyPlayersText).setText("How Many Players?");
			((LabelWithInfo)ManyPlayersText).setTextColor(android.graphics.Color.argb(255, (int) 255, (int) 255, (int) 255));
			// Typeface and size both come from the base class's "Default" font entry.
			GeneratedFragmentBase.FontInfo fontInfo_ManyPlayersText = controller.getFont("Default");
			((LabelWithInfo)ManyPlayersText).setTypeface(fontInfo_ManyPlayersText.Font);
			((LabelWithInfo)ManyPlayersText).setTextSize(fontInfo_ManyPlayersText.Size);
			((LabelWithInfo)ManyPlayersText).setGravity(android.view.Gravity.CENTER);
			((LabelWithInfo)ManyPlayersText).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
			android.graphics.Rect init_ManyPlayersText_padding = new android.graphics.Rect(0, 0, 0, 0);
			((LabelWithInfo)ManyPlayersText).setPadding(init_ManyPlayersText_padding.left, init_ManyPlayersText_padding.top, init_ManyPlayersText_padding.right, init_ManyPlayersText_padding.bottom);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams ManyPlayersText_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(29, 114, 291, 154));
			((LabelWithInfo)ManyPlayersText).setLayoutParams(ManyPlayersText_layoutParams);
			
			// Add View to RootView object.
			
			((ContainerView)RootView).addSubview(ManyPlayersText, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "ManyPlayersText");
		}
		
		// Create ButtonsContainer
		
		{
			// Full-screen layer holding the four count buttons. It spans the root from (0, 0), so
			// its children's rects read as root coordinates.
			com.fenvodex.autogen.ContainerView ButtonsContainer = new com.fenvodex.autogen.ContainerView(controller.getContext(), new android.graphics.Rect(0, 0, 320, 480), "ButtonsContainer", java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
			((ContainerView)ButtonsContainer).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
			android.graphics.Rect init_ButtonsContainer_padding = new android.graphics.Rect(0, 0, 0, 0);
			((ContainerView)ButtonsContainer).setPadding(init_ButtonsContainer_padding.left, init_ButtonsContainer_padding.top, init_ButtonsContainer_padding.right, init_ButtonsContainer_padding.bottom);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams ButtonsContainer_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(0, 0, 320, 480));
			((ContainerView)ButtonsContainer).setLayoutParams(ButtonsContainer_layoutParams);
			
			// Add View to RootView object.
			
			((ContainerView)RootView).addSubview(ButtonsContainer, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "ButtonsContainer");
			
			// Create One
			
			{
				// Each button slot is 189 by 89, and the slots start at tops 144, 211, 276 and
				// 340. Each one therefore overlaps the previous one by 22 to 25 units, and the
				// later slot is added later. The rect passed to the constructor must equal the one
				// in the layout params.
				com.fenvodex.autogen.ContainerView One = new com.fenvodex.autogen.ContainerView(controller.getContext(), new android.graphics.Rect(130, 144, 319, 233), "One", java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None));
				((ContainerView)One).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
				android.graphics.Rect init_One_padding = new android.graphics.Rect(0, 0, 0, 0);
				((ContainerView)One).setPadding(init_One_padding.left, init_One_padding.top, init_One_padding.right, init_One_padding.bottom);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams One_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(130, 144, 319, 233));
				((ContainerView)One).setLayoutParams(One_layoutParams);
				
				// Add One to ButtonsContainer object.
				
				((ContainerView)ButtonsContainer).addSubview(One, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None), "One");
				
				// Create view_5
				
				{
					// Calculate language-specific data.
					
					com.fenvodex.autogen.ButtonWithInfo view_5 = new com.fenvodex.autogen.ButtonWithInfo(controller.getContext());
					// The image key for this slot is button_noplayer_1; the other slots use _2 to
					// _4 in the same top-to-bottom order.
					int view_5_imageID;
					String view_5_imageString = com.fenvodex.autogen.AppendLanguage.languageSelectedStringForKey("button_noplayer_1");
					view_5_imageID = controller.getContext().getResources().getIdentifier(view_5_imageString, "drawable", controller.getContext().getPackageName());
					((ImageView)view_5).setImageResource(view_5_imageID);
					((ButtonWithInfo)view_5).setOnClickListener(new view_5_pressed());
					((ImageView)view_5).setScaleType(android.widget.ImageView.ScaleType.CENTER);
					((ImageView)view_5).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
					android.graphics.Rect init_view_5_padding = new android.graphics.Rect(0, 0, 0, 0);
					((ImageView)view_5).setPadding(init_view_5_padding.left, init_view_5_padding.top, init_view_5_padding.right, init_view_5_padding.bottom);
					
					
					// Create View layout parameters.
					
					ContainerView.LayoutParams view_5_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(0, 0, 189, 89));
					((ImageView)view_5).setLayoutParams(view_5_layoutParams);
					
					// Add View to One object.
					
					((ContainerView)One).addSubview(view_5, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
				}
			}
			
			// Create Two
			
			{
				com.fenvodex.autogen.ContainerView Two = new com.fenvodex.autogen.ContainerView(controller.getContext(), new android.graphics.Rect(130, 211, 319, 300), "Two", java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None));
				((ContainerView)Two).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
				android.graphics.Rect init_Two_padding = new android.graphics.Rect(0, 0, 0, 0);
				((ContainerView)Two).setPadding(init_Two_padding.left, init_Two_padding.top, init_Two_padding.right, init_Two_padding.bottom);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams Two_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(130, 211, 319, 300));
				((ContainerView)Two).setLayoutParams(Two_layoutParams);
				
				// Add Two to ButtonsContainer object.
				
				((ContainerView)ButtonsContainer).addSubview(Two, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None), "Two");
				
				// Create view_7
				
				{
					// Calculate language-specific data.
					
					com.fenvodex.autogen.ButtonWithInfo view_7 = new com.fenvodex.autogen.ButtonWithInfo(controller.getContext());
					int view_7_imageID;
					String view_7_imageString = com.fenvodex.autogen.AppendLanguage.languageSelectedStringForKey("button_noplayer_2");
					view_7_imageID = controller.getContext().getResources().getIdentifier(view_7_imageString, "drawable", controller.getContext().getPackageName());
					((ImageView)view_7).setImageResource(view_7_imageID);
					((ButtonWithInfo)view_7).setOnClickListener(new view_7_pressed());
					((ImageView)view_7).setScaleType(android.widget.ImageView.ScaleType.CENTER);
					((ImageView)view_7).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
					android.graphics.Rect init_view_7_padding = new android.graphics.Rect(0, 0, 0, 0);
					((ImageView)view_7).setPadding(init_view_7_padding.left, init_view_7_padding.top, init_view_7_padding.right, init_view_7_padding.bottom);
					
					
					// Create View layout parameters.
					
					ContainerView.LayoutParams view_7_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(0, 0, 189, 89));
					((ImageView)view_7).setLayoutParams(view_7_layoutParams);
					
					// Add View to Two object.
					
					((ContainerView)Two).addSubview(view_7, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
				}
			}
			
			// Create Three
			
			{
				com.fenvodex.autogen.ContainerView Three = new com.fenvodex.autogen.ContainerView(controller.getContext(), new android.graphics.Rect(130, 276, 319, 365), "Three", java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None));
				((ContainerView)Three).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
				android.graphics.Rect init_Three_padding = new android.graphics.Rect(0, 0, 0, 0);
				((ContainerView)Three).setPadding(init_Three_padding.left, init_Three_padding.top, init_Three_padding.right, init_Three_padding.bottom);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams Three_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(130, 276, 319, 365));
				((ContainerView)Three).setLayoutParams(Three_layoutParams);
				
				// Add Three to ButtonsContainer object.
				
				((ContainerView)ButtonsContainer).addSubview(Three, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None), "Three");
				
				// Create view_9
				
				{
					// Calculate language-specific data.
					
					com.fenvodex.autogen.ButtonWithInfo view_9 = new com.fenvodex.autogen.ButtonWithInfo(controller.getContext());
					int view_9_imageID;
					String view_9_imageString = com.fenvodex.autogen.AppendLanguage.languageSelectedStringForKey("button_noplayer_3");
					view_9_imageID = controller.getContext().getResources().getIdentifier(view_9_imageString, "drawable", controller.getContext().getPackageName());
					((ImageView)view_9).setImageResource(view_9_imageID);
					((ButtonWithInfo)view_9).setOnClickListener(new view_9_pressed());
					((ImageView)view_9).setScaleType(android.widget.ImageView.ScaleType.CENTER);
					((ImageView)view_9).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
					android.graphics.Rect init_view_9_padding = new android.graphics.Rect(0, 0, 0, 0);
					((ImageView)view_9).setPadding(init_view_9_padding.left, init_view_9_padding.top, init_view_9_padding.right, init_view_9_padding.bottom);
					
					
					// Create View layout parameters.
					
					ContainerView.LayoutParams view_9_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(0, 0, 189, 89));
					((ImageView)view_9).setLayoutParams(view_9_layoutParams);
					
					// Add View to Three object.
					
					((ContainerView)Three).addSubview(view_9, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
				}
			}
			
			// Create Four
			
			{
				com.fenvodex.autogen.ContainerView Four = new com.fenvodex.autogen.ContainerView(controller.getContext(), new android.graphics.Rect(130, 340, 319, 429), "Four", java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None));
				((ContainerView)Four).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
				android.graphics.Rect init_Four_padding = new android.graphics.Rect(0, 0, 0, 0);
				((ContainerView)Four).setPadding(init_Four_padding.left, init_Four_padding.top, init_Four_padding.right, init_Four_padding.bottom);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams Four_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(130, 340, 319, 429));
				((ContainerView)Four).setLayoutParams(Four_layoutParams);
				
				// Add Four to ButtonsContainer object.
				
				((ContainerView)ButtonsContainer).addSubview(Four, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None), "Four");
				
				// Create view_11
				
				{
					// Calculate language-specific data.
					
					com.fenvodex.autogen.ButtonWithInfo view_11 = new com.fenvodex.autogen.ButtonWithInfo(controller.getContext());
					int view_11_imageID;
					String view_11_imageString = com.fenvodex.autogen.AppendLanguage.languageSelectedStringForKey("button_noplayer_4");
					view_11_imageID = controller.getContext().getResources().getIdentifier(view_11_imageString, "drawable", controller.getContext().getPackageName());
					((ImageView)view_11).setImageResource(view_11_imageID);
					((ButtonWithInfo)view_11).setOnClickListener(new view_11_pressed());
					((ImageView)view_11).setScaleType(android.widget.ImageView.ScaleType.CENTER);
					((ImageView)view_11).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
					android.graphics.Rect init_view_11_padding = new android.graphics.Rect(0, 0, 0, 0);
					((ImageView)view_11).setPadding(init_view_11_padding.left, init_view_11_padding.top, init_view_11_padding.right, init_view_11_padding.bottom);
					
					
					// Create View layout parameters.
					
					ContainerView.LayoutParams view_11_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(0, 0, 189, 89));
					((ImageView)view_11).setLayoutParams(view_11_layoutParams);
					
					// Add View to Four object.
					
					((ContainerView)Four).addSubview(view_11, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
				}
			}
		}
		
		// Create Back
		
		{
			// Back is 32 by 32 at the top-left corner with FixedLeft and FixedTop, and its button
			// fills the whole container.
			com.fenvodex.autogen.ContainerView Back = new com.fenvodex.autogen.ContainerView(controller.getContext(), new android.graphics.Rect(0, 0, 32, 32), "Back", java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop));
			((ContainerView)Back).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
			android.graphics.Rect init_Back_padding = new android.graphics.Rect(0, 0, 0, 0);
			((ContainerView)Back).setPadding(init_Back_padding.left, init_Back_padding.top, init_Back_padding.right, init_Back_padding.bottom);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams Back_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(0, 0, 32, 32));
			((ContainerView)Back).setLayoutParams(Back_layoutParams);
			
			// Add View to RootView object.
			
			((ContainerView)RootView).addSubview(Back, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop), "Back");
			
			// Create view_13
			
			{
				// Calculate language-specific data.
				
				com.fenvodex.autogen.ButtonWithInfo view_13 = new com.fenvodex.autogen.ButtonWithInfo(controller.getContext());
				int view_13_imageID;
				// Unlike the other buttons, this one's handler navigates in Java instead of
				// calling a script.
				String view_13_imageString = com.fenvodex.autogen.AppendLanguage.languageSelectedStringForKey("button_back");
				view_13_imageID = controller.getContext().getResources().getIdentifier(view_13_imageString, "drawable", controller.getContext().getPackageName());
				((ImageView)view_13).setImageResource(view_13_imageID);
				((ButtonWithInfo)view_13).setOnClickListener(new view_13_pressed());
				((ImageView)view_13).setScaleType(android.widget.ImageView.ScaleType.CENTER);
				((ImageView)view_13).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
				android.graphics.Rect init_view_13_padding = new android.graphics.Rect(0, 0, 0, 0);
				((ImageView)view_13).setPadding(init_view_13_padding.left, init_view_13_padding.top, init_view_13_padding.right, init_view_13_padding.bottom);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams view_13_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(0, 0, 32, 32));
				((ImageView)view_13).setLayoutParams(view_13_layoutParams);
				
				// Add View to Back object.
				
				((ContainerView)Back).addSubview(view_13, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
			}
		}
		
		// Create Info
		
		{
			// Info spans 281 to 320, a 39 by 39 square flush with the right edge of the 320 grid,
			// and carries FixedTop and FixedRight.
			com.fenvodex.autogen.ContainerView Info = new com.fenvodex.autogen.ContainerView(controller.getContext(), new android.graphics.Rect(281, 0, 320, 39), "Info", java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedRight));
			((ContainerView)Info).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
			android.graphics.Rect init_Info_padding = new android.graphics.Rect(0, 0, 0, 0);
			((ContainerView)Info).setPadding(init_Info_padding.left, init_Info_padding.top, init_Info_padding.right, init_Info_padding.bottom);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams Info_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(281, 0, 320, 39));
			((ContainerView)Info).setLayoutParams(Info_layoutParams);
			
			// Add View to RootView object.
			
			((ContainerView)RootView).addSubview(Info, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedRight), "Info");
			
			// Create view_15
			
			{
				// Calculate language-specific data.
				
				com.fenvodex.autogen.ButtonWithInfo view_15 = new com.fenvodex.autogen.ButtonWithInfo(controller.getContext());
				int view_15_imageID;
				String view_15_imageString = com.fenvodex.autogen.AppendLanguage.languageSelectedStringForKey("button_help");
				view_15_imageID = controller.getContext().getResources().getIdentifier(view_15_imageString, "drawable", controller.getContext().getPackageName());
				((ImageView)view_15).setImageResource(view_15_imageID);
				((ButtonWithInfo)view_15).setOnClickListener(new view_15_pressed());
				((ImageView)view_15).setScaleType(android.widget.ImageView.ScaleType.CENTER);
				((ImageView)view_15).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
				android.graphics.Rect init_view_15_padding = new android.graphics.Rect(0, 0, 0, 0);
				((ImageView)view_15).setPadding(init_view_15_padding.left, init_view_15_padding.top, init_view_15_padding.right, init_view_15_padding.bottom);
				
				
				// Create View layout parameters.
				
				ContainerView.LayoutParams view_15_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(0, 0, 39, 39));
				((ImageView)view_15).setLayoutParams(view_15_layoutParams);
				
				// Add View to Info object.
				
				((ContainerView)Info).addSubview(view_15, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None), "View");
			}
		}
		
		// Create MovieContainer
		
		{
			// Full-screen layer with no children here. It is added after every other view and set
			// non-clickable, so it is not marked as a clickable View over the buttons.
			com.fenvodex.autogen.ContainerView MovieContainer = new com.fenvodex.autogen.ContainerView(controller.getContext(), new android.graphics.Rect(0, 0, 320, 480), "MovieContainer", java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight));
			((ContainerView)MovieContainer).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xffffff));
			android.graphics.Rect init_MovieContainer_padding = new android.graphics.Rect(0, 0, 0, 0);
			((ContainerView)MovieContainer).setPadding(init_MovieContainer_padding.left, init_MovieContainer_padding.top, init_MovieContainer_padding.right, init_MovieContainer_padding.bottom);
			((ContainerView)MovieContainer).setClickable(false);
			
			
			// Create View layout parameters.
			
			ContainerView.LayoutParams MovieContainer_layoutParams = new com.fenvodex.autogen.ContainerView.LayoutParams(new android.graphics.Rect(0, 0, 320, 480));
			((ContainerView)MovieContainer).setLayoutParams(MovieContainer_layoutParams);
			
			// Add View to RootView object.
			
			((ContainerView)RootView).addSubview(MovieContainer, java.util.EnumSet.of(com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_None, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedTop, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedRight, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth, com.fenvodex.autogen.ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "MovieContainer");
		}
		return RootView;
	}
	
	@Override
	public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, final android.os.Bundle savedInstanceState)
	{
		// The inflater, container and saved state are not used, because the tree is built in code
		// on every call.
		android.view.View rootView = createView(this);
		// onDestroyView finds this root again through the fixed id.
		rootView.setId(k_RootViewID);
		// Setup waits for the first pre-draw, by which point the view is attached and laid out.
		FragmentPreDrawListener newObserver = new FragmentPreDrawListener(this);
		m_PreDrawListener = newObserver;
		rootView.getViewTreeObserver().addOnPreDrawListener(newObserver);
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		// findViewById also matches the view itself, so this returns the root from onCreateView.
		android.view.View rootView = getView().findViewById(k_RootViewID);
		// The listener is removed so this view tree no longer polls the weakly held fragment on
		// each draw.
		if (m_PreDrawListener != null)
		{
			rootView.getViewTreeObserver().removeOnPreDrawListener(m_PreDrawListener);
		}
		// Cleanup runs while the view still exists, before the base class finishes teardown.
		clearCallbacks(rootView);
		super.onDestroyView();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		// The fragment is registered here and again in onResume, so a start followed by a resume
		// registers it twice under the same name. onPause is the only place it is removed.
		CustomApplication.AddRunningFragment(this, "HowManyPlayers");
	}
	
	@Override
	public void onResume()
	{
		// Registers before super.onResume, which re-adds the fragment after each onPause.
		CustomApplication.AddRunningFragment(this, "HowManyPlayers");
		super.onResume();
	}
	
	@Override
	public void onPause()
	{
		// Removes the fragment before super.onPause, so it is not listed from pause until the next
		// start or resume.
		CustomApplication.RemoveRunningFragment(this, "HowManyPlayers");
		super.onPause();
	}
	
	/**
	 * Runs the one-time setup on the first pre-draw. The fragment is held weakly, so the view tree
	 * does not keep it alive.
	 */
	private static class FragmentPreDrawListener implements android.view.ViewTreeObserver.OnPreDrawListener
	{
		java.lang.ref.WeakReference<GeneratedFragmentBase> m_Fragment;
		public FragmentPreDrawListener(GeneratedFragmentBase fragment)
		
		{
			m_Fragment = new java.lang.ref.WeakReference<GeneratedFragmentBase>(fragment);
		}
		public boolean onPreDraw()
		{
			// Drawing goes ahead normally once setup is done, when the fragment has been
			// collected, or when it has no view.
			boolean shouldDraw = true;
			if (m_Fragment.get() != null)
			{
				GeneratedFragmentBase fragment = m_Fragment.get();
				// m_HasDoneSetup limits the setup to once per fragment instance.
				if (!fragment.m_HasDoneSetup && fragment.getView() != null)
				{
					// The script setup runs before setupViews, and the flag is set only after both
					// return. If either one throws, the next pre-draw tries again.
					ScriptState.CallFunction("void SetupHowManyPlayers()");
					fragment.setupViews();
					fragment.m_HasDoneSetup = true;
					// Returning false cancels this frame; the requested layout lets the next frame
					// draw the state the setup produced.
					fragment.getView().requestLayout();
					shouldDraw = false;
				}
			}
			return shouldDraw;
		}
	}

	
	/**
	 * Each click handler first lets a ButtonWithInfo prepare its script info, then calls the
	 * script function named by its string. That string must match the script's declaration
	 * exactly, including the return type and parentheses.
	 */
	private static class view_5_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// isAssignableFrom also accepts subclasses of ButtonWithInfo.
			if (com.fenvodex.autogen.ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((com.fenvodex.autogen.ButtonWithInfo)v).setupScriptInfo();
			}
			ScriptState.CallFunction("void HowManyPlayers_Gen_view_5_pressed()");
		}
	}
	
	private static class view_7_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (com.fenvodex.autogen.ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((com.fenvodex.autogen.ButtonWithInfo)v).setupScriptInfo();
			}
			ScriptState.CallFunction("void HowManyPlayers_Gen_view_7_pressed()");
		}
	}
	
	private static class view_9_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (com.fenvodex.autogen.ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((com.fenvodex.autogen.ButtonWithInfo)v).setupScriptInfo();
			}
			ScriptState.CallFunction("void HowManyPlayers_Gen_view_9_pressed()");
		}
	}
	
	private static class view_11_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (com.fenvodex.autogen.ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((com.fenvodex.autogen.ButtonWithInfo)v).setupScriptInfo();
			}
			ScriptState.CallFunction("void HowManyPlayers_Gen_view_11_pressed()");
		}
	}
	
	private static class view_13_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (com.fenvodex.autogen.ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((com.fenvodex.autogen.ButtonWithInfo)v).setupScriptInfo();
			}
			// The view's context must be a GeneratedActivityBase; any other context throws
			// ClassCastException here.
			GeneratedActivityBase activity = (com.fenvodex.autogen.GeneratedActivityBase)v.getContext();
			// A new MainMenu is created on every tap.
			com.fenvodex.genclasses.MainMenu fragment = new com.fenvodex.genclasses.MainMenu();
			activity.pushFragment(fragment, false, true);
		}
	}
	
	private static class view_15_pressed implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (com.fenvodex.autogen.ButtonWithInfo.class.isAssignableFrom(v.getClass()))
			{
				((com.fenvodex.autogen.ButtonWithInfo)v).setupScriptInfo();
			}
			ScriptState.CallFunction("void HowManyPlayers_Gen_view_15_pressed()");
		}
	}
}
