// Stand-in for the Parse SDK (com.parse): a plain stand-in.
package com.parse;

public class ParseACL {
	/**
	 * Ignored here; real Parse applies it to new objects.
	 */
	public static void setDefaultACL(ParseACL acl, boolean withAccessForCurrentUser) {
	}
}
