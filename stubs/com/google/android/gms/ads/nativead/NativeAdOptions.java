// Stand-in for the Google Mobile Ads SDK's NativeAdOptions, not the real SDK.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** The stand-in plays no video, so the options change nothing. */
public final class NativeAdOptions {
    public static final class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
