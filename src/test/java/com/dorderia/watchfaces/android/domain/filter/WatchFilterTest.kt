/*
 * Tests WatchFilter.applyFilter on three faces that differ in language, category and type. An
 * empty filter keeps every face, and a language keeps its own faces plus Multilingual ones. A type
 * and a category must both match, with the category compared ignoring case, and an empty category
 * matches any category.
 */
package com.dorderia.watchfaces.android.domain.filter

import com.dorderia.watchfaces.android.domain.watch.WatchFace
import org.junit.Assert.assertEquals
import org.junit.Test

class WatchFilterTest {

    private val faces = listOf(
        WatchFace(1, "", "", "", "English", 0, 0, "Nature", "Analog", "24h", ""),
        WatchFace(2, "", "", "", "Russian", 0, 0, "Sport", "Digital", "24h", ""),
        WatchFace(3, "", "", "", "Multilingual", 0, 0, "Space", "Digital", "12h", "")
    )

    private fun kept(filter: WatchFilter) = faces.filter { filter.applyFilter(it) }.map { it.id }

    @Test
    fun anEmptyFilterKeepsEveryFace() {
        assertEquals(listOf(1, 2, 3), kept(WatchFilter()))
    }

    @Test
    fun languageKeepsItsFacesAndMultilingualOnes() {
        assertEquals(listOf(1, 3), kept(WatchFilter(listOf("English"), listOf(), null, true)))
    }

    @Test
    fun typeAndCategoryMustBothMatchWithCategoryIgnoringCase() {
        assertEquals(listOf(2, 3), kept(WatchFilter(listOf(), listOf("Digital"), "", true)))
        assertEquals(listOf(3), kept(WatchFilter(listOf(), listOf("Digital"), "SPACE", true)))
        assertEquals(listOf<Int>(), kept(WatchFilter(listOf(), listOf("Analog"), "sport", true)))
    }
}
