// Stand-in for an InMobi SDK internal class, not the real SDK: counts the clicks it is sent.
package com.inmobi.media;

import android.view.View;

public final class c7_2 {
    public int clicks;
    public q6_2 lastAsset;
    public View lastView;

    public static void a(c7_2 target, q6_2 asset, View view) {
        target.clicks++;
        target.lastAsset = asset;
        target.lastView = view;
    }
}
