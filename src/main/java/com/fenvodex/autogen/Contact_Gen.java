/*
 * Builds one 320 by 72 contact row in code: a thumbnail on the left, a name label above a number
 * label on the right, and a full-row button whose click calls a script function. The constructor
 * supplies the font map only while the view tree is built, adds the tree as this item's child and
 * then calls setupViews. The labels start with the placeholder texts NAME and NUMBER and the
 * thumbnail with one fixed drawable key.
 */
package com.fenvodex.autogen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import java.util.EnumSet;
import java.util.HashMap;

public class Contact_Gen extends GeneratedListItemBase
{
    /**
     * Static, so it reaches the context and fonts only through the controller passed in. Thumbnail
     * occupies 10 to 80 across and 1 to 69 down (70 by 68). DisplayName covers 100 to 300 by 1 to
     * 41, and PhoneNumber the same columns at 42 to 70, so the labels stack with a 1-pixel gap.
     */
    protected static View createView(Contact_Gen controller)
    {
	// Unlike ContactButton's flags, the root's set has no FixedBottom or VariableHeight.
	ContainerView RootView = new ContainerView(controller.getContext(), new Rect(0, 0, 320, 72), "RootView", EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth));
	RootView.setBackgroundDrawable(new ColorDrawable(0xffffff));
	RootView.setPadding(0, 0, 0, 0);
	LabelWithInfo DisplayName = new LabelWithInfo(controller.getContext());
	DisplayName.setText("NAME");
	// Alpha 255 makes the color opaque; both labels use the same color.
	DisplayName.setTextColor(Color.argb(255, 91, 57, 92));
	// getFont is called while the constructor still has m_FontDictionary set; the returned
	// FontInfo supplies both typeface and size.
	FontInfo fontInfo_DisplayName = controller.getFont("SmartBig");
	DisplayName.setTypeface(fontInfo_DisplayName.Font);
	DisplayName.setTextSize(fontInfo_DisplayName.Size);
	DisplayName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
	DisplayName.setBackgroundDrawable(new ColorDrawable(0xffffff));
	DisplayName.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams DisplayName_layoutParams = new ContainerView.LayoutParams(new Rect(100, 1, 300, 41));
	DisplayName.setLayoutParams(DisplayName_layoutParams);
	RootView.addSubview(DisplayName, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "DisplayName");
	ImageView Thumbnail = new ImageView(controller.getContext());
	    String ThumbnailString = AppendLanguage.languageSelectedStringForKey("boy_thumb_adam");
	    int ThumbnailID = controller.getContext().getResources().getIdentifier(ThumbnailString , "drawable", controller.getContext().getPackageName());
	Thumbnail.setImageResource(ThumbnailID);
	Thumbnail.setScaleType(ImageView.ScaleType.CENTER);
	Thumbnail.setBackgroundDrawable(new ColorDrawable(0xffffff));
	Thumbnail.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams Thumbnail_layoutParams = new ContainerView.LayoutParams(new Rect(10, 1, 80, 69));
	Thumbnail.setLayoutParams(Thumbnail_layoutParams);
	RootView.addSubview(Thumbnail, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None), "Thumbnail");
	LabelWithInfo PhoneNumber = new LabelWithInfo(controller.getContext());
	PhoneNumber.setText("NUMBER");
	PhoneNumber.setTextColor(Color.argb(255, 91, 57, 92));
	FontInfo fontInfo_PhoneNumber = controller.getFont("SmartSmall");
	PhoneNumber.setTypeface(fontInfo_PhoneNumber.Font);
	PhoneNumber.setTextSize(fontInfo_PhoneNumber.Size);
	PhoneNumber.setGravity(Gravity.LEFT|Gravity.TOP);
	PhoneNumber.setBackgroundDrawable(new ColorDrawable(0xffffff));
	PhoneNumber.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams PhoneNumber_layoutParams = new ContainerView.LayoutParams(new Rect(100, 42, 300, 70));
	PhoneNumber.setLayoutParams(PhoneNumber_layoutParams);
	RootView.addSubview(PhoneNumber, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "PhoneNumber");
	// ContactButton covers the full row rect 0, 0, 320, 72 and is added last, after the labels and
	// thumbnail.
	ButtonWithInfo ContactButton = new ButtonWithInfo(controller.getContext());
	    String ContactButtonString = AppendLanguage.languageSelectedStringForKey("row");
	    int ContactButtonID = controller.getContext().getResources().getIdentifier(ContactButtonString , "drawable", controller.getContext().getPackageName());
	ContactButton.setImageResource(ContactButtonID);
	ContactButton.setOnClickListener(new ContactButton_pressed());
	ContactButton.setScaleType(ImageView.ScaleType.CENTER);
	ContactButton.setBackgroundDrawable(new ColorDrawable(0xffffff));
	ContactButton.setPadding(0, 0, 0, 0);
	    ContainerView.LayoutParams ContactButton_layoutParams = new ContainerView.LayoutParams(new Rect(0, 0, 320, 72));
	ContactButton.setLayoutParams(ContactButton_layoutParams);
	RootView.addSubview(ContactButton, EnumSet.of(ContainerView.AutosizeFlags.AutosizeFlag_None,ContainerView.AutosizeFlags.AutosizeFlag_FixedLeft,ContainerView.AutosizeFlags.AutosizeFlag_FixedTop,ContainerView.AutosizeFlags.AutosizeFlag_FixedRight,ContainerView.AutosizeFlags.AutosizeFlag_FixedBottom,ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "ContactButton");
	return RootView;
    }

    /**
     * Non-null only during the constructor's createView call.
     */
    HashMap m_FontDictionary;

    /**
     * The font map is stored before createView because the labels call getFont there. Nulling it
     * afterwards drops this item's reference to the caller's map. setupViews runs only after the
     * tree has been added as a child.
     */
    public Contact_Gen(Context context, HashMap fonts)
    {
	super(context);
	m_FontDictionary = fonts;
	addView(createView(this));
	m_FontDictionary = null;
	setupViews();
	}

    private static class ContactButton_pressed implements View.OnClickListener
    {
	public void onClick(View view)
	{
	    // Every row calls the same fixed script function, so the call itself carries nothing about
	    // which row was tapped.
	    if (ButtonWithInfo.class.isAssignableFrom(view.getClass()))
	    {
		((ButtonWithInfo)view).setupScriptInfo();
	    }
	    ScriptState.CallFunction("void Contact_Gen_ContactButton_pressed()");
	}
    }


}
