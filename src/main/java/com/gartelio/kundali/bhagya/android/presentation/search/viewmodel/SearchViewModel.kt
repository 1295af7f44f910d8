/*
 * A view model that passes each search event straight to an injected SearchStateManager and,
 * unlike the register one, triggers nothing on creation.
 */
package com.gartelio.kundali.bhagya.android.presentation.search.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.search.SearchEvents
import com.gartelio.kundali.bhagya.interactors.search.SearchStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchViewModel: ViewModel(), KoinComponent {

    /**
     * Resolved lazily by Koin when first used.
     */
    val searchStateManager: SearchStateManager by inject()

    fun onTriggerEvent(searchEvents: SearchEvents) {
        searchStateManager.onTriggerEvent(searchEvents)
    }
}
