/*
 * Tests the start-up sync against the stub server by counting request lines in the server's log.
 * On a first start the test expects four profile GETs and one sign-up, and a second start in the
 * same test adds neither. The other tests force an expired token and an unreachable data URL.
 * State is read straight from Koin's global container, which each started driver uses.
 */
package com.gartelio.kundali.bhagya.android

import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    /**
     * Every driver started in a test is kept here so tearDown closes each one.
     */
    private val apps = mutableListOf<AppDriver>()
    private val log = File("target/stub-server.log")
    /**
     * Counts log lines containing the text, or 0 before the server has written a log. The log is
     * appended to across tests, so only differences from a baseline mean anything.
     */
    private fun requests(what: String) = if (log.exists()) log.readLines().count { it.contains(what) } else 0
    /**
     * The reified type lets Koin resolve the class from the call site, e.g. koin<RuntimeCache>().
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @After
    fun tearDown() = apps.forEach { it.close() }

    private fun start() = AppDriver().also { apps += it }

    @Test
    fun firstStartDownloadsEverySetAndALaterStartNothing() {
        // Baselines taken before the first start, because earlier tests in the same JVM have
        // already written to the log.
        val before = requests("GET /Profiles")
        val signUps = requests("accounts:signUp")
        start().waitFor("Kavya")
        assertEquals(4, requests("GET /Profiles") - before)
        assertEquals(1, requests("accounts:signUp") - signUps)
        val cache = koin<ProfileCacheImpl>()
        // Fifteen profiles stored after the sync.
        assertEquals(15, cache.getAllProfiles().size)
        // ProfilesU merges into the row that Profiles brought
        assertEquals("Senior Manager", cache.getProfileByRegNo("GSB-KB-bgsgg")?.working)
        assertTrue(koin<RuntimeCache>().config.profile > 0)

        start().waitFor("Kavya")
        // Still four and one after the second start: it downloads nothing and signs up no one.
        assertEquals(4, requests("GET /Profiles") - before)
        assertEquals(1, requests("accounts:signUp") - signUps)

        // A profile without a date of birth is stored and read back with no age
        koin<ProfileCacheImpl>().insert(Profile(regNo = "GSB-KB-nodob"))
        // A missing date of birth reads back as an empty age, not null.
        assertEquals("", koin<ProfileCacheImpl>().getProfileByRegNo("GSB-KB-nodob")?.age)
    }

    @Test
    fun anExpiredTokenIsRefreshed() {
        start().waitFor("Kavya")
        val runtimeCache = koin<RuntimeCache>()
        // An expiry of 0 is in the past, so the next start must refresh the token. The change is
        // made only in memory, on the same RuntimeCache instance that is read again afterwards.
        runtimeCache.user = runtimeCache.user.copy(tokenExpiry = 0)
        val refreshes = requests("/v1/token")
        start().waitFor("Kavya")
        // Exactly one refresh request for the second start.
        assertEquals(1, requests("/v1/token") - refreshes)
        // tokenExpiry is compared in seconds, hence the milliseconds divided by 1000.
        assertTrue(runtimeCache.user.tokenExpiry > System.currentTimeMillis() / 1000)
    }

    @Test
    fun aFailureShowsItsMessageAndMovesOnToHome() {
        // Starts the server first, which sets all three URL properties, so the override below is
        // not overwritten by it.
        StubServer.url
        // Points the data URL at port 1 on loopback so the download fails to connect.
        System.setProperty("kundali.dbUrl", "http://127.0.0.1:1")
        try {
            val app = start()
            app.waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() != null }
            // The toast text is also the failure message, so an empty toast shows up in the
            // report.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().isNotEmpty())
            app.waitUntil("Home") { !app.shows("Splash Image") }
        } finally {
            // Restored in finally so later tests in this JVM reach the stub server again.
            System.setProperty("kundali.dbUrl", StubServer.url)
        }
    }
}
