/*
 * An image button that passes a HashMap stored as its view tag to native code. setupScriptInfo
 * first calls the native prepare step and then hands each entry to the native setter that matches
 * the value's runtime type.
 */
package com.fenvodex.autogen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ButtonWithInfo extends ImageButton {
	public ButtonWithInfo(Context context) {
		super(context);

	}

	public ButtonWithInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ButtonWithInfo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setupScriptInfo(){
		if(getTag() != null)
		if(getTag().getClass() == HashMap.class){
			HashMap<String, Object> info = (HashMap)getTag();
			// Prepare runs once, before any of the Add calls for this tag.
			PrepareScriptInfoNative();
			Set set = info.keySet();
			Iterator iter = set.iterator();
			while(iter.hasNext()){
				// Keys are cast to String, so a key of any other type throws ClassCastException
				// partway through the loop.
				String key = (String)iter.next();
				Object o = info.get(key);
				// Values that are null or of any type not tested here, such as Boolean, are
				// skipped silently.
				if(o instanceof String){
					String s = (String)o;
					AddScriptInfoStringNative(key, s);
				}
				else if(o instanceof Float){
					Float f = (Float)o;
					// Boxed values are unboxed into the primitive parameter of the native method.
					AddScriptInfoFloatNative(key, f);
				}
				else if(o instanceof Double){
					Double d = (Double)o;
					AddScriptInfoDoubleNative(key, d);
				}
				else if(o instanceof Integer){
					Integer i = (Integer)o;
					AddScriptInfoIntNative(key, i);
				}
				else if(o instanceof Long){
					Long i = (Long)o;
					AddScriptInfoLongNative(key, i);
				}
			}
		}
	}
	
    private native void PrepareScriptInfoNative();
    private native void AddScriptInfoStringNative(String name, String s);
    private native void AddScriptInfoFloatNative(String name, float f);
    private native void AddScriptInfoDoubleNative(String name, double d);
    private native void AddScriptInfoIntNative(String name, int i);
    private native void AddScriptInfoLongNative(String name, long l);
}
