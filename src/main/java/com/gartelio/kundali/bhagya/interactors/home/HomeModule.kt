/*
 * Koin bindings: one shared HomeInteractor, but a fresh HomeStateManager per injection.
 */
package com.gartelio.kundali.bhagya.interactors.home

import org.koin.dsl.module

fun homeModule() = module {
    single<HomeInteractor> { HomeInteractor() }
    factory<HomeStateManager> { HomeStateManager() }
}
