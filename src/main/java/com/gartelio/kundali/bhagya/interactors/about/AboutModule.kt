/*
 * Koin wiring: one shared AboutInteractor, a fresh AboutStateManager per request.
 */
package com.gartelio.kundali.bhagya.interactors.about

import org.koin.dsl.module

fun aboutModule() = module {
    single { AboutInteractor() }
    factory { AboutStateManager() }
}
