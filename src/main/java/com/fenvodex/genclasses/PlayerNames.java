/*
 * Subclass of PlayerNames_Gen whose back button returns to the HowManyPlayers screen by name.
 */
package com.fenvodex.genclasses;

import com.qualador.dreamphone.Functions;
import com.fenvodex.autogen.PlayerNames_Gen;

public class PlayerNames extends PlayerNames_Gen {

    @Override
    public void onBackPressed() {
        Functions.GoToScreen("HowManyPlayers");
    }
}
