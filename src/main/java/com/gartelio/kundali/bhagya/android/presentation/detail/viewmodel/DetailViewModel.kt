/*
 * Exposes a DetailStateManager obtained through Koin and forwards UI events to it. Creating the
 * view model requests config and then user data at once, and clearing it passes onCleared on so
 * the manager's cleanup follows the view model's lifecycle.
 */
package com.gartelio.kundali.bhagya.android.presentation.detail.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.detail.DetailEvents
import com.gartelio.kundali.bhagya.interactors.detail.DetailStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DetailViewModel : ViewModel(), KoinComponent {

    val detailStateManager: DetailStateManager by inject()

    init {
        detailStateManager.onTriggerEvent(DetailEvents.GetConfig)
        detailStateManager.onTriggerEvent(DetailEvents.GetUser)
    }

    fun onTriggerEvent(detailEvents: DetailEvents) {
        detailStateManager.onTriggerEvent(detailEvents)
    }

    override fun onCleared() {
        super.onCleared()
        detailStateManager.onCleared()
    }

}
