/*
 * Draws a search results screen: a scaffold with a back toolbar titled from the current state,
 * over a paged profile list. The view only reads fields from the state it is given and passes user
 * actions up through onTriggerEvent as events: a next-page request, a favourite toggle, and
 * removal of the message at the head of the queue. It also shows that head message as a short
 * Toast.
 */
package com.gartelio.kundali.bhagya.android.presentation.searchlist.views

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.gartelio.kundali.bhagya.android.presentation.common.NavigateBackToolbar
import com.gartelio.kundali.bhagya.android.presentation.common.ProfileList
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.interactors.searchlist.SearchListEvents
import com.gartelio.kundali.bhagya.interactors.searchlist.SearchListUiState

/**
 * Shows the list of searched profiles below a back toolbar.
 */
@Composable
fun SearchListView(
    searchListState: State<SearchListUiState>, /* Current interactor state */
    navigateBack: () -> Unit, /* To navigate to previous view */
    onTriggerEvent: (SearchListEvents) -> Unit, /* To send events to the interactor */
    onProfileClick: (String) -> Unit /* Called with the clicked profile */
) {
    // The scaffold hands its content padding in as it, and the Box applies it so the list is laid
    // out below the top bar.
    Scaffold(
        topBar = {
            NavigateBackToolbar(
                title = searchListState.value.title,
                navigateBack = navigateBack
            )
        },
        content = {
            Box(modifier = Modifier.padding(it)) {
                // Each remember is keyed on onTriggerEvent, so ProfileList gets the same callback
                // objects across recompositions until a new onTriggerEvent is passed in.
                ProfileList(
                    loading = searchListState.value.isLoading,
                    profiles = searchListState.value.profiles,
                    page = searchListState.value.page,
                    onNextPage = remember(onTriggerEvent) { { onTriggerEvent(SearchListEvents.NextPage) } },
                    onProfileClick = onProfileClick,
                    toggleFavourite = remember(onTriggerEvent) {
                        { profile: Profile -> onTriggerEvent(SearchListEvents.ToggleFavourite(profile)) }
                    },
                    user = searchListState.value.user,
                    favouriteMap = searchListState.value.favouriteMap
                )
            }
            // Show the head message once and remove it from the queue
            searchListState.value.queue.peek()?.let { infoMessage: GenericMessageInfo ->
                onTriggerEvent(SearchListEvents.OnRemoveHeadMessageFromQueue)
                // LocalContext.current can be read here because this code runs during composition;
                // the removal event is sent before the Toast shows.
                Toast.makeText(LocalContext.current, infoMessage.description, Toast.LENGTH_SHORT).show()
            }
        }
    )
}
