/*
 * Drives the Detail screen end to end. A newly registered user opens a profile from Home and sees
 * every section, the share and report intents and the contact bar. The heart marks the profile
 * favourite in the cache and the Favourites tab then lists it. A card whose profile was made
 * inactive opens Detail with a 'Profile Not Found' message and no profile. A second test launches
 * the app with a shared detail link. detailState reaches ProfileCacheImpl's private favourites
 * listeners by reflection to read the newest DetailStateManager's UI state.
 */
package com.gartelio.kundali.bhagya.android.presentation.detail

import android.content.Intent
import android.net.Uri
import com.gartelio.kundali.bhagya.android.AppDriver
import com.gartelio.kundali.bhagya.android.MainActivity
import com.gartelio.kundali.bhagya.android.presentation.navigation.GSB_KB_BASE_URL
import com.gartelio.kundali.bhagya.android.presentation.search.listed
import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import com.gartelio.kundali.bhagya.interactors.detail.DetailStateManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.UUID

/**
 * The very tall screen lets the whole detail page lay out at once, so the text checks see every
 * section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h6000dp")
class DetailTest {
    private lateinit var app: AppDriver
    /**
     * A getter, so each use fetches from whichever Koin container is running at that moment.
     */
    private val cache get() = GlobalContext.get().get<ProfileCacheImpl>()

    @After
    fun tearDown() = app.close()

    /** The state of the newest Detail screen (each one listens to the cache's favourites). */
    private fun detailState() = ProfileCacheImpl::class.java.getDeclaredField("favouritesListeners")
        .apply { isAccessible = true }.get(cache).let { it as List<*> }
        .filterIsInstance<DetailStateManager>().last().detailUIStateFlow.value


    /** Asha's contact bar: WhatsApp, mail and call start their intents. */
    private fun contactsStart(whatsApp: String) {
        // Only the phone parameter is checked; the '+91' prefix and the trailing '&' pin the whole
        // number.
        assertTrue(app.chosen("Whatsapp").dataString!!.contains("phone=+91$whatsApp&"))
        assertArrayEquals(arrayOf("asha@example.com"), app.chosen("Mail").getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("tel:9876500001", app.chosen("Call").dataString)
    }

    @Test
    fun aSignedInUserSeesTheSectionsHeartShareReportAndContactsAndAnUnknownRegNoNothing() {
        val served = JSONObject(File("stubs/data/Config.json").readText())
        app = AppDriver()
        app.waitFor("Kavya")
        // A random address so repeated runs against the same stub server do not hit an existing
        // account.
        app.register("d${UUID.randomUUID().toString().take(8)}@example.com")

        app.click("Asha Rao")
        app.waitFor("Report Profile")
        // The reg number comes from state, so the text and intent checks follow whatever profile
        // the stub served.
        val regNo = detailState().profile!!.regNo!!
        // Each string must equal a whole text on screen, not just be part of one.
        listOf(
            "Basic Information:", "Asha Rao", "Female", "Bengaluru", regNo, "Professional Information:", "B.E.",
            "Software Engineer", "Kundli Information:", "15-Aug-1995", "Rohini", "Contact Information:", "9876500011",
            "asha@example.com", "Additional Information:", "Self"
        ).forEach { assertTrue(it, it in app.texts()) }
        // The space after the reg number ends it, so a longer reg number with the same prefix
        // would fail.
        assertTrue(app.chosen("Share").getStringExtra(Intent.EXTRA_TEXT)!!.contains("${served.getString("baseUrl")}/detail/$regNo "))
        app.chosen("Report Profile").let {
            assertArrayEquals(arrayOf(served.getString("email")), it.getStringArrayExtra(Intent.EXTRA_EMAIL))
            // The report subject must end with the reg number.
            assertTrue(it.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(regNo))
        }
        contactsStart(whatsApp = "9876500001") // the phone's icons come first

        app.click("Favourite")
        // The heart updates state asynchronously, so the test polls the favourite map instead of
        // asserting at once.
        app.waitUntil("the heart on") { detailState().favouriteMap.containsKey(regNo) }
        // The flag must also reach the stored profile, not only the screen state.
        assertTrue(cache.getProfileByRegNo(regNo)!!.favourite)
        // Back to Home, where the Favourites tab is.
        app.back()
        app.click("Favourites")
        app.waitUntil("Asha in Favourites") { app.listed() == setOf("Asha Rao") }
        contactsStart(whatsApp = "9876500011") // the card's bar prefers the mobile

        // a listed profile gone from the cache
        app.click("Home")
        val kavya = cache.getAllProfiles().first { it.firstName == "Kavya" }
        // Re-inserting the same profile with active false changes the cache under a Home list
        // already drawn, so the card can still be tapped.
        cache.insert(kavya.copy(active = false))
        app.click("Kavya Kamat")
        // The message arrives through the state's queue; peek reads the head without removing it.
        app.waitUntil("the message") { detailState().queue.peek()?.description == "Profile Not Found" }
        assertNull(detailState().profile)
        // No Report button means the detail body was not drawn.
        assertFalse(app.shows("Report Profile"))
    }

    @Test
    fun aSharedProfileLinkOpensTheAppAtThatProfile() {
        app = AppDriver()
        app.waitFor("Kavya")
        val regNo = cache.getAllProfiles().first { it.firstName == "Asha" }.regNo!!
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("$GSB_KB_BASE_URL/detail/$regNo"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The browsable link must resolve to MainActivity and nothing else, as declared in the
        // manifest.
        assertEquals(
            listOf(MainActivity::class.java.name),
            app.activity.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        )
        // Ends the first activity without stopKoin, unlike close, so the second driver uses the
        // same container and cache.
        app.controller.pause().stop().destroy()

        // The link is the launch intent, so the app must open at that profile instead of Home.
        app = AppDriver(link)
        app.waitFor("Report Profile")
        assertEquals(regNo, detailState().profile!!.regNo)
        assertTrue(app.shows("Asha Rao"))
    }
}
