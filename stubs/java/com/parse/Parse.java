// Stand-in for the Parse SDK (com.parse), a push and analytics service that is not rebuilt:
// a plain stand-in that, as the service's library does, refuses push calls before initialize.
package com.parse;

import android.content.Context;

public final class Parse {
	private static Context application;

	private Parse() {
	}

	/**
	 * Ignores applicationId and clientKey, which real Parse needs for its server.
	 */
	public static void initialize(Context context, String applicationId, String clientKey) {
		application = context.getApplicationContext();
	}

	static void checkInitialized(Context context) {
		if (application != context.getApplicationContext()) {
			throw new RuntimeException("You must call Parse.initialize() before using the Parse library.");
		}
	}
}
