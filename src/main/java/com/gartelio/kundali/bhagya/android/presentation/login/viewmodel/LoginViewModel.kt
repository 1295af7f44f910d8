/*
 * Android view model that passes every login event to a LoginStateManager injected via Koin, and
 * asks for config and then user credentials when created.
 */
package com.gartelio.kundali.bhagya.android.presentation.login.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.login.LoginEvents
import com.gartelio.kundali.bhagya.interactors.login.LoginStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginViewModel : ViewModel(), KoinComponent {

    val loginStateManager: LoginStateManager by inject()

    /**
     * The two requests run in this order during construction, before any screen action; the lazy
     * inject delegate resolves the manager on this first use.
     */
    init {
        onTriggerEvent(LoginEvents.GetConfig)
        onTriggerEvent(LoginEvents.GetUserCredentials)
    }

    fun onTriggerEvent(loginEvents: LoginEvents) {
        loginStateManager.onTriggerEvent(loginEvents)
    }
}
