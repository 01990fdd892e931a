// Stand-in for the Parse SDK (com.parse): a plain stand-in.
package com.parse;

import android.content.Intent;

public class ParseAnalytics {
	/**
	 * Records nothing; Parse's logs an app-open event.
	 */
	public static void trackAppOpened(Intent intent) {
	}
}
