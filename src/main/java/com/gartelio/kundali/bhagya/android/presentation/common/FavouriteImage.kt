/*
 * Draws a 30 dp favourite icon for one profile, shown on or off by whether the profile's regNo is
 * a key in favouriteMap, and passes the profile to toggleFavourite when tapped.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gartelio.kundali.bhagya.android.R
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User

@Composable
fun FavouriteImage(
    profile: Profile,
    toggleFavourite: (Profile) -> Unit,
    user: User,
    favouriteMap: Map<String, Boolean>
) {
    // Only key presence is checked, so an entry mapped to false still shows fav_on. The icon
    // changes only when the caller recomposes with a new map after toggleFavourite runs.
    Image(
        painter = painterResource(
            if(favouriteMap.keys.contains(profile.regNo))
                R.drawable.fav_on
            else
                R.drawable.fav_off
        ),
        contentDescription = "Favourite",
        modifier = Modifier.width(30.dp).height(30.dp).clickable { toggleFavourite(profile) }
    )
}
