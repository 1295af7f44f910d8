/*
 * Shows the preferred profiles list. It reads the loading flag, profiles, page, user and favourite
 * map from the home state and passes them to the shared ProfileList. Paging and favourite toggles
 * become HomeEvents sent through onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.gartelio.kundali.bhagya.android.presentation.common.ProfileList
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.interactors.home.HomeEvents
import com.gartelio.kundali.bhagya.interactors.home.HomeUiState

@Composable
fun PreferredProfilesView(
    homeState: State<HomeUiState>,
    onTriggerEvent: (HomeEvents) -> Unit,
    onProfileClick: (String) -> Unit
) {
    val loading = homeState.value.isLoading
    val preferred = homeState.value.preferredProfiles
    val preferredPage = homeState.value.preferredPage
    // The event carries no page number, because the current page is passed to ProfileList
    // separately from the state.
    val onChangePreferredPage = { onTriggerEvent(HomeEvents.NextPreferredPage) }
    // The explicit Profile parameter makes this a (Profile) -> Unit, and the profile is wrapped in
    // the ToggleFavourite event.
    val onToggleFavourite = { profile: Profile ->
        onTriggerEvent(HomeEvents.ToggleFavourite(profile))
    }
    ProfileList(
        loading,
        preferred,
        preferredPage,
        onChangePreferredPage,
        onProfileClick,
        onToggleFavourite,
        homeState.value.user,
        homeState.value.favouriteMap
    )
}
