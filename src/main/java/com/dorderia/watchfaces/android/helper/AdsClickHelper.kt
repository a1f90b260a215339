/*
 * Decides whether an ad may load, based on two limits kept in private shared preferences: a cap on
 * ads shown within a 24-hour window and a pause after ad clicks. saveNumberOfAdsShownIn24Hours and
 * saveAdClick record events. canLoadAd reads that data, clears it once its window has passed, and
 * allows a load only when both limits permit.
 */
package com.dorderia.watchfaces.android.helper

import android.content.Context
import android.icu.util.Calendar
import android.icu.util.TimeZone
import com.dorderia.watchfaces.android.App
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdsClickHelper @Inject constructor(app: App) {
    private val prefs = app.getSharedPreferences("prefs.ad.click", Context.MODE_PRIVATE)

    fun canLoadAd(): Boolean {
        var isFine = true
        // The time check applies only above 10 shown ads. With 11 ads recorded and the window
        // started 23 hours ago, this returns false.
        if (prefs.getInt("no.of.ads.shown", 0).let { it != 0 && it > 10 }) {
            val currentTime = currentTimeInMillis
            val savedTime = prefs.getLong("ad.shown.referral.time", 0)

            // The cap releases once 24 hours have passed since the first ad of the window.
            isFine = TimeUnit.MILLISECONDS.toHours(currentTime - savedTime) >= 24

            if (isFine) {
                //enough time has passed, reset saved time and number of ads shown
                prefs.edit().remove("ad.shown.referral.time").apply()
                prefs.edit().remove("no.of.ads.shown").apply()
            }
        }

        // Because && short-circuits, the click check runs, and may clear clicks, only when the ad
        // cap allows a load.
        return isFine && noOfClicksOk()
    }

    /**
     * Returns true when no first and last click pair is stored. A single recorded click counts as
     * no pair, because the last click is then 0.
     */
    private fun noOfClicksOk(): Boolean {
        var isFine = false

        val firstCLick = firstClick
        val lastCLick = lastClick

        if (firstCLick > 0 && lastCLick > 0) {
            // check if last click occurred one hour ago
            val currentTime = currentTimeInMillis

            if (currentTime - lastCLick >= TimeUnit.HOURS.toMillis(1)) {
                // clear clicks
                clearClicks()
                isFine = true
            } else {
                if (lastCLick - firstCLick >= TimeUnit.HOURS.toMillis(1)) {
                    clearClicks()
                    isFine = true
                } else {
                    val dif = lastCLick - firstCLick
                    // Clicks within the hour block loading until an hour has passed since the
                    // first click.
                    if (currentTime - lastCLick >= TimeUnit.HOURS.toMillis(1) - dif) {
                        clearClicks()
                        isFine = true
                    }
                }
            }
        } else {
            isFine = true
        }

        return isFine
    }

    fun saveNumberOfAdsShownIn24Hours() {
        val noOfAdsShown = prefs.getInt("no.of.ads.shown", 0)

        // The first ad of a window stamps the window's start time, and canLoadAd measures the 24
        // hours from it.
        if (noOfAdsShown == 0) {
            prefs.edit().putLong("ad.shown.referral.time", currentTimeInMillis).apply()
        }

        prefs.edit().putInt("no.of.ads.shown", noOfAdsShown + 1).apply()
    }

    @Synchronized
    fun saveAdClick(shouldHideAd: ((clickLimitExceeded: Boolean) -> Unit)? = null) {
        val currentTime = currentTimeInMillis
        val firstClick = firstClick

        shouldHideAd?.let { block ->
            block(firstClick > 0)
        }

        prefs.edit().putLong(if (firstClick <= 0) FIRST_CLICK else LAST_CLICK, currentTime)
            .apply()
    }


    /**
     * A Calendar's millisecond value is epoch time, so the UTC zone does not change the number
     * returned.
     */
    private val currentTimeInMillis: Long
        get() = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis

    private val firstClick: Long
        get() = prefs.getLong(FIRST_CLICK, 0)

    private val lastClick: Long
        get() = prefs.getLong(LAST_CLICK, 0)

    private fun clearClicks() {
        prefs.edit().remove(FIRST_CLICK).apply()
        prefs.edit().remove(LAST_CLICK).apply()
    }

    companion object {
        const val FIRST_CLICK = "first.click"
        const val LAST_CLICK = "last.click"
    }
}
