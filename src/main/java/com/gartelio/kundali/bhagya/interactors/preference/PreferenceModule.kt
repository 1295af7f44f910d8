/*
 * Registers one shared PreferenceInteractor, and a new PreferenceStateManager for each injection.
 */
package com.gartelio.kundali.bhagya.interactors.preference

import org.koin.core.module.Module
import org.koin.dsl.module

fun preferenceModule(): Module = module {
    single { PreferenceInteractor() }

    factory { PreferenceStateManager() }
}
