/*
 * Builds a Koin module that supplies one shared LoginInteractor for the app.
 */
package com.gartelio.kundali.bhagya.interactors.login

import org.koin.dsl.module

fun loginModule() = module {
    single { LoginInteractor() }
    // Factory creates a new LoginStateManager for every injection.
    factory { LoginStateManager() }

}
