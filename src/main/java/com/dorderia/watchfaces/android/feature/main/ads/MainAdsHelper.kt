/*
 * Loads a fresh interstitial ad for each request, then runs the caller's continuation once the ad
 * flow ends. showInterstitial asks AdsClickHelper whether loading is allowed, shows a WaitDialog
 * while loading, and shows the ad on the app's current activity. The continuation is kept in
 * onDone only while a shown ad is on screen. The full-screen callback runs and clears it on
 * dismissal or show failure, and reports shows and clicks to AdsClickHelper.
 */
package com.dorderia.watchfaces.android.feature.main.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dorderia.watchfaces.android.App
import com.dorderia.watchfaces.android.constant.AdsConstant
import com.dorderia.watchfaces.android.feature.dialog.WaitDialog
import com.dorderia.watchfaces.android.helper.AdsClickHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainAdsHelper @Inject constructor(
    private val app: App,
    private val adsClickHelper: AdsClickHelper
) {

    /**
     * This holds a loaded ad only from a successful load until the ad is shown.
     */
    private var mInterstitialAd: InterstitialAd? = null
    var onDone: (() -> Unit)? = null

    /**
     * This reports true to onLoad after storing the ad and attaching the full-screen callback, or
     * false on a load error, when no ad is stored.
     */
    private fun loadInterstitial(onLoad: ((Boolean) -> Unit)? = null) {
        InterstitialAd.load(
            app.applicationContext, AdsConstant.ADS_INTERSTITIAL_ID,
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.fullScreenContentCallback = getFullScreenContentCallback()
                    onLoad?.invoke(true)

                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onLoad?.invoke(false)
                }
            })
    }

    private fun getFullScreenContentCallback() = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            // The kept continuation runs and is then cleared, so no later callback can run it a
            // second time.
            onDone?.invoke()
            super.onAdDismissedFullScreenContent()
            onDone = null
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            // Because this is cleared once the ad shows, every showInterstitial call needs its own
            // load and a shown ad is never reused.
            mInterstitialAd = null
            adsClickHelper.saveNumberOfAdsShownIn24Hours()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            // An ad that can't show still continues, as a dismissed one does.
            onDone?.invoke()
            onDone = null
        }

        override fun onAdClicked() {
            super.onAdClicked()
            adsClickHelper.saveAdClick()
        }
    }

    fun showInterstitial(context: Activity, onDone: (() -> Unit)? = null) {
        // When loading is not allowed, the caller continues at once, with no dialog or request.
        if (!adsClickHelper.canLoadAd()) {
            onDone?.invoke()
            return
        }
        val message = WaitDialog(context)
        message.show()
        loadInterstitial {
            // The wait dialog closes on both load success and failure, before the code decides how
            // to continue.
            message.dismiss()
            if (it) {
                // Without a current activity the ad can't be shown, so continue right away
                app.currentActivity?.apply {
                    // When the ad is shown, the done callback is kept and runs later on dismissal
                    // instead of here; no other path keeps it.
                    if (mInterstitialAd != null) {
                        this@MainAdsHelper.onDone = onDone
                        mInterstitialAd!!.show(this)
                        return@apply
                    }
                    onDone?.invoke()
                } ?: onDone?.invoke()
            } else {
                onDone?.invoke()
            }
        }
    }
}
