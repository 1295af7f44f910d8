package com.gartelio.kundali.bhagya.android.presentation.navigation

import com.gartelio.kundali.bhagya.android.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private lateinit var app: AppDriver

    @After
    fun tearDown() = app.close()

    private fun drawer(item: String, shows: String) {
        app.click("Drawer")
        app.click(item)
        app.waitFor(shows)
    }

    /** Back from the screen that shows [gone] lands on the screen that shows [shows]. */
    private fun back(gone: String, shows: String = "Kavya") {
        app.back()
        app.waitUntil("back from '$gone' to '$shows'") { app.shows(shows) && !app.shows(gone) }
    }

    private fun search(firstName: String, shows: String) {
        app.type("First Name", firstName)
        app.click("Search")
        app.waitFor(shows)
    }

    @Test
    fun everyScreenIsReachedFromHomeAndBack() {
        app = AppDriver()
        assertTrue(app.shows("Splash Image"))
        app.waitFor("Kavya")

        app.click("Search")
        app.waitFor("ID Search")
        // The search travels as an encoded path segment and must arrive decoded exactly once:
        // '%' (a LIKE wildcard) still matches, and '/', '+' and a space break nothing.
        app.type("Last Name", "R%o")
        search("As%a", "Asha Rao")
        back("Profile List", "ID Search")
        val toasts = ShadowToast.shownToastCount()
        search("a/b+c d", "No Profiles")
        assertEquals(toasts, ShadowToast.shownToastCount())
        back("Profile List", "ID Search")
        back("ID Search")

        drawer("Register", "Signup")
        back("Signup")
        drawer("Preference", "Set Preference")
        back("Set Preference")
        drawer("Add Profile", "Send via Whatsapp")
        back("Send via Whatsapp")
        drawer("About", "Contact Us:")
        back("Contact Us:")

        drawer("Login", "LOGIN")
        app.click("Forgot your password?")
        app.waitFor("Send Code")
        back("Send Code", "LOGIN")
        app.click("Don't have an account? Register")
        app.waitFor("Signup")
        back("Signup") // Register replaced Login above Home

        app.click("Kavya") // signed out, a card opens Login
        app.waitFor("LOGIN")
        back("LOGIN")

        app.click("Drawer")
        assertTrue(app.shows("Close navigation menu"))
        app.back()
        app.waitUntil("the drawer closed") { !app.shows("Close navigation menu") }
        assertTrue(app.shows("Kavya"))
        assertFalse(app.activity.isFinishing)
        app.back() // Splash is not under Home
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun signedInACardOpensDetailAndMyProfilesListsTheUsersOwn() {
        app = AppDriver()
        app.waitFor("Kavya")
        app.register("asha@example.com") // the only test that registers this address

        app.click("Kavya")
        app.waitFor("Report Profile")
        back("Report Profile")

        drawer("My Profiles", "Profile List")
        app.waitFor("Asha Rao")
        assertFalse(app.shows("Kavya"))
        back("Profile List")
        app.back() // the new Home replaced the old Home and Register
        assertTrue(app.activity.isFinishing)
    }
}
