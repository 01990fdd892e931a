/*
 * Subclass of CustomiseRandomCaller_Gen whose back button opens the Settings screen by name
 * through Functions.GoToScreen.
 */
package com.fenvodex.genclasses;

import com.qualador.dreamphone.Functions;
import com.fenvodex.autogen.CustomiseRandomCaller_Gen;

public class CustomiseRandomCaller extends CustomiseRandomCaller_Gen {

    @Override
    public void onBackPressed() {
        Functions.GoToScreen("Settings");
    }

}
