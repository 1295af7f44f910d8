/*
 * Android ViewModel that forwards add-profile events to an injected AddProfileStateManager and
 * requests GetConfig once on creation.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileEvents
import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddProfileViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in init, so the manager must be
     * registered before construction.
     */
    val addProfileStateManager by inject<AddProfileStateManager>()

    init {
        onTriggerEvent(AddProfileEvents.GetConfig)
    }

    /**
     * Every event passes straight through unchanged.
     */
    fun onTriggerEvent(addProfileEvents: AddProfileEvents){
        addProfileStateManager.onTriggerEvent(addProfileEvents)
    }
}
