/*
 * Lays out one profile's four action icons in a single full-width row. The profile and user are
 * passed to every icon; only the favourite icon also gets the toggle callback and favouriteMap.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User

/**
 * The card's bar: the heart toggles the favourite; WhatsApp, email and call do nothing unless the
 * user has an email.
 */
@Composable
fun ProfileContactBar(
    profile: Profile,
    toggleFavourite: (Profile) -> Unit,
    user: User,
    favouriteMap: Map<String, Boolean>
) {
    // SpaceBetween pins the first icon to the start edge and the last to the end, with equal gaps
    // between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The order of these calls sets the icons' left-to-right order.
        FavouriteImage(profile, toggleFavourite, user, favouriteMap)
        WhatsAppImage(profile, user)
        EMailImage(profile, user)
        CallImage(profile, user)
    }
}
