/*
 * Fills every field of the Add Profile form and checks both ways of sending it. The email
 * chooser's inner intent must be addressed to the support address, and its body must hold each
 * field as 'name = value'. The WhatsApp URI must carry a fixed phone number and the same body as
 * its text parameter.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile

import android.content.Intent
import com.gartelio.kundali.bhagya.android.AppDriver
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddProfileTest {
    private lateinit var app: AppDriver

    @After
    fun tearDown() = app.close()

    /** Each field's label, and the name its value carries in the sent text. */
    private val fields = listOf(
        "First Name" to "First Name", "Last Name" to "Last Name", "Date of Birth" to "Date of Birth",
        "Time of Birth" to "Time of Birth", "Place of Birth" to "Place of Birth", "Enter Age" to "Age",
        "Gender" to "Gender", "Height" to "Height", "Nakshatra" to "Nakshatra", "Rashi" to "Rashi",
        "Gotra" to "Gotra", "Qualification" to "Qualification", "Work details" to "Working",
        "Location" to "Location", "any more details" to "Details", "Phone Number" to "PhoneNumber",
        "Mobile Number" to "Mobile", "Relation to the profile" to "Created by & Relation",
        "Address" to "Address", "Enter Email" to "Email", "additional info" to "Additional Information",
        "Facebook" to "Facebook Link", "Instagram" to "Instagram Link", "Twitter" to "Twitter Link",
        "LinkedIn" to "LinkedIn Link"
    )


    @Test
    fun everyFieldIsSentByEmailAndWhatsApp() {
        app = AppDriver()
        app.waitFor("Kavya")
        app.click("Drawer")
        app.click("Add Profile")
        app.waitFor("Send via Email")
        // Each field gets a distinct value by index, v00 to v24, so a value typed into the wrong
        // field is caught by the body check.
        fields.forEachIndexed { i, (label, _) -> app.type(label, "v%02d".format(i)) }

        // chosen clicks the button and unwraps the intent inside the chooser it started.
        val mail = app.chosen("Send via Email")
        assertArrayEquals(arrayOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // Looks for 'name = vNN' for each pair; for example index 5, labelled 'Enter Age', must
        // appear as 'Age = v05'.
        fields.forEachIndexed { i, (_, name) -> assertTrue(text, text.contains("$name = " + "v%02d".format(i))) }

        val whatsApp = app.chosen("Send via Whatsapp").data!!
        assertEquals("919876500000", whatsApp.getQueryParameter("phone"))
        // getQueryParameter decodes the text, so equality means the body survived URI encoding
        // unchanged.
        assertEquals(text, whatsApp.getQueryParameter("text"))
    }
}
