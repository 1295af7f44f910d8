/*
 * Drives the running app through the Preference screen and checks both the list and the stored
 * state. It first sets a sex and an age range and expects Home to list only the matching profiles.
 * It then expects the same SearchProfile to be held in both Preference storage and RuntimeCache.
 * Clearing it must bring every served profile back and reset storage to a default SearchProfile.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference

import com.gartelio.kundali.bhagya.android.AppDriver
import com.gartelio.kundali.bhagya.android.presentation.search.NAMES
import com.gartelio.kundali.bhagya.android.presentation.search.listed
import com.gartelio.kundali.bhagya.datasource.preference.Preference
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.SearchProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h6000dp")
class PreferenceTest {
    private lateinit var app: AppDriver

    @After
    fun tearDown() = app.close()

    private fun openPreference() {
        app.click("Drawer")
        app.click("Preference")
        app.waitFor("Set Preference")
    }

    /**
     * Home has taken the new filter only when the preference screen is gone and the card count
     * matches, so both conditions are awaited.
     */
    private fun pressAndWaitForHome(button: String, count: Int) {
        app.click(button)
        app.waitUntil("Home with $count profiles") { !app.shows("Set Preference") && app.listed().size == count }
    }

    @Test
    fun setMakesHomeListThePreferredAndClearBringsAllBack() {
        // The ages move with the current year; in 2025 the range is 25 to 29.
        val (from, to) = LocalDate.now().year.let { "${it - 2000}" to "${it - 1996}" }
        app = AppDriver()
        app.waitFor("Kavya")
        openPreference()
        app.click("Female")
        app.type("From Age", from)
        app.type("To Age", to)
        pressAndWaitForHome("Set Preference", 4)
        assertEquals(setOf("Deepa Nayak", "Priya Hegde", "Anita Pai", "Kavya Kamat"), app.listed())
        // The screen stores exactly what was typed, as strings, with "F" for Female.
        val stored = SearchProfile(sex = "F", fromAge = from, toAge = to)
        assertEquals(stored, GlobalContext.get().get<Preference>().userPreference)
        assertEquals(stored, GlobalContext.get().get<RuntimeCache>().userPreference)

        openPreference()
        // Reopening the screen shows the saved bounds again, so the form is filled from the stored
        // preference.
        assertTrue(app.texts().containsAll(listOf(from, to)))
        // NAMES holds 15 names, so all 15 cards must be back.
        pressAndWaitForHome("Clear Preference", NAMES.size)
        assertEquals(SearchProfile(), GlobalContext.get().get<Preference>().userPreference)
    }
}
