/*
 * Subclass of InGame_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.InGame_Gen;

public class InGame extends InGame_Gen {
}
