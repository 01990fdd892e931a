// Stand-in for the Flurry analytics SDK (com.flurry.android.FlurryAgent): an analytics service,
// not rebuilt; a plain stand-in whose session calls do nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
	private FlurryAgent() {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
