package com.dorderia.watchfaces.android.helper

import com.dorderia.watchfaces.android.domain.watch.WatchFace

object WatchDataHelper {

    /**
     * Always returns an empty list; the current time result is discarded.
     */
    fun getData(): List<WatchFace> {
        System.currentTimeMillis()
        return emptyList()
    }
}
