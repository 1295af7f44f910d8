/*
 * Opens About from the drawer and checks it against Config.json, the stub server's data. The about
 * and support texts must be shown. Each link button starts a chooser whose inner intent carries
 * the served URL. Mail, Whatsapp and Share App must carry the served address, number and text. A
 * last click on the clickable node with an empty content description must lead back to a screen
 * showing Kavya.
 */
package com.gartelio.kundali.bhagya.android.presentation.about

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gartelio.kundali.bhagya.android.AppDriver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    private lateinit var app: AppDriver

    @After
    fun tearDown() = app.close()


    @Test
    fun showsTheServedTextsAndEachLinkAndShareStartTheirIntents() {
        // Read from the same file the stub serves, so expected values follow the data rather than
        // constants.
        val served = JSONObject(File("stubs/data/Config.json").readText())
        app = AppDriver()
        app.waitFor("Kavya")
        app.click("Drawer")
        app.click("About")
        app.waitFor(served.getString("about"))
        assertTrue(app.shows(served.getString("support")))
        // Maps each button label to its key in the config JSON. The label is the assertion
        // message, so a failure names the link.
        mapOf(
            "Facebook" to "fb", "Twitter" to "twitter", "Instagram" to "insta", "Donate" to "donate",
            "Privacy Policy" to "privacy", "Terms & Conditions" to "terms"
        ).forEach { (link, key) -> assertEquals(link, served.getString(key), app.chosen(link).dataString) }
        assertArrayEquals(arrayOf(served.getString("email")), app.chosen("Mail").getStringArrayExtra(Intent.EXTRA_EMAIL))
        // Only the phone parameter is checked. The trailing '&' ends the number, so a longer
        // number fails.
        assertTrue(app.chosen("Whatsapp").dataString!!.contains("phone=${served.getString("whatsapp")}&"))
        assertEquals(served.getString("share"), app.chosen("Share App").getStringExtra(Intent.EXTRA_TEXT))

        // Takes the first clickable node whose description list is exactly one empty string;
        // first() throws if there is none.
        app.nodes().first {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        app.waitFor("Kavya")
    }
}
