/*
 * Subclass of Phonebook_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.Phonebook_Gen;

public class Phonebook extends Phonebook_Gen {
}
