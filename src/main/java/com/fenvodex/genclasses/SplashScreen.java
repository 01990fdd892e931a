/*
 * Subclass of SplashScreen_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.SplashScreen_Gen;

public class SplashScreen extends SplashScreen_Gen {
}
