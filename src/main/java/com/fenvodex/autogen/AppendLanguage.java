/*
 * Looks up a drawable by its plain name, and if none exists, tries the name prefixed with the
 * language code stored under "CurrentLanguage" (default "en").
 */
package com.fenvodex.autogen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

public class AppendLanguage {
	public static String languageSelectedStringForKey(String key){		
		SharedPreferences settings = CustomApplication.getAppContext().getSharedPreferences(CustomApplication.getAppContext().getPackageName(), Context.MODE_PRIVATE);
		String lang = settings.getString("CurrentLanguage","en");
		
		Context ctx = CustomApplication.getAppContext();
		Resources res = ctx.getResources();
		
		int id;
		id = res.getIdentifier(key, "drawable", ctx.getPackageName());
		// For example, with key "logo" and language "fr", "fr_logo" is tried; if it also has no
		// drawable, the plain key is returned unchanged.
		if (id == 0){ //nothing found...maybe language specifier is needed?
			String tempName = lang + "_" + key;
			id = res.getIdentifier(tempName, "drawable", ctx.getPackageName());
			if(id != 0){
				key = tempName;
			}
		}
		
		return key;
	}

}
