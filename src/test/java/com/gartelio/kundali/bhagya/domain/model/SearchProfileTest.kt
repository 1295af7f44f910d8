/*
 * Checks that a SearchProfile survives toSearchString followed by fromSearchString. It also checks
 * that parsing throws a user-facing message when a From bound exceeds its To bound.
 */
package com.gartelio.kundali.bhagya.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

class SearchProfileTest {
    /**
     * Returns the thrown message, or null when the round trip succeeds.
     */
    private fun message(search: SearchProfile) = runCatching { search.toSearchString().fromSearchString() }.exceptionOrNull()?.message

    @Test
    fun fromSearchStringRejectsReversedRanges() {
        assertEquals("From Age cannot be greater than To Age", message(SearchProfile(fromAge = "30", toAge = "25")))
        assertEquals("From Feet cannot be greater than To Feet", message(SearchProfile(fromFeet = "6", toFeet = "5")))
        // Inches are compared only when the feet are equal: 5 ft 9 in to 5 ft 4 in is rejected.
        assertEquals("From Inch cannot be greater than To Inch",
            message(SearchProfile(fromFeet = "5", fromInch = "9", toFeet = "5", toInch = "4")))
        // a lower feet bound allows any inches, and a range in order passes
        assertEquals(null, message(SearchProfile(fromFeet = "5", fromInch = "9", toFeet = "6", toInch = "4")))
        // An ordered range comes back as an equal object, so sex and both ages survive the
        // encoding.
        assertEquals(SearchProfile(sex = "F", fromAge = "25", toAge = "30"),
            SearchProfile(sex = "F", fromAge = "25", toAge = "30").toSearchString().fromSearchString())
    }
}
