/*
 * Subclass of Contact_Gen whose constructor passes the context and fonts map unchanged to the
 * base.
 */
package com.fenvodex.genclasses;

import android.content.Context;

import com.fenvodex.autogen.Contact_Gen;

import java.util.HashMap;

public class Contact extends Contact_Gen {

    public Contact(Context context, HashMap fonts) {
        super(context, fonts);
    }
}
