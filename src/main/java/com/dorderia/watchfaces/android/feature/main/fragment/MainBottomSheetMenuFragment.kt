/*
 * Shows a bottom sheet whose navigation menu runs one action per tapped item: rating the app,
 * contacting, opening favourites, clean-up, privacy text, video instructions or the all-watches
 * callback. The view is inflated into binding in onCreateView. The item listener is attached in
 * onActivityCreated, which comes after onCreateView, so binding exists when the listener uses it.
 * Every tap closes the sheet before its action runs.
 */
package com.dorderia.watchfaces.android.feature.main.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.dorderia.watchfaces.android.R
import com.dorderia.watchfaces.android.databinding.FragmentBottomsheetBinding
import com.dorderia.watchfaces.android.domain.watch.WatchFace
import com.dorderia.watchfaces.android.extension.contactUs
import com.dorderia.watchfaces.android.extension.openVideoInstructions
import com.dorderia.watchfaces.android.extension.rateApp
import com.dorderia.watchfaces.android.feature.dialog.CleanUpDialog
import com.dorderia.watchfaces.android.feature.favourite.FavouriteActivity

/**
 * Constructor arguments are not restored when the system recreates a fragment, so MainActivity's
 * fragment factory hands list and showAllWatches to a recreated sheet.
 */
class MainBottomSheetMenuFragment(
    private val list: List<WatchFace>,
    private val showAllWatches: () -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; any access before that throws, because the property is lateinit.
     */
    private lateinit var binding: FragmentBottomsheetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // dismiss() runs first for every item, so the sheet is already closing when the chosen
        // screen or dialog opens.
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            dismiss()
            when (menuItem.itemId) {
                R.id.itemRateApp -> binding.root.context.rateApp()
                R.id.itemContactUs -> binding.root.context.contactUs()
                // The whole list held by this sheet is sent to the favourites screen as one Gson
                // JSON string.
                R.id.itemFav -> FavouriteActivity.start(
                    binding.root.context,
                    Gson().toJson(list)
                )
                R.id.itemCleanUp -> CleanUpDialog(binding.root.context).show()
                R.id.itemPrivacyPolicy -> showPrivacyDialog()
                R.id.itemVideoInstruction -> binding.root.context.openVideoInstructions()
                R.id.itemAllWatches -> showAllWatches()
            }
            // Returning true marks the tap as handled, including for item ids that match no
            // branch.
            return@setNavigationItemSelectedListener true
        }
    }

    private fun showPrivacyDialog() {
        // Uses the fragment's context with the custom dialog theme. The dialog sets only a title
        // and a message and adds no buttons.
        AlertDialog.Builder(context, R.style.CustomDialogTheme)
            .setTitle(getString(R.string.privacy_policy))
            .setMessage(getString(R.string.msg_privacy_policy))
            .show()
    }
}
