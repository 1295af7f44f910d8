/*
 * Shows a 30 dp Facebook icon. Tapping it opens the given url through an ACTION_VIEW intent
 * wrapped in a chooser, so the user picks the app that handles it.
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

@Composable
fun FbImage(
    url: String
) {
    // The context is captured during composition because the click lambda runs outside composition
    // and cannot read LocalContext there.
    val context = LocalContext.current
    Image(
        painter = painterResource(R.drawable.facebook),
        contentDescription = "Facebook",
        modifier = Modifier
            .width(30.dp)
            .height(30.dp)
            .clickable {
                // Uri.parse does not check the string, so any url text, including an empty one, is
                // handed on to the intent as is.
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The chooser is shown on every tap, even if a default browser is set. Null means
                // no extra launch options.
                startActivity(
                    context,
                    Intent.createChooser(browserIntent, "Choose :"),
                    null
                )
            }
    )
}
