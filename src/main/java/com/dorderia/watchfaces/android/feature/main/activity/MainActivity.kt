/*
 * Shows a grid of watch faces read from a database reference, with filtering, sorting, a
 * favourites screen and a bottom-sheet menu, and runs consent, review and update checks on start.
 * onCreate installs a fragment factory, inflates the layout and starts getWatchFaces, whose value
 * listener refills the shared watchFaces list on every database change. applyFilter then builds a
 * filtered, sorted copy of that list from the current filter and either shows the empty view or
 * rebuilds the recycler. The filter and sort dialogs change filter and call back through
 * onFilterUpdate, while showAllWatches replaces it with a default one. The listener is removed
 * before each retry and in onDestroy.
 */
package com.dorderia.watchfaces.android.feature.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.dorderia.watchfaces.android.R
import com.dorderia.watchfaces.android.base.BaseActivity
import com.dorderia.watchfaces.android.databinding.ActivityMainBinding
import com.dorderia.watchfaces.android.domain.filter.WatchFilter
import com.dorderia.watchfaces.android.domain.watch.WatchFace
import com.dorderia.watchfaces.android.extension.showBar
import com.dorderia.watchfaces.android.fb.DbHelper
import com.dorderia.watchfaces.android.feature.dialog.FilterDialog
import com.dorderia.watchfaces.android.feature.dialog.SortByDialog
import com.dorderia.watchfaces.android.feature.favourite.FavouriteActivity
import com.dorderia.watchfaces.android.feature.main.adapter.WatchFacesAdapter
import com.dorderia.watchfaces.android.feature.main.ads.MainAdsHelper
import com.dorderia.watchfaces.android.feature.main.fragment.MainBottomSheetMenuFragment
import com.dorderia.watchfaces.android.helper.ActivityCountHelper
import com.dorderia.watchfaces.android.helper.AdsClickHelper
import com.dorderia.watchfaces.android.local.AppReviewPrefs
import com.dorderia.watchfaces.android.utils.ConversionUtils
import javax.inject.Inject

class MainActivity : BaseActivity() {

