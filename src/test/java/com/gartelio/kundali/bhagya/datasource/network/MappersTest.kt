/*
 * Checks the field conversions that toProfile applies to ProfileDto and ProfileSDto. It covers
 * registration numbers, two-digit inches and the differently named ProfileSDto fields.
 */
package com.gartelio.kundali.bhagya.datasource.network

import com.gartelio.kundali.bhagya.datasource.network.model.ProfileDto
import com.gartelio.kundali.bhagya.datasource.network.model.ProfileSDto
import org.junit.Assert.assertEquals
import org.junit.Test

class MappersTest {

    @Test
    fun regNoIsPaddedReversedAndLetteredWithCommasDropped() {
        assertEquals("GSB-KB-kbsgg", ProfileDto(regNo = "123").toProfile().regNo)
        assertEquals("GSB-KB-ukbsg", ProfileDto(regNo = "1,234").toProfile().regNo)
        assertEquals("GSB-KB-nukbs", ProfileSDto(aplNo = "12,345").toProfile().regNo)
        // The only character is a comma, which is dropped, so the suffix is built from an empty
        // number.
        assertEquals("GSB-KB-ggggg", ProfileDto(regNo = ",").toProfile().regNo)
    }

    @Test
    fun inchesArePaddedAndTheSetsFieldsMapped() {
        // A single digit gains a leading zero ("5" gives "05"); two digits stay as they are.
        assertEquals("05", ProfileDto(inch = "5").toProfile().inch)
        assertEquals("11", ProfileDto(inch = "11").toProfile().inch)
        // ProfileSDto uses surname, inX, phone1 and EMailID; as with registration numbers, the
        // comma in the phone number is removed.
        val profile = ProfileSDto(surname = "Hegde", inX = "2", phone1 = "98450,00021", EMailID = "p@example.com").toProfile()
        assertEquals(listOf("Hegde", "02", "9845000021", "p@example.com"),
            listOf(profile.lastName, profile.inch, profile.phoneNumber, profile.email))
    }
}
