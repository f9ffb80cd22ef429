// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads), not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    // The ad the next successful load hands out; set by a test, used once.
    private static NativeAd nextNativeAd;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Test hook: the next successful load delivers this ad; after it, loads deliver a headline-only ad again. */
    public static void setNextNativeAd(NativeAd ad) {
        nextNativeAd = ad;
    }

    /** Answers later on the main looper: onAdFailedToLoad (code 1 or 2), or the native ad then onAdLoaded. */
    public void loadAd(AdManagerAdRequest request) {
        // The request is ignored here, while the real SDK sends it to its servers; the stub fails
        // or succeeds from the unit id and the network alone.
        final LoadAdError error = FullScreenAd.loadError(builder.context, builder.adUnitId);
        FullScreenAd.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = builder.adListener;
                if (error != null) {
                    if (listener != null) {
                        listener.onAdFailedToLoad(error);
                    }
                    return;
                }
                NativeAd ad = nextNativeAd != null ? nextNativeAd
                        : new NativeAd("Test ad", null, null, null, null, null, null, null, null);
                nextNativeAd = null;
                if (builder.nativeAdListener != null) {
                    builder.nativeAdListener.onNativeAdLoaded(ad);
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /**
         * The options are dropped, while the real builder applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
