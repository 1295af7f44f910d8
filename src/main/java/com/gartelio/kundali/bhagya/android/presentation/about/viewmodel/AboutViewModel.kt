/*
 * Passes about-screen events to an AboutStateManager injected by Koin, and asks for the
 * configuration as soon as the view model is built.
 */
package com.gartelio.kundali.bhagya.android.presentation.about.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.about.AboutEvents
import com.gartelio.kundali.bhagya.interactors.about.AboutStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AboutViewModel : ViewModel(), KoinComponent {

    val aboutStateManager: AboutStateManager by inject()

    init{
        // This first access resolves the lazy injection, so Koin must already provide an
        // AboutStateManager.
        onTriggerEvent(AboutEvents.GetConfig)
    }

    fun onTriggerEvent(aboutEvents: AboutEvents){
        aboutStateManager.onTriggerEvent(aboutEvents)
    }
}
