/*
 * Renders a row of 30dp icons on a profile detail screen that let the viewer favourite a profile
 * and contact its owner through WhatsApp, mail or phone. The profile's phoneNumber and mobile
 * fields decide which WhatsApp and call icons appear, so each non-blank number gets its own pair.
 * Every contact click runs only when the viewing user has a non-empty email, and each one wraps
 * its target intent in a system chooser before starting it from the composition's Context.
 * getWhatsAppIntent builds the link behind both WhatsApp icons. Each WhatsApp click first targets
 * the standard app package and, if starting that throws, retries with the business package.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat.startActivity
import com.gartelio.kundali.bhagya.android.R
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User
import java.net.URLEncoder

/**
 * The favourite state is owned by the caller. favouriteMap is keyed by registration number, and
 * toggleFavourite receives the whole profile, so the caller must update the map before the icon
 * redraws.
 */
@Composable
fun ProfileDetailContactBar(
    profile: Profile,
    toggleFavourite: (Profile) -> Unit,
    user: User,
    favouriteMap: Map<String, Boolean>
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The icon depends only on whether regNo is present as a key; the Boolean value is never
        // read, so an entry mapped to false still draws fav_on.
        Image(
            painter = painterResource(
                if (favouriteMap.containsKey(profile.regNo))
                    R.drawable.fav_on // Selected State
                else
                    R.drawable.fav_off // Unselected State
            ), contentDescription = "Favourite",
            modifier = Modifier
                .width(30.dp)
                .height(30.dp)
                .clickable { toggleFavourite(profile) }
        )

        // A null or blank phoneNumber omits this icon entirely rather than showing a disabled one.
        if (!profile.phoneNumber.isNullOrBlank()) {
            Image(
                painter = painterResource(id = R.drawable.whatsapp),
                contentDescription = "Whatsapp",
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .clickable {
                        // When the viewer's email is null or empty, the click is silently ignored;
                        // the same gate repeats on every contact icon below.
                        if (!user.email.isNullOrEmpty()) {
                            // If anything in the first attempt throws, including startActivity,
                            // the catch block rebuilds the intent with isBusinessWhatsapp set to
                            // true. An exception from that second attempt is not caught here and
                            // propagates out of the click handler.
                            try {
                                val pkgIntent = getWhatsAppIntent(
                                    profile.phoneNumber ?: "",
                                    false
                                )
                                // Wrapping the intent in a chooser makes the system show a picker
                                // titled "Choose :" instead of launching a handler directly.
                                val intent =
                                    Intent.createChooser(pkgIntent, "Choose :")
                                startActivity(context, intent, null)
                            } catch (e: Exception) {
                                val pkgIntent = getWhatsAppIntent(
                                    profile.phoneNumber ?: "", true
                                )
                                val intent =
                                    Intent.createChooser(pkgIntent, "Choose :")
                                startActivity(context, intent, null)
                            }
                        }
                    })
        }
        // This block repeats the phoneNumber flow for the mobile field, so a profile with both
        // numbers set shows two WhatsApp icons.
        if (!profile.mobile.isNullOrBlank()) {
            Image(
                painter = painterResource(id = R.drawable.whatsapp),
                contentDescription = "Whatsapp",
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .clickable {
                        if (!user.email.isNullOrEmpty()) {
                            try {
                                val pkgIntent = getWhatsAppIntent(
                                    profile.mobile ?: "",
                                    false
                                )
                                val intent =
                                    Intent.createChooser(pkgIntent, "Choose :")
                                startActivity(context, intent, null)
                            } catch (e: Exception) {
                                val pkgIntent = getWhatsAppIntent(
                                    profile.mobile ?: "", true
                                )
                                val intent =
                                    Intent.createChooser(pkgIntent, "Choose :")
                                startActivity(context, intent, null)
                            }
                        }
                    })
        }

        // The mail icon is drawn for every profile regardless of its fields, and the intent it
        // opens comes from getEmailIntent.
        Image(
            painter = painterResource(id = R.drawable.mail),
            contentDescription = "Mail",
            modifier = Modifier
                .width(30.dp)
                .height(30.dp)
                .clickable {
                    if (!user.email.isNullOrEmpty()) {
                        val intent = Intent.createChooser(
                            getEmailIntent(profile), "Choose :"
                        )
                        startActivity(context, intent, null)
                    }
                })

        // The tel: URI is built by string interpolation of the raw phoneNumber with no
        // reformatting. ACTION_VIEW hands it to whichever app handles viewing that URI.
        if (!profile.phoneNumber.isNullOrBlank()) {
            Image(
                painter = painterResource(id = R.drawable.call),
                contentDescription = "Call",
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .clickable {
                        if (!user.email.isNullOrEmpty()) {
                            val intent = Intent.createChooser(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("tel:${profile.phoneNumber}")
                                ), "Choose :"
                            )
                            startActivity(context, intent, null)
                        }
                    })
        }

        // This is a second call icon driven by mobile, placed after the phoneNumber one, so the
        // icon order follows the field order.
        if (!profile.mobile.isNullOrBlank()) {

            Image(
                painter = painterResource(id = R.drawable.call),
                contentDescription = "Call",
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .clickable {
                        if (!user.email.isNullOrEmpty()) {
                            val intent = Intent.createChooser(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("tel:${profile.mobile}")
                                ), "Choose :"
                            )
                            startActivity(context, intent, null)
                        }
                    })
        }

    }
}

/**
 * Returns an ACTION_VIEW intent for a WhatsApp send link, restricted to one app package. Any
 * number without a "+" anywhere in it is treated as local and gets the +91 prefix. For example,
 * "9876543210" becomes "+919876543210", while "+447700900000" passes through unchanged. The
 * greeting text is URL-encoded as UTF-8, so its colon and newline become %3A and %0A. Only the
 * text parameter is encoded; num is inserted as is, so a number containing spaces or other
 * reserved characters goes into the URL raw.
 */
fun getWhatsAppIntent(
    phoneNumber: String, isBusinessWhatsapp: Boolean
): Intent {
    // on below line checking if the number contains + or not.
    val num =
        if (!phoneNumber.contains("+")) {
            "+91$phoneNumber"
            // on below line we are prepending +91 to
            // our number if it doesn't contain +
        } else {
            phoneNumber
            // on below line if number contains + we are simply
            // using our number as it is.
        }

    // on below line we are creating a
    // string for our URL and adding our message to it.
    val url =
        "https://api.whatsapp.com/send?phone=$num" + "&text=" + URLEncoder.encode(
            "GSB-KundaliBhagya:\n", "UTF-8"
        )
    // on below line we are creating a new intent.
    val whatsappIntent = Intent(
        Intent.ACTION_VIEW
    )
    // target business whatsapp if requested, else default whatsapp
    if (isBusinessWhatsapp) whatsappIntent.setPackage("com.whatsapp.w4b") else whatsappIntent.setPackage(
        "com.whatsapp"
    )
    // on below line we are setting data to our intent.
    whatsappIntent.data = Uri.parse(url)
    // on below line we are returning our intent.
    return whatsappIntent
}
