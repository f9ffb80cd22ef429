// Stand-in for the Tapjoy mediation adapter, not the real SDK.
package com.google.ads.mediation.tapjoy;

import android.os.Bundle;

/**
 * Builds mediation extras: setDebug keeps one flag, which each build() call puts into a new Bundle
 * under the key "debug".
 */
public final class TapjoyAdapter {
    public static final class TapjoyExtrasBundleBuilder {
        private boolean debug;

        public TapjoyExtrasBundleBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("debug", debug);
            return bundle;
        }
    }
}
