/*
 * Connects the Android lifecycle to a shared HomeStateManager from Koin: events pass through to
 * it, six load events fire at construction, and clearing is forwarded to it.
 */
package com.gartelio.kundali.bhagya.android.presentation.home.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.home.HomeEvents
import com.gartelio.kundali.bhagya.interactors.home.HomeStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeViewModel : ViewModel(), KoinComponent {
    /**
     * Koin resolves this lazily, so the first onTriggerEvent call in init is what obtains the
     * instance.
     */
    val homeStateManager: HomeStateManager by inject()

    fun onTriggerEvent(homeEvents: HomeEvents) = homeStateManager.onTriggerEvent(homeEvents)

    init {
        onTriggerEvent(HomeEvents.GetConfig)
        onTriggerEvent(HomeEvents.GetUser)
        onTriggerEvent(HomeEvents.GetPreferredProfiles)
        onTriggerEvent(HomeEvents.GetAllFavouriteProfiles)
        onTriggerEvent(HomeEvents.GetGrooms)
        onTriggerEvent(HomeEvents.GetBrides)
    }

    override fun onCleared() {
        super.onCleared()
        homeStateManager.onCleared()
    }
}
