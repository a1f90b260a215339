/*
 * Shows one watch face and lets the user toggle it as a favourite and download its file. start()
 * packs the face and its database index into the intent. onCreate reads them back, fills the views
 * and sets the favourite label from FavHelper. A download may wait behind an interstitial ad, then
 * writes the face's bin file into the cache. On success it raises the download count on screen and
 * in the database, then shows DownloadDialog.
 */
package com.dorderia.watchfaces.android.feature.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorderia.watchfaces.android.R
import com.dorderia.watchfaces.android.base.BaseToolbarActivity
import com.dorderia.watchfaces.android.databinding.ActivityWatchDetailBinding
import com.dorderia.watchfaces.android.domain.watch.WatchFace
import com.dorderia.watchfaces.android.extension.loadImage
import com.dorderia.watchfaces.android.extension.showBar
import com.dorderia.watchfaces.android.fb.DbHelper
import com.dorderia.watchfaces.android.feature.dialog.DownloadDialog
import com.dorderia.watchfaces.android.feature.dialog.DownloadingDialog
import com.dorderia.watchfaces.android.feature.main.ads.MainAdsHelper
import com.dorderia.watchfaces.android.helper.ActivityCountHelper
import com.dorderia.watchfaces.android.helper.DownloadHelper
import com.dorderia.watchfaces.android.helper.FavHelper
import java.io.File
import javax.inject.Inject

class WatchDetailActivity : BaseToolbarActivity() {

    companion object {
        private const val WATCH = "watch"

        /**
         * Key of the face's node under faces in the database: its position in the full list.
         */
        private const val INDEX = "index"

        /**
         * Downloads go into the app's cache, so Clean up removes them.
         */
        private const val DOWNLOAD_FOLDER = "watch_faces"

        /**
         * index must be the key of this face's node, because the download count is written under
         * it.
         */
        fun start(context: Context, watch: WatchFace, index: String) {
            context.startActivity(
                Intent(context, WatchDetailActivity::class.java)
                    .putExtra(WATCH, watch)
                    .putExtra(INDEX, index)
            )
        }
    }

    @Inject
    lateinit var favHelper: FavHelper

    @Inject
    lateinit var dbHelper: DbHelper

    @Inject
    lateinit var downloadHelper: DownloadHelper

    @Inject
    lateinit var adHelper: MainAdsHelper

    private lateinit var binding: ActivityWatchDetailBinding
    private lateinit var watch: WatchFace
    private lateinit var index: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWatchDetailBinding.inflate(layoutInflater)
        // This uses the View overload, which BaseToolbarActivity overrides to install the toolbar,
        // so it must come after inflate.
        setContentView(binding.root)

        // Without this extra the cast throws, so the screen must be opened through start().
        watch = intent.getSerializableExtra(WATCH) as WatchFace
        index = intent.getStringExtra(INDEX) ?: ""

        with(binding) {
            imageView.loadImage(watch.gif)
            tvInfo.text = watch.info
            tvAuthor.text = watch.author
            tvLanguage.text = watch.language
            tvWatchType.text = watch.watchType
            tvTimeFormat.text = watch.timeFormat
            tvDownloads.text = watch.downloads.toString()
            btnFavourite.setOnClickListener { toggleFavourite() }
            btnDownload.setOnClickListener { onDownloadClick() }
        }
        showFavourite()
    }

    /**
     * The stored state is read each time, so the label follows FavHelper rather than the intent.
     */
    private fun showFavourite() {
        binding.btnFavourite.setText(
            if (favHelper.isFavourite(watch.id)) R.string.remove_favourite else R.string.add_favourite
        )
    }

    /**
     * Each click flips the stored state. For a face that is not yet a favourite, it saves the
     * face, shows the added bar, and the label turns to remove_favourite.
     */
    private fun toggleFavourite() {
        if (favHelper.isFavourite(watch.id)) {
            favHelper.removeFav(watch.id)
            binding.root.showBar(getString(R.string.removed_from_favourites))
        } else {
            favHelper.saveFavourite(watch.id)
            binding.root.showBar(getString(R.string.added_to_favourites))
        }
        showFavourite()
    }

    private fun onDownloadClick() {
        if (ActivityCountHelper.shouldShowAd()) {
            // download is passed as the callback, so it begins only when the ad helper calls back.
            adHelper.showInterstitial(this, ::download)
        } else {
            download()
        }
    }

    private fun download() {
        val dialog = DownloadingDialog(this)
        dialog.show()
        // The result of mkdirs is ignored, and an existing folder is reused.
        val folder = File(cacheDir, DOWNLOAD_FOLDER).apply { mkdirs() }
        downloadHelper.downloadWatch(watch.bin, folder.path) { errorMsg ->
            dialog.dismiss()
            // A null message means success. Any text is shown as an error bar, and nothing is
            // counted.
            if (errorMsg == null) {
                // The held face is changed too, so repeated downloads keep counting: 7 becomes 8,
                // then 9.
                watch.downloads = watch.downloads + 1
                binding.tvDownloads.text = watch.downloads.toString()
                dbHelper.getReference().child(index).child("downloads").setValue(watch.downloads)
                DownloadDialog(this).show()
            } else {
                binding.root.showBar(errorMsg, R.drawable.ic_error)
            }
        }
    }
}
