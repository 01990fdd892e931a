/*
 * Subclass of Phoning_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.Phoning_Gen;

public class Phoning extends Phoning_Gen {
}
