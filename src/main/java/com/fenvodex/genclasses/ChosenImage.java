/*
 * Subclass of ChosenImage_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.ChosenImage_Gen;

public class ChosenImage extends ChosenImage_Gen {
}
