// Stand-in for the Parse SDK (com.parse): a plain stand-in with one installation.
package com.parse;

public class ParseInstallation {
	private static final ParseInstallation current = new ParseInstallation();

	public static ParseInstallation getCurrentInstallation() {
		return current;
	}

	/**
	 * Saves nothing; Parse's uploads the installation.
	 */
	public void saveInBackground() {
	}
}
