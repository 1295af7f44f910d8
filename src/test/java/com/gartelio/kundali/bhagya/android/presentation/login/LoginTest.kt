/*
 * Covers register, log in and sign out through the UI against the stub server, reading
 * RuntimeCache to see the stored user and remembered credentials. Helpers fill the email and
 * password, click, wait for Home with Sign Out, and catch a toast by the shown-toast count before
 * the action. One test follows Remember me: off at registration leaves no credentials, and on by
 * default at login stores them and prefills the email. The other covers failed logins and
 * sign-ups, the legal links and the forgot-password code.
 */
package com.gartelio.kundali.bhagya.android.presentation.login

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gartelio.kundali.bhagya.android.AppDriver
import com.gartelio.kundali.bhagya.datasource.network.ProfileServiceImpl
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.UserCredentials
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var app: AppDriver
    /**
     * A random address per test instance, so runs do not reuse an account already on the stub
     * server.
     */
    private val email = "u${UUID.randomUUID().toString().take(8)}@example.com"
    /**
     * A getter, so each read uses the current Koin container.
     */
    private val cache get() = GlobalContext.get().get<RuntimeCache>()

    @After
    fun tearDown() = app.close()

    private fun drawer(item: String) {
        app.click("Drawer")
        app.click(item)
    }

    private fun submit(button: String, password: String) {
        app.type("Email", email)
        app.type("Password", password)
        app.click(button)
    }

    private fun signIn(button: String, password: String) {
        submit(button, password)
        app.waitUntil("Home signed in") { app.shows("Sign Out") && app.shows("Kavya") }
        // The email in RuntimeCache's user must be the one just used.
        assertEquals(email, cache.user.email)
    }

    private fun signOut() {
        drawer("Sign Out")
        // Signed out means the drawer offers Register again and the cached user has no email.
        app.waitUntil("signed out") { app.shows("Register") && cache.user.email.isNullOrEmpty() }
        // Signing out clears the email but keeps an id token.
        assertFalse(cache.user.idToken.isNullOrEmpty())
    }

    private fun toast(text: String, action: () -> Unit) {
        // The count taken before the action tells a new toast from one left over by an earlier
        // step.
        val count = ShadowToast.shownToastCount()
        action()
        app.waitUntil("toast '$text'") { ShadowToast.shownToastCount() > count }
        // Only the latest toast is compared, so the awaited text must be the last one the action
        // shows.
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registerSignOutAndLogInWithRememberMe() {
        app = AppDriver()
        app.waitFor("Kavya")
        drawer("Register")
        app.waitFor("Signup")
        // The first node with a toggle state is taken as Remember me; clicking it turns it off.
        app.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke() // Remember me off
        signIn("Signup", "secret1")
        // With Remember me off, the credentials stay an all-null UserCredentials.
        assertEquals(UserCredentials(), cache.userCredentials)

        signOut()
        // Taps the Kavya card on Home.
        app.click("Kavya") // a card tap signed out opens Login
        app.waitFor("LOGIN")
        // Remember me was off, so the login form is not prefilled.
        assertFalse(app.shows(email))
        // Empty fields give the generic failure toast.
        toast("Something went wrong, Try again") { app.click("LOGIN") } // empty fields
        // A wrong password gives the same toast and leaves the Login screen up.
        toast("Something went wrong, Try again") { submit("LOGIN", "wrong") }
        assertTrue(app.shows("LOGIN"))
        signIn("LOGIN", "secret1") // Remember me is on by default
        // This time both email and password are remembered.
        assertEquals(UserCredentials(email, "secret1"), cache.userCredentials)

        signOut()
        drawer("Login")
        app.waitFor("LOGIN")
        // The remembered email now prefills the form.
        assertTrue(app.shows(email))
    }

    @Test
    fun errorsLinksAndForgotPassword() {
        app = AppDriver()
        app.waitFor("Kavya")
        drawer("Register")
        app.waitFor("Signup")
        signIn("Signup", "secret1")
        runBlocking { // signing in while signed in deletes no account
            val service = GlobalContext.get().get<ProfileServiceImpl>()
            // Registers and logs into a second account through the service directly, then logs
            // back into the first, so the UI steps after this act on the first account.
            service.register(UserCredentials("b-$email", "secret2"), true)
            service.login(UserCredentials("b-$email", "secret2"), true)
            service.login(UserCredentials(email, "secret1"), true)
        }
        signOut()
        drawer("Register")
        app.waitFor("Signup")
        // Signing up again with an existing email and another password fails with the generic
        // toast and signs no one in.
        toast("Something went wrong, Try again") { submit("Signup", "other") }
        assertTrue(cache.user.email.isNullOrEmpty())

        app.click("Have an account? Login")
        app.waitFor("LOGIN")
        assertTrue(app.shows(email)) // remembered by the registration
        // An empty password fails as well.
        toast("Something went wrong, Try again") { app.type("Password", ""); app.click("LOGIN") }
        // Each legal link starts a chooser whose inner intent opens its page.
        for ((link, url) in listOf("Privacy Policy" to "https://www.example.org/privacy", "Terms & Conditions" to "https://www.example.org/terms")) {
            assertEquals(url, app.chosen(link).dataString)
        }

        app.click("Forgot your password?")
        app.waitFor("Send Code")
        app.type("Email", "nobody-$email")
        // An unknown email gets 'Email Not found'.
        toast("Email Not found") { app.click("Send Code") }
        app.type("Email", email)
        // A registered email gets the check-your-mail toast.
        toast("Please check your mail") { app.click("Send Code") }
    }
}
