/*
 * Subclass of Spinner_Gen whose back button returns to the PlayerNames screen by name.
 */
package com.fenvodex.genclasses;

import com.qualador.dreamphone.Functions;
import com.fenvodex.autogen.Spinner_Gen;

public class Spinner extends Spinner_Gen {

    @Override
    public void onBackPressed() {
        Functions.GoToScreen("PlayerNames");
    }
}
