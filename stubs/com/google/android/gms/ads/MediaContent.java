// Stand-in for the Google Mobile Ads SDK's MediaContent, not the real SDK.
package com.google.android.gms.ads;

public final class MediaContent {
    private final boolean hasVideoContent;
    private final VideoController videoController = new VideoController();

    public MediaContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public boolean hasVideoContent() {
        return hasVideoContent;
    }
}
