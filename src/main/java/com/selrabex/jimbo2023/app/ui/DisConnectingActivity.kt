/*
 * Shows a screen that reports the connection state and lets the user either go through a
 * full-screen ad via showAd or open an exit dialog, while a native ad is loaded into its frame.
 * onCreate inflates the layout, starts the native ad load and schedules DisconnectingRunnable
 * steps: one after 1000 ms and, when a delay is configured, state 1 on the activity's handler.
 * loadAds picks one of two full-screen formats from AdConfig, sets consent options on each
 * mediation network and starts the load; with neither format enabled it goes straight to
 * changeStateToCanDisConnect. Loaded ads sit in two fields reached through companion accessors,
 * and showAd shows whichever one matches the same AdConfig checks. The binding is created in
 * onCreate and cleared in onDestroy, and most view work goes through it.
 */
package com.selrabex.jimbo2023.app.ui

import android.app.ActivityManager
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView

import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.ads.mediation.fyber.FyberMediationAdapter
import com.google.ads.mediation.inmobi.InMobiAdapter
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.ads.mediation.tapjoy.TapjoyAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.selrabex.jimbo2023.R
import com.selrabex.jimbo2023.app.App
import com.jirbo.adcolony.AdColonyAdapter
import com.unity3d.ads.metadata.MetaData
import com.vungle.warren.Vungle
import org.json.JSONException
import org.json.JSONObject
import app.ui.binding.HeaderLayoutBinding
import androidx.appcompat.widget.LinearLayoutCompat
import base.BaseActivity
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular
import app.ui.binding.LayoutBinding
import app.ui.binding.NativeAdBinding
import app.ui.listeners.ClickListener
import analytics.AnalyticsLogger
import logging.AdHolder
import config.AdConfig

/**
 * Implements OnUserEarnedRewardListener so showAd can pass the activity itself as the reward
 * listener when it shows the rewarded interstitial; the reward handler below is empty.
 */
class DisConnectingActivity : BaseActivity(), OnUserEarnedRewardListener {
    /**
     * Non-null from onCreate until onDestroy clears it; code reads it with !!, so a read after
     * onDestroy throws NullPointerException unless a surrounding try catches it.
     */
    private var binding: HeaderLayoutBinding? = null
    /**
     * The native ad currently shown in nativeAdFrame; populateNativeAdView destroys the previous
     * one before replacing it, and onDestroy destroys the last one.
     */
    private var mNativeAd: NativeAd? = null

