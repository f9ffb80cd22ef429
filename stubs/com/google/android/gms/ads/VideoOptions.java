// Stand-in for the Google Mobile Ads SDK's VideoOptions, not the real SDK.
package com.google.android.gms.ads;

/** The stand-in plays no video, so the options change nothing. */
public final class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
