/*
 * Lists watch faces in a RecyclerView, binding each item's language, download count and image, and
 * opens the detail screen for a face on tap. A tap may first go through MainAdsHelper's
 * interstitial, which calls back into the same opening step once the ad flow ends. The adapter's
 * context must be MainActivity or FavouriteActivity, because the face's index comes from that
 * screen.
 */
package com.dorderia.watchfaces.android.feature.main.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorderia.watchfaces.android.R
import com.dorderia.watchfaces.android.databinding.ItemFaceWatchBinding
import com.dorderia.watchfaces.android.domain.watch.WatchFace
import com.dorderia.watchfaces.android.extension.loadImage
import com.dorderia.watchfaces.android.feature.detail.WatchDetailActivity
import com.dorderia.watchfaces.android.feature.favourite.FavouriteActivity
import com.dorderia.watchfaces.android.feature.main.activity.MainActivity
import com.dorderia.watchfaces.android.feature.main.ads.MainAdsHelper
import com.dorderia.watchfaces.android.helper.ActivityCountHelper

class WatchFacesAdapter(
    private val context: Context,
    private val watchFaces: List<WatchFace>,
    private val adsHelper: MainAdsHelper
) : RecyclerView.Adapter<WatchFacesAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return watchFaces.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_face_watch, null, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end of the list binds nothing, so the holder keeps showing whatever
        // it last bound.
        if (position < watchFaces.size) {
            holder.setUpValues(watchFaces[position])
        }
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemFaceWatchBinding.bind(view)

        /**
         * This is set on every bind before the click listener is attached, so a click always uses
         * the face this holder currently shows.
         */
        private lateinit var watch: WatchFace

        fun setUpValues(watchFace: WatchFace) {
            watch = watchFace
            binding.tvLanguage.text = watch.language
            binding.tvDownloads.text = watch.downloads.toString()
            binding.imageView.loadImage(watch.gif)

            binding.root.setOnClickListener {
                onWatchClick()
            }
        }

        private fun onWatchClick() {
            if (ActivityCountHelper.shouldShowAd()) {
                // The method reference is passed as the done callback, so the detail screen opens
                // after the ad is dismissed, fails to show, or is skipped.
                adsHelper.showInterstitial(context as Activity, ::startWatchDetailsActivity)
            } else {
                startWatchDetailsActivity()
            }
        }

        fun startWatchDetailsActivity() {
            // Any context other than these two activities fails the cast in the else branch.
            val index = if (context is MainActivity) {
                context.getWatchIndex(watch)
            } else {
                (context as FavouriteActivity).getWatchIndex(watch)
            }
            WatchDetailActivity.start(context, watch, index.toString())
        }
    }
}