    /**
     * Tag passed to AdHolder.logError, also by the companion methods, which reach it through their
     * activity argument.
     */
    private val logTag = "DisConnectingActivity"
    /**
     * Written only through the companion setters and read by showAd; each field stays null until
     * something stores a loaded ad.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedInterstitialAd: RewardedInterstitialAd? = null

    /** Runs the ad-load and state-1 steps; onDestroy removes what is still pending. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * Switches the screen to its disconnect-ready look when the active network uses cellular,
     * Wi-Fi or VPN transport; otherwise, including when there is no active network, the views are
     * left as they were.
     */
    private fun changeStateToCanDisConnect() {
        try {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            var currentNetwork: NetworkCapabilities? = null
            if (activeNetwork != null) {
                // getNetworkCapabilities can return null; the !! then throws, the empty catch
                // swallows it and currentNetwork stays null, which makes isInternet false.
                try {
                    currentNetwork =
                        connectivityManager.getNetworkCapabilities(activeNetwork)!!
                } catch (e: Exception) {
                }
            }
            // Any one of the three transports is enough; for example, a VPN running over Wi-Fi
            // reports both VPN and Wi-Fi transports and passes.
            val isInternet =
                currentNetwork != null && (currentNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || currentNetwork.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || currentNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
            // On a match the caption shows the disconnected string, the title is hidden and the
            // container, whose click listener runs showAd, is shown in red.
            if (isInternet) {
                binding!!.caption.text = getString(R.string.disconnected)
                binding!!.title.visibility = View.GONE
                binding!!.container.visibility = View.VISIBLE
                binding!!.container.setTextColor(Color.RED)
            }
        } catch (ex: Exception) {
            // The outer catch also covers a null binding, e.g. when a delayed step calls this
            // after onDestroy, so the failure is logged instead of crashing.
            AdHolder.logError(logTag, "changeStateToCanDisConnect", ex, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 28 WebView data cannot be shared between processes of one app, so when this
        // activity runs in a process whose name differs from the package name it gives WebView a
        // per-process data directory suffix before any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Look up the name of the process this activity runs in
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            var processName: String? = null
            for (info in activityManager.runningAppProcesses) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName
                    break
                }
            }
            // processName stays null if no running process entry matches myPid, and then no suffix
            // is set.
            if (packageName != processName && processName != null) WebView.setDataDirectorySuffix(processName)
        }
        // The binding has to exist before any of the steps below touch its views.
        binding = HeaderLayoutBinding.inflate(layoutInflater)
        setContentView(
            binding!!.getRoot()
        )
        try {
            // Exactly API 26 gets an unspecified orientation and every other level gets portrait;
            // the try logs whatever the setter throws instead of letting onCreate fail.
            requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ex: Exception) {
            AdHolder.logError(logTag, "OnCreate", ex, "")
        }
        // Defers the stop broadcast, and after it the full-screen ad load, by 1000 ms. This Handler
        // is not the activity's, so the stop is still sent if the activity is destroyed first.
        Handler(Looper.getMainLooper()).postDelayed(
            DisconnectingRunnable(
                this,
                DEFAULT_STATE
            ), 1000
        )
        // Tapping container goes to showAd; tapping secondImage opens the exit dialog.
        binding!!.container.setOnClickListener(ButtonClickListener(this))
        binding!!.secondImage.setOnClickListener(ButtonClickListener(this, true))
        // nativeAdUnitIdDialog()!! throws if the config has no id, which aborts onCreate. A loaded
        // ad goes to populateNativeAdView, which first checks that the activity is still alive;
        // load events go to NativeBannerAdListener.
        val adLoader =
            AdLoader.Builder(this, AdConfig.nativeAdUnitIdDialog()!!).forNativeAd { nativeAd ->
                populateNativeAdView(
                    this,
                    nativeAd
                )
            }.withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(
                    VideoOptions.Builder().setStartMuted(true).build()
                ).build()
            ).withAdListener(NativeBannerAdListener()).build()
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
        // The Firebase event records only the request; the load result arrives later through the
        // listener.
        val reqBundle = Bundle()
        reqBundle.putString("label", "NativeBanner")
        reqBundle.putString("detail", "")
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("NatDisDialogReqloadAd4.0", reqBundle)
        // The state-1 step runs after the configured number of seconds, e.g. 5 gives 5000 ms; with
        // 0 or less nothing is posted. Unlike the 1000 ms step it is posted on handler, so
        // onDestroy cancels it.
        if (AdConfig.disconnectDelaySeconds() > 0) {
            handler.postDelayed(
                DisconnectingRunnable(
                    this,
                    1
                ), (AdConfig.disconnectDelaySeconds() * 1000).toLong()
            )
        }
    }

    class ButtonClickListener @JvmOverloads constructor(
        private val activity: DisConnectingActivity,
        private val opensExitDialog: Boolean = false
    ) : View.OnClickListener {
        /**
         * Dispatches on the flag fixed at construction: true opens the exit dialog, false runs
         * showAd, which finishes the activity.
         */
        override fun onClick(v: View) {
            if (opensExitDialog) {
                showExitDialog(activity)
            } else {
                showAd(activity)
            }
        }
    }

    /**
     * Ad references are dropped with the binding, the native ad is destroyed, and pending steps on
     * handler are removed. A load callback that is already on its way can still call in after
     * this, and binding access then fails inside the try blocks.
     */
    override fun onDestroy() {
        this.binding = null
        mInterstitialAd = null
        mRewardedInterstitialAd = null
        mNativeAd?.destroy()
        mNativeAd = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Empty, so earning the reward has no effect on this screen.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }

    /**
     * Static entry points that take the activity as a parameter, so code outside the class can
     * reach its private fields and helpers.
     */
    companion object {
        const val DEFAULT_STATE: Int = 0

        /**
         * Stores or reads the two full-screen ad fields; passing null clears a stored ad without
         * destroying it.
         */
        @JvmStatic
        fun setInterstitialAd(activity: DisConnectingActivity, ad: InterstitialAd?) {
            activity.mInterstitialAd = ad
        }

        @JvmStatic
        fun getInterstitialAd(activity: DisConnectingActivity): InterstitialAd? = activity.mInterstitialAd

        @JvmStatic
        fun setRewardedInterstitialAd(activity: DisConnectingActivity, ad: RewardedInterstitialAd?) {
            activity.mRewardedInterstitialAd = ad
        }

        @JvmStatic
        fun getRewardedInterstitialAd(activity: DisConnectingActivity): RewardedInterstitialAd? =
            activity.mRewardedInterstitialAd

        /**
         * Both end in changeStateToCanDisConnect, the second through refreshConnectState.
         */
        @JvmStatic
        fun checkConnectionState(activity: DisConnectingActivity) = activity.changeStateToCanDisConnect()

        @JvmStatic
        fun handleDelayedAction(activity: DisConnectingActivity) = refreshConnectState(activity)

        /**
         * Picks at most one full-screen format: the rewarded interstitial when content ads are on
         * and the disconnect unit id is set, else the interstitial when interstitial ads are on
         * and the connect unit id is set, else no load and the screen is updated at once. E.g.
         * showAdMobContentAd false, showAdMobInterstitialAd true and a connect id present select
         * the interstitial branch.
         */
        @JvmStatic
        fun loadAds(activity: DisConnectingActivity) {
            if (AdConfig.showAdMobContentAd() && AdConfig.admobInterstitialAdsUnitIdForDisconnect() != null) {
                // Each network's consent setup sits in its own try, so a failure is logged with
                // the network's label and the remaining setups, and the load itself, still run.
                try {
                    AdColonyMediationAdapter.getAppOptions().apply {
                        o("GDPR", true)
                        n("GDPR")
                        o("CCPA", true)
                        n("CCPA")
                    }
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadRewardInterstitialDisconnectWithoutVPN", ex, "AdColony settings")
                }
                try {
                    b4.a_2.a(activity, j4.e_2(j4.e_2.a_2.NON_BEHAVIORAL))
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadRewardInterstitialDisconnectWithoutVPN", ex, "Chartboost settings")
                }
                try {
                    IronSource.setConsent(true)
                    IronSource.setMetaData("do_not_sell", "true")
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadRewardInterstitialDisconnectWithoutVPN", ex, "IronSource settings")
                }
                try {
                    val consentObject = JSONObject()
                    // The inner catch handles only JSON errors, so updateGDPRConsent still runs
                    // with whatever keys were put before the failure.
                    try {
                        consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                        consentObject.put("gdpr", "1")
                    } catch (e: JSONException) {
                        AdHolder.logError(activity.logTag, "loadRewardInterstitialDisconnectWithoutVPN", e, "InMobi settings JSONException ")
                    }
                    InMobiConsent.updateGDPRConsent(consentObject)
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadRewardInterstitialDisconnectWithoutVPN", ex, "InMobi settings")
                }
                try {
                    // Two separate MetaData objects, each committed on its own.
                    val metaData = MetaData(activity)
                    metaData["gdpr.consent"] = true
                    metaData.commit()
                    val metaDataCCPA = MetaData(activity)
                    metaDataCCPA["privacy.consent"] = true
                    metaDataCCPA.commit()
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadRewardInterstitialDisconnectWithoutVPN", ex, "unity settings")
                }
                try {
                    InneractiveAdManager.setGdprConsent(true)
                    InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                    InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadRewardInterstitialDisconnectWithoutVPN", ex, "Fyber settings")
                }
                try {
                    Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0")
                    Vungle.updateCCPAStatus(Vungle.Consent.OPTED_IN)
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadRewardInterstitialDisconnectWithoutVPN", ex, "Vungle settings")
                }
                try {
                    x9.v_2.h().apply {
                        d(true)
                        f()
                    }
                    x9.v_2.h().e()
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadRewardInterstitialDisconnectWithoutVPN", ex, "Tapjoy settings")
                }
                // The unit id is read a second time; the !! relies on the config still returning
                // the non-null value checked in the branch condition.
                val adUnitId = AdConfig.admobInterstitialAdsUnitIdForDisconnect()!!
                w9.a_2.c(false)
                w9.a_2.b(false)
                // Extras handed to the mediation adapters: an empty bundle for InMobi, an age of
                // 18 for Fyber and a Tapjoy bundle with debug turned on.
                val meta1 = Bundle()
                val meta2 = Bundle()
                meta2.putInt("age",18)
                val tapjoy = TapjoyAdapter.TapjoyExtrasBundleBuilder().setDebug(true).build()
                val adRequest = AdManagerAdRequest.Builder()
                    .addNetworkExtrasBundle(AdColonyAdapter::class.java, w9.a_2.a())
                    .addNetworkExtrasBundle(InMobiAdapter::class.java, meta1)
                    .addNetworkExtrasBundle(FyberMediationAdapter::class.java, meta2)
                    .addNetworkExtrasBundle(TapjoyAdapter::class.java, tapjoy)
                    .build()

                // The load is asynchronous; DisconnectingRewardedLoadCallback receives the result.
                RewardedInterstitialAd.load(
                    activity, adUnitId, adRequest, DisconnectingRewardedLoadCallback(activity)
                )
                // The event is logged right after the request, before the load has completed.
                val reqBundle = Bundle()
                reqBundle.putString("label", "RewardedInterstitialDisconnect")
                reqBundle.putString("detail", "WithoutVPN")
                AnalyticsLogger.logEvent(reqBundle, "RewIntDisReqload4.0")
            } else if (AdConfig.showAdMobInterstitialAd() && AdConfig.admobInterstitialAdsUnitIdForConnect() != null) {
                try {
                    AdColonyMediationAdapter.getAppOptions().apply {
                        o("GDPR", true)
                        n("GDPR")
                        o("CCPA", true)
                        n("CCPA")
                    }
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadInterstitialConnectByVPN", ex, "AdColony settings")
                }
                try {
                    b4.a_2.a(activity, j4.e_2(j4.e_2.a_2.NON_BEHAVIORAL))
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadInterstitialConnectByVPN", ex, "Chartboost settings")
                }
                try {
                    IronSource.setConsent(true)
                    IronSource.setMetaData("do_not_sell", "true")
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadInterstitialConnectByVPN", ex, "IronSource settings")
                }
                try {
                    val consentObject = JSONObject()
                    try {
                        consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                        consentObject.put("gdpr", "1")
                    } catch (e: JSONException) {
                        AdHolder.logError(activity.logTag, "loadInterstitialConnectByVPN", e, "InMobi settings JSONException ")
                    }
                    InMobiConsent.updateGDPRConsent(consentObject)
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadInterstitialConnectByVPN", ex, "InMobi settings")
                }
                try {
                    val metaData = MetaData(activity)
                    metaData["gdpr.consent"] = true
                    metaData.commit()
                    val metaDataCCPA = MetaData(activity)
                    metaDataCCPA["privacy.consent"] = true
                    metaDataCCPA.commit()
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadInterstitialConnectByVPN", ex, "unity settings")
                }
                try {
                    InneractiveAdManager.setGdprConsent(true)
                    InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                    InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadInterstitialConnectByVPN", ex, "Fyber settings")
                }
                try {
                    Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0")
                    Vungle.updateCCPAStatus(Vungle.Consent.OPTED_IN)
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadInterstitialConnectByVPN", ex, "Vungle settings")
                }
                try {
                    x9.v_2.h().apply {
                        d(true)
                        f()
                    }
                    x9.v_2.h().e()
                } catch (ex: Exception) {
                    AdHolder.logError(activity.logTag, "loadInterstitialConnectByVPN", ex, "Tapjoy settings")
                }
                // As in the rewarded branch, the !! depends on the connect id still being non-null
                // on this second read.
                val adUnitId = AdConfig.admobInterstitialAdsUnitIdForConnect()!!
                w9.a_2.c(false)
                w9.a_2.b(false)
                val meta1 = Bundle()
                val meta2 = Bundle()
                meta2.putInt("age",18)
                val tapjoy = TapjoyAdapter.TapjoyExtrasBundleBuilder().setDebug(true).build()
                val adRequest = AdManagerAdRequest.Builder()
                    .addNetworkExtrasBundle(AdColonyAdapter::class.java, w9.a_2.a())
                    .addNetworkExtrasBundle(InMobiAdapter::class.java, meta1)
                    .addNetworkExtrasBundle(FyberMediationAdapter::class.java, meta2)
                    .addNetworkExtrasBundle(TapjoyAdapter::class.java, tapjoy)
                    .build()
                // The result of this asynchronous load goes to
                // DisconnectingInterstitialLoadCallback.
                InterstitialAd.load(
                    activity, adUnitId, adRequest, DisconnectingInterstitialLoadCallback(activity)
                )
                val reqLoad = Bundle()
                reqLoad.putString("label", "InterstitialDisconnect")
                reqLoad.putString("detail", "WithoutVPN")
                AnalyticsLogger.logEvent(reqLoad, "IntDisReqload4.0")
            } else {
                // Neither format is enabled, so the view is updated without any ad.
                activity.changeStateToCanDisConnect()
            }
        }

        /**
         * finish() runs first, so the activity is already finishing when an ad is shown, and the
         * views change before the ad covers them. The branches mirror loadAds but also need a
         * loaded ad: e.g. rewarded enabled but not yet loaded falls to the interstitial check and,
         * failing that, to the else.
         */
        private fun showAd(activity: DisConnectingActivity) {
            activity.finish()
            activity.binding!!.container.visibility = View.INVISIBLE
            // A literal caption here, not the string resource that changeStateToCanDisConnect
            // uses.
            activity.binding!!.caption.text = "Disconnected"
            if (AdConfig.showAdMobContentAd() && AdConfig.admobInterstitialAdsUnitIdForDisconnect() != null && activity.mRewardedInterstitialAd != null) {
                // The activity is passed as the reward listener, so onUserEarnedReward is called
                // when the reward is earned.
                activity.mRewardedInterstitialAd!!.show(activity, activity)
            } else if (AdConfig.showAdMobInterstitialAd() && AdConfig.admobInterstitialAdsUnitIdForConnect() != null && activity.mInterstitialAd != null) {
                activity.mInterstitialAd!!.show(activity)
            } else {
                activity.finish()
            }
        }

        /**
         * Builds a cancelable exit dialog sized to 90% of the screen width; the first button gets
         * DialogDismissListener and the second a ClickListener, both constructed with 2. Any
         * exception while building it is logged and no dialog appears.
         */
        private fun showExitDialog(activity: DisConnectingActivity) {
            try {
                val dialog = Dialog(activity)
                // window can be null, hence the checks; the 0.4 dim and transparent background
                // leave only the inflated layout drawn over the dimmed activity.
                if (dialog.window != null) dialog.window!!.setDimAmount(0.4f)
                if (dialog.window != null) dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                val binding = LayoutBinding.inflateButtonPair(dialog.layoutInflater)
                (binding.label as TextViewRegular).setText(activity.getString(R.string.exit_app))
                binding.firstButton.setOnClickListener(DialogDismissListener(dialog, 2))
                binding.secondButton.setOnClickListener(
                    ClickListener(
                        2,
                        dialog,
                        activity
                    )
                )
                // E.g. a 1080 px wide screen gives 972 px; toInt truncates any fraction.
                val widthLimit =
                    (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
                dialog.setContentView(binding.compatRoot)
                // The width is written into boldText's layout params, and the params are assigned
                // back so the view picks up the change.
                val params = (binding.boldText as LinearLayoutCompat).layoutParams
                params.width = widthLimit
                (binding.boldText as LinearLayoutCompat).layoutParams = params
                // setCancelable(true) lets the back key dismiss the dialog.
                dialog.setCancelable(true)
                dialog.show()
            } catch (ex: Exception) {
                AdHolder.logError(activity.logTag, "showExitDialog", ex, "")
            }
        }

        private fun refreshConnectState(activity: DisConnectingActivity) {
            activity.changeStateToCanDisConnect()
        }

        /**
         * Handles a late load: an ad arriving after the activity is destroyed or finishing, or
         * during a configuration change, is destroyed at once rather than kept.
         */
        private fun populateNativeAdView(activity: DisConnectingActivity, nativeAd: NativeAd) {
            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                nativeAd.destroy()
                return
            }
            // Only one native ad is held at a time; the old one is destroyed before the new one is
            // stored.
            if (activity.mNativeAd != null) {
                activity.mNativeAd!!.destroy()
            }
            activity.mNativeAd = nativeAd
            // A fresh ad view is inflated on every call; the frame's previous view is removed at
            // the end.
            val adBinding =
                NativeAdBinding.inflate(activity.layoutInflater)
            try {
                val adView = adBinding.getRoot()

                // Set the media view.
                adView.setMediaView(adBinding.adMedia)

                // Set other ad assets.
                adView.setHeadlineView(adBinding.adHeadline)
                adView.setBodyView(adBinding.adBody)
                adView.setCallToActionView(adBinding.adCallToAction)
                adView.setIconView(adBinding.adAppIcon)
                adView.setPriceView(adBinding.adPrice)
                adView.setStarRatingView(adBinding.adStars)
                adView.setStoreView(adBinding.adStore)
                adView.setAdvertiserView(adBinding.adAdvertiser)

                adBinding.adHeadline.text = nativeAd.headline
                val mediaContent = nativeAd.mediaContent
                if (mediaContent != null) {
                    adBinding.adMedia.setMediaContent(mediaContent)
                }

                // These assets aren't guaranteed to be in every NativeAd, so it's important to
                // check before trying to display them.
                if (nativeAd.body == null) {
                    // INVISIBLE keeps the slot's space so the layout doesn't shift; the icon below
                    // uses GONE, which collapses its space instead.
                    adBinding.adBody.visibility = View.INVISIBLE
                } else {
                    adBinding.adBody.visibility = View.VISIBLE
                    adBinding.adBody.text = nativeAd.body
                }
                if (nativeAd.callToAction == null) {
                    adBinding.adCallToAction.visibility = View.INVISIBLE
                } else {
                    adBinding.adCallToAction.visibility = View.VISIBLE
                    adBinding.adCallToAction.text = nativeAd.callToAction
                }
                if (nativeAd.icon == null) {
                    adBinding.adAppIcon.visibility = View.GONE
                } else {
                    adBinding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
                    adBinding.adAppIcon.visibility = View.VISIBLE
                }
                if (nativeAd.price == null) {
                    adBinding.adPrice.visibility = View.INVISIBLE
                } else {
                    adBinding.adPrice.visibility = View.VISIBLE
                    adBinding.adPrice.text = nativeAd.price
                }
                if (nativeAd.store == null) {
                    adBinding.adStore.visibility = View.INVISIBLE
                } else {
                    adBinding.adStore.visibility = View.VISIBLE
                    adBinding.adStore.text = nativeAd.store
                }
                if (nativeAd.starRating == null) {
                    adBinding.adStars.visibility = View.INVISIBLE
                } else {
                    // starRating is a Double that is read again after the null check; the
                    // RatingBar takes a Float.
                    adBinding.adStars.rating = nativeAd.starRating!!.toFloat()
                    adBinding.adStars.visibility = View.VISIBLE
                }
                if (nativeAd.advertiser == null) {
                    adBinding.adAdvertiser.visibility = View.INVISIBLE
                } else {
                    adBinding.adAdvertiser.text = nativeAd.advertiser
                    adBinding.adAdvertiser.visibility = View.VISIBLE
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(nativeAd)

                // The lifecycle callbacks are set only when the media content has a video
                // controller and actually holds video.
                val videoMediaContent = nativeAd.mediaContent
                val vc = videoMediaContent?.videoController

                if (vc != null && videoMediaContent.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                        override fun onVideoEnd() {
                            // Publishers should allow native ads to complete video playback before
                            // refreshing or replacing them with another ad in the same UI location.
                            super.onVideoEnd()
                        }
                    })
                }
            } catch (ex: Exception) {
                AdHolder.logError(activity.logTag, "populateNativeAdView", ex, "")
            }
            // This runs after the try, so the view is placed in the frame even if filling it threw
            // partway; removeAllViews keeps a single ad view in the frame.
            activity.binding!!.nativeAdFrame.removeAllViews()
            activity.binding!!.nativeAdFrame.addView(adBinding.getRoot())
            activity.binding!!.nativeAdFrame.visibility = View.VISIBLE
        }
    }
}
