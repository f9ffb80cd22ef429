// Stand-in for the Google Mobile Ads SDK (not the real SDK): load and show behaviour shared by its ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    static final String DOMAIN = "com.google.android.gms.ads";

    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Why a load fails: code 1 for an empty ad unit id, 2 without an active network; null if it succeeds. */
    static LoadAdError loadError(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(1, "Invalid request: empty ad unit id", DOMAIN);
        }
        // The real SDK fetches the ad from its servers; here any non-empty unit id with an active
        // network succeeds, and no request is made.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return new LoadAdError(2, "Network error: no active network", DOMAIN);
        }
        return null;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Decides the outcome now and reports it later on the main looper. */
    protected static <AdT> void answerLoad(Context context, String adUnitId, final AdLoadCallback<AdT> callback, final AdT ad) {
        final LoadAdError error = loadError(context, adUnitId);
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onAdFailedToLoad(error);
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    /**
     * Plays the ad as if the user watched it and closed it: shown, impression, reward (if any),
     * dismissed. An ad shows once; showing it again reports a failure with code 1.
     */
    protected void present(final Runnable reward) {
        final boolean again = shown;
        shown = true;
        post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback cb = callback;
                if (again) {
                    if (cb != null) {
                        cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                    }
                    return;
                }
                if (cb != null) {
                    // Unlike the real SDK, where dismissal waits for the user, every callback here
                    // runs back to back in one posted task.
                    cb.onAdShowedFullScreenContent();
                    cb.onAdImpression();
                }
                if (reward != null) {
                    reward.run();
                }
                if (cb != null) {
                    cb.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
