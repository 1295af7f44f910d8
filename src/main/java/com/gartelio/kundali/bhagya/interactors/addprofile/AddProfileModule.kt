/*
 * Registers one shared interactor and a fresh state manager per injection.
 */
package com.gartelio.kundali.bhagya.interactors.addprofile

import org.koin.dsl.module

fun addProfileModule() = module {
    single { AddProfileInteractor() }
    factory { AddProfileStateManager() }
}
