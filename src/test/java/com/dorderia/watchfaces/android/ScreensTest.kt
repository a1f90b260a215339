/*
 * Robolectric tests that drive the main, favourites and detail screens and their dialogs through
 * clicks and menu items, then check grid labels, the empty view, messages and started activities.
 * Each test seeds the database through the AppTest helpers before it starts the app, and it calls
 * idle or waitUntil before checking an effect. Several tests rely on state that outlives one
 * activity: saved favourites, the last filter and sort choice, and the count kept by
 * ActivityCountHelper.
 */
package com.dorderia.watchfaces.android

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.dorderia.watchfaces.android.domain.filter.WatchFilter
import com.dorderia.watchfaces.android.feature.detail.WatchDetailActivity
import com.dorderia.watchfaces.android.feature.dialog.CleanUpDialog
import com.dorderia.watchfaces.android.feature.dialog.DownloadDialog
import com.dorderia.watchfaces.android.feature.dialog.FilterDialog
import com.dorderia.watchfaces.android.feature.dialog.SortByDialog
import com.dorderia.watchfaces.android.feature.favourite.FavouriteActivity
import com.dorderia.watchfaces.android.feature.main.activity.MainActivity
import com.dorderia.watchfaces.android.feature.main.fragment.MainBottomSheetMenuFragment
import com.dorderia.watchfaces.android.helper.ActivityCountHelper
import com.dorderia.watchfaces.android.helper.FavHelper
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The rules and error paths that the screens rest on. */
class ScreensTest : AppTest() {

    private fun visible(activity: MainActivity, id: Int) =
        activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Returns the newest dialog Robolectric recorded after the menu click, and the cast throws
     * ClassCastException if that dialog is not a FilterDialog.
     */
    private fun filterDialog(main: MainActivity): FilterDialog {
        shadowOf(main).clickMenuItem(R.id.itemFilter)
        return ShadowDialog.getLatestDialog() as FilterDialog
    }

    /**
     * Gives the ticked box ids in this fixed order, not in click order, so expected lists must
     * follow it, for example cbSpanish before cbDigital.
     */
    private fun FilterDialog.checked() = listOf(
        R.id.cbAll, R.id.cbRussian, R.id.cbPortuguese, R.id.cbEnglish, R.id.cbItalian,
        R.id.cbSpanish, R.id.cbPolish, R.id.cbAnalog, R.id.cbDigital
    ).filter { findViewById<CompoundButton>(it).isChecked }

    /**
     * The property points at a file that does not exist yet, so the first read fails and the
     * message names later.json. Writing one Polish face before the retry lets the second read
     * succeed.
     */
    @Test
    fun aFailedReadShowsTheEmptyViewAndTheErrorAndRetryReadsAgain() {
        val file = File(folder.root, "later.json")
        System.setProperty("firebase.database.file", file.path)
        val main = startApp()
        assertTrue(visible(main, R.id.emptyView))
        assertTrue(bar(main.window.decorView)!!.contains("later.json"))
        file.writeText(Gson().toJson(mapOf("faces" to listOf(face(1, "Polish", 4)))))
        main.findViewById<View>(R.id.btnRetry).performClick()
        idle()
        assertEquals(listOf("Polish 4"), grid(main))
    }

    /**
     * A write to the faces node after destroy must leave the grid's adapter as the same instance.
     * The test takes this as the sign that the destroyed screen stopped listening.
     */
    @Test
    fun aClosedCatalogueStopsListeningToTheDatabase() {
        catalogue(face(1, "English", 5))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val grid = controller.get().findViewById<RecyclerView>(R.id.rvWatches)
        val adapter = grid.adapter
        controller.pause().stop().destroy()
        FirebaseDatabase.getInstance().getReference("faces").setValue(listOf(face(2, "Russian", 7)))
        idle()
        assertSame(adapter, grid.adapter)
    }

    /**
     * Home opens the bottom sheet and recreate rebuilds the activity, and single() fails unless
     * exactly one sheet fragment was restored. Its favourites item must still open a screen that
     * lists only face 2, the saved one.
     */
    @Test
    fun theBottomMenuStillActsAfterTheScreenIsRecreated() {
        catalogue(face(1, "English", 5), face(2, "Russian", 7))
        FavHelper(app).saveFavourite(2)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        shadowOf(controller.get()).clickMenuItem(android.R.id.home)
        idle()
        controller.recreate()
        idle()
        val sheet = controller.get().supportFragmentManager.fragments
            .filterIsInstance<MainBottomSheetMenuFragment>().single()
        (sheet.requireView() as NavigationView).menu.performIdentifierAction(R.id.itemFav, 0)
        idle()
        assertEquals(listOf("Russian 7"), grid(open(FavouriteActivity::class.java)))
    }

