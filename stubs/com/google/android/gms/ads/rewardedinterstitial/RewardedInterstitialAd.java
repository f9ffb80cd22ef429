// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd, not the real SDK.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAd extends FullScreenAd {
    private RewardedInterstitialAd() {
    }

    /**
     * The request goes unused here, unlike the SDK, which sends its targeting with the ad request.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, RewardedInterstitialAdLoadCallback callback) {
        answerLoad(context, adUnitId, callback, new RewardedInterstitialAd());
    }

    /** As an interstitial, with the reward (1 "reward") given between the impression and the dismissal. */
    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        present(listener == null ? null : new Runnable() {
            @Override
            public void run() {
                listener.onUserEarnedReward(new RewardItem());
            }
        });
    }
}
