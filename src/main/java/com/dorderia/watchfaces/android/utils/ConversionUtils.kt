/*
 * Converts between dp and px using the display density, and works out how many fixed-width items
 * fit across the screen.
 */
package com.dorderia.watchfaces.android.utils

import android.content.Context

class ConversionUtils {
    companion object {
        fun dpFromPx(context: Context, px: Float): Float {
            return px / context.resources.displayMetrics.density
        }

        fun pxFromDp(context: Context, dp: Float): Float {
            return dp * context.resources.displayMetrics.density
        }

        fun getSpanCountByItemWidth(itemWidthDp: Int, context: Context): Int {
            val pxWidth: Float = context.resources.displayMetrics.widthPixels.toFloat()
            val itemPxWidth: Float = pxFromDp(context, itemWidthDp.toFloat())
            // Truncates toward zero: a 1080px screen at density 2.75 with 120dp items (330px each)
            // gives 3.27, so 3. Items wider than the screen give 0.
            return (pxWidth / itemPxWidth).toInt()
        }
    }
}
