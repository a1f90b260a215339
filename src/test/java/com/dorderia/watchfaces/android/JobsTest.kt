/*
 * Exercises each job of the app end to end under Robolectric. Every test first writes its data as
 * the database JSON, usually a catalogue of faces. It then starts from SplashActivity or calls a
 * helper directly, and afterwards checks screens, dialogs, log lines or the database. Grid rows
 * read as language and download count, so order and counts can be compared as plain strings.
 * Started activities are followed by hand with open(), in the order the app requests them.
 */
package com.dorderia.watchfaces.android

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorderia.watchfaces.android.constant.AdsConstant
import com.dorderia.watchfaces.android.databinding.ActivityMainBinding
import com.dorderia.watchfaces.android.domain.watch.WatchFace
import com.dorderia.watchfaces.android.fb.DbHelper
import com.dorderia.watchfaces.android.feature.detail.WatchDetailActivity
import com.dorderia.watchfaces.android.feature.dialog.DownloadDialog
import com.dorderia.watchfaces.android.feature.dialog.FilterDialog
import com.dorderia.watchfaces.android.feature.dialog.SortByDialog
import com.dorderia.watchfaces.android.feature.favourite.FavouriteActivity
import com.dorderia.watchfaces.android.feature.main.activity.MainActivity
import com.dorderia.watchfaces.android.feature.splash.SplashActivity
import com.dorderia.watchfaces.android.helper.FavHelper
import com.dorderia.watchfaces.android.local.DataPrefs
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/** One short test for each job of the app, from where a user or caller starts it. */
class JobsTest : AppTest() {

