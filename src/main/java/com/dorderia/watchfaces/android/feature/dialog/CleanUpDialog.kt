/*
 * Confirmation dialog for clearing the app cache. It inflates its view binding in onCreate and
 * wires two buttons: cancel only dismisses, while okay clears the cache and then dismisses.
 */
package com.dorderia.watchfaces.android.feature.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.dorderia.watchfaces.android.R
import com.dorderia.watchfaces.android.databinding.DialogCleanUpBinding
import com.dorderia.watchfaces.android.extension.deleteCache

class CleanUpDialog(internal val context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogCleanUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit and assigned only here, so it cannot be used until the dialog has
        // been created, normally through show().
        binding = DialogCleanUpBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener { dismiss() }
        // Both buttons close the dialog; the okay button first empties the cache and shows a short
        // confirmation toast.
        binding.btnOkay.setOnClickListener {
            context.deleteCache()
            Toast.makeText(context, context.getString(R.string.cleaned_successfully), Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }
}