    /**
     * The loop stops on the first true. ActivityCountHelperTest shows one true in every three
     * calls, so after two more calls the tap's call comes out true. Finishing main before idle
     * makes the blank ad fail to show, and the detail screen must open anyway.
     */
    @Test
    fun aTappedFaceOpensWhenItsAdCantBeShown() {
        catalogue(face(1, "English", 5))
        val main = startApp()
        while (!ActivityCountHelper.shouldShowAd()) continue
        repeat(2) { ActivityCountHelper.shouldShowAd() }
        main.findViewById<RecyclerView>(R.id.rvWatches).getChildAt(0).performClick()
        main.finish()
        idle()
        open(WatchDetailActivity::class.java)
    }

    /**
     * There are two cases: a catalogue with no faces, and one English face under a filter that
     * leaves Polish as the only language. In the second case the grid must also be hidden.
     */
    @Test
    fun anEmptyCatalogueOrAFilterThatMatchesNothingShowsTheEmptyView() {
        database("{}")
        assertTrue(visible(startApp(), R.id.emptyView))
        catalogue(face(1, "English", 5))
        val main = startApp()
        val dialog = filterDialog(main)
        dialog.findViewById<View>(R.id.cbPolish).performClick()
        dialog.findViewById<View>(R.id.btnOkay).performClick()
        idle()
        assertTrue(visible(main, R.id.emptyView))
        assertFalse(visible(main, R.id.rvWatches))
    }

    /**
     * Languages are single choice, so clicking English and then Spanish leaves only Spanish, while
     * Digital adds a type alongside it. Reopening the dialog must restore the boxes and category
     * of the filter last applied.
     */
    @Test
    fun filterLanguagesAreSingleChoiceAndTheLastFilterIsRestored() {
        catalogue(face(1, "Spanish", 5, type = "Digital", category = "Space"))
        val main = startApp()
        var dialog = filterDialog(main)
        assertEquals(listOf(R.id.cbAll), dialog.checked())
        dialog.findViewById<View>(R.id.cbEnglish).performClick()
        dialog.findViewById<View>(R.id.cbSpanish).performClick()
        dialog.findViewById<View>(R.id.cbDigital).performClick()
        val categories = dialog.findViewById<Spinner>(R.id.spCategory)
        // Finding the position by value keeps the test independent of the category order. first
        // throws if no item equals Space.
        categories.setSelection((0 until categories.count).first { categories.getItemAtPosition(it) == "Space" })
        dialog.findViewById<View>(R.id.btnOkay).performClick()
        idle()
        assertEquals(listOf("Spanish 5"), grid(main))

        dialog = filterDialog(main)
        assertEquals(listOf(R.id.cbSpanish, R.id.cbDigital), dialog.checked())
        assertEquals("Space", dialog.findViewById<Spinner>(R.id.spCategory).selectedItem)
    }

    /**
     * German matches none of the dialog's language boxes, so none is ticked. Pressing okay must
     * then show select_language in the dialog, keep the dialog open and leave the callback
     * uncalled.
     */
    @Test
    fun filterWithoutALanguageShowsTheErrorAndStaysOpen() {
        catalogue(face(1, "English", 5))
        val main = startApp()
        var done = false
        val dialog = FilterDialog(main, WatchFilter(mutableListOf("German"), mutableListOf(), null, true)) { done = true }
        dialog.show()
        dialog.findViewById<View>(R.id.btnOkay).performClick()
        assertEquals(app.getString(R.string.select_language), bar(dialog.window!!.decorView))
        assertTrue(dialog.isShowing)
        assertFalse(done)
    }

    /**
     * Date is checked by default, and a choice confirmed with okay must be the one checked when
     * the dialog is opened again.
     */
    @Test
    fun sortDialogRestoresTheLastChoice() {
        catalogue(face(1, "English", 5))
        val main = startApp()
        shadowOf(main).clickMenuItem(R.id.itemSortBy)
        var dialog = ShadowDialog.getLatestDialog() as SortByDialog
        assertTrue(dialog.findViewById<CompoundButton>(R.id.rbDate).isChecked)
        dialog.findViewById<View>(R.id.rbDownloads).performClick()
        dialog.findViewById<View>(R.id.btnOkay).performClick()
        shadowOf(main).clickMenuItem(R.id.itemSortBy)
        dialog = ShadowDialog.getLatestDialog() as SortByDialog
        assertTrue(dialog.findViewById<CompoundButton>(R.id.rbDownloads).isChecked)
    }

