/*
 * A view model that hands search-list events to an injected state manager, requests the user as
 * soon as it is created, and clears the manager with itself.
 */
package com.gartelio.kundali.bhagya.android.presentation.searchlist.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.searchlist.SearchListEvents
import com.gartelio.kundali.bhagya.interactors.searchlist.SearchListStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchListViewModel : ViewModel(), KoinComponent {

    val searchListStateManager: SearchListStateManager by inject()

    init {
        // The GetUser load starts once per view model instance, not once per screen draw.
        searchListStateManager.onTriggerEvent(SearchListEvents.GetUser)
    }

    fun onTriggerEvent(searchListEvents: SearchListEvents){
        searchListStateManager.onTriggerEvent(searchListEvents)
    }

    override fun onCleared() {
        super.onCleared()
        searchListStateManager.onCleared()
    }
}
