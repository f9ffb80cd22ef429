// Stand-in for view binding's findChildViewById (reached through a Vungle SDK class), not the real SDK.
package com.vungle.warren.utility;

import android.view.View;
import android.view.ViewGroup;

public final class e_2 {
    /** The first view with this id found under one of root's direct children, else null. */
    public static View o(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
