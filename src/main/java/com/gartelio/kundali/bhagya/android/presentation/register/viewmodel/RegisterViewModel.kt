/*
 * A view model that forwards every register event to an injected RegisterStateManager and sends
 * GetConfig once on creation.
 */
package com.gartelio.kundali.bhagya.android.presentation.register.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.register.RegisterEvents
import com.gartelio.kundali.bhagya.interactors.register.RegisterStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegisterViewModel: ViewModel(), KoinComponent {

    /**
     * Koin's inject() is lazy, so the manager is resolved on first access, which is the GetConfig
     * call in init.
     */
    val registerStateManager: RegisterStateManager by inject()

    init {
        onTriggerEvent(RegisterEvents.GetConfig)
    }

    fun onTriggerEvent(registerEvents: RegisterEvents) {
        registerStateManager.onTriggerEvent(registerEvents)
    }
}
