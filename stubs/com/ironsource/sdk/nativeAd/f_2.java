// Stand-in for an ironSource SDK internal class, not the real SDK: counts the clicks it is sent.
package com.ironsource.sdk.nativeAd;

public final class f_2 {
    public int clicks;
    public b_2 lastAsset;

    public static void a(f_2 target, b_2 asset) {
        target.clicks++;
        target.lastAsset = asset;
    }

    public static final class b_2 {
    }
}
