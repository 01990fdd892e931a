/*
 * Subclass of LaunchTerms_Gen with no members of its own; all behaviour is inherited.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.LaunchTerms_Gen;

public class LaunchTerms extends LaunchTerms_Gen {
}
