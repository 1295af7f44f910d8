/*
 * Draws the launcher icon at a size the caller chooses, cropped to fill its box, so it can serve
 * as an app logo on any screen.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gartelio.kundali.bhagya.android.R

@Composable
fun AppImage(width: Dp, height: Dp) {
    Image(
        painter = painterResource(id = R.mipmap.ic_launcher),
        contentDescription = "AppImage",
        modifier = Modifier
            .width(width)
            .height(height)
            .padding(start = 8.dp, end = 8.dp, top = 12.dp, bottom = 12.dp),
        contentScale = ContentScale.Crop
    )
}