    @Test
    fun startShowsTheSplashThenOpensTheCatalogue() {
        catalogue(face(1, "English", 5))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.findViewById<View>(R.id.versionTextView))
        // Idling lets the splash run its queued work. Afterwards it is finishing and has requested
        // MainActivity, which open() asserts.
        idle()
        assertTrue(splash.isFinishing)
        open(MainActivity::class.java)
    }

    @Test
    fun catalogueShowsTheFacesNewestFirst() {
        catalogue(face(1, "English", 5, time = 10), face(2, "Russian", 7, time = 30),
            face(3, "Spanish", 9, time = 20))
        // Times 30, 20 and 10 put Russian, Spanish and English in that order, not the order of the
        // catalogue.
        assertEquals(listOf("Russian 7", "Spanish 9", "English 5"), grid(startApp()))
    }

    @Test
    fun filterNarrowsTheGridToTheChosenLanguage() {
        // face() defaults time to the id, so Multilingual has time 3 and Russian has time 2.
        catalogue(face(1, "English", 5), face(2, "Russian", 7), face(3, "Multilingual", 9))
        val main = startApp()
        shadowOf(main).clickMenuItem(R.id.itemFilter)
        val dialog = ShadowDialog.getLatestDialog() as FilterDialog
        dialog.findViewById<View>(R.id.cbRussian).performClick()
        dialog.findViewById<View>(R.id.btnOkay).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // Ticking Russian keeps Russian and Multilingual but drops English. Multilingual comes
        // first because its time, 3, is newer.
        assertEquals(listOf("Multilingual 9", "Russian 7"), grid(main))
    }

    @Test
    fun sortByDownloadsReordersTheGrid() {
        // Newest first would give English, Spanish, Russian. Sorting by downloads 9, 7 and 5 gives
        // Russian, Spanish, English instead.
        catalogue(face(1, "English", 5, time = 3), face(2, "Russian", 9, time = 1),
            face(3, "Spanish", 7, time = 2))
        val main = startApp()
        shadowOf(main).clickMenuItem(R.id.itemSortBy)
        val dialog = ShadowDialog.getLatestDialog() as SortByDialog
        dialog.findViewById<View>(R.id.rbDownloads).performClick()
        dialog.findViewById<View>(R.id.btnOkay).performClick()
        idle()
        assertEquals(listOf("Russian 9", "Spanish 7", "English 5"), grid(main))
    }

    @Test
    fun favouritesShowOnlyTheFavouriteFacesAndCloseWithTheUpArrow() {
        catalogue(face(1, "English", 5), face(2, "Russian", 7))
        // The favourite is saved before the app starts, so the favourites screen finds face 2 as
        // soon as it opens.
        FavHelper(app).saveFavourite(2)
        val main = startApp()
        shadowOf(main).clickMenuItem(R.id.itemFav)
        idle()
        val favourites = open(FavouriteActivity::class.java)
        assertEquals(listOf("Russian 7"), grid(favourites))
        // The up arrow arrives as android.R.id.home, and a finishing screen shows that it closed.
        shadowOf(favourites).clickMenuItem(android.R.id.home)
        assertTrue(favourites.isFinishing)
    }

    @Test
    fun detailFavouritesAndDownloadsTheTappedFace() {
        // Times 2 and 1 put English first, so grid child 1 is face 2, Russian, with 7 downloads.
        catalogue(face(1, "English", 5, time = 2), face(2, "Russian", 7, time = 1))
        val main = startApp()
        main.findViewById<RecyclerView>(R.id.rvWatches).getChildAt(1).performClick()
        idle()
        val detail = open(WatchDetailActivity::class.java)
        assertEquals("Russian", detail.findViewById<TextView>(R.id.tvLanguage).text)

        detail.findViewById<View>(R.id.btnFavourite).performClick()
        // The click writes through FavHelper at once, so a new FavHelper reads the favourite back.
        assertTrue(FavHelper(app).isFavourite(2))
        assertEquals(app.getString(R.string.added_to_favourites), bar(detail.window.decorView))

        detail.findViewById<View>(R.id.btnDownload).performClick()
        // waitUntil idles and sleeps repeatedly. DownloadDialog appears only on success, so its
        // presence ends the wait.
        waitUntil { ShadowDialog.getLatestDialog() is DownloadDialog }
        assertTrue(File(app.cacheDir, "watch_faces/face1.bin").isFile)
        // 7 plus one download is 8. Reading faces/1 shows that the Russian face's index is its
        // place in the catalogue, and MainActivity's grid shows the new count too.
        assertEquals(8L, read("faces/1/downloads").getValue(Long::class.java))
        assertEquals(listOf("English 5", "Russian 8"), grid(main))
    }

    @Test
    fun bottomMenuItemsOpenTheirScreens() {
        catalogue(face(1, "English", 5))
        // Each pick opens the bottom sheet anew. shadowOf(app).nextStartedActivity takes started
        // intents in order, so each check reads the intent its own pick started.
        val main = startApp()
        pick(main, R.id.itemRateApp)
        assertEquals("market", shadowOf(app).nextStartedActivity.data?.scheme)
        pick(main, R.id.itemContactUs)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", mail.data?.scheme)
        pick(main, R.id.itemVideoInstruction)
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        pick(main, R.id.itemPrivacyPolicy)
        // Privacy policy opens a dialog rather than an activity, so its title is checked instead
        // of an intent.
        assertEquals(app.getString(R.string.privacy_policy),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        pick(main, R.id.itemFav)
        open(FavouriteActivity::class.java)
    }

    @Test
    fun secondLaunchAsksForAReviewAfterConsentAndTheUpdateCheck() {
        catalogue(face(1, "English", 5))
        fun reviews() = ShadowLog.getLogs().count { it.msg.contains("requestInAppReview") }
        // The first start, finished at once, leaves consent NOT_REQUIRED and an update check in
        // the log but asks for no review. The second start asks exactly once, counted by log
        // messages.
        startApp().finish()
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED,
            UserMessagingPlatform.getConsentInformation(app).consentStatus)
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("AppUpdateService") })
        assertEquals(0, reviews())
        startApp()
        assertEquals(1, reviews())
    }

    @Test
    fun dbHelperAppendsFacesCachesTheOldListAndReadsTheAdIds() {
        database("""{"faces": [{"id": 1, "language": "English"}],
            "adsIds": {"interstitialAdId": "i-1", "nativeAdId": "n-1", "appOpenAdId": "o-1"}}""")
        val dataPrefs = DataPrefs(app)
        val dbHelper = DbHelper(dataPrefs)
        // The database holds face 1. Appending face 2 must cache the old list, only id 1, in
        // DataPrefs and write ids 1 and 2 back.
        dbHelper.updateData(listOf(face(2, "Russian", 0)))
        var loaded: Boolean? = null
        // The callback's argument is kept. True means the ad ids were read and stored in
        // AdsConstant.
        dbHelper.getAdsData { loaded = it }
        idle()
        assertEquals(listOf(1), dataPrefs.getData().map { it.id })
        assertEquals(listOf(1, 2), read("faces").children.map { it.getValue(WatchFace::class.java)!!.id })
        assertEquals(true, loaded)
        assertEquals(listOf("i-1", "n-1", "o-1"),
            listOf(AdsConstant.ADS_INTERSTITIAL_ID, AdsConstant.ADS_NATIVE, AdsConstant.APP_OPEN_AD))
    }

    private fun read(path: String): DataSnapshot {
        var result: DataSnapshot? = null
        // A single-value read: idling delivers the snapshot, and the !! fails the test if nothing
        // arrived.
        FirebaseDatabase.getInstance().getReference(path)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    result = snapshot
                }

                override fun onCancelled(error: DatabaseError) {}
            })
        idle()
        return result!!
    }
}
