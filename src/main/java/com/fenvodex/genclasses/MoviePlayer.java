/*
 * Subclass of MoviePlayer_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.MoviePlayer_Gen;

public class MoviePlayer extends MoviePlayer_Gen {
}
