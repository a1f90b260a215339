package com.dorderia.watchfaces.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorderia.watchfaces.android.domain.watch.WatchFace
import com.dorderia.watchfaces.android.feature.main.activity.MainActivity
import com.dorderia.watchfaces.android.feature.main.fragment.MainBottomSheetMenuFragment
import com.dorderia.watchfaces.android.feature.splash.SplashActivity
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the app from its start under Robolectric, on data that each test gives the database
 * stand-in through its setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Each test gets a fresh folder, which is removed after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    val app: App get() = RuntimeEnvironment.getApplication() as App

    @After
    fun forgetDatabase() {
        // Cleared after each test, so the next test does not read the previous test's file.
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
    }

    /** Points the database stand-in at a new file holding this JSON. */
    fun database(json: String): File {
        // nanoTime in the name gives each call within one test its own file.
        val file = File(folder.root, "db${System.nanoTime()}.json")
        file.writeText(json)
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.path)
        return file
    }

    /**
     * Wraps the faces as {"faces": [...]}, with Gson taking field names from WatchFace.
     */
    fun catalogue(vararg faces: WatchFace) = database(Gson().toJson(mapOf("faces" to faces)))

    /**
     * time defaults to the id, so face 3 has time 3, and faces given in id order are also oldest
     * first.
     */
    fun face(
        id: Int, language: String, downloads: Long, time: Long = id.toLong(),
        type: String = "Analog", category: String = "Nature",
        bin: String = "file:stubs/faces/face1.bin"
    ) = WatchFace(
        id, "file:stubs/faces/face1.png", bin, "Face $id", language, downloads, time,
        category, type, "24h", "Author $id"
    )

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds, for work done on other threads. */
    fun waitUntil(condition: () -> Boolean) {
        // 200 tries 25 ms apart: the wait gives up after about five seconds.
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("condition not met")
    }

    /** Launches SplashActivity and follows the app to MainActivity. */
    fun startApp(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        return open(MainActivity::class.java)
    }

    /** Creates the activity that the app asked to start last, which must be of this type. */
    fun <T : Activity> open(type: Class<T>): T {
        // nextStartedActivity takes the intent off the queue, so each start is opened at most
        // once; with no start pending, the assert fails.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** What the grid of this screen shows: "language downloads" for each face, in order. */
    fun grid(activity: Activity): List<String> {
        val rv = activity.requireViewById<RecyclerView>(R.id.rvWatches)
        // A hidden grid is read as empty, as when the screen shows its empty view.
        if (rv.visibility != View.VISIBLE) return emptyList()
        val adapter = rv.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(rv, 0)
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
            val text = { id: Int -> holder.itemView.findViewById<TextView>(id).text }
            "${text(R.id.tvLanguage)} ${text(R.id.tvDownloads)}"
        }
    }

    /** Opens the bottom menu from the bottom bar's navigation button and picks this item. */
    fun pick(main: MainActivity, item: Int) {
        val bar = main.findViewById<BottomAppBar>(R.id.bottomAppBar)
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .filterIsInstance<ImageButton>().single().performClick()
        idle()
        val sheet = main.supportFragmentManager.fragments
            .filterIsInstance<MainBottomSheetMenuFragment>().last()
        (sheet.requireView() as NavigationView).menu.performIdentifierAction(item, 0)
        idle()
    }

    /** The text of the error or info bar shown in this window, if any. */
    fun bar(root: View): String? {
        // Idled first, so a bar posted by the preceding click is already in the window.
        idle()
        // snackbar_text is the text view of a Material Snackbar; the result is null when no bar is
        // shown.
        return root.rootView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
    }
}
