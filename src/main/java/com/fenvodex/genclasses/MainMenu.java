/*
 * Subclass of MainMenu_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.MainMenu_Gen;

public class MainMenu extends MainMenu_Gen {
}
