/*
 * Shows a 30 dp mail icon that, when tapped, opens an app chooser for an email to the profile's
 * address with a fixed subject and body already filled in. The click builds that intent through
 * getEmailIntent and acts only when the given user's email is non-empty.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.gartelio.kundali.bhagya.android.R
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User

@Composable
fun EMailImage(profile: Profile, user: User) {
    val context = LocalContext.current
    Image(
        painter = painterResource(id = R.drawable.mail),
        contentDescription = "Mail",
        modifier = Modifier
            .width(30.dp)
            .height(30.dp)
            .clickable {
                if (!user.email.isNullOrEmpty()) {
                    val intent = getEmailIntent(profile)
                    ContextCompat.startActivity(
                        context,
                        Intent.createChooser(intent, "Choose :"),
                        null
                    )
                }
            }
    )
}

/**
 * A null profile email still yields a one-element recipient array, so EXTRA_EMAIL is always set.
 */
fun getEmailIntent(profile: Profile) : Intent {
    return Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(profile.email ?: ""))
        putExtra(Intent.EXTRA_SUBJECT, "GSB-KundaliBhagya")
        putExtra(Intent.EXTRA_TEXT, "GSB-KundaliBhagya:\n")
        // The message/rfc822 type limits the chooser to apps that declare they handle email
        // messages.
        type = "message/rfc822"
    }
}
