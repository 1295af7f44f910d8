/*
 * Runs searches through the app's search screen in each tab and checks which served profiles
 * appear on the result list. NAMES and listed, which PreferenceTest also uses, reduce the screen
 * to a set of names, so each assertion catches both missing and extra cards. The first test also
 * marks a favourite and opens a detail screen. The second checks that a reversed age range only
 * shows a toast.
 */
package com.gartelio.kundali.bhagya.android.presentation.search

import com.gartelio.kundali.bhagya.android.AppDriver
import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/**
 * Every profile the test data serves, 15 in all; listed() checks only these names.
 */
val NAMES = listOf(
    "Asha Rao", "Ravi Kamath", "Meera Shenoy", "Kiran Pai", "Deepa Nayak", "Suresh Bhat", "Latha Prabhu",
    "Arjun Mallya", "Priya Hegde", "Naveen Kini", "Sneha Baliga", "Rahul Acharya", "Anita Pai", "Vikram Shet", "Kavya Kamat"
)

/** The served profiles the screen lists (a tall screen lets the list compose every card). */
fun AppDriver.listed() = NAMES.filter { shows(it) }.toSet()

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h6000dp")
class SearchTest {
    private lateinit var app: AppDriver

    @After
    fun tearDown() = app.close()

    // Opens search from Home, switches to tab unless it is null, lets fill enter the criteria,
    // then presses the form's Search and waits for the results.
    private fun search(tab: String?, fill: () -> Unit) {
        app.click("Search")
        app.waitFor("ID Search")
        tab?.let { app.click(it) }
        fill()
        app.clickShown("Search")
        app.waitFor("Profile List")
    }

    @Test
    fun eachTabListsExactlyItsMatchesWithHeartsAndTapsToDetail() {
        app = AppDriver()
        app.waitFor("Kavya")
        search("Basic") { app.type("Last Name", "Pai") }
        assertEquals(setOf("Kiran Pai", "Anita Pai"), app.listed())
        // List, then search screen, so the next search starts from Home as the helper expects.
        app.back(); app.back()

        // With a null tab the first tab stays open, and that tab holds the Reg.No. field.
        search(null) { app.type("Enter Reg.No.", "GSB-KB-sgsgg") }
        assertEquals(setOf("Asha Rao"), app.listed())
        app.click("Favourite")
        // The tap must reach the profile cache, not just change the icon.
        assertTrue(GlobalContext.get().get<ProfileCacheImpl>().getProfileByRegNo("GSB-KB-sgsgg")!!.favourite)
        app.click("Asha Rao")
        app.waitFor("Report Profile")
        // Detail, list and search screen are popped to reach Home.
        app.back(); app.back(); app.back()

        val year = LocalDate.now().year
        search("Advanced") {
            app.click("Female"); app.type("From", "${year - 2000}"); app.type("To", "${year - 1996}")
        }
        assertEquals(setOf("Deepa Nayak", "Priya Hegde", "Anita Pai", "Kavya Kamat"), app.listed())
    }

    @Test
    fun aFromAgeAboveTheToAgeShowsItsMessage() {
        app = AppDriver()
        app.waitFor("Kavya")
        search("Advanced") { app.type("From", "30"); app.type("To", "25") }
        // The message arrives asynchronously as a toast, so the test waits for its text.
        app.waitUntil("the message") { ShadowToast.getTextOfLatestToast() == "From Age cannot be greater than To Age" }
        // No card may be listed after the rejected search.
        assertEquals(emptySet<String>(), app.listed())
    }
}
