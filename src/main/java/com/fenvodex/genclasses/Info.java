/*
 * Subclass of Info_Gen whose back button calls the script function void Back() via ScriptState.
 */
package com.fenvodex.genclasses;

import com.fenvodex.autogen.Info_Gen;
import com.fenvodex.autogen.ScriptState;

public class Info extends Info_Gen {

    @Override
    public void onBackPressed() {
        ScriptState.CallFunction("void Back()");
    }
}
