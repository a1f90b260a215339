/*
 * Shows favourite watch faces in a grid. start() passes in a JSON-encoded list. Each onResume
 * decodes that list with Gson, keeps only the entries FavHelper still marks as favourite, and
 * shows either the grid or an empty view. Because this runs again on every resume, the grid
 * reflects favourite changes made while the activity was paused.
 */
package com.dorderia.watchfaces.android.feature.favourite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorderia.watchfaces.android.base.BaseToolbarActivity
import com.dorderia.watchfaces.android.databinding.ActivityFavouriteBinding
import com.dorderia.watchfaces.android.domain.watch.WatchFace
import com.dorderia.watchfaces.android.feature.main.adapter.WatchFacesAdapter
import com.dorderia.watchfaces.android.feature.main.ads.MainAdsHelper
import com.dorderia.watchfaces.android.helper.FavHelper
import com.dorderia.watchfaces.android.utils.ConversionUtils
import javax.inject.Inject

class FavouriteActivity : BaseToolbarActivity() {
    companion object {
        private const val FAV_LIST = "fav.list"

        fun start(context: Context, favList: String) {
            context.startActivity(
                Intent(context, FavouriteActivity::class.java)
                    .putExtra(FAV_LIST, favList)
            )
        }
    }

    @Inject
    lateinit var favHelper: FavHelper

    @Inject
    lateinit var adsHelper: MainAdsHelper

    private lateinit var binding: ActivityFavouriteBinding

    private lateinit var adapter: WatchFacesAdapter
    /**
     * Holds every decoded face, including ones no longer favourite. getWatchIndex searches this
     * full list, not the filtered list the adapter shows.
     */
    private val list = mutableListOf<WatchFace>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavouriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()

        getFavList()
    }

    private fun getFavList() {
        // Resets the screen to the loading state before every reload.
        binding.emptyView.isVisible = false
        binding.rvWatches.isVisible = false
        binding.progressBar.isVisible = true

        if (intent.hasExtra(FAV_LIST)) {
            // A null extra becomes an empty string and is handled the same as a missing list.
            val favList = intent.getStringExtra(FAV_LIST) ?: ""
            if (favList.isEmpty()) {
                showEmpty()
            } else {
                // Cleared first so that repeated onResume calls do not duplicate entries.
                list.clear()
                list.addAll(
                    Gson().fromJson<List<WatchFace>>(
                        favList,
                        object : TypeToken<List<WatchFace>>() {}.type
                    )
                )
                // For example, if three faces are decoded and one has since been unfavourited,
                // newList holds two while list keeps all three.
                val newList = list.filter { favHelper.isFavourite(it.id) }

                if (newList.isEmpty()) {
                    showEmpty()
                } else {
                    setUpRecyclerView(newList)
                }
            }
        } else {
            showEmpty()
        }
    }

    /**
     * Returns -1 when the face is not in the decoded list. Matching relies on WatchFace equality.
     */
    fun getWatchIndex(watchFace: WatchFace): Int {
        return list.indexOf(watchFace)
    }

    private fun setUpRecyclerView(list: List<WatchFace>) {
        hideLoading()
        binding.rvWatches.isVisible = true
        // A new adapter is built on every resume from the filtered list.
        adapter = WatchFacesAdapter(this, list, adsHelper)
        binding.rvWatches.layoutManager = GridLayoutManager(
            this,
            ConversionUtils.getSpanCountByItemWidth(140, this)
        )
        binding.rvWatches.adapter = adapter
    }

    private fun hideLoading() {
        binding.progressBar.isVisible = false
    }

    private fun showEmpty() {
        hideLoading()
        binding.rvWatches.isVisible = false
        binding.emptyView.isVisible = true
    }
}
