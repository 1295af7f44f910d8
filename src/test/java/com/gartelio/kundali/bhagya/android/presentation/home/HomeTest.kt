/*
 * Walks Home's tabs while signed out. Home lists every served name, Brides the brides and Grooms
 * the rest. A heart tap adds Kavya to Favourites and a second tap removes her. Grooms reaches a
 * second page by scrolling once thirty extra older grooms are in the cache. The contact buttons
 * then start nothing, the drawer offers Register but not Sign Out, and tapping a card opens Login.
 */
package com.gartelio.kundali.bhagya.android.presentation.home

import com.gartelio.kundali.bhagya.android.AppDriver
import com.gartelio.kundali.bhagya.android.presentation.search.NAMES
import com.gartelio.kundali.bhagya.android.presentation.search.listed
import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import com.gartelio.kundali.bhagya.domain.model.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The brides among the served profiles; Grooms is expected to list NAMES minus these.
 */
private val BRIDES = setOf("Asha Rao", "Meera Shenoy", "Deepa Nayak", "Latha Prabhu", "Priya Hegde", "Sneha Baliga", "Anita Pai", "Kavya Kamat")

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4800dp") // about 18 cards: every served profile, not a whole page
class HomeTest {
    private lateinit var app: AppDriver

    @After
    fun tearDown() = app.close()

    // The title is taken as the first text after the Drawer button in semantics order.
    private fun title() = app.texts().let { it[it.indexOf("Drawer") + 1] }

    private fun tab(name: String) {
        app.click(name)
        // Switching tabs must change the title to the tab's name.
        assertEquals(name, title())
    }

    @Test
    fun tabsListTheirProfilesPageOnScrollFavouritesFollowAndSignedOutStaysOut() {
        app = AppDriver()
        // 30 grooms older than the served ones, so Grooms has a second page
        GlobalContext.get().get<ProfileCacheImpl>().insert((1..30).map {
            Profile(regNo = "X$it", firstName = "Extra", lastName = "Groom$it", sex = "M", DOB = "$it-Jan-1960")
        })
        app.waitFor("Kavya")
        assertEquals("Home", title())
        // Home lists exactly the served names, with none of the extra grooms, since they are
        // beyond the first page.
        assertEquals(NAMES.toSet(), app.listed())
        tab("Brides")
        assertEquals(BRIDES, app.listed())
        app.click("Favourite") // Kavya's heart
        tab("Favourites")
        // After one heart tap on Brides, Favourites lists only Kavya.
        assertEquals(setOf("Kavya Kamat"), app.listed())
        app.click("Favourite")
        // The second tap removes her, leaving the empty-list text.
        app.waitFor("No Profiles")

        tab("Grooms")
        assertEquals(NAMES.toSet() - BRIDES, app.listed())
        // Groom1 is not on the first page of Grooms.
        assertFalse(app.shows("Groom1 (X1)"))
        // Scrolled to the end twice before Groom1 (X1) is expected on screen.
        app.scrollToEnd()
        app.scrollToEnd()
        assertTrue(app.shows("Groom1 (X1)"))

        listOf("Whatsapp", "Mail", "Call").forEach { app.click(it) }
        // Signed out, Whatsapp, Mail and Call start no intent.
        assertNull(app.nextStartedIntent())
        app.click("Drawer")
        assertTrue(app.shows("Close navigation menu") && app.shows("Register") && !app.shows("Sign Out"))
        app.back()
        // Back closes the drawer first, so the Grooms tab stays selected.
        assertFalse(app.shows("Close navigation menu"))
        assertEquals("Grooms", title())
        // The card's text joins the last name with the reg number in brackets.
        app.click("Groom1 (X1)")
        // A card tapped while signed out leads to the Login screen.
        app.waitFor("LOGIN")
    }
}
