/*
 * Robolectric tests of DbHelper against the database file. updateData writes faces that the main
 * screen then shows, and it leaves the faces cached in DataPrefs as they were. getAdsData copies
 * the ad ids it finds into AdsConstant and keeps the ids that are absent. It reports true after a
 * good read and false when the file is missing, with nothing cached.
 */
package com.dorderia.watchfaces.android.fb

import com.dorderia.watchfaces.android.AppTest
import com.dorderia.watchfaces.android.constant.AdsConstant
import com.dorderia.watchfaces.android.local.DataPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DbHelperTest : AppTest() {

    @Test
    fun updatingAnEmptyCatalogueWritesTheDataAndLeavesTheCacheAlone() {
        database("{}")
        val dataPrefs = DataPrefs(app)
        dataPrefs.saveData(listOf(face(9, "Italian", 1)))
        DbHelper(dataPrefs).updateData(listOf(face(2, "Russian", 0)))
        idle()
        assertEquals(listOf(9), dataPrefs.getData().map { it.id })
        val main = startApp()
        assertEquals(listOf("Russian 0"), grid(main))
    }

    @Test
    fun adIdsMissingFromTheDatabaseKeepTheirValueAndAFailedReadSaysSo() {
        // This value is set first so that a value kept in place can be told apart from one read
        // from the database.
        AdsConstant.ADS_NATIVE = "native-before"
        database("""{"adsIds": {"interstitialAdId": "i-2"}}""")
        val results = mutableListOf<Boolean>()
        DbHelper(DataPrefs(app)).getAdsData { results += it }
        idle()
        assertEquals("i-2", AdsConstant.ADS_INTERSTITIAL_ID)
        assertEquals("native-before", AdsConstant.ADS_NATIVE)

        System.setProperty("firebase.database.file", folder.root.path + "/missing.json")
        DbHelper(DataPrefs(app)).getAdsData { results += it }
        idle()
        assertEquals(listOf(true, false), results)
        assertTrue(DataPrefs(app).getData().isEmpty())
    }
}
