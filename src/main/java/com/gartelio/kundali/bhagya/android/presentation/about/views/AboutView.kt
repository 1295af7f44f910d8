/*
 * Renders an about screen from an AboutUiState: a toolbar with the state's title and back action,
 * then a scrolling column of about text, social and contact icons, support text, donate and share
 * buttons, and privacy and terms links. Each tap reads aboutState.value at click time and turns
 * one config string into an Intent, which is started through ContextCompat inside a chooser. The
 * helper functions below build the mail and WhatsApp intents. shareApp hands the share text to
 * ShareCompat, which needs the composition's context to be an Activity.
 */
package com.gartelio.kundali.bhagya.android.presentation.about.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.gartelio.kundali.bhagya.android.R
import com.gartelio.kundali.bhagya.android.presentation.common.FbImage
import com.gartelio.kundali.bhagya.android.presentation.common.InstaImage
import com.gartelio.kundali.bhagya.android.presentation.common.NavigateBackToolbar
import com.gartelio.kundali.bhagya.android.presentation.common.TwitterImage
import com.gartelio.kundali.bhagya.interactors.about.AboutEvents
import com.gartelio.kundali.bhagya.interactors.about.AboutUiState
import java.net.URLEncoder

/**
 * Reading aboutState.value during composition subscribes this composable to the State, so a new
 * config recomposes the screen. The click lambdas read it again when tapped, so they act on
 * whatever value is current at that moment.
 */
@Composable
fun AboutView(
    aboutState: State<AboutUiState>,
    navigateBack: () -> Unit,
    onTriggerEvent: (AboutEvents) -> Unit
) {
    // Captured once per composition and used by every click handler below as the context for
    // startActivity, and by shareApp, which casts it to Activity.
    val ctx = LocalContext.current

    // The Scaffold's content padding is applied after verticalScroll, so it pads the content
    // inside the scroll container and keeps the first item clear of the top bar while scrolling
    // with it.
    Scaffold(
        topBar = {
            NavigateBackToolbar(
                title = aboutState.value.title,
                navigateBack = navigateBack
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(it)
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                    text = aboutState.value.config.about,
                    style = MaterialTheme.typography.subtitle1
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp, horizontal = 0.dp),
                        text = "Contact Us:"
                    )
                }
                // SpaceBetween spreads the five icons across the full row width, with the first
                // and last icons sitting against the 8dp edge padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 12.dp, start = 8.dp, end = 8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    // The three social icons get their links straight from config; what each does
                    // with the link is up to those composables.
                    FbImage(url = aboutState.value.config.fb)
                    TwitterImage(url = aboutState.value.config.twitter)
                    InstaImage(url = aboutState.value.config.insta)
                    Image(
                        painter = painterResource(id = R.drawable.mail),
                        contentDescription = "Mail",
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .clickable {
                                // Each tap builds a fresh send intent for the configured address,
                                // and the chooser lets the user pick a mail app rather than
                                // launching one directly.
                                val composedEmail =
                                    getEmailIntent(aboutState.value.config.email)
                                ContextCompat.startActivity(
                                    ctx,
                                    Intent.createChooser(
                                        composedEmail,
                                        "Choose :"
                                    ),
                                    null
                                )
                            }
                    )
                    Image(
                        painter = painterResource(id = R.drawable.whatsapp),
                        contentDescription = "Whatsapp",
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .clickable {
                                // The first attempt targets the com.whatsapp package. If anything
                                // is thrown while building or starting it, the same link is
                                // retried against com.whatsapp.w4b. An exception from the retry is
                                // not caught here and leaves the click handler.
                                try {
                                    val whatMessage = getWhatsAppIntent(
                                        aboutState.value.config.whatsapp,
                                        false
                                    )
                                    ContextCompat.startActivity(
                                        ctx,
                                        Intent.createChooser(
                                            whatMessage,
                                            "Choose :"
                                        ),
                                        null
                                    )
                                } catch (e: Exception) {
                                    val whatMessage = getWhatsAppIntent(
                                        aboutState.value.config.whatsapp,
                                        true
                                    )
                                    ContextCompat.startActivity(
                                        ctx,
                                        Intent.createChooser(
                                            whatMessage,
                                            "Choose :"
                                        ),
                                        null
                                    )
                                }
                            }
                    )
                }

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                    text = aboutState.value.config.support,
                    style = MaterialTheme.typography.subtitle1
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Donate, privacy and terms share one pattern: the config string is parsed as
                    // a URI and opened with ACTION_VIEW through a chooser, so those config values
                    // are expected to be URIs a viewer app can handle.
                    Button(
                        shape = RoundedCornerShape(20.dp),
                        onClick = {
                            ContextCompat.startActivity(
                                ctx,
                                Intent.createChooser(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(aboutState.value.config.donate)
                                    ),
                                    "Choose :"
                                ),
                                null
                            )
                        },
                        modifier = Modifier
                            .padding(8.dp)
                            .width(120.dp),
                        elevation = ButtonDefaults.elevation(),
                    ) {
                        Text(
                            text = "Donate",
                            fontSize = 16.sp,
                            maxLines = 1,
                            fontWeight = FontWeight.ExtraBold
                        )
                    }
                    // Sharing goes through the shareApp extension, with the configured share
                    // string as the message body.
                    Button(
                        shape = RoundedCornerShape(20.dp),
                        onClick = {
                            ctx.shareApp(aboutState.value.config.share)
                        },
                        modifier = Modifier
                            .padding(8.dp)
                            .width(120.dp),
                        elevation = ButtonDefaults.elevation()
                    ) {
                        Text(
                            text = "Share App",
                            fontSize = 16.sp,
                            maxLines = 1,
                            fontWeight = FontWeight.ExtraBold
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Padding comes before clickable, so the 16dp margin lies outside the tap area
                    // and only the text bounds respond.
                    Text(
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                ContextCompat.startActivity(
                                    ctx,
                                    Intent.createChooser(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(aboutState.value.config.privacy)
                                        ),
                                        "Choose :"
                                    ),
                                    null
                                )
                            },
                        text = "Privacy Policy",
                        color = MaterialTheme.colors.primary
                    )
                    Text(
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                ContextCompat.startActivity(
                                    ctx,
                                    Intent.createChooser(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(aboutState.value.config.terms)
                                        ),
                                        "Choose :"
                                    ),
                                    null
                                )
                            },
                        text = "Terms & Conditions",
                        color = MaterialTheme.colors.primary
                    )
                }

            }
        }
    )
}

