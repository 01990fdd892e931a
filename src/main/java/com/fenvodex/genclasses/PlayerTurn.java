/*
 * Subclass of PlayerTurn_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.PlayerTurn_Gen;

public class PlayerTurn extends PlayerTurn_Gen {
}
