/*
 * Shows profiles as a scrolling column of cards, or a loading or empty screen when there are none,
 * and asks for more data as the end of the loaded pages is reached. The caller owns the profile
 * list, page count and loading flag. This composable only calls onNextPage and passes the click,
 * favourite, user and favourite-map values to each ProfileCard.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.gartelio.kundali.bhagya.android.presentation.LoadingScreen
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User

@Composable
fun ProfileList(
    loading: Boolean,
    profiles: List<Profile>,
    page: Int = -1,
    onNextPage: () -> Unit = { },
    onProfileClick: (String) -> Unit,
    toggleFavourite: (Profile) -> Unit,
    user: User,
    favouriteMap: Map<String, Boolean>
) {
    // The loading screen appears only while the list is empty, so later page loads keep the
    // existing cards on screen.
    if (profiles.isEmpty() && loading) {
        LoadingScreen()
    } else if (profiles.isEmpty()) {
        NoProfiles()
    } else {
        // Remembered so the scroll position survives recomposition.
        val listState = rememberLazyListState()
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(8.dp)
        ) {
            // A null key means items are tracked by their position in the list.
            itemsIndexed(
                items = profiles,
                key = null
            ) { index: Int, profile: Profile ->
                // Request the next page once the last item of the loaded pages (30 per page) is reached
                if (page != -1 && index + 1 >= page * 30 && !loading) {
                    // With page = 2 the threshold is 60, so composing index 59 or later calls
                    // this. A page value of -1 turns paging off, and nothing is requested while
                    // loading is true. The call happens during composition, so it can repeat if
                    // those items recompose before loading becomes true.
                    onNextPage()
                }
                // Every card gets the same user and favourite map.
                ProfileCard(
                    profile = profile,
                    onProfileClick = onProfileClick,
                    toggleFavourite = toggleFavourite,
                    user = user,
                    favouriteMap = favouriteMap
                )
            }
        }
    }
}
