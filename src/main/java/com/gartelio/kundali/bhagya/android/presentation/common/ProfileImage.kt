/*
 * Draws a profile's picture in a box of the given size, cropped to fill it. A non-empty image
 * value is loaded through Coil, and otherwise a bundled drawable is shown; the first name serves
 * as the accessibility description.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.gartelio.kundali.bhagya.android.R
import com.gartelio.kundali.bhagya.domain.model.Profile

@Composable
fun ProfileImage(
    profile: Profile,
    width: Dp,
    height: Dp
) {
    // Without a remote image, fall back to a placeholder chosen by sex
    val image = if (profile.image.isNullOrEmpty()) {
        // Only the exact value "M" picks the male drawable, so "m", null or any other value gets
        // the female one.
        if (profile.sex == "M") {
            painterResource(id = R.drawable.male)
        } else {
            painterResource(id = R.drawable.female)
        }
    } else {
        // Uses the image loader provided by the surrounding composition through LocalImageLoader,
        // so its caching and settings apply here.
        rememberImagePainter(
            data = profile.image,
            imageLoader = LocalImageLoader.current
        )
    }
    // Crop scaling fills the whole width-by-height box and trims edges when the aspect ratios
    // differ.
    Image(
        painter = image,
        contentDescription = profile.firstName,
        modifier = Modifier
            .width(width)
            .height(height),
        contentScale = ContentScale.Crop
    )
}
