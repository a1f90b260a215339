/*
 * Shows a wait layout that the user cannot cancel, so it closes only when code calls dismiss().
 */
package com.dorderia.watchfaces.android.feature.dialog

import android.content.Context
import android.os.Bundle
import com.dorderia.watchfaces.android.databinding.DialogWaitBinding

class WaitDialog(internal val context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogWaitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWaitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(false)
    }
}
