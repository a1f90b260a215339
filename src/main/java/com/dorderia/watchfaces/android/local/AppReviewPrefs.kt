/*
 * Keeps a private counter that decides when an in-app review prompt may be shown, reading it and
 * bumping it on every call.
 */
package com.dorderia.watchfaces.android.local

import android.content.Context
import com.dorderia.watchfaces.android.App
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppReviewPrefs @Inject constructor(val app: App) {

    companion object {
        const val COUNT = "count"
    }

    private val prefs = app.getSharedPreferences("in.app.pref", Context.MODE_PRIVATE)

    // True only on the second call; every call bumps the stored counter.
    fun showInAppReview(): Boolean {
        val count = prefs.getInt(COUNT, 0)

        val showInAppReview = count == 1

        // apply() writes in the background, and the counter keeps growing past 1, so every later
        // call returns false.
        prefs.edit().putInt(COUNT, count + 1).apply()

        return showInAppReview
    }
}
