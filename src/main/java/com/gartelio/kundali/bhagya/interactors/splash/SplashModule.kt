/*
 * Registers one shared splash interactor and a fresh state manager per injection.
 */
package com.gartelio.kundali.bhagya.interactors.splash

import org.koin.dsl.module

fun splashModule() = module {
    single { SplashInteractor() }
    factory { SplashStateManager() }
}
