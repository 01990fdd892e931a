/*
 * Subclass of Text_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.Text_Gen;

public class Text extends Text_Gen {
}
