package com.dorderia.watchfaces.android.helper

import com.dorderia.watchfaces.android.domain.watch.WatchFace

object WatchDataHelper {

    /**
     * Always returns an empty list.
     */
    fun getData(): List<WatchFace> {
        return emptyList()
    }
}
