/*
 * Reports whether the context's current configuration lays out right-to-left.
 */
package com.dorderia.watchfaces.android.utils

import android.content.Context
import android.view.View

class UiUtils {
    companion object {
        fun isRtl(context: Context): Boolean {
            return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }
    }
}
