/*
 * Shows a 30 dp call icon that, when tapped, opens an app chooser for a telephone URI built from
 * the profile's phone number. The tap acts only when the given user's email is non-empty and
 * otherwise does nothing.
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
import androidx.core.content.ContextCompat
import com.gartelio.kundali.bhagya.android.R
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User

@Composable
fun CallImage(profile: Profile, user: User) {
    // The context is read during composition because the click lambda runs later, outside
    // composable scope, where LocalContext cannot be read.
    val context = LocalContext.current
    Image(
        painter = painterResource(id = R.drawable.call),
        contentDescription = "Call",
        modifier = Modifier
            .width(30.dp)
            .height(30.dp)
            .clickable {
                if (!user.email.isNullOrEmpty()) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("tel:${profile.phoneNumber}")
                    )
                    // The chooser makes the system ask each time instead of using a default
                    // dialer; null passes no launch options.
                    ContextCompat.startActivity(
                        context,
                        Intent.createChooser(intent, "Choose :"),
                        null
                    )
                }
            }
    )
}