    /**
     * All watches must drop the English filter and list both faces by date, with the face that has
     * time 2 before the one with time 1.
     */
    @Test
    fun allWatchesClearsTheFilterAndCleanUpEmptiesTheCache() {
        catalogue(face(1, "English", 5, time = 1), face(2, "Russian", 9, time = 2))
        val main = startApp()
        val dialog = filterDialog(main)
        dialog.findViewById<View>(R.id.cbEnglish).performClick()
        dialog.findViewById<View>(R.id.btnOkay).performClick()
        idle()
        pick(main, R.id.itemAllWatches)
        assertEquals(listOf("Russian 9", "English 5"), grid(main))

        // This file stands for a downloaded face. waitUntil polls until clean-up has deleted it,
        // instead of checking as soon as okay returns.
        val download = File(app.cacheDir, "watch_faces/face1.bin")
        download.parentFile!!.mkdirs()
        download.writeText("face")
        pick(main, R.id.itemCleanUp)
        val cleanUp = ShadowDialog.getLatestDialog() as CleanUpDialog
        cleanUp.findViewById<View>(R.id.btnOkay).performClick()
        waitUntil { !download.exists() }
        assertEquals(app.getString(R.string.cleaned_successfully), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The bin points at a file that does not exist. The test waits for a message naming
     * missing.bin, expects no DownloadDialog, and checks that the main grid is unchanged.
     */
    @Test
    fun aDownloadThatCantBeReadShowsTheError() {
        catalogue(face(1, "English", 5, bin = "file:stubs/faces/missing.bin"))
        val main = startApp()
        main.findViewById<RecyclerView>(R.id.rvWatches).getChildAt(0).performClick()
        idle()
        val detail = open(WatchDetailActivity::class.java)
        detail.findViewById<View>(R.id.btnDownload).performClick()
        waitUntil { bar(detail.window.decorView) != null }
        assertTrue(bar(detail.window.decorView)!!.contains("missing.bin"))
        assertFalse(ShadowDialog.getLatestDialog() is DownloadDialog)
        assertEquals(listOf("English 5"), grid(main))
    }

    /**
     * With no app for the companion package, the button shows app_not_found in the dialog. Once
     * the package manager knows a MAIN/LAUNCHER activity for that package, the same click starts
     * it.
     */
    @Test
    fun downloadDialogOpensTheCompanionAppOrSaysItIsMissing() {
        catalogue(face(1, "English", 5))
        val main = startApp()
        val dialog = DownloadDialog(main)
        dialog.show()
        dialog.findViewById<View>(R.id.btnOpen).performClick()
        assertEquals(app.getString(R.string.app_not_found), bar(dialog.window!!.decorView))

        val companion = ComponentName("com.xiaomi.hm.health", "com.xiaomi.hm.health.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(companion)
        shadowOf(app.packageManager).addIntentFilterForActivity(companion,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        dialog.findViewById<View>(R.id.btnOpen).performClick()
        assertEquals(companion, shadowOf(app).nextStartedActivity.component)
    }

    /**
     * Only face 1 is a favourite, so the favourites screen shows just that face out of the
     * two-face JSON. Unfavouriting on the detail screen updates FavHelper at once, and after pause
     * and resume the empty view shows.
     */
    @Test
    fun unfavouritingAFaceRemovesItFromTheFavouritesScreen() {
        catalogue(face(1, "English", 5), face(2, "Russian", 7))
        FavHelper(app).saveFavourite(1)
        val main = startApp()
        FavouriteActivity.start(main, Gson().toJson(listOf(face(1, "English", 5), face(2, "Russian", 7))))
        // Robolectric only records started intents, so the activity is built from
        // nextStartedActivity to receive the extras that start put in.
        val controller = Robolectric.buildActivity(
            FavouriteActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val favourites = controller.get()
        idle()
        assertEquals(listOf("English 5"), grid(favourites))
        favourites.findViewById<RecyclerView>(R.id.rvWatches).getChildAt(0).performClick()
        idle()
        val detail = open(WatchDetailActivity::class.java)
        detail.findViewById<View>(R.id.btnFavourite).performClick()
        assertFalse(FavHelper(app).isFavourite(1))
        controller.pause().resume()
        assertTrue(favourites.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE)
    }
}
