/*
 * Forwards every PreferenceEvents value to a Koin-injected PreferenceStateManager and sends
 * GetPreference once at construction.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.preference.PreferenceEvents
import com.gartelio.kundali.bhagya.interactors.preference.PreferenceStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PreferenceViewModel : ViewModel(), KoinComponent {
    val preferenceStateManager: PreferenceStateManager by inject()

    init {
        // The lazy inject delegate resolves the manager on this first access, so Koin must provide
        // a PreferenceStateManager before construction.
        onTriggerEvent(PreferenceEvents.GetPreference)
    }

    fun onTriggerEvent(preferenceEvents: PreferenceEvents) {
        preferenceStateManager.onTriggerEvent(preferenceEvents)
    }
}
