/*
 * Shows the brides list: fields of the current home state go to ProfileList, and its next-page and
 * favourite callbacks become HomeEvents passed to onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gartelio.kundali.bhagya.android.presentation.common.ProfileList
import com.gartelio.kundali.bhagya.interactors.home.HomeEvents
import com.gartelio.kundali.bhagya.interactors.home.HomeUiState

@Composable
fun BridesView(
    homeState: State<HomeUiState>,
    onTriggerEvent: (HomeEvents) -> Unit,
    onProfileClick: (String)->Unit
) {

    // Each homeState.value read during composition subscribes this composable to that state, so a
    // new HomeUiState triggers recomposition with fresh loading, brides and page values.
    val loading = homeState.value.isLoading
    val brides = homeState.value.brides
    val bridesPage = homeState.value.bridesPage

    ProfileList(
        loading = loading,
        profiles = brides,
        page = bridesPage,
        onNextPage = {
            onTriggerEvent(HomeEvents.NextBridesPage)
        },
        onProfileClick = onProfileClick,
        toggleFavourite = {
            onTriggerEvent(HomeEvents.ToggleFavourite(it))
        },
        user = homeState.value.user,
        favouriteMap = homeState.value.favouriteMap
    )
}
