/*
 * Manages interstitial and app-open ads for users without the premium flag. Construction starts
 * the Mobile Ads SDK, and once it reports completion, one ad of each format is loaded. Each format
 * loads a replacement after its ad is closed or dismissed. App calls showAppOpenAd on each return
 * to the foreground, while showInterAds is a per-click entry point that limits interstitials by a
 * click counter and, after the first one has opened, by the time since the last close.
 */
package com.priberio.pregnancy.ad

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.priberio.pregnancy.App
import com.priberio.pregnancy.extensions.isPurchased
import java.util.Date

class Admob {
    private val ID_NATIVE_AD = "YOUR_NATIVE_AD_UNIT_ID"
    private val ID_INTERSTITIAL_AD = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    private val ID_OPEN_AD = "YOUR_APP_OPEN_AD_UNIT_ID"

    private var mInterstitialAd: InterstitialAd? = null
    private var appOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds of the last app-open load; while it is still zero the four-hour freshness
     * test fails, so nothing shows.
     */
    private var loadTime: Long = 0
    var lastShow: Date
    private val NUM_SHOW_ADS = 5
    /**
     * Starts at the limit, so the first call to showInterAds raises it to 6, which passes the > 5
     * test once an ad is loaded.
     */
    private var numClicked = NUM_SHOW_ADS
    /**
     * True while an app-open ad is on screen; it blocks a second show on top of it.
     */
    private var isOpenAdShow = false
    /**
     * Set once any interstitial opens; from then on showInterAds also requires 30 seconds since
     * the last close.
     */
    var isFirstShow = false

    init {
        MobileAds.initialize(App.instance, object : OnInitializationCompleteListener {
            override fun onInitializationComplete(status: InitializationStatus?) {
                // The flag is read when the SDK finishes, so a purchase known by then skips
                // loading both formats.
                if (!App.instance!!.isPurchased) {
                    initInterstitial()
                    initAppOpenAd()
                }
            }
        })

        lastShow = Date()
    }

    private fun initAppOpenAd() {
        val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
                loadTime = Date().time
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            App.instance,
            ID_OPEN_AD,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )
    }

    /**
     * With numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms, so an ad loaded 3 h 59 min ago
     * passes and one loaded 4 h ago does not.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun showAppOpenAd(activity: Activity) {
        if (App.instance!!.isPurchased) {
            return
        }
        // Attaches the callback once per loaded ad; an ad that has just loaded has none, so it
        // gets one here. When no ad is loaded, the check is true but the safe-call assignment does
        // nothing.
        if (appOpenAd?.fullScreenContentCallback == null) {
            this.appOpenAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            isOpenAdShow = false
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            isOpenAdShow = true
                        }

                        // Load the next ad once the current one is closed
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            isOpenAdShow = false
                            // A shown ad can't show again; drop it until the next one loads.
                            appOpenAd = null
                            initAppOpenAd()
                        }
                    }
        }
        if (!isOpenAdShow && wasLoadTimeLessThanNHoursAgo(4)){
            appOpenAd?.show(activity)
        }
    }

    private fun initInterstitial() {
        // A new object is built on every call, so the listener's onAdClosed gets a fresh ad to
        // load instead of reusing the one already shown.
        mInterstitialAd = InterstitialAd(App.instance)
        mInterstitialAd?.setAdUnitId(ID_INTERSTITIAL_AD)
        mInterstitialAd?.loadAd(AdRequest.Builder().build())
        mInterstitialAd?.setAdListener(object : AdListener() {
            override fun onAdClicked() {}
            override fun onAdClosed() {
                // This close time starts the 30-second gap that showInterAds checks.
                lastShow = Date()
                initInterstitial()
            }

            override fun onAdFailedToLoad(errorCode: Int) {}
            override fun onAdLeftApplication() {}
            override fun onAdOpened() {
                isFirstShow = true
            }

            override fun onAdLoaded() {}
        })
    }

    private fun isAfterNSecond(second: Int): Boolean {
        // Integer division truncates: 30,900 ms gives 30, which fails > 30, while 31,000 ms gives
        // 31 and passes.
        val secondDifference = (Date().time - lastShow.time) / 1000
        return secondDifference > second
    }

    // Shows an interstitial every few clicks; after the first one, also waits 30 seconds since the last
    fun showInterAds() {
        if (App.instance!!.isPurchased) {
            return
        }
        // Counts every call, even when no ad is loaded. After a show resets it to 1, the fifth
        // call after that reaches 6 and shows the next ad, provided one is loaded.
        numClicked++
        if (!isFirstShow) {
            if (isInterLoaded()) {
                if (numClicked > NUM_SHOW_ADS) {
                    numClicked = 1
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.show()
                    }
                }
            }
        } else {
            // Same counter rule as above, plus at least 30 seconds since the last interstitial
            // closed.
            if (isAfterNSecond(30) && isInterLoaded()) {
                if (numClicked > NUM_SHOW_ADS) {
                    numClicked = 1
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.show()
                    }
                }
            }
        }
    }

    private fun isInterLoaded(): Boolean {
        // With no interstitial object this reports false.
        return mInterstitialAd?.isLoaded() ?: false
    }
}
