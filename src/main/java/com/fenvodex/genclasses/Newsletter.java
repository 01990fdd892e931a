/*
 * Subclass of Newsletter_Gen whose back button navigates to the MainMenu screen by name.
 */
package com.fenvodex.genclasses;

import com.qualador.dreamphone.Functions;
import com.fenvodex.autogen.Newsletter_Gen;

public class Newsletter extends Newsletter_Gen {

    @Override
    public void onBackPressed() {
        Functions.GoToScreen("MainMenu");
    }
}
