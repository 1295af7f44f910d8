/*
 * Forwards splash events to an injected SplashStateManager, and asks it to load profiles as soon
 * as the view model is created.
 */
package com.gartelio.kundali.bhagya.android.presentation.splash.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.splash.SplashEvents
import com.gartelio.kundali.bhagya.interactors.splash.SplashStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SplashViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves this lazily, on first access, which happens in init.
     */
    val splashStateManager: SplashStateManager by inject()

    init {
        onTriggerEvent(SplashEvents.LoadProfiles)
    }

    fun onTriggerEvent(splashEvents: SplashEvents) {
        splashStateManager.onTriggerEvent(splashEvents)
    }
}
