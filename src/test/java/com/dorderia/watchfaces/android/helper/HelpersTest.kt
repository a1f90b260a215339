/*
 * Robolectric tests of the ad, favourite and review helpers. ShadowSystemClock moves time forward
 * so the tests can cross the 24-hour and one-hour windows. The tests read AdsClickHelper's
 * prefs.ad.click preferences directly to check that an expired window resets its stored values to
 * zero. The interstitial test checks that a WaitDialog appears and that the continuation runs once
 * and the shown ad is counted. Once the count is past the cap, the continuation runs at once and
 * no dialog appears.
 */
package com.dorderia.watchfaces.android.helper

import android.content.Context
import com.dorderia.watchfaces.android.AppTest
import com.dorderia.watchfaces.android.feature.dialog.WaitDialog
import com.dorderia.watchfaces.android.local.AppReviewPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

class HelpersTest : AppTest() {

    private val adPrefs get() = app.getSharedPreferences("prefs.ad.click", Context.MODE_PRIVATE)

    @Test
    fun moreThanTenAdsBlockLoadingFor24Hours() {
        val ads = AdsClickHelper(app)
        repeat(11) { ads.saveNumberOfAdsShownIn24Hours() }
        ShadowSystemClock.advanceBy(Duration.ofHours(23))
        assertFalse(ads.canLoadAd())
        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        assertTrue(ads.canLoadAd())
        assertEquals(0, adPrefs.getInt("no.of.ads.shown", 0))
    }

    @Test
    fun clicksWithinAnHourBlockLoadingUntilTheHourFromTheFirstHasPassed() {
        val ads = AdsClickHelper(app)
        val secondClick = mutableListOf<Boolean>()
        ads.saveAdClick { secondClick += it }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(50))
        ads.saveAdClick { secondClick += it }
        assertEquals(listOf(false, true), secondClick)
        assertFalse(ads.canLoadAd())
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11))
        assertTrue(ads.canLoadAd())
        assertEquals(0L, adPrefs.getLong(AdsClickHelper.FIRST_CLICK, 0))
    }

    @Test
    fun interstitialCountsTheAdShownAndGoesOnAfterItOrAtOnceWhenCapped() {
        catalogue(face(1, "English", 5))
        val main = startApp()
        // Clearing the preferences drops whatever was stored during startup, so the count checked
        // below starts from zero.
        adPrefs.edit().clear().apply()
        var done = 0
        main.adsHelper.showInterstitial(main) { done++ }
        assertTrue(ShadowDialog.getLatestDialog() is WaitDialog)
        idle()
        assertEquals(1, done)
        assertEquals(1, adPrefs.getInt("no.of.ads.shown", 0))

        // Ten more on top of the one already counted makes eleven, the count that blocked loading
        // in the first test.
        repeat(10) { main.adsClickHelper.saveNumberOfAdsShownIn24Hours() }
        ShadowDialog.reset()
        main.adsHelper.showInterstitial(main) { done++ }
        assertEquals(2, done)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun favouritesHoldEachIdOnceAndRemoveById() {
        val favourites = FavHelper(app)
        // Saving 5 twice keeps one entry, and id 0 is stored and removed like any other id.
        listOf(5, 0, 5).forEach { favourites.saveFavourite(it) }
        favourites.removeFav(0)
        assertTrue(favourites.isFavourite(5))
        assertFalse(favourites.isFavourite(0))
        favourites.removeFav(5)
        assertFalse(favourites.isFavourite(5))
    }

    @Test
    fun reviewIsDueOnTheSecondCallOnly() {
        val review = AppReviewPrefs(app)
        assertEquals(listOf(false, true, false), List(3) { review.showInAppReview() })
    }
}
