/*
 * Gives each subclass the WideDialog theme and a transparent, untitled window that resizes for the
 * soft keyboard.
 */
package com.dorderia.watchfaces.android.feature.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import com.dorderia.watchfaces.android.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.WideDialog) {
    init {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features must be requested before any content is set, so this runs in init,
            // ahead of each subclass's onCreate.
            requestFeature(Window.FEATURE_NO_TITLE)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
