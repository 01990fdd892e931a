// Stand-in for Amazon in-app purchasing v1 (com.amazon.inapp.purchasing), a billing service:
// the position in the purchase history from which updates are asked.
package com.amazon.inapp.purchasing;

public final class Offset {
	public static final Offset BEGINNING = new Offset();

	private Offset() {
	}
}
