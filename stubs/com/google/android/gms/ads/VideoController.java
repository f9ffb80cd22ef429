// Stand-in for the Google Mobile Ads SDK's VideoController, not the real SDK.
package com.google.android.gms.ads;

/** The stand-in plays no video, so no lifecycle callback is ever called. */
public final class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
