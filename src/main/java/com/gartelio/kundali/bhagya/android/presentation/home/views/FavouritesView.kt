package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gartelio.kundali.bhagya.android.presentation.common.ProfileList
import com.gartelio.kundali.bhagya.interactors.home.HomeEvents
import com.gartelio.kundali.bhagya.interactors.home.HomeUiState

@Composable
fun FavouritesView(
    homeState: State<HomeUiState>,
    onTriggerEvent: (HomeEvents) -> Unit,
    onProfileClick: (String) -> Unit
) {

    // Unlike GroomsView, no page or onNextPage is passed, so this view never asks for more
    // favourites; reading homeState.value here recomposes it on every state change.
    ProfileList(
        loading = homeState.value.isLoading,
        profiles = homeState.value.favouriteProfiles,
        onProfileClick = onProfileClick,
        toggleFavourite = { onTriggerEvent(HomeEvents.ToggleFavourite(it)) },
        user = homeState.value.user,
        favouriteMap = homeState.value.favouriteMap
    )
}
