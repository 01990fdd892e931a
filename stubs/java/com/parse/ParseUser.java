// Stand-in for the Parse SDK (com.parse): a plain stand-in.
package com.parse;

public class ParseUser {
	/**
	 * Unlike Parse, no anonymous user is made.
	 */
	public static void enableAutomaticUser() {
	}
}
