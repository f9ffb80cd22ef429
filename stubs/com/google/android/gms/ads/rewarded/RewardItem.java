// Stand-in for the Google Mobile Ads SDK's RewardItem, not the real SDK.
package com.google.android.gms.ads.rewarded;

/** The reward of a watched rewarded ad; the app reads none of its details. */
public final class RewardItem {
}
