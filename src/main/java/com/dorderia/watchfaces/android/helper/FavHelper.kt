/*
 * Stores favourite watch ids as one JSON array of ints in a shared-preferences string. Each public
 * call reads and parses the whole list, changes it as needed, and writes it back.
 */
package com.dorderia.watchfaces.android.helper

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorderia.watchfaces.android.App
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavHelper @Inject constructor(app: App) {
    companion object {
        const val FAV_IDS = "fav.ids"
    }

    private val prefs = app.getSharedPreferences("prefs.fav", Context.MODE_PRIVATE)

    private fun getList(): MutableList<Int> {
        val listStr = prefs.getString(FAV_IDS, "") ?: ""
        // An empty or missing value means there are no favourites yet, so Gson is not called.
        if (listStr.isEmpty()) return mutableListOf()

        val itemType = object : TypeToken<List<Int>>() {}.type

        return Gson().fromJson(listStr, itemType)
    }

    private fun saveList(list: List<Int>) {
        prefs.edit().putString(FAV_IDS, Gson().toJson(list)).apply()
    }

    fun saveFavourite(id: Int) {
        val list = getList()
        // Ids already present are skipped, so each id is stored at most once.
        if (!list.contains(id)) {
            list.add(id)
        }

        saveList(list)
    }

    fun isFavourite(id: Int): Boolean {
        return getList().contains(id)
    }

    fun removeFav(id: Int) {
        val list = getList()
        // On a MutableList<Int>, remove takes the element, not the index, so the id is removed by
        // value. If the id is not in the list, the list is unchanged but is still written back.
        list.remove(id)

        saveList(list)
    }
}
