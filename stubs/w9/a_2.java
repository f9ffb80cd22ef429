// Stand-in for an AdColony adapter class, not the real SDK: keeps the two flags and bundles them.
package w9;

import android.os.Bundle;

public final class a_2 {
    public static boolean bArg;
    public static boolean cArg;

    public static Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("b", bArg);
        bundle.putBoolean("c", cArg);
        return bundle;
    }

    public static void b(boolean value) {
        bArg = value;
    }

    public static void c(boolean value) {
        cArg = value;
    }
}
