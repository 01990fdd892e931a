// Stand-in for the Parse SDK's PushService (com.parse): a push service, not rebuilt. It keeps
// which channels are subscribed, once Parse is initialized.
package com.parse;

import android.app.Activity;
import android.content.Context;

import java.util.Set;
import java.util.TreeSet;

public class PushService {
	private static final Set<String> channels = new TreeSet<String>();

	public static synchronized void subscribe(Context context, String channel, Class<? extends Activity> cls) {
		Parse.checkInitialized(context);
		channels.add(channel);
	}

	public static synchronized void unsubscribe(Context context, String channel) {
		Parse.checkInitialized(context);
		channels.remove(channel);
	}

	public static synchronized Set<String> getSubscriptions(Context context) {
		return new TreeSet<String>(channels);
	}

	/**
	 * Ignores both arguments; Parse's records cls as the activity a push opens.
	 */
	public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
	}
}
