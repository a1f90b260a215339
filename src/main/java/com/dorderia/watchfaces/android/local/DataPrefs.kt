/*
 * Stores a list of watch faces as one Gson JSON string in private preferences. saveData overwrites
 * the whole list and getData rebuilds it from that string.
 */
package com.dorderia.watchfaces.android.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorderia.watchfaces.android.App
import com.dorderia.watchfaces.android.domain.watch.WatchFace
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataPrefs @Inject constructor(val app: App) {

    companion object {
        const val DATA = "data"
    }

    private val prefs = app.getSharedPreferences("data.pref", Context.MODE_PRIVATE)

    fun saveData(data: List<WatchFace>) {
        val json = Gson().toJson(data)
        prefs.edit().putString(DATA, json).apply()
    }

    fun getData(): List<WatchFace> {
        // If nothing has been saved yet, this returns an empty list instead of null.
        val json = prefs.getString(DATA, null) ?: return emptyList()
        // TypeToken keeps the generic element type, so Gson builds WatchFace objects rather than
        // maps.
        val type = object : TypeToken<List<WatchFace>>() {}.type
        return Gson().fromJson(json, type)
    }

}
