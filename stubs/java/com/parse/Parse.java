// Stand-in for the Parse SDK (com.parse), a push and analytics service that is not rebuilt:
// a plain stand-in.
package com.parse;

import android.content.Context;

public final class Parse {
	private Parse() {
	}

	public static void initialize(Context context, String applicationId, String clientKey) {
	}
}
