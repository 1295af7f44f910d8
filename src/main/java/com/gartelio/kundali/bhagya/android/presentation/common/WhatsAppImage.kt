/*
 * Shows a 30 dp WhatsApp icon that opens a WhatsApp chat with the profile's phone number when
 * tapped, but only for a user with a non-empty email. The click handler builds a view intent
 * through getWhatsAppIntent, wraps it in a chooser and starts it. If that throws, it repeats the
 * same steps with the business app package.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat.startActivity
import com.gartelio.kundali.bhagya.android.R
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User
import java.net.URLEncoder

@Composable
fun WhatsAppImage(profile: Profile, user: User) {

    val context = LocalContext.current
    val image = painterResource(id = R.drawable.whatsapp)
    Image(
        painter = image,
        contentDescription = "Whatsapp",
        modifier = Modifier
            .width(30.dp)
            .height(30.dp)
            .clickable {
                // Taps do nothing when the user has no email, so no intent is built or launched.
                if (!user.email.isNullOrEmpty()) {
                    try {
                        val whatsAppIntent: Intent =
                            getWhatsAppIntent(profile, isBusinessWhatsapp = false)
                        val activityIntent = Intent.createChooser(whatsAppIntent, "Choose :")
                        startActivity(context, activityIntent, null)
                    } catch (e: Exception) {
                        // Fall back to WhatsApp Business when the regular app is not available
                        val whatsAppIntent: Intent =
                            getWhatsAppIntent(profile, isBusinessWhatsapp = true)
                        val activityIntent = Intent.createChooser(whatsAppIntent, "Choose :")
                        startActivity(context, activityIntent, null)

                    }
                }
            }
    )
}

fun getWhatsAppIntent(profile: Profile, isBusinessWhatsapp: Boolean): Intent {
    // The mobile field wins, and phoneNumber is used only when mobile is null or empty.
    val phoneNumber: String? =
        if (profile.mobile.isNullOrEmpty()) profile.phoneNumber else profile.mobile
    // A number without a plus sign is treated as local and gets +91, so 9876543210 becomes
    // +919876543210, while +447700900123 is kept as it is.
    val formattedPhoneNumber = if (phoneNumber?.contains("+") == true) phoneNumber else "+91$phoneNumber"
    val msg = "GSB-KundaliBhagya:\n"

    // The prefill text is URL-encoded so its colon and newline reach the query as %3A and %0A.
    val text = "https://api.whatsapp.com/send?phone=$formattedPhoneNumber&text=" + URLEncoder.encode(msg, "UTF-8")
    val intent = Intent(Intent.ACTION_VIEW)

    // Setting the package limits the intent to one app, which lets the caller switch between
    // regular and business WhatsApp.
    intent.setPackage(if (isBusinessWhatsapp) "com.whatsapp.w4b" else "com.whatsapp")
    intent.data = Uri.parse(text)

    return intent
}
