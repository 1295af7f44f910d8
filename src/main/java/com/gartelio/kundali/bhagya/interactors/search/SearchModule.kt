/*
 * Declares a Koin module whose factory builds a new SearchStateManager for each request.
 */
package com.gartelio.kundali.bhagya.interactors.search

import org.koin.core.module.Module
import org.koin.dsl.module

fun searchModule(): Module = module {
    factory { SearchStateManager() }
}
