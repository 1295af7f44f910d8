/*
 * Shows a 30 dp Twitter icon. Tapping it opens the given url through a system app chooser.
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

@Composable
fun TwitterImage(
    url: String
) {
    // Read during composition because the click lambda runs outside it, where LocalContext cannot
    // be read.
    val context = LocalContext.current
    Image(
        painter = painterResource(id = R.drawable.twitter),
        contentDescription = "Twitter",
        modifier = Modifier
            .width(30.dp)
            .height(30.dp)
            .clickable {
                // Uri.parse does not validate, so whatever string is passed becomes the target.
                val twitter = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The chooser makes the user pick an app on each tap; null means no extra launch
                // options.
                ContextCompat.startActivity(context, Intent.createChooser(twitter, "Choose :"), null)
            }
    )
}
