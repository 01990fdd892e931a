/*
 * Subclass of Keypad_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.Keypad_Gen;

public class Keypad extends Keypad_Gen {
}
