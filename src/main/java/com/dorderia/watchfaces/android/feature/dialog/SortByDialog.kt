/*
 * Lets the user pick sorting by date or by downloads. It preselects the radio button that matches
 * the shared filter, then on OK writes the choice back and calls onDone.
 */
package com.dorderia.watchfaces.android.feature.dialog

import android.content.Context
import android.os.Bundle
import com.dorderia.watchfaces.android.databinding.DialogSortByBinding
import com.dorderia.watchfaces.android.domain.filter.WatchFilter

class SortByDialog(
    internal val context: Context,
    private val filter: WatchFilter,
    private val onDone: () -> Unit
) : BaseDialog(context) {
    private lateinit var binding: DialogSortByBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSortByBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnOkay.setOnClickListener {
            dismiss()
            // Only the OK path writes to the filter, so Cancel leaves isSortByDate as it was.
            filter.isSortByDate = binding.rbDate.isChecked
            onDone()
        }

        // Runs after setContentView, because it writes to the inflated binding.
        checkForLastFilter()
    }

    private fun checkForLastFilter() {
        if (filter.isSortByDate) {
            binding.rbDate.isChecked = true
        } else {
            // Any filter that is not sorted by date is shown as sorted by downloads.
            binding.rbDownloads.isChecked = true
        }
    }
}
