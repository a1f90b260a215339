package com.dorderia.watchfaces.android.helper

import org.junit.Assert.assertEquals
import org.junit.Test

class ActivityCountHelperTest {

    @Test
    fun anAdIsDueOnceInEveryThreeCalls() {
        // The count lives for the process: find where the cycle stands first.
        var calls = 0
        while (!ActivityCountHelper.shouldShowAd()) calls++
        assertEquals(true, calls <= 2)
        // After a true the cycle restarts: two false, then true.
        assertEquals(
            listOf(false, false, true, false, false, true),
            List(6) { ActivityCountHelper.shouldShowAd() }
        )
    }
}
