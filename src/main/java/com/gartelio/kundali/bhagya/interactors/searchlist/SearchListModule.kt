/*
 * Koin module that shares one SearchListInteractor and builds a new SearchListStateManager on each
 * injection.
 */
package com.gartelio.kundali.bhagya.interactors.searchlist

import org.koin.dsl.module

fun searchListModule() = module {
    single {
        SearchListInteractor()
    }
    factory {
        SearchListStateManager()
    }
}
