/*
 * Sealed set of registration events: email and password input, remember-me toggle, and requests to
 * register, load config or drop the head message.
 */
package com.gartelio.kundali.bhagya.interactors.register

sealed class RegisterEvents {
    object RegisterUser : RegisterEvents()
    object GetConfig : RegisterEvents()
    object OnRemoveHeadMessageFromQueue : RegisterEvents()

    data class UserEmail(val email:String?):RegisterEvents()
    data class UserPassword(val password:String?):RegisterEvents()
    object ToggleRememberMe: RegisterEvents()
}
