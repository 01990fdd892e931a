/*
 * Subclass of HowManyPlayers_Gen whose back button navigates to the MainMenu screen by name.
 */
package com.fenvodex.genclasses;

import com.qualador.dreamphone.Functions;
import com.fenvodex.autogen.HowManyPlayers_Gen;

public class HowManyPlayers extends HowManyPlayers_Gen {

    @Override
    public void onBackPressed() {
        Functions.GoToScreen("MainMenu");

    }
}