/**
 * Builds the intent without starting it. EXTRA_EMAIL expects a String array, so the single address
 * is wrapped with arrayOf. The message/rfc822 type narrows the chooser to apps that register for
 * that MIME type. The subject and body are fixed strings.
 */
fun getEmailIntent(to: String): Intent {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Query")
    intent.putExtra(Intent.EXTRA_TEXT, "Please write your query below:")
    intent.type = "message/rfc822"

    return intent
}

/**
 * Builds a view intent on the api.whatsapp.com send link and pins it to one package by the flag:
 * false gives com.whatsapp, true gives com.whatsapp.w4b. Only the prefilled text is URL-encoded.
 * The phone number is inserted as given, so it must already be in a form the link accepts.
 */
fun getWhatsAppIntent(phoneNumber: String, isBusinessWhatsapp: Boolean): Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    val url = "https://api.whatsapp.com/send?phone=$phoneNumber" +
            "&text=" + URLEncoder.encode("Please write your query below:", "UTF-8")
    intent.setPackage(
        if (isBusinessWhatsapp) {
            "com.whatsapp.w4b"
        } else {
            "com.whatsapp"
        }
    )
    intent.data = Uri.parse(url)
    return intent
}

/**
 * Precondition: the receiver must be an Activity, because the cast throws ClassCastException for
 * any other Context. AboutView passes LocalContext, which works when that context is the hosting
 * Activity itself. startChooser then builds a plain-text share intent carrying the given text and
 * launches it under the fixed chooser title.
 */
private fun Context.shareApp(share: String) {
    ShareCompat.IntentBuilder.from(this as Activity)
        .setType("text/plain")
        .setChooserTitle("GSB-KundaliBhagya")
        .setText(share)
        .startChooser()
}
