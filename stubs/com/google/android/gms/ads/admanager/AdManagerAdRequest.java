// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest, not the real SDK.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

/** The stand-in decides loads from the ad unit id and the network alone; mediation extras change nothing. */
public final class AdManagerAdRequest {
    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
