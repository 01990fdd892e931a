/*
 * Subclass of SelectLanguage_Gen whose back button calls the script function void Back() via
 * ScriptState.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.ScriptState;
import com.fenvodex.autogen.SelectLanguage_Gen;

public class SelectLanguage extends SelectLanguage_Gen {

    @Override
    public void onBackPressed() {
        ScriptState.CallFunction("void Back()");
    }
}
