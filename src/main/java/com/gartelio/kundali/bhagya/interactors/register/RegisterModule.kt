/*
 * Koin bindings: one shared interactor, and a new state manager on each request.
 */
package com.gartelio.kundali.bhagya.interactors.register

import org.koin.dsl.module

fun registerModule() = module {
    single<RegisterInteractor> { RegisterInteractor() }
    factory { RegisterStateManager() }
}
