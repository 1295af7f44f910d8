/*
 * Defines the fixed set of login-screen events: singleton objects for actions that take no input,
 * and data classes that carry the nullable email or password input.
 */
package com.gartelio.kundali.bhagya.interactors.login

sealed class LoginEvents {

    object OnRemoveHeadMessageFromQueue : LoginEvents()

    object GetConfig : LoginEvents()

    object GetUserCredentials : LoginEvents()

    object LoginUser : LoginEvents()

    object ToggleRememberMe : LoginEvents()

    data class UserEmail(
        val email: String?
    ) : LoginEvents()

    data class UserPassword(
        val password: String?
    ) : LoginEvents()
}