    companion object {

        /**
         * finishAffinity closes the calling activity and those below it in the task, so this
         * screen becomes the root and back leaves the app.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finishAffinity()
        }
    }

    /**
     * Created on first use, which is checkForAppUpdate in onCreate, once the activity exists as a
     * context.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    private lateinit var binding: ActivityMainBinding
    /**
     * Holds every loaded face, unfiltered. The same instance is handed to the bottom sheet and is
     * cleared and refilled in place, so holders of the reference see new data.
     */
    private val watchFaces = mutableListOf<WatchFace>()

    /**
     * The dialogs receive this instance and call onFilterUpdate after changing it; showAllWatches
     * swaps in a fresh default.
     */
    private var filter = WatchFilter()
    /**
     * Kept so it can be detached; null until the first getWatchFaces call.
     */
    private var facesListener: ValueEventListener? = null
    private lateinit var consentInformation: ConsentInformation
    private lateinit var consentForm: ConsentForm

    @Inject
    lateinit var dbHelper: DbHelper

    @Inject
    lateinit var appReview: AppReviewPrefs

    @Inject
    lateinit var adsHelper: MainAdsHelper

    @Inject
    lateinit var adsClickHelper: AdsClickHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bottom menu takes constructor arguments, so a sheet that the system recreates gets
        // them from here.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == MainBottomSheetMenuFragment::class.java.name) {
                    // Passes the live watchFaces list and the reset callback, matching what
                    // showBottomMenu supplies.
                    MainBottomSheetMenuFragment(watchFaces, this@MainActivity::showAllWatches)
                } else super.instantiate(classLoader, className)
        }
        // The factory must be set before super.onCreate, because that call restores saved
        // fragments through it.
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.bottomAppBar)
        setUpGdpr()
        // Runs after setContentView because its callbacks and showProgress use the binding views.
        getWatchFaces()
        checkForInAppReview()
        checkForAppUpdate()
    }

    private fun setUpGdpr() {
        // Debug settings are built but not applied to the request
        val debugSettings = ConsentDebugSettings.Builder(this).apply {
            setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        }.build()
        val params = ConsentRequestParameters.Builder().apply {
            setTagForUnderAgeOfConsent(false)
        }.build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // A form is loaded only when the success callback reports that one is available.
        consentInformation.requestConsentInfoUpdate(this, params, {
            if (consentInformation.isConsentFormAvailable) {
                loadConsentForm()
            }
        }, { error ->
            System.out.print(error)
        })
    }

    private fun loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this, ::onGettingConsentForm) { error ->
            System.out.print(error)
        }
    }

    private fun onGettingConsentForm(form: ConsentForm) {
        consentForm = form
        // The form is shown only while consent is REQUIRED. On dismissal a new form is loaded, and
        // it is shown again only if the status is still REQUIRED.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(this) {
                loadConsentForm()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item is the navigation button of the bottom app bar set as the action bar
            // above.
            android.R.id.home -> {
                showBottomMenu()
            }
            R.id.itemFav -> {
                // When an ad is due, the favourites screen opens only from the interstitial's
                // callback. Both branches pass the full unfiltered list as Gson JSON.
                if (ActivityCountHelper.shouldShowAd()) {
                    adsHelper.showInterstitial(context = this) {
                        val favWatchFaces = Gson().toJson(watchFaces)
                        FavouriteActivity.start(this, favWatchFaces)
                    }
                } else {
                    val favWatchFaces = Gson().toJson(watchFaces)
                    FavouriteActivity.start(this, favWatchFaces)
                }
            }
            R.id.itemFilter -> {
                FilterDialog(this, filter, ::onFilterUpdate).show()
            }
            R.id.itemSortBy -> {
                SortByDialog(this, filter, ::onFilterUpdate).show()
            }
        }
        // Returns true for every item, including unknown IDs, so the superclass is never
        // consulted.
        return true
    }

    private fun showBottomMenu() {
        MainBottomSheetMenuFragment(
            list = watchFaces,
            showAllWatches = this::showAllWatches
        ).show(
            supportFragmentManager, null
        )
    }

    /**
     * Internal so the bottom sheet can call it. It drops all filter and sort choices and redraws.
     */
    internal fun showAllWatches() {
        filter = WatchFilter()
        onFilterUpdate()
    }

    private fun getWatchFaces() {
        showProgress()
        // A retry replaces the listener, so each change reaches onDataChange once.
        facesListener?.let { dbHelper.getReference().removeEventListener(it) }
        facesListener = dbHelper.getReference().addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Each callback carries the whole snapshot, so the list is rebuilt from scratch.
                // Children that map to null are skipped: five children with one unreadable give
                // four faces.
                watchFaces.clear()
                snapshot.children.forEach {
                    it.getValue(WatchFace::class.java)?.let { watch ->
                        watchFaces.add(watch)
                    }
                }

                // With no data, applyFilter is skipped and showEmpty hides the progress bar
                // instead.
                if (watchFaces.isEmpty()) {
                    showEmpty()
                } else {
                    applyFilter()
                }
            }

            // A cancelled read shows the empty view with its retry button, plus a bar with the
            // error text.
            override fun onCancelled(error: DatabaseError) {
                showEmpty()
                binding.root.showBar(
                    msg = error.message,
                    res = R.drawable.ic_error
                )
            }
        })
    }

    /**
     * showProgress hides the list and the empty view. applyFilter runs synchronously, so the
     * progress bar is hidden again within the same call.
     */
    private fun onFilterUpdate() {
        showProgress()
        applyFilter()
    }

    private fun applyFilter() {
        // Keeps faces the filter accepts, then orders them by time or by downloads, largest first.
        // For example, downloads of 10, 50 and 30 give 50, 30, 10, and equal keys keep their list
        // order.
        val filteredList = watchFaces
            .filter { filter.applyFilter(it) }
            .sortedByDescending { if (filter.isSortByDate) it.time else it.downloads }

        hideProgress()

        if (filteredList.isEmpty()) {
            showEmpty()
        } else {
            setUpRecycler(filteredList)
        }
    }

    private fun setUpRecycler(list: List<WatchFace>) {
        binding.rvWatches.visibility = View.VISIBLE
        // A new layout manager and adapter are made on every redraw, with the column count derived
        // from a 140dp item width.
        binding.rvWatches.layoutManager = GridLayoutManager(
            this, ConversionUtils.getSpanCountByItemWidth(
                itemWidthDp = 140,
                context = this
            )
        )

        binding.rvWatches.adapter = WatchFacesAdapter(
            context = this,
            watchFaces = list,
            adsHelper = adsHelper
        )
    }

    /**
     * The index refers to the unfiltered list, not the filtered list on screen. It relies on
     * WatchFace equality and returns -1 when the face is absent.
     */
    fun getWatchIndex(watchFace: WatchFace): Int {
        return watchFaces.indexOf(watchFace)
    }

    private fun showProgress() {
        with(binding) {
            emptyView.visibility = View.GONE
            rvWatches.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showEmpty() {
        with(binding) {
            rvWatches.visibility = View.GONE
            progressBar.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            // Retry re-attaches the database listener, replacing the previous one.
            btnRetry.setOnClickListener { getWatchFaces() }
        }
    }

    private fun checkForInAppReview() {
        // The review flow is requested only when the prefs allow it. Success or failure does not
        // affect the screen.
        if (appReview.showInAppReview()) {
            val manager = ReviewManagerFactory.create(this)
            manager.requestReviewFlow()
                .addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        // We got the ReviewInfo object
                        val reviewInfo = request.result
                        val flow = manager.launchReviewFlow(this, reviewInfo)
                        flow.addOnCompleteListener { result ->
                            System.out.print(result)
                        }
                    } else {
                        // There was some problem, continue regardless of the result.
                        System.out.print("Issue")
                    }
                }
        }
    }

    private fun checkForAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // An immediate update starts only when one is available and that type is allowed. The same
        // request code is used in onResume.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (
                appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        17
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaching stops database callbacks from touching the binding after the activity is gone.
        facesListener?.let { dbHelper.getReference().removeEventListener(it) }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On return to the screen, an immediate update already in progress is resumed so it keeps
        // covering the app.
        appUpdateManager
            .appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        17
                    )
                }
            }
    }
}
