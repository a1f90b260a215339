/*
 * Shows a WatchFilter as language and watch-type checkboxes plus a category spinner, and writes
 * the user's choices back into that same filter object when Okay is pressed. onCreate inflates the
 * layout, wires both buttons, restores the filter's current state, and only then attaches the
 * shared check listener, so the restore does not set off the single-choice logic. editFilter
 * checks the input, changes the filter in place, dismisses, then calls onDone so the caller can
 * read the updated filter.
 */
package com.dorderia.watchfaces.android.feature.dialog

import android.content.Context
import android.os.Bundle
import android.widget.CompoundButton
import com.dorderia.watchfaces.android.R
import com.dorderia.watchfaces.android.databinding.DialogFiltersBinding
import com.dorderia.watchfaces.android.domain.filter.WatchFilter
import com.dorderia.watchfaces.android.extension.showBar

internal class FilterDialog(
        internal val context: Context,
        private val filter: WatchFilter,
        private val onDone: () -> Unit
) : BaseDialog(context), CompoundButton.OnCheckedChangeListener {
    private lateinit var binding: DialogFiltersBinding

    /**
     * False except while onCheckedChanged is setting the language boxes itself.
     */
    private var disableCheckChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnOkay.setOnClickListener {
            editFilter()
        }

        checkForLastFilter()

        // Only the language boxes and All share this listener; analog and digital get none, so
        // they stay independent and any mix of them may be checked.
        with(binding) {
            cbRussian.setOnCheckedChangeListener(this@FilterDialog)
            cbPortuguese.setOnCheckedChangeListener(this@FilterDialog)
            cbEnglish.setOnCheckedChangeListener(this@FilterDialog)
            cbItalian.setOnCheckedChangeListener(this@FilterDialog)
            cbSpanish.setOnCheckedChangeListener(this@FilterDialog)
            cbPolish.setOnCheckedChangeListener(this@FilterDialog)
            cbAll.setOnCheckedChangeListener(this@FilterDialog)
        }
    }

    private fun checkForLastFilter() {
        // An empty language list stands for All; in that case the per-language boxes keep their
        // layout defaults.
        binding.cbAll.isChecked = filter.languages.isEmpty()
        if (filter.languages.isNotEmpty()) {
            binding.cbRussian.isChecked = filter.languages.contains(binding.cbRussian.tag)
            binding.cbPortuguese.isChecked = filter.languages.contains(binding.cbPortuguese.tag)
            binding.cbEnglish.isChecked = filter.languages.contains(binding.cbEnglish.tag)
            binding.cbItalian.isChecked = filter.languages.contains(binding.cbItalian.tag)
            binding.cbSpanish.isChecked = filter.languages.contains(binding.cbSpanish.tag)
            binding.cbPolish.isChecked = filter.languages.contains(binding.cbPolish.tag)
        }
        // When watchTypes is empty, analog and digital keep their layout defaults.
        if (filter.watchTypes.isNotEmpty()) {
            binding.cbAnalog.isChecked = filter.watchTypes.contains(binding.cbAnalog.tag)
            binding.cbDigital.isChecked = filter.watchTypes.contains(binding.cbDigital.tag)
        }

        if (filter.selectedCategory.isNullOrEmpty()) return

        // Matches by the item's string text; the loop does not stop at the first hit, so with
        // duplicate names the last one is selected, and with no match the spinner is left as it
        // is.
        for (i in 0 until binding.spCategory.adapter.count) {
            if (binding.spCategory.adapter.getItem(i).toString() ==
                    filter.selectedCategory) {
                binding.spCategory.setSelection(i)
            }
        }
    }

    private fun editFilter() {
        // Shows an error bar and keeps the dialog open without touching the filter when no
        // language box is checked.
        if (!binding.cbRussian.isChecked && !binding.cbPortuguese.isChecked &&
                !binding.cbEnglish.isChecked && !binding.cbItalian.isChecked &&
                !binding.cbSpanish.isChecked && !binding.cbPolish.isChecked &&
                !binding.cbAll.isChecked) {
            binding.root.showBar(context.getString(R.string.select_language),
                    R.drawable.ic_error)
            return
        }
        with(filter) {
            // Cleared first so the result holds only the current choices; with All checked it
            // stays empty, which checkForLastFilter reads back as All.
            languages.clear()
            if (!binding.cbAll.isChecked) {
                if (binding.cbRussian.isChecked) {
                    languages.add(binding.cbRussian.tag.toString())
                }
                if (binding.cbEnglish.isChecked) {
                    languages.add(binding.cbEnglish.tag.toString())
                }
                if (binding.cbPortuguese.isChecked) {
                    languages.add(binding.cbPortuguese.tag.toString())
                }
                if (binding.cbItalian.isChecked) {
                    languages.add(binding.cbItalian.tag.toString())
                }
                if (binding.cbSpanish.isChecked) {
                    languages.add(binding.cbSpanish.tag.toString())
                }
                if (binding.cbPolish.isChecked) {
                    languages.add(binding.cbPolish.tag.toString())
                }
            }
            // May end up empty if neither analog nor digital is checked.
            watchTypes.clear()
            if (binding.cbAnalog.isChecked) {
                watchTypes.add(binding.cbAnalog.tag.toString())
            }
            if (binding.cbDigital.isChecked) {
                watchTypes.add(binding.cbDigital.tag.toString())
            }
            // The first spinner entry means "no category".
            if (binding.spCategory.selectedItemPosition == 0) {
                selectedCategory = null
            } else {
                selectedCategory = binding.spCategory.selectedItem.toString()
            }
        }
        // Dismisses before calling onDone, so the callback runs after the filter has already been
        // updated.
        dismiss()
        onDone()
    }

    // Keeps the language buttons single-choice; the flag stops the setter calls below from re-entering.
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (disableCheckChange) return
        disableCheckChange = true

        with(binding) {
            // Each box is set from which button fired, not from isChecked. For example, tapping
            // English checks English and clears the other five languages and All; unchecking
            // English checks it again.
            cbRussian.isChecked = button == cbRussian
            cbPortuguese.isChecked = button == cbPortuguese
            cbEnglish.isChecked = button == cbEnglish
            cbItalian.isChecked = button == cbItalian
            cbSpanish.isChecked = button == cbSpanish
            cbPolish.isChecked = button == cbPolish
            cbAll.isChecked = button == cbAll
        }

        disableCheckChange = false
    }
}
