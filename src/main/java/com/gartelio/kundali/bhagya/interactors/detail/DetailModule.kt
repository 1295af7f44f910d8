/*
 * Registers detail dependencies with Koin: one shared interactor, a new state manager per
 * injection.
 */
package com.gartelio.kundali.bhagya.interactors.detail

import org.koin.dsl.module

fun detailModule() = module {
    single { DetailInteractor() }
    factory { DetailStateManager() }
}
