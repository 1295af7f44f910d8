package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gartelio.kundali.bhagya.android.presentation.common.ProfileList
import com.gartelio.kundali.bhagya.interactors.home.HomeEvents
import com.gartelio.kundali.bhagya.interactors.home.HomeUiState

@Composable
fun GroomsView(
    homeState: State<HomeUiState>,
    onTriggerEvent: (HomeEvents) -> Unit,
    onProfileClick: (String) -> Unit
) {

    // onNextPage only sends NextGroomsPage; new grooms arrive later through homeState, and reading
    // homeState.value here recomposes the list with them and the current groomsPage.
    ProfileList(
        loading = homeState.value.isLoading,
        profiles = homeState.value.grooms,
        page = homeState.value.groomsPage,
        onNextPage = { onTriggerEvent(HomeEvents.NextGroomsPage) },
        onProfileClick = onProfileClick,
        toggleFavourite = { onTriggerEvent(HomeEvents.ToggleFavourite(it)) },
        user = homeState.value.user,
        favouriteMap = homeState.value.favouriteMap
    )
}
