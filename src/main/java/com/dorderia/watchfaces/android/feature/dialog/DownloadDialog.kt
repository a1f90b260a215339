/*
 * Dialog that offers to open the Mi Fit app. The close button just dismisses, and the open button
 * looks up the app's launch intent, then either starts it or reports that it is missing.
 */
package com.dorderia.watchfaces.android.feature.dialog

import android.content.Context
import android.os.Bundle
import com.dorderia.watchfaces.android.R
import com.dorderia.watchfaces.android.databinding.DialogDownloadBinding
import com.dorderia.watchfaces.android.extension.showBar

class DownloadDialog(internal val context: Context) : BaseDialog(context) {

    companion object {
        private const val MI_FIT_PACKAGE_NAME = "com.xiaomi.hm.health"
    }

    private lateinit var binding: DialogDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogDownloadBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnOpen.setOnClickListener { openMiFitApp() }
    }

    private fun openMiFitApp() {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(MI_FIT_PACKAGE_NAME)
        // A null launch intent means the package is not installed or has no launchable activity;
        // an error bar on the dialog's root reports it, and the dialog stays open.
        if (launchIntent == null) {
            binding.root.showBar(
                context.getString(R.string.app_not_found),
                R.drawable.ic_error
            )
            return
        }
        // The dialog is not dismissed after launching, so it is still on screen when the user
        // comes back.
        context.startActivity(launchIntent)
    }
}
