/*
 * Returns true on the first call and then on every third call after it, so calls 1, 4 and 7 return
 * true. The count lives only in memory.
 */
package com.dorderia.watchfaces.android.helper

object ActivityCountHelper {
    private var count = -1

    fun shouldShowAd(): Boolean {
        return if (count == -1) {
            count = 0
            true
        } else {
            count++
            if (count >= 3) {
                count = 0
                true
            } else false
        }
    }
}
