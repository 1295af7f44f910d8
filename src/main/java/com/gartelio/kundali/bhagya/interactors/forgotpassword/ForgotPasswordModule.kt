/*
 * Koin module that keeps one shared interactor but builds a new state manager on every request.
 */
package com.gartelio.kundali.bhagya.interactors.forgotpassword

import org.koin.core.module.Module
import org.koin.dsl.module

fun forgotPasswordModule(): Module = module {

    single {
        ForgotPasswordInteractor()
    }

    factory {
        ForgotPasswordStateManager()
    }

}
