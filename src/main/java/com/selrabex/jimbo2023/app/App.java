/*
 * onCreate stores the application context in a static field before creating the AppOpenManager and
 * starting its first load, so loadAd and every static accessor depend on onCreate having run. The
 * manager keeps whatever ad the load callback delivers; showAdIfAvailable either shows it, handing
 * the listener to AppOpenAdCallback, or calls the listener at once. getAppContext and
 * AppContextProvider return the same stored context.
 */
package com.selrabex.jimbo2023.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.jimbo2023.app.ui.splash.SplashAdCompleteListener;

import config.AdConfig;

/**
 * The application. It keeps the application context for code that has no context of its own and
 * owns the app open ad manager, which starts loading when the app is created.
 */
public final class App extends Application {
    private static Context appContext;
    /**
     * Null until onCreate, which creates it once per process.
     */
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before loadAd below, which passes appContext to AppOpenAd.load.
        appContext = getApplicationContext();
        appOpenManager = new AppOpenManager();
        appOpenManager.loadAd();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }

    /** Gives the application context to code that cannot reach App's own accessor. */
    public static final class AppContextProvider {
        public static Context getContext() {
            return appContext;
        }
    }

    /** Told when an ad flow has ended, whether or not an ad was shown. */
    public interface AdCompleteListener {
        void onAdComplete();
    }

    /**
     * Holds at most one loaded app open ad. A failed load leaves it empty, and AppOpenAdCallback
     * clears it and loads the next one once the ad is gone.
     */
    public static final class AppOpenManager {
        /**
         * Replaced by each successful load and set to null by a failed one.
         */
        private AppOpenAd appOpenAd;

        public void loadAd() {
            AppOpenAd.load(appContext, AdConfig.admobAppOpenAdUnitId(), new AdManagerAdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load drops any earlier ad too, so showAdIfAvailable then
                            // calls the listener without showing anything.
                            appOpenAd = null;
                        }
                    });
        }

        /**
         * Lets code holding a manager replace or clear its ad; passing null makes the next
         * showAdIfAvailable go straight to the listener.
         */
        public static void setAppOpenAd(AppOpenManager manager, AppOpenAd ad) {
            manager.appOpenAd = ad;
        }

        /**
         * Shows the loaded ad, and the listener is called once it is dismissed or fails to show.
         * With no ad loaded the listener is called at once.
         */
        public void showAdIfAvailable(Activity activity, SplashAdCompleteListener listener) {
            if (this.appOpenAd == null) {
                listener.onAdComplete();
                return;
            }
            // The callback is set before show, so the dismiss and failure events of this showing
            // reach the listener.
            this.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this, listener));
            this.appOpenAd.show(activity);
        }
    }
}
